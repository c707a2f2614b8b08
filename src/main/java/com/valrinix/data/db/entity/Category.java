package com.valrinix.data.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A radio category. Field names are the table's column names and the server's JSON keys.
 */
@Entity
public class Category implements Comparable<Category> {
    @PrimaryKey
    private int id;
    private String name;
    private String image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Ascending id.
     */
    @Override
    public int compareTo(@NonNull Category o) {
        return Integer.compare(id, o.id);
    }
}
