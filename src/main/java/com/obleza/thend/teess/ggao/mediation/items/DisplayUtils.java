/*
 * Converts pixels to dp by dividing by the screen density and rounding, so 300 px at density 2.0
 * gives 150.
 */
package com.obleza.thend.teess.ggao.mediation.items;

import android.content.Context;

public class DisplayUtils {

    public static int pixelsToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
