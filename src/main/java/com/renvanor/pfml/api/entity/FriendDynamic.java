/*
 * Holds a name and a phone privately, with no accessors or constructor.
 */
package com.renvanor.pfml.api.entity;

public class FriendDynamic {

    private String name;
    private String phone;

}
