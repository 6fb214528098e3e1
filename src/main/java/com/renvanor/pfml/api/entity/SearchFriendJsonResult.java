/*
 * Gson target for the search reply: statusCode, msg, then data.onfriends, each entry carrying a
 * username and thumbnail.
 */
package com.renvanor.pfml.api.entity;

import java.util.List;

/**
 * 搜索非好友用户的结果
 */
public class SearchFriendJsonResult {

    private int statusCode;
    private String msg;
    private DataBean data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The field name must stay onfriends to match the JSON key; an absent key leaves the list
         * null rather than empty.
         */
        private List<OnfriendsBean> onfriends;

        public List<OnfriendsBean> getOnfriends() {
            return onfriends;
        }

        public static class OnfriendsBean {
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
