/*
 * Maps the app's channel string resource to a fixed integer through a static lookup table; the
 * singleton INSTANCE holds no state of its own.
 */
package com.talrerix.dusgzo.youu.entity;

import com.talrerix.dusgzo.youu.App;
import com.talrerix.dusgzo.youu.R;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    private ChannelIdConfig() {
    }

    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(TuplesKt.to("huawei", 8), TuplesKt.to("vivo", 9), TuplesKt.to("xiaomi", 11), TuplesKt.to("oppo", 12), TuplesKt.to("tecent", 13), TuplesKt.to("wandoujia", 14), TuplesKt.to("three", 15), TuplesKt.to("baidu", 16), TuplesKt.to("meizu", 17));

    /**
     * Reads R.string.channel from the App instance on each call and returns null when that string
     * is not one of the nine keys.
     */
    public static final Integer getValue() {
        return values.get(App.getInstance().getString(R.string.channel));
    }
}
