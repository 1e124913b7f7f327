/*
 * Fills nineteen fields of a Settings target from the inflated source. For each field, the id is
 * looked up as a required view and cast to the field's declared type, and unbind sets all nineteen
 * back to null. Settings calls bind only after its last setContentView in onCreate, so these
 * references point at the views of that final inflation.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;

public class Settings$$ViewBinder<T extends Settings> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a view whose class does not fit its field, makes binding fail with the quoted
   * field name in the message. Any layout change must therefore keep these ids and view types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The banner container is bound first; Settings passes it to the ad loader right after
    // binding.
    view = finder.findRequiredView(source, R.id.setting_ads, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.setting_ads, "field 'mAdView'");
    view = finder.findRequiredView(source, R.id.iv_home, "field 'home'");
    target.home = finder.castView(view, R.id.iv_home, "field 'home'");
    view = finder.findRequiredView(source, R.id.iv_bookmark, "field 'bookmarklist'");
    target.bookmarklist = finder.castView(view, R.id.iv_bookmark, "field 'bookmarklist'");
    view = finder.findRequiredView(source, R.id.iv_talk, "field 'talk'");
    target.talk = finder.castView(view, R.id.iv_talk, "field 'talk'");
    // The zoom icons are bound even though Settings hides both of them after binding.
    view = finder.findRequiredView(source, R.id.iv_max, "field 'zoom_in'");
    target.zoom_in = finder.castView(view, R.id.iv_max, "field 'zoom_in'");
    view = finder.findRequiredView(source, R.id.iv_min, "field 'zoom_out'");
    target.zoom_out = finder.castView(view, R.id.iv_min, "field 'zoom_out'");
    view = finder.findRequiredView(source, R.id.managenotification, "field 'managenote'");
    target.managenote = finder.castView(view, R.id.managenotification, "field 'managenote'");
    view = finder.findRequiredView(source, R.id.noti, "field 'note'");
    target.note = finder.castView(view, R.id.noti, "field 'note'");
    view = finder.findRequiredView(source, R.id.defaultl, "field 'default_lang'");
    target.default_lang = finder.castView(view, R.id.defaultl, "field 'default_lang'");
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'setting'");
    target.setting = finder.castView(view, R.id.iv_setting, "field 'setting'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    // Both back and title finish Settings when clicked, so both must be present in the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
    target.back = finder.castView(view, R.id.iv_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.txt_aboutomh, "field 'about'");
    target.about = finder.castView(view, R.id.txt_aboutomh, "field 'about'");
    view = finder.findRequiredView(source, R.id.txt_policy, "field 'policy'");
    target.policy = finder.castView(view, R.id.txt_policy, "field 'policy'");
    view = finder.findRequiredView(source, R.id.sett_rateapp, "field 'rate'");
    target.rate = finder.castView(view, R.id.sett_rateapp, "field 'rate'");
    view = finder.findRequiredView(source, R.id.sett_report, "field 'report'");
    target.report = finder.castView(view, R.id.sett_report, "field 'report'");
    view = finder.findRequiredView(source, R.id.sett_share, "field 'share'");
    target.share = finder.castView(view, R.id.sett_share, "field 'share'");
    // The notification switch is bound as a SwitchCompat, which Settings needs for its
    // checked-change listener.
    view = finder.findRequiredView(source, R.id.switch_fav, "field 'noti_toggle'");
    target.noti_toggle = finder.castView(view, R.id.switch_fav, "field 'noti_toggle'");
    // The language spinner, whose selected position Settings uses to choose between English and
    // Hindi.
    view = finder.findRequiredView(source, R.id.setting_spinner, "field 'lang'");
    target.lang = finder.castView(view, R.id.setting_spinner, "field 'lang'");
  }

  /**
   * Drops every reference so the target holds no views after unbinding; this list matches bind
   * field for field.
   */
  @Override public void unbind(T target) {
    target.mAdView = null;
    target.home = null;
    target.bookmarklist = null;
    target.talk = null;
    target.zoom_in = null;
    target.zoom_out = null;
    target.managenote = null;
    target.note = null;
    target.default_lang = null;
    target.setting = null;
    target.title = null;
    target.back = null;
    target.about = null;
    target.policy = null;
    target.rate = null;
    target.report = null;
    target.share = null;
    target.noti_toggle = null;
    target.lang = null;
  }
}
