/*
 * Holds one process-wide pushed category id in a static field. IndexActivity.savePush writes it,
 * and each save replaces the last value.
 */
package com.galderel.shoppingguide.cache.push;

/**
 * 推送指定的分类id；"-1" 表示没有
 */
public final class CategoryIdStore {
    private static String cid = "-1";

    private CategoryIdStore() {
    }

    public static void saveCid(String value) {
        cid = value;
    }

    public static String getCid() {
        return cid;
    }
}
