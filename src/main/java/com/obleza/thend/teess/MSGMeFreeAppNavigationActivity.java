/*
 * Shows a four-column grid of web apps built from three parallel static arrays, where one index
 * picks an icon, a URL and a name. Tapping a cell first tries to show the interstitial in ad slot
 * 8. If one is shown, MSGMeFreeAppActivity opens with that cell's URL once the ad closes, and the
 * slot is then released and loaded again. If none is shown, the page opens at once. Slot 8 is
 * first requested in onCreate, so an ad may be ready by the first tap.
 */
package com.obleza.thend.teess;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obleza.thend.teess.ggao.mediation.adunit.listener.AdListener;
import com.obleza.thend.teess.ggao.services.MSGMeAdCacheService;

public class MSGMeFreeAppNavigationActivity extends BaseActivity {

    /**
     * Icon for each grid cell, in the same order as appUrls and appNames, so index i in all three
     * arrays describes one entry.
     */
    public static final int[] appIcons = new int[]{
            R.mipmap.fp_facebook,
            R.mipmap.fp_twitter,
            R.mipmap.fp_instagram,
            R.mipmap.fp_snapchat,
            R.mipmap.fp_dailymotion,
            R.mipmap.fp_vk,
            R.mipmap.fp_pinterest,
            R.mipmap.fp_outlook,
            R.mipmap.fp_google_mail,
            R.mipmap.fp_quora,
            R.mipmap.fp_yahoo,
            R.mipmap.fp_aol,
            R.mipmap.fp_yandex,
            R.mipmap.fp_vine,
            R.mipmap.fp_badoo,
            R.mipmap.fp_flickr,
            R.mipmap.fp_9gag,
            R.mipmap.fp_google_plus,
            R.mipmap.fp_zoosk,
            R.mipmap.fp_vimeo,
            R.mipmap.fp_linkedin,
            R.mipmap.fp_flipboard,
            R.mipmap.fp_topface,
            R.mipmap.fp_myspace,
            R.mipmap.fp_mocospace,
            R.mipmap.fp_tumblr,
            R.mipmap.fp_reddit,
            R.mipmap.fp_mailru,
            R.mipmap.fp_aaeaaq,
            R.mipmap.fp_buzzfeed,
            R.mipmap.fp_weheartit,
            R.mipmap.fp_yelp,
            R.mipmap.fp_sound_cloud,
            R.mipmap.fp_fandango,
            R.mipmap.fp_cyworld,
            R.mipmap.fp_digg,
            R.mipmap.fp_classmates_media,
            R.mipmap.fp_136e5a,
            R.mipmap.fp_oyybaf,
            R.mipmap.fp_lastfm,
            R.mipmap.fp_pyybafil,
            R.mipmap.fp_boxlogo,
            R.mipmap.fp_q4ybaf,
            R.mipmap.fp_33890,
            R.mipmap.fp_slack,
            R.mipmap.fp_netflix,
            R.mipmap.fp_medium,
            R.mipmap.fp_meetup
    };

    /**
     * Page opened for each cell, matched by index to appIcons and appNames.
     */
    public static final String[] appUrls = new String[]{
            "https://www.facebook.com/",
            "https://twitter.com/login",
            "https://www.instagram.com/?hl=en",
            "https://accounts.snapchat.com/accounts/login",
            "http://www.dailymotion.com",
            "https://vk.com/",
            "https://in.pinterest.com/",
            "https://outlook.live.com/owa/",
            "https://mail.google.com/mail/u/0/",
            "https://www.quora.com/",
            "https://messenger.yahoo.com/",
            "http://www.aol.in/",
            "https://mail.yandex.com/",
            "https://vine.co/",
            "https://badoo.com/",
            "https://www.flickr.com/",
            "http://9gag.com/",
            "https://plus.google.com/",
            "https://www.zoosk.com/",
            "https://vimeo.com/",
            "https://in.linkedin.com/",
            "https://flipboard.com/",
            "https://topface.com/",
            "https://myspace.com/signin",
            "http://www.mocospace.com/",
            "https://www.tumblr.com/",
            "https://www.reddit.com/",
            "https://mail.ru/",
            "http://www.pof.com/",
            "https://www.buzzfeed.com/?country=in",
            "http://weheartit.com/",
            "https://www.yelp.com/sf",
            "https://soundcloud.com/",
            "http://www.fandango.com/",
            "http://www.cyworld.com/cymain/?f=cymain",
            "http://digg.com/",
            "http://www.classmates.com/",
            "https://www.matchandtalk.com/en/",
            "https://www.meetme.com/",
            "https://www.last.fm/",
            "https://www.twoo.com/",
            "https://www.box.com/home",
            "https://ok.ru/",
            "http://www2.wayn.com/",
            "https://slack.com/",
            "https://www.netflix.com/in/",
            "https://medium.com/",
            "https://www.meetup.com/"
    };

