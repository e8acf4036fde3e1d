package com.facebook.ads;

/**
 * Stand-in for the ad service's ad (an outside service, not rebuilt): these stand-ins serve no ad
 * and tell their listener so through onError.
 */
public interface Ad {
}
