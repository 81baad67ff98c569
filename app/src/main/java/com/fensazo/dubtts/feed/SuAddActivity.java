/*
 * Collects a feedback form and sends it in two stages. submit checks the text; if images were
 * picked, it uploads them to object storage and joins their URLs. post then sends the type, title,
 * text and URLs through FeedApi. onActivityResult feeds picked photos into the image grid, either
 * adding them or replacing the cell whose index was stored when it was tapped. The progress bar
 * stays visible from submit until one of the outcomes hides it.
 */
package com.fensazo.dubtts.feed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.dubtts.bean.PicInfo;
import com.fensazo.dubtts.utils.AliOssBatchPicUtils;
import com.fensazo.dubtts.utils.FeedApi;
import com.fensazo.dubtts.utils.FilePathUtils;
import com.fensazo.dubtts.utils.PicUrlBuilder;
import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.util.CommonUtils;
import com.gtdev5.geetolsdk.mylibrary.util.FileNameUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.wzpyzs.dub.R;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callback.BaseCallback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * New feedback: a type, an optional title, the text and up to three images. The images are
 * stored first and the feedback is sent with their URLs; success returns RESULT_OK.
 */
public class SuAddActivity extends AppCompatActivity {
    private static final int REQUEST_CODE_CHOOSE = 114;
    /**
     * The two request codes tell onActivityResult whether the picked photos are added or replace
     * one cell.
     */
    private static final int REQUEST_CODE_CHANGE = 115;

    private EditText titleEdit;
    private EditText contentEdit;
    private ProgressBar progressBar;
    private FeedTypeAdapter typeAdapter;
    private ImageChoseAdapter imageAdapter;
    /**
     * Position of the tapped image, kept from the tap until its replacement comes back in
     * onActivityResult.
     */
    private int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The reply screen's layout is this form; the reply hides its title, type list and type label.
        setContentView(R.layout.su_activity_su_reback);
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        findViewById(R.id.iv_dis).setOnClickListener(v -> finish());
        titleEdit = findViewById(R.id.et_title);
        contentEdit = findViewById(R.id.et_content);
        progressBar = findViewById(R.id.progressBar);

        RecyclerView typeList = findViewById(R.id.rc_type);
        typeAdapter = new FeedTypeAdapter(Arrays.asList("功能建议", "内容建议", "网络问题", "程序BUG", "其他"), this);
        // Tapping a type only moves the adapter's selection; post reads it back through
        // getSelectedType.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> typeAdapter.setSelectedPosition(position));
        typeList.setLayoutManager(new GridLayoutManager(this, 5));
        typeList.setAdapter(typeAdapter);

        RecyclerView imageList = findViewById(R.id.rc_imag);
        imageList.setLayoutManager(new GridLayoutManager(this, 3));
        // The add cell hands remainCount on to the picker; tapping an existing image records its
        // position and asks for exactly one photo.
        imageAdapter = new ImageChoseAdapter(this, 3, null, new ImageChoseAdapter.OnItemClickListener() {
            @Override
            public void OnAddItemClick(int remainCount) {
                PhotoPicker.getPhoto(SuAddActivity.this, remainCount, 1113, REQUEST_CODE_CHOOSE);
            }

            @Override
            public void OnItemClick(int pos) {
                selectedIndex = pos;
                PhotoPicker.getPhoto(SuAddActivity.this, 1, 1113, REQUEST_CODE_CHANGE);
            }
        });
        imageList.setAdapter(imageAdapter);
        findViewById(R.id.bt_bottom).setOnClickListener(v -> submit());
    }

    /** Empty text is refused before anything is sent. */
    private void submit() {
        String content = contentEdit.getText().toString();
        if (CommonUtils.isEmpty(content)) {
            ToastUtils.show("反馈内容不能为空哦");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // Without images, the feedback is sent straight away with an empty URL string.
        List<String> images = imageAdapter.getImages();
        if (images.isEmpty()) {
            post(content, "");
            return;
        }
        List<PicInfo> picInfos = new ArrayList<>();
        for (String localFile : images) {
            // Each upload gets a generated name built from the local file name plus .jpg, paired
            // with its local path.
            picInfos.add(new PicInfo(FileNameUtils.generateName(new File(localFile).getName()) + ".jpg", localFile));
        }
        AliOssBean aliOssBean = CommonUtils.getAliOssBean();
        // Without bucket settings nothing can be uploaded, so the spinner is hidden and the submit
        // ends.
        if (aliOssBean == null) {
            progressBar.setVisibility(View.GONE);
            ToastUtils.show("图片上传失败");
            return;
        }
        AliOssBatchPicUtils.getInstance(this).uploadPics(aliOssBean.getBucketName(), picInfos, (okPics, errPics) -> {
            // A single failed image stops the whole submission, even when the others were
            // uploaded.
            if (!errPics.isEmpty()) {
                progressBar.setVisibility(View.GONE);
                ToastUtils.show("图片上传失败");
                return;
            }
            // Each URL is followed by a comma; for example, two images give "url1,url2," with a
            // trailing comma.
            StringBuilder urls = new StringBuilder();
            for (PicInfo picInfo : okPics) {
                urls.append(PicUrlBuilder.buildUrl(aliOssBean.getBucketName(), picInfo.getName())).append(",");
            }
            post(content, urls.toString());
        });
    }

    /**
     * Sends the form with the selected type and the current title; pics is either empty or the
     * comma-joined URLs.
     */
    private void post(String content, String pics) {
        FeedApi.addFeedback(typeAdapter.getSelectedType(), titleEdit.getText().toString(), content, pics,
                new BaseCallback<ResultBean>() {
                    @Override
                    public void onRequestBefore() {
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        progressBar.setVisibility(View.GONE);
                        ToastUtils.show("反馈失败" + e);
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean result) {
                        progressBar.setVisibility(View.GONE);
                        // A reply can arrive and still be a refusal; only when isIssucc is true
                        // does the screen close with RESULT_OK.
                        if (result.isIssucc()) {
                            ToastUtils.show("反馈成功！");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.show("反馈失败" + result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        progressBar.setVisibility(View.GONE);
                        ToastUtils.show("反馈失败" + code);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty intent changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<String> images = new ArrayList<>();
        // Each picked Uri is turned into a file path, since the grid and the upload both work with
        // path strings.
        for (Uri uri : Matisse.obtainResult(data)) {
            images.add(FilePathUtils.getPath(this, uri));
        }
        if (requestCode == REQUEST_CODE_CHOOSE) {
            imageAdapter.addImages(images);
        } else if (requestCode == REQUEST_CODE_CHANGE && !images.isEmpty()) {
            imageAdapter.replaceImage(images.get(0), selectedIndex);
        }
    }
}
