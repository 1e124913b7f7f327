/*
 * Shows the bookmarked items stored in the local database as a checkbox list and deletes the
 * checked ones after a confirmation dialog. onCreate applies the language setting, binds views,
 * wires the navigation and delete listeners in init, and starts the banner ad and a screen-view
 * hit. onStart reloads the bookmarks from DbController and builds a new adapter each time the
 * screen becomes visible, so changes made elsewhere show up on return. The delete dialog reloads
 * in the same way and toggles between the header and the empty-state text. Analytics and comScore
 * calls are paired across onStart/onStop and onResume/onPause.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.comscore.analytics.comScore;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.BaseApplication;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.Listener.OnCheckboxListener;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.adapter.Bookmark_adapter;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.database_local.DbController;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ITEM;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Display the list of Bookmark content which user has set by
 * the help of adapter we display the saved content in list.
 * User have option for Select or deSelect the particular herb and remove it from bookmark list.
 * When user press the Delete icon the selected data is removed
 * from the database and the list view is set with the new data.
 */
public class Bookmark_Activity extends AppCompatActivity implements View.OnClickListener, OnCheckboxListener {


    static float count = 0.01F;
    ImageView back,iv_max,iv_min;
    AppCompatActivity activity;
    @Bind(R.id.iv_delete)
    ImageView delete;

    @Bind(R.id.iv_home)
    ImageView home;

    @Bind(R.id.iv_bookmark)
    ImageView bookmarklist;

    @Bind(R.id.iv_talk)
    ImageView talk;

    @Bind(R.id.iv_setting)
    ImageView setting;

