/*
 * Stand-in for the xckj statistics SDK: keeps the page starts, ends and events it is told of in
 * memory instead of sending them.
 */
package com.xckj.stat.sdk.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class StatEvents {
    public static final List<String> events = new ArrayList<>();

    private StatEvents() {
    }

    public static void onPageStart(String pageName) {
        events.add("start:" + pageName);
    }

    public static void onPageEnd() {
        events.add("end");
    }

    public static void onEvent(Context context, String eventId, String label) {
        events.add("event:" + eventId + ":" + label);
    }
}
