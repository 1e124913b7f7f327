/*
 * ButterKnife view binder for Bookmark_Activity. bind finds seven views by id: the banner ad, four
 * navigation icons, the delete icon and the header layout. It casts each one to its field's type
 * and assigns it on the target. unbind sets each field back to null. Both calls are driven by
 * ButterKnife.bind and ButterKnife.unbind in the activity.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;

public class Bookmark_Activity$$ViewBinder<T extends com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.Bookmark_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found view to the field's declared type, here the PublisherAdView that
    // the activity hands to Utility.addbannerAds.
    view = finder.findRequiredView(source, R.id.book_ads, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.book_ads, "field 'mAdView'");
    view = finder.findRequiredView(source, R.id.iv_home, "field 'home'");
    target.home = finder.castView(view, R.id.iv_home, "field 'home'");
    view = finder.findRequiredView(source, R.id.iv_bookmark, "field 'bookmarklist'");
    target.bookmarklist = finder.castView(view, R.id.iv_bookmark, "field 'bookmarklist'");
    view = finder.findRequiredView(source, R.id.iv_talk, "field 'talk'");
    target.talk = finder.castView(view, R.id.iv_talk, "field 'talk'");
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'setting'");
    target.setting = finder.castView(view, R.id.iv_setting, "field 'setting'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.iv_delete, "field 'delete'");
    // bookmark_head is the RelativeLayout the activity hides when no bookmarks are left.
    view = finder.findRequiredView(source, R.id.bookmark_head, "field 'deleteLayout'");
    target.deleteLayout = finder.castView(view, R.id.bookmark_head, "field 'deleteLayout'");
  }

  /**
   * Each field bound above is reset to null so the views are not held after unbinding.
   */
  @Override public void unbind(T target) {
    target.mAdView = null;
    target.home = null;
    target.bookmarklist = null;
    target.talk = null;
    target.setting = null;
    target.delete = null;
    target.deleteLayout = null;
  }
}
