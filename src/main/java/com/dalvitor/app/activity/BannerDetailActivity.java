package com.dalvitor.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvitor.app.R;

/**
 * Shows a banner article: the text before the first ';' is the title, the rest is the body.
 */
public class BannerDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_detail);
        String content = getIntent().getStringExtra("content");
        int split = content.indexOf(';');
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        tv_title.setText(content.substring(0, split));
        tv_content.setText(content.substring(split + 1));
    }
}
