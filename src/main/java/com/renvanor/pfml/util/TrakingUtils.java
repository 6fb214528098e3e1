/*
 * Holds one public, mutable static int named NULL, which starts at 0.
 */
package com.renvanor.pfml.util;

public class TrakingUtils {

    public static int NULL = 0;
}
