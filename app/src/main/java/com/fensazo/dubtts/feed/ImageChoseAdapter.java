/*
 * Shows a grid of chosen image paths, followed by an add tile while fewer than maxCount images are
 * held. The adapter keeps the list it is given, not a copy, and changes it in place: delete
 * removes an entry, addImages appends and replaceImage swaps one entry, so getImages and the
 * caller's own reference both see the current state. Taps on the add tile report how many slots
 * are left, and taps on an image report its position through the listener.
 */
package com.fensazo.dubtts.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.StringUtils;
import com.wzpyzs.dub.R;

import java.util.ArrayList;
import java.util.List;

public class ImageChoseAdapter extends RecyclerView.Adapter<ImageChoseAdapter.MyViewHolder> {

    //最大数量
    private int maxCount;

    private List<String> images;

    private Context context;

    private OnItemClickListener listener;

    public ImageChoseAdapter(Context context, int maxCount, List<String> images, OnItemClickListener listener) {
        this.maxCount = maxCount;
        this.images = images;
        this.context = context;
        this.listener = listener;
        // A null list becomes an empty one, so getItemCount and binding never need a null check.
        if (this.images == null) {
            this.images = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.su_item_image_choose_layout, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // The only position at or past images.size() is the trailing add tile, which getItemCount
        // adds only below maxCount.
        if (position >= images.size()) {
            // 加号
            myViewHolder.iv_del.setVisibility(View.GONE);
            myViewHolder.imageView.setImageResource(R.drawable.su_tianjia_new);
            myViewHolder.imageView.setOnClickListener(v -> onAddClick(v));
        } else {
            // 图片
            Glide.with(context).load(images.get(position))
                    .centerCrop().into(myViewHolder.imageView);
            // The position is captured at bind time; deletes call notifyDataSetChanged, which
            // rebinds every row so the captured positions stay current.
            myViewHolder.imageView.setOnClickListener(v -> onItemClick(position, v));
            myViewHolder.iv_del.setVisibility(View.VISIBLE);
            myViewHolder.iv_del.setOnClickListener(v -> onDeleteClick(position, v));
        }
    }

    private void onAddClick(View view) {
        // Example: with maxCount 9 and 4 images, the listener is told 5 slots remain.
        listener.OnAddItemClick(maxCount - images.size());
    }

    private void onItemClick(int position, View view) {
        listener.OnItemClick(position);
    }

    private void onDeleteClick(int position, View view) {
        images.remove(position);
        // A full rebind is used because every later position shifts and the add tile may reappear.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example with maxCount 3: 0 images give 1 item (just the add tile), 2 give 3, and 3 give
        // 3 with no add tile.
        return images.size() < maxCount ? images.size() + 1  : images.size();
    }

    public void addImages(List<String> images) {
        if (images != null) {
            // Nothing here caps the list at maxCount; past the cap, getItemCount just drops the
            // add tile.
            this.images.addAll(images);
            notifyDataSetChanged();
        }
    }

    public void replaceImage(String image, int pos) {
        // Does nothing for an empty path or an out-of-range pos; removing then adding at the same
        // index keeps every other position unchanged.
        if (StringUtils.isNotEmpty(image) && pos < images.size()) {
            images.remove(pos);
            images.add(pos, image);
            notifyItemChanged(pos);
        }
    }

    public List<String> getImages() {
        return images;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        private ImageView iv_del;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.iv);
            iv_del = itemView.findViewById(R.id.iv_del);
        }
    }


    public interface OnItemClickListener {

        void OnAddItemClick(int remainCount);

        void OnItemClick(int pos);
    }
}
