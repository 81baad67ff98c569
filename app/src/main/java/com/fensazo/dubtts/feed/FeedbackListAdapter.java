/*
 * Binds each ServiceItemBean to a feed_list_item row: time, type, title and description go
 * straight into text views, the status number picks a state label, and the type text picks a
 * background drawable for the type label. The row is filled from the item alone, with no other
 * state in the adapter.
 */
package com.fensazo.dubtts.feed;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.wzpyzs.dub.R;

import java.util.List;

public class FeedbackListAdapter extends BaseQuickAdapter<ServiceItemBean,BaseViewHolder> {


    public FeedbackListAdapter(@Nullable List<ServiceItemBean> data) {
        super(R.layout.feed_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemBean item) {
        helper.setText(R.id.tv_time, item.getAddtime());
        helper.setText(R.id.tv_feed_type, item.getType());
        helper.setText(R.id.tv_title,item.getTitle());
        String text = item.getDescribe();
        // The title has its own view; the content shows the description.
        helper.setText(R.id.tv_content,text);
        String state;
        // Statuses 0 and 1 share one label, 2 and 99 each have their own, and any other value
        // leaves tv_state showing whatever it held before.
        switch (item.getStatus()){
            case 2:
                state = "已回复";
                helper.setText(R.id.tv_state,state);
                break;
            case 0:
            case 1:
                state = "待回复";
                helper.setText(R.id.tv_state,state);
                break;
            case 99:
                state = "已解决";
                helper.setText(R.id.tv_state,state);
                break;
            default:
                break;

        }
        //意见类型：功能建议，内容建议，网络问题，程序BUG，其他
        String type = item.getType();
        int resId;
        // The type is matched against exact strings, so any other text, even with extra spaces,
        // falls to the default; a null type makes the String switch throw NullPointerException.
        switch (type){
            case "功能建议":
                resId = R.drawable.feed_item_lan;
                break;
            // Shares the same drawable as the case above.
            case "内容建议":
                resId = R.drawable.feed_item_lan;
                break;
            case "网络问题":
                resId = R.drawable.feed_item_cheng;
                break;
            case "程序BUG":
                resId = R.drawable.feed_item_hon;
                break;
            case "其他":
                resId = R.drawable.feed_item_lv;
                break;
            default:
                // An unknown type returns before setBackgroundRes, so the label keeps whatever
                // background the view already had.
                return;
        }
        helper.setBackgroundRes(R.id.tv_feed_type,resId);
    }
}
