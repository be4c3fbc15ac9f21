/*
 * An orders reply: a numeric code and the data array of orders, which is empty when the user has
 * none.
 */
package com.android.topstar.Activitys.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class My_orders_model {

    @SerializedName("code")
    private Integer code;

    @SerializedName("data")
    private ArrayList<Myorders_data_model> data;

    public Integer getCode() {
        return code;
    }

    public ArrayList<Myorders_data_model> getData() {
        return data;
    }
}
