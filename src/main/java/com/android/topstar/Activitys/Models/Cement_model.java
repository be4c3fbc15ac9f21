/*
 * Gson fills these private fields from the keys named in SerializedName, and only getters are
 * exposed, so values stay as parsed. Every field is text, ids and prices included.
 * Porcelain_model, Search_data_model and Urbancement_model inherit all six keys.
 */
package com.android.topstar.Activitys.Models;

import com.google.gson.annotations.SerializedName;

/**
 * A product entry: the home groups, search results and the product detail share these keys.
 */
public class Cement_model {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * A single string, not a list, even though the key is plural.
     */
    @SerializedName("categories")
    private String categories;

    @SerializedName("price")
    private String price;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("description")
    private String description;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategories() {
        return categories;
    }

    public String getPrice() {
        return price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }
}
