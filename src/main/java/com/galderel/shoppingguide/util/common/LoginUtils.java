/*
 * Keeps the login token in the private user_info preferences; the user counts as logged in when a
 * non-empty token is stored.
 */
package com.galderel.shoppingguide.util.common;

import android.content.Context;
import android.text.TextUtils;

/**
 * 登录状态：保存登录后的 token
 */
public final class LoginUtils {
    private static final String PREFS = "user_info";
    private static final String KEY_TOKEN = "token";

    private LoginUtils() {
    }

    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getToken(Context context) {
        // Returns the empty string when no token was saved, which isLoggedIn reads as logged out.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
    }

    public static void saveToken(Context context, String token) {
        // apply writes to disk in the background, but getToken sees the new value at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply();
    }
}
