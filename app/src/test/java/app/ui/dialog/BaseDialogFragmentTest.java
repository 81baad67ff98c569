/*
 * Robolectric test that a BaseDialogFragment subclass shows its layout through initView and sets
 * its window to bottom gravity, full width, wrapped height and 0.3 dim.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogFragmentTest {

    /**
     * Minimal subclass: a platform layout whose root is a TextView, the view passed to initView
     * saved for checking, and bottom gravity.
     */
    public static class BottomDialog extends BaseDialogFragment {
        View initialized;

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initView(View view) {
            initialized = view;
        }

        @Override
        public int gravity() {
            return Gravity.BOTTOM;
        }
    }

    @Test
    public void dialogShowsItsLayoutAtItsGravityAcrossTheWidth() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        BottomDialog dialog = new BottomDialog();
        dialog.show(activity.getSupportFragmentManager(), "bottom");
        // Runs queued main-thread work so the show transaction commits and the dialog exists
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.getDialog().isShowing());
        // A parent shows the inflated view was placed in the dialog.
        assertNotNull(((TextView) dialog.initialized).getParent());
        WindowManager.LayoutParams lp = dialog.getDialog().getWindow().getAttributes();
        assertEquals(Gravity.BOTTOM, lp.gravity);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, lp.width);
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, lp.height);
        // Delta 0 requires the dim amount to be exactly 0.3f.
        assertEquals(0.3f, lp.dimAmount, 0f);
    }
}
