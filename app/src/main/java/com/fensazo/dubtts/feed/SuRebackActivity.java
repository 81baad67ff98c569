/*
 * Screen for writing a reply to the item whose id comes in the intent extra "data". It reuses a
 * feedback layout and hides the parts a reply does not need. Images are picked with Matisse, and
 * onActivityResult adds them to the adapter or replaces the one at selectedIndex. Submitting runs
 * submitReply, which either uploads the images and continues in onPicsUploaded, or calls postReply
 * directly. A successful reply sets RESULT_OK and closes the screen.
 */
package com.fensazo.dubtts.feed;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.util.FileNameUtils;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.CommonUtils;
import com.fensazo.dubtts.bean.PicInfo;
import com.fensazo.dubtts.utils.AliOssBatchPicUtils;
import com.fensazo.dubtts.utils.PicUrlBuilder;
import com.fensazo.dubtts.utils.FeedApi;
import com.fensazo.dubtts.utils.FilePathUtils;
import com.fensazo.dubtts.utils.MatisseImageEngine;
import com.wzpyzs.dub.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import callback.BaseCallback;

import okhttp3.Request;
import okhttp3.Response;

public class SuRebackActivity extends AppCompatActivity {
    /**
     * The request code tells onActivityResult whether to append the picked images (CHOOSE) or swap
     * the tapped one (CHANGE).
     */
    private static final int REQUEST_CODE_CHOOSE = 114;
    private static final int REQUEST_CODE_CHANGE = 115;

    private ImageView displayImage;
    private TextView titleView;
    private EditText titleEdit;
    EditText contentEdit;
    private RecyclerView imageList;
    private LinearLayout extraLayout;
    private RecyclerView typeList;
    private Button submitButton;
    ProgressBar progressBar;
    ImageChoseAdapter imageAdapter;
    /**
     * Written when an existing image is tapped and read when the replacement comes back, so it
     * holds only the latest tap.
     */
    private int selectedIndex;
    /**
     * Stays -1 until initImageList reads the intent extra, and stays -1 if the extra is missing;
     * it is sent with every reply.
     */
    int targetId = -1;
    /**
     * Rebuilt on each submit that has images; clearing it first keeps a retry from uploading
     * earlier entries twice.
     */
    private List<PicInfo> picInfos = new ArrayList<>();

    /**
     * Empty content is rejected before the spinner shows. With images, they are uploaded first and
     * the reply is posted from the upload callback. The upload, and so the post, only runs when an
     * OSS config is returned; without one the spinner hides and a toast tells of the failure. With
     * no images, the reply is posted at once with an empty pics string.
     */
    private void submitReply() {
        String content = contentEdit.getText().toString();
        if (CommonUtils.isEmpty(content)) {
            ToastUtils.show("回复内容不能为空哦");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // Held so the upload callback lambda can call back into this activity.
        SuRebackActivity activity = SuRebackActivity.this;
        List<String> images = imageAdapter.getImages();
        if (images.size() > 0) {
            picInfos.clear();
            for (int i = 0; i < images.size(); i++) {
                String localFile = images.get(i);
                File file = new File(localFile);
                // The server-side name is generated from the local file name, and ".jpg" is
                // appended whatever type was picked; the local path is kept so the uploader can
                // find the file.
                String serviceFile = FileNameUtils.generateName(file.getName());
                PicInfo picInfo = new PicInfo(serviceFile + ".jpg", localFile);
                picInfos.add(picInfo);
            }
            // The same bucket is used for the upload and later by onPicsUploaded to build the
            // public URLs.
            AliOssBean aliOssBean = CommonUtils.getAliOssBean();
            if (aliOssBean != null) {
                AliOssBatchPicUtils.getInstance(SuRebackActivity.this).uploadPics(
                        aliOssBean.getBucketName(),
                        picInfos,
                        (okPics, errPics) -> activity.onPicsUploaded(aliOssBean, content, okPics, errPics));
            } else {
                progressBar.setVisibility(View.GONE);
                ToastUtils.show("图片上传失败");
            }
        } else {
            SuRebackActivity.this.postReply(content, "");
        }
    }
    /**
     * Sends content and pics to FeedApi.reply. The callbacks hide the spinner and show toasts in
     * different ways: onError and onSuccess change the progress bar directly and post only their
     * toast to the main looper, while onFailure posts both steps.
     */
    private void postReply(String content, String pics) {
        FeedApi.reply(targetId, content, pics, new BaseCallback<ResultBean>() {
            @Override
            public void onError(Response response, int stateCode, Exception ex) {
                progressBar.setVisibility(View.GONE);
                // A main-looper Handler lets the toast appear whichever thread delivers the
                // callback.
                Handler handler = new Handler(getMainLooper());
                handler.post(() -> ToastUtils.show("回复失败"+ex.toString()));
            }

            @Override
            public void onFailure(Request request, Exception ex) {
                Handler handler = new Handler(getMainLooper());
                // Here the progress-bar change is also posted, so the view is touched only on the
                // main thread.
                handler.post(() -> {
                    progressBar.setVisibility(View.GONE);
                    ToastUtils.show("回复失败"+ex.toString());
                });
            }

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, ResultBean result) {
                progressBar.setVisibility(View.GONE);
                if (result.isIssucc()) {
                    ToastUtils.show("回复成功！");
                    // RESULT_OK lets the starting activity know a reply was posted before this
                    // screen closes.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Handler handler = new Handler(getMainLooper());
                    handler.post(() -> ToastUtils.show("回复失败"+result.getMsg()));
                }
            }
        });
    }

