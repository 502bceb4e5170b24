/*
 * Wraps the poem responses of several endpoints in one class: a main poem list, one poem detail, a
 * favourite list and a search list, all typed as PublicPoetryDetailInfo. A given response fills
 * only the fields it carries and leaves the others null.
 */
package com.briviza.poetry.homemodule.mode;

import java.util.List;

public class PoetryListInfo {
    private List<PublicPoetryDetailInfo> Poetrys;
    private PublicPoetryDetailInfo PoetryDetail;
    private List<PublicPoetryDetailInfo> FavoriteRecord;
    /**
     * Lower-case unlike its siblings; a name-matching mapper fills it only under that exact
     * spelling.
     */
    private List<PublicPoetryDetailInfo> searchList;


    public List<PublicPoetryDetailInfo> getFavoriteRecord() {
        return FavoriteRecord;
    }

    public PublicPoetryDetailInfo getPoetryDetail() {
        return PoetryDetail;
    }

    public List<PublicPoetryDetailInfo> getPoetrys() {
        return Poetrys;
    }

    public void setFavoriteRecord(List<PublicPoetryDetailInfo> favoriteRecord) {
        FavoriteRecord = favoriteRecord;
    }

    public void setPoetryDetail(PublicPoetryDetailInfo poetryDetail) {
        PoetryDetail = poetryDetail;
    }

    public void setPoetrys(List<PublicPoetryDetailInfo> poetrys) {
        Poetrys = poetrys;
    }

    public List<PublicPoetryDetailInfo> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<PublicPoetryDetailInfo> searchList) {
        this.searchList = searchList;
    }



}
