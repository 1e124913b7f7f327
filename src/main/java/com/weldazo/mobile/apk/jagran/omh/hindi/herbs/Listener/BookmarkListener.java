package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.Listener;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model.Bookmark;

/**
 * Told by PostDetailsAdapter when the user saves the post on a page as a bookmark.
 */
public interface BookmarkListener {

    void setBookmarkData(Bookmark bookmark);
}
