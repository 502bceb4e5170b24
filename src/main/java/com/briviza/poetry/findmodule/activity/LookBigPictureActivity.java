/*
 * Full-screen pager over image paths passed in the bundle as "data", opening at index "pos". Each
 * path is appended to the image base URL from UrlUtils and loaded with Glide, and tapping any
 * image closes the screen. A counter label shows the 1-based position over the total and is set
 * again on each page selection.
 */
package com.briviza.poetry.findmodule.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityLookBigPictureBinding;
import com.briviza.poetry.net.UrlUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class LookBigPictureActivity extends BaseActivity<ActivityLookBigPictureBinding, BaseViewModel> {

    public List<String> imgUrls;
    public List<String> tips;
    public int position;

    @Override
    public void initParam() {
        // initData calls size() on this list, so the caller must supply "data".
        imgUrls = getBundle().getStringArrayList("data");
        // Zero-based; for example, pos 2 with five images shows "3/5".
        position = getBundle().getInt("pos", 0);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_look_big_picture;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        tips = new ArrayList<>();
        binding.LookBigPos.setText((position + 1) + "/" + imgUrls.size());
        // With autoplay off, pages change only when the user swipes.
        binding.LookBigBga.setAutoPlayAble(false);
        binding.LookBigBga.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                Glide.with(LookBigPictureActivity.this)
                        .load(UrlUtils.getInstance().getImage_url() + model)
                        .placeholder(R.mipmap.default_bg)
                        .error(R.mipmap.default_bg)
                        .centerCrop()
                        .dontAnimate()
                        .into(itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        });
        binding.LookBigBga.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.LookBigPos.setText((position + 1) + "/" + imgUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // One empty tip per image keeps the tips list the same length as imgUrls, so no caption
        // text is shown.
        for (int i = 0; i < imgUrls.size(); i++) {
            tips.add("");
        }
        binding.LookBigBga.setData(imgUrls, tips);
        // Called after setData so that the requested page exists.
        binding.LookBigBga.setCurrentItem(position);
    }
}
