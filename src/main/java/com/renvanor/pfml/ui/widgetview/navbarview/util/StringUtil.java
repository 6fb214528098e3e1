/*
 * Checks for null and blank values, and isEmpty counts whitespace-only text such as "  " as empty.
 */
package com.renvanor.pfml.ui.widgetview.navbarview.util;

public class StringUtil {
    private StringUtil() { }

    public static boolean isEmpty(CharSequence s) {
        return isObjectNull(s) || s.toString().trim().length() == 0;
    }

    public static boolean isObjectNull(Object o) {
        return o == null ? true : false;
    }
}
