/*
 * Parses a product detail reply. The product list reuses Cement_model, while varition and price
 * arrive as separate lists. SerializedName binds each field to its key exactly, so the spelling
 * varition must match the reply.
 */
package com.android.topstar.Activitys.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Product_detail_model {

    @SerializedName("message")
    private String message;

    @SerializedName("description")
    private String description;

    @SerializedName("product")
    private ArrayList<Cement_model> product;

    @SerializedName("varition")
    private ArrayList<Varition_model> varition;

    @SerializedName("price")
    private ArrayList<Price_model> price;

    public String getMessage() {
        return message;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<Cement_model> getProduct() {
        return product;
    }

    public ArrayList<Varition_model> getVarition() {
        return varition;
    }

    public ArrayList<Price_model> getPrice() {
        return price;
    }
}
