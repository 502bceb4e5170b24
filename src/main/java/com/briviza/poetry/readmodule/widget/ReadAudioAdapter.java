/*
 * Shows a list of strings as rows of the item_read_audio_tv layout, each a rounded text view, with
 * one row marked as checked. setCurrentChecked stores that position and rebinds every row. convert
 * then gives the matching row the highlight colour for text and stroke, and every other row the
 * plain colour.
 */
package com.briviza.poetry.readmodule.widget;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.briviza.poetry.R;
import com.briviza.poetry.utils.UiUtils;

import java.util.List;

public class ReadAudioAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReadAudioAdapter(@Nullable List<String> data) {
        super(R.layout.item_read_audio_tv,data);
    }
    /**
     * Starts at 0, so the first row shows as checked until setCurrentChecked is called.
     */
    private int currentChecked;
    public void setCurrentChecked(int position){
        currentChecked = position;
        // A full refresh is needed so the row that was checked before also loses its highlight.
        notifyDataSetChanged();
    }
    @Override
    public void convert(BaseViewHolder helper, String item) {
        RoundTextView itemReadAudioTv = helper.getView(R.id.itemReadAudioTv);
        itemReadAudioTv.setText(item);
        // Compares against the holder's adapter position rather than a stored index, so each
        // rebind reflects the current checked value.
        if(currentChecked == helper.getAdapterPosition()){
            itemReadAudioTv.setTextColor(UiUtils.getColor(R.color.tv_3399FE));
            itemReadAudioTv.getDelegate().setStrokeColor(UiUtils.getColor(R.color.tv_3399FE));

        }else {
            itemReadAudioTv.setTextColor(UiUtils.getColor(R.color.tv_333333));
            itemReadAudioTv.getDelegate().setStrokeColor(UiUtils.getColor(R.color.tv_333333));
        }
    }
}
