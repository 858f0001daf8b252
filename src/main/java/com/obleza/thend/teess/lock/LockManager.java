package com.obleza.thend.teess.lock;

/**
 * Keeps the lock listener that App hands over.
 */
public class LockManager {

    private static Listener listener;

    public static void setListener(Listener lockListener) {
        listener = lockListener;
    }

    public interface Listener {
    }
}
