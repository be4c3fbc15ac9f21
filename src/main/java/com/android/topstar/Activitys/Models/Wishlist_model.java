/*
 * A wishlist reply whose item list sits under the key cement, not data.
 */
package com.android.topstar.Activitys.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Wishlist_model {

    @SerializedName("cement")
    private ArrayList<Wishlist_data_model> cement;

    public ArrayList<Wishlist_data_model> getCement() {
        return cement;
    }
}
