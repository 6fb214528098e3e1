/*
 * Format checks for mobile numbers and email addresses, using regex matches against the whole
 * string after rejecting null or empty input.
 */
package com.renvanor.pfml.util;

import android.text.TextUtils;

/**
 * 手机号和邮箱格式检查
 */
public class StringUtils {

    /**
     * 11 位, 以 13-19 开头的手机号
     */
    public static boolean isMobileNO(String mobile) {
        // matches() must cover the whole string, so 12 digits or surrounding spaces fail.
        return !TextUtils.isEmpty(mobile) && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * name@domain.tld 形式的邮箱
     */
    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}");
    }
}
