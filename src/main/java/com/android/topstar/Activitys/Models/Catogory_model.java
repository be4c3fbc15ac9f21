/*
 * Wraps the data array of a categories reply; an absent array leaves the list null.
 */
package com.android.topstar.Activitys.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Catogory_model {

    @SerializedName("data")
    private ArrayList<Catogory_data_model> data;

    public ArrayList<Catogory_data_model> getData() {
        return data;
    }
}
