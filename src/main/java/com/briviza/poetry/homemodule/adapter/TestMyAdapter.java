/*
 * Plain RecyclerView adapter for the PK rank ladder, with one row per rank name. Ranks above the
 * logged-in user's level get a different background. onCreateViewHolder inflates item_pk_ranking,
 * MyHolder caches its container and name views, and onBindViewHolder fills them.
 */
package com.briviza.poetry.homemodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.mode.PkRankingInfo;
import com.briviza.poetry.utils.GetLoginData;

import java.util.List;

public class TestMyAdapter extends RecyclerView.Adapter<TestMyAdapter.MyHolder> {
    public Context context;
    public List<PkRankingInfo.RankNameBean> rankNameBeans;

    public TestMyAdapter(Context context, List<PkRankingInfo.RankNameBean> rankNameBeans) {
        this.context = context;
        this.rankNameBeans = rankNameBeans;
    }

    @Override
    public int getItemCount() {
        return rankNameBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        // A rank whose id is greater than the user's rank level gets the fall_short_of_ranking
        // background, and equal or lower ids get the normal one. For example, with level 3, id 4
        // is marked and id 3 is not. Both branches set the background because holders are
        // recycled.
        if(rankNameBeans.get(i).getId()>GetLoginData.getRank_level()){
            myHolder.itemPkRankingLl.setBackgroundResource(R.mipmap.fall_short_of_ranking);
        }else {
            myHolder.itemPkRankingLl.setBackgroundResource(R.mipmap.item_pk_ranking_bg);
        }
        myHolder.itemPkRankingName.setText(rankNameBeans.get(i).getName());


    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //此处加载布局
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_pk_ranking, null);
        MyHolder myHolder = new MyHolder(inflate);

        return myHolder;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        /**
         * Shadows ViewHolder's own itemView field, holding the same view.
         */
        public View itemView;
        public LinearLayout itemPkRankingLl;
        public TextView itemPkRankingName;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            itemPkRankingLl = itemView.findViewById(R.id.itemPkRankingLl);
            itemPkRankingName = itemView.findViewById(R.id.itemPkRankingName);
        }
    }


}