    @Bind(R.id.bookmark_head)
    RelativeLayout deleteLayout;
    String result = "";
    public boolean userScrolled = true;
    TextView title;
    ListView listView;
    @Bind(R.id.book_ads)
    PublisherAdView mAdView;
        DbController dbController;
    List<ITEM> list;
    TextView noData;
    Bookmark_adapter bookmark_adapter;
    String  language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_);
        // Binding must come before init, which registers listeners on the bound fields home,
        // delete and others.
        ButterKnife.bind(this);
         language = Utility.GLOABL_LANG;
        // Matching ignores case, so "EN" counts as "en"; any other value, including empty, leaves
        // the configuration's locale unchanged.
        if (!language.equalsIgnoreCase("") && language.equalsIgnoreCase("en")) {
            Configuration conf = getResources().getConfiguration();
            conf.locale = new Locale("en");
            new Resources(getAssets(), getResources().getDisplayMetrics(), conf);
        }
        else if (!language.equalsIgnoreCase("") && language.equalsIgnoreCase("hi")) {
            Configuration conf = getResources().getConfiguration();
            conf.locale = new Locale("hi");
            new Resources(getAssets(), getResources().getDisplayMetrics(), conf);
        }

        activity = this;
        init();
        Utility.addbannerAds(mAdView);
        BaseApplication application = (BaseApplication) getApplication();
        if (application != null) {
            // One screen-view hit named "BookmarkActivity" is sent per creation of the activity.
            Tracker t = application.getTracker(BaseApplication.TrackerName.APP_TRACKER);
            t.setScreenName("BookmarkActivity");
            t.send(new HitBuilders.ScreenViewBuilder().build());
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with comScore.onExitForeground in onPause.
        comScore.onEnterForeground();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with reportActivityStart in onStart.
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast requires the list's runtime class to be Serializable.
        outState.putSerializable("data", (Serializable) list);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onStart, so the field takes the saved copy while the adapter keeps the
        // list loaded in onStart.
        list = (List<ITEM>) savedInstanceState.getSerializable("data");
    }

    public void init() {

        listView = (ListView) findViewById(R.id.book_list);
        title = (TextView) findViewById(R.id.tv_title);
        title.setText(R.string.nav_item_Bookmarks);
        back = (ImageView) findViewById(R.id.iv_back);
        iv_min = (ImageView)findViewById(R.id.iv_min);
        iv_max = (ImageView)findViewById(R.id.iv_max);
        noData = (TextView) findViewById(R.id.nodata);
        // The zoom icons are hidden but still get this activity as listener; onClick has no branch
        // for them or for bookmarklist, so those taps do nothing.
        iv_max.setVisibility(View.GONE);
        iv_min.setVisibility(View.GONE);


        home.setOnClickListener(this);
        iv_max.setOnClickListener(this);
        iv_min.setOnClickListener(this);
        bookmarklist.setOnClickListener(this);
        setting.setOnClickListener(this);
        talk.setOnClickListener(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bookmark_Activity.this.finish();
            }
        });

        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bookmark_Activity.this.finish();
            }
        });

        // bookmark_adapter is first built in onStart, which runs before any click. An empty
        // selection gets an information dialog instead of the delete confirmation.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Bookmark_Activity.this);
                if(bookmark_adapter.selected_checkbox.size()>0){
                alertDialogBuilder.setTitle("Alert");
                // setCancelable(false) means only Yes or No closes the confirmation.
                alertDialogBuilder.setMessage("Are you sure,you want to remove the bookmark?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        if (bookmark_adapter.selected_checkbox.size() > 0 && bookmark_adapter.selected_checkbox.size() != 0) {
                            // The checked ids are removed from the database, and then the list is
                            // reloaded from it rather than edited in place.
                            dbController.deleteBookmark(bookmark_adapter.selected_checkbox);

                            // clear empties the old list object, which the current adapter still
                            // shows, before the field is pointed at the reloaded list. For
                            // example, with three bookmarks and one checked, the reload returns
                            // two and the header stays visible.
                            list.clear();
                            list = dbController.getBookmarkList();
                            if (list.size() == 0) {
                                deleteLayout.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                            } else {
                                deleteLayout.setVisibility(View.VISIBLE);
                            }
                            // Unlike the adapter built in onStart, this one gets no checkbox
                            // listener. Clearing its selection means a later delete tap with
                            // nothing checked shows the select-first dialog.
                            bookmark_adapter = new Bookmark_adapter(Bookmark_Activity.this, list);
                            listView.setAdapter(bookmark_adapter);
                            bookmark_adapter.selected_checkbox.clear();
                            listView.invalidateViews();
                            bookmark_adapter.notifyDataSetChanged();
                            bookmark_adapter.notifyDataSetInvalidated();
                        }
                        dialog.cancel();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                    AlertDialog alertDialog = alertDialogBuilder.create();

                    // show it
                    alertDialog.show();
                }
                else{
                    alertDialogBuilder.setTitle("Alert");
                    alertDialogBuilder.setMessage("Please select atleast single bookmark to delete").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();

                    // show it
                    alertDialog.show();

                }
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);

        // A new DbController and a fresh query on each onStart mean that bookmarks changed in
        // other screens appear on return.
        dbController = new DbController(this);

        list = dbController.getBookmarkList();
        // With zero rows the header with the delete icon is hidden and the no-data text shown;
        // otherwise the reverse.
        if (list.size() == 0) {
            deleteLayout.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        } else {

            deleteLayout.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        }
        bookmark_adapter = new Bookmark_adapter(this, list);
        // Registers this activity for checkbox callbacks, which only log the selection size.
        bookmark_adapter.setCheckboxListner(this);
        listView.setAdapter(bookmark_adapter);
        listView.invalidateViews();
        bookmark_adapter.notifyDataSetChanged();
        bookmark_adapter.notifyDataSetInvalidated();

    }

    @Override
    protected void onPause() {
        super.onPause();

        comScore.onExitForeground();
    }

    @Override
    public void onClick(View v) {
        if (v == home) {
            // Navigation starts the target screen without finishing this one, so it stays on the
            // back stack.
            startActivity(new Intent(activity, HomeActivity.class));
        } else if (v == talk) {
            // The "type" extra with value "ail" tells Category_listing which listing to open.
            startActivity(new Intent(activity, Category_listing.class).putExtra("type", "ail"));
        } else if (v == setting) {
            startActivity(new Intent(activity, Settings.class));

        }
    }

    @Override
    public void setCheckListener(View view, ArrayList<String> ides) {
        Log.e("Checked ", " checked size " + ides.size());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
