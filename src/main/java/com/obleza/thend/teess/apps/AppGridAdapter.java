/*
 * Builds a fixed grid of web shortcuts from three parallel static arrays and opens the chosen one
 * in MSGMeFreeAppActivity. A grid position is an index into appIcons, appUrls and appNames at
 * once, so the three arrays must keep the same length and order. getCount takes its size from
 * appNames alone. A tap first offers MSGMeAdCacheService.showInterstitial a chance to show an ad.
 * If the call returns false, the page opens at once. Otherwise it opens from the ad's onAdClosed
 * callback, which also releases and preloads the ad.
 */
package com.obleza.thend.teess.apps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obleza.thend.teess.MSGMeFreeAppActivity;
import com.obleza.thend.teess.R;
import com.obleza.thend.teess.ggao.mediation.adunit.listener.AdListener;
import com.obleza.thend.teess.ggao.services.MSGMeAdCacheService;

public class AppGridAdapter extends BaseAdapter {


    /**
     * Icon resources, one per grid cell; entry i is drawn beside appNames[i] and opened with
     * appUrls[i], so adding or removing an entry here needs the same change in both other arrays.
     */
    public static final int[] appIcons = {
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
            R.mipmap.fp_meetup,



    };

    /**
     * Start address passed to MSGMeFreeAppActivity.launch for the cell at the same index; entries
     * mix http and https exactly as written.
     */
    public static final String appUrls[] = {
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
            "https://www.meetup.com/",



    };

    /**
     * Labels shown under each icon; their count decides how many cells the grid has, which is 48
     * here, matching the other two arrays.
     */
    public static final String[] appNames = {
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
            "Meetup",


    };

    @Override
    public int getCount() {
        // The other arrays are never checked, so a shorter appIcons or appUrls would throw
        // ArrayIndexOutOfBoundsException for the last cells.
        return appNames.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns only the label; the icon and URL are reached through the same position, not
        // through this object.
        return appNames[position];
    }

    @Override
    public long getItemId(int position) {
        // Positions are stable because the arrays are final and fixed, so the index can serve as
        // the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a cell only when the grid has none to recycle; a recycled cell gets its image,
        // text and listener overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_add_watched_app, parent, false);
        }

        ImageView logo = convertView.findViewById(R.id.logo);
        TextView appName = convertView.findViewById(R.id.app_name);

        // Both fields are set on every call, so a recycled cell never keeps the previous row's
        // icon or label.
        logo.setImageResource(appIcons[position]);
        appName.setText(appNames[position]);
        // A final copy of the cell so the anonymous callbacks can reach it, since the convertView
        // parameter is reassigned above and so cannot be captured.
        final View view = convertView;

        // A new listener is attached on every bind, replacing the old one, so the captured
        // position always matches the row the recycled cell now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web app right away unless an ad is shown first
                if (!MSGMeAdCacheService.showInterstitial(8, v.getContext(), new
                        AdListener.AdCallback() {

                    @Override
                    public void onAdClosed() {
                        // Runs only after an ad shown by showInterstitial is dismissed, and it
                        // uses the cell's context captured at bind time.
                        Context context = view.getContext();
                        MSGMeFreeAppActivity.launch(context, appUrls[position], appNames[position], appIcons[position], 1);
                        // After the page opens, the ad is released and preloadAd(5, 8) queues the
                        // next one, so a later tap can show an ad again.
                        MSGMeAdCacheService.releaseAd(true, 8);
                        MSGMeAdCacheService.preloadAd(5, 8);
                    }
                }))
                {
                    // showInterstitial returned false, so no callback will come; the page must be
                    // opened here or the tap would do nothing.
                    Context context = view.getContext();
                    MSGMeFreeAppActivity.launch(context, appUrls[position], appNames[position], appIcons[position], 1);
                }
            }
        });
        return convertView;
    }

}
