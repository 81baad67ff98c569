/*
 * Reports the outcome of a reply post to the activity held by its ReplyRunnable. Errors and failed
 * requests hide the progress bar and toast the exception. A response whose success flag is set
 * toasts success, sets RESULT_OK and finishes the activity. Otherwise the progress bar is hidden
 * and the server's message is toasted.
 */
package com.fensazo.dubtts.feed;

import android.app.Activity;
import android.view.View;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

import callback.BaseCallback;

import okhttp3.Request;
import okhttp3.Response;

class ReplyCallback extends BaseCallback<ResultBean> {
    /**
     * The only route to the activity's progress bar and to its result and finish calls.
     */
    final ReplyRunnable runnable;
    ReplyCallback(ReplyRunnable replyRunnable) {
        this.runnable = replyRunnable;
    }

    @Override
    public void onRequestBefore() {

    }

    @Override
    public void onError(Response response, int stateCode, Exception ex) {
        runnable.activity.progressBar.setVisibility(View.GONE);
        ToastUtils.show("反馈失败"+ex.toString());
    }

    @Override
    public void onFailure(Request request, Exception ex) {
        runnable.activity.progressBar.setVisibility(View.GONE);
        ToastUtils.show("反馈失败"+ex.toString());
    }

    @Override
    public void onSuccess(Response response, ResultBean result) {
        // A delivered response can still be a rejection, so the success flag decides between
        // closing the screen and showing the server message.
        if (result.isIssucc()) {
            ToastUtils.show("回复成功！");
            runnable.activity.setResult(Activity.RESULT_OK);
            runnable.activity.finish();
        } else {
            runnable.activity.progressBar.setVisibility(View.GONE);
            ToastUtils.show("反馈失败"+result.getMsg());
        }
    }
}
