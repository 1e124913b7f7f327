/*
 * Binds a list of ITEM articles into RecyclerView rows. Each row shows the title, the short
 * description, "<count> Views" and an image loaded through the shared Picasso instance, with
 * ic_default as both placeholder and error image. Rows at positions 1, 4 and 7 also get a banner
 * placed in the row's ads layout, each from its own string resource, and every other row hides
 * that layout. Taps on the image, title or description go to the OnItemListener with the row's
 * bound position, and the share icon hands the title and web URL to Utility.shareApp_Article.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.BaseApplication;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.Listener.OnItemListener;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ITEM;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.Utility;

import java.util.HashSet;
import java.util.List;

public class ArticleList_Adapter extends RecyclerView.Adapter<ArticleList_Adapter.MyHolder> {

    Context context;
    List<ITEM> itemList;
    String strDomain;
    /**
     * Null until setListner is called. Each click handler reads this field when the click happens,
     * so a listener set after rows are bound still gets the clicks.
     */
    OnItemListener itemListener;

    HashSet<ITEM> myitem;

    /**
     * Keeps the given list itself rather than a copy. Rebound rows show any later changes to that
     * list.
     */
    public ArticleList_Adapter(Context ctx, List<ITEM> item) {
        context = ctx;
        itemList = item;
    }

    @Override
    public MyHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflates against the parent so RecyclerView layout params apply, with attachToRoot false
        // because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_list_item, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        // The item's image path is appended as given to a fixed image host.
        String url = "http://images.onlymyhealth.com/" + itemList.get(position).getImage();
        // A recycled holder may bring a hidden ads layout or an earlier banner.
        holder.adsLayout.removeAllViews();
        // The row is reset to visible before branching. Only the final else hides it again, so a
        // recycled row that was hidden shows its banner when rebound at 1, 4 or 7.
        holder.adsLayout.setVisibility(View.VISIBLE);
            // Positions are zero-based, so 1, 4 and 7 are the second, fifth and eighth rows,
            // matching the listing_second, listing_fifth and listing_eight resources.
            if (position==1){
            Utility.addbannerAdsList(context, context.getResources().getString(R.string.listing_second),holder.adsLayout);

            holder.title.setText("" + itemList.get(position).getTitle());
            holder.content.setText("" + itemList.get(position).getShortDesc());
            holder.viewCount.setText(itemList.get(position).getViewCount()+" Views");

            // Picasso shows ic_default while loading and on failure, so a recycled row never keeps
            // the previous item's picture.
            BaseApplication.picasso.load(url).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((holder.post_img));

            // Each handler captures the position the row was bound at, not the holder's current
            // position. If items move without the row being rebound, the share and click report
            // that old index.
            holder.share_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shared text is the title, a newline, then the web URL.
                    Utility.shareApp_Article(context,itemList.get(position).getTitle()+"\n"+itemList.get(position).getWebUrl());
                }
            });

            holder.post_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null)
                        itemListener.OnItemClick(v, position);
                }
            });

            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null)
                        itemListener.OnItemClick(v, position);
                }
            });

            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null)
                        itemListener.OnItemClick(v, position);
                }
            });
        }else if (position==4){
            Utility.addbannerAdsList(context, context.getResources().getString(R.string.listing_fifth),holder.adsLayout);
            holder.title.setText("" + itemList.get(position).getTitle());
            holder.content.setText("" + itemList.get(position).getShortDesc());
            holder.viewCount.setText(itemList.get(position).getViewCount()+" Views");

            BaseApplication.picasso.load(url).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((holder.post_img));
            holder.share_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.shareApp_Article(context,itemList.get(position).getTitle()+"\n"+itemList.get(position).getWebUrl());
                }
            });

            holder.post_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null)
                        itemListener.OnItemClick(v, position);
                }
            });

            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null)
                        itemListener.OnItemClick(v, position);
                }
            });

            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null)
                        itemListener.OnItemClick(v, position);
                }
            });

        }else if (position==7) {
            Utility.addbannerAdsList(context, context.getResources().getString(R.string.listing_eight),holder.adsLayout);
            holder.title.setText(null);
            holder.title.setText("" + itemList.get(position).getTitle());
            holder.content.setText("" + itemList.get(position).getShortDesc());
            holder.viewCount.setText(itemList.get(position).getViewCount() + " Views");

            // Clears the recycled bitmap before the new request starts.
            holder.post_img.setImageBitmap(null);
            BaseApplication.picasso.load(url).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((holder.post_img));

            holder.share_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.shareApp_Article(context,itemList.get(position).getTitle()+"\n"+itemList.get(position).getWebUrl());
                }
            });
            holder.post_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null)
                        itemListener.OnItemClick(v, position);
                }
            });

            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null)
                        itemListener.OnItemClick(v, position);
                }
            });

            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null)
                        itemListener.OnItemClick(v, position);
                }
            });
        }

        else {
                // GONE collapses the layout, so rows without a banner take no space for it.
                // removeAllViews above has already dropped any banner a recycled holder brought.
                holder.adsLayout.setVisibility(View.GONE);
            holder.title.setText("" + itemList.get(position).getTitle());
            holder.content.setText("" + itemList.get(position).getShortDesc());
            holder.viewCount.setText(itemList.get(position).getViewCount()+" Views");
            BaseApplication.picasso.load(url).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((holder.post_img));

            holder.share_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.shareApp_Article(context,itemList.get(position).getTitle()+"\n"+itemList.get(position).getWebUrl());
                }
            });
            holder.post_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only rows in this branch log a missing listener. The three banner branches
                    // silently ignore the tap.
                    if (itemListener != null)
                        itemListener.OnItemClick(v, position);
                    else
                        Log.e("Adapter", " Listener Null");
                }
            });

            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null)
                        itemListener.OnItemClick(v, position);
                    else
                        Log.e("Adapter", " Listener Null");
                }
            });

            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null)
                        itemListener.OnItemClick(v, position);
                    else
                        Log.e("Adapter", " Listener Null");
                }
            });

        }





    }

    @Override
    public int getItemCount() {
        // Gives 0 for a null list. For an empty list the size check also gives 0, the same as
        // size() would.
        return itemList != null && itemList.size() != 0 ? itemList.size() : 0;
    }

    /**
     * Caches the view lookups once per inflated row, so binding does no findViewById calls.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        public TextView title, content,viewCount;
        public ImageView post_img, share_img;
       public RelativeLayout adsLayout;

        public MyHolder(View itemView) {
            super(itemView);
            // ads_lay must be a RelativeLayout in article_list_item, or the cast fails when the
            // holder is built.
            adsLayout=(RelativeLayout)itemView.findViewById(R.id.ads_lay);

            title = (TextView) itemView.findViewById(R.id.title);
            viewCount = (TextView) itemView.findViewById(R.id.txt_viewCount);
            content = (TextView) itemView.findViewById(R.id.article_details);
            post_img = (ImageView) itemView.findViewById(R.id.iv_post);
            share_img = (ImageView) itemView.findViewById(R.id.img_share);
        }

    }

    public OnItemListener getListner() {
        return itemListener;
    }

    /**
     * Replaces any earlier listener. Passing null stops click forwarding.
     */
    public void setListner(OnItemListener listner) {
        this.itemListener = listner;
    }
}
