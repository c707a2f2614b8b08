package com.valrinix.data.model;

import com.valrinix.data.db.entity.Radio;

import java.util.Date;

/**
 * One recording made by RecordService: the radio, its name, when it started and the temp file the
 * stream is copied into.
 */
public class Record {
    private Radio radio;
    private String name;
    private Date startTime;
    private String filePath;

    public void setRadio(Radio radio) {
        this.radio = radio;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
