/*
 * Builds the main menu on the shared stage and routes taps on its buttons to play, the sound and
 * music toggles, the reward video, rating and privacy links. Buttons are images found by their
 * actor names, so the names given in show must match the strings checked in the touchUp listener.
 * Back, Escape or Delete slides in a yes/no exit dialog, and isBackPressed plus the groupExit
 * field keep only one dialog open at a time. Choosing play fades the shared stage out, switches to
 * the world screen and fades back in. hide then disposes the menu group, the dialog and the title
 * texture.
 */
package com.pelvalix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.renrarel.FruitSplashLine;
import com.library.GetObjects;

public class ScreenMenuPage extends InputAdapter implements Screen
{

	/**
	 * Passed on unchanged to the world screen together with the manager and the background stage.
	 */
	public Stage stage;
	Group groupExit;
	public AssetManager manager;
	/**
	 * Sized to the logical screen with a centred origin. It holds every menu button and the title,
	 * and it receives the menu touch listener.
	 */
	Group groupCommon;
	/**
	 * Blocks new back presses while the exit dialog is open; it is cleared again when yes or no is
	 * chosen.
	 */
	private boolean isBackPressed;
	private Stage bgStage;
	private Texture texture;
	
	public ScreenMenuPage(Stage stage, AssetManager manager, Stage bgStage)
	{
		this.stage = stage;
		this.manager = manager;
		groupCommon = new Group();
		groupCommon.setSize(FruitSplashLine.width, FruitSplashLine.height);
		groupCommon.setOrigin(groupCommon.getWidth()/2f, groupCommon.getHeight()/2f);
		this.stage.addActor(groupCommon);
		this.bgStage = bgStage;
	}
	
