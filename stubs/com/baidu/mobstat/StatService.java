/*
 * Stand-in for the Baidu statistics SDK: keeps the page starts and ends it is told of in memory
 * instead of sending them.
 */
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class StatService {
    public static final List<String> events = new ArrayList<>();

    private StatService() {
    }

    public static void onPageStart(Context context, String pageName) {
        events.add("start:" + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        events.add("end:" + pageName);
    }
}
