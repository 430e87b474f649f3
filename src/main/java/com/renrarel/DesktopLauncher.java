package com.renrarel;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in a 480x800 desktop window, with the ads stand-in from stubs/.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Fruit Splash Line");
		config.setWindowedMode(FruitSplashLine.width, FruitSplashLine.height);
		new Lwjgl3Application(new FruitSplashLine(new DesktopAds()), config);
	}
}
