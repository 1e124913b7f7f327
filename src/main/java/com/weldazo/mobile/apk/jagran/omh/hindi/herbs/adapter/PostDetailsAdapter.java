/*
 * Shows a list of ITEM posts in a ViewPager, one inflated page per post, with title, counts, share
 * and bookmark controls, a picture, a short description, an HTML quick-bite, a read-more action, a
 * related-posts slider and four recommendation slots. instantiateItem builds each page and points
 * the shared view fields at that page's views, then queues a Volley request whose success listener
 * fills that page's slider. The four slots show a loading state until getList supplies datalist;
 * setTaboolaItem then fills every page the pager still holds. When the incoming string is "noti",
 * the first fill of a page waits two seconds. Bookmark taps check DbController and report through
 * OnItemListener and BookmarkListener.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.BaseApplication;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.Listener.BookmarkListener;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.Listener.OnItemListener;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.TaboolaDetails;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.database_local.DbController;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.Bookmark;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ITEM;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.PostDetailsMoreSlider;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.PostDetailsReadmore;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.network.GsonRequest;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.network.VolleySingleton;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.ConnectivityInternet;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.Utility;

import java.util.List;

/**
 * Responsible for setting up the post details data to the view pager
 */
public class PostDetailsAdapter extends PagerAdapter {
    /**
     * Static, so it holds the page inflated most recently by any instance of this adapter, not
     * just this one.
     */
    public static View myview;
    public static PostDetailsReadmore readmore_data;
    /**
     * Passed with encoding to loadDataWithBaseURL when the quick-bite HTML is rendered.
     */
    String mimeType = "text/html";
    String encoding = "UTF-8";
    /**
     * These view fields are shared by all pages and are reassigned on every instantiateItem, so
     * between calls they refer to the newest page's views.
     */
    TextView readmore, post_viewcount, post_Votes, txt_body, short_descrpt;
    ImageView post_share;
    ImageView post_bookmark;
    ImageView expand_collapse;
    LinearLayout quickbite_layout, readmore_layout,taboolaFrag;
    Button btn_help;
    boolean status = false;
    ViewPager viewPager_more;
    ImageView img_tbl1, img_tbl2, img_tbl3, img_tbl4, next, previus;
    TextView tv_tbl1, tv_tbl2, tv_tbl3, tv_tbl4;
    /**
     * Replaced by each successful related-posts response, whichever page made the request, so it
     * holds the last response to arrive.
     */
    public List<ITEM> datalist_related;
    MoreRecomend_Adapter moreRecomendAdapter;
    /**
     * Compared case-insensitively with "noti" to choose a delayed or an immediate slot fill.
     */
    private String inComingstr = "";
    DbController dbController;
    /**
     * Stays null until getList is called. Null selects the loading branch in setTaboolaItem.
     */
    List<com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.List> datalist = null;
    LayoutInflater mLayoutInflater;
    /**
     * The pager the pages were added to, so getList can fill the pages already built.
     */
    ViewGroup container;
    OnItemListener itemListener;
    BookmarkListener bookmarkListener;
    ProgressBar tbl_progressBar1, tbl_progressBar2;
    /**
     * The saved bookmarks, reloaded from the database each time a page is built.
     */
    List<ITEM> list;
    /**
     * The posts shown, indexed by page position. The constructor keeps the caller's list itself
     * rather than a copy.
     */
    List<ITEM> data;
    ProgressBar progressBar;
    Activity mcontext;
    private boolean internet;

    /**
     * The list must be non-null, because its size is logged at once.
     */
    public PostDetailsAdapter(FragmentManager frag, Activity ctx, List<ITEM> list, BookmarkListener book, String income) {
        this.mcontext = ctx;
        this.data = list;
        this.inComingstr = income;
        Log.e("Ada", " size " + data.size());
        this.bookmarkListener = book;
        mLayoutInflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A snapshot; setTaboolaItem reads the flag again when it fills a page.
        internet = ConnectivityInternet.isConnected;
    }



