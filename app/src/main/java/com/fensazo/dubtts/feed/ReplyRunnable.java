/*
 * Builds the image part of a reply and posts it through HttpUtils.postReply. For each image path
 * in the activity's adapter, run() decodes a sampled bitmap and Base64-encodes it. It joins the
 * results into one string, posts that with the target id and content text, and hands the response
 * to a ReplyCallback.
 */
package com.fensazo.dubtts.feed;

import android.net.Uri;
import android.util.Log;

import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

import java.io.IOException;
import java.util.List;

class ReplyRunnable implements Runnable {
    final SuRebackActivity activity;
    ReplyRunnable(SuRebackActivity suRebackActivity) {
        this.activity = suRebackActivity;
    }

    @Override
    public void run() {
        List<String> images = activity.imageAdapter.getImages();
        // Each encoded image is followed by a comma, so two images give "b1,b2," and no images
        // give an empty string.
        StringBuilder sb = new StringBuilder("");
        // An IOException on any image ends the loop, and the reply fails as a failed request does.
        try {
            for (String img : images) {
                String imgBase64 = ImageUtils.bitmapToBase64(ImageUtils.decodeSampledBitmap(activity, Uri.parse(img)));
                sb.append(imgBase64);
                sb.append(",");
            }
        } catch (IOException e) {
            Log.e("devtag", "图片解析错误");
            // The failure goes through runOnUiThread because onFailure changes the progress bar,
            // and run() may be running off the UI thread.
            activity.runOnUiThread(() -> new ReplyCallback(this).onFailure(null, e));
            return;
        }
        HttpUtils.getInstance().postReply(activity.targetId,
                activity.contentEdit.getText().toString(), sb.toString(), new ReplyCallback(this));
    }
}
