package com.pelvalix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.renrarel.FruitSplashLine;
import com.library.GetMatrix;
import com.library.GetObjects;
import com.library.MyImage;
import com.library.ProgressBar;
import com.library.SingleSheetAnimation;
import java.util.ArrayList;

public class ScreenGamePlay extends InputAdapter implements Screen {

	public Stage stage;
	private Stage bgStage;
	public AssetManager manager;

	public static int row, col;

	public static float gap, block;
	public static float starty;
	public static float startx;

	Group groupCommon, groupObject, groupExtra, groupTarget, groupPass,
			groupCollectBefore, groupCollectAfter, groupHelp, groupBooster;

	public Image imgTransparent;
	public ArrayList<MyImage> alTouchEligibleObject, alCrntObj, alHint,
			alTotalObj;
	Actor actor;
	public Actor dummyActor;
	public int SCORE, TIME;
	public Label labelScore, labelTime;
	public TextureRegion[][] regionFruit;

	private float gotEachTimeValuePBar;
	private float eachTimeValuePBar;

	private static ProgressBar progressBar;
	private float eachtimestarvalue;
	private Image imgStar1, imgStar2, imgStar3;

	boolean isBackPressed, isgamepause;

	public void addactiononcage(final MyImage img) {

		if (!FruitSplashLine.isSoundPause)
			FruitSplashLine.soundTile.play();

		img.addAction(Actions.sequence(
				Actions.parallel(Actions.fadeOut(0.5f),
						Actions.rotateBy(180f, 0.24f)), Actions.run(new Runnable() {

					public void run() {

						img.remove();

						// The count is capped at the target, so the label never shows a negative
						// remainder.
						if (GetMatrix.alCollectCrntSize.get(0) < GetMatrix.alCollectTSize
								.get(0))
							GetMatrix.alCollectCrntSize.set(0,
									GetMatrix.alCollectCrntSize.get(0) + 1);
						GetMatrix.alCollectLabel.get(0).setText(
								""
										+ (GetMatrix.alCollectTSize.get(0) - GetMatrix.alCollectCrntSize
												.get(0)));

						if (GetMatrix.MODE == 8) {
							// In mode 8 the bar follows collected count. With 8 of 10 collected it
							// sits at 8 / 12.5 = 0.64 of 72% of the width.
							progressBar
									.setxy(GetMatrix.alCollectCrntSize.get(0)
											/ (GetMatrix.alCollectTSize.get(0) * 1.25f)
											* (progressBar.getWidth() * 0.72f));

							progressbarFlower();
						}

						if ((GetMatrix.alCollectTSize.get(0) - GetMatrix.alCollectCrntSize
								.get(0)) <= 0) {
							GetObjects.getImage(
									groupCollectAfter,
									ScreenLoading.strPkg + "check.png",
									GetMatrix.alCollectImg.get(0).getX()
											- block * 0, GetMatrix.alCollectImg
											.get(0).getY()
											- block * 0.2f, block * 0.5f, block * 0.5f,
									1, 1, true, Touchable.disabled, manager);
						}
					}
				})));
	}

	int actcount = 0;
	private ArrayList<MyImage> all, alrowspr, alcolspr;

