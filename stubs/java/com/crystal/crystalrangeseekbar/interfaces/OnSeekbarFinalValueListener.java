package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Stand-in for the CrystalRangeSeekbar library: called with the bar's value when the user lets go.
 */
public interface OnSeekbarFinalValueListener {
    void finalValue(Number value);
}
