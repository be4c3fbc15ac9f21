package com.android.topstar.Activitys.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Entry i pairs with entry i of Product_detail_model.varition; price is a whole number as text.
 */
public class Price_model {

    @SerializedName("price")
    private String price;

    @SerializedName("vari_id")
    private String variId;

    public String getPrice() {
        return price;
    }

    public String getVariId() {
        return variId;
    }
}
