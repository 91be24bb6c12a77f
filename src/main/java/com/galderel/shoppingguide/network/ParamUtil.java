/*
 * Prepares query maps for ApiService. Callers URL-encode their own values with encode, and
 * buildParams turns each value into text and appends app_id and timestamp, which every request
 * here carries.
 */
package com.galderel.shoppingguide.network;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数：编码参数值，并加上公共参数
 */
public final class ParamUtil {
    private ParamUtil() {
    }

    /**
     * Encodes with UTF-8, which every Java platform must support, so the IllegalStateException
     * branch is not reached in practice. A null value throws from URLEncoder.
     */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, String> buildParams(Map<String, Object> params, Context context) {
        Map<String, String> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // Values are converted with String.valueOf and not encoded here, so a null becomes
            // "null" and any encoding must already be done by the caller.
            result.put(param.getKey(), String.valueOf(param.getValue()));
        }
        // These two are added last, so a caller's own app_id or timestamp value is overwritten.
        // The timestamp is in seconds: 1700000000123 ms becomes "1700000000".
        result.put("app_id", encode(context.getPackageName()));
        result.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return result;
    }

    /**
     * 只带路由 r 的请求参数
     */
    public static Map<String, String> buildParams(String route, Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", encode(route));
        return buildParams(params, context);
    }
}
