/*
 * Checks the level data and the actors the board uses, mostly without the running game. GetMatrix
 * and FruitSplashLine keep their state in static fields, so each test sets the fields it depends
 * on before calling in. Only the border test needs the headless game, because BorderWork takes its
 * textures from the game's manager.
 */
package com.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.pelvalix.Harness;
import com.renrarel.FruitSplashLine;
import org.junit.Test;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * The level data and the library actors that the board rests on.
 */
public class LibraryTest {

	@Test
	public void everyLevelHasAConsistentBoardAndGoal() {
		// A fixed seed makes any failing board repeat, and disabling help keeps the tutorial line
		// from overwriting row 3.
		FruitSplashLine.randomObj = new Random(1);
		FruitSplashLine.isHelpDisable = true;
		for (int level = 0; level < 200; level++) {
			// This stale entry shows that getMatrixThings replaces its lists rather than reusing
			// them, because the emptiness check below fails otherwise.
			GetMatrix.alCollectImg.add(null);
			GetMatrix.getMatrixThings(level);
			String l = "level " + level;
			int rows = GetMatrix.matrix.length, cols = GetMatrix.matrix[0].length;
			assertEquals(l, level % 10, GetMatrix.MODE);
			// The bounds follow from rows = 7 + min(2, world / 2) and cols = 6 + min(2, world).
			// TSCORE is TMOVES * perMove, with perMove at least 1.
			assertTrue(l, rows <= 9 && cols <= 8 && GetMatrix.TMOVES > 0 && GetMatrix.TSCORE > 0);
			assertTrue(l, GetMatrix.alCollectImg.isEmpty() && GetMatrix.alTeddyDetails.isEmpty());
			assertEquals(l, GetMatrix.alCollectTSize.size(), GetMatrix.alCollectCrntSize.size());
			for (int c : GetMatrix.alCollectCrntSize)
				assertEquals(l, 0, c);
			if (GetMatrix.MODE == 1)
				assertTrue(l, GetMatrix.TTIME > 0);
			if (GetMatrix.MODE >= 5 && GetMatrix.MODE <= 7)
				assertEquals(l, GetMatrix.MODE - 4, new HashSet<>(GetMatrix.alCollectType).size());
			if (GetMatrix.MODE == 2 || GetMatrix.MODE == 3 || GetMatrix.MODE >= 8)
				assertEquals(l, GetMatrix.alTeddyPos.size(), (int) GetMatrix.alCollectTSize.get(0));
			Set<Integer> covered = new HashSet<>();
			for (int t = 0; t < GetMatrix.alTeddyPos.size(); t++) {
				int cell = GetMatrix.alTeddyPos.get(t);
				// Mode 4 stores a teddy's kind as 6 + size, so type 8 gives back a 2x2 teddy.
				// Cells of the other modes are 1x1.
				int size = GetMatrix.MODE == 4 ? GetMatrix.alCollectType.get(t) - 6 : 1;
				for (int cov : new SpecialMyImage(mock(Texture.class), cell / 10, cell % 10, size).alpos) {
					// covered.add returns false on a repeat, so overlapping teddies or cells fail
					// here. The row * 10 + col code only decodes because cols stays below 10.
					assertTrue(l, cov / 10 < rows && cov % 10 < cols && cov >= 0 && covered.add(cov));
					if (GetMatrix.MODE == 8)
						assertEquals(l, rows - 1, cov / 10);
				}
			}
		}
	}

	@Test
	public void aMissingLevelPackReadsAsEmpty() {
		// The tests run where no levelpack_1.txt lies.
		assertTrue(ReadTextFile.alstr.isEmpty() && ReadTextFile.alsubstr.isEmpty());
	}

