/*
 * Full-screen image viewer started with an int extra "pos" and a JSON list of ImageBean in
 * "datas". It shows the images in a swipeable pager with a "current/total" counter, opens at the
 * requested image and closes on the exit button or on a tap on any image. A missing or empty list
 * shows a toast and finishes at once.
 */
package com.fensazo.dubtts.feed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.githang.statusbar.StatusBarCompat;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.util.JsonUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.wzpyzs.dub.R;

import java.io.File;
import java.util.List;

public class ImagesVIewActivity extends AppCompatActivity {

    private MutipleTouchViewPager viewPager;

    private TextView pageText;

    private ImageView exitButton;

    private ImagePagerAdapter pagerAdapter;

    private List<ImageBean> images;

    private int initialPos = 0;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.su_activity_images_view);

        // The status bar color is only set on API levels above 19.
        if (Build.VERSION.SDK_INT > 19) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), false);
        }

        //初始化
        initView();
        //解析图片数据
        initData();
    }

    /**
     * Must run before initData, which writes to pageText and sets the adapter that the page
     * listener reads.
     */
    protected void initView() {
        viewPager = findViewById(R.id.vp_images);
        pageText = findViewById(R.id.tv_image_page);
        exitButton = findViewById(R.id.iv_exit);

        //设置图片翻页监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On Android, File.separator is "/"; example: the third of five images shows
                // "3/5".
                pageText.setText((String.valueOf(position + 1) + File.separator + String.valueOf(pagerAdapter.getImageCount())));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //退出按钮
        exitButton.setOnClickListener(v -> onExitClick(v));

    }

    //退出查看界面
    private void onExitClick(View view) {
        finish();
    }


    /**
     * 初始化图片数据
     */
    protected void initData() {
        Intent intent=getIntent();
        initialPos = intent.getIntExtra("pos", 0);
        images = JsonUtils.parseList(getIntent().getStringExtra("datas"), ImageBean.class);
        if (images == null || images.size() < 1) {
            ToastUtils.showShortToast("参数错误");
            finish();
            return;
        }
        // The counter starts at "1/total"; selecting a different start page below updates it
        // through onPageSelected.
        pageText.setText(("1" + File.separator + String.valueOf(images.size())));
        pagerAdapter = new ImagePagerAdapter(this, images);
        pagerAdapter.setOnItemClickListener(() -> onClose());
        viewPager.setAdapter(pagerAdapter);
        // A pos equal to or past the list size falls back to the first image.
        viewPager.setCurrentItem(initialPos < images.size() ? initialPos : 0);
    }

    private void onClose() {
        finish();
    }
}
