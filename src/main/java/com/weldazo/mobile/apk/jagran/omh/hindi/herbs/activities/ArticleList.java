package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;

/**
 * The article tab of LatestHomeRemedies_List: SlideList on the ls/article feeds, with the
 * "article" list. ButterKnife binds it through SlideList's binder.
 */
public class ArticleList extends SlideList {

    public ArticleList() {
        TAG = "ArticleList";
        feedType = "article";
        listKey = "article";
        noDataText = R.string.no_available_article;
    }
}
