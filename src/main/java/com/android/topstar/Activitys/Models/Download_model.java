/*
 * A downloads reply: a message plus the list of downloadable entries, which arrive under the key
 * cement rather than data.
 */
package com.android.topstar.Activitys.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Download_model {

    @SerializedName("message")
    private String message;

    @SerializedName("cement")
    private ArrayList<Download_data_model> cement;

    public String getMessage() {
        return message;
    }

    public ArrayList<Download_data_model> getCement() {
        return cement;
    }
}
