/*
 * Parses the home reply: a category list plus three product lists under urbancement, porcelain and
 * cement. The porcelain and urbancement entries parse into subclasses of Cement_model, so all
 * three product lists carry the same six keys.
 */
package com.android.topstar.Activitys.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Product_model {

    @SerializedName("message")
    private String message;

    @SerializedName("categories")
    private ArrayList<Categories_model> categories;

    @SerializedName("cement")
    private ArrayList<Cement_model> cement;

    @SerializedName("porcelain")
    private ArrayList<Porcelain_model> porcelain;

    @SerializedName("urbancement")
    private ArrayList<Urbancement_model> urbancement;

    public String getMessage() {
        return message;
    }

    public ArrayList<Categories_model> getCategories() {
        return categories;
    }

    public ArrayList<Cement_model> getCement() {
        return cement;
    }

    public ArrayList<Porcelain_model> getPorcelain() {
        return porcelain;
    }

    public ArrayList<Urbancement_model> getUrbancement() {
        return urbancement;
    }
}
