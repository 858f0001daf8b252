/*
 * Checks that AdHolderFactory.create picks an AdBase loader class from an AdConfig's type and
 * platform, or returns null for combinations it does not handle. Type is matched first, so one
 * platform number gives different loaders under different types. For example, platform 3 gives
 * AdMobBannerLoader under type 1, no loader under type 2 and AdMobInterstitialLoader under type 4.
 */
package com.obleza.thend.teess.ggao.mediation.adunit;

import com.obleza.thend.teess.ggao.adapters.AdMobBannerLoader;
import com.obleza.thend.teess.ggao.adapters.AdMobInterstitialLoader;
import com.obleza.thend.teess.ggao.adapters.AdMobNativeLoader;
import com.obleza.thend.teess.ggao.adapters.AppnextAdLoader;
import com.obleza.thend.teess.ggao.adapters.AppnextInterstitialLoader;
import com.obleza.thend.teess.ggao.adapters.FacebookAdLoader;
import com.obleza.thend.teess.ggao.adapters.FacebookInterstitialLoader;
import com.obleza.thend.teess.ggao.adapters.FacebookNativeLoader;
import com.obleza.thend.teess.ggao.adapters.MopubInterstitialLoader;
import com.obleza.thend.teess.ggao.adapters.MopubNativeLoader;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdBase;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Ads: AdHolderFactory picks the loader by type, then platform. */
@RunWith(RobolectricTestRunner.class)
public class AdHolderFactoryTest {

    @Test
    public void loaderByTypeAndPlatform() throws Exception {
        // Each row holds a type, a platform and the expected loader class or null. Types 0 and 5
        // get no loader. Each handled type also has a platform it rejects, such as 14 under type 1
        // or 11 under type 3, even where another type accepts that number.
        Object[][] cases = {
                {1, 3, AdMobBannerLoader.class}, {1, 2, FacebookAdLoader.class}, {1, 14, null},
                {2, 13, AdMobBannerLoader.class}, {2, 3, null},
                {3, 2, FacebookInterstitialLoader.class}, {3, 9, AdMobNativeLoader.class},
                {3, 14, MopubInterstitialLoader.class}, {3, 15, AppnextAdLoader.class}, {3, 11, null},
                {4, 3, AdMobInterstitialLoader.class}, {4, 12, FacebookNativeLoader.class},
                {4, 14, MopubNativeLoader.class}, {4, 15, AppnextInterstitialLoader.class}, {4, 99, null},
                {0, 3, null}, {5, 3, null},
        };
        for (Object[] c : cases) {
            // The slot number stays 34 in every row, so only type and platform vary between cases.
            AdBase loader = AdHolderFactory.create(new AdConfig(34,
                    new JSONObject().put("type", c[0]).put("platform", c[1])));
            // The message reads type/platform, for example 3/9, so a failure names its row; a null
            // loader is compared as a null class.
            assertEquals(c[0] + "/" + c[1], c[2], loader == null ? null : loader.getClass());
        }
    }
}
