/*
 * Exposes named session values, including tokens, language, device id, client credentials, update
 * date, radio count, play position and a Partner. Each value is kept under a fixed preference key
 * through PreferencesHelper. The has* checks test for non-empty text, and long values read -1 when
 * unset.
 */
package com.valrinix.data.local;

import com.valrinix.data.DataManager;
import com.valrinix.data.model.LastRadioUpdateResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserSession {

    public DataManager mDataManager;
    public PreferencesHelper mPreferencesHelper;

    @Inject
    public UserSession(DataManager mDataManager, PreferencesHelper mPreferencesHelper) {
        this.mDataManager = mDataManager;
        this.mPreferencesHelper = mPreferencesHelper;
    }

    /**
     * Leaves both helpers null, so calling any accessor on an instance built this way throws
     * NullPointerException; only the injected constructor wires them.
     */
    public UserSession() {

    }


    public void setFireBaseToken(String token) {
        mPreferencesHelper.addWithKey("firebaseToken", token);
    }

    public String getFirebaseToken() {
        return mPreferencesHelper.getWithKey("firebaseToken");
    }

    public void removeFirebaseToken() {
        mPreferencesHelper.removeKey("firebaseToken");
    }

    // A removed value is stored as an empty string
    public boolean hasFirebaseToken() {
        String token = getFirebaseToken();
        return token != null && !token.isEmpty();
    }


    public String getLanguage() {
        return mPreferencesHelper.getWithKey("language");
    }

    public void setLanguage(String language) {
        mPreferencesHelper.addWithKey("language", language);
    }


    public void setDeviceId(String device_id) {
        mPreferencesHelper.addWithKey("deviceId", device_id);
    }

    public String getDeviceId() {
        return mPreferencesHelper.getWithKey("deviceId");
    }

    public void removeDeviceId() {
        mPreferencesHelper.removeKey("deviceId");
    }

    // A removed value is stored as an empty string
    public boolean hasDeviceId() {
        String deviceId = getDeviceId();
        return deviceId != null && !deviceId.isEmpty();
    }


    public void saveAccessToken(String access_token) {
        mPreferencesHelper.addWithKey("access_token", access_token);
    }

    public void saveRefreshToken(String refresh_token) {
        mPreferencesHelper.addWithKey("refresh_token", refresh_token);
    }

    public void removeUserSession() {
        // The partner key is deleted outright, while the two token keys below are overwritten with
        // empty strings and stay present.
        mPreferencesHelper.removeUserSession();
        mPreferencesHelper.removeKey("access_token");
        mPreferencesHelper.removeKey("refresh_token");
    }


    public void setkey(String key) {
        mPreferencesHelper.addWithKey("key", key);
    }


    public void setClientSecret(String clientSecret) {
        // The key is spelled "clinetSecret" exactly; any code reading this value must use the same
        // string.
        mPreferencesHelper.addWithKey("clinetSecret", clientSecret);
    }


    public void setClientID(String clientID) {
        mPreferencesHelper.addWithKey("clientID", clientID);
    }


    public void setLastUpdateDate(long date) {
        mPreferencesHelper.addWithKey("date", date);
    }

    public long getLastDate() {
        // Returns -1 until setLastUpdateDate has stored a value.
        return mPreferencesHelper.getLongWithKey("date");
    }

    public void setRadioCount(long radioCount) {
        mPreferencesHelper.addWithKey("radioCount", radioCount);
    }

    public long getRadioCount() {
        return mPreferencesHelper.getLongWithKey("radioCount");
    }

    public void setRadioPlayPosition(int position) {
        // The int widens to long and goes to the long overload, so getRadioPlayPosition reads it
        // back as a long; both use the key "radioPlayPostion", spelled the same.
        mPreferencesHelper.addWithKey("radioPlayPostion", position);
    }

    public long getRadioPlayPosition() {
        return mPreferencesHelper.getLongWithKey("radioPlayPostion");
    }

    public LastRadioUpdateResponse.Partner getPartner() {
        return mPreferencesHelper.getPartner();
    }

    public void addPartner(LastRadioUpdateResponse.Partner partner) {
        mPreferencesHelper.addPartner(partner);
    }

    public boolean getIsCurrent() {
        // True only if a Partner is stored and its disable_ads equals 1: disable_ads 0 or 2 gives
        // false, and no stored Partner gives false. getPartner is called twice, parsing the stored
        // JSON each time.
        boolean isCurrent = false;
        if (getPartner() == null){
            return false;
        }else {
            if (getPartner().getDisable_ads() == 1){
                isCurrent = true;
            }
        }
        return isCurrent;
    }

    public void setIsNeedToChangeLan(boolean isNeedToChangeLan) {
        mPreferencesHelper.addWithKey("IsNeedToChangeLan", isNeedToChangeLan);
    }

    public boolean getIsNeedToChangeLan() {
        // Returns false until setIsNeedToChangeLan stores true.
        return mPreferencesHelper.getBooleanWithKey("IsNeedToChangeLan");
    }
}
