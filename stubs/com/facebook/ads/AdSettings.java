package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the ad service's settings: the devices that get test ads. */
public class AdSettings {
    private static final Set<String> TEST_DEVICES = new HashSet<>();

    public static void addTestDevice(String deviceHash) {
        TEST_DEVICES.add(deviceHash);
    }
}
