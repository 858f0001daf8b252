package com.obleza.thend.teess;

import com.obleza.thend.teess.lock.LockManager;

/**
 * The lock listener App hands to LockManager.
 */
public class AppLockListener implements LockManager.Listener {

    public AppLockListener(App app) {
    }
}
