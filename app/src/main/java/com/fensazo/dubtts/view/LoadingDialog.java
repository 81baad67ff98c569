/*
 * Shows a modal, non-cancellable loading dialog centred on screen. Its inflated layout holds a
 * text view for a status message, and that message can be updated from any thread.
 */
package com.fensazo.dubtts.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wzpyzs.dub.R;

public class LoadingDialog extends Dialog {
    /**
     * Used to inflate the layout and to reach the UI thread; showMessage casts it, so it must be
     * an Activity.
     */
    private Context context;
    TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.myLoadingDialog);
        this.context = context;
    }

    /**
     * Posts the update to the Activity's UI thread, so callers may use it from background threads;
     * text sent before onCreate has run is dropped because messageView is still null.
     */
    public void showMessage(String s) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (messageView != null) {
                    messageView.setText(s);
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(context, R.layout.dialog_loading, null);
        messageView = view.findViewById(R.id.tv_message);
        // Neither the back key nor an outside touch closes the dialog, so it must be dismissed
        // from code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setContentView(view);
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is sized to the layout's content instead of the dialog theme's default width.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
