/*
 * Hands out the default EventBus, so all posting and subscribing share the same bus.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.eventbus;

import org.greenrobot.eventbus.EventBus;

public class BusFactory {

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
