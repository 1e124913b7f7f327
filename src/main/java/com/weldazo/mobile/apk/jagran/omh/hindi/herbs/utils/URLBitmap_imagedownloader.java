package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Placeholder that HtmlImage_Downloader hands to Html.fromHtml for an inline image. It draws
 * nothing until the download sets drawable, then draws that.
 */
public class URLBitmap_imagedownloader extends BitmapDrawable {

    public Drawable drawable;

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }
}
