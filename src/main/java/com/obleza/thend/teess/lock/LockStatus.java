package com.obleza.thend.teess.lock;

import android.app.KeyguardManager;
import android.content.Context;

public class LockStatus {

    /**
     * Whether the device is locked, that is the keyguard is showing.
     */
    public static boolean isLocked(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.isKeyguardLocked();
    }
}
