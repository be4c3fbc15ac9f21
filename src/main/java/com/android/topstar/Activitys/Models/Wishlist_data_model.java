/*
 * One wishlist line with image, product name, unit price and stock status, all as text. Gson
 * matches keys case-sensitively, so Stock_status must keep its capital S.
 */
package com.android.topstar.Activitys.Models;

import com.google.gson.annotations.SerializedName;

public class Wishlist_data_model {

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("unit_price")
    private String unitPrice;

    @SerializedName("Stock_status")
    private String stockStatus;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getStockStatus() {
        return stockStatus;
    }
}
