/*
 * Null-safe emptiness test: null and a zero-length string both count as empty, while whitespace
 * does not.
 */
package com.galderel.shoppingguide.page.index.category.util;

/**
 * 字符串判空
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
