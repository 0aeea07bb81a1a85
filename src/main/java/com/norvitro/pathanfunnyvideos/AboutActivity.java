package com.norvitro.pathanfunnyvideos;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * A short text about the app.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        Toolbar actionBarToolbar = findViewById(R.id.action_bar_toolbar);
        actionBarToolbar.setNavigationIcon(R.drawable.ic_back);
        actionBarToolbar.setNavigationOnClickListener(new AboutBackClickListener(this));
    }
}
