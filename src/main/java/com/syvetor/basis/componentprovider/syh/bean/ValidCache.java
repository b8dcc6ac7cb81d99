package com.syvetor.basis.componentprovider.syh.bean;

import androidx.annotation.NonNull;

/**
 * A loaded ad that is still valid in the ad cache of a position: its eCPM, the reward {@link #amount} it is worth and
 * the value it was cached under. Sorted by eCPM, highest first.
 */
public class ValidCache implements Comparable<ValidCache> {

    public final String adUnitId;
    public final double ecpm;
    public final double amount;
    public final long cacheValue;

    public ValidCache(String adUnitId, double ecpm, double amount, long cacheValue) {
        this.adUnitId = adUnitId;
        this.ecpm = ecpm;
        this.amount = amount;
        this.cacheValue = cacheValue;
    }

    @Override
    public int compareTo(@NonNull ValidCache other) {
        int byEcpm = Double.compare(other.ecpm, ecpm);
        return byEcpm != 0 ? byEcpm : Long.compare(cacheValue, other.cacheValue);
    }
}