    /**
     * Must be set before any read-more tap, because that handler calls the listener without a null
     * check. Bookmark taps do nothing while it is null.
     */
    public void setListener(OnItemListener lis) {
        itemListener = lis;
    }

    public OnItemListener getListener() {
        return itemListener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity is enough. The cast
        // requires every key to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    /**
     * Stores the recommendation entries and refreshes the slots of the pages already built. Pages
     * built later pick the list up in instantiateItem.
     */
    public void getList(List<com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.List> list) {
        datalist = list;
        notifyDataSetChanged();
        // notifyDataSetChanged keeps the pages already built, so their slots are filled here
        for (int i = 0; container != null && i < container.getChildCount(); i++) {
            setTaboolaItem(container.getChildAt(i));
        }
        Log.e("Inin", " listdata " + datalist.size());

    }


    /**
     * Inflates a page for data.get(position), binds its fields, wires its listeners, starts its
     * related-posts request and adds it to the pager. The returned view is the key that
     * isViewFromObject and destroyItem later receive.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Every call reassigns the shared view fields, so afterwards they point at this page's
        // views. setTaboolaItem points the Taboola ones at the page it is given.
        this.container = container;
        // Inflated without attaching, so the explicit addView before the return adds it to the
        // pager only once.
        View view = mLayoutInflater.inflate(R.layout.postdetails_itemnew, container, false);
        myview = view;
        TextView title = (TextView) view.findViewById(R.id.txt_title);
        readmore = (TextView) view.findViewById(R.id.txt_collapse);
        WebView quickbite = (WebView) view.findViewById(R.id.tv_quickbite);
       final ImageView post_img = (ImageView) view.findViewById(R.id.img_post);
        short_descrpt = (TextView) view.findViewById(R.id.txt_shortdescript);
        post_viewcount = (TextView) view.findViewById(R.id.txt_viewCount);
        txt_body = (TextView) view.findViewById(R.id.txt_body);
        post_Votes = (TextView) view.findViewById(R.id.txt_Votes);
        post_share = (ImageView) view.findViewById(R.id.img_share);
        post_bookmark = (ImageView) view.findViewById(R.id.img_boomark);
        expand_collapse = (ImageView) view.findViewById(R.id.expand_collapse);
        quickbite_layout = (LinearLayout) view.findViewById(R.id.layout_quickBites);
        readmore_layout = (LinearLayout) view.findViewById(R.id.readmore_layout);
        btn_help = (Button) view.findViewById(R.id.btn_help);
        viewPager_more = (ViewPager) view.findViewById(R.id.v_morepager);
        next = (ImageView) view.findViewById(R.id.iv_right);
        previus = (ImageView) view.findViewById(R.id.iv_left);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar3);
        // When opened from a notification, wait before filling the Taboola items
        if(inComingstr.equalsIgnoreCase("noti")){
            // The sleep runs on a worker thread so the UI thread is not blocked. An interrupt is
            // swallowed, so the fill then simply happens sooner.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                    }
                    // Views may only be touched on the UI thread, so the fill is posted back to
                    // the activity.
                    mcontext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Fills this page, even when the pager instantiated a neighbouring
                            // page during the delay.
                            setTaboolaItem(view);
                        }
                    });
                }
            }).start();
        }else {
            setTaboolaItem(view);
        }
        title.setText(data.get(position).getTitle());
        // A count of 120 is shown as "120 Views", and the votes line follows the same pattern.
        post_viewcount.setText(data.get(position).getViewCount() + " Views");
        post_Votes.setText(data.get(position).getVoteCount() + " Votes");

        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared text is the title, a newline, then the post's web URL.
                Utility.shareApp_Article(mcontext, data.get(position).getTitle() + "\n" + data.get(position).getWebUrl());
            }
        });
        // A new DbController is created for every page and kept in the shared field, which the
        // bookmark handler reads at tap time.
        dbController = new DbController((mcontext));
        list = dbController.getBookmarkList();
        if (list.size() == 0) {
            Log.e("Inin", " listsssss>>>>>");
        } else {
            // The loop has no break, so several matches just set the same filled icon again. With
            // no match, the icon from the layout stays.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(data.get(position).getId())) {
                    post_bookmark.setImageResource(R.drawable.ic_bookmark_w);
                }
            }
        }

        btn_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // A recorded post is deleted and reported with true. Otherwise a Bookmark is built and
        // handed to bookmarkListener to save, then reported with false. A post with a null id
        // shows a toast and nothing is saved or reported.
        post_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    // Decided from the database at tap time, not from the icon chosen when the
                    // page was built.
                    boolean book_status = dbController.isRecordAvialable(data.get(position).getId());
                    Log.e("POSTDETAILS>>>", "Bookmark Status>" + book_status);
                    if (book_status) {
                        dbController.deleteSingleBookmark(data.get(position).getId());
                        itemListener.OnItemClick(v, position, true);
                    } else {
                        Bookmark bookmark = new Bookmark();
                        bookmark.setItem(data.get(position));
                        if (data.get(position).getId() == null) {
                            Toast.makeText(mcontext, "Not Saved Bookmark", Toast.LENGTH_SHORT).show();
                        } else {
                            bookmarkListener.setBookmarkData(bookmark);
                            itemListener.OnItemClick(v, position, false);
                        }
                    }
                }
            }
        });


        // The image name is appended to a fixed host prefix. Picasso shows the default drawable
        // while loading and on failure. A null name hides the image view instead.
        if (data.get(position).getImage() != null) {
            BaseApplication.picasso.load("http://images.herbsapp.example/" + data.get(position).getImage())
                    .placeholder(R.drawable.ic_default)
                    .error(R.drawable.ic_default).into(post_img);
        }else {
            post_img.setVisibility(View.GONE);
        }

        if(data.get(position).getShortDesc()!= null){
            // The leading space means discript is never empty, so shortDescription always passes
            // here. The listed characters are stripped before HTML parsing, e.g. "a &amp; b"
            // becomes " a amp b".
            String discript = " "+data.get(position).getShortDesc().replaceAll("[&;\\-\\_\\*?']","");
            if(shortDescription(discript)){
                short_descrpt.setText(""+Html.fromHtml(discript).toString());
            }
        }else {
            short_descrpt.setVisibility(View.GONE);
        }



        // Only ARTICLE posts can show a quick-bite, and quickBite decides its visibility. Every
        // other type hides the quick-bite layout.
        if (data.get(position).getType().equalsIgnoreCase("ARTICLE")) {
            if(quickBite(data.get(position).getQuickBite())){
                // A style block setting the body text and background colours is appended after the
                // post's HTML. The base URL and history URL are both null.
                quickbite.loadDataWithBaseURL(null, ""+ data.get(position).getQuickBite() +"<style type=\"text/css\">body{color: #fff; background-color: #99000000;}"
                , mimeType, encoding, null);
            }
        }else {
            quickbite_layout.setVisibility(View.GONE);
        }

        // Both settings apply to every page, including those whose
        // quick-bite is hidden.
        quickbite.setBackgroundColor(Color.TRANSPARENT);
        quickbite.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

        // Only ARTICLE and SLIDESHOW types are reported, and any other type does nothing. The page
        // view, not the tapped view, is passed to the listener.
        readmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.get(position).getType().equalsIgnoreCase("ARTICLE")) {
                    itemListener.OnItemClick(view, position, "ARTICLE");
                    Log.e("Adapter ", " This is Article");
                } else if (data.get(position).getType().equalsIgnoreCase("SLIDESHOW")) {

                    itemListener.OnItemClick(view, position, "SLIDESHOW");
                    Log.e("Adapter ", " This is Slideshow");
                }
            }
        });

        String postType = data.get(position).getType();
        // Trims the title and removes the characters - _ < . , * ? ' >. The next line turns spaces
        // into hyphens, so "Tulsi, the Queen?" becomes "Tulsi the Queen" and then
        // "Tulsi-the-Queen". Double spaces give double hyphens.
        String removechar = data.get(position).getTitle().trim().replaceAll("[\\-\\_\\<.,*?'>]", "");
        String urlTitle = removechar.replaceAll(" ", "-");
        // The global language is read when the page is built, so a later change affects only pages
        // built afterwards.
        String lang = Utility.GLOABL_LANG;
        String contentId = data.get(position).getId();

        // instantiateItem already runs on the UI thread, so runOnUiThread runs this at once, while
        // the shared slider fields still refer to this page.
        mcontext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setUp_MoreSlider(postType, lang, urlTitle, contentId);
            }
        });

        ((ViewPager) container).addView(view);

        // The pager uses this view as the page key.
        return view;
    }

    /**
     * Needs at least four entries, each with at least one thumbnail. With fewer, the
     * IndexOutOfBoundsException is caught after the earlier slots are filled. The rest keep their
     * previous text and images, and no click listeners are attached. The progress bars are hidden
     * before any of this is tried. Fills the slots of the given page.
     */
    private void setTaboolaItem(View page) {
        // Reassigns the shared slot fields to the given page, so that setTaboolaListeners attaches
        // its handlers to this page.
        tv_tbl1 = (TextView) page.findViewById(R.id.tv_tbl1);
        tv_tbl2 = (TextView) page.findViewById(R.id.tv_tbl2);
        tv_tbl3 = (TextView) page.findViewById(R.id.tv_tbl3);
        tv_tbl4 = (TextView) page.findViewById(R.id.tv_tbl4);
        img_tbl1 = (ImageView) page.findViewById(R.id.iv_tbl1);
        img_tbl2 = (ImageView) page.findViewById(R.id.iv_tbl2);
        img_tbl3 = (ImageView) page.findViewById(R.id.iv_tbl3);
        img_tbl4 = (ImageView) page.findViewById(R.id.iv_tbl4);
        tbl_progressBar1 = (ProgressBar) page.findViewById(R.id.tbl_progress1);
        tbl_progressBar2 = (ProgressBar) page.findViewById(R.id.tbl_progress2);
        if(datalist != null){
            tbl_progressBar1.setVisibility(View.GONE);
            tbl_progressBar2.setVisibility(View.GONE);
            try {
                // The string concatenation turns a null name into the text "null" rather than
                // throwing.
                tv_tbl1.setText("" + datalist.get(0).getName());
                tv_tbl2.setText("" + datalist.get(1).getName());
                tv_tbl3.setText("" + datalist.get(2).getName());
                tv_tbl4.setText("" + datalist.get(3).getName());

                // Each image uses only the first thumbnail of its entry. An empty thumbnail list
                // throws the IndexOutOfBoundsException caught below.
                BaseApplication.picasso.load(datalist.get(0).getThumbnail().get(0).getUrl())
                        .placeholder(R.drawable.ic_default)
                        .error(R.drawable.ic_default).into(img_tbl1);

                BaseApplication.picasso.load(datalist.get(1).getThumbnail().get(0).getUrl())
                        .placeholder(R.drawable.ic_default)
                        .error(R.drawable.ic_default).into(img_tbl2);
                BaseApplication.picasso.load(datalist.get(2).getThumbnail().get(0).getUrl())
                        .placeholder(R.drawable.ic_default)
                        .error(R.drawable.ic_default).into(img_tbl3);
                BaseApplication.picasso.load(datalist.get(3).getThumbnail().get(0).getUrl())
                        .placeholder(R.drawable.ic_default)
                        .error(R.drawable.ic_default).into(img_tbl4);

                // Reads the connectivity flag now, so pages filled once back online get Taboola
                // click handlers.
                internet = ConnectivityInternet.isConnected;
                if(internet){
                    setTaboolaListeners();
                }

            } catch (IndexOutOfBoundsException ex) {
                ex.printStackTrace();
            }
        }else {
            // In the loading state only the four texts change. The images keep their layout
            // content and no click handlers are attached.
            tbl_progressBar1.setVisibility(View.VISIBLE);
            tbl_progressBar2.setVisibility(View.VISIBLE);

            tv_tbl1.setText("Loading..");
            tv_tbl2.setText("Loading..");
            tv_tbl3.setText("Loading..");
            tv_tbl4.setText("Loading..");

        }
    }

    /**
     * Each text and image slot opens TaboolaDetails with the "url" extra of the matching entry.
     * The URL is read from datalist at tap time, so a later getList changes which address opens.
     */
    private void setTaboolaListeners() {
        tv_tbl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, TaboolaDetails.class
                ).putExtra("url", datalist.get(0).getUrl());
                mcontext.startActivity(intent);
            }
        });

        tv_tbl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, TaboolaDetails.class
                ).putExtra("url", datalist.get(1).getUrl());
                mcontext.startActivity(intent);
            }
        });
        tv_tbl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, TaboolaDetails.class
                ).putExtra("url", datalist.get(2).getUrl());
                mcontext.startActivity(intent);
            }
        });
        tv_tbl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, TaboolaDetails.class
                ).putExtra("url", datalist.get(3).getUrl());
                mcontext.startActivity(intent);
            }
        });

        // The image slots open the same entries as the text slots above, index for index.
        img_tbl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, TaboolaDetails.class
                ).putExtra("url", datalist.get(0).getUrl());
                mcontext.startActivity(intent);
            }
        });

        img_tbl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, TaboolaDetails.class
                ).putExtra("url", datalist.get(1).getUrl());
                mcontext.startActivity(intent);
            }
        });
        img_tbl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, TaboolaDetails.class
                ).putExtra("url", datalist.get(2).getUrl());
                mcontext.startActivity(intent);
            }
        });
        img_tbl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, TaboolaDetails.class
                ).putExtra("url", datalist.get(3).getUrl());
                mcontext.startActivity(intent);
            }
        });

    }


    /**
     * Builds the related-feed address from type, lang, title and id path segments with an .html
     * suffix, for example ARTICLE/en/Tulsi-the-Queen/42.html. The request is queued only when all
     * four are non-empty.
     */
    public void setUp_MoreSlider(final String type, final String lang, final String ptitle, final String content_id) {
        try {

            String strurl = "http://feeds.herbsapp.example/appsFeed/related/" + type + "/" + lang + "/" + ptitle + "/" + content_id + ".html";
            Log.e("Related Article", " Type 2" + type + " Lang 2 " + lang + " Title 2 " + ptitle + " Cat 2 " + content_id);

            // The chain tests type, then lang, then ptitle, then content_id, and shows "Data
            // mismatch" for the first one that is empty. isEmpty and equalsIgnoreCase("") are the
            // same test here. A null argument throws inside the try, and the exception is only
            // printed.
            if (type.isEmpty() && type.equalsIgnoreCase("")) {
                Utility.showDialogBox(mcontext, "Data mismatch");
            }
            else if (!type.isEmpty() && !type.equalsIgnoreCase("") && lang.isEmpty() && lang.equalsIgnoreCase("")) {
                Utility.showDialogBox(mcontext, "Data mismatch");
            }
            else if (!type.isEmpty() && !type.equalsIgnoreCase("") && !lang.equalsIgnoreCase("") && !lang.isEmpty() && ptitle.isEmpty() && ptitle.equalsIgnoreCase("")) {
                Utility.showDialogBox(mcontext, "Data mismatch");
            }

            else if (!type.isEmpty() && !type.equalsIgnoreCase("") && !lang.isEmpty() && !lang.equalsIgnoreCase("") && !ptitle.isEmpty() && !ptitle.equalsIgnoreCase("") && content_id.isEmpty() && content_id.equalsIgnoreCase("")) {
                Utility.showDialogBox(mcontext, "Data mismatch");
            }
            else if (!type.isEmpty() && !type.equalsIgnoreCase("") && !lang.isEmpty() && !lang.equalsIgnoreCase("") && !ptitle.isEmpty() && !ptitle.equalsIgnoreCase("") && !content_id.isEmpty() && !content_id.equalsIgnoreCase("")) {
                Log.e("PostDetails", " make my url" + strurl);
                // The response is parsed into PostDetailsMoreSlider. The success listener captures
                // the progress bar, slider and arrows that the shared fields hold now, which are
                // this page's.
                GsonRequest<PostDetailsMoreSlider> jsonRequest = new GsonRequest<PostDetailsMoreSlider>(Request.Method.GET, strurl, PostDetailsMoreSlider.class, successListener_Related(progressBar, viewPager_more, previus, next), errorListener());
                VolleySingleton.getInstance(mcontext).addToRequestQueue(jsonRequest, "PostData_Readmore");
                Log.e("PostDetails", " execute my url" + strurl);
            }

            // Volley delivers responses later on the UI thread, so this logs the size from an
            // earlier response, or 0 when none has arrived.
            Log.e("PostDetailsAda", " more slider my size" + (datalist_related == null ? 0 : datalist_related.size()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the slider to the views of the page that made the request.
     */
    public Response.Listener successListener_Related(final ProgressBar progressBar, final ViewPager viewPager_more, final ImageView previus, final ImageView next) {
        return new Response.Listener<PostDetailsMoreSlider>() {
            @Override
            public void onResponse(PostDetailsMoreSlider response) {
                // A null response is ignored, so the page's progress bar stays visible.
                if (response != null) {
                    progressBar.setVisibility(View.GONE);
                    datalist_related = response.getITEM();
                    moreRecomendAdapter = new MoreRecomend_Adapter(mcontext, datalist_related, response.getDOMAINNAME());
                    viewPager_more.setAdapter(moreRecomendAdapter);
                    moreRecomendAdapter.notifyDataSetChanged();
                    // This adapter does not override getItemPosition, so this outer notify keeps
                    // the existing pages instead of rebuilding them.
                    notifyDataSetChanged();

                    // The arrows step the slider captured for this page, not the shared field.
                    previus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            movePrevious(viewPager_more);
                        }
                    });
                    next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            moveNext(viewPager_more);
                        }
                    });
                }
            }
        };
    }

    public void moveNext(ViewPager viewPager_more) {
        // ViewPager clamps the requested index, so at the last slide this leaves the slider where
        // it is. movePrevious behaves the same way at slide 0.
        viewPager_more.setCurrentItem(viewPager_more.getCurrentItem() + 1);
    }

    public void movePrevious(ViewPager viewPager_more) {
        viewPager_more.setCurrentItem(viewPager_more.getCurrentItem() - 1);
    }

    /**
     * Each call returns a new listener that logs the error and passes it to
     * Utility.handleVolleyError. The slider's progress bar is left visible.
     */
    public Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("PostDetailsAdapter", " Responce Error data " + error.toString());
                Utility.handleVolleyError(error);
            }
        };
    }


    /**
     * A null or empty string hides the quick-bite layout and returns false. Otherwise the layout
     * is shown and true is returned. It acts on the shared layout field, so it must run while that
     * field refers to the current page.
     */
    public boolean quickBite(String str) {
        boolean mode = false;
        if (str == null) {
            quickbite_layout.setVisibility(View.GONE);
        }else if(str.isEmpty()){
            quickbite_layout.setVisibility(View.GONE);
        }else if(!str.isEmpty() && str !=null){
            quickbite_layout.setVisibility(View.VISIBLE);
            mode = true;
        }
        return mode;
    }

    /**
     * Mirrors quickBite for the short-description view: null or empty hides it and returns false,
     * otherwise it is shown and true is returned.
     */
    public boolean shortDescription(String str) {
        boolean mode = false;
        if (str == null) {
            short_descrpt.setVisibility(View.GONE);
        }else if(str.isEmpty()){
            short_descrpt.setVisibility(View.GONE);
        }else if(str != null && !str.isEmpty()){
            short_descrpt.setVisibility(View.VISIBLE);
            mode = true;
        }
        return mode;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object ob) {
        ((ViewPager) container).removeView((LinearLayout) ob);
        Log.e("PostAdapter", " Destroy Item ");
    }

}
