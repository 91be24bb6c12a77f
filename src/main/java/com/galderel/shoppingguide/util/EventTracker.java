/*
 * Forwards events to StatEvents, passing the given name as both of its string arguments.
 */
package com.galderel.shoppingguide.util;

import android.content.Context;

import com.xckj.stat.sdk.core.StatEvents;

/**
 * 事件统计
 */
public final class EventTracker {
    private EventTracker() {
    }

    public static void onEvent(Context context, String name) {
        StatEvents.onEvent(context, name, name);
    }
}
