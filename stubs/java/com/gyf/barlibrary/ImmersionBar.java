// Stand-in for ImmersionBar: the app only declares a field of this type and destroys it when set.
package com.gyf.barlibrary;

public class ImmersionBar {

    /** This stand-in changes no window flags, so there is nothing to restore. */
    public void destroy() {
    }
}
