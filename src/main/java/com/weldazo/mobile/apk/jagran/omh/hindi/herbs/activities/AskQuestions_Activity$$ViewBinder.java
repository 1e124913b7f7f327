/*
 * ButterKnife view binder for AskQuestions_Activity. bind looks up six form views (camera and
 * gallery icons, the name, email and query fields, and the submit button) by resource id, casts
 * each one and stores it in the activity's package-visible field. unbind sets those fields back to
 * null. The activity triggers bind through ButterKnife.bind(this) after setContentView, and unbind
 * through ButterKnife.unbind(this) in onDestroy.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;

public class AskQuestions_Activity$$ViewBinder<T extends com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities.AskQuestions_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description if the inflated layout lacks the
    // id, so a missing view fails at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.iv_camera, "field 'iv_camera'");
    target.iv_camera = finder.castView(view, R.id.iv_camera, "field 'iv_camera'");
    view = finder.findRequiredView(source, R.id.iv_gallery, "field 'iv_gallery'");
    target.iv_gallery = finder.castView(view, R.id.iv_gallery, "field 'iv_gallery'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    // The layout id et_emailid feeds the field et_email; the quoted description names the field,
    // not the id.
    view = finder.findRequiredView(source, R.id.et_emailid, "field 'et_email'");
    target.et_email = finder.castView(view, R.id.et_emailid, "field 'et_email'");
    view = finder.findRequiredView(source, R.id.et_query, "field 'et_query'");
    target.et_query = finder.castView(view, R.id.et_query, "field 'et_query'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_Submit'");
    target.btn_Submit = finder.castView(view, R.id.btn_submit, "field 'btn_Submit'");
  }

  /**
   * Clearing the fields lets the destroyed activity stop holding references to its views.
   */
  @Override public void unbind(T target) {
    target.iv_camera = null;
    target.iv_gallery = null;
    target.et_name = null;
    target.et_email = null;
    target.et_query = null;
    target.btn_Submit = null;
  }
}
