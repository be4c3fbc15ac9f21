/*
 * One order with id, status and total, all text; the orders list shows a total of 249.00 as
 * $249.00.
 */
package com.android.topstar.Activitys.Models;

import com.google.gson.annotations.SerializedName;

public class Myorders_data_model {

    @SerializedName("id")
    private String id;

    @SerializedName("status")
    private String status;

    @SerializedName("total")
    private String total;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }
}
