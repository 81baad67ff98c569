package com.fensazo.dubtts.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fensazo.dubtts.bean.PicInfo;
import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.util.AliOssUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Transfers with the object storage of geetolsdk's AliOssBean, through the OSS SDK: a batch upload
 * of PicInfo files (object name, local path) and the fetch of one object into a local folder. The
 * transfers run on a worker thread; the callbacks run on the main thread.
 */
public class AliOssBatchPicUtils {
    private static AliOssBatchPicUtils instance;

    private final Context context;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** The end of a batch: the files stored and the files that failed. */
    public interface OssBatchCallBack {
        void onFinish(List<PicInfo> okPics, List<PicInfo> errPics);
    }

    public interface OssCallBack {
        void onFailure(String message);

        void onSuccess(String result);
    }

    private AliOssBatchPicUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AliOssBatchPicUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AliOssBatchPicUtils(context);
        }
        return instance;
    }

    /** A client for the settings' endpoint, addressing each bucket as its own host under it. */
    private OSS client(AliOssBean bean) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setHttpDnsEnable(false);
        conf.setCustomCnameExcludeList(Collections.singletonList(Uri.parse(bean.getEndpoint()).getHost()));
        return new OSSClient(context, bean.getEndpoint(),
                new OSSPlainTextAKSKCredentialProvider(bean.getAccessKeyId(), bean.getAccessKeySecret()), conf);
    }

    /** Stores each file under its name at the bucket's root. */
    public void uploadPics(String bucket, List<PicInfo> pics, OssBatchCallBack listener) {
        worker.execute(() -> {
            List<PicInfo> ok = new ArrayList<>();
            List<PicInfo> err = new ArrayList<>();
            AliOssBean bean = AliOssUtils.getAliOssBean();
            OSS oss = bean == null ? null : client(bean);
            for (PicInfo pic : pics) {
                try {
                    oss.putObject(new PutObjectRequest(bucket, pic.getName(), pic.getPath()));
                    ok.add(pic);
                } catch (Exception e) {
                    err.add(pic);
                }
            }
            main.post(() -> listener.onFinish(ok, err));
        });
    }

    /** Fetches the object name of the configured bucket into localDir + name; success gives that path. */
    public void upload(String name, String localDir, OssCallBack callBack) {
        worker.execute(() -> {
            File file = new File(localDir, name);
            try {
                AliOssBean bean = AliOssUtils.getAliOssBean();
                try (InputStream in = client(bean).getObject(new GetObjectRequest(bean.getBucketName(), name)).getObjectContent();
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                main.post(() -> callBack.onSuccess(file.getAbsolutePath()));
            } catch (Exception e) {
                file.delete();
                main.post(() -> callBack.onFailure(e.toString()));
            }
        });
    }
}
