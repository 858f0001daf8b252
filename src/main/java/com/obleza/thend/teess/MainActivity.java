/*
 * Sets the layout before looking up the pager, then gives it an adapter that maps three positions
 * to fragments and titles; BaseActivity's onCreate runs first and colours the status bar. Each
 * return to the front reports the screen under TAG, and the menu starts other activities, passing
 * unmatched items to the superclass.
 */
package com.obleza.thend.teess;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.obleza.thend.teess.fragments.AboutFragment;
import com.obleza.thend.teess.fragments.UsageFragment;
import com.obleza.thend.teess.fragments.WebAppFragment;
import com.obleza.thend.teess.ggao.ads.support.AppInitializer;

/**
 * Main screen: a pager over the usage, web apps and settings pages. Its menu opens the web apps
 * screen and the about screen.
 */
public class MainActivity extends BaseActivity {

    /**
     * The simple class name, "MainActivity", is the screen name trackScreen receives.
     */
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * getCount and getPageTitle both read this array, so its order must match getItem: 0 usage, 1
     * web apps, 2 settings.
     */
    private static final int[] PAGE_TITLES = new int[]{
            R.string.title_usage,
            R.string.title_web_apps,
            R.string.title_settings
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ViewPager pager = findViewById(R.id.pager);
        // FragmentPagerAdapter sets each page's user visible hint, which WebAppFragment uses.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Every position but 0 and 1 gets the about fragment; with three titles that is
                // only position 2, so a new page needs a title in PAGE_TITLES and its own case.
                switch (position) {
                    case 0:
                        return UsageFragment.newInstance();
                    case 1:
                        return WebAppFragment.newInstance();
                    default:
                        return AboutFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return PAGE_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The pager asks only for positions 0 to getCount() minus 1, so the index stays
                // inside PAGE_TITLES.
                return getString(PAGE_TITLES[position]);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        AppInitializer.trackScreen(TAG);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_web_apps:
                startActivity(new Intent(this, MSGMeFreeAppNavigationActivity.class));
                return true;
            case R.id.action_about:
                startActivity(new Intent(this, AboutActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
