/*
 * A mutable bean that Room stores column by column, except for path, with each field reached
 * through its own getter and setter; compareTo sorts episodes by order, putting those with a null
 * order last.
 */
package com.valrinix.data.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One episode of a radio. Field names are the table's column names and the server's JSON keys.
 */
@Entity
public class Episode implements Comparable<Episode> {
    /**
     * Boxed, so it stays null until it is set or loaded.
     */
    @PrimaryKey
    private Integer id;
    /**
     * A plain boolean, so it starts false and is stored like the other columns.
     */
    private boolean isDownloading;
    private Integer userId;
    private Integer radioId;
    private String name;
    private String arName;
    /**
     * The numeric fields are boxed, so a value missing from the JSON stays null rather than
     * becoming 0.
     */
    private Integer size;
    private Integer order;
    private String fileName;
    private String url;
    private String createdAt;
    private String updatedAt;
    /**
     * Local file to play instead of url, set once the episode was found downloaded; not stored.
     */
    @Ignore
    private String path;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getRadioId() {
        return radioId;
    }

    public void setRadioId(Integer radioId) {
        this.radioId = radioId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArName() {
        return arName;
    }

    public void setArName(String arName) {
        this.arName = arName;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Ascending order; episodes without an order come last.
     */
    @Override
    public int compareTo(@NonNull Episode o) {
        // With a null order on either side: a null and 3 gives 1, so the null one goes after; 2
        // and a null gives -1; two nulls give 0. The check also keeps a null from being unboxed
        // below.
        if (order == null || o.order == null) {
            return order == null ? (o.order == null ? 0 : 1) : -1;
        }
        // Both orders are non-null here, so the comparison unboxes them without error.
        return Integer.compare(order, o.order);
    }
}
