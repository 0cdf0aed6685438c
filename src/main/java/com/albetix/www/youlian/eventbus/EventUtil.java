/*
 * Wraps the default EventBus. register and unregister check isRegistered first so repeated calls
 * do no harm, and post wraps a tag and optional data in a MessageEvent.
 */
package com.albetix.www.youlian.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventUtil {

    public static void register(Object subscriber) {
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(String message) {
        EventBus.getDefault().post(new MessageEvent(message));
    }

    public static void post(String message, Object data) {
        EventBus.getDefault().post(new MessageEvent(message, data));
    }
}
