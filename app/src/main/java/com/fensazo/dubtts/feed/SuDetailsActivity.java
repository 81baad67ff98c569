/*
 * Shows the details of one service record and lets the user reply to it or end it. onCreate sets
 * up the window, then initView binds the views and adapters before initData reads the id from the
 * "data" extra and fetches the record through FeedApi. A successful fetch goes to showDetail,
 * which fills the labels, the image grid and the reply list, then scrolls to the bottom. The reply
 * button opens SuRebackActivity with request code 121, and a RESULT_OK return reloads the record.
 * Tapping the end label calls HttpUtils.endService, which finishes this screen with RESULT_OK.
 * Both network calls share one progress bar.
 */
package com.fensazo.dubtts.feed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceDetailBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.dubtts.utils.FeedApi;
import com.wzpyzs.dub.R;

import java.util.Collections;

import callback.RequestCallback;

import okhttp3.Request;
import okhttp3.Response;

public class SuDetailsActivity extends AppCompatActivity {


    private ImageView backImage;
    private TextView timeText;
    private TextView stateText;
    private TextView typeText;
    private TextView titleText;
    private TextView contentText;
    private RecyclerView imageList;
    private RecyclerView replyList;
    private NestedScrollView scrollView;
    ProgressBar progressBar;
    private Button replyButton;


    private ImageAdapter imageAdapter;
    private ReplyBeanAdapter replyAdapter;
    /**
     * A value of -1 means no id was passed. initData then skips loading, but the reply and end
     * actions still send the -1.
     */
    private int serviceId = -1;
    private TextView endText ;
    private RelativeLayout bottomLayout;

