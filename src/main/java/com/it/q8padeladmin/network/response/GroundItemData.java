/*
 * Holds one ground entry from the grounds array of GroundDataInfo as Gson decodes it. Three
 * boolean flags (solo ground, wish-listed, available) start false, so a missing JSON key reads as
 * false. The String fields are filtered through Utility.removeNullContent by their getters. The
 * category list starts empty, and its getter returns the stored list itself. Setters store their
 * arguments unchanged.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

import java.io.Serializable;
import java.util.ArrayList;

public class GroundItemData implements Serializable {

    /**
     * Gson matches this field by the is_solo_ground key, not by its Java name, so the accessor
     * pair isSoloGround and setSoloGround is free of the JSON spelling.
     */
    @SerializedName("is_solo_ground")
    @Expose
    private boolean isSoloGround = false;

    /**
     * left_player is decoded as text; any count it holds must be parsed by the caller.
     */
    @SerializedName("left_player")
    @Expose
    private String leftPlayer;

    @SerializedName("ground_id")
    @Expose
    private String groundId;

    @SerializedName("ground_address")
    @Expose
    private String groundAddress;

    @SerializedName("ground_price")
    @Expose
    private String groundPrice;

    /**
     * The rating is stored as text, not as a number, so sorting or averaging needs parsing first.
     */
    @SerializedName("ground_rating")
    @Expose
    private String groundRating;

    /**
     * A JSON null under a primitive boolean key leaves the default false in place rather than
     * failing the decode.
     */
    @SerializedName("is_wishlisted")
    @Expose
    private boolean isWishListed = false;

    @SerializedName("is_available")
    @Expose
    private boolean isAvailable = false;

    @SerializedName("ground_name")
    @Expose
    private String groundName;

    @SerializedName("ground_image")
    @Expose
    private String groundImage;


    /**
     * Here ground_categories is decoded as a list of strings; a JSON string under this key would
     * not match this field.
     */
    @SerializedName("ground_categories")
    @Expose
    private ArrayList<String> categoryList = new ArrayList<>();


    public boolean isSoloGround() {
        return isSoloGround;
    }

    public void setSoloGround(boolean soloGround) {
        isSoloGround = soloGround;
    }

    public String getGroundAddress() {
        return Utility.removeNullContent(groundAddress);
    }

    public void setGroundAddress(String groundAddress) {
        this.groundAddress = groundAddress;
    }

    public String getLeftPlayer() {
        return Utility.removeNullContent(leftPlayer);
    }

    public void setLeftPlayer(String leftPlayer) {
        this.leftPlayer = leftPlayer;
    }

    public String getGroundId() {
        return Utility.removeNullContent(groundId);
    }

    public void setGroundId(String groundId) {
        this.groundId = groundId;
    }

    public String getGroundPrice() {
        return Utility.removeNullContent(groundPrice);
    }

    public void setGroundPrice(String groundPrice) {
        this.groundPrice = groundPrice;
    }

    public String getGroundRating() {
        return Utility.removeNullContent(groundRating);
    }

    public void setGroundRating(String groundRating) {
        this.groundRating = groundRating;
    }

    public boolean isWishListed() {
        return isWishListed;
    }

    public void setWishListed(boolean wishListed) {
        isWishListed = wishListed;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public String getGroundName() {
        return Utility.removeNullContent(groundName);
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public String getGroundImage() {
        return Utility.removeNullContent(groundImage);
    }

    public void setGroundImage(String groundImage) {
        this.groundImage = groundImage;
    }

    /**
     * The returned list is the stored one, not a copy, so adding or removing entries changes this
     * object.
     */
    public ArrayList<String> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<String> categoryList) {
        this.categoryList = categoryList;
    }
}
