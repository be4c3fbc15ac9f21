/*
 * The user's id after log in, kept as text such as "7".
 */
package com.android.topstar.Activitys.Models;

import com.google.gson.annotations.SerializedName;

public class Login_data_model {

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
