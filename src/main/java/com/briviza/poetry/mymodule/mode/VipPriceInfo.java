package com.briviza.poetry.mymodule.mode;

import java.util.List;

/**
 * Reply of GetVipGoodsList: the VIP offers (index 0 month, 1 year).
 */
public class VipPriceInfo {

    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /** One offer; display_money is the struck-through former price. */
    public static class GoodsBean {
        private String id;
        private String name;
        private String description;
        private String display_money;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getDisplay_money() {
            return display_money;
        }
    }
}
