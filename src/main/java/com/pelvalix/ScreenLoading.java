/*
 * Shows a loading screen with a progress bar while it queues every game texture in the shared
 * AssetManager, then fades out and hands the same stages and manager to the menu screen. show
 * waits only for the three loading-screen images and queues the rest. render then advances the
 * queue one update per frame and moves the bar by the reported progress. Once progress reaches
 * one, a fade-out runs and the menu screen is created; hide then disposes this screen, which
 * unloads only the loading images and removes its group. The static name arrays and helpers let
 * other screens load, unload or release the same files by the same prefixed keys.
 */
package com.pelvalix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.renrarel.FruitSplashLine;
import com.library.GetObjects;
import com.library.ProgressBar;

public class ScreenLoading extends InputAdapter implements Screen
{
	/**
	 * Shared with the screens that follow; this screen only adds its own group and later removes
	 * it.
	 */
	private Stage stage;
	private AssetManager manager;
	private Group group;
	/**
	 * Last load fraction read from the manager, from 0 to 1.
	 */
	float p;
	private Stage bgStage;
	
	public ScreenLoading(Stage stage, AssetManager manager, Stage bgStage)
	{
		this.stage = stage;
		this.manager = manager;
		group = new Group();
		this.stage.addActor(group);
		this.bgStage = bgStage;
	}
	
