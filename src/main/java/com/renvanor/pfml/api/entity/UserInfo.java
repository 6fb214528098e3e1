/*
 * Gson target for a reply carrying statusCode, msg and a data block with the account id, username,
 * token, thumbnail, owon_username and owon_password.
 */
package com.renvanor.pfml.api.entity;

public class UserInfo {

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
        private int id;
        private String username;
        /**
         * The underscored names must match the JSON keys exactly, since Gson maps by field name;
         * renaming one silently leaves its value null.
         */
        private String owon_username;
        private String owon_password;
        private String token;
        private String thumbnail;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getOwon_username() {
            return owon_username;
        }

        public String getOwon_password() {
            return owon_password;
        }

        public String getToken() {
            return token;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