	public void spriteontouchup(float delay, final boolean isfromautomatic) {
		actcount = 0;

		// One helper actor is created lazily and reused to drive removal steps.
		if (actor == null) {
			actor = new Actor();
			actor.setName("");
			groupCommon.addActor(actor);
		}

		actcount = 0;

		// Row and column specials are handled before their lists are cleared.
		for (int h = 0; h < alrowspr.size(); h++) {

			destroyrow(alrowspr.get(h));
		}
		for (int k = 0; k < alcolspr.size(); k++) {

			destroycol(alcolspr.get(k));
		}

		alrowspr.clear();
		alcolspr.clear();

		// Removes one cell of all per step, with delay seconds between steps. If all is empty,
		// nothing is removed and filling is never scheduled.
		actor.addAction(Actions.repeat(
				all.size(),
				Actions.sequence(Actions.run(new Runnable() {

					public void run() {
						MyImage img = null;

						if (actcount < all.size()) {
							img = all.get(actcount);
						}
						if (img != null) {

							img.setScale(0.0f);

							img.remove();
							// -1 marks the cell empty for the shifting and filling pass.
							GetMatrix.matrix[img.i][img.j] = -1;

							if (img.animation != null) {

								img.animation.removeAnimationObject();
								img.animation = null;
							}

							// The burst is 1.6 blocks square, offset by 0.3 block on each side so
							// it stays centred on the cell: (1.6 - 1) / 2 = 0.3.
							new SingleSheetAnimation(groupExtra, GetObjects
									.getAssetTexture(ScreenLoading.strPkg
											+ "spr" + img.value % 10 + ".png"),
									0.03f, 18, startx + (img.j) * block + (img.j + 1)
											* gap - block * 0.3f, starty - block
											* img.i - (img.i + 1) * gap - block
											* 0.3f, block * 1.6f, block * 1.6f);

							GetObjects
									.getLabel(
											groupExtra,
											"+"
													+ getCurrentObjectScoreValue(actcount),
											(img.value == 1 ? FruitSplashLine.fPlayspr1
													: img.value == 2 ? FruitSplashLine.fPlayspr2
															: img.value == 3 ? FruitSplashLine.fPlayspr3
																	: img.value == 4 ? FruitSplashLine.fPlayspr4
																			: FruitSplashLine.fPlayspr5),
											Color.WHITE, startx + img.j * block
													+ (img.j + 1) * gap, starty -
													block * img.i
													- (img.i + 1) * gap
													+ block * 0.8f, block, true,
											Touchable.disabled, false, 2).addAction(
											Actions.sequence(Actions.parallel(Actions.moveBy(0,
													block * 2, regionFruit[(img.value % 10) - 1].length
															* 0.07f * 4, Interpolation.swing), Actions
													.fadeOut(regionFruit[(img.value % 10) - 1].length
															* 0.07f * 3.5f, Interpolation.bounce)),
													Actions.removeActor()));

							// Only the last removal schedules shifting and filling. It waits one
							// fruit animation length (frames × 0.07 s) before running.
							if (actcount == all.size() - 1) {
								dummyActor.addAction(Actions.sequence(Actions.delay(regionFruit[(img.value % 10) - 1].length * 0.07f), Actions.run(new Runnable() {

									public void run() {

										boolean isShiftingPossible = isShiftingHappens();

										if (isShiftingPossible) {

											System.out.println(" animation finished going for shifting");

											calculateShiftingFilling();
											filling(isfromautomatic);

										} else {
											if (!isShiftingPossible) {

												System.out.println(" shifting not possible so going in filling ");

												filling(isfromautomatic);

											}
										}

									}

								})));
							}

							actcount++;
						}

					}
				}), Actions.delay(delay))));
	}

