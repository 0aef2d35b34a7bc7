package com.ss.android.downloadlib.deeplink;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the ad SDK's JSON helper: puts a value without throwing. */
public class JsonUtils {

    public static void putSafely(JSONObject json, String name, Object value) {
        if (json == null) {
            return;
        }
        try {
            json.put(name, value);
        } catch (JSONException ignored) {
            // a null name or a non-finite number: nothing is put
        }
    }
}
