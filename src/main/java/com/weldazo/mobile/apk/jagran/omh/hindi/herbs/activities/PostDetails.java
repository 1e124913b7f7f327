/*
 * Shows a swipeable set of posts in a ViewPager. The posts come from the launching intent's
 * extras, from the shared PassData list, or, when opened from a notification, from a feed fetched
 * by the notification's data and id. onCreate binds the header, reads the intent, starts loading
 * two interstitial ads and fires a recommendations request whose result goes into the adapter if
 * one exists. Pages call back through OnItemListener to expand an article or slideshow, and the
 * Volley response then writes into the page view kept in customView. Swiping to page 1 or 3 shows
 * an interstitial, and request tags let onDestroy cancel pending work.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.comscore.analytics.comScore;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonParseException;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.BaseApplication;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.Listener.BookmarkListener;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.Listener.OnItemListener;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.SingltonBase_Classes.PassData;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.adapter.PostDetailsAdapter;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.database_local.DbController;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.Bookmark;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.ITEM;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.PostDetailsReadmore;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.TaboolaBean;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.notification.Noti_Items;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.network.GsonRequest;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.network.MyJsonRequest;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.network.VolleySingleton;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.ConnectivityInternet;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.HtmlImage_Downloader;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the bookmark sink and item-click listener for the adapter's pages, as the pager listener
 * that triggers interstitials, and as the click handler for the four header icons.
 */
public class PostDetails extends AppCompatActivity implements BookmarkListener,OnItemListener,ViewPager.OnPageChangeListener, View.OnClickListener {
	private PostDetailsAdapter postDetailsAdapter;
	private ViewPager viewPager;
	/**
	 * Backing list for the adapter, set from the intent, from PassData or from the notification
	 * response; OnItemClick reads each tapped item's URL from it by page index.
	 */
	private List<ITEM> data;
	private TextView title;
	/**
	 * The "LPT" extra: it picks the header text and what back or title taps do, and "noti" marks a
	 * launch from a notification.
	 */
	private String newtitle;
	private ImageView back, home, bookmarklist, talk, setting;
	private BookmarkListener bookmarkListener;
	/**
	 * Page to open first, from the "pos" extra, defaulting to 0.
	 */
	private int position = 0;
	private Activity activity;
	private DbController dbController;
	private List<ITEM> datafromArticle = null;
	private TextView txt_body;
	/**
	 * Page view of the most recent expand tap; article and slideshow responses fill whatever view
	 * this holds when they arrive.
	 */
	private View customView;
	private int count;
	private View slideview;
	/**
	 * Recommendations list, handed to the adapter when the response comes back.
	 */
	List<com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.List> datalist = null;
	/**
	 * Connectivity snapshot, taken in onCreate and read again on every expand tap.
	 */
	boolean internetstatus;

	/*************Admob******************/
	private PublisherInterstitialAd mInterstitialAd;
	private PublisherInterstitialAd mInterstitialAd2;

	private PublisherAdView mAdView;
	/**
	 * True from loadAd until the first ad loads or fails, so startApps never stacks a second
	 * request; mAdIsLoading2 does the same for the second ad.
	 */
	private boolean mAdIsLoading;
	private boolean mAdIsLoading2;

