/*
 * Supplies the rows of a list of six promoted apps, three English entries followed by three Hindi
 * ones. Names, subtitles and icons sit in three parallel collections read by the same index, and
 * each row's download button reports its row position to an optional listener.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.Listener.OnItemListener;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;

import java.util.ArrayList;

public class Other_AppAdapter extends BaseAdapter {
    /**
     * Filled by the constructor. Entry i pairs with AppsubTitle[i] and Icon[i], so all three must
     * keep the same length and order; the names repeat for the Hindi set.
     */
    ArrayList<String> AppName = new ArrayList<String>();
    String[] AppsubTitle={
            "Complete Health and Lifestyle app that answers all your health related queries",
            "Your companion week by week from safe gestation period to healthy childbirth",
            "Turn your Smartphone into a pocket-sized fitness trainer." ,
            "हेल्थ A-Z एप्प के जरिये पायें अपनी सेहत से जुड़ी सभी समस्याओं के उपाय",
            "इस एप्प में आपको गर्भावस्था से जुड़ी सभी तरह की जानकारी और सुझाव मिलेंगे",
            "यहां डायट प्लान से लेकर एक्सरसाइज और वजन घटाने के सभी तरीकों के बारे में जानें"};
    int[] Icon = {R.drawable.health_english, R.drawable.pregnancy_english, R.drawable.fittness_english
            ,R.drawable.health_hindi,R.drawable.pregnancy_hindi,R.drawable.fittness_hindi};
    Context context;
    OnItemListener itemListener;
    public Other_AppAdapter(Context ctx)
    {
        context = ctx;
        AppName.add("Health A-Z App");
        AppName.add("Pregnancy Care App");
        AppName.add("Fitness Tips App");
        AppName.add("Health A-Z App");
        AppName.add("Pregnancy Care App");
        AppName.add("Fitness Tips App");

    }

    /**
     * The click handler reads this field when the button is clicked, so a listener set later also
     * applies to rows already shown.
     */
    public void setListener(OnItemListener lis) {
        itemListener = lis;
    }

    public OnItemListener getListener() {
        return itemListener;
    }

    @Override
    public int getCount() {
        return AppName.size();
    }

    @Override
    public Object getItem(int position) {
        return AppName.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf returns the first match, and the names repeat, so positions 3, 4 and 5 give ids
        // 0, 1 and 2.
        return AppName.indexOf(getItem(position));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call, passing null as the parent, instead of reusing
        // convertView.
        convertView = LayoutInflater.from(context).inflate(R.layout.other_app_item,null);
        ImageView icon = (ImageView) convertView.findViewById(R.id.othericon);
        TextView name = (TextView) convertView.findViewById(R.id.otherName);
        TextView suttitle = (TextView) convertView.findViewById(R.id.othersubtitle);
        Button download = (Button) convertView.findViewById(R.id.btn_download);
        name.setText(AppName.get(position));
        // getCount follows AppName's size, but these arrays hold six entries, so adding a name
        // without matching entries here throws for that position.
        suttitle.setText(AppsubTitle[position]);
        icon.setImageResource(Icon[position]);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before setListener is called do nothing.
                if (itemListener != null){
                    itemListener.OnItemClick(v,position);
                }
            }
        });
        return convertView;
    }

}
