/*
 * Shows a list of feedback type strings as a single-choice row in which exactly one item is
 * highlighted. convert styles each row by comparing its adapter position with selectedPosition,
 * and it uses separate end-cap drawables for the first and last items. setSelectedPosition moves
 * the highlight by rebinding only the old and new rows. getSelectedType reads the string at the
 * current index. Selection starts at index 0, so the first type is highlighted before any tap.
 */
package com.fensazo.dubtts.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wzpyzs.dub.R;

import java.util.List;

/**
 * 反馈类型选择适配器 - 用于展示反馈类型列表并处理类型选择
 * 支持单选功能，当前选中项会高亮显示
 */
public class FeedTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    // 上下文
    private Context context;

    // 当前选中的类型位置
    private int selectedPosition = 0;

    /**
     * 构造方法
     *
     * @param data 反馈类型数据列表
     * @param context 上下文
     */
    public FeedTypeAdapter(@Nullable List<String> data, Context context) {
        // Each row is inflated from this item layout by the base adapter; the context is kept only
        // so convert can resolve colours.
        super(R.layout.su_item_typelayout, data);
        this.context = context;
    }

    /**
     * 绑定数据到视图
     * 设置类型文本，并根据选中状态设置不同的背景和文字颜色
     *
     * @param helper 视图持有者
     * @param item 反馈类型项
     */
    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // 设置类型文本
        helper.setText(R.id.tv_type, item);
        // 获取类型文本控件
        TextView textView = helper.getView(R.id.tv_type);

        // 根据选中状态设置样式（选中状态下显示白色文字和选中背景）
        if (helper.getAdapterPosition() == selectedPosition) {
            // 选中状态
            textView.setTextColor(context.getResources().getColor(R.color.white));
            // 设置选中背景
            helper.setBackgroundRes(R.id.tv_type, R.drawable.feed_type_select);
            // 如果是第一项，设置左侧背景
            if (helper.getAdapterPosition() == 0) {
                // Replaces the plain selected background set just above. With a single item, both
                // this check and the last-item check pass, so the right-end drawable is the one
                // that stays.
                helper.setBackgroundRes(R.id.tv_type, R.drawable.feed_type_selec_left);
            }

            // 如果是最后一项，设置右侧背景
            if (helper.getAdapterPosition() == getData().size() - 1) {
                // With four types, size() - 1 is 3, so only position 3 gets the right-end selected
                // background.
                helper.setBackgroundRes(R.id.tv_type, R.drawable.feed_type_selec_rigth);
            }
        } else {
            // 未选中状态
            helper.setBackgroundRes(R.id.tv_type, R.drawable.feed_type_unselect);
            // Unselected rows get the same shape logic: a plain background first, then replaced by
            // a left or right variant at the two ends.
            textView.setTextColor(context.getResources().getColor(R.color.hui));
            // 如果是第一项，设置左侧背景
            if (helper.getAdapterPosition() == 0) {
                helper.setBackgroundRes(R.id.tv_type, R.drawable.feed_type_unselect_left);
            }

            // 如果是最后一项，设置右侧背景
            if (helper.getAdapterPosition() == getData().size() - 1) {
                helper.setBackgroundRes(R.id.tv_type, R.drawable.feed_type_unselect_right);
            }
        }
    }

    /**
     * 获取当前选中的反馈类型
     *
     * @return 选中的反馈类型字符串
     */
    public String getSelectedType() {
        // 检查数据是否有效
        if (mData != null && mData.size() > selectedPosition) {
            // The size check keeps the index in range when the list is shorter than the stored
            // position; null data or an out-of-range index falls through to the fixed default
            // string.
            return mData.get(selectedPosition);
        }
        // 默认返回"其他"类型
        return "其他";
    }

    /**
     * 设置当前选中的反馈类型位置
     * 会刷新相关项以更新视觉样式
     *
     * @param selectedPosition 要选中的位置索引
     */
    public void setSelectedPosition(int selectedPosition) {
        // The old index is saved before it is overwritten because both rows must rebind. Otherwise
        // the previous row would keep its highlighted style. Passing the current position simply
        // refreshes that one row twice.
        int previousPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // 刷新之前选中的项（取消选中状态）
        notifyItemChanged(previousPosition);
        // 刷新现在选中的项（设置选中状态）
        notifyItemChanged(selectedPosition);
    }
}