	@Test
	public void aNewPlayersFirstBoardHoldsTheTutorialLine() {
		FruitSplashLine.randomObj = new Random(2);
		FruitSplashLine.isHelpDisable = false;
		// Help enabled with helpVal 0 is the one case where getMatrixThings writes the tutorial
		// line.
		FruitSplashLine.helpVal = 0;
		GetMatrix.getMatrixThings(0);
		assertEquals(0, GetMatrix.MODE);
		assertEquals(GetMatrix.matrix[3][2], GetMatrix.matrix[3][3]);
		assertEquals(GetMatrix.matrix[3][2], GetMatrix.matrix[3][4]);
	}

	@Test
	public void aTeddyCoversTheCellsAboveAndRightOfItsStart() {
		SpecialMyImage teddy = new SpecialMyImage(mock(Texture.class), 5, 2, 2);
		// Start (5,2) with size 2 gives rows 5 and 4 and columns 2 and 3, hence 52, 53, 42, 43.
		assertEquals("[52, 53, 42, 43]", teddy.alpos.toString());
		assertEquals(2, teddy.value);
	}

	@Test
	public void aStripeAnimationFollowsItsPieceAndStaysAboveIt() {
		Group group = new Group(), other = new Group();
		// Value 13 is kind 3 with a row stripe.
		MyImage piece = new MyImage(mock(Texture.class), 1, 1, 13, true);
		group.addActor(piece);
		// This later image makes index 1 prove that the animation lands right after the piece, not
		// at the end of the group.
		group.addActor(new Image());
		piece.makeAnimation(group, new TextureRegion[] { new TextureRegion() }, false);
		assertSame(piece.animation, group.getChildren().get(1));
		piece.setPosition(30, 40);
		piece.act(0.1f);
		assertEquals(30, piece.animation.getX(), 0);
		assertEquals(40, piece.animation.getY(), 0);
		// Moving the piece alone leaves its animation behind until updateAnimGroup follows it.
		other.addActor(piece);
		piece.updateAnimGroup();
		assertSame(other, piece.animation.getParent());
		piece.animation.removeAnimationObject();
		assertNull(piece.animation.getParent());
	}

	@Test
	public void aPlayedOnceAnimationRemovesItselfAtItsEndAndALoopStays() {
		Group group = new Group();
		TextureRegion[] frames = { new TextureRegion(), new TextureRegion() };
		SharkAnimation once = new SharkAnimation(group, frames, 0.1f, Animation.PlayMode.NORMAL, 0, 0, 10, 10);
		SharkAnimation loop = new SharkAnimation(group, frames, 0.1f, Animation.PlayMode.LOOP, 0, 0, 10, 10);
		// Two frames of 0.1 s finish once stateTime reaches 0.2, so the NORMAL one is still there
		// at 0.15 and gone at 0.25.
		group.act(0.15f);
		assertSame(group, once.getParent());
		group.act(0.1f);
		assertNull(once.getParent());
		assertSame(group, loop.getParent());
	}

	@Test
	public void theBorderTileOfACellShowsItsOpenSides() {
		Harness.start();
		Group group = new Group();
		// In {{1,1},{0,1}}, cell (0,0) is open on top, bottom and left (1+4+8 = 13). Cell (0,1) is
		// open on top and right (3), and cell (1,1) on right, bottom and left (14). The empty cell
		// (1,0) gets no tile.
		Harness.run(() -> BorderWork.border(new int[][] { { 1, 1 }, { 0, 1 } }, group, 0, 100, 0, 50, FruitSplashLine.gameObj.manager));
		assertEquals(3, group.getChildren().size);
		String[] tiles = { "e13", "e3", "e14" };
		for (int k = 0; k < 3; k++) {
			Image tile = (Image) group.getChildren().get(k);
			assertEquals("border", tile.getName());
			// The tile spans block + 2 * edge = 50 + 2 * 5 = 60.
			assertTrue(tile.getWidth() > 50);
			assertSame(FruitSplashLine.gameObj.manager.get("tiles/" + tiles[k] + ".png", Texture.class),
					((TextureRegionDrawable) tile.getDrawable()).getRegion().getTexture());
		}
	}
}
