/*
 * Holds one booking record decoded from JSON by Gson: four numbered player slots, each with a
 * name, phone, level and profile image, plus the booking's date, times, identifiers and ground
 * details in English and Arabic. Each JSON key maps to a field through @SerializedName, and
 * @Expose keeps the field in play when Gson is set to skip unannotated fields. Every value is kept
 * as a String exactly as received. Getters pass it through Utility.removeNullContent on the way
 * out, setters store it untouched, and toString prints the raw fields.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

import java.io.Serializable;

/**
 * Implementing Serializable lets the object go through Java serialization, which works because
 * every field is a String. No serialVersionUID is declared, so the runtime computes one from the
 * class shape, and changing the fields changes it.
 */
public class ViewBookingData implements Serializable {
    /**
     * A field whose key is missing from the JSON stays null, since no field has an initializer. A
     * JSON number or boolean at a key is read into the String as text, while an object or array
     * there makes Gson fail the whole parse.
     */
    @Expose
    @SerializedName("name1")
    private String name1;
    /**
     * The numbered fields form four sets of name, phone, level and profile image. The class ties
     * them together only by their shared 1 to 4 suffix and never checks that a slot is filled.
     */
    @Expose
    @SerializedName("phone1")
    private String phone1;
    @Expose
    @SerializedName("name2")
    private String name2;
    @Expose
    @SerializedName("phone2")
    private String phone2;
    @Expose
    @SerializedName("name3")
    private String name3;
    @Expose
    @SerializedName("phone3")
    private String phone3;
    @Expose
    @SerializedName("name4")
    private String name4;
    @Expose
    @SerializedName("phone4")
    private String phone4;
    /**
     * booking_date, start_time and end_time are kept as the server's text, and nothing here parses
     * or checks their format, so any date or time arithmetic has to parse them first.
     */
    @Expose
    @SerializedName("booking_date")
    private String booking_date;
    /**
     * Two identifiers are held: booking_unique_id here and booking_id further down. They come from
     * different JSON keys and are never checked against each other.
     */
    @Expose
    @SerializedName("booking_unique_id")
    private String booking_unique_id;
    @Expose
    @SerializedName("ground_title")
    private String ground_title;
    @Expose
    @SerializedName("ground_image")
    private String ground_image;
    @Expose
    @SerializedName("ground_gallery")
    private String ground_gallery;
    /**
     * Level values are text too, so sorting or comparing them as numbers needs an explicit parse.
     */
    @Expose
    @SerializedName("level1")
    private String level1;
    @Expose
    @SerializedName("level2")
    private String level2;
    @Expose
    @SerializedName("level3")
    private String level3;
    @Expose
    @SerializedName("level4")
    private String level4;
    @Expose
    @SerializedName("ground_address")
    private String ground_address;
    /**
     * distatus is kept as opaque text, and this class gives it no meaning.
     */
    @Expose
    @SerializedName("distatus")
    private String distatus;
    @Expose
    @SerializedName("ground_admin")
    private String ground_admin;
    /**
     * The Arabic title and address sit beside the English ones as separate fields, and choosing
     * between them is left to the caller.
     */
    @Expose
    @SerializedName("ar_ground_title")
    private String ar_ground_title;
    @Expose
    @SerializedName("ar_ground_address")
    private String ar_ground_address;
    @Expose
    @SerializedName("end_time")
    private String end_time;
    @Expose
    @SerializedName("booking_id")
    private String booking_id;
    @Expose
    @SerializedName("start_time")
    private String start_time;
    /**
     * Image fields hold whatever string the server sends; nothing here loads or checks it.
     */
    @Expose
    @SerializedName("profile_image1")
    private String profile_image1;
    @Expose
    @SerializedName("profile_image2")
    private String profile_image2;
    @Expose
    @SerializedName("profile_image3")
    private String profile_image3;
    @Expose
    @SerializedName("profile_image4")
    private String profile_image4;

    public String getBooking_date() {
        // Returns the field through Utility.removeNullContent rather than directly, so callers get
        // that helper's result even when Gson left the field null because the key was absent.
        // Every getter below follows the same pattern.
        return Utility.removeNullContent(booking_date);
    }

    public void setBooking_date(String booking_date) {
        // Setters store the argument as given, null included; any cleanup happens only when the
        // value is read back.
        this.booking_date = booking_date;
    }

