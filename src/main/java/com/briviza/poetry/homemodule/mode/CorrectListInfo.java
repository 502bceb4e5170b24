package com.briviza.poetry.homemodule.mode;

import java.util.List;

/**
 * Reply of getModifyList: the corrections users sent for a poem.
 */
public class CorrectListInfo {

    private List<ModifyListBean> modifyList;

    public List<ModifyListBean> getModifyList() {
        return modifyList;
    }

    /** One correction; status 0, 1 or 2 is its review state as CorrectAdapter shows it. */
    public static class ModifyListBean {
        private String avatar;
        private String nick_name;
        private String content;
        private int status;

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getContent() {
            return content;
        }

        public int getStatus() {
            return status;
        }
    }
}
