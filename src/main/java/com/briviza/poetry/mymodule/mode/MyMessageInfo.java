package com.briviza.poetry.mymodule.mode;

import java.util.List;

/**
 * Reply of MyMsgList: one page of the user's messages.
 */
public class MyMessageInfo {

    private List<MsgListBean> msgList;

    public List<MsgListBean> getMsgList() {
        return msgList;
    }

    /**
     * One message; type 0 cannot be deleted; original_id &gt; 0 links to an original poem;
     * create_time in epoch seconds; postion is the list row, set on the client.
     */
    public static class MsgListBean {
        private String id;
        private int type;
        private int original_id;
        private String content;
        private long create_time;
        private int postion;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getOriginal_id() {
            return original_id;
        }

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getPostion() {
            return postion;
        }

        public void setPostion(int postion) {
            this.postion = postion;
        }
    }
}
