/*
 * Describes one ground category as Gson decodes it from a JSON object keyed category_id,
 * category_name, category_sub_title and category_image. Getters filter each raw field through
 * Utility.removeNullContent, setters store values unchanged, and toString prints the raw fields.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

import java.io.Serializable;

/**
 * HomeDataInfo collects instances of this class from its ground_categories array.
 */
public class GroundCategoriesData implements Serializable {

    @SerializedName("category_id")
    @Expose
    private String categoryId;

    @SerializedName("category_name")
    @Expose
    private String categoryName;


    @SerializedName("category_sub_title")
    @Expose
    private String categorySubTitle;

    @SerializedName("category_image")
    @Expose
    private String categoryImage;


    public String getCategoryId() {
        return Utility.removeNullContent(categoryId);
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return Utility.removeNullContent(categoryName);
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryImage() {
        return Utility.removeNullContent(categoryImage);
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }


    /**
     * Like the other getters, this returns the filtered value, not the raw field that toString
     * shows.
     */
    public String getCategorySubTitle() {
        return Utility.removeNullContent(categorySubTitle);
    }

    public void setCategorySubTitle(String categorySubTitle) {
        this.categorySubTitle = categorySubTitle;
    }

    /**
     * Fields appear in declaration order, and null values print as the text null.
     */
    @Override
    public String toString() {
        return "GroundCategoriesData{" +
                "categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", categorySubTitle='" + categorySubTitle + '\'' +
                ", categoryImage='" + categoryImage + '\'' +
                '}';
    }
}