	@Override
	public void show()
	{
		// Returns the stage root to the origin in case an earlier screen left it moved.
		stage.addAction(Actions.moveTo(0, 0));
		manager.load(strPkg+"loadingbg.jpg", Texture.class);
		manager.load(strPkg+"loading.png", Texture.class);
		manager.load(strPkg+"loading1.png", Texture.class);
		
		// Blocks until just these three images are loaded, so the background and bar can be shown
		// on the first frame. The lists queued below are not finished here; render loads them step
		// by step.
		manager.finishLoading();
		manager.update();
		
		FruitSplashLine.drawBg(strPkg+"loadingbg.jpg", bgStage);
		loadTextureAssets(strPkg, strMainPage, manager);
		loadTextureAssets(strPkg, strLevelPage, manager);
		loadTextureAssets(strPkg, strPlay, manager);
		// Sprite and tile names get different prefixes, so keys become for example "fruit
		// splash/sprite/exp00.png" and "tiles/e0.png". Unloading must use the same prefix to
		// match.
		loadTextureAssets(strPkg+"sprite/", strSpriteAr, manager);
		loadTextureAssets("tiles/", strTiles, manager);
		
		// The frame image and the bar share one rectangle at 120,200 sized 240 by 48, and the bar
		// is added after it so it draws on top.
		GetObjects.getImage(group, strPkg+"loading1.png", 120, 200, 240, 48, 1, 1, true, Touchable.disabled, manager);
		progressBar = new ProgressBar(group, GetObjects.getAssetTexture(strPkg+"loading.png", manager), 120, 200, 240, 48);
		// The stage sees input first, and keyDown here then takes every key, so the caught back
		// key cannot leave the app while loading.
		Gdx.input.setInputProcessor(new InputMultiplexer(stage, this));
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void resize(int width, int height) 
	{
		stage.getViewport().update(width, height);
		// Centres the camera on the game's logical size, so world coordinates stay fixed whatever
		// the window size.
		stage.getCamera().position.x = FruitSplashLine.width/2;
		stage.getCamera().position.y = FruitSplashLine.height/2;
		stage.getCamera().update();
		bgStage.getViewport().update(width, height);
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
				
		// Each call loads part of the queue. For example, with half the queued files done, p is
		// 0.5 and the bar is set to half its width.
		manager.update();
		p = manager.getProgress();
		if ( progressBar != null )
			progressBar.setxy( p * progressBar.getWidth() );
		
		// The check for no running actions stops a new fade sequence from being added on every
		// frame while one is already running.
		if ( manager.getProgress() >= 1 && group.getActions().size == 0 )
		{
			group.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new Runnable() {
				
				@Override
				public void run() 
				{
					// The new screen gets the same stages and manager, so every texture loaded
					// here stays available to it.
					FruitSplashLine.gameObj.setScreen(new ScreenMenuPage(stage, manager, bgStage));
				}
			}), Actions.fadeIn(0.5f)));
		}
	}
	
	@Override
	public void hide() 
	{
		// Disposing on hide means this screen cannot be shown again. The three loading images are
		// unloaded, while the queued game textures stay loaded.
		dispose();
	}

	@Override
	public void dispose() 
	{
		manager.unload(strPkg+"loadingbg.jpg");
		manager.unload(strPkg+"loading.png");
		manager.unload(strPkg+"loading1.png");
		if ( group != null )
		{
			group.clear();
			group.remove();
		}
	}

	@Override
	public void pause() 
	{
	}

	@Override
	public void resume() 
	{
	}
	
	/**
	 * Only queues the files; nothing loads until update or finishLoading runs on the manager. An
	 * empty array queues nothing.
	 */
	public static void loadTextureAssets(final String strPkg, final String strArr[], AssetManager manager)
	{
		for(int i = 0; i<strArr.length; i++)
			manager.load(strPkg + strArr[i], Texture.class);
	}

	/**
	 * Keys must be built with the same prefix that was used to load them.
	 */
	public static void unloadTextureAssets(final String strPkg, final String strArr[], AssetManager manager)
	{
		for(int i = 0; i<strArr.length; i++)
			manager.unload(strPkg + strArr[i]);
	}
	

	private ProgressBar progressBar;
	
	/**
	 * Common prefix for most asset paths, including every name in these arrays except strTiles.
	 */
	public static String strPkg = "fruit splash/";
	public static String strMainPage[] = { "menubg.jpg", "policy.png", "playbtnm.png", "ratebtn.png", "morebtn.png","soff.png", "son.png", "moff.png", "mon.png" };

	public static String strLevelPage[] = {"wt1.png", "wt2.png", "wt3.png", "wt4.png", "wt5.png", "wbase.png", "levelbg.png", "light.png", "dark.png", "nextpage.png"};
	public static String strPlay[] = {"b0.png", "bonustime.png", "1c.png", "1r.png", "2c.png", "2r.png","3c.png", "3r.png", "4c.png", "4r.png",
	              					   	   	"5c.png", "5r.png", "spr1.png", "spr2.png", "spr3.png", "spr4.png", "spr5.png", "vcoin.png", "streak.png",
	              					   	   	 "glow.png", "sbonus.png", "bonuss.png", "b1.png", "b2.png", "b3.png", "blvl.png", "bpanel.png", "block.png", "coin.png", "match5.png",
	              					   	   	  "trans.png", "brect.png", "bvert.png", "bcir.png", "collect.png", "bomb.png", "rc.png", "destroy.png", "obj.png", "hcontinue.png", "hpanel.png",
	              					   	   	  "tpanel.png", "l5.png", "sd0.png", "sd1.png", "sd2.png", "ss0.png", "ss1.png", "ss2.png",
	              					   	   	   "home.png", "play.png","retry.png","music.png","sound.png", "on.png", "off.png", "base.png","yes.png","no.png",
	              					   	   	   "close.png","cross.png","homebtn.png","nextbtn.png","outofmoves.png","panelbase.png","paused.png","playbtn.png",
	              					   	   	    "retrybtn.png","score.png","target.png","targetbase.png","win.png","lose.png",
	              					   	   	    "pause.png", "l1.png", "hand.png", "l2.png", "l3.png", "fill.png", "l4.png", "playbg.jpg", "lock2.png", "teddyhide.png",
	              					   	   	    "obs1.png", "obs2.png", "r0.png", "r1.png", "r2.png", "c0.png", "c1.png", "c2.png",
	              					   	   	    "pmove.png", "ptime.png", "paneltarget.png", "panelbar.png", "panelbar1.png", "bushl.png",
	              					   	   	    "bushr.png", "flowerg.png", "floweropen.png", "flowerclose.png","choco.png", "teddy1.png", "teddy2.png", "teddy3.png",
	              					   	   	    "check.png", "p1.png", "p0.png", "lock.png", "unlock.png", "1star.png", "2star.png", "3star.png",
	              					   	   	    "levelbg.jpg","worldbg.jpg","cloud.png","w0.png","w1.png","w2.png","w3.png","w4.png",
	              					   	   	    "point.png","pinside.png","poutside.png", "rect.png", "shuffle.png", "progress1.png", "progress2.png", "bar.png",
	              					   	   	    "paneltop.png", "transparent.png", "bound.png", "1.png", "2.png", "3.png", "4.png", "5.png", "35.png", "31.png", "32.png",
	              					   	   	    "33.png", "34.png", "line25.png", "line21.png", "line22.png", "line23.png", "line24.png", "line35.png", "line31.png", "line32.png", 
	              					   	   	    "line33.png", "line34.png", "light.png", "dark.png","light1.png", "dark1.png","light2.png", "dark2.png"};
	public static String strSpriteAr[] = {"spr1.png", "spr2.png", "spr3.png", "spr4.png", 
			                           "exp00.png", "exp01.png", "exp02.png", "exp03.png" , "exp04.png","exp05.png",
			                           "exp06.png", "exp07.png", "exp08.png", "exp09.png", "exp10.png", "exp11.png", 
			                           "exp12.png", "exp13.png", "exp14.png"};
	
	public static String strTiles[] = {"e0.png", "e1.png", "e2.png", "e3.png", "e4.png", "e5.png",
		                            "e6.png", "e7.png", "e8.png", "e9.png", 
		                            "e10.png", "e11.png", "e12.png", "e13.png", "e14.png", "e15.png"}; 
	/**
	 * Unloads the loaded play textures one by one, then clears and disposes the whole manager and
	 * exits the app, so the manager must not be used after this call.
	 */
	public static void unloadAllAssets(AssetManager manager)
	{
		if (manager == null)
			throw new RuntimeException("manager can not be null");
		String strTmp;
		System.out.println("printing size of all arrays "); 
		
		for(int i=0; i<strPlay.length; i++)
		{
			strTmp = strPkg + strPlay[i];
			if (manager.isLoaded(strTmp))
				manager.unload(strTmp);
			// Blocks until the manager's queue is empty before the next name is checked.
			manager.finishLoading();
		}
		
		manager.clear();
		manager.dispose();
		System.out.println("all the resources has been released by this game ");
		Gdx.app.exit();
	}
	
	@Override
	public boolean keyDown(int keycode) 
	{
		// Returning true marks every key as handled while loading.
		return true;
	}

}
