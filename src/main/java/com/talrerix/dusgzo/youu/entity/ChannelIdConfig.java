package com.talrerix.dusgzo.youu.entity;

import com.talrerix.dusgzo.youu.App;
import com.talrerix.dusgzo.youu.R;

import i.m;
import i.r.z;

import java.util.HashMap;

public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    private ChannelIdConfig() {
    }

    /**
     * Maps each channel name string to its numeric id, for example "vivo" gives 9.
     */
    private static final HashMap<String, Integer> values = z.e(m.a("huawei", 8), m.a("vivo", 9), m.a("xiaomi", 11), m.a("oppo", 12), m.a("tecent", 13), m.a("wandoujia", 14), m.a("three", 15), m.a("baidu", 16), m.a("meizu", 17));

    /**
     * Looks up the channel string resource; returns null when that string is not one of the keys
     * above, so callers must handle null.
     */
    public static final Integer getValue() {
        return values.get(App.b().getString(R.string.channel));
    }
}
