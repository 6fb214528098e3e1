/*
 * Null-safe emptiness test: a null collection counts as empty, and so does one with no elements.
 */
package com.renvanor.pfml.ui.activity.wifi;

import java.util.Collection;

public class CollectionUtils {

    /**
     * 判断列表是否为空
     *
     * @param collection collection
     * @return boolean
     */
    public static boolean isNullOrEmpty(Collection<?> collection) {
        return null == collection || collection.isEmpty();
    }
}
