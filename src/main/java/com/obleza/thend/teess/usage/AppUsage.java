/*
 * Mutable holder for one package's launch statistics: the package name, the last launch time in
 * milliseconds since the epoch (the adapter passes it to Date), and the count of launches.
 */
package com.obleza.thend.teess.usage;

public class AppUsage {

    private String packageName;

    /**
     * A value of 0 means no launch has been recorded, and the list then shows no time.
     */
    private long lastLaunch;

    private int launchCount;

    /**
     * Starts the count at 0, which is how loadUsages builds a row for a package with no stored
     * record.
     */
    public AppUsage(String packageName, long lastLaunch) {
        this(packageName, lastLaunch, 0);
    }

    public AppUsage(String packageName, long lastLaunch, int launchCount) {
        this.packageName = packageName;
        this.lastLaunch = lastLaunch;
        this.launchCount = launchCount;
    }

    /**
     * Leaves the name null and both numbers at 0.
     */
    public AppUsage() {
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getLastLaunch() {
        return lastLaunch;
    }

    public void setLastLaunch(long lastLaunch) {
        this.lastLaunch = lastLaunch;
    }

    public int getLaunchCount() {
        return launchCount;
    }

    public void setLaunchCount(int launchCount) {
        this.launchCount = launchCount;
    }
}
