package com.obleza.thend.teess.ggao.ads.support;

public class CharHolder {

    /**
     * Nothing to prepare; kept for AppInitializer's start sequence.
     */
    public static void initBuffer() {
    }
}
