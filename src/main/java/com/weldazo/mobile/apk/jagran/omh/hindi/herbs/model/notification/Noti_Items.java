/*
 * Gson model for a list of ITEM entries read from the "ITEM" JSON key. The list starts empty
 * rather than null, and the setter returns this so that calls can be chained.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ITEM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Noti_Items implements Serializable {

    @SerializedName("ITEM")
    @Expose
    private List<ITEM> ITEM = new ArrayList<ITEM>();





    /**
     * 
     * @return
     *     The ITEM
     */
    public List<ITEM> getITEM() {
        return ITEM;
    }

    /**
     * 
     * @param ITEM
     *     The ITEM
     */
    public Noti_Items setITEM(List<ITEM> ITEM) {
        // The caller's list is stored as given, replacing the initial empty list.
        this.ITEM = ITEM;
		return this;
    }



}
