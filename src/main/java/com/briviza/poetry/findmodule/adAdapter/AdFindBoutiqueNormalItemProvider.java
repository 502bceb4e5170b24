/*
 * Renders ordinary post rows (view type 100): avatar, nickname, title, content, post time, like
 * and comment counts, a like icon chosen by isClick, and up to three pictures in a nested
 * three-column grid. Each bind with pictures builds a fresh image adapter and GridLayoutManager
 * and records the manager in layoutManagers under the holder's adapter position. Tapping a picture
 * reads that manager back to open a PhotoX full-screen viewer. Taps on child views are only
 * registered here and reach the owning adapter's child-click listener.
 */
package com.briviza.poetry.findmodule.adAdapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.briviza.poetry.R;
import com.briviza.poetry.findmodule.mode.FindHomeInfo;
import com.briviza.poetry.net.UrlUtils;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.UiUtils;
import com.briviza.poetry.widget.fresco.FrescoUtils;
import com.briviza.poetry.widget.shadowlayout.ShadowBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AdFindBoutiqueNormalItemProvider extends BaseItemProvider<FindHomeInfo.OriginaLlistBean, BaseViewHolder> {
    /**
     * Holds the most recently created grid manager, and each bind with pictures overwrites it.
     */
    public GridLayoutManager layoutManager;
    /**
     * Gathers every like-count TextView bound so far, without duplicates, for callers of
     * getTextViews.
     */
    public List<TextView> textViews = new ArrayList<>();
    public SparseArray<GridLayoutManager> layoutManagers = new SparseArray<>();
    /**
     * Reused buffer of full picture URLs, which is cleared and refilled on each picture tap before
     * being passed to PhotoX.
     */
    public List<String> photoUrls = new ArrayList<>();
    private boolean showDelete = false;

    public AdFindBoutiqueNormalItemProvider() {
    }

    public AdFindBoutiqueNormalItemProvider(boolean showDelete) {
        this.showDelete = showDelete;
    }

    /**
     * 将图片URL放入到集合中去
     */
    private List<String> getImgUrls(FindHomeInfo.OriginaLlistBean listBean) {
        // Collects pic1, pic2 and pic3 in that order and skips empty or null ones. For example,
        // pic1 "a.jpg", pic2 "" and pic3 "c.jpg" give ["a.jpg", "c.jpg"], so a list index does not
        // always match the pic number.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            switch (i) {
                case 0:
                    if (!TextUtils.isEmpty(listBean.getPic1())) {
                        images.add(listBean.getPic1());
                    }
                    break;
                case 1:
                    if (!TextUtils.isEmpty(listBean.getPic2())) {
                        images.add(listBean.getPic2());
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(listBean.getPic3())) {
                        images.add(listBean.getPic3());
                    }
                    break;
            }
        }

        return images;
    }

    public List<TextView> getTextViews() {
        return textViews;
    }

    @Override
    public int viewType() {
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.item_find_boutique;
    }

    @Override
    public void convert(BaseViewHolder helper, FindHomeInfo.OriginaLlistBean item, int position) {
        FrescoUtils.getInstance().DisPlaySizeImage(helper.getView(R.id.itemFindBoutiqueImg), item.getAvatar());
        final List<String> imgUrls = getImgUrls(item);
        // With no pictures, the else branch hides the nested list so a recycled holder does not
        // keep showing an earlier row's grid.
        if (imgUrls.size() > 0) {
            BaseQuickAdapter<String, BaseViewHolder> imageAdapter = new FindBoutiqueImgsAdapter(imgUrls);
            RecyclerView rcl = helper.getView(R.id.itemFindBoutiqueImgsRcl);
            rcl.setVisibility(View.VISIBLE);
            rcl.setFocusable(false);
            layoutManager = new GridLayoutManager(helper.itemView.getContext(), 3);
            rcl.setLayoutManager(layoutManager);
            // Keyed by getAdapterPosition at bind time. The click handler looks it up with the
            // holder's position at tap time, so both point to the same row while the list is
            // unchanged.
            layoutManagers.put(helper.getAdapterPosition(), layoutManager);
            rcl.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                    photoUrls.clear();
                    for (int i = 0; i < imgUrls.size(); i++) {
                        // Each stored picture value is appended to the base from getImage_url, the
                        // same way FindBoutiqueImgsAdapter loads the thumbnails.
                        photoUrls.add(UrlUtils.getInstance().getImage_url() + imgUrls.get(i));
                    }
                    PhotoX.with(view.getContext())
                            .setLayoutManager(layoutManagers.get(helper.getAdapterPosition()))
                            .setPhotoStringList((ArrayList<String>) photoUrls)
                            .setCurrentPosition(position)
                            .enabledAnimation(true)
                            .enabledDragClose(true).start();
                }
            });
        } else {
            RecyclerView rcl = helper.getView(R.id.itemFindBoutiqueImgsRcl);
            rcl.setVisibility(View.GONE);
            rcl.setFocusable(false);
        }

        SimpleDateFormat dateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        dateFormat.applyPattern("yyyy-MM-dd HH:mm");

        helper.setText(R.id.itemFindBoutiqueUserName, item.getNick_name());
        helper.setText(R.id.itemFindBoutiqueTitle, item.getTitle());
        helper.setText(R.id.itemFindBoutiqueContent, AppUtils.trimBothEndsChars(item.getContent(), "\n").trim());
        // create_time is scaled from seconds to milliseconds. The 1000L literal keeps the product
        // in long arithmetic, because for example 1,700,000,000 × 1000 exceeds the int maximum of
        // 2,147,483,647.
        helper.setText(R.id.itemFindBoutiqueTime, dateFormat.format(item.getCreate_time() * 1000L));
        helper.setText(R.id.findHomeBoutiquePraise, String.valueOf(item.getLikes()));
        helper.setText(R.id.findHomeBoutiqueComment, String.valueOf(item.getComments()));

        // Recycled holders return the same TextView, so the contains check keeps duplicates out of
        // the list.
        if (!textViews.contains(helper.getView(R.id.findHomeBoutiquePraise))) {
            textViews.add(helper.getView(R.id.findHomeBoutiquePraise));
        }
        if (!TextUtils.isEmpty(item.getIsClick())) {
            TextView textView = helper.getView(R.id.findHomeBoutiquePraise);
            Drawable drawable = UiUtils.getResources().getDrawable(R.mipmap.find_home_boutique_check_praise);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first. Without this the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            TextView textView = helper.getView(R.id.findHomeBoutiquePraise);
            Drawable drawable = UiUtils.getResources().getDrawable(R.mipmap.find_home_boutique_un_praise);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }

        // Only makes the delete icon visible. When showDelete is false, the icon keeps whatever
        // visibility the layout gives it.
        if (showDelete) {
            helper.setGone(R.id.itemFindBoutiqueDeleteIv, true);
        }

        // These calls only register child views for click reporting, so the actions belong to the
        // adapter's child-click listener, not to onClick below.
        helper.addOnClickListener(R.id.findHomeBoutiquePraise);
        helper.addOnClickListener(R.id.itemFindBoutiqueImg);
        helper.addOnClickListener(R.id.itemFindBoutiqueUserName);
        helper.addOnClickListener(R.id.itemFindBoutiqueShare);
        helper.addOnClickListener(R.id.findHomeBoutiqueComment);
        helper.addOnClickListener(R.id.itemFindBoutiqueDeleteIv);
        helper.addOnClickListener(R.id.itemFindBoutiqueContent);
        helper.addOnLongClickListener(R.id.itemFindBoutiqueContent);
    }

    @Override
    public boolean onLongClick(@NonNull BaseViewHolder helper, FindHomeInfo.OriginaLlistBean data, int position) {
        return true;
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, FindHomeInfo.OriginaLlistBean data, int position) {

    }

    /***
     * FindBoutiqueImgsAdapter
     */
    public static class FindBoutiqueImgsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public FindBoutiqueImgsAdapter(@Nullable List<String> data) {
            super(R.layout.item_find_boutique_img, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, String item) {
            // Rounds the picture container with radius 5 and a fully transparent shadow before the
            // thumbnail is loaded.
            new ShadowBuilder.Builder()
                    .setRadius(5)
                    .setShadowAlpha(0)
                    .build(helper.getView(R.id.itemFindBoutiqueInImgQmui));
            Phoenix.with(helper.getView(R.id.itemFindBoutiqueInImg)).load(UrlUtils.getInstance().getImage_url() + item);
        }
    }
}
