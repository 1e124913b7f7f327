package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.network;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

/**
 * Volley request for an answer that is a JSON array, e.g. a slideshow's slides. The body is
 * only sent for methods that carry one; a GET sends none. The answer is read as UTF-8 unless the
 * headers name another charset.
 */
public class MyJsonRequest extends JsonArrayRequest {

    public MyJsonRequest(int method, String url, JSONArray jsonRequest,
                         Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }
}