	/**
	 * Remaining countdown time, refreshed every 50 ms tick; onResume restarts the timer from it.
	 */
	private long mTimerMilliseconds;
	/**
	 * Each startApps or startApps2 call resets the countdown to 2000 ms.
	 */
	private static final long APP_LENGTH_MILLISECONDS = 2000;
	private CountDownTimer mCountDownTimer;
	/**
	 * True while the countdown runs and cleared in onFinish; onResume restarts the timer only when
	 * this is set.
	 */
	private boolean mAppIsInProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_post_details);
		activity = PostDetails.this;

		/**************Google Analytics**********************/
		BaseApplication application = (BaseApplication) getApplication();
		if (application != null) {
			// Fetch a Tracker object.
			Tracker t = application.getTracker(BaseApplication.TrackerName.APP_TRACKER);
			// Set screen name.
			t.setScreenName("PostDetails");
			// Send a screen view.
			t.send(new HitBuilders.ScreenViewBuilder().build());
		}

		internetstatus = ConnectivityInternet.isConnected;
		// bindView must run before recievePosition, because setAppTitle writes to the title view
		// it finds.
		bindView();
		handleTitleandBack();
		recievePosition();
		// Both interstitials are created here, before any swipe can reach showInterstitial, since
		// startApps dereferences them without a null check.
		secondAd();
		fifthAd();
		// If the adapter does not exist yet when the response arrives, as on the notification
		// path, the list stays only in datalist.
		doinbackground_taboola();
		Log.e("HomeAct", "PostDetails oncreate");
	}

	private void bindView() {
		back = (ImageView) findViewById(R.id.iv_back);
		title = (TextView) findViewById(R.id.tv_title);
		home = (ImageView) findViewById(R.id.iv_home);
		mAdView = (PublisherAdView) findViewById(R.id.details_ads);
		bookmarklist = (ImageView) findViewById(R.id.iv_bookmark);
		talk = (ImageView) findViewById(R.id.iv_talk);
		setting = (ImageView) findViewById(R.id.iv_setting);
		Utility.addbannerAds(mAdView);

		home.setOnClickListener(this);
		bookmarklist.setOnClickListener(this);
		talk.setOnClickListener(this);
		setting.setOnClickListener(this);
	}

	/*****Handle Header*****/
	private void handleTitleandBack() {
		// A "noti" key opens HomeActivity before finishing, and any other non-empty key just
		// finishes. A null or empty key leaves the screen open.
		title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (newtitle != null && !newtitle.equalsIgnoreCase("")) {
						if (newtitle.equalsIgnoreCase("noti")) {
							startActivity(new Intent(activity, HomeActivity.class));
							finish();
						} else if (newtitle.equalsIgnoreCase("art") || newtitle.equalsIgnoreCase("listing") || newtitle.equalsIgnoreCase("remedy")) {
							finish();
							Log.e("HomeAct", "PostDetails fin");
						} else if (newtitle.equalsIgnoreCase("book")) {

							finish();

						} else {
							Log.e("HomeAct", "PostDetails finish");
							finish();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Same branching as the title tap.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (newtitle != null && !newtitle.equalsIgnoreCase("")) {
						if (newtitle.equalsIgnoreCase("noti")) {
							startActivity(new Intent(activity, HomeActivity.class));
							finish();
						} else if (newtitle.equalsIgnoreCase("art") || newtitle.equalsIgnoreCase("listing") || newtitle.equalsIgnoreCase("remedy")) {
							finish();
						} else if (newtitle.equalsIgnoreCase("book")) {
							finish();

						} else {
							finish();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/*********************Get the data from Intent************************/
	public void recievePosition() {
		Intent intent = this.getIntent();
		position = intent.getIntExtra("pos", 0);                        /***selected position***/
		newtitle = intent.getStringExtra("LPT");

		/*************Code Of Notification************/
		if (newtitle != null) {
			if (newtitle.equalsIgnoreCase("noti")) {
				String strData = intent.getStringExtra("data");
				String strId = intent.getStringExtra("id");
				if (!strData.equalsIgnoreCase("url")) {
					if (!strData.isEmpty() && !strId.isEmpty()) {
						pushNotification(strData, strId);
					}
				}
				if (newtitle != null & !newtitle.isEmpty()) {
					// The key is "noti" here, so the header shows the app name.
					setAppTitle(newtitle);
				} else {
					setAppTitle("HomeRemedies");
				}
			} else {
				// The serializable "data" extra wins; without it the shared PassData list is used,
				// and the adapter is built at once.
				datafromArticle = (List<ITEM>) getIntent().getExtras().getSerializable("data");
				if (datafromArticle != null) {
					data = datafromArticle;
				} else {
					data = PassData.getInstance().getmList();
				}
				setAdapter();
				if (newtitle != null & !newtitle.isEmpty()) {
					setAppTitle(newtitle);
				} else {
					setAppTitle("HomeRemedies");
				}
			}
		} else {
			// "HomeRemedies" matches no branch in setAppTitle, so the header keeps its layout
			// text.
			setAppTitle("HomeRemedies");
		}
	}

	private void setAdapter() {
		bookmarkListener = this;
		viewPager = (ViewPager) findViewById(R.id.myviewpager);
		title = (TextView) findViewById(R.id.tv_title);
		home = (ImageView) findViewById(R.id.iv_home);
		// Each call makes a new adapter over the current data, replacing any earlier one, and this
		// activity serves as its bookmark listener.
		postDetailsAdapter = new PostDetailsAdapter(getSupportFragmentManager(), PostDetails.this, data, bookmarkListener, "ss");
		viewPager.setOffscreenPageLimit(0);
		viewPager.setAdapter(postDetailsAdapter);
		// Opens on the chosen page; on the notification path this is still the "pos" extra.
		viewPager.setCurrentItem(position);
		// Pages report taps back through the OnItemClick overloads below.
		postDetailsAdapter.setListener(PostDetails.this);
		viewPager.setOnPageChangeListener(PostDetails.this);
	}

	public void setAppTitle(String titleKey) {
		// Keys are matched case-insensitively. "latestayur" and "ayurveda" share one string, as do
		// "latestremedy" and "remedy", and an unknown key leaves the text unchanged.
		if (titleKey.equalsIgnoreCase("ail")) {
			title.setText(getString(R.string.ailment));
		} else if (titleKey.equalsIgnoreCase("herb")) {
			title.setText(getString(R.string.herb));
		} else if (titleKey.equalsIgnoreCase("latestremedy")) {
			title.setText(getString(R.string.latest_in_home_remedy));
		} else if (titleKey.equalsIgnoreCase("latestayur")) {
			title.setText(getString(R.string.latest_in_ayurveda));
		} else if (titleKey.equalsIgnoreCase("ayurveda")) {
			title.setText(getString(R.string.latest_in_ayurveda));
		} else if (titleKey.equalsIgnoreCase("listing")) {
			title.setText(getString(R.string.home_remedies_a2z));
		} else if (titleKey.equalsIgnoreCase("book")) {
			title.setText(getString(R.string.nav_item_Bookmarks));
		} else if (titleKey.equalsIgnoreCase("remedy")) {
			title.setText(getString(R.string.latest_in_home_remedy));
		} else if (titleKey.equalsIgnoreCase("Related")) {
			title.setText("Related Article");
		} else if (titleKey.equalsIgnoreCase("search")) {
			title.setText("Search Result");
		} else if (titleKey.equalsIgnoreCase("noti")) {
			title.setText(R.string.app_name);
		}
	}


	/******************
	 * Taboola recommendations
	 *
	 *******************/

	private void doinbackground_taboola() {
		// Starts non-null and empty, so the field holds a list before any response.
		datalist = new ArrayList<>();
		GsonRequest<TaboolaBean> jsonRequest = new GsonRequest<TaboolaBean>(Request.Method.GET,
				"http://api.taboola.com/1.1/json/YOUR_TABOOLA_PUBLISHER_ID/recommendations.get?app.type=mobile&app.apikey=YOUR_TABOOLA_API_KEY&rec.count=4&rec.type=text&user.session=init&source.type=text&source.placement=BelowArticleThumbnails&source.id=%20does-wearing-helmets-cause-hair-loss-1444978923&source.url=http://www.herbsapp.example/does-wearing-helmets-cause-hair-loss-1444978923",
				TaboolaBean.class, successListener_You(), errorListener());
		// Tag "PostData_Readmore" is shared with article requests, so onDestroy cancels both
		// kinds.
		VolleySingleton.getInstance(activity).addToRequestQueue(jsonRequest, "PostData_Readmore");
		// 6-second timeout and zero retries.
		jsonRequest.setRetryPolicy(new DefaultRetryPolicy(6000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	}

	public Response.Listener successListener_You() {
		return new Response.Listener<TaboolaBean>() {
			@Override
			public void onResponse(TaboolaBean response) {
				if (response != null) {

					datalist = response.getList();
					// The adapter is only created once post data is available
					if (postDetailsAdapter != null) {
						postDetailsAdapter.getList(datalist);
						postDetailsAdapter.notifyDataSetChanged();
					}
				}
			}
		};
	}

	public Response.ErrorListener errorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Shared by all four requests. Only the notification, article and slideshow
				// requests show a progress dialog, so the dialog is checked before dismissing.
				Utility.handleVolleyError(error);
				// the loading dialog of a failed request goes too
				if (Utility.progressDialog != null) {
					Utility.dismissDialog();
				}
			}
		};
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.e("HomeAct", "PostDetails onstart");
		// Analytics activity start and stop are reported as a pair in onStart and onStop.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		Log.e("HomeAct", "PostDetails stop");
	}

	/*****************pushNotfication Request************************/
	public void pushNotification(String strData, String strId){
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// The feed path joins strData and strId, for example data "a" and id "7" give
			// ".../notf/a/7.html".
			GsonRequest<Noti_Items> gsonRequest = new GsonRequest<Noti_Items>(Request.Method.GET, "http://feeds.herbsapp.example/appsFeed/notf/" +strData + "/" + strId + ".html", Noti_Items.class, successListenerNoti(), errorListener());
			// The dialog stays up until successListenerNoti or errorListener dismisses it.
			Utility.showProgressDialog(activity, "Loading...");
			gsonRequest.setRetryPolicy(new DefaultRetryPolicy(2700, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
			// 2.7-second timeout, no retries and no caching, so each opening fetches the feed
			// again.
			gsonRequest.setShouldCache(false);
			VolleySingleton.getInstance(activity).addToRequestQueue(gsonRequest, "notification");
		}
	}

	public Response.Listener successListenerNoti() {
		return new Response.Listener<Noti_Items>() {
			@Override
			public void onResponse(Noti_Items response1) {
				if (response1 != null) {
					// The notification items become data, and the pager is built only here, after
					// the dialog was shown.
					data = response1.getITEM();
					setAdapter();
					Utility.dismissDialog();
				}
			}
		};
	}

	/**
	 * ************************** set the post details for article data**********************
	 */
	public void expandableTextProcess_article(String strData) {

		// The item's URL is a path appended to the feed host.
		GsonRequest<PostDetailsReadmore> jsonRequest = new GsonRequest<PostDetailsReadmore>(Request.Method.GET, "http://feeds.herbsapp.example/" + strData,
				PostDetailsReadmore.class, successListener(), errorListener());
		Utility.retryVolleyrequest(jsonRequest);
		VolleySingleton.getInstance(activity).addToRequestQueue(jsonRequest, "PostData_Readmore");
		// Dismissed in successListener or errorListener.
		Utility.showProgressDialog(activity, "Loading..");

	}

	public Response.Listener successListener() {
		return new Response.Listener<PostDetailsReadmore>() {
			@Override
			public void onResponse(PostDetailsReadmore response1) {
				if (response1 != null) {
					// Dismissed before filling, so a failure while rendering still clears the
					// dialog.
					Utility.dismissDialog();
					article_ReadMoreData(response1);
				}
			}
		};
	}

	/*******************set the data and imageview*******************/

	private void article_ReadMoreData(PostDetailsReadmore responce) {

		txt_body = (TextView) customView.findViewById(R.id.txt_body);
		// Square brackets become spaces, so "[<p>Hi</p>]" turns into " <p>Hi</p> ".
		// HtmlImage_Downloader then supplies the drawables for img tags inside the HTML.
		String body = responce.getBody().toString().replaceAll("\\[|\\]", " ");
		HtmlImage_Downloader imageGetter = new HtmlImage_Downloader(txt_body, activity);
		Spanned htmlSpan = Html.fromHtml(body, imageGetter, null);
		txt_body.setText(htmlSpan);
		// Requires the adapter, which exists once any page has been tapped.
		postDetailsAdapter.notifyDataSetChanged();
	}

	@Override
	public void setBookmarkData(Bookmark bookmarkData) {
		// Stores the bookmark through a fresh DbController, then refreshes the pages so bookmark
		// icons can reflect it.
		dbController = new DbController(PostDetails.this);
		dbController.feedBookmark(bookmarkData);
		postDetailsAdapter.notifyDataSetChanged();
	}

	/******Onclick Header********/
	@Override
	public void onClick(View v) {
		// Each header icon opens its screen and finishes this one; talk opens Category_listing
		// with type "ail".
		if (v == home) {
			startActivity(new Intent(activity, HomeActivity.class));
			finish();
		} else if (v == bookmarklist) {
			startActivity(new Intent(activity, Bookmark_Activity.class));
			finish();
		} else if (v == talk) {
			startActivity(new Intent(activity, Category_listing.class).putExtra("type", "ail"));
			finish();
		} else if (v == setting) {
			startActivity(new Intent(activity, Settings.class));
			finish();
		}
	}

	@Override
	public void OnItemClick(View view, int position) {
	}

	@Override
	public void OnItemClick(View view, int position, boolean status) {
		// Only the icon and toast change here. A true status shows ic_bookmark with a deleted
		// message, and false shows ic_bookmark_w with a saved message.
		ImageView book = (ImageView) view.findViewById(R.id.img_boomark);
		Log.e("PostDetails", " You click ");
		if (status) {
			book.setImageResource(R.drawable.ic_bookmark);
			Toast.makeText(PostDetails.this, "Bookmark Deleted", Toast.LENGTH_SHORT).show();
		} else {
			book.setImageResource(R.drawable.ic_bookmark_w);
			Toast.makeText(PostDetails.this, "Bookmark Save", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void OnItemClick(View view, int position, String type) {
		// Stored before the connectivity check, so later responses know which page to fill.
		customView = view;
		internetstatus = ConnectivityInternet.isConnected;
		if (internetstatus) {
			LinearLayout postdetails_layout = (LinearLayout) view.findViewById(R.id.readmore_layout);
			ImageView img_post = (ImageView) view.findViewById(R.id.img_post);
			TextView txt_shortdescript = (TextView) view.findViewById(R.id.txt_shortdescript);
			// Expand state lives in the label text, where "Read More" means collapsed. Each expand
			// fetches the body again, and collapsing restores the image and short description.
			if (type.equalsIgnoreCase("ARTICLE")) {
				TextView readmore = (TextView) view.findViewById(R.id.txt_collapse);
				if (readmore.getText().toString().equalsIgnoreCase("Read More")) {
					postdetails_layout.setVisibility(View.VISIBLE);
					readmore.setText("Collapse");
					// The position is the page index reported by the adapter.
					expandableTextProcess_article(data.get(position).getUrl());
				} else {
					postdetails_layout.setVisibility(View.GONE);
					img_post.setVisibility(View.VISIBLE);
					txt_shortdescript.setVisibility(View.VISIBLE);
					readmore.setText("Read More");
				}
			} else if (type.equalsIgnoreCase("SLIDESHOW")) {
				TextView readmore = (TextView) view.findViewById(R.id.txt_collapse);
				LinearLayout expandfull = (LinearLayout) view.findViewById(R.id.expandslide);

				if (readmore.getText().toString()
						.equalsIgnoreCase("Read More")) {
					postdetails_layout.setVisibility(View.GONE);
					expandfull.setVisibility(View.VISIBLE);
					readmore.setText("Collapse");
					expandableTextProcess_slideshow(data.get(position).getUrl());
					Log.e("MYPOSTDETAILS", " COLLAPSE ");
				} else if (readmore.getText().toString()
						.equalsIgnoreCase("Collapse")
						) {
					img_post.setVisibility(View.VISIBLE);
					txt_shortdescript.setVisibility(View.VISIBLE);
					postdetails_layout.setVisibility(View.VISIBLE);
					expandfull.setVisibility(View.GONE);
					expandfull.removeAllViews();
					readmore.setText("Read More");

					Log.e("MYPOSTDETAILS", " READ MORE ");
				}
			}
		} else {
			// When offline only a dialog appears, and neither the label nor the layout changes.
			Utility.showDialogBox(PostDetails.this, "No Internet Connection found!");
		}
	}

	/*****************************Set SlideShow post details************************************/

	public void expandableTextProcess_slideshow(String strData) throws JsonParseException {

		JSONArray arr = new JSONArray();
		// An empty array is passed as the request's JSON argument. Tag "slidedata" lets onDestroy
		// cancel it.
		MyJsonRequest gsonRequest = new MyJsonRequest(Request.Method.GET, "http://feeds.herbsapp.example/" + strData, arr, successListener_slideshow(), errorListener());
		Utility.showProgressDialog(activity, activity.getString(R.string.pleasewait));
		// 6-second timeout and zero retries.
		gsonRequest.setRetryPolicy(new DefaultRetryPolicy(6000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		VolleySingleton.getInstance(activity).addToRequestQueue(gsonRequest, "slidedata");
	}

	public Response.Listener successListener_slideshow() {

		return new Response.Listener<JSONArray>() {

			@Override
			public void onResponse(JSONArray response) {

				if (response != null) {

					// Rows are added in array order, one per object, so three objects give three
					// slide rows.
					count = response.length();
					for (int i = 0; i < count; i++) {
						try {
							JSONObject object = response.getJSONObject(i);
							// getString throws JSONException on a missing key, so an object
							// without image_description, sub_title, image_path, slide_no or id is
							// skipped while the rest still render.
							String img_dscription = object.getString("image_description");
							String sub_title = object.getString("sub_title");
							String img_path = object.getString("image_path");
							String slide_no = object.getString("slide_no");
							object.getString("id");

							LayoutInflater inflater = LayoutInflater.from(activity);
							View view = inflater.inflate(R.layout.slide_title_row, null);
							slideview = view;
							TextView slide_count = (TextView) view.findViewById(R.id.slide_count);
							TextView description = (TextView) view.findViewById(R.id.slide_descr);

							description.setText("");
							TextView title = (TextView) view.findViewById(R.id.slide_title);
							ImageView post_image = (ImageView) view.findViewById(R.id.slide_img);
							// The image path is appended to the image host and loaded into the row
							// asynchronously.
							BaseApplication.picasso.load("http://images.herbsapp.example/" + img_path).into(post_image);

							title.setText(sub_title);
							slide_count.setText(slide_no);
							title.setTypeface(Typeface.DEFAULT_BOLD);
							// The description HTML is flattened to plain text, so markup
							// formatting is lost.
							description.setText(Html.fromHtml(img_dscription).toString());
							LinearLayout expandfull = (LinearLayout) customView.findViewById(R.id.expandslide);
							expandfull.addView(view);
							postDetailsAdapter.notifyDataSetChanged();
						} catch (JSONException w) {
							w.printStackTrace();
						}
					}
				}
				// Runs even for a null response, so the dialog always closes after a reply.
				Utility.dismissDialog();
			}
		};
	}

	/****Viewpager****/
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		viewPager.setCurrentItem(position);
		// Landing on the second page (index 1) shows the first interstitial, and the fourth page
		// (index 3) shows the second. If the ad is not loaded yet, a load is requested instead, so
		// a later visit can show it.
		if (position == 1) {
			showInterstitial();
		} else if (position == 3) {
			showInterstitial2();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Foreground tracking pairs with onEnterForeground in onResume.
		comScore.onExitForeground();
		Log.e("HomeAct", "PostDetails onPouse");
	}

	@Override
	protected void onResume() {
		super.onResume();
		comScore.onEnterForeground();
		if (postDetailsAdapter != null) {
			// Refreshes the pages each time the screen returns, when an adapter exists.
			postDetailsAdapter.notifyDataSetChanged();
		}
		if (mAppIsInProgress) {
			// A countdown interrupted with, say, 800 ms left restarts with those 800 ms.
			resumeApps(mTimerMilliseconds);
		}
		Log.e("MyDetails", " onResume");
	}

	/*****************AdMob*********************/

	private void secondAd() {
		mInterstitialAd = new PublisherInterstitialAd(activity);
		// The ad unit id comes from resources. Closing an ad loads the next one, and both load and
		// failure clear the loading flag.
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_details_second));
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				startApps();
			}

			@Override
			public void onAdLoaded() {
				mAdIsLoading = false;
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				mAdIsLoading = false;
			}
		});
		// Starts the first load and a 2-second countdown; fifthAd does the same for the second ad.
		startApps();
	}

	private void fifthAd() {
		mInterstitialAd2 = new PublisherInterstitialAd(activity);
		mInterstitialAd2.setAdUnitId(getString(R.string.interstitial_details_fifth));
		mInterstitialAd2.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				startApps2();
			}

			@Override
			public void onAdLoaded() {
				mAdIsLoading2 = false;
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				mAdIsLoading2 = false;
			}
		});
		startApps2();
	}

	private void showInterstitial2() {
		if (mInterstitialAd2 != null && mInterstitialAd2.isLoaded()) {
			mInterstitialAd2.show();
		} else {
			startApps2();
		}
	}

	private void showInterstitial() {
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			startApps();
		}
	}

	private void createTimer(long milliseconds) {
		// Only one countdown exists at a time. The timer is built here but started by resumeApps.
		if (mCountDownTimer != null) {
			mCountDownTimer.cancel();
		}
		// Ticks every 50 ms, storing the remaining time.
		mCountDownTimer = new CountDownTimer(milliseconds, 50) {
			@Override
			public void onTick(long millisUnitFinished) {
				mTimerMilliseconds = millisUnitFinished;
			}

			@Override
			public void onFinish() {
				mAppIsInProgress = false;
			}
		};

	}

	private void startApps() {
		// Loads only when no load is pending and no ad is ready, so repeated swipes to the page
		// during a load do not stack requests.
		if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
			mAdIsLoading = true;
			PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
		}
		// Always resets the countdown, whether or not a load started.
		resumeApps(APP_LENGTH_MILLISECONDS);
	}

	private void startApps2() {
		if (!mAdIsLoading2 && !mInterstitialAd2.isLoaded()) {
			mAdIsLoading2 = true;
			PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
			mInterstitialAd2.loadAd(adRequest);
		}
		resumeApps(APP_LENGTH_MILLISECONDS);
	}

	private void resumeApps(long milliseconds) {
		// The flag is set and the time stored before the timer starts, so onResume sees a
		// consistent state.
		mAppIsInProgress = true;
		mTimerMilliseconds = milliseconds;

		createTimer(milliseconds);
		mCountDownTimer.start();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Cancelling drops the pending responses, so their listeners do not touch this
			// finished screen; each tag is cancelled separately.
			VolleySingleton.getInstance(activity).getRequestQueue().cancelAll("PostData_Readmore");
			VolleySingleton.getInstance(activity).getRequestQueue().cancelAll("notification");
			VolleySingleton.getInstance(activity).getRequestQueue().cancelAll("slidedata");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// Runs the default back handling, then the same key branching as the header, where "noti"
		// opens HomeActivity.
		super.onBackPressed();
		try {
			if (newtitle != null && !newtitle.equalsIgnoreCase("")) {
				if (newtitle.equalsIgnoreCase("noti")) {
					startActivity(new Intent(activity, HomeActivity.class));
					finish();
				} else if (newtitle.equalsIgnoreCase("remedy") || newtitle.equalsIgnoreCase("ayurveda") || newtitle.equalsIgnoreCase("listing") || newtitle.equalsIgnoreCase("book")) {
					finish();
					Log.e("HomeAct", "PostDetails finish");
				} else {
					finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
