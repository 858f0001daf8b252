/*
 * Lists watched apps by how often they were launched and starts the chosen app. On each resume it
 * rebuilds the list from stored usage for the watched packages, or the defaults. It keeps only
 * installed packages and sorts by launch count, highest first, before passing the list and its
 * total to UsageAdapter. A row tap may first show an interstitial. The app is launched through its
 * launcher activity, and the launch is recorded through StatisticService only when that service is
 * not running. A banner uses its own ad number, which is preloaded in onCreate, shown after resume
 * and released with the view.
 */
package com.obleza.thend.teess.fragments;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.obleza.thend.teess.R;
import com.obleza.thend.teess.StatisticService;
import com.obleza.thend.teess.UsageStore;
import com.obleza.thend.teess.apps.UsageAdapter;
import com.obleza.thend.teess.ggao.mediation.adunit.listener.AdListener;
import com.obleza.thend.teess.ggao.services.MSGMeAdCacheService;
import com.obleza.thend.teess.usage.AppUsage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class UsageFragment extends Fragment {
    /**
     * Created in setupList during onCreateView; loadUsages in onResume relies on it being there
     * already.
     */
    private UsageAdapter adapter;
    /**
     * Replaced with a new list on every load, so the adapter never shares a list that is being
     * refilled.
     */
    private ArrayList<AppUsage> usages = new ArrayList<>();
    /**
     * Sum of launch counts over the rows actually shown, which the adapter uses as the percent
     * denominator.
     */
    private int totalLaunches;
    private FrameLayout adContainer;

    /**
     * Taken from the container in onCreateView, which runs before onResume, so loadUsages can
     * check installs with it.
     */
    PackageManager packageManager;

    public static Fragment newInstance() {
        return new UsageFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MSGMeAdCacheService.preloadAd(
                8,
                35
        );
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {

        // Inflated without a parent; the ad container and the list are both found in this view.
        View view = inflater.inflate(R.layout.activity_main, null);

        adContainer = view.findViewById(R.id.ad_container);


        packageManager = container.getContext().getPackageManager();

        setupList(view, container, 1);


        return view;

    }

    private void setupList(View view, final ViewGroup parent, final int position) {
        ListView listView = view.findViewById(R.id.app_usage_list);

        // The same launch-and-record steps run in two places: in onAdClosed when showInterstitial
        // shows an ad, or at once when it returns false.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView, int itemPosition, long id) {

                // Launches the app right away unless an ad is shown first
                if (!MSGMeAdCacheService.showInterstitial(8, view.getContext(), new AdListener
                        .AdCallback() {
                    @Override
                    public void onAdClosed() {


                        try {
                            // getItemAtPosition returns the AppUsage that UsageAdapter.getItem
                            // gives for the row.
                            final AppUsage app = (AppUsage) adapterView.getItemAtPosition(itemPosition);
                            launchApp(app.getPackageName());

                            // Recording happens only when StatisticService.isRunning returns
                            // false, so a running service and this tap do not both count one
                            // launch.
                            if (!StatisticService.isRunning(itemView.getContext())) {
                                StatisticService.recordLaunch(itemView.getContext(), app);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // After the ad closes it is released and preloadAd(8, 8) queues another,
                        // so a later tap can show one again.
                        MSGMeAdCacheService.releaseAd(true, 8);
                        MSGMeAdCacheService.preloadAd(8,
                                8);

                    }
                }))
                {
                    try {
                        final AppUsage app = (AppUsage) adapterView.getItemAtPosition(itemPosition);
                        launchApp(app.getPackageName());

                        if (!StatisticService.isRunning(itemView.getContext())) {
                            StatisticService.recordLaunch(itemView.getContext(), app);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        // The adapter starts empty; the rows arrive only when onResume calls loadUsages.
        adapter = new UsageAdapter(parent);
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume brings launch counts made while the fragment was hidden into
        // the list.
        loadUsages("load");
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() == null) {
                    return;
                }
                MSGMeAdCacheService.showBanner(
                        35, adContainer
                );
            }
        }, 200);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MSGMeAdCacheService.releaseAd(true,
                35);
    }

    /**
     * Starts the launcher activity of a package; when the package is not installed, or it has no
     * launcher activity, nothing is started.
     */
    private void launchApp(String packageName) {
        PackageInfo pInfo = null;

        try {
            // A NameNotFoundException leaves pInfo null, and the later null check then skips the
            // launch.
            pInfo = getActivity().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (pInfo != null) {
            // ACTION_MAIN with CATEGORY_LAUNCHER, limited by setPackage, matches only that
            // package's launcher entries.
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(pInfo.packageName);


            List<ResolveInfo> apps = getActivity().getPackageManager().queryIntentActivities(intent, 0);
            try {


                // Only the first match is used; an empty list makes next() throw
                // NoSuchElementException, which the catch below prints, so nothing starts.
                ResolveInfo ri = apps.iterator().next();


                if (ri != null) {

                    String activityPackageName = ri.activityInfo.packageName;


                    String className = ri.activityInfo.name;

                    Intent i = new Intent(Intent.ACTION_MAIN);
                    i.addCategory(Intent.CATEGORY_LAUNCHER);

                    // An explicit component makes startActivity open exactly the resolved
                    // activity.
                    ComponentName cn = new ComponentName(activityPackageName, className);

                    i.setComponent(cn);
                    startActivity(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds usages and totalLaunches from UsageStore and then hands both to the adapter in one
     * step.
     */
    private void loadUsages(final String actionSource) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // A null result, meaning nothing was saved, makes the loop use
        // StatisticService.defaultPackages.
        Set<String> watchingPackages = sharedPreferences.getStringSet("watching_pkg", null);


        final UsageStore usageStore = new UsageStore(getActivity().getApplicationContext());

        Set<String> prefUsages = watchingPackages != null ? watchingPackages : StatisticService.defaultPackages;

        usages = new ArrayList<>();
        totalLaunches = 0;
        for (String packageName : prefUsages) {
            // A package with no stored record gets an AppUsage with last launch 0 and count 0, so
            // it still shows up, with a blank time.
            AppUsage appUsage = usageStore.getUsage(packageName);
            if (appUsage == null) {
                appUsage = new AppUsage(packageName, 0);
            }
            try {
                // getPackageInfo throws NameNotFoundException for a missing package, so only
                // installed packages are added or counted.
                boolean isInstall = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA) != null;

                if (isInstall) {
                    usages.add(appUsage);
                    // Counting only kept rows makes the shown percents add up to roughly 100 once
                    // integer truncation is taken into account.
                    totalLaunches += appUsage.getLaunchCount();
                }
            } catch (PackageManager.NameNotFoundException e) {
                // not installed: skipped
            }
        }

        // Sorts in descending order of count: counts 5 and 2 give 2 - 5 = -3, so the app with 5
        // comes first. Collections.sort is stable, so ties keep the set's iteration order.
        Collections.sort(usages, new Comparator<AppUsage>() {
            @Override
            public int compare(AppUsage lhs, AppUsage rhs) {
                return launchOrder(lhs, rhs);
            }

            public int launchOrder(AppUsage lhs, AppUsage rhs) {
                return (rhs.getLaunchCount() - lhs.getLaunchCount());
            }
        });

        // Both values go in together before the redraw, so a row's percent is never computed
        // against a stale total.
        adapter.setUsages(usages, totalLaunches);
        adapter.notifyDataSetChanged();
    }
}
