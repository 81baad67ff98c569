/*
 * ViewPager adapter that builds one zoomable PhotoView per ImageBean and loads its path with
 * Glide, caching on disk. Each page view is its own key object, so isViewFromObject compares by
 * identity and destroyItem removes that same view. getItemPosition always returns POSITION_NONE,
 * so notifyDataSetChanged rebuilds every page. An optional listener is told about taps on any
 * page.
 */
package com.fensazo.dubtts.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;

import java.util.List;

public class ImagePagerAdapter  extends PagerAdapter {


    private List<ImageBean> images;

    private Context context;

    private OnItemClickListener listener;

    public ImagePagerAdapter(Context context, List<ImageBean> images) {
        this.context=context;
        this.images=images;
    }


    public int getImageCount() {
        // A null list counts as zero images here and in getCount.
        return images != null ? images.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        view.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView image = new PhotoView(context);
        // The listener is checked when a page is built, so it must be set before the adapter is
        // attached; pages built earlier get no tap handler.
        if (listener != null){
            image.setOnClickListener(v -> onPageClick(v));
        }
        Glide.with(context).load(images.get(position).getPath())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
        container.addView(image);
        return image;
    }

    private void onPageClick(View v) {
        listener.OnItemclick();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    public interface OnItemClickListener {

        void OnItemclick();
    }
}
