/*
 * A profile reply: a code, a message and a data list. The profile screen reads the first data
 * entry, and a success reply carries code 201.
 */
package com.android.topstar.Activitys.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Profile_model {

    @SerializedName("code")
    private Integer code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<Profile_data_model> data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Profile_data_model> getData() {
        return data;
    }
}
