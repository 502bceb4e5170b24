/*
 * Binds a classic-book row with its title, author, description and cover image. On tap it opens
 * the book's detail screen for a logged-in user, or the login screen otherwise.
 */
package com.briviza.poetry.homemodule.adadapter;

import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.activity.ScriptureDetailActivity;
import com.briviza.poetry.homemodule.mode.ScriptureListInfo;
import com.briviza.poetry.loginmodule.activity.LoginActivity;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.widget.fresco.FrescoUtils;

/**
 * @ 古籍
 */

public class AdscriptureNormalItemProvider extends BaseItemProvider<ScriptureListInfo.BooklistBean, BaseViewHolder> {

    @Override
    public int viewType() {
        // Rows with a non-empty title land here.
        return AdScriptureAdapter.TYPE_NORMAL;
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, ScriptureListInfo.BooklistBean data, int position) {
        // Returning true consumes the long press, so nothing else reacts to it.
        return true;
    }

    @Override
    public void convert(BaseViewHolder helper, ScriptureListInfo.BooklistBean data, int position) {
        helper.setText(R.id.itemScriptureTitle, data.getTitle());
        helper.setText(R.id.itemScriptureAuthor, data.getAuthor());
        helper.setText(R.id.itemScriptureIntro, data.getDescription());
        SimpleDraweeView headIcon = helper.getView(R.id.itemScriptureImg);
        // The cover is loaded into the SimpleDraweeView through the project's Fresco helper, using
        // the row's image value.
        FrescoUtils.getInstance().DisPlaySizeImage(headIcon, data.getImage());
    }

    @Override
    public void onClick(BaseViewHolder helper, ScriptureListInfo.BooklistBean data, int position) {
        // Without a login the tap opens LoginActivity only; the book is not passed along.
        if (AppUtils.isLogin()) {
            Intent intent = new Intent(helper.itemView.getContext(), ScriptureDetailActivity.class);
            Bundle createBundle = new Bundle();
            // The whole row object travels under the key data, so BooklistBean must stay
            // Parcelable for this to compile.
            createBundle.putParcelable("data", data);
            intent.putExtras(createBundle);
            helper.itemView.getContext().startActivity(intent,createBundle);
        } else {
            Intent intent = new Intent(helper.itemView.getContext(), LoginActivity.class);
            helper.itemView.getContext().startActivity(intent);
        }
    }

    @Override
    public int layout() {
        return R.layout.item_scripture;
    }
}
