/*
 * Runs an account deletion flow through three dialogs: a warning, an SMS code entry, and a final
 * confirmation. Each step opens the next dialog before dismissing its own. sendVerifyCode asks the
 * server to send a code and stores the returned code in the verifyCode field; the SMS step then
 * passes both the typed code and that stored code onward. On confirmation the deletion request
 * runs. If it succeeds, the Callback fires, stored login data is cleared, the device is registered
 * again and update info is fetched. The shared progressDialog field is shown before the request
 * and dismissed in each branch that ends the chain. Because state lives in the instance, one
 * instance must drive the whole flow.
 */
package com.fensazo.dubtts.feed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.CommonUtils;
import com.gtdev5.geetolsdk.mylibrary.widget.CenterDialog;
import com.fensazo.dubtts.utils.FeedApi;
import com.kenny.separatededittext.SeparatedEditText;
import com.wzpyzs.dub.R;

import callback.BaseCallback;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 注销账号工具类 - 用于处理用户账号注销流程中的各种弹窗和操作
 */
public class logoutUtils {

    // 验证码缓存
    private String verifyCode;

    // 进度对话框
    private ProgressDialog progressDialog;

    /**
     * 注销成功回调接口
     * 用于通知调用方注销操作已完成
     */
    public interface Callback {
        /**
         * 注销成功时的回调方法
         */
        void onSuccee();
    }

