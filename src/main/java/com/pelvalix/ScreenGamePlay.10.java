package com.pelvalix;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.renrarel.FruitSplashLine;
import com.library.GetMatrix;
import com.library.GetObjects;
import com.library.MyImage;
import com.library.ParticleEffectActor;
import com.library.SharkAnimation;
import java.util.ArrayList;

public class ScreenGamePlay extends InputAdapter implements Screen {

	Actor actor;
	public AssetManager manager;

	public ArrayList<MyImage> alCrntObj;

	float fboosty;
	private Label[] boosterLabel;
	private Label labelCoin;
	private Image []boosterBackPanelImg;

	public static int row, col;
	public static float block, startx, starty, gap;
	
	private Image []boosterLockImg;

	Group groupObject, groupPass, groupExtra, groupBooster, groupCollectBefore;
	public int MIN_TOUCH_UP;

	public TextureRegion[] regionHammer;

	/**
	 * Lays out four booster slots 105.6 apart and attaches the drag listener. Does nothing when
	 * groupBooster is null.
	 */
	public void boosterwork() {
		if (groupBooster == null) {
			return;
		}
		groupBooster.setPosition(0, 0);
		boosterLabel = new Label[4];
		boosterLockImg = new Image[4];
		boosterBackPanelImg = new Image[4];
		fboosty = 77.2f;

		for (int i = 0; i < 4; i++) {
			Image backp=GetObjects.getImage(groupBooster, ScreenLoading.strPkg+"bpanel.png", i * 105.6f + 50.399998f - 7.2f, fboosty - 7.2f, 74.4f, 74.4f,
					1f, 1f, true, Touchable.disabled, "one",manager);
			// Two copies per slot. This unnamed one stays put, and the named copy below is the one
			// that can be dragged, only while unlocked. Slots 2 and 3 shift right by 0.005 * 480 =
			// 2.4.
			GetObjects.getImage(groupBooster, ScreenLoading.strPkg+"b" + i + ".png", i * 105.6f + 48.0f + (i < 2 ? 0 : 0.005f) * 480f,
					fboosty, 60, 60, 1f, 1f, true, Touchable.disabled, null,manager);
			GetObjects.getImage(groupBooster, ScreenLoading.strPkg+"b" + i + ".png", i * 105.6f + 48.0f + (i < 2 ? 0 : 0.005f) * 480f,
					fboosty, 60, 60, 1f, 1f, true, FruitSplashLine.boosterUnlock[i] <= FruitSplashLine.OPEN
					? Touchable.enabled : Touchable.disabled, i == 0 ? "one" : i == 1 ? "two" : i == 2 ? "three" : "four",manager);
			//top panel
			boosterBackPanelImg[i] = GetObjects.getImage(groupBooster, ScreenLoading.strPkg+ "blvl.png", i * 105.6f + 50.399998f
					+ 38.399998f, fboosty - 4.7999997f, 43.2f, 43.2f, 1f, 1f, false,
					Touchable.disabled, "one",manager);
			boosterLabel[i] = GetObjects
					.getLabel(groupBooster, "" + FruitSplashLine.boosterCost[i], FruitSplashLine.fontBooster, Color.WHITE,
							i * 105.6f + 52.704002f + 32.640003f,
							fboosty - 16.8f, 48f, false, Touchable.disabled, false, 2);
			// Panel and cost label are created hidden and shown only for unlocked boosters.
			if (FruitSplashLine.boosterUnlock[i] <= FruitSplashLine.OPEN) {
				boosterBackPanelImg[i].setVisible(true);
				boosterLabel[i].setVisible(true);
			}

			// lock overlay, shown while the booster is still locked
			boosterLockImg[i] = GetObjects.getImage(groupBooster, ScreenLoading.strPkg+"block.png", backp.getX() + backp.getWidth() * 0.15f,
					backp.getY() + backp.getHeight() * 0.15f, 0.7f * backp.getWidth(), 0.7f * backp.getHeight(), 1.0f,
					true, Touchable.disabled, "boosterblock" + i,manager);
			// The lock overlay is visible exactly while the booster is locked.
			if (FruitSplashLine.boosterUnlock[i] > FruitSplashLine.OPEN) {
				boosterLockImg[i].setVisible(true);
			} else {
				boosterLockImg[i].setVisible(false);
			}

		}

		groupBooster.addListener(new InputListener() {

			// ti and tj are reset to -1 on each touchDown. The home positions persist across
			// touches.
			int ti, tj, cost;
			Vector2 vec = new Vector2(), vecdef1 = new Vector2(), vecdef2 = new Vector2(), vecdef3 = new Vector2(),
					vecdef4 = new Vector2();
			Actor actor;

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer drives a drag, and only while groupPass is null.
				if (pointer == 0 && groupPass == null) {
					actor = groupBooster.hit(x, y, true);
					if (actor != null) {
						if (actor.getName() != null) {
							ti = -1;
							tj = -1;
							if ("one".equals(actor.getName())) {
								vecdef1.set(actor.getX(), actor.getY());
							} else if ("two".equals(actor.getName())) {
								vecdef2.set(actor.getX(), actor.getY());
							} else if ("three".equals(actor.getName())) {
								vecdef3.set(actor.getX(), actor.getY());
							} else if ("four".equals(actor.getName())) {
								vecdef4.set(actor.getX(), actor.getY());
							}

							// cost is set only when the coins cover the price. Otherwise actor
							// becomes null, and the drag and drop of this touch are ignored.
							if ("one".equals(actor.getName()) && (FruitSplashLine.COIN >= FruitSplashLine.boosterCost[0])) {
								cost = FruitSplashLine.boosterCost[0];
							} else if ("two".equals(actor.getName()) && (FruitSplashLine.COIN >= FruitSplashLine.boosterCost[1])) {
								cost = FruitSplashLine.boosterCost[1];
							} else if ("three".equals(actor.getName())
									&& (FruitSplashLine.COIN >= FruitSplashLine.boosterCost[2])) {
								cost = FruitSplashLine.boosterCost[2];
							} else if ("four".equals(actor.getName()) && (FruitSplashLine.COIN >= FruitSplashLine.boosterCost[3])) {
								cost = FruitSplashLine.boosterCost[3];
							} else {
								actor = null;
							}

							System.out.println(ti + " " + tj + "  touch down actor   " + actor);
							removeActionsOnHintObjects();
						}
					}
				}
				// Always true so this listener keeps getting touchDragged and touchUp for the
				// touch, even when nothing was picked.
				return true;
			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				if (pointer == 0 && groupPass == null) {
					if (actor != null && actor.getName() != null) {
						vec.set(x, y);
						// grid cell under the dragged booster
						tj = (int) ((vec.x - startx) / (block + gap));
						ti = (int) ((starty - vec.y + block - gap) / (block + gap));

						if (ti >= 0 && ti < row && tj >= 0 && tj < col) {
							boosterDragWork(
									"one".equals(actor.getName()) ? 1
											: "two".equals(actor.getName()) ? 2
											: "three".equals(actor.getName()) ? 3 : 4,
									ti, tj, false);
						}

						actor.setPosition(x, y);
					}
				}
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (pointer == 0 && groupPass == null) {
					if (actor != null) {
						if (actor.getName() != null) {
							vec.set(x, y);
							tj = (int) ((vec.x - startx) / (block + gap));
							ti = (int) ((starty - vec.y + block - gap) / (block + gap));

							// A drop counts only inside the grid and on a cell whose matrix value
							// is above 0.
							if (ti >= 0 && ti < row && tj >= 0 && tj < col && GetMatrix.matrix[ti][tj] > 0) {
								System.out.println(ti + " " + tj + " booster touch up actor   " + actor + " pos " + vec);
								boosterDragWork(
										"one".equals(actor.getName()) ? 1
										: "two".equals(actor.getName()) ? 2
										: "three".equals(actor.getName()) ? 3 : 4,
										ti, tj, true);

								for (short i = 0; i < groupObject.getChildren().size; ++i) {
									if (groupObject.getChildren().get(i) instanceof MyImage) {
										groupObject.getChildren().get(i).setColor(Color.WHITE);
									}
								}
								System.out.println(" removing back");

								if ("two".equals(actor.getName())) {
									GetObjects.getParticleActor("particle/explosion.p", "particle/",
											actor.getX() + block, actor.getY() + block, groupBooster, 0.3f).start();
									groupBooster.setTouchable(Touchable.disabled);
									FruitSplashLine.COIN -= FruitSplashLine.boosterCost[1];
									labelCoin.setText("" + FruitSplashLine.COIN);
									clearChildBooster("booster2", groupCollectBefore);
									// MIN_TOUCH_UP is 1 only for this call and goes back to 3
									// right after it.
									MIN_TOUCH_UP = 1;
									groupObjectTouchUpWork(false);
									MIN_TOUCH_UP = 3;
								} else if ("three".equals(actor.getName())) {
									System.out.println(ti + " row col booster working " + tj);
									for (int i = 0; i < groupObject.getChildren().size; i++) {
										Actor act = (Actor) groupObject.getChildren().get(i);
										if (act != null) {
											if (act instanceof MyImage) {
												MyImage image = (MyImage) act;
												// Clears the row and column through the first image
												// at the drop cell only.
												if (image.i == ti && image.j == tj) {
													destroyrow(image);
													destroycol(image);
													break;
												}
											}
										}
									}
									FruitSplashLine.COIN -= FruitSplashLine.boosterCost[2];
									labelCoin.setText("" + FruitSplashLine.COIN);
									groupBooster.setTouchable(Touchable.disabled);
									clearChildBooster("booster3", groupCollectBefore);
									MIN_TOUCH_UP = 1;
									groupObjectTouchUpWork(false);
									MIN_TOUCH_UP = 3;
								} else if ("one".equals(actor.getName())) {
									new SharkAnimation(groupExtra, regionHammer, 0.1f, Animation.PlayMode.NORMAL,
											startx + tj * block + (tj + 1) * gap,
											starty - block * ti - (ti + 1) * gap, block * 3, block * 3);
									FruitSplashLine.COIN -= FruitSplashLine.boosterCost[0];
									labelCoin.setText("" + FruitSplashLine.COIN);
									System.out.println(" booster 1 hammer " + regionHammer.length * 0.07f);
									// Waits frames * 0.07 s before clearing, e.g. 10 frames gives
									// 0.7 s. Coins are already deducted before the wait starts.
									groupExtra.addAction(Actions.sequence(Actions.delay(regionHammer.length * 0.07f),
											Actions.run(new Runnable() {
												public void run() {
													groupBooster.setTouchable(Touchable.disabled);
													clearChildBooster("booster1", groupCollectBefore);
													MIN_TOUCH_UP = 1;
													groupObjectTouchUpWork(false);
													MIN_TOUCH_UP = 3;
												}
											})));
								} else if ("four".equals(actor.getName())) {
									System.out.println(" crnt obj " + alCrntObj);
									FruitSplashLine.COIN -= FruitSplashLine.boosterCost[3];
									labelCoin.setText("" + FruitSplashLine.COIN);
									// Each image gets its own callback, so clearing and the
									// touch-up pass run once per element. With an empty list the
									// coins are still spent but no callback fires and the group
									// stays touchable.
									for (int i = 0; i < alCrntObj.size(); i++) {

										final MyImage img = alCrntObj.get(i);

										ParticleEffectActor pea = GetObjects.getParticleActor("particle/boo41",
												"particle/", actor.getX(), actor.getY(), groupBooster, 0.95f);
										pea.start();
										pea.addAction(Actions.sequence(Actions.moveTo(img.getX(), img.getY(), 0.3f)));

										img.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.3f), Actions.run(new Runnable() {
											public void run() {
												groupBooster.setTouchable(Touchable.disabled);
												clearChildBooster("booster4", groupCollectBefore);
												MIN_TOUCH_UP = 1;
												groupObjectTouchUpWork(false);
												MIN_TOUCH_UP = 3;
											}
										})));
									}
								}
							} else {
								// Missed drop: the booster row becomes touchable again and all
								// tints and markers are cleared.
								groupBooster.setTouchable(Touchable.childrenOnly);
								for (short i = 0; i < groupObject.getChildren().size; ++i) {
									if (groupObject.getChildren().get(i) instanceof MyImage) {
										groupObject.getChildren().get(i).setColor(Color.WHITE);
									}
								}
								System.out.println(" touch up not found in matrix");
								clearChildBooster("booster", groupCollectBefore);
							}
							// moveTo with duration 0 snaps the booster back at once to the home
							// spot recorded in touchDown.
							actor.setPosition(x, y);
							System.out.println(vecdef1 + " touch up booster name " + actor);
							if ("one".equals(actor.getName())) {
								actor.addAction(Actions.moveTo(vecdef1.x, vecdef1.y, 0f, Interpolation.swing));
							} else if ("two".equals(actor.getName())) {
								actor.addAction(Actions.moveTo(vecdef2.x, vecdef2.y, 0f, Interpolation.swing));
							} else if ("three".equals(actor.getName())) {
								actor.addAction(Actions.moveTo(vecdef3.x, vecdef3.y, 0f, Interpolation.swing));
							} else if ("four".equals(actor.getName())) {
								actor.addAction(Actions.moveTo(vecdef4.x, vecdef4.y, 0f, Interpolation.swing));
							}
						}
					}
				}
			}

		});
	}

	/**
	 * Needs boosterwork to have filled the arrays, and boosterUnlock must not hold more than 4
	 * entries.
	 */
	public void boosterupdate() {
		for (int i = 0; i < FruitSplashLine.boosterUnlock.length; i++) {
			if (FruitSplashLine.boosterUnlock[i] > FruitSplashLine.OPEN) {
				boosterLockImg[i].setVisible(true);
			} else {
				boosterLockImg[i].setVisible(false);
				boosterBackPanelImg[i].setVisible(true);
				boosterLabel[i].setVisible(true);
				boosterLabel[i].setText("" + FruitSplashLine.boosterCost[i]);
			}
		}
	}

	/**
	 * Adds 50 coins without refreshing labelCoin.
	 */
	public static void videocoin() {
		FruitSplashLine.COIN += 50;
	}

	public void clearChildBooster(String bname, Group group) {
		System.out.println("inside clear child booster ");
		int i = 0;
		while (i < group.getChildren().size) {
			// The index is not advanced after a removal, so no child is skipped.
			Actor act = (Actor) group.getChildren().get(i);
			System.out.println("actor " + act);

			if (act != null && act.getName() != null && act.getName().startsWith(bname)) {
				act.remove();
				// The user object must be an Integer packing the cell as row * 10 + column, so 23
				// means row 2, column 3; this only decodes correctly while columns stay below 10.
				int obj = (Integer) act.getUserObject();
				for (short j = 0; j < groupObject.getChildren().size; j++) {
					if (groupObject.getChildren().get(j) instanceof MyImage) {
						MyImage image = (MyImage) groupObject.getChildren().get(j);
						if (image.i == obj / 10 && image.j == obj % 10) {
							image.setColor(Color.WHITE);

							break;
						}
					}
				}
				// the next child has moved into index i after the removal
				continue;
			}
			i++;
		}

		// Every cell is whitened anyway, whether or not anything matched.
		for (short j = 0; j < groupObject.getChildren().size; j++) {
			if (groupObject.getChildren().get(j) instanceof MyImage) {
				groupObject.getChildren().get(j).setColor(Color.WHITE);
			}
		}
	}

}
