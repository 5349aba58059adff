/*
 * Everything happens once in onCreate, from the Intent that started the activity: the layout's
 * toolbar becomes the action bar, and then both extras are read.
 */
package com.draverio.checkallyojana;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Objects;

/**
 * Shows the page passed under "links" in a WebView, with the "Title" extra as the toolbar title.
 */
public class Yojana_WebActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yojana_web_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar has a bar only after setSupportActionBar above, so this order
        // matters; requireNonNull throws at once if there is no bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(getIntent().getStringExtra("Title"));

        webView = findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("links"));
    }
}
