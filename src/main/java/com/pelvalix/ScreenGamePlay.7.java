package com.pelvalix;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.renrarel.FruitSplashLine;
import com.library.GetMatrix;
import com.library.GetObjects;
import com.library.MyImage;
import com.library.ProgressBar;

import java.util.ArrayList;

public class ScreenGamePlay extends InputAdapter implements Screen
{
	boolean isBackPressed;

	public int SCORE, MOVES, TIME;
	private static  ProgressBar progressBar;
	private float gotEachTimeValuePBar;

	public static float block, gap, startx, starty;
	public static int row, col;

	public AssetManager manager;

	// help
	private Image imgHand, imgHelpCont, imgHelpDialog;
	private Label labelHelp;

	public Label labelScore, labelMoves, labelTime;

	public ArrayList<MyImage> alTouchEligibleObject;
	public ArrayList<MyImage> alCrntObj, alLine, alTotalObj;
	private ArrayList<MyImage> all;
	public int[][] tempMatrix;

	public int fillingCounter, shiftCounter;
	public Interpolation interpolationCommon;

	private Image imgStar1, imgStar2, imgStar3;

	public ArrayList<MyImage> alHint;

	// all group objects

	Group groupCommon, groupCollectBefore, groupObject, groupCollectAfter,
			groupBooster, groupTarget, groupHelp;

	public void clean()
	{
		int k;

		if (groupCommon != null)
		{
			k = 0;
			// Advance k only when the child stays; removing a child shifts the rest down, so the
			// same index must be checked again.
			while (k < groupCommon.getChildren().size)
			{
				// remove all behind and border images
				if ("behind".equals(groupCommon.getChildren().get(k).getName()))
				{
					groupCommon.getChildren().get(k).remove();
				} else if ("border".equals(groupCommon.getChildren().get(k)
						.getName()))
				{
					groupCommon.getChildren().get(k).remove();
				} else
				{
					k++;
				}
			}

			// remove transparent image

			for (int i = 0; i < groupCommon.getChildren().size; i++)
			{
				// Only the first child named "trans" is removed; the break also stops the loop
				// before the removal can skip an index.
				if ("trans".equals(groupCommon.getChildren().get(i).getName()))
				{
					groupCommon.getChildren().get(i).remove();
					break;
				}
			}

		}
		groupObject.clear();

		alCrntObj.clear();
		alLine.clear();
		alTotalObj.clear();
		all.clear();
		alTouchEligibleObject.clear();

		SCORE = 0;
		gotEachTimeValuePBar = 0f;
		MOVES = 0;

		if (labelScore != null)
			labelScore.setText(SCORE + "");
		if (labelMoves != null)
			labelMoves.setText(MOVES + "");
		// TIME is not reset here; the label shows its current value.
		if (labelTime != null)
			labelTime.setText(TIME + "");


		if (imgStar1 != null)
		{
			imgStar1.remove();
			imgStar1 = null;
		}
		if (imgStar2 != null)
		{
			imgStar2.remove();
			imgStar2 = null;
		}
		if (imgStar3 != null)
		{
			imgStar3.remove();
			imgStar3 = null;
		}
		// progressBar is static, so this resets the bar shared by all instances.
		progressBar.setxy(0);


		groupCollectAfter.clear();
		groupCollectBefore.clear();

		groupTarget.clear();
	}

	@Override
	public boolean keyDown(int keycode)
	{
		// handle the back key
		if ((keycode == Input.Keys.BACK) || (keycode == Input.Keys.DEL)
				|| (keycode == Input.Keys.ESCAPE))
		{

			// Back is ignored once pressed and while groupTarget has children.
			if (!isBackPressed && groupTarget.getChildren().size == 0)
			{
				isBackPressed = true;
				if (!FruitSplashLine.isSoundPause)
					FruitSplashLine.soundClick.play();
				backbuttonwork();
				System.out.println(" back has been pressed ");
			}
		}

		// Returning false lets other input processors see the key too.
		return false;
	}

	public void clearActionsFromActor(Actor actor)
	{
		// Fails fast on null before touching the actor.
		if (actor == null)
			throw new NullPointerException();

		actor.clearActions();
		actor.setScale(1);
		actor.setRotation(0);
	}

