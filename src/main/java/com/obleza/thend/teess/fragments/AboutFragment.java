/*
 * Shows an about page with feedback and privacy rows, the app version, an on/off image for
 * notifications and a banner ad. The notification setting lives in default SharedPreferences under
 * "key_notification_state", which defaults to true. Each tap reads the stored value, calls
 * NotificationPrefs to switch it, then updates the image and stores the flipped value. One ad
 * number is used across the lifecycle: it is preloaded in onCreate, shown as a banner after each
 * resume and released when the view is destroyed.
 */
package com.obleza.thend.teess.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obleza.thend.teess.FeedbackPrivacy;
import com.obleza.thend.teess.NotificationPrefs;
import com.obleza.thend.teess.R;
import com.obleza.thend.teess.ggao.ads.support.Utils;
import com.obleza.thend.teess.ggao.services.MSGMeAdCacheService;

public class AboutFragment extends Fragment implements View.OnClickListener {
    private FrameLayout adContainer;
    public static Fragment newInstance() {
        return new AboutFragment();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preloads before any view exists, so the banner shown after resume can use ad 38.
        MSGMeAdCacheService.preloadAd(
                7,
                38
        );
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // The layout is inflated without a parent, and the ad container it holds is kept for the
        // delayed banner call.
        View view = inflater.inflate(R.layout.activity_about, null);
        adContainer = view.findViewById(R.id.ad_container);

        // find the views
        RelativeLayout rl_feedback = view.findViewById(R.id.rl_feedback);
        RelativeLayout rl_privacy = view.findViewById(R.id.rl_privacy);
        TextView tv_verson_number = view.findViewById(R.id.tv_verson_number);

        // listeners
        rl_feedback.setOnClickListener(this);
        rl_privacy.setOnClickListener(this);

        tv_verson_number.setText(Utils.getAppVersionName());
        final ImageView notification_switch = view.findViewById(R.id.notification_switch);
        // This value only picks the starting image; the click handler reads the preference again.
        final boolean isNotificationEnable = PreferenceManager.getDefaultSharedPreferences
                (container.getContext
                        ()).getBoolean("key_notification_state", true);
        notification_switch.setImageResource(isNotificationEnable ? R.mipmap.switch_on : R.mipmap.swich_off);
        notification_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the preference at tap time rather than using the captured value lets
                // repeated taps alternate. With a stored true, the handler disables notifications,
                // shows the off image and stores false.
                boolean isNotificationEnable = PreferenceManager.getDefaultSharedPreferences(v.getContext()).getBoolean("key_notification_state", true);
                if (!isNotificationEnable)
                    NotificationPrefs.enableNotification(v.getContext(), true);
                else
                    NotificationPrefs.disableNotification(v.getContext(), true);
                notification_switch.setImageResource(!isNotificationEnable ? R.mipmap.switch_on : R.mipmap.swich_off);
                // apply() writes in the background, but the next tap still reads the new value,
                // because the in-memory preferences are updated at once.
                PreferenceManager.getDefaultSharedPreferences(v.getContext()).edit().putBoolean("key_notification_state", !isNotificationEnable).apply();
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {

        // Both rows share this fragment as their listener, so the view id tells them apart.
        switch (v.getId()) {
            case R.id.rl_feedback:
                FeedbackPrivacy.sendFeedback(getContext());
                break;
            case R.id.rl_privacy:
                // Any exception from opening the privacy policy is printed and swallowed so the
                // tap cannot crash the screen.
                try {
                    FeedbackPrivacy.openPrivacyPolicy(getContext());
                    System.gc();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }
    @Override
    public void onResume() {
        super.onResume();
        Handler handler = new Handler(Looper.getMainLooper());
        // The banner is shown 200 ms after resume, the same delay the other fragments use,
        // unless the view has been destroyed by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() == null) {
                    return;
                }
                MSGMeAdCacheService.showBanner(
                        38, adContainer
                );
            }
        }, 200);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the same ad number used in onCreate and onResume, so the banner does not
        // outlive its container.
        MSGMeAdCacheService.releaseAd(true,
                38);
    }
}
