/*
 * Connects the views of LatestHomeRemedies_List's layout to its fields: bind looks up each
 * required view by resource id and casts it into the matching field, and unbind nulls the same
 * seven fields so the activity no longer holds its views.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;

public class LatestHomeRemedies_List$$ViewBinder<T extends com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.LatestHomeRemedies_List> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids fails here with the quoted field
   * name in the message; the found view is then cast to the field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs_ads, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.tabs_ads, "field 'mAdView'");
    view = finder.findRequiredView(source, R.id.iv_home, "field 'home'");
    target.home = finder.castView(view, R.id.iv_home, "field 'home'");
    view = finder.findRequiredView(source, R.id.iv_bookmark, "field 'bookmarklist'");
    target.bookmarklist = finder.castView(view, R.id.iv_bookmark, "field 'bookmarklist'");
    view = finder.findRequiredView(source, R.id.iv_talk, "field 'talk'");
    target.talk = finder.castView(view, R.id.iv_talk, "field 'talk'");
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'setting'");
    target.setting = finder.castView(view, R.id.iv_setting, "field 'setting'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
  }

  /**
   * Clears exactly the fields bind set, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.mAdView = null;
    target.home = null;
    target.bookmarklist = null;
    target.talk = null;
    target.setting = null;
    target.iv_back = null;
    target.title = null;
  }
}
