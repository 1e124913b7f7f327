package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.Listener;

import android.view.View;

/**
 * Clicks that adapters hand back to their screen.
 */
public interface OnItemListener {

    /**
     * A row or card was tapped.
     */
    void OnItemClick(View view, int position);

    /**
     * The bookmark icon of a post page was tapped: status true means the bookmark was deleted,
     * false that it was saved.
     */
    void OnItemClick(View view, int position, boolean status);

    /**
     * "Read more" of a post page was tapped. view is the page root and type the post type,
     * "ARTICLE" or "SLIDESHOW".
     */
    void OnItemClick(View view, int position, String type);
}
