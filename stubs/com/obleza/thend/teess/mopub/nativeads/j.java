// Stand-in for the app's repackaged MoPub SDK, class j (a loaded native ad, short names as the app calls them): a = register a view, b = destroy.
package com.obleza.thend.teess.mopub.nativeads;

import android.view.View;

/**
 * A native ad whose texts the app lays out itself; made by i.
 */
public class j {
    private i.b clickHandler;

    j(i.b clickHandler) {
        this.clickHandler = clickHandler;
    }

    public String getTitle() {
        return "Sponsored";
    }

    public String getCallToAction() {
        return "Open";
    }

    /**
     * Registers the view: a tap on it goes to the click handler.
     */
    public void a(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickHandler != null) {
                    clickHandler.a(v);
                }
            }
        });
    }

    /**
     * Destroys: drops the click handler.
     */
    public void b() {
        clickHandler = null;
    }
}
