/*
 * Wraps one private SharedPreferences file with typed put and get helpers for string, long and
 * boolean values, plus a Partner stored as a Gson JSON string under a fixed key. Writes use
 * apply(), which returns before the disk write finishes, except clearSharedPreferences, which uses
 * commit() and blocks. Missing keys read back as "", -1 or false.
 */
package com.valrinix.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valrinix.data.model.LastRadioUpdateResponse;
import com.valrinix.injection.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PreferencesHelper {

    public static final String PREF_FILE_NAME = "android_home_agent_pref_file";
    private final String currentUserKey = "userSession_admin";
    private final String selectedStateKey = "selectedStateKey";
    private final SharedPreferences mPref;
    Gson gson = new GsonBuilder().create();

    @Inject
    public PreferencesHelper(@ApplicationContext Context context) {
        mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    public void clear() {
        mPref.edit().clear().apply();
    }

    public void addWithKey(String key, String value) {
        mPref.edit().putString(key, value).apply();
    }

    public void addPartner(LastRadioUpdateResponse.Partner mPartner) {
        String user = gson.toJson(mPartner);
        mPref.edit().putString(currentUserKey, user).apply();
    }

    public LastRadioUpdateResponse.Partner getPartner() {
        // With nothing stored, data is null and Gson's fromJson returns null for null input, so
        // callers get null rather than an exception.
        String data = mPref.getString(currentUserKey, null);
        return gson.fromJson(data, LastRadioUpdateResponse.Partner.class);
    }

    public void addWithKey(String key, long value) {
        mPref.edit().putLong(key, value).apply();
    }

    public void addWithKey(String key, boolean value) {
        mPref.edit().putBoolean(key, value).apply();
    }

    public String getWithKey(String key) {
        // An empty string means either never set or removed by removeKey; callers can't tell the
        // two apart.
        return mPref.getString(key, "");
    }

    public long getLongWithKey(String key) {
        return mPref.getLong(key, -1);
    }

    public boolean getBooleanWithKey(String key) {
        return mPref.getBoolean(key, false);
    }

    public void removeKey(String key) {
        // Writes "" rather than deleting the key, so getWithKey then returns the same value as for
        // a key that was never set.
        mPref.edit().putString(key, "").apply();
    }

    public void removeIntKey(String key) {
        // Stored as a long, the type addWithKey(String, long) and getLongWithKey use.
        mPref.edit().putLong(key, -1).apply();
    }

    public void clearSharedPreferences() {
        mPref.edit().clear().commit();
    }

    public void removeUserSession() {
        // Putting a null string makes SharedPreferences remove the key, so getPartner returns null
        // afterwards.
        mPref.edit().putString(currentUserKey, null).apply();
    }
}