	public void touchdownwork(Actor actor) {

		if (actor != null && actor instanceof MyImage) {
			System.out.println(" inside touch down " + actor);

			// The timer starts only while labelTime has no actions, so later touches do not stack
			// extra countdowns.
			if (GetMatrix.MODE == 1
					&& labelTime.getActions().size == 0) {

				// one-second countdown, started on the first touch
				labelTime.addAction(Actions.repeat(
						GetMatrix.TTIME,
						Actions.sequence(Actions.run(new Runnable() {

							public void run() {
								TIME--;

								labelTime.setText("" + TIME);
								// The win/lose check runs only while groupPass is still null.
								if (TIME <= 0 && groupPass == null) {

									String isWinLose = isLevelPassFailNothing();

									if (isWinLose != null) {
										System.out.println(" level " + isWinLose);

										passFailWork(isWinLose);
									}
								}

							}
						}), Actions.delay(1.0f))));
			}

			MyImage img = (MyImage) actor;
			System.out.println(block + " touch img i j letter  " + img.i + " "
					+ img.j + "  " + img.value + "  " + img.getScaleX());

			// Only the first touch of a chain builds the eligible set. Later touches just extend
			// alCrntObj.
			if (alCrntObj.size() == 0) {

				removeActionsOnHintObjects();

				alTouchEligibleObject.clear();

				System.out.println(row + "   " + col + " total object in matrix "
						+ alTotalObj.size());

				if (!FruitSplashLine.isHelpDisable
						&& (FruitSplashLine.helpVal == 0 || FruitSplashLine.helpVal == 3)) {
					// With help on and helpVal 0 or 3, only hint objects are eligible. Otherwise
					// every cell of the same fruit (value % 10) is eligible.
					for (int h = 0; h < alHint.size(); h++) {

						alTouchEligibleObject.add(alHint.get(h));
						alHint.get(h).remove();
					}
				} else {
					for (int i = 0; i < row; i++) {
						for (int j = 0; j < col; j++) {

							if (img.value % 10 == GetMatrix.matrix[i][j] % 10
									&& ((GetMatrix.MODE != 8) || (GetMatrix.MODE == 8 && !GetMatrix.alTeddyPos
											.contains(i * 10 + j)))) {

								// alTotalObj is row-major: cell (i, j) sits at col * i + j. Teddy
								// positions are keyed as i * 10 + j, which is unique only while
								// col is at most 10.
								MyImage img3 = alTotalObj.get(col * i + j);

								if (img3 != null) {
									alTouchEligibleObject.add(img3);
									img3.remove();
								}

							}
						}
					}

				}

				// The overlay is re-added first. Eligible objects added after it draw above it.
				imgTransparent.remove();
				imgTransparent.setPosition(0, 136);
				groupObject.addActor(imgTransparent);
				imgTransparent.setVisible(true);

				// Re-adding puts each object last in groupObject, so it draws on top.
				// updateAnimGroup keeps its animation in step.
				for (int i = 0; i < alTouchEligibleObject.size(); i++) {
					groupObject.addActor(alTouchEligibleObject.get(i));
					alTouchEligibleObject.get(i).updateAnimGroup();

				}

				addActionsOnSelected(img);

				// A special cell (value/10 above 0) immediately pulls its row or column into the
				// selection.
				if (img.value / 10 > 0) {
					addinginrowcol();
				}
				if (!FruitSplashLine.isSoundPause)
					FruitSplashLine.soundObjAdd.play();
			}
		}

	}

	/**
	 * Builds the special-cell sweep for the current chain. It rebuilds all from alCrntObj. A
	 * value/10 of 1 sweeps a row through alrowspr and 2 sweeps a column through alcolspr.
	 */
	public void addinginrowcol() {
		all.clear();
		alrowspr.clear();
		alcolspr.clear();

		for (int p = 0; p < alCrntObj.size(); p++) {
			all.add(alCrntObj.get(p));
		}

		int first = -1, spr = -1;

		// Once any special appears in the chain, every later element moves first forward, so first
		// ends at the last index. The sweep therefore starts at the most recently selected cell,
		// and spr keeps the last special value seen.
		for (int l = 0; l < all.size(); l++) {
			if (all.get(l) != null && all.get(l).value / 10 > 0) {
				spr = all.get(l).value;

			} else if (first <= -1 || all.get(l).value / 10 != 0) {
				continue;
			}
			first = l;

		}
		if (first > -1) {

			boolean blnrowsprfound = false;

			// all.size() is read on every pass and the sweep appends cells to all. A special cell
			// caught in a row or column gets its own sweep, so specials chain.
			for (int q = first; q < all.size(); q++) {

				MyImage img2 = all.get(q);

				// On the first pass the starting cell sweeps in spr's direction even when it is
				// not special itself. After that only genuinely special cells sweep.
				if ((all.get(q) != null && img2.value / 10 == 1)
						|| (blnrowsprfound == false && spr / 10 == 1)) {

					if (!alrowspr.contains(img2)) {
						alrowspr.add(img2);
					}

					for (int j = 0; j < col; j++) {
						MyImage img3 = alTotalObj.get(img2.i * col + j);

						if (img3 != null
								&& !alTouchEligibleObject.contains(img3)
								&& ((GetMatrix.MODE != 8) || (GetMatrix.MODE == 8 && !GetMatrix.alTeddyPos
										.contains(img3.i * 10 + img3.j)))) {
							alTouchEligibleObject.add(img3);
							img3.remove();
							groupObject.addActorAfter(imgTransparent, img3);
							img3.updateAnimGroup();

						}

						if (img3 != null
								&& !all.contains(img3)
								&& ((GetMatrix.MODE != 8) || (GetMatrix.MODE == 8 && !GetMatrix.alTeddyPos
										.contains(img3.i * 10 + img3.j))))
							all.add(img3);
					}

				} else {
					if (img2 != null && img2.value / 10 == 2
							|| (blnrowsprfound == false && spr / 10 == 2)) {

						if (!alcolspr.contains(img2))
							alcolspr.add(img2);
						for (int i = 0; i < row; i++) {
							MyImage img3 = alTotalObj.get(img2.j + col * i);

							if (!alTouchEligibleObject.contains(img3)
									&& img3 != null
									&& ((GetMatrix.MODE != 8) || (GetMatrix.MODE == 8 && !GetMatrix.alTeddyPos
											.contains(img3.i * 10 + img3.j)))) {
								alTouchEligibleObject.add(img3);
								img3.remove();

								groupObject.addActorAfter(imgTransparent,
										img3);
								img3.updateAnimGroup();

							}
							if (img3 != null
									&& !all.contains(img3)
									&& ((GetMatrix.MODE != 8) || (GetMatrix.MODE == 8 && !GetMatrix.alTeddyPos
											.contains(img3.i * 10 + img3.j)))) {
								all.add(img3);
							}
						}
					}
				}

				if (blnrowsprfound == false) {
					blnrowsprfound = true;
				}

			}

		}
	}

