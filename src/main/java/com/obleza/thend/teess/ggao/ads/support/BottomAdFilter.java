package com.obleza.thend.teess.ggao.ads.support;

import java.util.ArrayList;

public class BottomAdFilter {
    private static final ArrayList<Integer> bottomAdTypes =  new ArrayList<>();

    /**
     * The list fills lazily on the first call; it is not synchronized, so concurrent first calls
     * could add the values twice.
     */
    public static boolean isBottomAdType(int adType) {
        if (bottomAdTypes.size() == 0) {
            // splash, statistic, free app nav, free app and settings bottom ads
            bottomAdTypes.add(34);
            bottomAdTypes.add(35);
            bottomAdTypes.add(36);
            bottomAdTypes.add(37);
            bottomAdTypes.add(38);
        }

        return bottomAdTypes.contains(adType);
    }
}
