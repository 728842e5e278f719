/*
 * Keeps one process-wide instance whose UUID is read from its own preferences file, or made at
 * random and saved there on first run.
 */
package com.evvator.chess.system;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * One random id for this installation, made on first use and kept in the app's preferences.
 */
public class DeviceUuidFactory {
    /**
     * Serves both as the preferences file name and as the key inside it.
     */
    private static final String PREFS = "device_id";
    private static DeviceUuidFactory instance;
    private final UUID uuid;

    private DeviceUuidFactory(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(PREFS, id).apply();
        }
        uuid = UUID.fromString(id);
    }

    /**
     * Synchronized so that two threads calling first cannot each create an instance and make two
     * ids.
     */
    public static synchronized DeviceUuidFactory getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceUuidFactory(context);
        }
        return instance;
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
