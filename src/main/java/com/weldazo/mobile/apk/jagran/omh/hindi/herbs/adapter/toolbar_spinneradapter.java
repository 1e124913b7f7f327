package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;

import java.util.ArrayList;

/**
 * Language spinner adapter. The closed spinner shows the choice in toolbar_spinner_item_actionbar
 * (its TextView text1); the open list shows each choice in spinner_dropdown_item, whose root is the
 * TextView.
 */
public class toolbar_spinneradapter extends ArrayAdapter<String> {

    private ArrayList<String> data;
    LayoutInflater inflater;

    /**
     * from names the screen the spinner is on. Its one caller, Settings, passes "setting", and
     * the rows are the same whatever it is.
     */
    public toolbar_spinneradapter(Context context, ArrayList<String> objects, String from) {
        super(context, R.layout.toolbar_spinner_item_actionbar, objects);
        this.data = objects;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spinner_dropdown_item, parent, false);
        }
        ((TextView) convertView).setText(data.get(position));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.toolbar_spinner_item_actionbar, parent, false);
        }
        TextView tvCategory = (TextView) convertView.findViewById(R.id.text1);
        tvCategory.setText(data.get(position));
        return convertView;
    }
}
