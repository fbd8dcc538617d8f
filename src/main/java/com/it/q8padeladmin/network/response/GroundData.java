/*
 * Holds one ground's full record as Gson decodes it from JSON, with String fields for the id,
 * title, categories, description, price, address, image and status. Each of the three ar_ fields
 * holds the counterpart of the plain field of the same base name under its own ar_ key. Getters
 * run every field through Utility.removeNullContent, and setters store raw values. With no
 * toString override, printing an instance gives Object's class name and hash code, not its fields.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

import java.io.Serializable;

public class GroundData implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("ground_title")
    @Expose
    private String ground_title;

    /**
     * ground_categories is a single String here, whereas GroundItemData decodes the same key as a
     * list of strings. A JSON array under this key would not fit this field.
     */
    @SerializedName("ground_categories")
    @Expose
    private String ground_categories;

    @SerializedName("ground_description")
    @Expose
    private String ground_description;

    /**
     * The price stays text; any numeric use needs the caller to parse it, and a JSON number under
     * this key is turned into its string form by Gson.
     */
    @SerializedName("ground_price")
    @Expose
    private String ground_price;


    @SerializedName("ground_address")
    @Expose
    private String ground_address;

    @SerializedName("ground_image")
    @Expose
    private String ground_image;

    @SerializedName("status")
    @Expose
    private String status;



    /**
     * The ar_ fields are decoded independently of their plain counterparts, so either one can be
     * set while the other is absent.
     */
    @SerializedName("ar_ground_title")
    @Expose
    private String ar_ground_title;

    @SerializedName("ar_ground_description")
    @Expose
    private String ar_ground_description;

    @SerializedName("ar_ground_address")
    @Expose
    private String ar_ground_address;




    public String getId() {
        return Utility.removeNullContent(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGround_title() {
        return Utility.removeNullContent(ground_title);
    }

    public void setGround_title(String ground_title) {
        this.ground_title = ground_title;
    }

    public String getGround_categories() {
        return Utility.removeNullContent(ground_categories);
    }

    public void setGround_categories(String ground_categories) {
        this.ground_categories = ground_categories;
    }

    public String getGround_description() {
        return Utility.removeNullContent(ground_description);
    }

    public void setGround_description(String ground_description) {
        this.ground_description = ground_description;
    }

    public String getGround_price() {
        return Utility.removeNullContent(ground_price);
    }

    public void setGround_price(String ground_price) {
        this.ground_price = ground_price;
    }

    public String getGround_address() {
        return Utility.removeNullContent(ground_address);
    }

    public void setGround_address(String ground_address) {
        this.ground_address = ground_address;
    }

    public String getGround_image() {
        return Utility.removeNullContent(ground_image);
    }

    public void setGround_image(String ground_image) {
        this.ground_image = ground_image;
    }

    public String getStatus() {
        return Utility.removeNullContent(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Each ar_ getter filters only its own field and never falls back to the plain field when its
     * own value is empty.
     */
    public String getAr_ground_title() {
        return Utility.removeNullContent(ar_ground_title);
    }

    public void setAr_ground_title(String ar_ground_title) {
        this.ar_ground_title = ar_ground_title;
    }

    public String getAr_ground_description() {
        return Utility.removeNullContent(ar_ground_description);
    }

    public void setAr_ground_description(String ar_ground_description) {
        this.ar_ground_description = ar_ground_description;
    }

    public String getAr_ground_address() {
        return Utility.removeNullContent(ar_ground_address);
    }

    public void setAr_ground_address(String ar_ground_address) {
        this.ar_ground_address = ar_ground_address;
    }
}
