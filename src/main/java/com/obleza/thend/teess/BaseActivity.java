package com.obleza.thend.teess;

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
}
