package com.android.topstar.Activitys.Models;

import com.google.gson.annotations.SerializedName;

/**
 * One stored cart line, under the keys the app sent with add-cart. QTY is public, since Kotlin
 * reads and writes it as model.QTY.
 */
public class Cartlist_data_model {

    @SerializedName("product_id")
    private String productId;

    @SerializedName("variation_id")
    private String variationId;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("name_product")
    private String productName;

    @SerializedName("price")
    private String price;

    @SerializedName("QTY")
    public String QTY;

    @SerializedName("Subtotal")
    private String subtotal;

    public String getProductId() {
        return productId;
    }

    public String getVariationId() {
        return variationId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getSubtotal() {
        return subtotal;
    }
}
