package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Stand-in for the CrystalRangeSeekbar library: called with the bar's whole value on each move.
 */
public interface OnSeekbarChangeListener {
    void valueChanged(Number value);
}