    public String getName1() {
        return Utility.removeNullContent(name1);
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getPhone1() {
        return Utility.removeNullContent(phone1);
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getName2() {
        return Utility.removeNullContent(name2);
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getPhone2() {
        return Utility.removeNullContent(phone2);
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getName3() {
        return Utility.removeNullContent(name3);
    }

    public void setName3(String name3) {
        this.name3 = name3;
    }

    public String getPhone3() {
        return Utility.removeNullContent(phone3);
    }

    public void setPhone3(String phone3) {
        this.phone3 = phone3;
    }

    public String getName4() {
        return Utility.removeNullContent(name4);
    }

    public void setName4(String name4) {
        this.name4 = name4;
    }

    public String getPhone4() {
        return Utility.removeNullContent(phone4);
    }

    public void setPhone4(String phone4) {
        this.phone4 = phone4;
    }

    public String getBooking_unique_id() {
        return Utility.removeNullContent(booking_unique_id);
    }

    public void setBooking_unique_id(String booking_unique_id) {
        this.booking_unique_id = booking_unique_id;
    }

    public String getGround_title() {
        return Utility.removeNullContent(ground_title);
    }

    public void setGround_title(String ground_title) {
        this.ground_title = ground_title;
    }

    public String getGround_image() {
        return Utility.removeNullContent(ground_image);
    }

    public void setGround_image(String ground_image) {
        this.ground_image = ground_image;
    }

    public String getGround_gallery() {
        return Utility.removeNullContent(ground_gallery);
    }

    public void setGround_gallery(String ground_gallery) {
        this.ground_gallery = ground_gallery;
    }

    public String getGround_address() {
        return Utility.removeNullContent(ground_address);
    }

    public void setGround_address(String ground_address) {
        this.ground_address = ground_address;
    }

    public String getAr_ground_title() {
        return Utility.removeNullContent(ar_ground_title);
    }

    public void setAr_ground_title(String ar_ground_title) {
        this.ar_ground_title = ar_ground_title;
    }

    public String getAr_ground_address() {
        return Utility.removeNullContent(ar_ground_address);
    }

    public void setAr_ground_address(String ar_ground_address) {
        this.ar_ground_address = ar_ground_address;
    }

    public String getDistatus() {
        return Utility.removeNullContent(distatus);
    }

    public void setDistatus(String distatus) {
        this.distatus = distatus;
    }

    public String getGround_admin() {
        return Utility.removeNullContent(ground_admin);
    }

    public void setGround_admin(String ground_admin) {
        this.ground_admin = ground_admin;
    }

    public String getStart_time() {
        return Utility.removeNullContent(start_time);
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return Utility.removeNullContent(end_time);
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getBooking_id() {
        return Utility.removeNullContent(booking_id);
    }

    public void setBooking_id(String booking_id) {
        this.booking_id = booking_id;
    }

    public String getProfile_image1() {
        return Utility.removeNullContent(profile_image1);
    }

    public void setProfile_image1(String profile_image1) {
        this.profile_image1 = profile_image1;
    }

    public String getProfile_image2() {
        return Utility.removeNullContent(profile_image2);
    }

    public void setProfile_image2(String profile_image2) {
        this.profile_image2 = profile_image2;
    }

    public String getProfile_image3() {
        return Utility.removeNullContent(profile_image3);
    }

    public void setProfile_image3(String profile_image3) {
        this.profile_image3 = profile_image3;
    }

    public String getProfile_image4() {
        return Utility.removeNullContent(profile_image4);
    }

    public void setProfile_image4(String profile_image4) {
        this.profile_image4 = profile_image4;
    }

    public String getLevel1() {
        return Utility.removeNullContent(level1);
    }

    public void setLevel1(String level1) {
        this.level1 = level1;
    }

    public String getLevel2() {
        return Utility.removeNullContent(level2);
    }

    public void setLevel2(String level2) {
        this.level2 = level2;
    }

    public String getLevel3() {
        return Utility.removeNullContent(level3);
    }

    public void setLevel3(String level3) {
        this.level3 = level3;
    }

    public String getLevel4() {
        return Utility.removeNullContent(level4);
    }

    public void setLevel4(String level4) {
        this.level4 = level4;
    }

    @Override
    public String toString() {
        // Builds the text from the raw fields, not the getters, so a null field prints as the word
        // null here while its getter returns whatever Utility.removeNullContent gives. Each value
        // is wrapped in single quotes.
        return "ViewBookingData{" +
                "name1='" + name1 + '\'' +
                ", phone1='" + phone1 + '\'' +
                ", name2='" + name2 + '\'' +
                ", phone2='" + phone2 + '\'' +
                ", name3='" + name3 + '\'' +
                ", phone3='" + phone3 + '\'' +
                ", name4='" + name4 + '\'' +
                ", phone4='" + phone4 + '\'' +
                ", booking_unique_id='" + booking_unique_id + '\'' +
                ", ground_title='" + ground_title + '\'' +
                ", ground_image='" + ground_image + '\'' +
                ", ground_gallery='" + ground_gallery + '\'' +
                ", ground_address='" + ground_address + '\'' +
                ", ar_ground_title='" + ar_ground_title + '\'' +
                ", ar_ground_address='" + ar_ground_address + '\'' +
                ", distatus='" + distatus + '\'' +
                ", ground_admin='" + ground_admin + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", booking_id='" + booking_id + '\'' +
                ", profile_image1='" + profile_image1 + '\'' +
                ", profile_image2='" + profile_image2 + '\'' +
                ", profile_image3='" + profile_image3 + '\'' +
                ", profile_image4='" + profile_image4 + '\'' +
                ", level1='" + level1 + '\'' +
                ", level2='" + level2 + '\'' +
                ", level3='" + level3 + '\'' +
                ", level4='" + level4 + '\'' +
                '}';
    }
}
