/*
 * Two callbacks without arguments, both allowed to throw checked exceptions.
 */
package com.renvanor.pfml.ui.threadmanager;

public interface Listener {
    void doAction() throws Exception;
    void exceptionCallBack() throws Exception;
}
