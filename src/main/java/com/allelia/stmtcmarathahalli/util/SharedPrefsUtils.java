/*
 * Stores and reads app settings in the default SharedPreferences of the given Context, using typed
 * per-key getters and setters that pass fixed key strings to generic string, float, long, int and
 * boolean helpers. Every helper fetches the default preferences again on each call, so this class
 * holds no state of its own; the preference store is the state shared by all callers. Setters
 * write with commit and return its result. Reads fall back to a default when a key is absent. Date
 * keys are read through a helper whose fallback differs from the plain string getter's.
 */
package com.allelia.stmtcmarathahalli.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class SharedPrefsUtils {

    /**
     * Private so the class is only used through its static methods.
     */
    private SharedPrefsUtils() {
    }

    public static void setModified_date(Context context, String modified_date) {
        setStringPreference(context, "modified_date", modified_date);
    }

    public static String getModified_date(Context context) {
        // Reads through the date helper, so an unset key yields "31516200" rather than "".
        return getStringdatePreference(context, "modified_date");
    }


    public static void setUser_table(Context context, String user_table) {
        setStringPreference(context, "user_table", user_table);
    }

    public static String getUser_table(Context context) {
        // Uses the plain string helper, so an unset user table comes back as "".
        return getStringPreference(context, "user_table");
    }

    public static void setUser_id(Context context, long user_id) {
        setLongPreference(context, "user_id", user_id);
    }

    public static long getUser_id(Context context) {
        // Yields 0 until setUser_id has stored a value.
        return getLongPreference(context, "user_id", 0);
    }

    public static void setVersion(Context context, int version) {
        setIntegerPreference(context, "version", version);
    }

    public static long getVersion(Context context) {
        // Reads the int written by setVersion and widens it to long; yields 0 when unset.
        return getIntegerPreference(context, "version", 0);
    }


    public static void setLogin(Context context, boolean is_login) {
        setBooleanPreference(context, "is_login", is_login);
    }

    public static void set_lectionary_date(Context context, String lectionary_date) {
        setStringPreference(context, "lectionary_date", lectionary_date);
    }

    public static String get_lectionary_date(Context context) {
        return getStringdatePreference(context, "lectionary_date");
    }


    public static void set_AchansMessage_date(Context context, String achans_message_date) {
        setStringPreference(context, "achans_message_date", achans_message_date);
    }

    public static String get_AchansMessage_date(Context context) {
        return getStringdatePreference(context, "achans_message_date");
    }

    public static void set_Committee_date(Context context, String committee_date) {
        setStringPreference(context, "committee_date", committee_date);
    }

    public static String get_Committee_date(Context context) {
        return getStringdatePreference(context, "committee_date");
    }


    public static void set_prayer_meeting_date(Context context, String prayer_meeting_date) {
        setStringPreference(context, "prayer_meeting_date", prayer_meeting_date);
    }

    public static String get_prayer_meeting_date(Context context) {
        return getStringdatePreference(context, "prayer_meeting_date");
    }

    public static void set_church_history_date(Context context, String church_history_date) {
        setStringPreference(context, "church_history_date", church_history_date);
    }

    public static String get_church_history_date(Context context) {
        return getStringdatePreference(context, "church_history_date");
    }


    public static void set_news_event_date(Context context, String news_event_date) {
        setStringPreference(context, "news_event_date", news_event_date);
    }

    public static String get_news_event_date(Context context) {
        return getStringdatePreference(context, "news_event_date");
    }


    public static boolean isLogin(Context context) {
        // Yields false until setLogin(true) has been committed.
        return getBooleanPreference(context, "is_login", false);
    }


    public static void setRegister(Context context, boolean is_register) {
        setBooleanPreference(context, "is_register", is_register);
    }


    public static void setflagDate(Context context, boolean flag) {
        // Writes under "set_modified_date", which is a different key from "modified_date", so this
        // flag and the stored date change independently.
        setBooleanPreference(context, "set_modified_date", flag);
    }

    public static boolean getFlagDate(Context context) {
        return getBooleanPreference(context, "set_modified_date", false);
    }

    public static boolean isRegister(Context context) {
        return getBooleanPreference(context, "is_register", false);
    }


    public static void set_latitude(Context context, String latitude) {
        setStringPreference(context, "latitude", latitude);
    }

    public static void set_longitude(Context context, String longitude) {
        setStringPreference(context, "longitude", longitude);
    }


    public static String getStringPreference(Context context, String key) {
        // Starts as "" so that a null preferences object also yields an empty string.
        String value = "";
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        if (preference != null) {
            value = preference.getString(key, "");
        }
        return value;
    }
    public static String getStringLatitudePreference(Context context) {
        // The same fixed string is both the initial value and the getString fallback, so the
        // result is identical whether the "latitude" key is missing or the preferences object is
        // null; set_latitude writes this key.
        String value = "12.9713915";
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        if (preference != null) {
            value = preference.getString("latitude", "12.9713915");
        }
        return value;
    }
    public static String getStringLongitudePreference(Context context) {
        // Mirrors the latitude getter for the "longitude" key written by set_longitude, with its
        // own fixed fallback.
        String value = "77.750102";
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        if (preference != null) {
            value = preference.getString("longitude", "77.750102");
        }
        return value;
    }

    /**
     * For a missing key this returns the fixed string "31516200", but if the preferences object is
     * null the result stays "", so the fallback depends on which case occurs.
     */
    public static String getStringdatePreference(Context context, String key) {
        String value = "";
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        if (preference != null) {
            value = preference.getString(key, "31516200");
        }
        return value;
    }

    public static boolean setStringPreference(Context context, String key,
                                              String value) {
        SharedPreferences preference = PreferenceManager
                .getDefaultSharedPreferences(context);
        // A null or empty key is rejected (TextUtils.isEmpty treats null as empty), and the method
        // returns false without writing anything.
        if (preference != null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = preference.edit();
            // Under the SharedPreferences contract, a null value removes the key, so later reads
            // return their getter's default.
            editor.putString(key, value);
            // commit writes synchronously and returns true only if the new value reached storage,
            // which is why every setter returns a boolean.
            return editor.commit();
        }
        return false;
    }


    public static float getFloatPreference(Context context, String key,
                                           float f) {
        SharedPreferences preference = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (preference != null) {
            // Returns the caller's fallback f when the key has no stored value.
            return preference.getFloat(key, f);
        } else {
            return f;
        }
    }


    public static boolean setFloatPreference(Context context, String key,
                                             float f) {
        SharedPreferences preference = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (preference != null) {
            SharedPreferences.Editor editor = preference.edit();
            editor.putFloat(key, f);
            return editor.commit();
        }
        return false;
    }

    /**
     * Backs getUser_id, which passes 0 as the fallback l.
     */
    public static long getLongPreference(Context context, String key, long l) {
        SharedPreferences preference = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (preference != null) {
            return preference.getLong(key, l);
        } else {
            return l;
        }
    }

    public static boolean setLongPreference(Context context, String key, long l) {
        SharedPreferences preference = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (preference != null) {
            SharedPreferences.Editor editor = preference.edit();
            editor.putLong(key, l);
            return editor.commit();
        }
        return false;
    }

    /**
     * Backs getVersion; the stored value must have been written as an int, or getInt fails on the
     * type mismatch.
     */
    public static int getIntegerPreference(Context context, String key, int i) {
        SharedPreferences preference = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (preference != null) {
            return preference.getInt(key, i);
        } else {
            return i;
        }
    }

    public static boolean setIntegerPreference(Context context, String key,
                                               int i) {
        SharedPreferences preference = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (preference != null) {
            SharedPreferences.Editor editor = preference.edit();
            editor.putInt(key, i);
            return editor.commit();
        }
        return false;
    }

    /**
     * Backs isLogin, isRegister and getFlagDate, all with a fallback of false.
     */
    public static boolean getBooleanPreference(Context context, String key,
                                               boolean b) {
        SharedPreferences preference = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (preference != null) {
            return preference.getBoolean(key, b);
        } else {
            return b;
        }
    }

    public static boolean setBooleanPreference(Context context, String key,
                                               boolean b) {
        SharedPreferences preference = PreferenceManager
                .getDefaultSharedPreferences(context);
        if (preference != null) {
            SharedPreferences.Editor editor = preference.edit();
            editor.putBoolean(key, b);
            return editor.commit();
        }
        return false;
    }


    public static boolean removePreference(Context context) {
        // Clears every key in the default preferences in one commit, including login, user and
        // date entries, so all getters return their fallbacks afterward.
        SharedPreferences preference = PreferenceManager
                .getDefaultSharedPreferences(context);
        preference.edit().clear().commit();
        // Returns true whatever the result of commit.
        return true;
    }
}
