/*
 * Shows the pro purchase layout and gives its buy button an ActionClickListener bound to this
 * activity. Nothing else is kept or handled here.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.inapp;

import android.os.Bundle;

import base.AppBaseActivity;

import app.handlers.ActionClickListener;

import satellite.frequency.finderpro.tvradioapp.comptech.R;

/**
 * The pro purchase screen. Its buy button queries the one in-app product through
 * ActionClickListener.
 */
public class ActivityInApp extends AppBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app);
        findViewById(R.id.buyPro).setOnClickListener(new ActionClickListener(this));
    }
}
