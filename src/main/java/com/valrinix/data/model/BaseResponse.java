/*
 * Gson fills message and the data list, decoding each element as T; when the server omits data,
 * getData returns null rather than an empty list.
 */
package com.valrinix.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Server answer whose payload is a list.
 */
public class BaseResponse<T> {

    @Expose
    @SerializedName("message")
    String message;
    @Expose
    @SerializedName("data")
    List<T> data;

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
