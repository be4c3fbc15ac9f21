/*
 * One download entry: an image to show and a pdf_link, both kept as text, null when absent.
 */
package com.android.topstar.Activitys.Models;

import com.google.gson.annotations.SerializedName;

public class Download_data_model {

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("pdf_link")
    private String pdfLink;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPdfLink() {
        return pdfLink;
    }
}