	@Override
	public void show() 
	{
		// The watch button is created touchable, then dimmed to grey at 0.15 alpha and made
		// untouchable when no reward video is ready. It stays that way until the menu is shown
		// again.
		Image img = GetObjects.getImage(groupCommon, ScreenLoading.strPkg+"vcoin.png", 302.4f, 400f, 168, 84, 1, 1, true, Touchable.enabled, "watch", manager);
		if ( FruitSplashLine.ads.isRewardVideoLoaded() )
		{
			img.setTouchable(Touchable.enabled);
			img.setColor(Color.WHITE);
		}
		else
		{
			img.setColor(new Color(0.49803922f, 0.49803922f, 0.49803922f, 0.15f));
			img.setTouchable(Touchable.disabled);
		}
		GetObjects.getImage(groupCommon, ScreenLoading.strPkg+"playbtnm.png", 156, 264, 168, 84, 1, 1, true, Touchable.enabled, "play", manager);
		GetObjects.getImage(groupCommon, ScreenLoading.strPkg+"ratebtn.png", 24, 128, 86.4f, 86.4f, 1, 1, true, Touchable.enabled, "rate", manager);
		// The image and its name both follow the current flag, so the toggle code can read the
		// state from the name, for example "moff" while music is paused.
		GetObjects.getImage(groupCommon, ScreenLoading.strPkg+(FruitSplashLine.isMusicPause?"moff":"mon")+".png", 139.2f, 128, 86.4f, 86.4f, 1, 1, true, Touchable.enabled, (FruitSplashLine.isMusicPause?"moff":"mon"), manager);
		GetObjects.getImage(groupCommon, ScreenLoading.strPkg+(FruitSplashLine.isSoundPause?"soff":"son")+".png", 254.4f, 128, 86.4f, 86.4f, 1, 1, true, Touchable.enabled, (FruitSplashLine.isSoundPause?"soff":"son"), manager);
		GetObjects.getImage(groupCommon, ScreenLoading.strPkg+"policy.png", 369.59998f, 128, 86.4f, 86.4f, 1, 1, true, Touchable.enabled, "pp", manager);	

		// This texture is created outside the AssetManager, so unloading or clearing the manager
		// does not release it; dispose() does.
		texture = new Texture(Gdx.files.internal(ScreenLoading.strPkg+"title.png"));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		Image imgTitle = new Image(texture);
		imgTitle.setPosition(25, 450);
		groupCommon.addActor(imgTitle);
		


		// Resumes music only when it is not muted and not already playing, so returning to the
		// menu does not restart the track.
		if ( FruitSplashLine.isMusicPause == false && FruitSplashLine.music.isPlaying() == false )
		{
			FruitSplashLine.music.play();
		}
		
		groupCommon.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) 
			{
				if ( button == 0 )
				{
					// Searches the group's children at the touch point and skips untouchable
					// actors. The title image has no name and is ignored.
					Actor actor = groupCommon.hit(x, y, true);
					if ( actor == null || actor.getName() == null )
						return true;
					if ( FruitSplashLine.isSoundPause == false )
						FruitSplashLine.soundClick.play();
					// Starting the press pulse only when the button is idle keeps quick taps from
					// stacking scale actions.
					if ( actor.getActions().size == 0 )
					{
						actor.addAction(Actions.sequence(Actions.scaleTo(0.925f, 0.95f, .1f, Interpolation.swing), Actions.scaleTo(1f, 1f, .1f, Interpolation.swing)));
					}
				}
				// Returning true for every touch makes scene2d deliver the matching touchUp to
				// this listener.
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) 
			{
				if ( button == 0 )
				{	
					// The hit is checked again at the release point, so the button acted on is the
					// one under the finger when it lifts.
					Actor actor = groupCommon.hit(x, y, true);
					if ( actor == null || actor.getName() == null )
						return;
					if ( FruitSplashLine.isSoundPause == false )
						FruitSplashLine.soundClick.play();
					// Touch stays off until the queued runnable has handled the button.
					groupCommon.setTouchable(Touchable.disabled);
					isBackPressed = true;
					// The work runs as an action, so it happens during the next stage act rather
					// than inside the input event.
					actor.addAction(Actions.sequence(Actions.run(new Runnable() {
						
						@Override
						public void run() 
						{
							if ( "play".equals(actor.getName()) )
							{
								// The stage is shared with the next screen, so the closing alpha
								// action fades the world screen's content back in.
								stage.addAction(Actions.sequence(Actions.alpha(0, 0.5f), Actions.run(new Runnable() {
									
									@Override
									public void run() 
									{
										FruitSplashLine.gameObj.setScreen(new ScreenWorld(stage, manager, bgStage));
									}
								}), Actions.alpha(1, 0.5f)));
							}
							else if ( "son".equals(actor.getName()) || "soff".equals(actor.getName()) )
							{
								Image img = (Image) actor;
								// Swaps name, flag and picture together. For example, "son"
								// becomes "soff", the sound flag turns on and "fruit
								// splash/soff.png" is shown.
								if ( img.getName().equals("son") )
									img.setName("soff");
								else
									img.setName("son");
								if ( FruitSplashLine.isSoundPause == false )
								{
									FruitSplashLine.isSoundPause = true;
								}
								else
									FruitSplashLine.isSoundPause = false;
								img.setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(ScreenLoading.strPkg+img.getName()+".png"))));
							}
							else if ( "mon".equals(actor.getName()) || "moff".equals(actor.getName()) )
							{
								Image img = (Image) actor;
								if ( img.getName().equals("mon") )
									img.setName("moff");
								else
									img.setName("mon");
								// Unlike the sound toggle, this also pauses or resumes the music
								// track at once.
								if ( FruitSplashLine.isMusicPause == false )
								{
									FruitSplashLine.isMusicPause = true;
									FruitSplashLine.music.pause();
								}
								else
								{
									FruitSplashLine.isMusicPause = false;
									FruitSplashLine.music.play();
								}
								img.setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(ScreenLoading.strPkg+img.getName()+".png"))));
							}
							else if( "watch".equals(actor.getName()) )
							{
								System.out.println("inside watch video");
								FruitSplashLine.ads.showRewardVideo();
							}
							else if( "rate".equals(actor.getName()) )
							{
								// Links are opened only when the ads service returns a non-null
								// address.
								if(FruitSplashLine.ads.getRateUrl()!=null)
								Gdx.net.openURI(FruitSplashLine.ads.getRateUrl());
							}
							else if( "pp".equals(actor.getName()) )
							{
								if(FruitSplashLine.ads.getPrivacyUrl()!=null)
								Gdx.net.openURI(FruitSplashLine.ads.getPrivacyUrl());
							}
							else if( "more".equals(actor.getName()) )
							{
								if(FruitSplashLine.ads.getDefaultUrl()!=null)
								Gdx.net.openURI(FruitSplashLine.ads.getDefaultUrl());
							}
							
							// Play leaves touch off, so a second tap cannot start a second switch.
							if ( !"play".equals(actor.getName()) )
								groupCommon.setTouchable(Touchable.enabled);

						}
					})));
					isBackPressed = false;
					
				}
			}
		});
		// Unlike the loading screen, this screen gets keys before the stage, and keyDown returns
		// false so the stage still sees them.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
		Gdx.input.setCatchBackKey(true);
		isBackPressed = false;
		FruitSplashLine.ads.showhideBanner(false, true);
		FruitSplashLine.drawBg(ScreenLoading.strPkg+"menubg.jpg", bgStage);
	}

	@Override
	public void resize(int width, int height) 
	{
		
	}

	@Override
	public void render(float delta) 
	{
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		bgStage.act();
		bgStage.draw();
		stage.act();
		stage.draw();
	}

	@Override
	public void hide()
	{
		clean();
		isBackPressed = false;
		// Blocks until any assets still queued in the shared manager are loaded before the menu is
		// torn down.
		manager.finishLoading();
		dispose();
	}

	@Override
	public void pause() 
	{
		
	}

	@Override
	public void resume() 
	{
		
	}

	@Override
	public void dispose() 
	{
		if ( groupCommon != null )
		{
			groupCommon.clear();
			groupCommon.remove();
		}
		// Releases the title texture that was made outside the manager.
		if ( texture != null )
			texture.dispose();
		if ( groupExit != null )
		{
			groupExit.clear();
			groupExit.remove();
		}
	}
	
	@Override
	public boolean keyDown(int keycode)
	{
		System.out.println(" key down back pressed "+isBackPressed);
		// Any of the three keys opens the dialog, but only while no dialog is already open.
		if ( (keycode == Keys.DEL || keycode == Keys.ESCAPE || keycode == Keys.BACK ) && isBackPressed == false) 
		{
			isBackPressed = true;
			System.out.println(" back has been pressed ");
			exitWork();
		}
		return false;
	}

	public void exitWork()
	{
		// The null check is a second guard, because the field returns to null only after the
		// dialog has slid away.
		if ( groupExit == null )
		{
			groupExit = new Group();
			stage.addActor(groupExit);
			// Starts one full logical width to the left of the screen and slides to the origin in
			// 0.8 seconds.
			groupExit.setPosition(-FruitSplashLine.width, 0);
			groupCommon.setTouchable(Touchable.disabled);
			GetObjects.getImage(groupExit, ScreenLoading.strPkg+"base.png", 36, 292, 408, 228, 1, 1, true, Touchable.disabled, manager);
			GetObjects.getImage(groupExit, ScreenLoading.strPkg+"yes.png", 81.6f, 336, 144, 57.6f, 1, 1, true, Touchable.enabled, "yes", manager);
			GetObjects.getImage(groupExit, ScreenLoading.strPkg+"no.png", 254.4f, 336, 144, 57.6f, 1, 1, true, Touchable.enabled, "no", manager);
		
			groupExit.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.8f, Interpolation.swing), Actions.run(new Runnable() 
			{
				@Override
				public void run() 
				{
					// The listener is attached only after the slide-in ends, so taps during the
					// animation do nothing.
					groupExit.addListener(new InputListener()
					{
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) 
						{
							if ( button == 0 )
							{
								// The base image is untouchable, so only yes or no can be hit.
								Actor actor = groupExit.hit(x, y, true);
								if ( actor != null )
								{
									if ( FruitSplashLine.isSoundPause == false )
										FruitSplashLine.soundClick.play();
									actor.addAction(Actions.sequence(Actions.scaleTo(0.975f, 0.975f, 0.1f, Interpolation.bounce), Actions.scaleTo(1, 1, 0.1f, Interpolation.bounce), 

										Actions.run(new Runnable() 
										{	
											@Override
											public void run() 
											{
												groupExit.addAction(Actions.sequence(Actions.moveTo(-FruitSplashLine.width, 0, 0.5f, Interpolation.swing), Actions.run(new Runnable() 
												{	
													@Override
													public void run() 
													{
														// Clearing the field lets the next back press build
														// a fresh dialog.
														groupExit.clear();
														groupExit.remove();
														groupExit = null;
														
														if ( "yes".equals(actor.getName()))
														{
															// Yes asks the app to exit; no only restores the
															// flag and touch on the menu.
															Gdx.app.exit();
															isBackPressed = false;
															groupCommon.setTouchable(Touchable.enabled);
														}
														else if ( "no".equals(actor.getName()) )
														{
															isBackPressed = false;
															groupCommon.setTouchable(Touchable.enabled);
														}
													}
												}) ));
											}
										}) ));
						
								}
							}
							return false;
						};
							
					});
					
				}
			}) ));
		}

	}

	public void clean() 
	{
		
	}
	
}
