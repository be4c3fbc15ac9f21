/*
 * One variation of a product, holding only its size as text under attribute_size.
 */
package com.android.topstar.Activitys.Models;

import com.google.gson.annotations.SerializedName;

public class Varition_model {

    @SerializedName("attribute_size")
    private String attributeSize;

    public String getAttributeSize() {
        return attributeSize;
    }
}
