/*
 * Holds the two base URLs and the relative endpoint paths that screens join onto them. Each base
 * URL ends in a slash and no path starts with one, so plain concatenation gives the full address.
 * For example, COMMONURL + I_FRIENDS_LIST gives the friends-list address, and COMMONURLNEW +
 * ADD_FAMILY gives the family-add address that AddFamilyActivity posts to.
 */
package com.renvanor.pfml.api;

public class Constant {
    public static final String COMMONURL = "http://customer.api.example/";
    public static final String COMMONURLNEW = "http://data.api.example/";
    public static final String I_LOGIN = "site/i-login";
    public static final String SEND_CODE = "site/i-send-code";
    public static final String I_REGISTER = "site/i-register";
    public static final String I_MODIFY_PSD = "site/i-modify-password";
    public static final String I_FRIENDS_LIST = "friends/i-friends/i-friends-list";
    public static final String GET_FAMILY = "app/family/get";
    public static final String GET_APP_VERSION = "app/set/version";
    public static final String FEED_BACK = "app/feedback/add";
    public static final String GET_PROFILE = "app/profile/get";
    public static final String EDIT_PROFILE = "app/profile/edit";
    public static final String CHANGE_AVATAR = "app/profile/avatar";
    public static final String DEL_FAMILY = "app/family/del";
    public static final String ADD_FAMILY = "app/family/add";
    public static final String EDIT_FAMILY = "app/family/edit";
    public static final String INVITAION_HANDLE = "friends/friends-add/invitation-handle";
    public static final String INVITAION_LIST = "friends/friends-add/invitation-list";
    public static final String CHECK_SEND_CODE = "site/check-code";

}
