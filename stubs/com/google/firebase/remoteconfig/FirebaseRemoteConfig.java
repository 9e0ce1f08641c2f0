package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for Firebase Remote Config. Values are the defaults the app sets, overridden by the
 * local settings file (a .properties file named by the system property remoteconfig.file; with no
 * file named, the defaults alone). fetch reads the file, activate makes what it read active.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, Object> defaults = new HashMap<>();
    private final Properties fetched = new Properties();
    private final Properties active = new Properties();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.putAll(values);
        return Task.forResult(null);
    }

    /** Every fetch reads the file again; the interval is not kept. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        fetched.clear();
        String path = System.getProperty("remoteconfig.file");
        if (path == null) return Task.forResult(null);
        try (InputStream in = new FileInputStream(path)) {
            fetched.load(in);
        } catch (IOException e) {
            return Task.forException(e);
        }
        return Task.forResult(null);
    }

    public Task<Boolean> activate() {
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Task.forResult(changed);
    }

    public long getLong(String key) {
        String value = active.getProperty(key);
        if (value != null) return Long.parseLong(value.trim());
        Object fallback = defaults.get(key);
        return fallback instanceof Number ? ((Number) fallback).longValue() : 0L;
    }
}
