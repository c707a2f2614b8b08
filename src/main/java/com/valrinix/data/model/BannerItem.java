/*
 * Gson fills the three fields from the JSON keys named in @SerializedName; a missing key leaves id
 * at 0 and the strings null.
 */
package com.valrinix.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One slide of Discover's banner slider.
 */
public class BannerItem {

    @Expose
    @SerializedName("id")
    int id;
    @Expose
    @SerializedName("image")
    String image;
    @Expose
    @SerializedName("url")
    String url;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
