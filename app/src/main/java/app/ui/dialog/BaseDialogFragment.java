/*
 * Base for dialogs whose subclass supplies a layout id, a gravity and an initView hook. The
 * lifecycle runs in order: onCreate calls init, then onCreateDialog builds a window with a
 * transparent background and the chosen animation, gravity, size and dim. After that, onCreateView
 * inflates the layout, onViewCreated passes it to initView, and onStart styles the status bar.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fensazo.dubtts.readpackge.utils.StatusBarUtil;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Read only in onCreateDialog, so setDimAmount changes nothing once the dialog exists.
     */
    private float dimAmount = 0.3f;

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract int gravity();

    public void init() {

    }

    /**
     * 0 is a sentinel: onCreateDialog turns it into MATCH_PARENT; any other value is used as the
     * window width in pixels.
     */
    public int getWidth() {
        return 0;
    }


    /**
     * 0 becomes WRAP_CONTENT in onCreateDialog; other values are a fixed pixel height.
     */
    public int getHeight() {
        return 0;
    }


    public int getTransAnimationStyle() {
        return android.R.style.Animation_Dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs before the dialog and view are created, so subclass state set here is ready
        // for getWidth, gravity and initView.
        init();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity());
        Window window = dialog.getWindow();
        window.setWindowAnimations(getTransAnimationStyle());
        // Clearing the background and decor padding lets the inflated layout alone define the
        // dialog's look and edges.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity();
        // For example, getWidth() returning 0 gives MATCH_PARENT, and returning 600 gives 600 px.
        lp.width = getWidth() == 0 ? WindowManager.LayoutParams.MATCH_PARENT : getWidth();
        lp.height = getHeight() == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : getHeight();
        lp.dimAmount = dimAmount;
        window.setAttributes(lp);
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment itself installs the returned view as the
        // dialog's content.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Apply the status bar style to the dialog's window.
        StatusBarUtil.applyStatusBarStyle(getActivity(), getDialog().getWindow(), false);

    }


    /**
     * The boxed Float is unboxed on assignment, so passing null throws NullPointerException.
     */
    public void setDimAmount(Float dimAmount) {
        this.dimAmount = dimAmount;
    }

}
