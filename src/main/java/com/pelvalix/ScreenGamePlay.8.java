package com.pelvalix;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.renrarel.FruitSplashLine;
import com.library.GetMatrix;
import com.library.GetObjects;
import com.library.MyImage;
import java.util.ArrayList;
import java.util.Random;

/**
 * Game-play screen that judges the level result and, once it is decided, shows the bonus phase and
 * then the win or lose panel.
 */
public class ScreenGamePlay extends InputAdapter implements Screen{
	public AssetManager manager;
	public Stage stage;
	private Stage bgStage;
	public Actor dummyActor;
	Actor actor;
	
	public int SCORE;
	public int TIME;
	public int MOVES;
	public Label labelTime;
	public ArrayList<MyImage> alHint;
	
	private float eachtimestarvalue;
	
	int movebonuscounter;
	
	
	Group groupObject;
	Group groupCollectAfter;
	Group groupPass;
	boolean ispasscoinaction;
	
	boolean isBackPressed;
	

	/**
	 * Returns "pass", "fail", or null while the level is still undecided. Within a mode the pass
	 * test comes first, so reaching the target on the last move (MOVES == 0) counts as a pass.
	 */
	public String isLevelPassFailNothing() {

		System.out.println(" inside level passfail condition  "+GetMatrix.alTeddyDetails.size());
		// Like score game
		if (GetMatrix.MODE == 0 && SCORE >= GetMatrix.TSCORE && MOVES >= 0) {
			return "pass";
		} else if (GetMatrix.MODE == 0 && SCORE < GetMatrix.TSCORE && MOVES <= 0) {
			return "fail";
		}

		// time mode
		else if (GetMatrix.MODE == 1 && SCORE >= GetMatrix.TSCORE	&& TIME >= 0) {
			return "pass";
		} else if (GetMatrix.MODE == 1 && SCORE < GetMatrix.TSCORE&& TIME <= 0) {
			return "fail";
		}

		// collect any (shell and staar)
		else if ((GetMatrix.MODE == 2 || GetMatrix.MODE==3) && SCORE >= GetMatrix.TSCORE&& MOVES >= 0&& GetMatrix.alCollectTSize.get(0)- GetMatrix.alCollectCrntSize.get(0) <= 0) {
			return "pass";
		} else if (GetMatrix.MODE == 2	&& MOVES <= 0	&& GetMatrix.alCollectTSize.get(0) - GetMatrix.alCollectCrntSize.get(0) > 0) {
			return "fail";
		} 
		else if (GetMatrix.MODE == 3	&& MOVES <= 0	&& GetMatrix.alCollectTSize.get(0) - GetMatrix.alCollectCrntSize.get(0) > 0 && SCORE < GetMatrix.TSCORE) {
			return "fail";
		}
		
		// only open teddy mode
		else if (GetMatrix.MODE == 4 && MOVES >= 0&& SCORE >= GetMatrix.TSCORE && GetMatrix.alTeddyDetails.size()== 0) {
			return "pass";
		} else if (GetMatrix.MODE == 4 && MOVES <= 0	&& (SCORE < GetMatrix.TSCORE || GetMatrix.alTeddyDetails.size() >0) ) {
			return "fail";
		}

		// only collect shell
		else if (GetMatrix.MODE == 5 && MOVES >= 0&& SCORE >= GetMatrix.TSCORE	&& GetMatrix.alCollectTSize.get(0)	- GetMatrix.alCollectCrntSize.get(0) <= 0) {
			return "pass";
		} else if (GetMatrix.MODE == 5 && MOVES <= 0	&& (SCORE < GetMatrix.TSCORE|| (GetMatrix.alCollectTSize.get(0)- GetMatrix.alCollectCrntSize.get(0) > 0)	)) {
			return "fail";
		}

		// shell and staar
		else if (GetMatrix.MODE == 6 && MOVES >= 0	&& SCORE >= GetMatrix.TSCORE&& (GetMatrix.alCollectTSize.get(0) -GetMatrix.alCollectCrntSize.get(0)	) <= 0	&& (GetMatrix.alCollectTSize.get(1) -GetMatrix.alCollectCrntSize.get(1)	) <= 0) {
			return "pass";
		} else if (GetMatrix.MODE == 6 && MOVES <= 0	&& (SCORE < GetMatrix.TSCORE
				|| (GetMatrix.alCollectTSize.get(0)- GetMatrix.alCollectCrntSize.get(0)) > 0 ||  (GetMatrix.alCollectTSize.get(1)- GetMatrix.alCollectCrntSize.get(1)) > 0)) {
			return "fail";
		}

		// shell //staar //jelly
		else if (GetMatrix.MODE == 7 && MOVES >= 0&& SCORE >= GetMatrix.TSCORE&& (GetMatrix.alCollectTSize.get(0)- GetMatrix.alCollectCrntSize.get(0)) <= 0&& (GetMatrix.alCollectTSize.get(1)- GetMatrix.alCollectCrntSize.get(1)) <= 0&& (GetMatrix.alCollectTSize.get(2) - GetMatrix.alCollectCrntSize.get(2)) <= 0) {
			return "pass";
		} else if (GetMatrix.MODE == 7 && MOVES <= 0&& (SCORE < GetMatrix.TSCORE	|| (GetMatrix.alCollectTSize.get(0)- GetMatrix.alCollectCrntSize.get(0)) > 0 || (GetMatrix.alCollectTSize.get(1)- GetMatrix.alCollectCrntSize.get(1)) > 0 || (GetMatrix.alCollectTSize.get(2)	- GetMatrix.alCollectCrntSize.get(2)) > 0)) {
			return "fail";
		}

		else if (GetMatrix.MODE == 8 && MOVES >= 0&& SCORE >= GetMatrix.TSCORE && GetMatrix.alTeddyPos.size()== 0) {
			return "pass";
		} else if (GetMatrix.MODE == 8 && MOVES <= 0	&& (SCORE < GetMatrix.TSCORE|| GetMatrix.alTeddyPos.size() >0 ) ) {
			return "fail";
		}

		

		else if (GetMatrix.MODE == 9 && MOVES >= 0&& SCORE >= GetMatrix.TSCORE	&& (GetMatrix.alCollectTSize.get(0) - GetMatrix.alCollectCrntSize.get(0)) <= 0) {
			return "pass";
		} else if (GetMatrix.MODE == 9 && MOVES <= 0	&& (SCORE < GetMatrix.TSCORE|| (GetMatrix.alCollectTSize.get(0)- GetMatrix.alCollectCrntSize.get(0)) > 0)) {
			return "fail";
		}
		
		else if ((MOVES <= 0&&GetMatrix.MODE!=1)) {
			return "fail";
		}

		return null;
	}
	public void addActionsOnHintObjects() {
		// Pulsing starts only after 3 s, so a call to removeActionsOnHintObjects within that
		// window cancels it before it begins.
		dummyActor.addAction(Actions.sequence(Actions.delay(3f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						for (int i = 0; i < alHint.size(); i++) {
							alHint.get(i).setScale(1f);
							alHint.get(i).addAction(Actions.forever(
									Actions.sequence(
											Actions.scaleTo(0.88f, 0.88f, 0.2f),
											Actions.scaleTo(1f, 1f, 0.2f))));
						}
					}
				})));
	}


	public void removeActionsOnHintObjects() {
		// This clears every action on dummyActor, including a pending music resume queued by
		// passFailWork.
		if(dummyActor.getActions().size>0){dummyActor.clearActions();}
		for (int i = 0; i < alHint.size(); i++) {
			MyImage img = alHint.get(i);
			img.clearActions();
			img.addAction(Actions.alpha(1));
			img.setScale(1f);
		}
	}
	

	public void passFailWork(final String strpassfail) {

		
		// Bonus phase runs only on a pass with moves or time still left. Setting isBackPressed
		// makes the next call skip this branch and build the result panel.
		if (!isBackPressed&&(
				(GetMatrix.MODE == 1 && TIME > 0)
				|| (GetMatrix.MODE != 1 && MOVES > 0))
				&& strpassfail.equals("pass")) {
			
			isBackPressed=true;
			if (GetMatrix.MODE == 1) {
				labelTime.clearActions();
			}
			
			movebonuscounter=0;
			Image image = GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg
					+ "bonustime.png", 48, 0, 384, 72, 1, 1, true,
					Touchable.disabled, manager);
			
			// slide the bonus banner in, hold it, slide it out, then play out the remaining moves/time (at most 10)
			image.addAction(Actions.sequence(Actions.moveTo(48, 400-image.getHeight()/2, 0.7f,	Interpolation.swing),  Actions.delay(1.2f) ,
					Actions.moveTo(image.getX(), 1100, 0.5f, Interpolation.swing)
					,Actions.run(new Runnable() {
						
						@Override
						public void run() {
							// Remaining moves or seconds are capped at 10. For example, MOVES 14
							// plays out 10.
							if(GetMatrix.MODE==1)
							automaticwork(TIME>10?10:TIME);
							else
							automaticwork(MOVES>10?10:MOVES);
							
							
						}
					})));
			
		} else {
		
		// The panel is built once; groupPass is set back to null only when the panel is left.
		if (groupPass == null) {
			
			ispasscoinaction=false;
			groupPass = new Group();
			stage.addActor(groupPass);

			// Music pauses while the pass or fail sound plays and resumes after 3 s, unless the
			// player has muted it.
			if (!FruitSplashLine.isMusicPause) {
				FruitSplashLine.music.pause();
			}
			
			dummyActor.addAction(Actions.sequence(Actions.delay(3f),Actions.run(new Runnable() {
				@Override
				public void run() {
					if (!FruitSplashLine.isMusicPause) {
						FruitSplashLine.music.play();
					}
				}
			})));
			if (!FruitSplashLine.isSoundPause) {
				if (strpassfail.equals("pass")) {
					FruitSplashLine.soundPass.play();
				} else if (strpassfail.equals("fail")) {
			    	FruitSplashLine.soundFail.play();
				}
			}

			if (GetMatrix.MODE == 1) {
				labelTime.clearActions();
			}
						
			isBackPressed=true;

			groupPass.setTouchable(Touchable.childrenOnly);

			// The group has no size yet, so this origin is (0, 0); it is recomputed once the size
			// is set below.
			groupPass.setOrigin(groupPass.getWidth() / 2, groupPass.getHeight() / 2);
			groupObject.setTouchable(Touchable.disabled);


			if ("pass".equals(strpassfail)) {

				int p = 0;

				// Star rating: 0.7 or more gives 3 stars, 0.5 or more gives 2, anything else 1.
				if (eachtimestarvalue >= 0.7f) {
					p = 3;
				} else if (eachtimestarvalue >= 0.5f) {
					p = 2;
				} else {
					p = 1;
				}

				System.out.println(FruitSplashLine.LEVEL + " level pass " + FruitSplashLine.starar[FruitSplashLine.LEVEL]+ "  P VALUE "+p);

				// Stars are kept per world in one flat array, and a worse replay never lowers
				// them. For example, WORLD 1, MAX 20, LEVEL 3 gives index 23.
				if (FruitSplashLine.starar[FruitSplashLine.WORLD*FruitSplashLine.MAX+FruitSplashLine.LEVEL] < p) {
					FruitSplashLine.starar[FruitSplashLine.WORLD*FruitSplashLine.MAX+FruitSplashLine.LEVEL] = p;
				}

			}

			// level++1 for next way

			if ("pass".equals(strpassfail)) {
				
				System.out.println(" before coin " + FruitSplashLine.LEVEL+"   "+FruitSplashLine.MAX+"  "+FruitSplashLine.COIN+"    "+FruitSplashLine.OPEN);
				// Coins are awarded only when the level just passed equals OPEN, checked before
				// LEVEL is advanced.
				if(FruitSplashLine.LEVEL==FruitSplashLine.OPEN)
				{
					ispasscoinaction=true;
				}
				
				FruitSplashLine.LEVEL++;
				// Only a newly reached level raises OPEN and is saved. Replaying an older level
				// leaves it unchanged.
				if (FruitSplashLine.WORLD*FruitSplashLine.MAX+FruitSplashLine.LEVEL > FruitSplashLine.OPEN) {
					FruitSplashLine.OPEN++;
					FruitSplashLine.gameObj.saveData();
				}
			}

			groupPass.setPosition(-480, 0);
			groupPass.setScale(0, 1);

			final Image imgBg = GetObjects.getImage(groupPass, ScreenLoading.strPkg
					+ "transparent.png", 0, 0, 480, 800, 1, 1, false,
					Touchable.disabled, manager);
			
			
			GetObjects.getImage(groupPass, ScreenLoading.strPkg+ "panelbase.png",48,184,384,432,1, 1,true,Touchable.disabled, manager);

			
			GetObjects.getImage(groupPass, ScreenLoading.strPkg
					+ ("pass".equals(strpassfail) ? "win" : "lose") + ".png",
					120, 538, 240, 43.2f, 1, 1, true, Touchable.disabled,manager);

			
			// home button
			GetObjects.getImage(groupPass, ScreenLoading.strPkg
					+ "homebtn.png", 96, 204.8f, 120, 62.399998f, 1, 1, true,
					Touchable.enabled, "home", manager);
			

			System.out.println(FruitSplashLine.LEVEL+" condition  "+FruitSplashLine.MAX+"   "+(FruitSplashLine.LEVEL!=FruitSplashLine.MAX));
			// next button
			if (FruitSplashLine.LEVEL!=FruitSplashLine.MAX
					) {
				GetObjects
						.getImage(
								groupPass,
								ScreenLoading.strPkg
										+ ("pass".equals(strpassfail) ? "nextbtn"
												: "retrybtn") + ".png", 264,
								204.8f, 120, 62.399998f, 1, 1, true,
								Touchable.enabled, "next", manager);


			}
			
			GetObjects.getImage(groupPass, ScreenLoading.strPkg
					+ "sd0.png", 124.799995f, 432.00003f, 64.8f, 64.32f, 1, 1,true, Touchable.disabled, manager);

			GetObjects.getImage(groupPass, ScreenLoading.strPkg
					+ "sd1.png", 194.4f, 432.00003f, 86.4f, 86.4f, 1, 1, true,Touchable.disabled, manager);

			GetObjects.getImage(groupPass, ScreenLoading.strPkg
					+ "sd2.png", 285.6f, 432.00003f, 64.8f, 64.32f, 1, 1,true, Touchable.disabled, manager);


			

			GetObjects.getImage(groupPass,ScreenLoading.strPkg+"score.png",132,347.19998f,168,62.399998f,1,1,true,Touchable.disabled,manager);
			
			
			GetObjects.getLabel(groupPass, "" + SCORE, FruitSplashLine.fontPlayPassScore,
					Color.WHITE, 192, 364, 48, true,
					Touchable.disabled,false,2);
			
			
			
			GetObjects.getImage(groupPass,ScreenLoading.strPkg+"coin.png",324,360,62.399998f,62.399998f,1,1,true,Touchable.disabled,manager);
			final Label labelPasscoin=GetObjects.getLabel(groupPass, "" + FruitSplashLine.COIN, FruitSplashLine.fontPlayTargetScr,
					Color.WHITE, 336, 364, 48, true,
					Touchable.disabled,false,2);

			
		
			
			groupPass.addListener(new InputListener() {

				

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {

					// Only the first pointer is handled. The group is then disabled so a second
					// tap cannot start another transition.
					if (pointer == 0) {
						final Actor actor = groupPass.hit(x, y, true);

						if (actor != null) {
							groupPass.setTouchable(Touchable.disabled);
							
							Random r=new Random();							
							// The interstitial is shown on about half of the button taps.
							if(r.nextInt(2)==1)
							{
								FruitSplashLine.ads.showInterstitial();
							}
							
							
							if (!FruitSplashLine.isSoundPause) {
								FruitSplashLine.soundClick.play();
							}
							actor.addAction(Actions.sequence(
									Actions.scaleTo(0.96f, 0.96f, 0.1f),
									Actions.scaleTo(1, 1, 0.1f),

								
									Actions.run(new Runnable() {
										@Override
										public void run() {
											
											
											if ("home".equals(actor.getName())) {
												stage.addAction(Actions
														.sequence(
																Actions.fadeOut(0.5f),
																Actions.run(new Runnable() {
																			
																			@Override
																			public void run() {
																				clean();
																				
																				groupPass.clear();
																				groupPass.remove();
																				// Nulling groupPass lets the next result build a new
																				// panel.
																				groupPass=null;
																				
																				isBackPressed=false;
																				
																				FruitSplashLine.gameObj
																						.setScreen(new ScreenLevelPage(
																										stage,manager,bgStage));
																			}
																		}),
																Actions.fadeIn(0.5f)));
											}

											else if ("next".equals(actor.getName())) {
												
												// The dim backdrop is hidden before the panel slides
												// out to the right (x 480).
												imgBg.setVisible(false);

												groupPass.addAction(Actions.sequence(Actions.moveTo(480, 0, 0.51f,	Interpolation.swing),  Actions.run(new Runnable() {
													
													@Override
													public void run() {
														stage.addAction(Actions
																.sequence(
																		Actions.fadeOut(0.5f),
																		Actions.run(new Runnable() {
																					
													

																					@Override
																					public void run() {
																						clean();
																						boosterupdate();
																						init();
																						
																						groupPass.clear();
																						groupPass.remove();
																						groupPass=null;
																						
																						isBackPressed=false;
																						
																						
																						groupObject.setTouchable(Touchable.enabled);
																					
																					}
																				}),
																				Actions.fadeIn(0.5f)));
														
													}
												})));
											
											}

										}
									})));

						}
					}
					// Returning false means this listener does not receive touchUp for the press.
					return false;
				}

			});

			groupPass.setSize(480, 800);
			// With size 480x800 the origin becomes (240, 400), so the horizontal scale-in from 0
			// grows from the centre while the panel drops from y 800.
			groupPass.setOrigin(groupPass.getWidth() / 2, groupPass.getHeight() / 2);

			groupPass.setPosition(0, 800);
			groupPass.addAction(Actions.sequence( Actions.delay(0.1f),  Actions.parallel(Actions.scaleTo(1, 1, 1f, Interpolation.circle),
					Actions.moveTo(0, 0, 0.71f, Interpolation.circle)),
					Actions.run(new Runnable() {
						@Override
						public void run() {
							imgBg.setVisible(true);
							if ("pass".equals(strpassfail)) {
								
								

								starAction((FruitSplashLine.LEVEL+1)==FruitSplashLine.MAX?FruitSplashLine.starar[FruitSplashLine.LEVEL]:FruitSplashLine.starar[FruitSplashLine.LEVEL-1]);
							}
							
							
							if(ispasscoinaction)
							{
							
								// Five repeats add 5 coins one at a time, each with a short
								// flicker of the label.
								labelPasscoin.addAction(Actions.sequence(Actions.repeat(5, Actions.sequence(Actions.fadeOut(0.1f),Actions.run(new Runnable() {
								
									@Override
									public void run() {
										FruitSplashLine.COIN++;
										labelPasscoin.setText(""+FruitSplashLine.COIN);
										System.out.println(" new coin value "+FruitSplashLine.COIN);
										
									}
								}),Actions.fadeIn(0.05f))))
										);
										
							}

						}
					})));

		}
		}

	}

	
	
	
	
	
	
}
