package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;

public class ArticleList$$ViewBinder<T extends ArticleList> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_nodata, "field 'nodata'");
        target.nodata = finder.castView(view, R.id.txt_nodata, "field 'nodata'");
        view = finder.findRequiredView(source, R.id.rv_articleListing, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.rv_articleListing, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.loadItemsLayout_recyclerView, "field 'bottomLayout'");
        target.bottomLayout = finder.castView(view, R.id.loadItemsLayout_recyclerView, "field 'bottomLayout'");
    }

    /**
     * Clears the bound references so the views are not held after unbinding.
     */
    @Override public void unbind(T target) {
        target.nodata = null;
        target.recyclerView = null;
        target.bottomLayout = null;
    }
}
