package com.obleza.thend.teess;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obleza.thend.teess.ggao.ads.support.Utils;

/**
 * The feedback mail and the privacy policy page of the settings screens.
 */
public class FeedbackPrivacy {

    /**
     * Opens a mail to the feedback address with the app name as subject. NEW_TASK lets a
     * non-Activity context start it.
     */
    public static void sendFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the privacy policy in the browser.
     */
    public static void openPrivacyPolicy(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Utils.getPrivacyPolicyUri(context)));
    }
}
