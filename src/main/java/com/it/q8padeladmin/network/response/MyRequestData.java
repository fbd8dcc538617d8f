/*
 * Describes one requested item as Gson decodes it from an entry of the requestedItemList array:
 * the user id, request id, item id, quantity, description and status codes, plus display names for
 * the status and the item. Every field is a String, and every getter filters its field through
 * Utility.removeNullContent. Setters store raw values. toString prints the raw fields and omits
 * itemName.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

import java.io.Serializable;

public class MyRequestData implements Serializable {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("itemid")
    @Expose
    private String itemid;
    /**
     * quantity is text even when it holds a count; arithmetic on it needs parsing, and an empty
     * filtered value must be handled first.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * status and statusname come from different keys: status from status, statusname from
     * statusTypeEn. They can therefore be changed independently.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("statusTypeEn")
    @Expose
    private String statusname;

    /**
     * Only the itemNameEn key is read, so a name sent under any other key is not picked up.
     */
    @SerializedName("itemNameEn")
    @Expose
    private String itemName;


    public String getItemName() {
        return Utility.removeNullContent(itemName);
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getUserid() {
        return Utility.removeNullContent(userid);
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getId() {
        return Utility.removeNullContent(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemid() {
        return Utility.removeNullContent(itemid);
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getQuantity() {
        return Utility.removeNullContent(quantity);
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getDescription() {
        return Utility.removeNullContent(description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return Utility.removeNullContent(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusname() {
        return Utility.removeNullContent(statusname);
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }


    /**
     * itemName is the one field this output leaves out.
     */
    @Override
    public String toString() {
        return "MyRequestData{" +
                "userid='" + userid + '\'' +
                ", id='" + id + '\'' +
                ", itemid='" + itemid + '\'' +
                ", quantity='" + quantity + '\'' +
                ", description='" + description + '\'' +
                ", status='" + status + '\'' +
                ", statusname='" + statusname + '\'' +
                '}';
    }
}
