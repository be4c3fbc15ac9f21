/*
 * One categories entry, holding a single string under the key categories.
 */
package com.android.topstar.Activitys.Models;

import com.google.gson.annotations.SerializedName;

public class Catogory_data_model {

    @SerializedName("categories")
    private String categories;

    public String getCategories() {
        return categories;
    }
}
