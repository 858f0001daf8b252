/*
 * Shows the about screen with feedback and privacy-policy rows, a share menu, and a notification
 * on/off switch. The switch state is kept in the default shared preferences under
 * key_notification_state, which counts as on when the key is missing. Each tap reads the stored
 * value, calls NotificationPrefs to enable or disable notifications, swaps the icon, and writes
 * back the opposite value.
 */
package com.obleza.thend.teess;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        NotificationPrefs.initToolbar(this, findViewById(R.id.settings), "a");
        NotificationPrefs.initWindow(this);
        RelativeLayout email = findViewById(R.id.rl_feedback);
        RelativeLayout privacyPolicy = findViewById(R.id.rl_privacy);
        email.setOnClickListener(this);
        privacyPolicy.setOnClickListener(this);

        // Read once here only to choose the first icon; a missing key gives true, so a fresh
        // install shows the switch on.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        boolean notificationOn = prefs.getBoolean("key_notification_state", true);
        final ImageView notificationSwitch = findViewById(R.id.notification_switch);
        notificationSwitch.setImageResource(notificationOn ? R.mipmap.switch_on: R.mipmap.swich_off);

        notificationSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The state is read from preferences on every tap, not taken from
                    // notificationOn, which is fixed at creation; that is why repeated taps keep
                    // alternating.
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(v.getContext());
                    boolean alreadyOn = defaultSharedPreferences.getBoolean("key_notification_state", true);
                    // Example: stored false leads to enableNotification, the switch_on icon and
                    // true stored; stored true leads to disableNotification, the swich_off icon
                    // and false stored.
                    if(!alreadyOn){
                        NotificationPrefs.enableNotification(v.getContext(),false);
                    }else{
                        NotificationPrefs.disableNotification(v.getContext(),true);
                    }
                    notificationSwitch.setImageResource( alreadyOn ? R.mipmap.swich_off: R.mipmap.switch_on);
                    // apply() writes to disk later but updates the in-memory value at once, so a
                    // quick second tap already reads the new state.
                    PreferenceManager
                            .getDefaultSharedPreferences(v.getContext())
                            .edit().putBoolean("key_notification_state", !alreadyOn)
                            .apply();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.setting_activity, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case has no break, so after finish() it still reaches the super call, as the
        // share case does after its break.
        switch (item.getItemId()) {
            case R.id.share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.action_share_text));
                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.action_share)));
                break;
            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_feedback:
                FeedbackPrivacy.sendFeedback(this);
                break;

            case R.id.rl_privacy:
                // If opening the policy throws, the exception is printed and dropped, so the
                // screen stays open and the tap does nothing visible.
                try {
                    FeedbackPrivacy.openPrivacyPolicy(this);
                    System.gc();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
