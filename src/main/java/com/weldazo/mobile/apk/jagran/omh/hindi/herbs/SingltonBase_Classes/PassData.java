package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.SingltonBase_Classes;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ITEM;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands data from one screen to the next without an Intent: the post list a details screen
 * opens on, and the latest Taboola recommendations. One instance for the process.
 */
public class PassData {

    private static PassData instance;

    private List<ITEM> mList;
    /**
     * Starts empty, never null, because the details screen reads its size before any
     * recommendations have arrived.
     */
    private List<com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.List> taboolaList = new ArrayList<>();

    private PassData() {
    }

    public static synchronized PassData getInstance() {
        if (instance == null) {
            instance = new PassData();
        }
        return instance;
    }

    /**
     * The list is kept as given, not copied.
     */
    public void setData(List<ITEM> list) {
        mList = list;
    }

    public List<ITEM> getmList() {
        return mList;
    }

    public void setTaboolaData(List<com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.List> list) {
        taboolaList = list;
    }

    public List<com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.List> getTaboolaList() {
        return taboolaList;
    }
}
