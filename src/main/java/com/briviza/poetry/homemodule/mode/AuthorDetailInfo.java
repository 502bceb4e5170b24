/*
 * Holds one author's detail record wrapped under a single AuthorDetail field. The nested bean is a
 * plain set of fields with getters and setters and contains no logic.
 */
package com.briviza.poetry.homemodule.mode;

public class AuthorDetailInfo {

    /**
     * Stays null until setAuthorDetail is called, and getAuthorDetail returns that null as is.
     */
    private AuthorDetailBean AuthorDetail;

    public AuthorDetailBean getAuthorDetail() {
        return AuthorDetail;
    }

    public void setAuthorDetail(AuthorDetailBean AuthorDetail) {
        this.AuthorDetail = AuthorDetail;
    }

    /**
     * Every String field starts as null and num starts as 0 until a setter runs. The setters store
     * values without any checks.
     */
    public static class AuthorDetailBean {

        private String author;
        private String dynasty;
        private String title;
        /**
         * The only numeric field. Its default of 0 cannot be told apart from an explicit zero.
         */
        private int num;
        private String styled;
        private String avatar;
        private String introduce;

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getDynasty() {
            return dynasty;
        }

        public void setDynasty(String dynasty) {
            this.dynasty = dynasty;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getStyled() {
            return styled;
        }

        public void setStyled(String styled) {
            this.styled = styled;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }
    }

}
