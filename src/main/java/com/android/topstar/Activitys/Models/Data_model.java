/*
 * Reads only the message of a reply; Gson skips every other key.
 */
package com.android.topstar.Activitys.Models;

import com.google.gson.annotations.SerializedName;

public class Data_model {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
