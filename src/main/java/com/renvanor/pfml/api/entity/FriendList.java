/*
 * Gson target for the friend list reply: statusCode, msg, then data.friends, where each entry
 * holds a user id, username, mobile number and thumbnail.
 */
package com.renvanor.pfml.api.entity;

import java.util.List;

/**
 * 好友列表
 */
public class FriendList {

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
        private List<FriendsBean> friends;

        public List<FriendsBean> getFriends() {
            return friends;
        }

        public static class FriendsBean {
            /**
             * user_id is a String, and these names must match the JSON keys exactly, underscore
             * included, because Gson maps by field name.
             */
            private String user_id;
            private String username;
            private String mobile;
            private String thumbnail;

            public String getUser_id() {
                return user_id;
            }

            public String getUsername() {
                return username;
            }

            public String getMobile() {
                return mobile;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}
