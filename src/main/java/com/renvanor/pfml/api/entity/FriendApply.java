/*
 * Gson target for pending friend requests: statusCode, then data.addfriend, a list whose entries
 * carry the requester's username and thumbnail.
 */
package com.renvanor.pfml.api.entity;

import java.util.List;

/**
 * 好友申请列表
 */
public class FriendApply {

    private int statusCode;
    private DataBean data;

    public int getStatusCode() {
        return statusCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Left null, not empty, when the reply omits addfriend, so check it before iterating.
         */
        private List<AddfriendBean> addfriend;

        public List<AddfriendBean> getAddfriend() {
            return addfriend;
        }

        public static class AddfriendBean {
            private String username;
            private String thumbnail;

            public String getUsername() {
                return username;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}
