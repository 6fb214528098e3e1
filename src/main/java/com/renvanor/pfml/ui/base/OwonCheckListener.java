/*
 * Callbacks for the three answers on the gateway-check dialog.
 */
package com.renvanor.pfml.ui.base;

public interface OwonCheckListener {

    void owonOnline();

    void owonOffine();

    void owonNoExit();
}
