/*
 * These tests set the static GetMatrix goal state and the screen's SCORE, MOVES and TIME, then
 * read the verdict of ScreenGamePlay.isLevelPassFailNothing: "pass", "fail", or null while the
 * level goes on. The first two tests judge each mode with a target score of 100. The last test
 * opens a real level of every mode 0 to 9 through GameJourneyTest.openLevel and checks its HUD,
 * goal labels and hints. The judged state is static and shared, so each judge call writes every
 * field it relies on.
 */
package com.pelvalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.library.GetMatrix;
import com.library.SpecialMyImage;
import com.renrarel.FruitSplashLine;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The goal modes: how a level is judged, and that a level of each mode opens on the board.
 */
public class LevelModesTest {

	@After
	public void rest() {
		// Runs after every test, since the tests change static game state.
		Harness.rest();
	}

	/**
	 * Built with a mocked Stage and two nulls; the first two tests only call its judge method.
	 */
	private final ScreenGamePlay play = new ScreenGamePlay(mock(Stage.class), null, null);

	/**
	 * Judges a level of the mode with a target score of 100 and left goal items (chocolates,
	 * teddies, fruits of each kind, cages or cells) still to do.
	 */
	private String judge(int mode, int score, int moves, int time, int left) {
		GetMatrix.MODE = mode;
		GetMatrix.TSCORE = 100;
		// Mode 6 gets two goal targets of 5, mode 7 three, and every other mode one.
		GetMatrix.alCollectTSize = new ArrayList<>(Collections.nCopies(mode == 6 ? 2 : mode == 7 ? 3 : 1, 5));
		// Each goal stands at 5 - left of 5, so left 2 gives 3 of 5 and left 0 meets the goal.
		GetMatrix.alCollectCrntSize = new ArrayList<>(Collections.nCopies(GetMatrix.alCollectTSize.size(), 5 - left));
		// Only mode 4 keeps left teddies and only mode 8 keeps left positions, here all 11; other
		// modes get empty lists.
		GetMatrix.alTeddyDetails = new ArrayList<SpecialMyImage>(Collections.nCopies(mode == 4 ? left : 0, null));
		GetMatrix.alTeddyPos = new ArrayList<>(Collections.nCopies(mode == 8 ? left : 0, 11));
		play.SCORE = score;
		play.MOVES = moves;
		play.TIME = time;
		return play.isLevelPassFailNothing();
	}

	@Test
	public void scoreModesPassOnTheTargetAndFailWhenMovesOrTimeRunOut() {
		assertEquals("pass", judge(0, 100, 0, 0, 0));
		assertEquals("fail", judge(0, 99, 0, 0, 0));
		// The score is short but a move is left, so there is no verdict yet.
		assertNull(judge(0, 99, 1, 0, 0));
		// Mode 1 goes by time rather than moves, so -4 moves still passes on the target score and
		// fails only when time is 0.
		assertEquals("pass", judge(1, 100, -4, 3, 0));
		assertEquals("fail", judge(1, 99, -4, 0, 0));
		assertNull(judge(1, 99, -4, 1, 0));
	}

	@Test
	public void goalModesPassWithScoreAndGoalAndFailWhenMovesRunOut() {
		// Each goal mode needs both the score and the goal to pass, and fails only once moves are
		// 0 with either one short.
		for (int mode = 2; mode <= 9; mode++) {
			String m = "mode " + mode;
			assertEquals(m, "pass", judge(mode, 100, 3, 0, 0));
			assertEquals(m, "pass", judge(mode, 100, 0, 0, 0));
			assertNull(m, judge(mode, 100, 3, 0, 2));
			assertNull(m, judge(mode, 99, 3, 0, 0));
			assertEquals(m, "fail", judge(mode, 100, 0, 0, 2));
			assertEquals(m, "fail", judge(mode, 99, 0, 0, 0));
		}
	}

	@Test
	public void aLevelOfEachModeOpensWithItsGoalAndHud() {
		Harness.start();
		for (int mode = 0; mode <= 9; mode++) {
			ScreenGamePlay s = GameJourneyTest.openLevel(mode, true);
			String m = "mode " + mode;
			assertEquals(m, mode, GetMatrix.MODE);
			assertEquals(m, mode == 1, s.labelTime.isVisible());
			assertEquals(m, mode != 1, s.labelMoves.isVisible());
			assertEquals(m, mode != 1 ? GetMatrix.TMOVES : GetMatrix.TTIME, mode != 1 ? s.MOVES : s.TIME);
			// Modes 0 and 1 show no goal label, modes 2 to 4, 8 and 9 show one, and modes 5 to 7
			// show mode - 4; for example, mode 6 shows 2.
			assertEquals(m, mode < 2 ? 0 : mode < 5 || mode > 7 ? 1 : mode - 4, GetMatrix.alCollectLabel.size());
			assertTrue(m, GetMatrix.TMOVES > 0 && GetMatrix.TSCORE > 0);
			assertFalse(m, s.alHint.isEmpty());
		}
	}
}
