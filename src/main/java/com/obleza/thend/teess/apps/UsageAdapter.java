/*
 * Fills a list with launch statistics for installed apps: each row shows an app's label and icon,
 * its last launch time, its launch count and that count as a percent of the total. UsageFragment
 * gives it the rows and the total through setUsages and then asks it to redraw. The rows are bound
 * through a ViewHolder stored as the row view's tag. Each bind looks the package up in
 * PackageManager for its label and icon, and uses the raw package name when the lookup fails.
 */
package com.obleza.thend.teess.apps;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obleza.thend.teess.R;
import com.obleza.thend.teess.usage.AppUsage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class UsageAdapter extends BaseAdapter {

    /**
     * HH is the 24-hour field, so 14:05 and 02:05 show apart.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private PackageManager packageManager;
    /**
     * Starts empty so getCount returns 0 before setUsages is first called.
     */
    private ArrayList<AppUsage> usages = new ArrayList<>();
    /**
     * Denominator for every row's percent; it is set together with the list so the two stay
     * consistent.
     */
    private int totalLaunches;

    public UsageAdapter(ViewGroup parent) {
        packageManager = parent.getContext().getPackageManager();
    }

    /**
     * Keeps the caller's list by reference and does not redraw; the caller must call
     * notifyDataSetChanged afterwards, as UsageFragment does.
     */
    public void setUsages(ArrayList<AppUsage> usages, int totalLaunches) {
        this.usages = usages;
        this.totalLaunches = totalLaunches;
    }

    @Override
    public int getCount() {
        return usages.size();
    }

    @Override
    public Object getItem(int position) {
        return usages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row gets its holder stored as the tag, and a recycled row reads it back, so
        // findViewById runs only once per row view.
        if (convertView == null) {
            viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_app_usage, parent, false));
            convertView = viewHolder.itemView;
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.bind(usages.get(position));

        return convertView;
    }

    private class ViewHolder {

        View itemView;
        ImageView logo;
        TextView appName;
        TextView launchTime;
        TextView launchPercent;
        TextView launchCount;

        ViewHolder(View itemView) {
            this.itemView = itemView;
            this.logo = itemView.findViewById(R.id.logo);
            this.appName = itemView.findViewById(R.id.app_name);
            this.launchPercent = itemView.findViewById(R.id.launch_percent);
            this.launchTime = itemView.findViewById(R.id.launch_time);
            this.launchCount = itemView.findViewById(R.id.launch_count);
        }

        void bind(AppUsage appUsage) {
            ApplicationInfo applicationInfo;
            try {
                // The label and icon come from the installed package, so they follow the app's
                // current name and artwork rather than anything stored with the usage.
                applicationInfo = packageManager.getApplicationInfo(appUsage.getPackageName(),
                        PackageManager.GET_META_DATA);
                appName.setText(packageManager.getApplicationLabel(applicationInfo));
                Drawable icon = packageManager.getApplicationIcon(applicationInfo);
                logo.setImageDrawable(icon);


            } catch (PackageManager.NameNotFoundException e) {
                // An unknown package still gets a row, showing its package name and the platform's
                // default activity icon.
                appName.setText(appUsage.getPackageName());
                logo.setImageDrawable(packageManager.getDefaultActivityIcon());
                e.printStackTrace();
            }


            // A last launch of 0 is the marker for an app never seen launching, as set when
            // UsageFragment creates an empty AppUsage, and it shows a blank time.
            if (appUsage.getLastLaunch() == 0) {
                launchTime.setText("");
            } else {
                launchTime.setText(dateFormat.format(new Date(appUsage.getLastLaunch())));
            }

            // Integer division truncates: 3 launches out of 7 gives 300 / 7 = 42, so the row shows
            // "42%". A total of 0 would divide by zero, so it shows "0%".
            if (totalLaunches != 0) {
                launchPercent.setText((100 * appUsage.getLaunchCount()) / totalLaunches + "%");
            } else {
                launchPercent.setText("0%");
            }

            // Appending "" turns the int into text; calling setText with a bare int would be read
            // as a string resource id.
            launchCount.setText(appUsage.getLaunchCount() + "");
        }
    }

}
