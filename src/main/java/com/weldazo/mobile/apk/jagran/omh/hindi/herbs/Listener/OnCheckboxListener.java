package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.Listener;

import android.view.View;

import java.util.ArrayList;

/**
 * Told by Bookmark_adapter each time a row's checkbox changes, with the ids checked so far.
 */
public interface OnCheckboxListener {

    void setCheckListener(View view, ArrayList<String> ides);
}
