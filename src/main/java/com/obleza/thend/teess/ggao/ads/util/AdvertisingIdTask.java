/*
 * Fetches the Google advertising ID on the AsyncTask background thread and yields it as the task
 * result.
 */
package com.obleza.thend.teess.ggao.ads.util;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdvertisingIdTask extends AsyncTask<Void, Void, String> {

    Context context;

    public AdvertisingIdTask(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return fetchAdvertisingId(voids);
    }

    /**
     * Any Exception or other Throwable from the lookup leaves the result as an empty string, so
     * callers get "" rather than an error.
     */
    protected String fetchAdvertisingId(Void... voids) {
        String advertisingId = "";
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            advertisingId = adInfo.getId();
        } catch (Exception e) {
            // lookup failed: keep the empty id
        } catch (Throwable throwable) {

        }
        return advertisingId;
    }
}
