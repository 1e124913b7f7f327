/*
 * Shows the fragment_video layout as a plain activity and runs ButterKnife binding, with no bound
 * fields or other behaviour of its own.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;

public class VideoList extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_video);
        ButterKnife.bind(this);
    }
}
