/*
 * Binds each view field of a HomeFragment to the view with its layout id in the inflated layout,
 * and clears those fields again. bind looks up each id through the ButterKnife finder and casts
 * the result to the field's declared type. unbind sets every field that bind filled back to null.
 * HomeFragment calls ButterKnife.bind right after inflating its layout, and its later setup reads
 * these fields, so they are usable only once that call has run.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;

/**
 * The type parameter lets the same binder serve HomeFragment or any subclass, because every field
 * is reached through target rather than through a fixed class.
 */
public class HomeFragment$$ViewBinder<T extends com.weldazo.mobile.apk.jagran.omh.hindi.herbs.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Source is the root view that HomeFragment passes to ButterKnife.bind. Each pair of lines first
   * asks the finder for a required view, which fails with the quoted field description when the id
   * is absent. It then casts that view to the field's type, naming the same field if the view is
   * of another class. The first lookup that fails stops the method, so fields after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A scratch variable reused by every lookup; only the target's fields keep the results.
    View view;
    // The quoted description names the Java field, not the id: here id tv_ailment fills the field
    // ailment_heading.
    view = finder.findRequiredView(source, R.id.tv_ailment, "field 'ailment_heading'");
    target.ailment_heading = finder.castView(view, R.id.tv_ailment, "field 'ailment_heading'");
    view = finder.findRequiredView(source, R.id.tv_hearbs, "field 'hearbs_heading'");
    target.hearbs_heading = finder.castView(view, R.id.tv_hearbs, "field 'hearbs_heading'");
    // Six ailment slots. HomeFragment.initilizeTextview later puts them into a list in this order,
    // as indexes 0 to 5.
    view = finder.findRequiredView(source, R.id.tv_ail_one, "field 'tv_ail_one'");
    target.tv_ail_one = finder.castView(view, R.id.tv_ail_one, "field 'tv_ail_one'");
    view = finder.findRequiredView(source, R.id.tv_ail_two, "field 'tv_ail_two'");
    target.tv_ail_two = finder.castView(view, R.id.tv_ail_two, "field 'tv_ail_two'");
    view = finder.findRequiredView(source, R.id.tv_ail_three, "field 'tv_ail_three'");
    target.tv_ail_three = finder.castView(view, R.id.tv_ail_three, "field 'tv_ail_three'");
    view = finder.findRequiredView(source, R.id.tv_ail_four, "field 'tv_ail_four'");
    target.tv_ail_four = finder.castView(view, R.id.tv_ail_four, "field 'tv_ail_four'");
    view = finder.findRequiredView(source, R.id.tv_ail_fifth, "field 'tv_ail_fifth'");
    target.tv_ail_fifth = finder.castView(view, R.id.tv_ail_fifth, "field 'tv_ail_fifth'");
    view = finder.findRequiredView(source, R.id.tv_ail_six, "field 'tv_ail_six'");
    target.tv_ail_six = finder.castView(view, R.id.tv_ail_six, "field 'tv_ail_six'");
    // Six herb slots, collected the same way into herbsTextV as indexes 0 to 5.
    view = finder.findRequiredView(source, R.id.tv_h_one, "field 'tv_h_one'");
    target.tv_h_one = finder.castView(view, R.id.tv_h_one, "field 'tv_h_one'");
    view = finder.findRequiredView(source, R.id.tv_h_two, "field 'tv_h_two'");
    target.tv_h_two = finder.castView(view, R.id.tv_h_two, "field 'tv_h_two'");
    view = finder.findRequiredView(source, R.id.tv_h_three, "field 'tv_h_three'");
    target.tv_h_three = finder.castView(view, R.id.tv_h_three, "field 'tv_h_three'");
    view = finder.findRequiredView(source, R.id.tv_h_four, "field 'tv_h_four'");
    target.tv_h_four = finder.castView(view, R.id.tv_h_four, "field 'tv_h_four'");
    view = finder.findRequiredView(source, R.id.tv_h_fifth, "field 'tv_h_fifth'");
    target.tv_h_fifth = finder.castView(view, R.id.tv_h_fifth, "field 'tv_h_fifth'");
    view = finder.findRequiredView(source, R.id.tv_h_six, "field 'tv_h_six'");
    target.tv_h_six = finder.castView(view, R.id.tv_h_six, "field 'tv_h_six'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_viewelement, "field 'tv_viewelement'");
    target.tv_viewelement = finder.castView(view, R.id.tv_viewelement, "field 'tv_viewelement'");
    view = finder.findRequiredView(source, R.id.iv_viewelement, "field 'iv_viewelement'");
    target.iv_viewelement = finder.castView(view, R.id.iv_viewelement, "field 'iv_viewelement'");
    view = finder.findRequiredView(source, R.id.tv_viewhearbs, "field 'tv_viewhearbs'");
    target.tv_viewhearbs = finder.castView(view, R.id.tv_viewhearbs, "field 'tv_viewhearbs'");
    view = finder.findRequiredView(source, R.id.iv_viewhearbs, "field 'iv_viewhearbs'");
    target.iv_viewhearbs = finder.castView(view, R.id.iv_viewhearbs, "field 'iv_viewhearbs'");
    view = finder.findRequiredView(source, R.id.btn_remedy, "field 'btn_remedy'");
    target.btn_remedy = finder.castView(view, R.id.btn_remedy, "field 'btn_remedy'");
    view = finder.findRequiredView(source, R.id.btn_ask_question, "field 'btn_ask_question'");
    target.btn_ask_question = finder.castView(view, R.id.btn_ask_question, "field 'btn_ask_question'");
    // Four latest-remedy slots, each a title view paired with an image view: acne, video, acne1,
    // video1. This is the order used for list indexes 0 to 3.
    view = finder.findRequiredView(source, R.id.tv_acne, "field 'tv_acne'");
    target.tv_acne = finder.castView(view, R.id.tv_acne, "field 'tv_acne'");
    view = finder.findRequiredView(source, R.id.iv_acne, "field 'iv_acne'");
    target.iv_acne = finder.castView(view, R.id.iv_acne, "field 'iv_acne'");
    view = finder.findRequiredView(source, R.id.tv_video, "field 'tv_video'");
    target.tv_video = finder.castView(view, R.id.tv_video, "field 'tv_video'");
    view = finder.findRequiredView(source, R.id.iv_video, "field 'iv_video'");
    target.iv_video = finder.castView(view, R.id.iv_video, "field 'iv_video'");
    view = finder.findRequiredView(source, R.id.tv_acne1, "field 'tv_acne1'");
    target.tv_acne1 = finder.castView(view, R.id.tv_acne1, "field 'tv_acne1'");
    view = finder.findRequiredView(source, R.id.iv_acne1, "field 'iv_acne1'");
    target.iv_acne1 = finder.castView(view, R.id.iv_acne1, "field 'iv_acne1'");
    view = finder.findRequiredView(source, R.id.tv_video1, "field 'tv_video1'");
    target.tv_video1 = finder.castView(view, R.id.tv_video1, "field 'tv_video1'");
    view = finder.findRequiredView(source, R.id.iv_video1, "field 'iv_video1'");
    target.iv_video1 = finder.castView(view, R.id.iv_video1, "field 'iv_video1'");
    // Two Ayurveda slots follow the same title and image pairing, as indexes 0 and 1.
    view = finder.findRequiredView(source, R.id.tv_acne_ayur, "field 'tv_acne_ayur'");
    target.tv_acne_ayur = finder.castView(view, R.id.tv_acne_ayur, "field 'tv_acne_ayur'");
    view = finder.findRequiredView(source, R.id.iv_acne_ayur, "field 'iv_acne_ayur'");
    target.iv_acne_ayur = finder.castView(view, R.id.iv_acne_ayur, "field 'iv_acne_ayur'");
    view = finder.findRequiredView(source, R.id.tv_video_ayur, "field 'tv_video_ayur'");
    target.tv_video_ayur = finder.castView(view, R.id.tv_video_ayur, "field 'tv_video_ayur'");
    view = finder.findRequiredView(source, R.id.iv_video_ayur, "field 'iv_video_ayur'");
    target.iv_video_ayur = finder.castView(view, R.id.iv_video_ayur, "field 'iv_video_ayur'");
    // The "view all" links have ids that differ from their field names: tv_viewall fills
    // view_all_remedies and tv_ayur_viewall fills view_all_ayur.
    view = finder.findRequiredView(source, R.id.tv_viewall, "field 'view_all_remedies'");
    target.view_all_remedies = finder.castView(view, R.id.tv_viewall, "field 'view_all_remedies'");
    view = finder.findRequiredView(source, R.id.tv_ayur_viewall, "field 'view_all_ayur'");
    target.view_all_ayur = finder.castView(view, R.id.tv_ayur_viewall, "field 'view_all_ayur'");
    view = finder.findRequiredView(source, R.id.tv_header_remedy, "field 'latest_header_Remedies'");
    target.latest_header_Remedies = finder.castView(view, R.id.tv_header_remedy, "field 'latest_header_Remedies'");
    view = finder.findRequiredView(source, R.id.tv_header_ayurveda, "field 'latest_header_Ayurveda'");
    target.latest_header_Ayurveda = finder.castView(view, R.id.tv_header_ayurveda, "field 'latest_header_Ayurveda'");
    // The two progress bars. HomeFragment hides each one once its latest-feed slots are filled.
    view = finder.findRequiredView(source, R.id.remedies_pregress, "field 'progress_remedies'");
    target.progress_remedies = finder.castView(view, R.id.remedies_pregress, "field 'progress_remedies'");
    view = finder.findRequiredView(source, R.id.ayurveda_pregress, "field 'progress_ayurveda'");
    target.progress_ayurveda = finder.castView(view, R.id.ayurveda_pregress, "field 'progress_ayurveda'");
    view = finder.findRequiredView(source, R.id.iv_rate, "field 'rate'");
    target.rate = finder.castView(view, R.id.iv_rate, "field 'rate'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'like'");
    target.like = finder.castView(view, R.id.iv_like, "field 'like'");
    view = finder.findRequiredView(source, R.id.iv_mail, "field 'mail'");
    target.mail = finder.castView(view, R.id.iv_mail, "field 'mail'");
    // The description reads 'android' while the field assigned is androidImage, so an error for a
    // missing iv_android names 'android'.
    view = finder.findRequiredView(source, R.id.iv_android, "field 'android'");
    target.androidImage = finder.castView(view, R.id.iv_android, "field 'android'");
    // The ad slot is cast to PublisherAdView. HomeFragment passes it to Utility.addbannerAds
    // immediately after binding.
    view = finder.findRequiredView(source, R.id.home_ads, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.home_ads, "field 'mAdView'");
  }

  /**
   * Nulls exactly the fields that bind assigned, in the same order. Any HomeFragment code that
   * reaches a view field after this call finds null.
   */
  @Override
  public void unbind(T target) {
    target.ailment_heading = null;
    target.hearbs_heading = null;
    target.tv_ail_one = null;
    target.tv_ail_two = null;
    target.tv_ail_three = null;
    target.tv_ail_four = null;
    target.tv_ail_fifth = null;
    target.tv_ail_six = null;
    target.tv_h_one = null;
    target.tv_h_two = null;
    target.tv_h_three = null;
    target.tv_h_four = null;
    target.tv_h_fifth = null;
    target.tv_h_six = null;
    target.scrollView = null;
    target.tv_viewelement = null;
    target.iv_viewelement = null;
    target.tv_viewhearbs = null;
    target.iv_viewhearbs = null;
    target.btn_remedy = null;
    target.btn_ask_question = null;
    target.tv_acne = null;
    target.iv_acne = null;
    target.tv_video = null;
    target.iv_video = null;
    target.tv_acne1 = null;
    target.iv_acne1 = null;
    target.tv_video1 = null;
    target.iv_video1 = null;
    target.tv_acne_ayur = null;
    target.iv_acne_ayur = null;
    target.tv_video_ayur = null;
    target.iv_video_ayur = null;
    target.view_all_remedies = null;
    target.view_all_ayur = null;
    target.latest_header_Remedies = null;
    target.latest_header_Ayurveda = null;
    target.progress_remedies = null;
    target.progress_ayurveda = null;
    target.rate = null;
    target.like = null;
    target.mail = null;
    target.androidImage = null;
    target.mAdView = null;
  }
}
