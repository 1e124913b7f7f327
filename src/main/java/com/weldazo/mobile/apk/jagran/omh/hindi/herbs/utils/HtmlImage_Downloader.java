/*
 * Supplies images for Html-rendered text in a TextView. Each getDrawable call returns an empty
 * placeholder at once and starts an AsyncTask that downloads the image over HTTP. The image is
 * then scaled to the screen width and a height of 265 pixels. On success the placeholder takes the
 * image and its bounds, and the TextView is invalidated and made taller by the image height so it
 * can show it.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class HtmlImage_Downloader implements Html.ImageGetter {

	/**
	 * Replaced on every getDrawable call; each task keeps its own reference, so overlapping
	 * downloads fill their own placeholders.
	 */
	URLBitmap_imagedownloader urlDrawable;
	Context context;
	TextView container;
	WindowManager wm;
	String s;
	public HtmlImage_Downloader(TextView container, Context context) {
		this.context = context;
		this.container = container;
		wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); 
	}

	@Override
	public Drawable getDrawable(String source) {
		urlDrawable = new URLBitmap_imagedownloader();

		// load the image in the background; the placeholder is filled in later
		ImageGetterAsyncTask asyncTask = new ImageGetterAsyncTask(
				urlDrawable);

		asyncTask.execute(source);
		return urlDrawable;
	}

	public class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
		URLBitmap_imagedownloader urlDrawable;

		public ImageGetterAsyncTask(URLBitmap_imagedownloader urlDrawable) {
			this.urlDrawable = urlDrawable;
		}

		@Override
		protected Drawable doInBackground(String... params) {
			return fetchDrawable(params[0]);
		}

		@Override
		protected void onPostExecute(Drawable result) {
			// set the correct bound according to the result from HTTP call

			if (result != null) {
				Log.d("height", "" + result.getIntrinsicHeight());
				// A zero-height result is logged and the placeholder is left empty, with its
				// bounds and the view unchanged.
				if (result.getIntrinsicHeight() == 0) {

					Log.d("height", "" + result.getIntrinsicHeight());

				} else {

					// the placeholder takes the scaled size the image draws at
					urlDrawable.setBounds(0, 0, result.getBounds().right,
							result.getBounds().bottom);
					urlDrawable.drawable = result;
					// change the reference of the current drawable to the
					// result

					// from the HTTP call
					container.invalidate();

					// force a re-layout
					container.setHeight(container.getHeight()
							+ result.getBounds().height());
					container.setEllipsize(null);
				}
			} else {
				Log.e("HTMLIMAGE_DOWNLOAD", " RESULT IS NULL");
			}

		}

		public Drawable fetchDrawable(String urlString) {
			Drawable drawable;
			try {
				Display display = wm.getDefaultDisplay(); 

				Point size = new Point();
				display.getSize(size);
				
				int widthf = size.x;
				int heightf = size.y;
				Log.e("HTMLIMAGE_DOWNLOADER", " WIDTH " + widthf + " HEIGHT " + heightf);

				InputStream in = this.fetch(urlString);
				drawable = Drawable.createFromStream(in, "src");
				// The stream is closed after decoding; an exception before this point goes to the
				// catch below without closing it.
				in.close();
				// Width always ends up equal to the screen width and height equal to 265, whatever
				// the aspect ratio. Example: a 1080-wide screen and a 540x300 image give
				// multiplier 2.0 (width 1080) and mult_height 265/300 (height 265).
				float multiplier = (float) widthf / (float)drawable.getIntrinsicWidth();
				float mult_height = (float)265 / (float)drawable.getIntrinsicHeight();

				int width = (int) (drawable.getIntrinsicWidth() * multiplier);
				int height = (int) (drawable.getIntrinsicHeight() * mult_height);

				// A left edge of -60 makes the image 60 pixels wider than width, extending past
				// the left side.
				drawable.setBounds(-60, 0, width, height);
			} catch (Exception e) {
				// Any failure, whether network, decoding or a null decode result, becomes null,
				// which onPostExecute logs and skips.
				drawable = null;

			}
			return drawable;
		}

		private InputStream fetch(String urlString)
				throws MalformedURLException, IOException {
			DefaultHttpClient httpClient = new DefaultHttpClient();

			HttpGet request = new HttpGet(urlString);
			HttpResponse response = httpClient.execute(request);
			// Returns the response body stream still open; fetchDrawable closes it.
			return response.getEntity().getContent();
		}
	}
}
