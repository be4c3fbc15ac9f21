/*
 * Wraps a cart reply: its data array becomes the list of cart lines, or stays null if absent.
 */
package com.android.topstar.Activitys.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Cardlist_model {

    @SerializedName("data")
    private ArrayList<Cartlist_data_model> cartlist_data_model;

    public ArrayList<Cartlist_data_model> getCartlist_data_model() {
        return cartlist_data_model;
    }
}
