/*
 * Carries one refreshed batch of home recommendations: poems, hot authors and articles in three
 * lists that share a single isLastPage flag, reusing HomeInfo's nested entry types so items can be
 * shown with the same code as the full home payload.
 */
package com.briviza.poetry.homemodule.mode;

import java.util.List;

/**
 * 首页顶部推荐内容实体类
 */
public class HomeRecommendChange {

    private boolean isLastPage;
    private List<PublicPoetryDetailInfo> RecommendPoetry;
    private List<HomeInfo.HotAuthorBeanX.HotAuthorBean> HotAuthor;
    private List<HomeInfo.ArticalBeanX.ArticalBean> Artical;

    public List<HomeInfo.ArticalBeanX.ArticalBean> getArtical() {
        return Artical;
    }

    /**
     * Getter and setter are named HotAuthorBean while the field is HotAuthor, so bean-property
     * tools see a property called hotAuthorBean.
     */
    public List<HomeInfo.HotAuthorBeanX.HotAuthorBean> getHotAuthorBean() {
        return HotAuthor;
    }

    public List<PublicPoetryDetailInfo> getRecommendPoetry() {
        return RecommendPoetry;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public void setArtical(List<HomeInfo.ArticalBeanX.ArticalBean> artical) {
        Artical = artical;
    }

    public void setHotAuthorBean(List<HomeInfo.HotAuthorBeanX.HotAuthorBean> hotAuthorBean) {
        HotAuthor = hotAuthorBean;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public void setRecommendPoetry(List<PublicPoetryDetailInfo> recommendPoetry) {
        RecommendPoetry = recommendPoetry;
    }


}