    /**
     * Shows the progress bar in onRequestBefore and hides it on every outcome. Views are filled
     * only when issucc is true and data is non-null; a false issucc leaves the screen unchanged
     * and shows no message.
     */
    private void loadDetail(int serviceId) {
        FeedApi.getServiceDetail(serviceId, new RequestCallback<DataResultBean<ServiceDetailBean>>() {
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRequestBefore() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response response, DataResultBean<ServiceDetailBean> result) {
                progressBar.setVisibility(View.GONE);
                if (result != null) {
                    if (result.getIssucc()) {
                        // A successful response without a payload only shows a toast, so the
                        // previous content stays on screen.
                        if (result.getData()==null){
                            ToastUtils.showToast("数据无效");
                            return;
                        }
                        showDetail(result.getData());
                    }
                }
            }
        });
    }

    /**
     * When the server reports success, this sets RESULT_OK for the caller and closes the screen.
     * On error, failure or a false issucc, it only hides the progress bar and the user stays here.
     */
    private void endService() {
        HttpUtils.getInstance().endService(serviceId, new RequestCallback<ResultBean>() {
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onRequestBefore() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response response, ResultBean result) {
                progressBar.setVisibility(View.GONE);
                if (result != null) {
                    if (result.isIssucc()) {
                        ToastUtils.showToast("服务已结束");
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * The id goes in the same "data" extra that initData reads. Code 121 must match the check in
     * onActivityResult, or a reply will not trigger a reload.
     */
    private void onReplyClick(View view) {
        Intent intent = new Intent(this, SuRebackActivity.class);
        intent.putExtra("data", serviceId);

        startActivityForResult(intent, 121);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onEndClick(View view) {
        endService();
    }

    /**
     * Can run more than once on the same views, on the first load and after each reply, so each
     * call overwrites the previous values.
     */
    final void showDetail(ServiceDetailBean bean) {
        if(bean ==null){
            ToastUtils.showToast("数据无效");
            return;
        }
        timeText.setText("创建于: " + bean.getAddtime());
        // Status 0 and 1 show the pending label, 2 shows replied, and 99 shows solved. Any other
        // value keeps the initial label, which is the same text as 0 and 1.
        int statue = bean.getStatus();
        String statusStr = "待回复";
        switch (statue) {
            case 0:
            case 1:
                statusStr = "待回复";
                break;
            case 2:
                statusStr = "已回复";
                break;
            case 99:
                // Only status 99 hides the end label and the bottom bar. No branch makes them
                // visible again, so once hidden they stay hidden for the life of this screen.
                endText.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                statusStr = "已解决";
                break;
        }
        stateText.setText(statusStr);
        typeText.setText(bean.getType() + "");
        String type = bean.getType();

        typeText.setText(type + "");
        // Picks the tag background from the exact type text; a label not listed keeps the
        // background it already had. The type must be non-null here, because a switch on a String
        // dereferences it.
        switch (type) {
            case "程序BUG":
                typeText.setBackground(getResources().getDrawable(R.drawable.feed_item_hon));
                break;
            case "内容建议":
            case "功能建议":
                typeText.setBackground(getResources().getDrawable(R.drawable.feed_item_lan));
                break;
            case "网络问题":
                typeText.setBackground(getResources().getDrawable(R.drawable.feed_item_cheng));
                break;
            case "其他":
                typeText.setBackground(getResources().getDrawable(R.drawable.feed_item_lv));
                break;
        }


        titleText.setText(bean.getTitle());
        contentText.setText(bean.getDescribe());
        imageAdapter.replaceData(bean.getImg());
        // Reverses the bean's own list in place before handing it to the adapter. For example,
        // replies [a, b, c] are shown as [c, b, a].
        Collections.reverse(bean.getReply());
        replyAdapter.replaceData(bean.getReply());
        // Posting waits until the new rows have been laid out, so fullScroll reaches the real
        // bottom instead of the old content height.
        scrollView.post(() -> scrollToBottom());
    }
    private void  scrollToBottom(){
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    private void initData() {
        // Reads the record id, using -1 as the default when the extra is missing.
        serviceId = getIntent().getIntExtra("data",-1);
        if(serviceId !=-1){
            loadDetail(serviceId);
        }
    }

    private void initView() {
        backImage = findViewById(R.id.iv_dis);
        TextView title = findViewById(R.id.tv_title2);
        endText = findViewById(R.id.tv_end);
        ConstraintLayout top = findViewById(R.id.cl_);
        timeText = findViewById(R.id.tv_time);
        stateText = findViewById(R.id.tv_state);
        typeText = findViewById(R.id.tv_type);
        titleText = findViewById(R.id.tv_title);
        contentText = findViewById(R.id.tv_content);
        imageList = findViewById(R.id.rc_imag);
        replyList = findViewById(R.id.rc_chat);
        scrollView = findViewById(R.id.ns);
        progressBar = findViewById(R.id.progressBar2);
        replyButton = findViewById(R.id.bt_bottom);
        bottomLayout = findViewById(R.id.relativeLayout);
        replyButton.setText("回复");
        replyButton.setOnClickListener(this::onReplyClick);
        backImage.setOnClickListener(this::onBackClick);
        imageAdapter = new ImageAdapter(null, this);
        // Shows attached images in a grid three columns wide.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        imageList.setLayoutManager(layoutManager);
        imageList.setAdapter(imageAdapter);
        //解决了嵌套添加recycleview 一定要添加这一个
        replyList.setNestedScrollingEnabled(false);
        // Turning off nested scrolling on both lists lets the outer NestedScrollView scroll
        // everything as one page.
        imageList.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        replyList.setLayoutManager(linearLayoutManager);
        replyAdapter = new ReplyBeanAdapter(null, this);
        replyList.setAdapter(replyAdapter);

        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped index plus the whole image list serialized with Gson, so the
                // viewer can open at that image and page through the others.
                Intent intent = new Intent(SuDetailsActivity.this,ImagesVIewActivity.class);
                intent.putExtra("pos",position);
                intent.putExtra("datas",new Gson().toJson(imageAdapter.getData()));
                startActivity(intent);
            }
        });

        endText.setOnClickListener(this::onEndClick);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is the value of RESULT_OK, so only a confirmed reply triggers the reload.
        if(requestCode ==121 && resultCode ==-1){
            loadDetail(serviceId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //去掉顶部的标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //弹出键盘时平移窗口
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // requestWindowFeature must come before this call, because Android rejects window features
        // once content has been added.
        setContentView(R.layout.su_activity_su_details);
        // On Lollipop and later, the status bar is made transparent and the layout extends beneath
        // it. KitKat only supports the translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            //设置状态栏透明
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
        // initView must come first, because the callbacks started by initData use progressBar and
        // the other bound views.
        initView();
        initData();
    }


}
