package com.valrinix.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A radio station. Field names are the table's column names and the server's JSON keys. The key is
 * position (the radio's place in the full list); id is the server's id.
 */
@Entity
public class Radio implements Parcelable, Comparable<Radio> {
    /**
     * Primitive, so it stays 0 when the server omits it, and it is parcelled with writeInt rather
     * than writeValue.
     */
    private int id;
    /**
     * Boxed so that a missing priority stays null; compareTo sorts such radios last, and the
     * parcel code uses writeValue/readValue so the null survives the trip.
     */
    private Integer priority;
    private String name;
    private String userId;
    private Integer categoryId;
    private Integer lang;
    private Integer visible;
    private Integer streamingLanguage;
    private String userName;
    private String password;
    private String status;
    /**
     * Plain booleans default to false and go through the parcel as a single byte, 1 for true and 0
     * for false.
     */
    private boolean featured;
    private boolean isNew;
    private Integer featuredDay;
    private String featuredTimeFrom;
    private String featuredTimeTo;
    private String featuredDateFrom;
    private String featuredDateTo;
    private String featuredImage;
    private String sponsor;
    private String createdAt;
    private String updatedAt;
    private String modifyAt;
    private String img;
    private String title;
    private String subTitle;
    private String url;
    private Integer episodesCount;
    /**
     * The boxed type matters for auto-generation: Room treats a null position as not set on insert
     * and lets SQLite assign the key, while an explicit 0 here would be inserted as 0.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer position;
    private boolean isFavorite;
    /**
     * Local file to play instead of url (a recording); null for a live stream. Not stored.
     */
    @Ignore
    private String path;

    /**
     * Gson and Room build instances through this no-argument constructor and then fill the private
     * fields; a radio built here has every boxed field null and no position yet.
     */
    public Radio() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must be added at
     * the same place in both, or every later field is read from the wrong bytes.
     */
    protected Radio(Parcel in) {
        id = in.readInt();
        // readValue returns null where writeValue wrote null, so unset numbers stay unset.
        priority = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        userId = in.readString();
        categoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        lang = (Integer) in.readValue(Integer.class.getClassLoader());
        visible = (Integer) in.readValue(Integer.class.getClassLoader());
        streamingLanguage = (Integer) in.readValue(Integer.class.getClassLoader());
        userName = in.readString();
        password = in.readString();
        status = in.readString();
        // Any byte other than 0 means true, mirroring the 1 or 0 that writeToParcel writes.
        featured = in.readByte() != 0;
        isNew = in.readByte() != 0;
        featuredDay = (Integer) in.readValue(Integer.class.getClassLoader());
        featuredTimeFrom = in.readString();
        featuredTimeTo = in.readString();
        featuredDateFrom = in.readString();
        featuredDateTo = in.readString();
        featuredImage = in.readString();
        sponsor = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        modifyAt = in.readString();
        img = in.readString();
        title = in.readString();
        subTitle = in.readString();
        url = in.readString();
        episodesCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // position is parcelled too, so a radio passed to another component keeps its database
        // key.
        position = (Integer) in.readValue(Integer.class.getClassLoader());
        isFavorite = in.readByte() != 0;
        // path travels in the parcel even though Room ignores it, so the receiver still gets the
        // local file to play.
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the parcel layout that the Parcel constructor reads back.
        dest.writeInt(id);
        dest.writeValue(priority);
        dest.writeString(name);
        dest.writeString(userId);
        dest.writeValue(categoryId);
        dest.writeValue(lang);
        dest.writeValue(visible);
        dest.writeValue(streamingLanguage);
        dest.writeString(userName);
        dest.writeString(password);
        dest.writeString(status);
        dest.writeByte((byte) (featured ? 1 : 0));
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeValue(featuredDay);
        dest.writeString(featuredTimeFrom);
        dest.writeString(featuredTimeTo);
        dest.writeString(featuredDateFrom);
        dest.writeString(featuredDateTo);
        dest.writeString(featuredImage);
        dest.writeString(sponsor);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(modifyAt);
        dest.writeString(img);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(url);
        dest.writeValue(episodesCount);
        dest.writeValue(position);
        dest.writeByte((byte) (isFavorite ? 1 : 0));
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Android unparcels a Radio through this public static field named CREATOR; createFromParcel
     * defers to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<Radio> CREATOR = new Creator<Radio>() {
        @Override
        public Radio createFromParcel(Parcel in) {
            return new Radio(in);
        }

        @Override
        public Radio[] newArray(int size) {
            return new Radio[size];
        }
    };

    /**
     * The server's id, the one getRadioDetails looks up.
     */
    public int getRadio_id() {
        // Returns the same value as getId.
        return id;
    }

    /**
     * Which featured window applies: "time" (featuredTimeFrom/To), "date" (featuredDateFrom/To) or
     * "days" (featuredDay), taken from the fields that are set; "" when none is.
     */
    public String getFeatured_radio_details_type() {
        // The checks run in a fixed order, so the first complete pair wins: a radio with both a
        // time range and a date range gets "time". TextUtils.isEmpty treats null and empty text
        // alike, so a pair with one end missing is skipped.
        if (!TextUtils.isEmpty(featuredTimeFrom) && !TextUtils.isEmpty(featuredTimeTo)) {
            return "time";
        }
        if (!TextUtils.isEmpty(featuredDateFrom) && !TextUtils.isEmpty(featuredDateTo)) {
            return "date";
        }
        // Any non-null day yields "days", 0 included; for example, featuredTimeFrom set,
        // featuredTimeTo null and featuredDay 2 gives "days".
        if (featuredDay != null) {
            return "days";
        }
        // The empty result also covers a radio where each pair has only one end set and
        // featuredDay is null.
        return "";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getLang() {
        return lang;
    }

    public void setLang(Integer lang) {
        this.lang = lang;
    }

    public Integer getVisible() {
        return visible;
    }

    public void setVisible(Integer visible) {
        this.visible = visible;
    }

    public Integer getStreamingLanguage() {
        return streamingLanguage;
    }

    public void setStreamingLanguage(Integer streamingLanguage) {
        this.streamingLanguage = streamingLanguage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public Integer getFeaturedDay() {
        return featuredDay;
    }

    public void setFeaturedDay(Integer featuredDay) {
        this.featuredDay = featuredDay;
    }

    public String getFeaturedTimeFrom() {
        return featuredTimeFrom;
    }

    public void setFeaturedTimeFrom(String featuredTimeFrom) {
        this.featuredTimeFrom = featuredTimeFrom;
    }

    public String getFeaturedTimeTo() {
        return featuredTimeTo;
    }

    public void setFeaturedTimeTo(String featuredTimeTo) {
        this.featuredTimeTo = featuredTimeTo;
    }

    public String getFeaturedDateFrom() {
        return featuredDateFrom;
    }

    public void setFeaturedDateFrom(String featuredDateFrom) {
        this.featuredDateFrom = featuredDateFrom;
    }

    public String getFeaturedDateTo() {
        return featuredDateTo;
    }

    public void setFeaturedDateTo(String featuredDateTo) {
        this.featuredDateTo = featuredDateTo;
    }

    public String getFeaturedImage() {
        return featuredImage;
    }

    public void setFeaturedImage(String featuredImage) {
        this.featuredImage = featuredImage;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getModifyAt() {
        return modifyAt;
    }

    public void setModifyAt(String modifyAt) {
        this.modifyAt = modifyAt;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getEpisodesCount() {
        return episodesCount;
    }

    public void setEpisodesCount(Integer episodesCount) {
        this.episodesCount = episodesCount;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Ascending priority; radios without a priority come last.
     */
    @Override
    public int compareTo(@NonNull Radio o) {
        // Nulls are handled first because unboxing a null priority would throw. Worked cases: 3
        // against null gives -1, so 3 sorts first; null against 5 gives 1; null against null gives
        // 0, so two unprioritised radios compare as equal.
        if (priority == null || o.priority == null) {
            return priority == null ? (o.priority == null ? 0 : 1) : -1;
        }
        // Integer.compare returns a sign without subtracting, so extreme priorities cannot
        // overflow; 2 against 7 gives a negative result.
        return Integer.compare(priority, o.priority);
    }
}