    /**
     * Opens the Matisse picker for JPEG and PNG, with numbered picks, at most 3 per pick and no
     * camera. The tag is passed on as the request code, so the same picker serves both adding and
     * replacing.
     */
    private void pickImages(int tag) {
        com.zhihu.matisse.Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG)).countable(true)
                .maxSelectable(3).gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.d120))
                .restrictOrientation(-1)
                .thumbnailScale(0.85F).theme(R.style.Matisse_Zhihu).imageEngine(new MatisseImageEngine())
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, "com.fensazo.bookkeeping.fileprovider"))
                .forResult(tag);
    }

    /**
     * The uploaded images become URLs, each followed by a comma, so two images give "u1,u2,". If
     * any upload failed, nothing is posted, the spinner is hidden and a toast says so, as a new
     * feedback does.
     */
    private void onPicsUploaded(AliOssBean aliOssBean, String content, List<PicInfo> okPics, List<PicInfo> errPics) {
        // An upload with no successful images counts as a failure too, even when errPics is empty.
        if (okPics != null && okPics.size() > 0 && errPics.isEmpty()) {
            StringBuilder urls = new StringBuilder("");
            for (int i = 0; i < okPics.size(); i++) {
                PicInfo picInfo = okPics.get(i);
                String pic = PicUrlBuilder.buildUrl(aliOssBean.getBucketName(), picInfo.getName());
                urls.append(pic);
                urls.append(",");
            }

            postReply(content, urls.toString());
        } else {
            progressBar.setVisibility(View.GONE);
            ToastUtils.show("图片上传失败");
        }
    }

    private void initImageList() {
        // Read here because initView runs from onCreate, so the id is set before any submit can
        // happen.
        targetId = getIntent().getIntExtra("data", -1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SuRebackActivity.this, 3);
        imageList.setLayoutManager(gridLayoutManager);

        // The add tile appends new images, while tapping an existing image first records its
        // position and then asks for a replacement.
        imageAdapter = new ImageChoseAdapter(this, 3, null, new ImageChoseAdapter.OnItemClickListener() {
            @Override
            public void OnAddItemClick(int position) {
                pickImages(REQUEST_CODE_CHOOSE);
            }

            @Override
            public void OnItemClick(int position) {
                selectedIndex = position;
                pickImages(REQUEST_CODE_CHANGE);
            }
        });
        imageList.setAdapter(imageAdapter);
    }

    private void onSubmitClick(View v) {
        submitReply();
    }

    private void onBackClick(View v) {
        finish();
    }
    private void initView() {
        displayImage = findViewById(R.id.iv_dis);
        titleView = findViewById(R.id.tv_title);
        ConstraintLayout cl_ = findViewById(R.id.cl_);
        titleEdit = findViewById(R.id.et_title);

        contentEdit = findViewById(R.id.et_content);

        imageList = findViewById(R.id.rc_imag);

        LinearLayout ll = findViewById(R.id.ll);

        typeList = findViewById(R.id.rc_type);

        extraLayout = findViewById(R.id.ll_);

        submitButton = findViewById(R.id.bt_bottom);
        progressBar = findViewById(R.id.progressBar);
        // Title, type list and extra section belong to the shared feedback layout and are hidden,
        // leaving only the content box and images.
        titleEdit.setVisibility(View.GONE);
        typeList.setVisibility(View.GONE);
        contentEdit.setHint("回复内容");
        extraLayout.setVisibility(View.GONE);
        initImageList();
        submitButton.setOnClickListener(this::onSubmitClick);
        submitButton.setText("回复");
        titleView.setText("回复");
        // The back icon closes the screen without setting a result.
        displayImage.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick, or one with no data, leaves the images unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE: {
                    List<Uri> uris = com.zhihu.matisse.Matisse.obtainResult(data);
                    if (uris != null && uris.size() > 0) {
                        List<String> images = new ArrayList<>();
                        for (int i = 0; i < uris.size(); i++) {
                            Uri uri = uris.get(i);
                            // URIs become file paths because submitReply builds File objects from
                            // these strings to name the uploads.
                            String realPath = FilePathUtils.getPath(this, uri);
                            images.add(realPath);
                        }
                        imageAdapter.addImages(images);
                    }
                    break;
                }
                case REQUEST_CODE_CHANGE: {
                    List<Uri> uris = com.zhihu.matisse.Matisse.obtainResult(data);
                    if (uris != null && uris.size() > 0) {
                        // Only the first URI is used, because one tapped slot is being replaced
                        // even though the picker allows up to 3.
                        Uri uri = uris.get(0);
                        String realPath = FilePathUtils.getPath(this, uri);
                        imageAdapter.replaceImage(realPath, selectedIndex);
                    }
                    break;
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Window features must be requested before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.su_activity_su_reback);

        // From Lollipop on, the status bar is transparent and the layout draws behind it; on
        // KitKat the translucent-status flag gives a similar look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
        // Runs after setContentView because every findViewById in initView needs the inflated
        // layout.
        initView();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 1113 the permission check runs again. If the user declined but can still be
        // asked, the same code is requested again and ends up back here. If they chose not to be
        // asked again, the app settings screen opens instead.
        if (requestCode == 1113) {
            PermissionUtils.checkPermission(this, PhotoPicker.permissions, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    ToastUtils.show("授权成功");
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    ToastUtils.show("授予此权限才能添加照片哦,点击确定继续授权。");
                    PermissionUtils.requestPermissions(SuRebackActivity.this, PhotoPicker.permissions, 1113);

                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ToastUtils.show("您已经拒绝授权，无法继续添加照片，点击确定进入设置开启授权");
                    PermissionUtils.openAppSettings(SuRebackActivity.this);
                }
            });
        }
    }

}
