package com.obleza.thend.teess;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Base of every screen: hosts the support fragments and colours the status bar with
 * getThemeColor. onCreate leaves the decor alone, so subclasses may still request window features.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getColor(getThemeColor()));
    }

    /**
     * The colour resource of this screen's status bar.
     */
    public int getThemeColor() {
        return R.color.colorPrimary;
    }

    /**
     * The action bar helper; a().a(true) shows the up arrow.
     */
    public ActionBarHelper a() {
        return new ActionBarHelper(this);
    }

    public static class ActionBarHelper {

        private Activity activity;

        ActionBarHelper(Activity activity) {
            this.activity = activity;
        }

        /**
         * Shows or hides the up arrow; a tap on it arrives as android.R.id.home.
         */
        public void a(boolean showHomeAsUp) {
            activity.getActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }
}
