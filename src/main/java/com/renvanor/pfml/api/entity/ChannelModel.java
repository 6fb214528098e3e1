/*
 * With no setters or constructor, the fields stay null and false unless reflection fills them.
 */
package com.renvanor.pfml.api.entity;

public class ChannelModel {

    private String channelName;
    private boolean selected;

    public String getChannelName() {
        return channelName;
    }

    public boolean isSelected() {
        return selected;
    }
}
