/*
 * Lists bookmarked ITEMs as rows with a title and a checkbox, recycling rows through a
 * CompleteListViewHolder kept as the row's tag. Checking or unchecking a box updates the item's
 * isselected flag and the static list of selected IDs. The listener then passes that whole list to
 * the static checkbox listener. Tapping a title places the list in the PassData singleton and
 * opens MyPostDetails with the position and "LPT" set to "book".
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.Listener.OnCheckboxListener;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.SingltonBase_Classes.PassData;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.MyPostDetails;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ITEM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Bookmark_adapter extends BaseAdapter {
    List<ITEM> list;
    /**
     * Static, so it is shared by every instance: the last setCheckboxListner call on any adapter
     * applies to all of them.
     */
    private static OnCheckboxListener checkbox_listner;
    Activity context;
     LayoutInflater layoutInflater;
    /**
     * Reassigned on every getView call, so it only holds the holder of the row bound most
     * recently.
     */
    CompleteListViewHolder viewHolder;
    static float count = 0.01f;
   /**
    * Static and never cleared here, so selected IDs outlive this adapter and are shared with any
    * other instance.
    */
   public static ArrayList<String> selected_checkbox= new ArrayList<>() ;
    Map<Integer, Boolean> checkState = new HashMap<Integer, Boolean>();

    public Bookmark_adapter(Activity cont, List<ITEM> listing) {
        this.list = listing;
        this.context = cont;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public void setCheckboxListner(OnCheckboxListener listner){
        this.checkbox_listner=listner;
    }
    public OnCheckboxListener getCheckboxListner(){
        return checkbox_listner;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item ID, so IDs are not stable across list changes.
        return  position;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        // The change listener is attached once per inflated row. It finds its item through the
        // checkbox tag at event time, not through a captured position.
        if (v==null){
            v = LayoutInflater.from(context).inflate(R.layout.bookmark_item, parent, false);
            viewHolder=new CompleteListViewHolder(v);
            viewHolder.checkBox.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                    // Reads the position stored at the tag set below, so a recycled checkbox
                    // always refers to the item it is currently bound to.
                    int getPosition = (Integer) view.getTag();
                    Log.e(" TESTUSER  ", "" + getPosition);
                    if (view.isChecked()) {
                        // A recycled row re-checked for an already selected item adds nothing.
                        if (!selected_checkbox.contains(list.get(getPosition).getId()))
                        selected_checkbox.add(list.get(getPosition).getId());
                        list.get(getPosition).setIsselected(view.isChecked());
                    } else {
                        // Each ID is held once, so remove(Object) drops it.
                        selected_checkbox.remove(list.get(getPosition).getId());
                        list.get(getPosition).setIsselected(false);
                    }
                    if (checkbox_listner!=null){
                        checkbox_listner.setCheckListener(view, selected_checkbox);
                    }
                }
            });
            v.setTag(viewHolder);
            v.setTag(R.id.img_check, viewHolder.checkBox);

        }else if (v!=null){
            viewHolder=(CompleteListViewHolder)v.getTag();
        }
        // The tag must be set before setChecked below. setChecked fires the listener when the
        // state changes, and the listener reads this tag to pick the item.
        viewHolder.checkBox.setTag(position);
        viewHolder.tv_book.setText(list.get(position).getTitle());
            // Restores the item's stored flag rather than the recycled row's old state. If this
            // flips the box, the listener runs and brings the selected IDs in line with the flag.
            viewHolder.checkBox.setChecked(list.get(position).getIsselected());
        viewHolder.tv_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives only the position, so it needs the full list in
                // PassData to look up the item.
                PassData.getInstance().setData(list);
                context.startActivity(new Intent(context, MyPostDetails.class).putExtra("pos", position).putExtra("LPT", "book"));

            }
        });
        return v;
    }

    public static int count(int id){
     return id;
    }

    public static class CompleteListViewHolder{
        public TextView tv_book;
        public CheckBox checkBox;
        public CompleteListViewHolder(View base){
            tv_book=(TextView) base.findViewById(R.id.txt_bookmarkedPost);
            checkBox=(CheckBox) base.findViewById(R.id.img_check);
        }
    }

}
