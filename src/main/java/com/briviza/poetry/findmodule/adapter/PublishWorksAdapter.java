/*
 * Renders a list of image file paths as rows of item_publish_works, each with an image and a close
 * button whose visibility depends on whether the entry is empty.
 */
package com.briviza.poetry.findmodule.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;
import com.briviza.poetry.widget.fresco.FrescoUtils;

import java.util.List;

public class PublishWorksAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PublishWorksAdapter(@Nullable List<String> data) {
        super(R.layout.item_publish_works, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // With this BaseViewHolder, setGone(id, false) hides the view and true shows it, so an
        // empty or null entry gets no close button and a non-empty one does.
        if (TextUtils.isEmpty(item)) {
            helper.setGone(R.id.itemPublishWorksImgCLose, false);
        } else {
            helper.setGone(R.id.itemPublishWorksImgCLose, true);
        }
        // The image is loaded for every entry, empty or not.
        FrescoUtils.getInstance().DisPlaySizeImageFile(helper.getView(R.id.itemPublishWorksImg), item);
        // Registers the close button for child clicks, so taps reach the adapter's child-click
        // listener with the row position.
        helper.addOnClickListener(R.id.itemPublishWorksImgCLose);
    }
}
