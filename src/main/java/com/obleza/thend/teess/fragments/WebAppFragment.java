/*
 * Hosts the web shortcut grid, three columns wide and backed by AppGridAdapter, above a banner ad.
 * The banner is shown 200 ms after each resume and whenever the fragment becomes visible to the
 * user. It is released when the fragment is hidden or its view is destroyed. One ad number is used
 * throughout.
 */
package com.obleza.thend.teess.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.obleza.thend.teess.R;
import com.obleza.thend.teess.apps.AppGridAdapter;
import com.obleza.thend.teess.ggao.services.MSGMeAdCacheService;

public class WebAppFragment extends Fragment {
    private FrameLayout adContainer;
    public static Fragment newInstance() {
        return new WebAppFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preloads ad 36 before any view exists, so the later showBanner calls can use it.
        MSGMeAdCacheService.preloadAd(
                6,
                36
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_free_app, null);
        adContainer = view.findViewById(R.id.ad_container);

        GridView gridView = view.findViewById(R.id.web_app_grid);
        // Three columns fixed in code, whatever the layout itself sets.
        gridView.setNumColumns(3);

        // The adapter holds no state of its own, as all its data is in static arrays, so a new
        // instance per view is enough.
        gridView.setAdapter(new AppGridAdapter());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Handler handler = new Handler(Looper.getMainLooper());
        // The banner is shown 200 ms after resume, once adContainer has been laid out,
        // unless the view has been destroyed by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() == null) {
                    return;
                }
                MSGMeAdCacheService.showBanner(
                        36, adContainer
                );
            }
        }, 200);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Showing on visible and releasing on hidden keeps the banner tied to whether the user can
        // see this page.
        if (isVisibleToUser) {
            MSGMeAdCacheService.showBanner(
                    36, adContainer
            );

        } else {
            MSGMeAdCacheService.releaseAd(true,
                    36);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released here as well, because the view can be destroyed without a hidden call coming
        // first.
        MSGMeAdCacheService.releaseAd(true,
                36);
    }
}
