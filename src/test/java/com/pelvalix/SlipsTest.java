package com.pelvalix;

import static com.pelvalix.GameJourneyTest.cellX;
import static com.pelvalix.GameJourneyTest.cellY;
import static com.pelvalix.Harness.drag;
import static com.pelvalix.Harness.game;
import static com.pelvalix.Harness.open;
import static com.pelvalix.Harness.run;
import static com.pelvalix.Harness.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.library.SharkAnimation;
import com.renrarel.FruitSplashLine;
import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;

/**
 * The hammer booster, the level-page swipes and passing a level of world 2.
 */
public class SlipsTest {

	@After
	public void rest() {
		Harness.rest();
	}

	@BeforeClass
	public static void startGame() {
		Harness.start();
	}

	@Test
	public void theHammerPlaysAllItsFramesAndClearsTheCell() {
		run(() -> {
			FruitSplashLine.OPEN = 5;
			FruitSplashLine.COIN = 500;
		});
		ScreenGamePlay play = GameJourneyTest.openLevel(0, true);
		for (int k = 0; k < 4; k++)
			assertNotNull(play.regionHammer[k]);
		drag(78, 107, cellX(2), cellY(3));
		until("the hammer to start", () -> play.groupExtra.getChildren().select(a -> a instanceof SharkAnimation).iterator().hasNext());
		until("the cleared cell to refill", () -> play.SCORE == 10 && GameJourneyTest.full()
				&& !play.groupExtra.getChildren().select(a -> a instanceof SharkAnimation).iterator().hasNext());
		assertEquals(400, FruitSplashLine.COIN);
	}

	@Test
	public void swipesOnTheLevelPageTurnItsPages() {
		run(() -> {
			FruitSplashLine.WORLD = 0;
			FruitSplashLine.OPEN = 0;
		});
		ScreenLevelPage page = open(() -> new ScreenLevelPage(game.stage, game.manager, game.bgStage));
		drag(400, 730, 200, 730);
		until("page 2", () -> page.groupCommon.getX() == -480 && page.groupCommon.getActions().size == 0);
		drag(200, 730, 400, 730);
		until("page 1", () -> page.groupCommon.getX() == 0 && page.groupCommon.getActions().size == 0);
	}

	@Test
	public void passingANewLevelOfWorldTwoGivesCoinsAndShowsItsStars() {
		run(() -> {
			FruitSplashLine.OPEN = 40;
			FruitSplashLine.COIN = 100;
			FruitSplashLine.starar[0] = 3;
			FruitSplashLine.starar[40] = 0;
		});
		ScreenGamePlay play = GameJourneyTest.openLevel(0, true);
		run(() -> {
			FruitSplashLine.WORLD = 1;
			FruitSplashLine.LEVEL = 0;
			play.MOVES = 0;
			play.passFailWork("pass");
		});
		until("five coins", () -> FruitSplashLine.COIN == 105);
		assertEquals(1, FruitSplashLine.starar[40]);
		assertEquals(41, FruitSplashLine.OPEN);
		Harness.sleep(1500);
		// One star earned: the first star shows and the second does not.
		assertEquals(1, Harness.call(() -> count(play, "ss0.png")).intValue());
		assertEquals(0, Harness.call(() -> count(play, "ss1.png")).intValue());
		assertFalse(FruitSplashLine.starar[41] > 0);
	}

	private static int count(ScreenGamePlay play, String name) {
		Texture t = game.manager.get(ScreenLoading.strPkg + name, Texture.class);
		int n = 0;
		for (Actor a : play.groupPass.getChildren())
			if (a instanceof Image && ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion().getTexture() == t)
				n++;
		return n;
	}
}
