/*
 * Stand-in for the mobile ads service, which is not rebuilt here: it never loads or shows an ad.
 * Only the members that the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Never loaded, so the app never shows it. */
public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	public boolean isLoaded() {
		// Never true, unlike real ads.
		return false;
	}

	public void show() {
	}
}
