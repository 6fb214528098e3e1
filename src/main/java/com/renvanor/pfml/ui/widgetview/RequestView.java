/*
 * Generic callback: a completion signal, plus one carrying a typed result list.
 */
package com.renvanor.pfml.ui.widgetview;

import java.util.List;

public interface RequestView<T> {
    void onRequestFinished();

    void onRequestSuccess(List<T> secondBundles);
}
