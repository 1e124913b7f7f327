/*
 * Copies five views from a layout into fields of a Category_listing, and clears them again.
 * ButterKnife.bind on the activity runs bind, which looks up each view by its R.id through the
 * finder, casts it to the field's type and assigns it, while unbind sets the same five fields back
 * to null.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;

public class Category_listing$$ViewBinder<T extends Category_listing> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and castView fails when the
    // view is not of the field's type; the quoted field name goes into that error message.
    view = (View) finder.findRequiredView(source, R.id.cat_ads, "field 'mAdView'");
    target.mAdView = (PublisherAdView) finder.castView(view, R.id.cat_ads, "field 'mAdView'");
    view = (View) finder.findRequiredView(source, R.id.iv_home, "field 'home'");
    target.home = (ImageView) finder.castView(view, R.id.iv_home, "field 'home'");
    view = (View) finder.findRequiredView(source, R.id.iv_bookmark, "field 'bookmarklist'");
    target.bookmarklist = (ImageView) finder.castView(view, R.id.iv_bookmark, "field 'bookmarklist'");
    view = (View) finder.findRequiredView(source, R.id.iv_talk, "field 'talk'");
    target.talk = (ImageView) finder.castView(view, R.id.iv_talk, "field 'talk'");
    view = (View) finder.findRequiredView(source, R.id.iv_setting, "field 'setting'");
    target.setting = (ImageView) finder.castView(view, R.id.iv_setting, "field 'setting'");
  }

  @Override public void unbind(T target) {
    target.mAdView = null;
    target.home = null;
    target.bookmarklist = null;
    target.talk = null;
    target.setting = null;
  }
}
