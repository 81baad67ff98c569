/*
 * Shows each ImageBean of a list in its own image cell, loading the bean's path with Glide.
 */
package com.fensazo.dubtts.feed;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.wzpyzs.dub.R;

import java.util.List;

/** The images of a feedback or a reply, loaded from their URLs. */
public class ImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    private final Context context;

    public ImageAdapter(@Nullable List<ImageBean> data, Context context) {
        super(R.layout.su_item_image, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageView imageView = helper.getView(R.id.iv);
        // Glide is bound to the context given at construction, so a load follows that context's
        // lifecycle rather than the view's.
        Glide.with(context).load(item.getPath()).into(imageView);
    }
}
