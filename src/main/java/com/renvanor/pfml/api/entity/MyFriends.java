/*
 * Holds a name and a phone privately, with no accessors or constructor.
 */
package com.renvanor.pfml.api.entity;

/**
 * 我的好友列表
 */
public class MyFriends {

    private String name;
    private String phone;


}