    /**
     * 显示注销警告对话框
     * 提示用户注销的后果并要求确认
     *
     * @param activity Activity上下文
     * @param callback 点击确定注销的回调
     */
    public void showLogoutWarningDialog(Activity activity, Callback callback) {
        // CenterDialog is given these ids so that its item click listener fires for them;
        // handleWarningClick then branches on which id was clicked.
        int[] buttonIds = {R.id.tv_cancel, R.id.tv_next};

        CenterDialog dialog = new CenterDialog(activity, R.layout.logout_1, buttonIds, false);
        dialog.setOnCenterItemClickListener((currentDialog, view) -> handleWarningClick(activity, dialog, callback, currentDialog, view));

        // Skips showing when the activity is finishing, so no dialog window is attached to an
        // activity that is going away.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 处理警告对话框点击事件
     * 根据用户选择决定是否进入下一步
     *
     * @param activity Activity上下文
     * @param dialog 警告对话框
     * @param callback 注销完成后的回调
     * @param currentDialog 当前对话框
     * @param view 被点击的视图
     */
    private void handleWarningClick(Activity activity, CenterDialog dialog, Callback callback,
                                   CenterDialog currentDialog, View view) {
        // A click on any id not listed in this if/else does nothing.
        if (view.getId() == R.id.tv_cancel) {
            // 取消注销，关闭对话框
            if (!activity.isFinishing()) {
                dialog.dismiss();
            }
        } else if (view.getId() == R.id.tv_next) {
            // 确认注销，显示短信验证对话框
            showSmsVerifyDialog(activity, callback);

            // The SMS dialog has already been opened at this point, so the warning dialog is
            // closed only after the next step is on screen, and only while the activity is still
            // alive.
            if (activity.isFinishing()) {
                return;
            }
            dialog.dismiss();
        }
    }

    /**
     * 显示短信验证对话框
     * 发送验证码并处理用户输入
     *
     * @param activity Activity上下文
     * @param callback 注销完成后的回调
     */
    public void showSmsVerifyDialog(Activity activity, Callback callback) {
        // 先发送验证码
        sendVerifyCode();

        // 获取用户手机号
        final String user_tel = SpUtils.getInstance()
                .getString("phone_number");

        // 加载对话框布局
        final View view = LayoutInflater.from(activity).inflate(R.layout.logout_2, null);
        // 使用透明主题的AlertDialog
        final AlertDialog smsVerifyDialog = new AlertDialog.Builder(activity, R.style.Theme_Transparent).create();
        // Back presses and outside touches cannot close this dialog; only its cancel button or a
        // successful next tap dismisses it.
        smsVerifyDialog.setCancelable(false);
        // Zero view spacing lets the inflated layout fill the transparent-themed dialog edge to
        // edge.
        smsVerifyDialog.setView(view, 0, 0, 0, 0);
        smsVerifyDialog.show();

        // Masks the middle of the stored number, keeping the first three and last four characters.
        // For example, 13800000000 is shown as 138****0000.
        TextView tv_telnumber = view.findViewById(R.id.tv_telnumber);
        // 显示发送到哪个手机号
        tv_telnumber.setText("已将短信验证码发送到"
                + user_tel.substring(0, 3)
                + "****"
                + user_tel.substring(user_tel.length() - 4, user_tel.length()) + "手机上");
        // 取消按钮
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsVerifyDialog.dismiss();
            }
        });
        // 重新发送验证码按钮
        view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A resend that succeeds overwrites verifyCode, so the next tap compares against
                // the most recently returned code.
                sendVerifyCode();
            }
        });
        // 验证码输入框
        final SeparatedEditText edit_underline = view.findViewById(R.id.edit_underline);

        // 下一步按钮
        view.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 校验输入的验证码
                if (CommonUtils.isEmpty(edit_underline.getText().toString())) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                // verifyCode is filled only when a send request succeeds asynchronously. Tapping
                // next before that response arrives, or after a failed send, stops here.
                if (CommonUtils.isEmpty(verifyCode)) {
                    ToastUtils.showToast("验证码无效");
                    return;
                }

                // 已获取验证码，显示最终确认对话框
                showLogoutConfirmDialog(user_tel, edit_underline.getText().toString(), verifyCode, activity, callback);

                // 关闭当前短信验证对话框
                if (activity.isFinishing()) {
                    return;
                }
                // As in the warning step, the confirm dialog is opened first and this dialog is
                // closed afterwards.
                smsVerifyDialog.dismiss();
            }
        });
    }

    /**
     * 显示注销确认对话框
     * 最终确认用户是否要注销账号
     *
     * @param phone 手机号
     * @param verifiCode 用户输入的验证码
     * @param code 系统返回的验证码
     * @param activity Activity上下文
     * @param callback 注销完成后的回调
     */
    private void showLogoutConfirmDialog(String phone, String verifiCode, String code,
                                        Activity activity, Callback callback) {
        // The button order here is reversed from the warning dialog, but the handler matches on
        // view id, so the order does not change behaviour.
        int[] buttonIds = {R.id.tv_next, R.id.tv_cancel};

        CenterDialog dialog = new CenterDialog(activity, R.layout.logout_3, buttonIds, false);
        dialog.setOnCenterItemClickListener((currentDialog, view) ->
                handleVerifyClick(activity, dialog, phone, verifiCode, code, callback, currentDialog, view));

        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 处理确认对话框点击事件
     * 执行实际的注销网络请求
     *
     * @param activity Activity上下文
     * @param dialog 确认对话框
     * @param phone 手机号
     * @param verifiCode 用户输入的验证码
     * @param code 系统返回的验证码
     * @param callback 注销完成后的回调
     * @param currentDialog 当前对话框
     * @param view 被点击的视图
     */
    private void handleVerifyClick(Activity activity, CenterDialog dialog, String phone, String verifiCode,
                                   String code, Callback callback, CenterDialog currentDialog, View view) {
        // Cancel only closes the dialog. Next sends the deletion request with the phone number,
        // the typed code and the code stored from the send response.
        if (view.getId() == R.id.tv_cancel) {
            // 取消注销
            if (!activity.isFinishing()) {
                dialog.dismiss();
            }
        } else if (view.getId() == R.id.tv_next) {
            // 执行注销请求
            FeedApi.logoutAccount(phone, verifiCode,code, new BaseCallback<ResultBean>() {
                // Error and failure callbacks only hide the progress dialog and leave the confirm
                // dialog open, so the user can tap next again.
                @Override
                public void onError(Response response, int code, Exception e) {
                    // 隐藏进度对话框
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    // 隐藏进度对话框
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                }

                @Override
                public void onRequestBefore() {
                    // 显示进度对话框
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    // Any progress dialog still showing is closed first, so the field always
                    // refers to the single visible one.
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setMessage("注销账号中...");
                    progressDialog.show();
                }

                @Override
                public void onSuccess(Response response, ResultBean login) {
                    // Order on success: the caller's callback runs first, then saved user info,
                    // the stored phone number and the login flag are cleared. The first-register
                    // flag is set to true before the device registration request.
                    if (login != null && login.isIssucc()) {
                        // 注销成功，清除用户信息
                        callback.onSuccee();
                        CommonUtils.saveUserInfo("", "", "");

                        // 清除本地存储的登录信息
                        SpUtils.getInstance()
                                .putString("phone_number", "");
                        SpUtils.getInstance()
                                .putBoolean("islogin", false);
                        SpUtils.getInstance()
                                .putBoolean("geetol_first_register", true);

                        Toast.makeText(activity, "注销账号成功", Toast.LENGTH_LONG).show();

                        // The progress dialog stays visible through this follow-up registration
                        // and the update-info request after it; each of their branches is
                        // responsible for hiding it.
                        HttpUtils.getInstance().registerDevice(new BaseCallback<ResultBean>() {
                            @Override
                            public void onError(Response response, int code, Exception e) {
                                // 隐藏进度对话框
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                // 隐藏进度对话框
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                            }

                            @Override
                            public void onRequestBefore() {
                                // 无需处理
                            }

                            @Override
                            public void onSuccess(Response response, ResultBean login) {
                                // The first-register flag is set back to false only when
                                // registration succeeds. Any other outcome leaves it true.
                                if (login != null && login.isIssucc()) {
                                    // 清除首次注册标记
                                    SpUtils.getInstance()
                                            .putBoolean("geetol_first_register", false);
                                    HttpUtils.getInstance().getUpdateInfo(new BaseCallback<UpdateBean>() {
                                        @Override
                                        public void onError(Response response, int code, Exception e) {
                                            // 隐藏进度对话框
                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                                progressDialog = null;
                                            }
                                        }

                                        @Override
                                        public void onFailure(Request request, Exception e) {
                                            // 隐藏进度对话框
                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                                progressDialog = null;
                                            }
                                        }

                                        @Override
                                        public void onRequestBefore() {
                                            // 无需处理
                                        }

                                        @Override
                                        public void onSuccess(Response response, UpdateBean o) {
                                            // The confirm dialog closes only when update info
                                            // comes back successful; otherwise only the progress
                                            // dialog is hidden and the confirm dialog stays open.
                                            if (o != null && o.getIssucc()) {
                                                // 关闭确认对话框
                                                if (!activity.isFinishing()) {
                                                    dialog.dismiss();
                                                }
                                            }
                                            // 隐藏进度对话框
                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                                progressDialog = null;
                                            }
                                        }
                                    });
                                } else if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                            }
                        });
                    } else {
                        // 注销失败，显示错误信息
                        if (login != null) {
                            // A failure with no message, or with a null response bean, hides the
                            // progress dialog without showing a toast.
                            if (!CommonUtils.isEmpty(login.getMsg())) {
                                ToastUtils.showErrorToast(login.getMsg());
                            }
                        }

                        // 隐藏进度对话框
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    }
                }
            });
        }
    }

    /**
     * 发送短信验证码
     * 向用户手机号发送注销账号的验证码
     */
    public void sendVerifyCode() {
        // Sends the code to the number held in SpUtils under "phone_number", together with a fixed
        // template argument. Send errors and request failures are silently ignored, so verifyCode
        // keeps its previous value.
        HttpUtils.getInstance()
                .sendSmsCode(SpUtils.getInstance()
                        .getString("phone_number"), "STP_143624","", new BaseCallback<ResultBean>() {
                    @Override
                    public void onError(Response response, int code, Exception e) {
                        // 无需处理发送失败情况
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        // 无需处理请求失败情况
                    }

                    @Override
                    public void onRequestBefore() {
                        // 无需处理请求前状态
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean login) {
                        if (login != null && login.isIssucc()) {
                            // 验证码发送成功，保存验证码用于后续验证
                            verifyCode = login.getCode();
                            ToastUtils.showToast("验证码发送成功");
                        } else {
                            // 验证码发送失败，显示错误信息
                            if (login != null) {
                                // A non-success response shows the server's message only when that
                                // message is non-empty.
                                if (!TextUtils.isEmpty(login.getMsg())) {
                                    ToastUtils.showToast(login.getMsg());
                                }
                            }
                        }
                    }
                });
    }
}
