/*
 * Wires the back button, title text and web view of TaboolaDetails from its layout by id, and
 * clears them on unbind. Each lookup is required, so a missing id fails at bind with the quoted
 * field name, and each view is cast to the type of its field.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;

public class TaboolaDetails$$ViewBinder<T extends TaboolaDetails> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
        target.back = finder.castView(view, R.id.iv_back, "field 'back'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
        target.title = finder.castView(view, R.id.tv_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.web_taboola, "field 'web'");
        target.web = finder.castView(view, R.id.web_taboola, "field 'web'");
    }

    /**
     * Nulling the fields drops the activity's references to its views.
     */
    @Override public void unbind(T target) {
        target.back = null;
        target.title = null;
        target.web = null;
    }
}
