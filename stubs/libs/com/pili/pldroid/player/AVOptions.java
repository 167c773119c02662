// Stand-in for PLDroidPlayer's com.pili.pldroid.player.AVOptions: the player options, kept by key.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    public static final String KEY_LOG_LEVEL = "log-level";

    private final Map<String, Integer> integers = new HashMap<>();

    public void setInteger(String key, int value) {
        integers.put(key, value);
    }
}
