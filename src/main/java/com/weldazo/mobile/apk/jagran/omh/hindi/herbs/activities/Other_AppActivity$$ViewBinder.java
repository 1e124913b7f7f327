/*
 * Copies seven views from the inflated source into an Other_AppActivity. Each id is looked up as a
 * required view and then cast to the type of the field it fills, and unbind sets the same seven
 * fields back to null. Bind has to run after the layout is set, because the lookups read views
 * that must already exist.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;

public class Other_AppActivity$$ViewBinder<T extends Other_AppActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with a message naming the quoted field when the id is absent, so the
    // layout must hold every id used here.
    view = finder.findRequiredView(source, R.id.other_applist, "field 'list'");
    target.list = finder.castView(view, R.id.other_applist, "field 'list'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
    target.back = finder.castView(view, R.id.iv_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.iv_home, "field 'home'");
    target.home = finder.castView(view, R.id.iv_home, "field 'home'");
    view = finder.findRequiredView(source, R.id.iv_bookmark, "field 'bookmarklist'");
    target.bookmarklist = finder.castView(view, R.id.iv_bookmark, "field 'bookmarklist'");
    view = finder.findRequiredView(source, R.id.iv_talk, "field 'talk'");
    target.talk = finder.castView(view, R.id.iv_talk, "field 'talk'");
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'setting'");
    target.setting = finder.castView(view, R.id.iv_setting, "field 'setting'");
  }

  @Override public void unbind(T target) {
    target.list = null;
    target.title = null;
    target.back = null;
    target.home = null;
    target.bookmarklist = null;
    target.talk = null;
    target.setting = null;
  }
}
