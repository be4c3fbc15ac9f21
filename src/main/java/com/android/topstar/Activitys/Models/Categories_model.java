/*
 * One category with a display name and an image URL; keys absent from the reply leave the fields
 * null.
 */
package com.android.topstar.Activitys.Models;

import com.google.gson.annotations.SerializedName;

public class Categories_model {

    @SerializedName("name")
    private String name;

    @SerializedName("image_url")
    private String imageUrl;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