    /**
     * Label for each cell. getCount uses this array's length, so appIcons and appUrls must be at
     * least as long, or getView would index past their ends.
     */
    public static final String[] appNames = new String[]{
            "Facebook",
            "Twitter",
            "Instagram",
            "Snapchat",
            "Dailymotion",
            "VK",
            "Pinterest",
            "Outlook",
            "Gmail",
            "Quora",
            "Yahoo Messenger",
            "Aol",
            "Yandex mail",
            "Vine",
            "Badoo",
            "Flickr",
            "9gag",
            "Google+",
            "Zoosk",
            "Vimeo",
            "Linkedin",
            "Flipboard",
            "Topface",
            "My space",
            "Mocospace",
            "Tumblr",
            "Reddit",
            "Mail.ru",
            "Plenty of fish",
            "Buzzfeed",
            "Weheartit",
            "Yelp",
            "Soundcloud",
            "Fandango",
            "Cyworld",
            "Digg",
            "Classmates",
            "Matchandtalk",
            "Meetme",
            "Last.fm",
            "Twoo",
            "Box",
            "Ok",
            "Wayn",
            "Slack",
            "Netflix",
            "Medium",
            "Meetup"

    };

    /**
     * The home case has no break, so after finish() it still reaches the super call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested here so the interstitial may be ready by the first tap; the click handler
        // calls the same loadAd(2, 8) after each shown ad.
        MSGMeAdCacheService.loadAd(2, 8);
        setContentView(R.layout.activity_free_app);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        GridView webAppGrid = findViewById(R.id.web_app_grid);
        // With four columns, position 5 lands in the second row, second column, and shows
        // appIcons[5], appNames[5] and opens appUrls[5].
        webAppGrid.setNumColumns(4);
        webAppGrid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // The grid is sized by the names array alone.
                return appNames.length;
            }

            @Override
            public Object getItem(int position) {
                return MSGMeFreeAppNavigationActivity.appNames[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // A new cell is inflated only when no recycled view is passed in; a recycled view
                // keeps its layout and is filled with new data below.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_watched_app, parent, false);
                }
                ImageView logo = convertView.findViewById(R.id.logo);
                TextView appName = convertView.findViewById(R.id.app_name);
                logo.setImageResource(appIcons[position]);
                appName.setText(appNames[position]);
                // A new listener is set on every bind, so a recycled view opens the position it
                // now shows, not the one it showed before.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // showInterstitial returning false means no ad was shown, so the page
                        // opens at once; returning true means the launch waits for onAdClosed.
                        if (!MSGMeAdCacheService.showInterstitial(8, getApplicationContext(), new AdListener.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                // After the ad closes, the page opens first, then the used ad is
                                // released and a new one is loaded so the next tap can show an ad
                                // again.
                                MSGMeFreeAppActivity.launch(v.getContext(), appUrls[position], appNames[position], appIcons[position], 2);
                                MSGMeAdCacheService.releaseAd(true, 8);
                                MSGMeAdCacheService.loadAd(2, 8);
                            }
                        })) {
                            MSGMeFreeAppActivity.launch(v.getContext(), appUrls[position], appNames[position], appIcons[position], 2);
                        }
                    }
                });
                return convertView;
            }
        });
    }
}
