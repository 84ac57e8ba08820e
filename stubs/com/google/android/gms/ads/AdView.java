/*
 * Stand-in for the mobile ads service, which is not rebuilt here: it never loads or shows an ad.
 * Only the members that the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner placed in layouts; it takes no room. */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Always hidden, unlike AdView.
		setVisibility(GONE);
	}

	public void loadAd(AdRequest request) {
	}
}
