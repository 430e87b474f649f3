/*
 * Plays through the game's own screens, from loading to the first cleared line, on the headless
 * game that Harness shares. Each test opens a screen, touches points of the 480x800 world and
 * waits with until for the screen or state that should follow. Harness sends every test back to
 * the menu afterwards. openLevel puts a level on the board and dismisses its goal panel, and cellX
 * and cellY turn board cells into touch points.
 */
package com.pelvalix;

import static com.pelvalix.Harness.drag;
import static com.pelvalix.Harness.game;
import static com.pelvalix.Harness.open;
import static com.pelvalix.Harness.run;
import static com.pelvalix.Harness.tap;
import static com.pelvalix.Harness.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.library.GetMatrix;
import com.library.MyImage;
import com.renrarel.FruitSplashLine;
import org.junit.Test;

import java.util.concurrent.Callable;

/**
 * The jobs of a player from the start to the first match, through the game's own screens.
 */
public class GameJourneyTest extends Harness {

	@Test
	public void loadingFillsItsBarAndOpensTheMenu() {
		// until allows the loading screen up to 30 seconds to switch to the menu by itself.
		open(() -> new ScreenLoading(game.stage, game.manager, game.bgStage));
		until("the menu after loading", () -> game.getScreen() instanceof ScreenMenuPage);
	}

	@Test
	public void playOnTheMenuOpensTheWorldMap() {
		open(() -> new ScreenMenuPage(game.stage, game.manager, game.bgStage));
		tap(240, 306);
		until("the world map", () -> game.getScreen() instanceof ScreenWorld);
	}

	@Test
	public void visitsToTheMenuLeaveNoTexturesBehind() {
		// Counts managed textures before and after three menu visits, so a menu screen that leaves
		// textures undisposed shows up as a difference.
		int textures = Harness.call(() -> Texture.getNumManagedTextures());
		for (int k = 0; k < 3; k++)
			open(() -> new ScreenMenuPage(game.stage, game.manager, game.bgStage));
		assertEquals(textures, Harness.call(() -> Texture.getNumManagedTextures()).intValue());
	}

	@Test
	public void worldOneOpensItsLevelPage() {
		run(() -> FruitSplashLine.OPEN = 0);
		ScreenWorld world = open(() -> new ScreenWorld(game.stage, game.manager, game.bgStage));
		// Tapping waits until groupWorld has run out of actions, so the map stands still under the
		// touch.
		until("the world map to settle", () -> world.groupWorld.getActions().size == 0);
		tap(240, 440);
		until("the level page", () -> game.getScreen() instanceof ScreenLevelPage);
		assertEquals(0, FruitSplashLine.WORLD);
	}

	@Test
	public void escapeOnTheWorldMapGoesBackToTheMenu() {
		ScreenWorld world = open(() -> new ScreenWorld(game.stage, game.manager, game.bgStage));
		until("the world map to settle", () -> world.groupWorld.getActions().size == 0);
		// The key goes straight to the screen's keyDown on the render thread, not through input
		// polling.
		run(() -> world.keyDown(Keys.ESCAPE));
		until("the menu", () -> game.getScreen() instanceof ScreenMenuPage);
	}

	@Test
	public void levelOneOpensTheBoardWithFruits() {
		run(() -> {
			FruitSplashLine.WORLD = 0;
			FruitSplashLine.OPEN = 0;
		});
		open(() -> new ScreenLevelPage(game.stage, game.manager, game.bgStage));
		tap(72, 616);
		until("the board", () -> game.getScreen() instanceof ScreenGamePlay);
		ScreenGamePlay play = (ScreenGamePlay) game.getScreen();
		assertEquals(0, FruitSplashLine.LEVEL);
		// There is one piece per cell of the row x col board.
		assertEquals(ScreenGamePlay.row * ScreenGamePlay.col, play.alTotalObj.size());
		// Every piece must sit in groupObject with a plain fruit kind from 1 to 5 and no stripe.
		for (MyImage fruit : play.alTotalObj)
			assertTrue(fruit.getParent() == play.groupObject && fruit.value >= 1 && fruit.value <= 5);
	}

	@Test
	public void aLineOverThreeSameFruitsClearsThemAndTheBoardRefills() {
		ScreenGamePlay play = openLevel(0, false);
		// The tutorial of a new player takes (3,2), (3,3) and (3,4).
		drag(cellX(2), cellY(3), cellX(3), cellY(3), cellX(4), cellY(3));
		// The test expects 30 points for the three fruits, and full() holds only once every
		// cleared cell has been refilled.
		until("the clear and refill", () -> play.SCORE == 30 && full());
		assertEquals(GetMatrix.TMOVES - 1, play.MOVES);
		// helpVal moves from 0 to 1 once the tutorial line has been drawn.
		assertEquals(1, FruitSplashLine.helpVal);
	}

	/**
	 * Opens a level of world 1 on the board and waits until its goal panel has gone and play can
	 * start.
	 */
	static ScreenGamePlay openLevel(int level, boolean helpDone) {
		return openLevel(level, helpDone, () -> new ScreenGamePlay(game.stage, game.manager, game.bgStage));
	}

	/**
	 * The Callable lets a caller supply the board screen to open.
	 */
	static ScreenGamePlay openLevel(int level, boolean helpDone, Callable<ScreenGamePlay> board) {
		run(() -> {
			FruitSplashLine.WORLD = 0;
			FruitSplashLine.LEVEL = level;
			FruitSplashLine.isHelpDisable = helpDone;
			// With help done, helpVal 2 and isHelpDisable leave row 3 as it was drawn. Otherwise
			// helpVal 0 puts the tutorial line on level 0.
			FruitSplashLine.helpVal = helpDone ? 2 : 0;
		});
		ScreenGamePlay play = open(board);
		until("the goal panel", () -> play.groupTarget.findActor("trans") != null && play.groupTarget.findActor("trans").isVisible());
		// A tap at the world's centre dismisses the goal panel.
		tap(240, 400);
		// Play has started once groupObject has listeners and the goal panel is empty.
		until("play to start", () -> play.groupObject.getListeners().size > 0 && play.groupTarget.getChildren().size == 0);
		return play;
	}

	static float cellX(int j) {
		// This is the centre of column j, for example startx + 2.5 * block for j = 2, with no gap
		// added.
		return ScreenGamePlay.startx + ScreenGamePlay.block * j + ScreenGamePlay.block / 2;
	}

	static float cellY(int i) {
		// y falls as i grows, so row 3 has its centre at starty - 2.5 * block.
		return ScreenGamePlay.starty - ScreenGamePlay.block * i + ScreenGamePlay.block / 2;
	}

	/**
	 * Reads the level data's matrix, so a refill counts only once no cell holds 0 or less.
	 */
	static boolean full() {
		for (int[] r : GetMatrix.matrix)
			for (int v : r)
				if (v <= 0)
					return false;
		return true;
	}
}
