package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads: only its type is used.
 */
public class AdView {
}
