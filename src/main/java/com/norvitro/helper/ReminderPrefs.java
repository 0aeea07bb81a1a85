package com.norvitro.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the weekly notification is on; on by default.
 */
public class ReminderPrefs {

    private final SharedPreferences preferences;

    public ReminderPrefs(Context context) {
        preferences = context.getSharedPreferences("reminder", Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        return preferences.getBoolean("enabled", true);
    }

    public void setEnabled(boolean enabled) {
        preferences.edit().putBoolean("enabled", enabled).apply();
    }
}
