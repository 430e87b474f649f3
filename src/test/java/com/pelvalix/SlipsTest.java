/*
 * These tests run real screens through the Harness helpers: run changes game state, drag makes a
 * pointer drag, until waits for a described condition, and call returns a value from the game.
 * They cover the hammer booster, turning level pages by swipe, the bonus clear of left moves, and
 * passing a new level of world 2.
 */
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
import com.library.MyImage;
import com.library.SharkAnimation;
import com.renrarel.FruitSplashLine;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The hammer booster, the level-page swipes, the bonus clear of left moves and passing a level
 * of world 2.
 */
public class SlipsTest extends Harness {

	@Test
	public void theHammerPlaysAllItsFramesAndClearsTheCell() {
		run(() -> {
			FruitSplashLine.OPEN = 5;
			FruitSplashLine.COIN = 500;
		});
		ScreenGamePlay play = GameJourneyTest.openLevel(0, true);
		// Each of the four hammer frames must be loaded before the booster is dragged.
		for (int k = 0; k < 4; k++)
			assertNotNull(play.regionHammer[k]);
		drag(78, 107, cellX(2), cellY(3));
		until("the hammer to start", () -> play.groupExtra.getChildren().select(a -> a instanceof SharkAnimation).iterator().hasNext());
		// The one cleared cell adds 10 to the score, and the animation must be gone once the board
		// is full again.
		until("the cleared cell to refill", () -> play.SCORE == 10 && GameJourneyTest.full()
				&& !play.groupExtra.getChildren().select(a -> a instanceof SharkAnimation).iterator().hasNext());
		// The booster's price is traced from 500 coins down to 400.
		assertEquals(400, FruitSplashLine.COIN);
	}

	@Test
	public void swipesOnTheLevelPageTurnItsPages() {
		run(() -> {
			FruitSplashLine.WORLD = 0;
			FruitSplashLine.OPEN = 0;
		});
		ScreenLevelPage page = open(() -> new ScreenLevelPage(game.stage, game.manager, game.bgStage));
		// One swipe listener, so a swipe does its work once.
		assertEquals(1, page.group.getListeners().size);
		// A 200-pixel drag to the left moves groupCommon one page, which is 480, to the left.
		drag(400, 730, 200, 730);
		until("page 2", () -> page.groupCommon.getX() == -480 && page.groupCommon.getActions().size == 0);
		drag(200, 730, 400, 730);
		until("page 1", () -> page.groupCommon.getX() == 0 && page.groupCommon.getActions().size == 0);
	}

	@Test
	public void leftMovesStripeFruitsThatAreClearedOnceInWholeColumns() {
		List<Long> columns = new ArrayList<>();
		// Drags still run the real touch-up; an automatic touch-up only counts, for each image
		// above value 20, the live objects in its column, then appends -1.
		ScreenGamePlay play = GameJourneyTest.openLevel(0, true, () -> new ScreenGamePlay(game.stage, game.manager, game.bgStage) {
			@Override
			public void groupObjectTouchUpWork(boolean isfromautomatic) {
				if (!isfromautomatic) {
					super.groupObjectTouchUpWork(false);
					return;
				}
				// The board stops here; what the clear would take is noted.
				for (Actor a : groupObject.getChildren())
					if (a instanceof MyImage && ((MyImage) a).value > 20)
						columns.add(alCrntObj.stream().filter(m -> m.j == ((MyImage) a).j).count());
				columns.add(-1L);
			}
		});
		run(() -> {
			// Odd kinds turn into column stripes.
			for (Actor a : play.groupObject.getChildren())
				if (a instanceof MyImage)
					((MyImage) a).value = 1;
			// The automatic work is started with 3, after every fruit was given kind 1.
			play.automaticwork(3);
		});
		until("the bonus clear", () -> !columns.isEmpty());
		// The wait lets any second automatic touch-up add its own -1.
		Harness.sleep(1500);
		long row = ScreenGamePlay.row;
		// Three stripes, each clearing a whole column of ScreenGamePlay.row objects, and a single
		// -1, so the bonus clear happened once.
		assertEquals(Arrays.asList(row, row, row, -1L), Harness.call(() -> new ArrayList<>(columns)));
	}

	@Test
	public void passingANewLevelOfWorldTwoGivesCoinsAndShowsItsStars() {
		run(() -> {
			FruitSplashLine.OPEN = 40;
			FruitSplashLine.COIN = 100;
			FruitSplashLine.starar[0] = 3;
			// The level of world 1, level 0 is entry 40 of starar, so it is set to no stars first.
			FruitSplashLine.starar[40] = 0;
		});
		ScreenGamePlay play = GameJourneyTest.openLevel(0, true);
		run(() -> {
			FruitSplashLine.WORLD = 1;
			FruitSplashLine.LEVEL = 0;
			play.MOVES = 0;
			play.passFailWork("pass");
		});
		// Passing pays five coins, so 100 becomes 105.
		until("five coins", () -> FruitSplashLine.COIN == 105);
		assertEquals(1, FruitSplashLine.starar[40]);
		assertEquals(41, FruitSplashLine.OPEN);
		Harness.sleep(1500);
		// One star earned: the first star shows and the second does not.
		assertEquals(1, Harness.call(() -> count(play, "ss0.png")).intValue());
		assertEquals(0, Harness.call(() -> count(play, "ss1.png")).intValue());
		// The level after it must stay without stars.
		assertFalse(FruitSplashLine.starar[41] > 0);
	}

	/**
	 * Counts the Images in groupPass that draw the named texture; each of those Images is cast to
	 * TextureRegionDrawable.
	 */
	private static int count(ScreenGamePlay play, String name) {
		Texture t = game.manager.get(ScreenLoading.strPkg + name, Texture.class);
		int n = 0;
		for (Actor a : play.groupPass.getChildren())
			if (a instanceof Image && ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion().getTexture() == t)
				n++;
		return n;
	}
}
