/*
 * Holds one requested item with its id, name, quantity and status, all parsed by Gson as strings.
 * Getters pass each field through Utility.removeNullContent, and setters store the argument
 * unchanged. The class is Serializable, so an item can be carried by Java object serialization.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

import java.io.Serializable;

public class RequestItem implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Quantity is text, so callers must convert it before doing arithmetic. A non-numeric value is
     * accepted here and would only fail at that conversion.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;

    @SerializedName("status")
    @Expose
    private String status;


    public String getId() {
        return Utility.removeNullContent(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuantity() {
        return Utility.removeNullContent(quantity);
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getStatus() {
        return Utility.removeNullContent(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return Utility.removeNullContent(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "RequestItem{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", quantity='" + quantity + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