	public void clearActionsFromMyImage(ArrayList<MyImage> al, boolean isRemove)
	{
		MyImage image;
		if (al == null)
			throw new NullPointerException();

		for (int i = 0; i < al.size(); i++)
		{
			image = al.get(i);
			image.clearActions();
			image.setScale(1);
			image.setRotation(0);
			if (isRemove)
				image.remove();
		}
	}

	public void printMatrix(int mat[][], String str)
	{
		System.out.println(str);
		for (int x = 0; x < mat.length; x++)
		{
			for (int y = 0; y < mat[x].length; y++)
			{
				System.out.print(mat[x][y] + " ");
			}
			System.out.println();
		}
	}

	/**
	 * Dry run of the shift on a copy, so GetMatrix.matrix is left untouched. It sets shiftCounter
	 * and fillingCounter, which calculateShiftingFilling and filling count down to find their last
	 * animation. Returns true only if some value moves; fillingCounter can still be above zero
	 * when it returns false.
	 */
	public boolean isShiftingHappens()
	{
		boolean ret = false;
		shiftCounter = 0;

		fillingCounter = 0;

		int currentRow;

		// copy this matrix into temp matrix
		tempMatrix = new int[row][col];
		for (int r = 0; r < row; r++)
		{
			for (int c = 0; c < col; c++)
			{
				tempMatrix[r][c] = GetMatrix.matrix[r][c];
			}
		}

		// slide values down into the empty cells below them
		for (int r = row - 1; r >= 0; r--)
		{
			for (int c = 0; c < col; c++)
			{
				if (tempMatrix[r][c] < 0) // for -1 removed and 0 by teddy
				{
					// shift procedure here
					currentRow = r;

					// Walk up past empty cells (-1 or 0) to the nearest value above. In MODE 8
					// teddy cells are keyed as row * 10 + column, e.g. row 3, column 4 is 34,
					// which stays unique only while col is 10 or less. Reaching a teddy ends the
					// search, so nothing falls through it.
					while (currentRow >= 0
							&& (tempMatrix[currentRow][c] == -1 || tempMatrix[currentRow][c] == 0))
					{
						currentRow--;

						if (GetMatrix.MODE == 8)
							if (GetMatrix.alTeddyPos.contains(currentRow * 10
									+ c))
							{
								currentRow = -1;
								break;
							}
					}
					if (currentRow >= 0)
					{
						// The source cell becomes -1, and because rows are scanned bottom-up, it
						// is refilled from further above later in the same pass.
						tempMatrix[r][c] = tempMatrix[currentRow][c];
						tempMatrix[currentRow][c] = -1;
						shiftCounter++;
					}
				}
			}
		}


		// count empty cells that are not covered by a teddy
		for (int r = 0; r < row; r++)
		{
			for (int c = 0; c < col; c++)
			{
				boolean blockedByTeddy = false;

				if (GetMatrix.MODE == 8)
				{
					// Starts at r itself, so a cell holding a teddy or lying under one is never
					// counted for filling.
					for (int r1 = r; r1 >= 0; r1--)
					{
						if (GetMatrix.alTeddyPos.contains(r1 * 10 + c))
						{
							blockedByTeddy = true;
							break;
						}
					}
				}

				if (tempMatrix[r][c] == -1 && !blockedByTeddy)
				{
					fillingCounter++;
				}
			}
		}

		if (shiftCounter > 0)
			ret = true;
		return ret;
	}

