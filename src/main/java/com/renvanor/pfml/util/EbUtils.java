/*
 * Declares an empty utility class with no members.
 */
package com.renvanor.pfml.util;

public class EbUtils {
}
