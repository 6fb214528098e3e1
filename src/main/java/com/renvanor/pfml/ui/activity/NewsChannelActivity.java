/*
 * Displays the activity_news_channel layout as a bare screen; it binds no views and handles no
 * input or events.
 */
package com.renvanor.pfml.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cj.pub.hb.R;

public class NewsChannelActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_channel);
    }
}