	public void addActionsOnSelected(final MyImage img) {

		// The pulse shrinks and regrows by equal amounts, so the net scale stays unchanged over
		// each 0.4 s cycle.
		img.addAction(Actions.forever(Actions.sequence(Actions.scaleBy(-0.15f,
				-0.1f, 0.2f, Interpolation.circle), Actions.scaleBy(0.15f,
				0.1f, 0.2f, Interpolation.circle))));

		alCrntObj.add(img);

	}

	public void increaseScoreSlowly(final int temp) {
		// This is score per bar unit. For example, TSCORE 6000 and TMOVES 20 give 6000 / 12 = 500.
		eachTimeValuePBar = GetMatrix.TSCORE / (GetMatrix.TMOVES * 0.6f);

		gotEachTimeValuePBar += temp / eachTimeValuePBar;
		eachtimestarvalue = gotEachTimeValuePBar / GetMatrix.TMOVES;

		if (GetMatrix.MODE == 1) {

			// Reaching TSCORE fills 1 / 1.125 ≈ 0.89 of the 72% track in mode 1. In mode 0 it
			// fills 1 / 1.25 = 0.8.
			progressBar
					.setxy(((SCORE + temp) / (GetMatrix.TSCORE * 1.125f))
							* (progressBar.getWidth() * 0.72f));

			progressbarFlower();

		} else if (GetMatrix.MODE == 0) {
			progressBar
					.setxy(((SCORE + temp) / (GetMatrix.TSCORE * 1.25f))
							* (progressBar.getWidth() * 0.72f));

			progressbarFlower();
		}

		// The score rises in 10 steps of temp / 10 using integer division. A temp of 55 adds 5 per
		// step, 50 in all.
		labelScore.addAction(Actions.repeat(10, Actions.sequence(Actions
				.delay(0.0005f), Actions.run(new Runnable() {

			public void run() {
				SCORE += temp / 10;

				labelScore.setText("" + SCORE);
			}
		}))));

	}

