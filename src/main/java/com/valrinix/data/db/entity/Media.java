/*
 * Pairs a count with a list of Episode objects; the list starts as an empty ArrayList, and the
 * count is set on its own, never derived from the list's size.
 */
package com.valrinix.data.db.entity;

import java.util.ArrayList;
import java.util.List;

public class Media {
    private Integer media_count;
    private List<Episode> media_list = new ArrayList<>();

    public Integer getMedia_count() {
        return media_count;
    }

    public void setMedia_count(Integer media_count) {
        this.media_count = media_count;
    }

    public List<Episode> getMedia_list() {
        return media_list;
    }

    public void setMedia_list(List<Episode> media_list) {
        this.media_list = media_list;
    }
}
