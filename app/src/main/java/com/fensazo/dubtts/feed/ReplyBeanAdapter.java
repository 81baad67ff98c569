/*
 * Fills one reply row from a ReplyBean: an author label, the time, the text, and a three-column
 * grid of the reply's images served by an ImageAdapter.
 */
package com.fensazo.dubtts.feed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.ReplyBean;
import com.wzpyzs.dub.R;

import java.util.List;

/** The replies of a feedback: who wrote it, when, the text and its images. */
public class ReplyBeanAdapter extends BaseQuickAdapter<ReplyBean, BaseViewHolder> {
    private final Context context;

    public ReplyBeanAdapter(@Nullable List<ReplyBean> data, Context context) {
        super(R.layout.su_item_reply, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyBean item) {
        // Replies whose type is "service" get the service label; every other type, null included,
        // gets the user's own label.
        helper.setText(R.id.tv_name, "service".equals(item.getType()) ? "客服" : "我");
        helper.setText(R.id.tv_time, item.getAddtime());
        helper.setText(R.id.tv_content, item.getContent());
        RecyclerView images = helper.getView(R.id.rc_imag);
        // A fresh layout manager and ImageAdapter are created on every bind, so a recycled row
        // never keeps the previous reply's images.
        images.setLayoutManager(new GridLayoutManager(context, 3));
        images.setAdapter(new ImageAdapter(item.getImg(), context));
    }
}
