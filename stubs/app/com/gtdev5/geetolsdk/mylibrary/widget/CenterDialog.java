// Stand-in for the geetolsdk library (not served): a dialog in the middle of the screen showing a
// given layout, reporting clicks on given views.
package com.gtdev5.geetolsdk.mylibrary.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class CenterDialog extends Dialog implements View.OnClickListener {
    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CenterDialog dialog, View view);
    }

    private final int[] ids;
    private final boolean dismissOnClick;
    private OnCenterItemClickListener listener;

    /** layoutResID is shown; a click on a view in ids goes to the listener, and closes the dialog when dismissOnClick. */
    public CenterDialog(Activity activity, int layoutResID, int[] ids, boolean dismissOnClick) {
        super(activity);
        this.ids = ids;
        this.dismissOnClick = dismissOnClick;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = activity.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        window.setAttributes(lp);
        for (int id : ids) {
            View v = findViewById(id);
            if (v != null) v.setOnClickListener(this);
        }
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (dismissOnClick) dismiss();
        if (listener != null) listener.OnCenterItemClick(this, view);
    }
}
