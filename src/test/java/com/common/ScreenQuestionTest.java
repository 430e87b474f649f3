/*
 * Starts the shared headless game, loads the two images the question screen is built with, opens
 * that screen and taps it as a player would. Tapping the same point twice must swap the sound
 * actor from "soff" to "son", and tapping the lower point must replace the screen with a new
 * ScreenQuestion.
 */
package com.common;

import static com.pelvalix.Harness.game;
import static com.pelvalix.Harness.open;
import static com.pelvalix.Harness.run;
import static com.pelvalix.Harness.tap;
import static com.pelvalix.Harness.until;

import com.badlogic.gdx.graphics.Texture;
import com.pelvalix.Harness;
import org.junit.After;
import org.junit.Test;

/**
 * The question screen's buttons, on the blank comon/ images of the test resources.
 */
public class ScreenQuestionTest {

	@After
	public void rest() {
		Harness.rest();
	}

	@Test
	public void soundTogglesAndPlayOpensAFreshScreen() {
		Harness.start();
		run(() -> {
			game.manager.load("comon/window.png", Texture.class);
			game.manager.load("comon/popup.png", Texture.class);
			// finishLoading blocks until both textures sit in the manager, before the screen below
			// is built.
			game.manager.finishLoading();
		});
		ScreenQuestion question = open(() -> new ScreenQuestion(game.stage, game.manager));
		tap(240, 236);
		until("the sound to turn off", () -> question.groupCommon.findActor("soff") != null);
		tap(240, 236);
		until("the sound to turn on", () -> question.groupCommon.findActor("son") != null);
		tap(240, 476);
		// Comparing against question makes sure the old screen did not simply stay.
		until("a fresh question screen", () -> game.getScreen() instanceof ScreenQuestion && game.getScreen() != question);
	}
}
