/*
 * Defines a Partner record with the same thirteen fields, Parcel layout and accessors as
 * LastRadioUpdateResponse.Partner, but as a separate top-level type; PreferencesHelper and
 * UserSession work with the nested class. Values cross component boundaries through a Parcel:
 * writeToParcel flattens them and CREATOR rebuilds them through the protected constructor, so both
 * must agree field for field.
 */
package com.valrinix.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Partner implements Parcelable {
    String id;
    String started_at;
    String ended_at;
    String lg_title;
    String en_lg_title;
    String sm_title;
    String en_sm_title;
    /**
     * The only primitive field, written and read with writeInt and readInt; every other field is a
     * string.
     */
    int disable_ads;
    String created_at;
    String updated_at;
    String sm_image;
    String lg_image;
    String url;

    /**
     * Reads in writeToParcel's order: seven strings, the disable_ads int, then five strings. A
     * mismatch in order or type shifts the values that later fields receive.
     */
    protected Partner(Parcel in) {
        id = in.readString();
        started_at = in.readString();
        ended_at = in.readString();
        lg_title = in.readString();
        en_lg_title = in.readString();
        sm_title = in.readString();
        en_sm_title = in.readString();
        disable_ads = in.readInt();
        created_at = in.readString();
        updated_at = in.readString();
        sm_image = in.readString();
        lg_image = in.readString();
        url = in.readString();
    }

    /**
     * Mirrors the Parcel constructor's order exactly; flags does not change what is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(started_at);
        dest.writeString(ended_at);
        dest.writeString(lg_title);
        dest.writeString(en_lg_title);
        dest.writeString(sm_title);
        dest.writeString(en_sm_title);
        dest.writeInt(disable_ads);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeString(sm_image);
        dest.writeString(lg_image);
        dest.writeString(url);
    }

    @Override
    public String toString() {
        // Quotes string fields, so a null one appears as 'null' inside quotes; disable_ads is
        // unquoted.
        return "Partner{" +
                "id='" + id + '\'' +
                ", started_at='" + started_at + '\'' +
                ", ended_at='" + ended_at + '\'' +
                ", lg_title='" + lg_title + '\'' +
                ", en_lg_title='" + en_lg_title + '\'' +
                ", sm_title='" + sm_title + '\'' +
                ", en_sm_title='" + en_sm_title + '\'' +
                ", disable_ads=" + disable_ads +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", sm_image='" + sm_image + '\'' +
                ", lg_image='" + lg_image + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    /**
     * Parcelable requires this public static field named CREATOR; Android calls createFromParcel
     * to rebuild a Partner from a Parcel.
     */
    public static final Creator<Partner> CREATOR = new Creator<Partner>() {
        @Override
        public Partner createFromParcel(Parcel in) {
            return new Partner(in);
        }

        @Override
        public Partner[] newArray(int size) {
            // Creates an array of nulls of the given size for the Parcel machinery to fill.
            return new Partner[size];
        }
    };

    /**
     * All-field constructor; arguments are assigned directly, and null strings are allowed.
     */
    public Partner(String id, String started_at, String ended_at, String lg_title, String en_lg_title, String sm_title, String en_sm_title, int disable_ads, String created_at, String updated_at, String sm_image, String lg_image, String url) {
        this.id = id;
        this.started_at = started_at;
        this.ended_at = ended_at;
        this.lg_title = lg_title;
        this.en_lg_title = en_lg_title;
        this.sm_title = sm_title;
        this.en_sm_title = en_sm_title;
        this.disable_ads = disable_ads;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.sm_image = sm_image;
        this.lg_image = lg_image;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStarted_at() {
        return started_at;
    }

    public void setStarted_at(String started_at) {
        this.started_at = started_at;
    }

    public String getEnded_at() {
        return ended_at;
    }

    public void setEnded_at(String ended_at) {
        this.ended_at = ended_at;
    }

    public String getLg_title() {
        return lg_title;
    }

    public void setLg_title(String lg_title) {
        this.lg_title = lg_title;
    }

    public String getEn_lg_title() {
        return en_lg_title;
    }

    public void setEn_lg_title(String en_lg_title) {
        this.en_lg_title = en_lg_title;
    }

    public String getSm_title() {
        return sm_title;
    }

    public void setSm_title(String sm_title) {
        this.sm_title = sm_title;
    }

    public String getEn_sm_title() {
        return en_sm_title;
    }

    public void setEn_sm_title(String en_sm_title) {
        this.en_sm_title = en_sm_title;
    }

    public int getDisable_ads() {
        return disable_ads;
    }

    public void setDisable_ads(int disable_ads) {
        this.disable_ads = disable_ads;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getSm_image() {
        return sm_image;
    }

    public void setSm_image(String sm_image) {
        this.sm_image = sm_image;
    }

    public String getLg_image() {
        return lg_image;
    }

    public void setLg_image(String lg_image) {
        this.lg_image = lg_image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * No field is a file descriptor, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
