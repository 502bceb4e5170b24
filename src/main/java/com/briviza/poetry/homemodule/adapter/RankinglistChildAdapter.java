/*
 * Shows a friends' star ranking list. Each row gets a medal or numeric place, a highlight if it
 * belongs to the logged-in user, the nickname, avatar and star count, and a rank title. The title
 * comes from the rankName list given at construction, matched by id against the row's rank_level.
 * It is spaced out through one StringBuffer shared by all binds.
 */
package com.briviza.poetry.homemodule.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.mode.MyFriendRanksInfo;
import com.briviza.poetry.homemodule.mode.PkRankingInfo;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.widget.fresco.FrescoUtils;

import java.util.List;

public class RankinglistChildAdapter extends BaseQuickAdapter<MyFriendRanksInfo.MyFriendsRankListBean, BaseViewHolder> {
    /**
     * Rank titles that convert looks up by id; it must be non-null because convert iterates it for
     * every row.
     */
    private List<PkRankingInfo.RankNameBean> rankName;
    private boolean isFrist = true;
    public RankinglistChildAdapter(@Nullable List<MyFriendRanksInfo.MyFriendsRankListBean> data, List<PkRankingInfo.RankNameBean> rankName) {
        super(R.layout.item_ranking_list, data);
        this.rankName = rankName;
        stringBuffer = new StringBuffer();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MyFriendRanksInfo.MyFriendsRankListBean item) {
        // Positions 0, 1 and 2 show gold, silver and bronze medals and hide the number. Any later
        // row hides the medal and shows its 1-based place, e.g. adapter position 3 shows "4". Each
        // branch sets both views because holders are reused.
        if(helper.getAdapterPosition() == 0){
            helper.setGone(R.id.itemRanklistMedal,true);
            helper.setGone(R.id.itemRanklistName,false);
            helper.setImageResource(R.id.itemRanklistMedal,R.mipmap.goldmedal);
        }else if(helper.getAdapterPosition() == 1){
            helper.setGone(R.id.itemRanklistMedal,true);
            helper.setGone(R.id.itemRanklistName,false);
            helper.setImageResource(R.id.itemRanklistMedal,R.mipmap.silvermedal);
        }else if(helper.getAdapterPosition() == 2){
            helper.setGone(R.id.itemRanklistMedal,true);
            helper.setGone(R.id.itemRanklistName,false);
            helper.setImageResource(R.id.itemRanklistMedal,R.mipmap.bronzemedal);
        }else{
            helper.setGone(R.id.itemRanklistMedal,false);
            helper.setGone(R.id.itemRanklistName,true);
            helper.setText(R.id.itemRanklistName,String.valueOf((helper.getAdapterPosition() + 1)));
        }
        // The row whose id matches the logged-in user's id is tinted. Every other row is reset to
        // transparent so a recycled holder does not keep the tint.
        if(TextUtils.equals(GetLoginData.getUserId(), item.getId())){
            helper.setBackgroundColor(R.id.itemRankinglistcl,Color.parseColor("#B3D2CECB"));
        }else {
            helper.setBackgroundColor(R.id.itemRankinglistcl,Color.TRANSPARENT);
        }
        helper.setText(R.id.itemRankinglistNickName,item.getNick_name());
        FrescoUtils.getInstance().DisPlaySizeImage(helper.getView(R.id.itemRankinglistHead),item.getAvatar());
        helper.setText(R.id.itemRankinglistStarCount,"x"+item.getStars());

        // Finds the rank title whose id equals the user's rank_level. The title text is cleared
        // first and set only when a match is found.
        helper.setText(R.id.itemRankinglistChenghao,"");
        for(int i = 0;i<rankName.size();i++){
            if(rankName.get(i).getId() ==item.getRank_level()){
                // The buffer is shared across rows, so it is emptied before each title is built.
                stringBuffer.setLength(0);
                // Splitting on the empty pattern breaks the title into its characters, and each
                // one is appended after a space, so a two-character title becomes space, char,
                // space, char.
                String[] chenghao = rankName.get(i).getName().split("");
                for(int o = 0;o<chenghao.length;o++){
                    stringBuffer.append(" ").append(chenghao[o]);
                }
                helper.setText(R.id.itemRankinglistChenghao,stringBuffer.toString());
                break;
            }
        }

    }
    /**
     * Reused buffer for building the spaced-out title; the constructor creates it.
     */
    private StringBuffer stringBuffer;
}
