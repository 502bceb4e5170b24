package com.briviza.poetry.homemodule.mode;

import java.util.List;

/**
 * Reply of getRankName: the PK rank levels (also cached as JSON in SP "ranking_info").
 */
public class PkRankingInfo {

    private List<RankNameBean> rankName;

    public List<RankNameBean> getRankName() {
        return rankName;
    }

    /** One rank: id = rank level, name = title, stars = stars needed to rise. */
    public static class RankNameBean {
        private int id;
        private String name;
        private int stars;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStars() {
            return stars;
        }
    }
}