	public void progressbarFlower() {

		float gRatio = progressBar.getRatio();

		// Stars open at ratios 0.25, 0.5 and 0.7. The "full" user object makes each one fire only
		// once.
		if (gRatio >= 0.25f && imgStar1.getUserObject() == null) {

			if (!FruitSplashLine.isSoundPause)
				FruitSplashLine.soundStar.play();

			imgStar1.setUserObject("full");
			imgStar1.addAction(Actions.sequence(Actions.parallel(
					Actions.scaleTo(0.02f, 0.02f, 0.7f, Interpolation.circle),
					Actions.rotateBy(180, 0.7f, Interpolation.circle)),
					Actions.run(new Runnable() {

						public void run() {

							// Star 1 is resized and moved while it is shrunk to 0.02, so the
							// change is not visible. The centred origin keeps the rotation in
							// place.
							imgStar1.setSize(67.2f, 67.2f);
							imgStar1.setPosition(imgStar1.getX() - 9.599999f,
									imgStar1.getY() - 25.92f);
							imgStar1.setOrigin(imgStar1.getWidth() / 2,
									imgStar1.getHeight() / 2);

							imgStar1.setDrawable(new SpriteDrawable(new Sprite(
									GetObjects
											.getAssetTexture(ScreenLoading.strPkg
													+ "floweropen.png",
													manager))));

						}
					}), Actions
					.parallel(
							Actions.scaleTo(1f, 1f, 0.7f, Interpolation.swing),
							Actions.rotateBy(-180, 0.7f, Interpolation.swing))));

		}
		if (gRatio >= 0.5f && imgStar2.getUserObject() == null) {

			if (!FruitSplashLine.isSoundPause)
				FruitSplashLine.soundStar.play();

			imgStar2.setUserObject("full");

			imgStar2.setSize(67.2f, 67.2f);
			imgStar2.setPosition(imgStar2.getX() - 9.599999f,
					imgStar2.getY() - 25.92f);
			imgStar2.setOrigin(imgStar2.getWidth() / 2,
					imgStar2.getHeight() / 2);
			imgStar2.addAction(Actions.sequence(Actions.parallel(
					Actions.scaleTo(0.02f, 0.02f, 0.7f, Interpolation.circle),
					Actions.rotateBy(180, 0.7f, Interpolation.circle)),
					Actions.run(new Runnable() {

						public void run() {

							imgStar2.setDrawable(new SpriteDrawable(new Sprite(
									GetObjects
											.getAssetTexture(ScreenLoading.strPkg
													+ "floweropen.png",
													manager))));

						}
					}), Actions.parallel(
							Actions.scaleTo(1f, 1f, 0.7f, Interpolation.circle),
							Actions.rotateBy(-180, 0.7f, Interpolation.circle))));

		}
		if (gRatio >= 0.7f && imgStar3.getUserObject() == null) {

			if (!FruitSplashLine.isSoundPause)
				FruitSplashLine.soundStar.play();

			imgStar3.setUserObject("full");

			imgStar3.setSize(67.2f, 67.2f);
			imgStar3.setPosition(imgStar3.getX() - 9.599999f,
					imgStar3.getY() - 25.92f);
			imgStar3.setOrigin(imgStar3.getWidth() / 2,
					imgStar3.getHeight() / 2);
			imgStar3.addAction(Actions.sequence(Actions.parallel(
					Actions.scaleTo(0.02f, 0.02f, 0.7f, Interpolation.circle),
					Actions.rotateBy(180, 0.7f, Interpolation.circle)),
					Actions.run(new Runnable() {

						public void run() {

							imgStar3.setDrawable(new SpriteDrawable(new Sprite(
									GetObjects
											.getAssetTexture(ScreenLoading.strPkg
													+ "floweropen.png",
													manager))));

						}
					}), Actions.parallel(
							Actions.scaleTo(1f, 1f, 0.7f, Interpolation.circle),
							Actions.rotateBy(-180, 0.7f, Interpolation.circle))));

		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		bgStage.act();
		bgStage.draw();

		// While paused the stage still draws but does not act. Its countdown and removal actions
		// freeze, and bgStage keeps animating.
		if (!isgamepause)
			stage.act();
		stage.draw();
	}

	@Override
	public void pause() {
		isgamepause = true;
	}

	@Override
	public void resume() {
		isgamepause = false;

	}

	@Override
	public void hide() {

		clean();

		isBackPressed = false;
		dispose();
	}

	@Override
	public void dispose() {

		// Groups may never have been created, so each one is null-checked before it is cleared and
		// detached.
		if (groupCommon != null) {
			groupCommon.clear();
			groupCommon.remove();
		}
		if (groupObject != null) {
			groupObject.clear();
			groupObject.remove();
		}
		if (groupExtra != null) {
			groupExtra.clear();
			groupExtra.remove();
		}
		if (groupTarget != null) {
			groupTarget.clear();
			groupTarget.remove();
		}
		if (groupHelp != null) {
			groupHelp.clear();
			groupHelp.remove();
		}
		if (groupPass != null) {
			groupPass.clear();
			groupPass.remove();
		}
		if (groupCollectAfter != null) {
			groupCollectAfter.clear();
			groupCollectAfter.remove();
		}
		if (groupCollectBefore != null) {
			groupCollectBefore.clear();
			groupCollectBefore.remove();
		}
		if (groupBooster != null) {
			groupBooster.clear();
			groupBooster.remove();
		}

	}

}
