package com.valrinix.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Server answer whose payload is one object; error bodies carry only the message.
 */
public class BaseResponse2<T> {

    @Expose
    @SerializedName("message")
    String message;
    @Expose
    @SerializedName("data")
    T data;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