	/**
	 * Applies the same shift as isShiftingHappens to the real matrix and moves the matching
	 * images. It relies on shiftCounter from a prior isShiftingHappens call: only the move made
	 * while shiftCounter is 1 gets the trailing run step.
	 */
	public void calculateShiftingFilling()
	{
		for (int currentRow, i = row - 1; i >= 0; i--)
		{
			for (int j = 0; j < col; j++)
			{
				if (GetMatrix.matrix[i][j] < 0) // for -1 removed and 0 by teddy
				{
					currentRow = i;
					while (currentRow >= 0
							&& (GetMatrix.matrix[currentRow][j] == -1 || GetMatrix.matrix[currentRow][j] == 0))
					{
						currentRow--;

						if (GetMatrix.MODE == 8)
							if (GetMatrix.alTeddyPos.contains(currentRow * 10
									+ j))
							{
								currentRow = -1;
								break;
							}
					}
					if (currentRow >= 0)
					{
						GetMatrix.matrix[i][j] = GetMatrix.matrix[currentRow][j];
						GetMatrix.matrix[currentRow][j] = -1;

						MyImage tmp;
						for (int k = 0; k < groupObject.getChildren().size; k++)
						{
							if (groupObject.getChildren().get(k) instanceof MyImage)
							{
								tmp = (MyImage) groupObject.getChildren()
										.get(k);
								if (tmp.i == currentRow && tmp.j == j)
								{
									tmp.i = i;
									tmp.j = j;

									// Target of cell (i, j) is startx + j * block + gap * (j + 1)
									// across and starty - i * block - gap * (i + 1) down; with
									// block 60 and gap 4, column 2 lies at startx + 132.
									if (shiftCounter > 1)
										tmp.addAction(Actions
												.sequence(Actions
														.parallel(
																Actions.moveTo(
																		startx
																				+ tmp.j
																				* block
																				+ gap
																				* (tmp.j + 1),
																		starty
																				- tmp.i
																				* block
																				- gap
																				* (i + 1),
																		0.51f,
																		interpolationCommon),

																Actions.sequence(
																		Actions.scaleTo(
																				1.1f,
																				1.2f,
																				0.25f),
																		Actions.scaleTo(
																				1,
																				1,
																				0.25f)))

														));
									else
										tmp.addAction(Actions
												.sequence(
														Actions.parallel(
																Actions.moveTo(
																		startx
																				+ tmp.j
																				* block
																				+ gap
																				* (tmp.j + 1),
																		starty
																				- tmp.i
																				* block
																				- gap
																				* (i + 1),
																		0.51f,
																		interpolationCommon),

																Actions.sequence(
																		Actions.scaleTo(
																				1.1f,
																				1.2f,
																				0.25f),
																		Actions.scaleTo(
																				1,
																				1,
																				0.25f))),
														Actions.run(new Runnable()
														{
															@Override
															public void run()
															{
																System.out
																		.println(" shifting is done and going for filling ");
															}
														})));

									shiftCounter--;
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Fills every -1 cell not at or under a teddy. Only the last fill (fillingCounter 1) carries
	 * the callback that checks for pass or fail, so the check runs once, after all drops.
	 */
	public void filling(final boolean isfromautomatic)
	{
		MyImage tmp;

		// With nothing to fill, the end-of-level check runs right away instead of from an
		// animation callback.
		if (fillingCounter == 0) // means nothing left for falling or falled
		// means time to shuffling or hint
		{
			final String str = isLevelPassFailNothing();

			if ( str != null)
			{
				// Automatic runs wait 0.5 s on groupObject before showing the result.
				if (isfromautomatic)
				{
					groupObject.addAction(Actions.sequence(Actions.delay(0.5f),
							Actions.run(new Runnable()
							{
								@Override
								public void run()
								{
									passFailWork(str);
								}

							})));
				} else
				{
					passFailWork(str);
				}
			} else
			{
				changetotalobjectarraylist();
				groupBooster.setTouchable(Touchable.childrenOnly);

				hintAndShufflingWork();

			}

		}

		for (int i = row - 1; i >= 0; i--)
		{
			for (int j = 0; j < col; j++)
			{
				boolean blockedByTeddy = false;

				if (GetMatrix.MODE == 8)
				{
					for (int r1 = i; r1 >= 0; r1--)
					{
						if (GetMatrix.alTeddyPos.contains(r1 * 10 + j))
						{
							blockedByTeddy = true;
							break;
						}
					}
				}

				if (GetMatrix.matrix[i][j] == -1 && !blockedByTeddy)
				{
					// Images come from the pool in all first; a new image is made only when the
					// pool is empty.
					if (all.size() > 0)
					{
						tmp = all.get(0);
					} else
					{
						// should never happen
						tmp = new MyImage(GetObjects
								.getAssetTexture(ScreenLoading.strPkg + "1.png"),
								-1, -1, -1, true);
					}
					if (all.size() > 0)
						all.remove(0);
					if (tmp.animation != null)
					{
						tmp.animation.removeAnimationObject();
						tmp.animation = null;
					}
					tmp.i = i;
					tmp.j = j;
					// Value is 1 to 5 and picks the texture strPkg + value + ".png".
					tmp.value = FruitSplashLine.randomObj.nextInt(5) + 1;

					GetMatrix.matrix[i][j] = tmp.value;
					tmp.clearActions();
					tmp.setRotation(0);
					tmp.setSize(block, block);
					// New fruit starts at y 672 in its target column and drops into its cell.
					tmp.setPosition(startx + block * j + gap * (j + 1), 672);
					tmp.setScale(1);
					tmp.setVisible(true);
					tmp.setDrawable(new SpriteDrawable(new Sprite(GetObjects
							.getAssetTexture(ScreenLoading.strPkg + tmp.value
									+ ".png", manager))));
					groupObject.addActor(tmp);
					if (fillingCounter > 1)
					{
						tmp.addAction(Actions.sequence(Actions.parallel(
								Actions.moveTo(startx + tmp.j * block + gap
										* (tmp.j + 1), starty - tmp.i * block
										- gap * (i + 1), 0.51f,
										interpolationCommon),

								Actions.sequence(Actions.scaleTo(1.1f, 1.2f,
										0.25f), Actions.scaleTo(1, 1, 0.25f)))

						));

					} else
					{
						tmp.addAction(Actions.sequence(Actions.parallel(
								Actions.moveTo(startx + tmp.j * block + gap
										* (tmp.j + 1), starty - tmp.i * block
										- gap * (i + 1), 0.51f,
										interpolationCommon),

								Actions.sequence(Actions.scaleTo(1.1f, 1.2f,
										0.25f), Actions.scaleTo(1, 1, 0.25f))),
								Actions.run(new Runnable()
								{
									@Override
									public void run()
									{
										final String str = isLevelPassFailNothing();
										if ( str != null)
										{
											if (isfromautomatic)
											{
												groupObject
														.addAction(Actions
																.sequence(
																		Actions.delay(0.5f),
																		Actions.run(new Runnable()
																		{
																			@Override
																			public void run()
																			{
																				passFailWork(str);
																			}

																		})));
											} else
											{
												passFailWork(str);
											}
										} else
										{
											changetotalobjectarraylist();

											// With help enabled and helpVal 1, the help panel
											// slides in to x 0 with the hand hidden; otherwise
											// play goes on to the hint search.
											if (!FruitSplashLine.isHelpDisable
													&& FruitSplashLine.helpVal == 1)
											{
												groupHelp.setVisible(true);
												imgHand.setVisible(false);

												groupHelp
														.setPosition(
																480,
																groupHelp
																		.getY());
												labelHelp
														.setText("Connect as much as you can to get more score.");

												imgHelpCont.setVisible(true);

												groupHelp
														.addAction(Actions
																.sequence(Actions
																		.moveTo(0,
																				0,
																				0.5f,
																				Interpolation.circle)));

											} else
											{
												groupBooster
														.setTouchable(Touchable.childrenOnly);
												hintAndShufflingWork();
											}
										}
									}
								})));
					}

					fillingCounter--;
				}
			}
		}
	}

	// rebuild alTotalObj in row order, with null for empty cells
	private void changetotalobjectarraylist()
	{
		// Result holds row * col entries, cell (i, j) at index i * col + j, e.g. with col 3 cell
		// (1, 2) is at 5; empty cells hold null.
		alTotalObj.clear();
		int k;
		MyImage m;
		for (int i = 0; i < row; i++)
		{
			for (int j = 0; j < col; j++)
			{
				k = alTotalObj.size();
				for (int l = 0; l < groupObject.getChildren().size; l++)
				{
					if (groupObject.getChildren().get(l) instanceof MyImage)
					{
						m = (MyImage) groupObject.getChildren().get(l);
						if (m.i == i && m.j == j)
						{
							alTotalObj.add(m);
							break;
						}
					}
				}
				// Size unchanged means no image sits at this cell.
				if (k == alTotalObj.size())
				{
					alTotalObj.add(null);
				}
			}
		}
	}

	public void hintAndShufflingWork()
	{

		// No move available: shuffle and try again, repeating until hint() finds one.
		if (hint() > 0)
		{
			alCrntObj.clear();
			alLine.clear();
			all.clear();

			// Normal play unless help is enabled with helpVal 0 or 3, which shows the guided
			// tutorial instead.
			if (FruitSplashLine.isHelpDisable
					|| (FruitSplashLine.helpVal != 0 && FruitSplashLine.helpVal != 3))
			{
				groupObject.setTouchable(Touchable.enabled);
				System.out.println("hint found so working normally  "
						+ alHint);

				addActionsOnHintObjects();
			} else
			{


				// The hand, dialog, label and continue button are created together once, so
				// checking imgHand covers all four.
				if (imgHand == null)
				{
					imgHand = GetObjects.getImage(groupHelp, ScreenLoading.strPkg
							+ "hand.png", 0, 0, block / 2, block / 2, 1, 1, true,
							Touchable.disabled, "", manager);

					imgHelpDialog = GetObjects.getImage(groupHelp, ScreenLoading.strPkg
									+ "hpanel.png", 15 * 4, 432.00003f, 90 * 4,
							66 * 4, 1, 1, true, Touchable.disabled, "", manager);

					labelHelp = GetObjects
							.getLabel(
									groupHelp,
									"Draw a line connecting 3 or more matching fruits to clear them!",
									FruitSplashLine.fontPlayHelp, Color.WHITE,
									86.4f, 440f,
									307.19998f, true, Touchable.disabled, true,
									Align.center);
					imgHelpCont = GetObjects.getImage(groupHelp, ScreenLoading.strPkg
									+ "hcontinue.png", 45 * 4, 444, 30 * 4,
							 57.6f, 1, 1, false, Touchable.enabled, "", manager);

					imgHelpCont.addListener(new InputListener()
					{
						@Override
						public boolean touchDown(InputEvent event, float x,
								float y, int pointer, int button)
						{
							// Only the first pointer counts; returning false leaves the touch
							// unhandled by this listener.
							if (pointer == 0)
							{

								imgHelpCont.addAction(Actions.sequence(
										Actions.scaleTo(0.97f, 0.97f, 0.1f),
										Actions.scaleTo(1f, 1f, 0.1f),
										Actions.run(new Runnable()
										{

											@Override
											public void run()
											{
												// Help ends only from step 1: helpVal moves to 2,
												// help is disabled, and the normal path runs again.
												if (FruitSplashLine.helpVal == 1)
												{
													FruitSplashLine.helpVal = 2;
													groupHelp
															.setVisible(false);

													FruitSplashLine.isHelpDisable = true;
													hintAndShufflingWork();
												}
											}
										})));
							}

							return false;
						}
					});
				}

				if (FruitSplashLine.helpVal == 3)
				{

					imgHelpDialog.setSize(imgHelpDialog.getWidth() * 0.67f,
							imgHelpDialog.getHeight() * 0.67f);

					labelHelp.setSize(labelHelp.getWidth() * 0.67f,
							labelHelp.getHeight() * 0.67f);
					imgHelpCont.setSize(imgHelpCont.getWidth() * 0.67f,
							imgHelpCont.getHeight() * 0.67f);

					// Shifts each help widget right by 163.2 (4 * 40.8) after shrinking it to 0.67
					// of its size.
					imgHelpDialog.setPosition(imgHelpDialog.getX() + 4 * 40.8f,
							imgHelpDialog.getY());
					labelHelp.setPosition(labelHelp.getX() + 4 * 40.8f,
							labelHelp.getY());
					imgHelpCont.setPosition(imgHelpCont.getX() + 4 * 40.8f,
							imgHelpCont.getY());

					labelHelp.setText("Connect these objects to collect choco");
					imgHelpCont.setVisible(false);
				}

				// Needs at least three hint entries; the hand loops between the first and third.
				MyImage h = alHint.get(0), h1 = alHint.get(2);

				imgHand.setPosition(h.getX() + block / 2, h.getY());
				imgHand.setVisible(true);
				imgHand.addAction(Actions.forever(Actions.sequence(Actions
						.moveTo(h1.getX() + block / 2, h1.getY(), 1,
								Interpolation.circle), Actions.delay(0.2f),
						Actions.moveTo(h.getX() + block / 2, h.getY(), 1,
								Interpolation.circle), Actions.delay(0.2f))));

				touchdownwork(alHint.get(0));

				groupObject.setTouchable(Touchable.enabled);
			}
		} else
		{
			System.out.println(" hint not found ");
			shuffling();
			hintAndShufflingWork();
		}
	}
}
