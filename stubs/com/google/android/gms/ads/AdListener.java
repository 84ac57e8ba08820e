/*
 * Stand-in for the mobile ads service, which is not rebuilt here: it never loads or shows an ad.
 * Only the members that the app calls.
 */
package com.google.android.gms.ads;

public class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
