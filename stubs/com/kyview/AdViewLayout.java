package com.kyview;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the AdView ad banner: a plain View that fetches and shows no ad.
 */
public class AdViewLayout extends View {
	public AdViewLayout(Activity activity, String adId) {
		super(activity);
	}

	/** A plain banner has no content to limit. */
	public void setMaxWidth(int maxWidth) {
	}
}
