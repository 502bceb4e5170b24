/*
 * Single-type adapter for the boutique post list that binds each row into item_find_boutique:
 * avatar, nickname, title, content, post time, like and comment counts, a like icon chosen by
 * isClick, and up to three pictures in a nested three-column FindBoutiqueImgsAdapter. Each bind
 * with pictures creates a new grid manager and stores it in layoutManagers under the adapter
 * position. A picture tap fetches that manager back, rebuilds photoUrls with the URL base and
 * opens PhotoX at the tapped index. Like-count views are collected in textViews and exposed by
 * getTextViews.
 */
package com.briviza.poetry.findmodule.adapter;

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
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.briviza.poetry.R;
import com.briviza.poetry.findmodule.mode.FindHomeInfo;
import com.briviza.poetry.net.UrlUtils;
import com.briviza.poetry.utils.UiUtils;
import com.briviza.poetry.widget.fresco.FrescoUtils;
import com.briviza.poetry.widget.shadowlayout.ShadowBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName FindBoutiqueAdapter
 * @Description 精品
 */
public class FindBoutiqueAdapter extends BaseQuickAdapter<FindHomeInfo.OriginaLlistBean, BaseViewHolder> {

    /**
     * Last grid manager created, which is overwritten on each bind that has pictures.
     */
    public GridLayoutManager layoutManager;
    public List<String> photoUrls = new ArrayList<>();
    /**
     * Grid managers by adapter position. Entries are replaced when a position is rebound and are
     * never removed.
     */
    public SparseArray<GridLayoutManager> layoutManagers = new SparseArray<>();
    public List<TextView> textViews = new ArrayList<>();

    public FindBoutiqueAdapter(@Nullable List<FindHomeInfo.OriginaLlistBean> data) {
        super(R.layout.item_find_boutique, data);
    }

    /**
     * 将图片URL放入到集合中去
     */
    private List<String> getImgUrls(FindHomeInfo.OriginaLlistBean listBean) {
        // Keeps only the non-empty values of pic1, pic2 and pic3, in that order. With only pic2
        // and pic3 set, the result is [pic2, pic3], so a tap on the first thumbnail opens pic2.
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
    public void convert(@NonNull BaseViewHolder helper, FindHomeInfo.OriginaLlistBean item) {
        FrescoUtils.getInstance().DisPlaySizeImage(helper.getView(R.id.itemFindBoutiqueImg), item.getAvatar());

        final List<String> imgUrls = getImgUrls(item);
        // An empty picture list hides the nested grid, so a recycled row does not show earlier
        // pictures.
        if (imgUrls.size() > 0) {
            BaseQuickAdapter<String, BaseViewHolder> imageAdapter = new FindBoutiqueImgsAdapter(imgUrls);
            RecyclerView rcl = helper.getView(R.id.itemFindBoutiqueImgsRcl);
            rcl.setVisibility(View.VISIBLE);
            rcl.setFocusable(false);
            layoutManager = new GridLayoutManager(helper.itemView.getContext(), 3);
            rcl.setLayoutManager(layoutManager);
            layoutManagers.put(helper.getAdapterPosition(), layoutManager);
            rcl.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                    photoUrls.clear();
                    for (int i = 0; i < imgUrls.size(); i++) {
                        photoUrls.add(UrlUtils.getInstance().getImage_url() + imgUrls.get(i));
                    }
                    // The tapped position indexes into photoUrls, which is built in the same order
                    // as imgUrls, so the viewer opens on the picture that was tapped.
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
        // replaceFirst removes only the first carriage return and then the first line feed,
        // wherever they are. For example, "Hi\r\nthere\n" becomes "Hithere\n".
        helper.setText(R.id.itemFindBoutiqueContent, item.getContent().replaceFirst("\r", "").replaceFirst("\n", ""));
        // Seconds become milliseconds, and with 1000L the multiplication runs in long so large
        // second counts do not wrap.
        helper.setText(R.id.itemFindBoutiqueTime, dateFormat.format(item.getCreate_time() * 1000L));
        helper.setText(R.id.findHomeBoutiquePraise, String.valueOf(item.getLikes()));
        helper.setText(R.id.findHomeBoutiqueComment, String.valueOf(item.getComments()));

        TextView praiseView = helper.getView(R.id.findHomeBoutiquePraise);
        // A recycled holder brings back the same TextView, and the contains check stops it from
        // being added twice.
        if (!textViews.contains(praiseView)) {
            textViews.add(praiseView);
        }
        if (!TextUtils.isEmpty(item.getIsClick())) {
            TextView textView = helper.getView(R.id.findHomeBoutiquePraise);
            Drawable drawable = UiUtils.getResources().getDrawable(R.mipmap.find_home_boutique_check_praise);
            // Bounds must be set before setCompoundDrawables, which draws with the drawable's
            // existing bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            TextView textView = helper.getView(R.id.findHomeBoutiquePraise);
            Drawable drawable = UiUtils.getResources().getDrawable(R.mipmap.find_home_boutique_un_praise);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }

        // Registered child views report taps to the adapter's child-click listener. Unlike
        // AdFindBoutiqueNormalItemProvider, this adapter registers no delete icon, no content tap
        // and no content long press.
        helper.addOnClickListener(R.id.findHomeBoutiquePraise);
        helper.addOnClickListener(R.id.itemFindBoutiqueImg);
        helper.addOnClickListener(R.id.itemFindBoutiqueUserName);
        helper.addOnClickListener(R.id.itemFindBoutiqueShare);
        helper.addOnClickListener(R.id.findHomeBoutiqueComment);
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
            // Each thumbnail container gets corner radius 5 and a zero-alpha shadow.
            new ShadowBuilder.Builder()
                    .setRadius(5)
                    .setShadowAlpha(0)
                    .build(helper.getView(R.id.itemFindBoutiqueInImgQmui));
            // Thumbnails load from the same base-plus-value URL that is later given to PhotoX.
            Phoenix.with(helper.getView(R.id.itemFindBoutiqueInImg)).load(UrlUtils.getInstance().getImage_url() + item);
        }
    }
}
