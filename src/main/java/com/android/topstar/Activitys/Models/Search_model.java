/*
 * A search reply whose data array parses into Search_data_model entries with Cement_model's keys.
 */
package com.android.topstar.Activitys.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Search_model {

    @SerializedName("data")
    private ArrayList<Search_data_model> data;

    public ArrayList<Search_data_model> getData() {
        return data;
    }
}
