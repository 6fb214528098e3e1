// Host part: the platform interface Fresco 1.9.0 uses, which Android 15 (the host's SDK here) no longer holds.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
