package com.renrarel;

/**
 * Stand-in for the ads service, which is not rebuilt here. No reward video is ever loaded, banner
 * and interstitial requests only print a line, and the three links come from the system
 * properties fruitsplash.rateUrl, fruitsplash.privacyUrl and fruitsplash.defaultUrl (null when
 * unset).
 */
public class DesktopAds implements MyAds {

	@Override
	public void showhideBanner(boolean show, boolean top) {
		System.out.println(" ads stand-in: banner " + (show ? "shown" : "hidden"));
	}

	@Override
	public boolean isRewardVideoLoaded() {
		return false;
	}

	@Override
	public void showRewardVideo() {
		System.out.println(" ads stand-in: no reward video");
	}

	@Override
	public void showInterstitial() {
		System.out.println(" ads stand-in: interstitial");
	}

	@Override
	public String getRateUrl() {
		return System.getProperty("fruitsplash.rateUrl");
	}

	@Override
	public String getPrivacyUrl() {
		return System.getProperty("fruitsplash.privacyUrl");
	}

	@Override
	public String getDefaultUrl() {
		return System.getProperty("fruitsplash.defaultUrl");
	}
}
