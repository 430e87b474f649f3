package com.renrarel;

/**
 * Services of the platform that hosts the game: banner, interstitial and reward-video ads, and the
 * links the menu opens. The launcher hands an implementation to FruitSplashLine.
 */
public interface MyAds {

	public void showhideBanner(boolean show, boolean top);

	public boolean isRewardVideoLoaded();

	public void showRewardVideo();

	public void showInterstitial();

	/**
	 * Each URL may be null, and the menu then ignores the button.
	 */
	public String getRateUrl();

	public String getPrivacyUrl();

	public String getDefaultUrl();
}
