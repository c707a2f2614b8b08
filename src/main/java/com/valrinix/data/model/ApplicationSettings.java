/*
 * Holds force-update and latest-version settings for iOS and Android, read from JSON by Gson.
 * @SerializedName maps each snake_case key to its camelCase field, and @Expose keeps the fields
 * when Gson is set to exclude unannotated ones. Implementing Serializable lets it pass through
 * Java serialization, for example as an Intent extra.
 */
package com.valrinix.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApplicationSettings implements Serializable {

    /**
     * All four values are strings, so callers must parse them; a key missing from the JSON leaves
     * its field null.
     */
    @SerializedName("force_update_ios")
    @Expose
    private String forceUpdateIos;
    @SerializedName("last_version_ios")
    @Expose
    private String lastVersionIos;
    @SerializedName("force_update_android")
    @Expose
    private String forceUpdateAndroid;
    @SerializedName("last_version_android")
    @Expose
    private String lastVersionAndroid;

    public String getForceUpdateIos() {
        return forceUpdateIos;
    }

    public void setForceUpdateIos(String forceUpdateIos) {
        this.forceUpdateIos = forceUpdateIos;
    }

    public String getLastVersionIos() {
        return lastVersionIos;
    }

    public void setLastVersionIos(String lastVersionIos) {
        this.lastVersionIos = lastVersionIos;
    }

    public String getForceUpdateAndroid() {
        return forceUpdateAndroid;
    }

    public void setForceUpdateAndroid(String forceUpdateAndroid) {
        this.forceUpdateAndroid = forceUpdateAndroid;
    }

    public String getLastVersionAndroid() {
        return lastVersionAndroid;
    }

    public void setLastVersionAndroid(String lastVersionAndroid) {
        this.lastVersionAndroid = lastVersionAndroid;
    }

}
