/*
 * Shows related ITEMs as ViewPager pages, each half the pager's width, so two are visible side by
 * side. instantiateItem inflates a morerecomend_item page and uses ButterKnife to bind its views
 * into this adapter's own fields. It then loads the image and sets the title with the page
 * position as its tag. The adapter is also the title click listener: a click stores the list in
 * PassData and opens MyPostDetails with that position and the type "Related".
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.BaseApplication;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.SingltonBase_Classes.PassData;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.MyPostDetails;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ITEM;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.Utility;

import java.util.List;

public class MoreRecomend_Adapter extends PagerAdapter implements View.OnClickListener {


    Context mContext;
    List<ITEM> listItem;
    View itemView;
    LayoutInflater mLayoutInflater;
String stringDomain;
/**
 * Rebound on every instantiateItem, so these fields point at the views of the last page created.
 */
@Bind(R.id.iv_more_item1)ImageView image1;
    @Bind(R.id.txt_more_item1)TextView txt_one;
    @Bind(R.id.progressBar2)ProgressBar progressbar;

    public MoreRecomend_Adapter(Context ctx, List<ITEM> list, String ImageDomain) {
        this.mContext = ctx;
        listItem = list;
        stringDomain=ImageDomain;
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The list must be non-null here, since size() is called on it.
        Log.e("MoreAdapter", " data size " + listItem.size());
    }

    @Override
    public int getCount() {
        return listItem.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object is the page root returned by instantiateItem, which must be a
        // LinearLayout for this cast.
        return view == ((LinearLayout) object);
    }

    @Override
    public float getPageWidth(int position) {
        // 0.5 makes each page half the ViewPager's width.
        return 0.5f;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {



         itemView = mLayoutInflater.inflate(R.layout.morerecomend_item, container, false);
        ButterKnife.bind(this,itemView);
        if (listItem!=null){
            // Hides the spinner whenever the list exists. The list is never null at this point,
            // since the constructor already called size() on it.
            progressbar.setVisibility(View.GONE);
        }

        BaseApplication.picasso.load("http://images.onlymyhealth.com/"+listItem.get(position).getImage()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(image1);

            Log.e("MoreRecomendAdapter"," image "+listItem.get(position).getImage());
            txt_one.setText(listItem.get(position).getTitle());

            // The position tag is how onClick knows which item was tapped, since one listener
            // serves every page.
            txt_one.setTag(position);
            txt_one.setOnClickListener(this);

        ((ViewPager) container).addView(itemView, 0);
        // The root is added to the pager at index 0 and returned as the key that isViewFromObject
        // and destroyItem later receive.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);
    }

    @Override
    public void onClick(View v) {
        PassData.getInstance().setData(listItem);
        // Unboxes the Integer tag set in instantiateItem to use as the "pos" extra.
        mContext.startActivity(new Intent(mContext, MyPostDetails.class).putExtra("pos", (int) v.getTag()).putExtra(Utility.LATEST_POST_TYPE, "Related"));
    }
}
