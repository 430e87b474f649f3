package com.pelvalix;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.renrarel.FruitSplashLine;
import com.library.GetMatrix;
import com.library.GetObjects;
import com.library.MyImage;
import com.library.ProgressBar;
import com.library.SpecialMyImage;
import java.util.ArrayList;

public class ScreenGamePlay extends InputAdapter implements Screen {

	Group groupObject, groupCollectBefore, groupCollectAfter, groupHelp,
			groupExtra;
	public static float block, startx, starty, gap;
	public static TextureRegion[] regionr, regionc;
	
	public ArrayList<MyImage> alCrntObj, alTotalObj, alHint, alLine,
			alBalImg, alTouchEligibleObject;
	public int MOVES, MIN_TOUCH_UP;

	public Label labelMoves;

	public AssetManager manager;

	public Image imgTransparent;

	public TextureRegion[][] regionFruit;

	/**
	 * This is static, so every instance of the screen drives the same bar.
	 */
	private static ProgressBar progressBar;

	private ArrayList<MyImage> all;
	public ArrayList<String> alpos;

	/**
	 * This handles the end of a drag. A short selection is discarded and the hint restored.
	 * Otherwise the match is played, a move is spent unless the clear is automatic, each mode's
	 * goals are updated, powerups are spawned, the score is added and the clear sprites start.
	 */
	public void groupObjectTouchUpWork(boolean isfromautomatic) {
	

		clearActionsFromMyImage(alCrntObj, false);
		clearActionsFromMyImage(alLine, true);

		imgTransparent.setVisible(false);
		imgTransparent.remove();

		// The eligible list is emptied on every release, whether or not the selection is kept.
		alTouchEligibleObject.clear();

		System.out.println(" at touch up time " + alCrntObj.size() + "   "
				+ alTouchEligibleObject.size() + "   " + all.size());
		// A selection shorter than MIN_TOUCH_UP is dropped without spending a move. If help is
		// enabled and helpVal is not 0, a long enough selection takes neither branch.
		if (alCrntObj.size() < MIN_TOUCH_UP) {
		
			alCrntObj.clear();
			alLine.clear();
			System.out.println(" size is less than 3 ");
			removeActionsOnHintObjects();
			addActionsOnHintObjects();
			// Guided help needs alHint to be non-empty here, because it re-arms on the first hint
			// object.
			if (!FruitSplashLine.isHelpDisable)
				touchdownwork(alHint.get(0));

		} else if(FruitSplashLine.isHelpDisable || (!FruitSplashLine.isHelpDisable && FruitSplashLine.helpVal == 0)){
			
			// The first valid match made under help ends the help: helpVal becomes 1 and the
			// overlay is hidden.
			if(FruitSplashLine.helpVal==0)
			{
				FruitSplashLine.helpVal=1;
				groupHelp.setVisible(false);
			}
			
			
			if (!FruitSplashLine.isSoundPause)
				FruitSplashLine.soundMatch.play();
		
			System.out.println(" size of fruit to animate is   "
					+ alCrntObj.size());

			System.out.println(" alcrntobj  " + alCrntObj);

			System.out.println(all.size() + " all value ");
			// Board touch is turned off here, and nothing in this method turns it back on.
			groupObject.setTouchable(Touchable.disabled);
			
			// Clears marked automatic never cost a move.
			if(!isfromautomatic){
				MOVES--;
				// The text changes while the label is faded out, and MOVES is read when the
				// Runnable runs, not when the action is built.
				labelMoves.addAction(Actions.sequence(Actions.fadeOut(0.1f), Actions.run(new Runnable() {
					
					@Override
					public void run() {
						labelMoves.setText(""+MOVES);
						
					}
				}),Actions.fadeIn(0.1f)));	
			}
			
			
			// The score is summed over every cleared object before the mode-specific handling
			// runs.
			int scoreVal=0;
			for (int j = 0; j < all.size(); j++) {
				
				scoreVal+=getCurrentObjectScoreValue(j);
			}
			
		
			if (GetMatrix.MODE == 2 || GetMatrix.MODE == 3) {
				for (int j = 0; j < all.size(); j++) {
					final MyImage img = all.get(j);
					ArrayList<MyImage> al = GetMatrix.alCollectImgInner.get(0);

					// The break after a removal is what makes it safe to shrink al while looping
					// over it by index. Each cleared cell collects at most one inner image.
					for (int k = 0; k < al.size(); k++) {
						final MyImage imgch = al.get(k);

						if (img.i == imgch.i && img.j == imgch.j) {
							al.remove(imgch);
							groupCollectAfter.addActor(imgch);
							final Image imgcol = GetMatrix.alCollectImg.get(0);
							if (!FruitSplashLine.isSoundPause)
								FruitSplashLine.soundTile.play();
							// The first stage hops a random block in each axis (block * 0.0f adds
							// nothing), then flies to a point offset from the collect icon. With
							// block = 80, that offset is -20 in x and -18.8 in y.
							imgch.addAction(Actions
									.sequence(
											Actions
													.parallel(
															Actions
																	.moveBy(
																			block
																					* 0.0f
																					+ ((FruitSplashLine.randomObj
																							.nextInt(2) == 0) ? -block
																							: block),
																			block
																					* 0.0f
																					+ ((FruitSplashLine.randomObj
																							.nextInt(2) == 0) ? -block
																							: block),
																			0.251f,
																			Interpolation.circle),
															Actions
																	.rotateBy(
																			180,
																			0.25f,
																			Interpolation.circle),
															Actions
																	.scaleTo(
																			1.5f,
																			1.5f,
																			0.251f,
																			Interpolation.circle)),
											Actions.parallel(
													Actions
															.moveTo(
																	imgcol
																			.getX()
																			- block
																			* 0.25f,
																	imgcol
																			.getY()
																			- block
																			* 0.235f,
																	0.51f,
																	Interpolation.circle),
													Actions
															.rotateBy(
																	180,
																	0.5f,
																	Interpolation.circle),
													Actions
															.scaleTo(
																	0.5f,
																	0.5f,
																	0.51f)),
										Actions.run(new Runnable() {

											@Override
											public void run() {
												
												imgcol
													.addAction(Actions
																.sequence(
																Actions
																.scaleTo(
																		0.95f,
																		0.95f,
																		0.1f,
																		Interpolation.elastic),
																Actions
																.scaleTo(
																		1.0f,
																		1.0f,
																		0.1f,
																		Interpolation.elastic)));
												imgch.remove();
												// Capping at the target means clears beyond the
												// total never push the counter past it.
												if (GetMatrix.alCollectCrntSize
														.get(0) < GetMatrix.alCollectTSize
														.get(0))
													GetMatrix.alCollectCrntSize
															.set(
																	0,
																	GetMatrix.alCollectCrntSize
																			.get(0) + 1);
												GetMatrix.alCollectLabel
														.get(0)
														.setText(
																((GetMatrix.alCollectTSize
																		.get(0) - GetMatrix.alCollectCrntSize
																		.get(0)) + ""));
												
												if (GetMatrix.MODE == 2 || GetMatrix.MODE == 3) {
													// Dividing by total * 1.25 keeps a full collection
													// at 0.8 of the 0.72 span. For example, 8 of 10
													// gives 8 / 12.5 = 0.64, which is 0.4608 of the
													// width, and 10 of 10 gives 0.576.
													progressBar
															.setxy(((float) GetMatrix.alCollectCrntSize
																	.get(0) / (GetMatrix.alCollectTSize
																	.get(0) * 1.25f))
																	* (progressBar
																			.getWidth() * 0.72f));
													progressbarFlower();
												}

												if (GetMatrix.alCollectTSize
														.get(0)
														- GetMatrix.alCollectCrntSize
																.get(0) <= 0) {
													GetObjects
															.getImage(
																	groupCollectAfter,
																	ScreenLoading.strPkg
																			+ "check.png",
																	imgcol
																			.getX()
																			- block
																			* 0.0f,
																	imgcol
																			.getY()
																			- block
																			* 0.20f,
																	block * 0.5f,
																	block * 0.5f,
																	1f, 1f,
																	true,
																	Touchable.disabled,
																	manager);
												}
										
											}
										})));
							break;
						}
					}	

				}
			} else if (GetMatrix.MODE == 4) {
				System.out.println(" mode is 4 "+GetMatrix.alTeddyDetails.size());
				int amt = 0;
				// A manual index is used because finished entries are removed from alTeddyDetails
				// during the loop.
				while (amt < GetMatrix.alTeddyDetails.size()) {
					final SpecialMyImage spimg = GetMatrix.alTeddyDetails
							.get(amt);
					System.out.println(amt +"realIndex  working for "+spimg);
					for (int j = 0; j < all.size(); j++) {
						final MyImage img = all.get(j);
						// Cells are coded as i * 10 + j, so row 3, column 4 becomes 34; the code
						// stays unique only while j is below 10. contains takes the boxed Integer,
						// but remove(remindex) gets an int index, so it removes by position.
						if (spimg.alpos.contains(img.i * 10 + img.j)) {
							int remindex= spimg.alpos.indexOf(img.i * 10 + img.j);
							spimg.alpos.remove(remindex);
							// alpos and alhideimg are parallel lists, so the same index is removed
							// from both to keep their entries aligned.
							Image imgth = spimg.alhideimg.get(remindex);
							spimg.alhideimg.remove(remindex);
							imgth
							.addAction(Actions
										.sequence(Actions
												.parallel(
														Actions.scaleTo(0, 0,
																0.25f),
														Actions.rotateBy(180,
																0.2f))));
						}
					}
					
					if (spimg.alpos.size() ==0) {
						
						GetMatrix.alTeddyDetails.remove(spimg);
						groupCollectAfter.addActor(spimg);
						final Image imgcol = GetMatrix.alCollectImg.get(0);
						float factor = 0;
						// Value 1 grows by 3, value 2 by 1.5 and anything else by 1. Values of 3
						// or more skip the growth, because the duration is 0.
						if (spimg.value == 1)
							factor = 3.0f;
						else if (spimg.value == 2)
							factor = 1.5f;
						else
							factor = 1.0f;
					

						if (!FruitSplashLine.isSoundPause)
							FruitSplashLine.soundSpecial.play();
						// The sequence grows the image, then spins it while it shrinks to scale 2
						// at a fixed point (240 - block, 400 - block), then flies it to the
						// collect icon.
						spimg
								.addAction(Actions
										.sequence(
												Actions
														.scaleTo(
																factor,
																factor,
																spimg.value < 3 ? 0.421f
																		: 0.0f,
																Interpolation.swing),

												Actions.run(new Runnable() {

													@Override
													public void run() {

														// This resets the size to one block at scale 3 and
														// centres the origin, so the spin and shrink that
														// follow pivot around the middle.
														spimg.setSize(block,
																block);
														spimg.setScale(3);

														spimg
																.setOrigin(
																		spimg
																				.getWidth() / 2,
																		spimg
																				.getHeight() / 2);

													}
												}),

												Actions
														.parallel(
																Actions
																		.scaleTo(
																				2,
																				2,
																				0.251f,
																				Interpolation.swing),
																Actions
																		.rotateTo(
																				360,
																				0.5f,
																				Interpolation.swing),
																Actions
																		.moveTo(
																				240
																						- block,
																				400
																						- block,
																				0.75f,
																				Interpolation.circle)),
												Actions.run(new Runnable() {

													@Override
													public void run() {
														System.out
																.println(block
																		+ " from center "
																		+ spimg
																				.getWidth()
																		+ "  "
																		+ spimg
																				.getHeight()
																		+ "  "
																		+ spimg
																				.getScaleX());
													}
												}),
												Actions
														.parallel(Actions
																.moveTo(
																		imgcol
																				.getX()
																				- block
																				* 0.25f,
																		imgcol
																				.getY()
																				- block
																				* 0.235f,
																		1.01f,
																		Interpolation.swing),
																Actions
																		.rotateBy(
																				360,
																				1f,
																				Interpolation.swing),
																Actions
																		.scaleTo(
																				0.5f,
																				0.5f,
																				0.75f,
																				Interpolation.circle)),

												Actions.run(new Runnable() {

													@Override
													public void run() {
														imgcol
																.addAction(Actions
																		.sequence(
																				Actions
																						.scaleTo(
																								0.95f,
																								0.95f,
																								0.1f,
																								Interpolation.elastic),
																				Actions
																						.scaleTo(
																								1.0f,
																								1.0f,
																								0.1f,
																								Interpolation.elastic)));
														spimg.remove();

														// In this mode the label shows how many teddy
														// entries are still left rather than a counter
														// difference.
														GetMatrix.alCollectLabel
																.get(0)
																.setText(
																		GetMatrix.alTeddyDetails
																				.size()
																				+ "");
														if (GetMatrix.MODE == 4) {
															// Progress is the share of teddy positions already
															// cleared, scaled by the same 1.25 and 0.72 factors
															// as the collect modes.
															progressBar
																	.setxy(((float) (GetMatrix.alTeddyPos
																			.size() - GetMatrix.alTeddyDetails
																			.size()) / (GetMatrix.alTeddyPos
																			.size() * 1.25f))
																			* (progressBar
																					.getWidth() * 0.72f));
															progressbarFlower();

														}
														if (GetMatrix.alTeddyDetails
																.size() == 0) {
															GetObjects
																	.getImage(
																			groupCollectAfter,
																			ScreenLoading.strPkg
																					+ "check.png",
																			imgcol
																					.getX()
																					- block
																					* 0.0f,
																			imgcol
																					.getY()
																					- block
																					* 0.20f,
																			block * 0.5f,
																			block * 0.5f,
																			1f,
																			1f,
																			true,
																			Touchable.disabled,
																			manager);
														}
																
													}
												})));

						// the finished entry was removed, so the same index now holds the next one
						continue;
					}

					amt++;

				}

			} else if (GetMatrix.MODE >= 5 && GetMatrix.MODE < 8) {
				// Only images whose value % 10 equals a collect type spawn a flying copy, one for
				// each matching type.
				for (int j = 0; j < all.size(); j++) {
					final MyImage img = all.get(j);

					if (img != null) {
						for (int k = 0; k <GetMatrix.alCollectType.size(); k++) {
							final Image imgcol = GetMatrix.alCollectImg.get(k);
							int index=GetMatrix.alCollectType.get(k);
							if(img.value%10 == index)
							{
								final Image imgch = GetObjects.getImage(groupExtra,
										ScreenLoading.strPkg + (img.value % 10)
												+ ".png", img.getX(), img.getY(), block,
										block, 1, 1, true, Touchable.enabled, manager);
								
								// The loop index k cannot be captured by the anonymous Runnable,
								// so it travels as the user object and tells the callback which
								// counter to update.
								imgch.setUserObject(k);
								
								if (!FruitSplashLine.isSoundPause)
									FruitSplashLine.soundCollect.play();

								imgch
										.addAction(Actions
												.sequence(Actions.parallel(Actions
														.rotateBy(180, 0.5f,
																Interpolation.circle),
														Actions.moveTo(
																imgcol.getX()
																		- block * 0.25f,
																imgcol.getY()
																		- block * 0.235f,
																0.5f,
																Interpolation.circle),
														Actions.scaleTo(0.5f,
																0.5f, 0.5f,
																Interpolation.circle)),
														Actions.run(new Runnable() {

															@Override
															public void run() {
																imgch.remove();
																int tempindex=(Integer)imgch.getUserObject();
																if (GetMatrix.alCollectCrntSize
																		.get(tempindex) < GetMatrix.alCollectTSize
																		.get(tempindex))
																	GetMatrix.alCollectCrntSize
																			.set(
																					tempindex,
																					GetMatrix.alCollectCrntSize
																							.get(tempindex) + 1);
																GetMatrix.alCollectLabel
																		.get(tempindex)
																		.setText(
																				((GetMatrix.alCollectTSize
																						.get(tempindex) - GetMatrix.alCollectCrntSize
																						.get(tempindex)) + ""));

																// The counter weights add up to 0.72 of the width:
																// mode 5 uses 0.72 for counter 0, mode 6 uses 0.36
																// for each of two counters, and mode 7 uses 0.24 for
																// each of three. In mode 6, with both counters full,
																// the bar reaches 2 * 0.8 * 0.36 = 0.576 of the
																// width.
																if (GetMatrix.MODE == 5) {
																	progressBar
																			.setxy(((float) GetMatrix.alCollectCrntSize
																					.get(0) / (GetMatrix.alCollectTSize
																					.get(0)*1.25f ))*(progressBar
																					.getWidth()*0.72f));
																	progressbarFlower();
																} else if (GetMatrix.MODE == 6) {
																	progressBar
																			.setxy((((float) GetMatrix.alCollectCrntSize
																					.get(0) / (GetMatrix.alCollectTSize
																					.get(0)*1.25f)))*(progressBar
																					.getWidth()*0.36f)+(((float) GetMatrix.alCollectCrntSize
																					.get(1) / (GetMatrix.alCollectTSize
																					.get(1)*1.25f )))*(progressBar
																					.getWidth()*0.36f));
																	progressbarFlower();
																} else if (GetMatrix.MODE == 7) {
																	progressBar
																			.setxy((((float) GetMatrix.alCollectCrntSize
																					.get(0) / (GetMatrix.alCollectTSize
																					.get(0)*1.25f)))*(progressBar
																					.getWidth()*0.24f)+(((float) GetMatrix.alCollectCrntSize
																					.get(1) / (GetMatrix.alCollectTSize
																					.get(1)*1.25f )))*(progressBar
																					.getWidth()*0.24f)+(((float) GetMatrix.alCollectCrntSize
																					.get(2) / (GetMatrix.alCollectTSize
																					.get(2)*1.25f )))*(progressBar
																					.getWidth()*0.24f));
																	progressbarFlower();
																	
																}
																
																if (GetMatrix.alCollectTSize
																		.get(tempindex)
																		- GetMatrix.alCollectCrntSize
																				.get(tempindex) <= 0) {
																	GetObjects
																			.getImage(
																					groupCollectAfter,
																					ScreenLoading.strPkg
																							+ "check.png",
																					imgcol
																							.getX()
																							- block
																							* 0.0f,
																					imgcol
																							.getY()
																							- block
																							* 0.20f,
																					block * 0.5f,
																					block * 0.5f,
																					1f,
																					1f,
																					true,
																					Touchable.disabled,
																					manager);
																}
																
															}
														})));
									
								}

								
							}
							
						}

					}

			} else if (GetMatrix.MODE == 8) {
				System.out.println(" mode is cage means 8");
				// A cleared cell frees at most one neighbouring cage. The cell below (i + 1) is
				// checked first, then above, right and left, and the else-if chain stops at the
				// first hit.
				for (int j = 0; j < all.size(); j++)
				{
					final MyImage img = all.get(j);
					System.out.println("searching for "+img.i+img.j+"  at ");
					if (img != null
							&& GetMatrix.alTeddyPos.contains((img.i + 1) * 10
									+ img.j)) {
						ArrayList<MyImage> al = GetMatrix.alCollectImgInner
								.get(0);

						for (int k = 0; k < al.size(); k++) {
							final MyImage imgch = al.get(k);
							if (img.i + 1 == imgch.i && img.j == imgch.j) {
								System.out.println(" i+1 found at "+img);
								al.remove(imgch);
								// The value passed is an int from indexOf, so this removes by
								// position. The code must match the one just found by contains, or
								// indexOf returns -1.
								GetMatrix.alTeddyPos.remove(GetMatrix.alTeddyPos
										.indexOf((imgch.i * 10 + imgch.j)));
								addactiononcage(imgch);
								break;
							}
						}
					} else if (img != null
							&& GetMatrix.alTeddyPos.contains((img.i - 1) * 10
									+ img.j)) {
						ArrayList<MyImage> al = GetMatrix.alCollectImgInner
								.get(0);

						for (int k = 0; k < al.size(); k++) {
							final MyImage imgch = al.get(k);
							if (img.i - 1 == imgch.i && img.j == imgch.j) {
								System.out.println(" i-1 found "+img);
								al.remove(imgch);
								GetMatrix.alTeddyPos.remove(GetMatrix.alTeddyPos
										.indexOf((imgch.i * 10 + imgch.j)));
								addactiononcage(imgch);
								break;
							}
						}
					} else if (img != null
							&& GetMatrix.alTeddyPos.contains(img.i * 10
									+ (img.j + 1))) {
						ArrayList<MyImage> al = GetMatrix.alCollectImgInner
								.get(0);

						for (int k = 0; k < al.size(); k++) {
							final MyImage imgch = al.get(k);
							if (img.i == imgch.i && img.j + 1 == imgch.j) {
								System.out.println(" j+1 found "+img);
								al.remove(imgch);
								GetMatrix.alTeddyPos.remove(GetMatrix.alTeddyPos
										.indexOf((imgch.i * 10 + imgch.j)));
								addactiononcage(imgch);
								break;
							}
						}
					} else if (img != null
							&& GetMatrix.alTeddyPos.contains(img.i * 10
									+ (img.j - 1))) {
						ArrayList<MyImage> al = GetMatrix.alCollectImgInner
								.get(0);

						for (int k = 0; k < al.size(); k++) {
							final MyImage imgch = al.get(k);
							if (img.i == imgch.i && img.j - 1 == imgch.j) {
								System.out.println(" j-1 found "+img);
								al.remove(imgch);
								GetMatrix.alTeddyPos.remove(GetMatrix.alTeddyPos
										.indexOf((imgch.i * 10 + imgch.j)));
								addactiononcage(imgch);
								break;
							}
						}
					}

				}
			} else if (GetMatrix.MODE == 9) {
				for (int j = 0; j < all.size(); j++) {
					final MyImage img = all.get(j);
					if (img != null
							&& GetMatrix.alTeddyPos.contains(img.i * 10
									+ img.j)) {
						// Each tile sits on the grid cell's slot. With startx 10, block 60, gap 2
						// and j = 2, x is 10 + 120 + 6 = 136.
						Image imgch = GetObjects
								.getImage(
										groupCollectBefore,
										ScreenLoading.strPkg + "fill.png",
										startx
												+ (block * img.j)
												+ (gap * (img.j + 1)),
										starty
												- (block * img.i)
												- (gap * (img.i + 1)),
										block,
										block,
										0,
										0f,
										true,
										Touchable.disabled,
										manager);
						GetMatrix.alTeddyPos.remove(GetMatrix.alTeddyPos
								.indexOf((img.i * 10 + img.j)));
						
						if (!FruitSplashLine.isSoundPause)
							FruitSplashLine.soundTile.play();
						imgch
								.addAction(Actions
												.sequence(Actions
														.parallel(
																Actions
																		.rotateBy(
																				360,
																				0.45f,
																				Interpolation.bounce),
																Actions
																		.scaleTo(
																				1.0f,
																				1.0f,
																				0.5f,
																				Interpolation.swing)
																)));

						// The counter is capped at the target, the same way as in the collect
						// modes.
						if (GetMatrix.alCollectCrntSize.get(0) < GetMatrix.alCollectTSize
								.get(0))
							GetMatrix.alCollectCrntSize.set(0,
									GetMatrix.alCollectCrntSize.get(0) + 1);
						GetMatrix.alCollectLabel.get(0).setText(
								((GetMatrix.alCollectTSize.get(0) - GetMatrix.alCollectCrntSize
										.get(0)) + ""));


						if (GetMatrix.MODE == 9) {
							progressBar
									.setxy(((float) GetMatrix.alCollectCrntSize
											.get(0) / (GetMatrix.alCollectTSize
											.get(0) * 1.25f))
											* (progressBar.getWidth()*0.72f));
							progressbarFlower();
						}
						
						if (GetMatrix.alCollectTSize.get(0)
								- GetMatrix.alCollectCrntSize.get(0) <= 0) {
							GetObjects.getImage(groupCollectAfter,
									ScreenLoading.strPkg + "check.png",

									GetMatrix.alCollectImg.get(0).getX() - block * 0.0f,
									GetMatrix.alCollectImg.get(0).getY() - block * 0.20f,
									block * 0.5f, block * 0.5f, 1f, 1f, true,
									Touchable.disabled, manager);
						}

					}
				}
			}

			// Powerups are only considered for selections longer than 5, and only when
			// MIN_TOUCH_UP is 3.
			if (alCrntObj.size() > 5 && MIN_TOUCH_UP == 3) {
				alBalImg.clear();
				// Automatic clears never fill alBalImg, so after the clear above it stays empty
				// and no powerups spawn.
				if(!isfromautomatic)
				{
				MyImage img;
				for (int k = 0; k < alTotalObj.size(); k++) {
					img = alTotalObj.get(k);
					// Only objects with no animation yet that are not part of the current
					// selection can take a powerup.
					if (img != null && img.animation == null
							&& !alCrntObj.contains(img)) {
						alBalImg.add(img);
					}
				}
				}
				if (alBalImg.size() > 0 && !isfromautomatic) {
					byte temp = 0;
						// Gives one powerup for each 3 selected objects beyond the fifth: a size
						// of 6 to 8 gives 1, 9 gives 2, and 12 gives 3.
						for (int k = 5; k < alCrntObj.size(); k += 3) {
						temp++;

						}
					System.out
							.println(" total powerups found  " + temp);
					// Powerups spawn only if there are enough free targets for every one of them;
					// if there are too few, none spawn at all.
					if (alBalImg.size() >= temp) {
						for (int k = 0; k < temp; k++) {

							// The first temp objects of the selection are used as the launch
							// points.
							MyImage point1 = alCrntObj.get(k);
							final MyImage point2 = alBalImg.get(FruitSplashLine.randomObj
									.nextInt(alBalImg.size()));
							// Removing the picked target means no two powerups land on the same
							// object.
							alBalImg.remove(point2);

							float f1, f2;
							if (point1.getY() > point2.getY()) {
								f1 = point1.getY();
								f2 = point2.getY();
							} else {
								f1 = point2.getY();
								f2 = point1.getY();
							}

							// The ratio of the larger Y to the smaller Y is always at least 1 and
							// scales the flight time. Y values of 400 and 200 give 2, which makes
							// a 0.7 s move.
							float distance = f1 / f2;

							final Image tempImg = GetObjects.getImage(
									groupExtra, ScreenLoading.strPkg
											+ "point.png", (point1.getX()),
									(point1.getY()), block * 0.4f,
									block * 0.4f, 1, 1, true,
									Touchable.disabled, manager);
							final byte index = (byte) k;
							// Even k adds 10 and odd k adds 20, so value % 10 still gives the
							// fruit type while value / 10 picks the kind. A result of 2 selects
							// regionc and the animation flag, and anything else selects regionr.
							point2.value += (index%2 == 0 ? 1:2) * 10;
							tempImg
									.addAction(Actions
											.sequence(
													Actions
															.moveTo(
																	(point2
																			.getX())
																			+ block
																			* 0.3f,
																	(point2
																			.getY())
																			+ block
																			* 0.3f,
																	distance * 0.35f,
																	Interpolation.circle),
													Actions
															.run(new Runnable() {

																@Override
																public void run() {
																	tempImg
																			.remove();
																	// The target spins and shrinks to nothing, swaps to
																	// its powerup animation, and then grows back.
																	point2
																			.addAction(Actions
																					.sequence(
																							Actions
																									.parallel(
																											Actions
																													.rotateTo(
																															180,
																															0.175f,
																															Interpolation.elastic),
																											Actions
																													.scaleTo(
																															0.0f,
																															0.0f,
																															0.175f,
																															Interpolation.swing)),
																							Actions
																									.run(new Runnable() {

																										@Override
																										public void run() {
																											point2
																													.makeAnimation(
																															groupObject,
																															point2.value/10==2 ? regionc : regionr,
																																			point2.value/10==2);																												
																										}
																									}),
																							Actions
																									.parallel(
																											Actions
																													.rotateTo(
																															0.0f,
																															0.175f,
																															Interpolation.elastic),
																											Actions
																													.scaleTo(
																															1.0f,
																															1.0f,
																															0.175f,
																															Interpolation.swing))));

																}
															})));

						}
					}

				}
				
			}

			// The score is added only after all the mode and powerup work has been queued.
			increaseScoreSlowly( scoreVal);
			
			if (FruitSplashLine.isOneByOneSprite) {
				
				System.out.println(" animation time "
						+ (regionFruit[0].length * 0.07f));
				// The wait is the frame count times 0.07 s, so a 10-frame sprite waits 0.7 s;
				// otherwise a fixed 0.01 s is used.
				spriteontouchup(regionFruit[0].length * 0.07f, isfromautomatic);
			} else {
				spriteontouchup(0.01f, isfromautomatic);
			}
			

		}
		
	}
	
}
