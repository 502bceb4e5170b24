/*
 * Holds the home screen payload as three sections (articles, hot authors and recommended poems),
 * each wrapped in its own holder that pairs a list with an isLastPage flag, plus an int
 * showArtical. All classes are plain mutable beans: fields are filled through setters or by a
 * mapper, and getters hand back the same list references, so a caller that edits a returned list
 * changes the stored one. The recommended-poem holder uses PublicPoetryDetailInfo, the same
 * element type HomeRecommendChange and PoetryListInfo use, so poems from any of these sources can
 * be handled alike.
 */
package com.briviza.poetry.homemodule.mode;

import java.util.List;

public class HomeInfo {
    /**
     * Fields keep their capitalised spellings; a reflection-based mapper that matches by field
     * name would stop filling any field that is renamed.
     */
    private ArticalBeanX Artical;
    //首页推荐热门作者
    private HotAuthorBeanX HotAuthor;
    private RecommendPoetryBeanX RecommendPoetry;
    /**
     * Kept as a plain int; nothing in this class turns it into a boolean, so callers compare the
     * number themselves, and it stays 0 when never set.
     */
    private int showArtical;

    public ArticalBeanX getArtical() {
        return Artical;
    }

    public HotAuthorBeanX getHotAuthor() {
        return HotAuthor;
    }

    public RecommendPoetryBeanX getRecommendPoetry() {
        return RecommendPoetry;
    }

    public int getShowArtical() {
        return showArtical;
    }

    public void setArtical(ArticalBeanX Artical) {
        this.Artical = Artical;
    }

    public void setHotAuthor(HotAuthorBeanX HotAuthor) {
        this.HotAuthor = HotAuthor;
    }

    public void setRecommendPoetry(RecommendPoetryBeanX RecommendPoetry) {
        this.RecommendPoetry = RecommendPoetry;
    }

    public void setShowArtical(int showArtical) {
        this.showArtical = showArtical;
    }

    /**
     * Article section: the list and its isLastPage flag travel together. The flag's getter is
     * isIsLastPage, which bean-property tools read as a property named isLastPage.
     */
    public static class ArticalBeanX {
        private boolean isLastPage;
        /**
         * Null until set; no empty list is created by default, so callers must check for null
         * before iterating.
         */
        private List<ArticalBean> Artical;

        public List<ArticalBean> getArtical() {
            return Artical;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setArtical(List<ArticalBean> Artical) {
            this.Artical = Artical;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public static class ArticalBean {
            private String id;
            private String title;
            private String author;
            private String image;
            /**
             * reading is an int and create_time a long; neither is range-checked, and this class
             * does not fix the unit of create_time.
             */
            private int reading;
            private long create_time;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }

            public String getImage() {
                return image;
            }

            public int getReading() {
                return reading;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setReading(int reading) {
                this.reading = reading;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }
        }
    }

    /**
     * Recommended-poem section. Its list is typed as PublicPoetryDetailInfo rather than the nested
     * RecommendPoetryBean below, so entries carry that class's extra fields such as favourite
     * state and parcel support.
     */
    public static class RecommendPoetryBeanX {
        private boolean isLastPage;
        private List<PublicPoetryDetailInfo> RecommendPoetry;

        public List<PublicPoetryDetailInfo> getRecommendPoetry() {
            return RecommendPoetry;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public void setRecommendPoetry(List<PublicPoetryDetailInfo> RecommendPoetry) {
            this.RecommendPoetry = RecommendPoetry;
        }

        /**
         * Plain poem bean with seven string fields; author_id is a string like id, so ids are
         * compared as text rather than as numbers.
         */
        public static class RecommendPoetryBean {
            private String id;
            private String title;
            private String author;
            private String tags;
            private String dynasty;
            private String content;
            private String author_id;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }

            public String getTags() {
                return tags;
            }

            public String getDynasty() {
                return dynasty;
            }

            public String getContent() {
                return content;
            }

            public String getAuthor_id() {
                return author_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public void setDynasty(String dynasty) {
                this.dynasty = dynasty;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setAuthor_id(String author_id) {
                this.author_id = author_id;
            }

        }
    }

    /**
     * Hot-author section, with the same list-plus-flag shape as the other two holders.
     */
    public static class HotAuthorBeanX {
        private boolean isLastPage;
        private List<HotAuthorBean> HotAuthor;

        public List<HotAuthorBean> getHotAuthor() {
            return HotAuthor;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setHotAuthor(List<HotAuthorBean> HotAuthor) {
            this.HotAuthor = HotAuthor;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        /**
         * One author entry: id, dynasty, display name and avatar, all strings, with no defaults
         * beyond null.
         */
        public static class HotAuthorBean {
            private String id;
            private String dynasty;
            private String author;
            private String avatar;

            public String getId() {
                return id;
            }

            public String getDynasty() {
                return dynasty;
            }

            public String getAuthor() {
                return author;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setDynasty(String dynasty) {
                this.dynasty = dynasty;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }


    }

}
