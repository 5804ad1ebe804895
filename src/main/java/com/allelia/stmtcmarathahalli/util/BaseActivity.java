package com.allelia.stmtcmarathahalli.util;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.allelia.stmtcmarathahalli.R;

/**
 * Base of the app's screens: sets the content view from getLayoutResource() and, when that layout
 * holds a Toolbar with id toolbar, makes it the support action bar (the theme has no window action
 * bar).
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The activity itself, for the subclasses.
     */
    protected Context context;

    protected abstract int getLayoutResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutResource());
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar instanceof Toolbar) {
            setSupportActionBar((Toolbar) toolbar);
        }
    }
}
