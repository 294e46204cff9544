/*
 * Adds banner ads to a parent view that must be a RelativeLayout. addBannerIfSupported checks the
 * API level and calls addBanners, which creates one or two AdClientView banners at placement
 * indices. Each banner is configured from a parameter map, attached, centred and loaded. If no ad
 * arrives, the banner is paused, hidden and replaced by a fallback: showMMediaBanner when
 * useMMedia is set, otherwise an AdView from showMobfoxBanner. The static useEpomServer flag picks
 * the server address.
 */
package com.veldarel.relib;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adclient.android.sdk.listeners.ClientAdListener;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.type.ParamsType;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.AdClientView;
import com.adsdk.sdk.banner.AdView;

import java.util.HashMap;

public class AdBanners {

	static private boolean useEpomServer = false;

	static private void showMMediaBanner(final Activity activity, final View parentView,
			int adLocation, boolean useEPOM) {
	}

	/**
	 * Two banners use placement indices 0 and 2, and a single banner uses 1; the views returned by
	 * createEpomBanner are not kept.
	 */
	static private void addBanners(final Activity activity, final View parentView,
			final boolean useMMedia, boolean showTwo) {

		if (showTwo) {
			createEpomBanner(activity, parentView, 0, useMMedia);
			createEpomBanner(activity, parentView, 2, useMMedia);
		}
		else {
			createEpomBanner(activity, parentView, 1, useMMedia);
		}
	}

	public static AdClientView createEpomBanner(final Activity activity,
			final View parentView, final int adLocation, final boolean useMMedia) {

		// Build.VERSION.SDK is a string, so it is parsed before the comparison; below Gingerbread
		// no view is built and null is returned.
		if (Integer.valueOf(android.os.Build.VERSION.SDK) < android.os.Build.VERSION_CODES.GINGERBREAD) {
			return null;
		}
		final AdClientView view = new AdClientView(activity);

		HashMap<ParamsType, Object> parameters = new HashMap<ParamsType, Object>();

		parameters.put(ParamsType.TEXT_ALIGN, "center");
		parameters.put(ParamsType.REFRESH_INTERVAL, 30);
		parameters.put(ParamsType.AD_PLACEMENT_KEY, "YOUR_EPOM_PLACEMENT_KEY");
		parameters.put(ParamsType.ADTYPE, AdType.BANNER_320X50.toString());

		// useEpomServer starts false and nothing shown sets it, so the else branch runs.
		if (useEpomServer) {
			parameters.put(ParamsType.AD_SERVER_URL, "http://epomapps.com/");
		}
		else {
			parameters.put(ParamsType.AD_SERVER_URL, "http://appservestar.com/");
		}

		view.setConfiguration(parameters);

		view.addClientAdListener(new ClientAdListener() {
			@Override
			public void onReceivedAd(AbstractAdClientView clientView) {
				Log.d("epom", "onReceivedAd, triggering failure to load");
			}

			@Override
			public void onFailedToReceiveAd(AbstractAdClientView clientView) {
				Log.d("epom", "onFailedToReceiveAd");
				// Pausing the view and setting it to GONE takes it out of the layout before the
				// fallback banner is added to the same parent.
				view.pause();
				view.setVisibility(View.GONE);
				//epom failed, show alternate
				if (useMMedia) {
					showMMediaBanner(activity, parentView, adLocation, false);	
				}
				else {
					showMobfoxBanner(activity, parentView, adLocation);
				}
			}

			@Override
			public void onShowAdScreen(AbstractAdClientView clientView) {
				Log.d("epom", "onShowAdScreen");
			}

			@Override
			public void onLoadingAd(AbstractAdClientView clientView, String message) {
				Log.d("epom", "onLoadingAd");
			}

			@Override
			public void onClosedAd(AbstractAdClientView clientView) {
				Log.d("epom", "onClosedAd");
			}
		});
		((ViewGroup)parentView).addView(view);
		// The view was added without layout params, so it has the parent's default params; the
		// cast works only when parentView is a RelativeLayout.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)view.getLayoutParams();
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		view.setLayoutParams(params);
		view.load();
		return view;
	}

	private static AdView createMobfoxBanner(final Activity activity) {
		AdView adView = null;
		try {
			adView = new AdView(activity, "http://my.mobfox.com/request.php", "YOUR_MOBFOX_PUBLISHER_ID", 
					true, true);

			// Set the Ad Size
			adView.setAdspaceWidth(320);
			adView.setAdspaceHeight(50);
			adView.setAdspaceStrict(false);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return adView;
	}

	private static void showMobfoxBanner(final Activity activity, final View parentView,
			int adLocation) {

		RelativeLayout rlParent = (RelativeLayout)parentView;
		AdView ad = createMobfoxBanner(activity);
		if (ad != null) {
			rlParent.addView(ad);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)ad.getLayoutParams();
			params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			ad.setLayoutParams(params);
		}
	}

	static public void addBannerIfSupported(final Activity activity, final View view,
			boolean onExit) {
		// Jelly Bean is above Gingerbread, so the version check in createEpomBanner always passes
		// on this path, and only the single banner with the AdView fallback is requested.
		if (Integer.valueOf(android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			addBanners(activity, view, false, false);
		}
	}
}
