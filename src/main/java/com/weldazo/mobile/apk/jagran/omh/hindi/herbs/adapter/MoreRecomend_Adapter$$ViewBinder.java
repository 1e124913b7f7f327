/*
 * ButterKnife binder for MoreRecomend_Adapter. It fills the adapter's image1, txt_one and
 * progressbar fields from a page's views and nulls them on unbind.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;

public class MoreRecomend_Adapter$$ViewBinder<T extends MoreRecomend_Adapter> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an ID is missing from source, and puts the field description in the
   * message. castView casts the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_more_item1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.iv_more_item1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.txt_more_item1, "field 'txt_one'");
    target.txt_one = finder.castView(view, R.id.txt_more_item1, "field 'txt_one'");
    view = finder.findRequiredView(source, R.id.progressBar2, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressBar2, "field 'progressbar'");
  }

  /**
   * Drops the view references so the unbound page's views are not held by the adapter.
   */
  @Override public void unbind(T target) {
    target.image1 = null;
    target.txt_one = null;
    target.progressbar = null;
  }
}
