/*
 * Holds the game's shared state in static fields that screens read and write: saved progress,
 * booster arrays, fonts, sounds and music, plus a static reference to the running game for screen
 * changes. create builds this state, sets up a 480 by 800 camera and stage, and hands control to a
 * loading screen. Progress is written to Preferences on pause and read back on create and resume.
 * drawBg swaps the single image on a separate background stage.
 */
package com.renrarel;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.library.GetObjects;
import com.pelvalix.ScreenLoading;

import java.util.ArrayList;
import java.util.Random;

public class FruitSplashLine extends Game {
	public Stage stage;
	public static final int width = 480, height = 800;
	public OrthographicCamera camera;
	public static MyAds ads;
	public final AssetManager manager = new AssetManager();

	/**
	 * This is set in create, and screens call setScreen through it.
	 */
	public static FruitSplashLine gameObj;
public static final int TOTALOBJ=5;

	/**
	 * TOTAL sizes the per-level starar and bestar arrays when the class loads, so changing it
	 * later does not resize them.
	 */
	public static int COIN, OPEN, TOTAL=205, WORLD, LEVEL;

	public static Random randomObj;
	public static BitmapFont fontLevelPage,  fontBooster,  fontPlayPassScore;
	public static int MAX=40,boosterUnlock[];
	public static Sound soundClick, soundSpecial, soundMatch, soundPass, 
			soundCollect, soundObjAdd, soundFail, soundStar, soundTile;
	public static boolean isMusicPause, isSoundPause, isOneByOneSprite, isHelpDisable;
	public static Music music;
	public static BitmapFont fontPlayLevelNumber, fontPlayHelp, fontPlayTargetScr,
			fPlayspr1, fPlayspr2, fPlayspr3,  fPlayspr4, 
			fPlayspr5,  fontPlaymove, fontPlayCollect,fontPlayscr;
	public static int starar[] = new int[TOTAL], bestar[] = new int[TOTAL];
	public static int boosterRedeemValue[], helpVal;
	public static ArrayList<String> altitle = new ArrayList<String>(), alcontent = new ArrayList<String>();

	public String strGameName = "sweet fruit";

	public Stage bgStage;

	public static int boosterCost[];

	public FruitSplashLine(MyAds a) {
		ads=a;
	}

	@Override
	public void create() {
		gameObj = this;

		randomObj = new Random();

		// boosterRedeemValue must exist before getData fills it, which is why it is allocated
		// first.
		boosterRedeemValue = new int[4];
		boosterUnlock = new int[]{4, 9, 14, 19};
		boosterCost = new int[]{100, 200, 300, 400};

		getData();
		isOneByOneSprite = false;
		ads.showhideBanner(false, true);
        fontLevelPage =GetObjects.getFont("font/lvlbutton.fnt", 0.96f);
        fontBooster =GetObjects.getFont("font/bfont.fnt", 0.624f);
		fontPlayPassScore =GetObjects.getFont("font/scoretarget.fnt", 1.008f);
		fontPlayTargetScr =GetObjects.getFont("font/scoretarget.fnt", 0.72f);
		fPlayspr1 =GetObjects.getFont("font/f1.fnt", 0.552f);
		fPlayspr2 =GetObjects.getFont("font/f2.fnt", 0.552f);
		fPlayspr3 =GetObjects.getFont("font/f3.fnt", 0.552f);
		fPlayspr4 =GetObjects.getFont("font/f4.fnt", 0.552f);
		fPlayspr5 =GetObjects.getFont("font/f5.fnt", 0.552f);
		fontPlayHelp =GetObjects.getFont("font/helpfont.fnt", 0.72f);
		fontPlayLevelNumber =GetObjects.getFont("font/helpfont.fnt", 0.576f);
		fontPlayCollect =GetObjects.getFont("font/font_col.fnt", 0.72f);
		fontPlaymove =GetObjects.getFont("font/font_move.fnt", 0.768f);
		fontPlayscr =GetObjects.getFont("font/font_score.fnt", 0.96f);


		music = Gdx.audio.newMusic(Gdx.files.internal("sound/music.mp3"));
		music.setLooping(true);
		soundClick = Gdx.audio.newSound(Gdx.files.internal("sound/touch.mp3"));
		soundCollect = Gdx.audio.newSound(Gdx.files.internal("sound/objectcollect.ogg"));
		soundSpecial = Gdx.audio.newSound(Gdx.files.internal("sound/special.mp3"));
		soundFail = Gdx.audio.newSound(Gdx.files.internal("sound/fail.ogg"));
		soundPass = Gdx.audio.newSound(Gdx.files.internal("sound/pass.ogg"));
		soundObjAdd = Gdx.audio.newSound(Gdx.files.internal("sound/object.ogg"));
		soundStar = Gdx.audio.newSound(Gdx.files.internal("sound/star.ogg"));
		soundMatch = Gdx.audio.newSound(Gdx.files.internal("sound/match.ogg"));
		soundTile = Gdx.audio.newSound(Gdx.files.internal("sound/tile.ogg"));

		camera = new OrthographicCamera(width, height);
		// Centring the camera on 240, 400 puts world point 0,0 at the bottom-left of the 480 by
		// 800 area.
		camera.position.set(240, 400, 0);
		camera.update();
		// ExtendViewport keeps at least 480 by 800 world units visible and extends one axis to
		// fill other aspect ratios.
		stage = new Stage(new ExtendViewport(width, height));
		stage.getViewport().setCamera(camera);
		// bgStage is separate from stage, uses its own default viewport, and is the stage that
		// drawBg fills.
		bgStage = new Stage();
		setScreen(new ScreenLoading(stage, manager,bgStage));
	}
	
		/**
		 * Loads a new background, scales it to cover the screen with the larger of the height and
		 * width ratios, and centres it so any overflow is cropped evenly. For example, a 480 by
		 * 800 image on a 1080 by 1920 screen gives rh 2.4 and rw 2.25, so the image is sized 1152
		 * by 1920 and placed at x = 540 - 576 = -36. Every actor already in bgStage must be an
		 * Image with a TextureRegionDrawable, or the cast fails.
		 */
		public static void drawBg(String path, Stage bgStage) {
		// The background it replaces goes, with its texture.
		for (Actor a : bgStage.getActors())
			((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion().getTexture().dispose();
		bgStage.clear();
		Texture t = new Texture(path);
		t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		Image img = new Image(t);
		float h = img.getHeight();
		float w = img.getWidth();
		float h1 = Gdx.graphics.getHeight();
		float w2 = Gdx.graphics.getWidth();
		float rh = h1 / h;
		float rw = w2 / w;
		if (rw < rh) {
			img.setSize(img.getWidth() * rh, img.getHeight() * rh);
		} else {
			img.setSize(img.getWidth() * rw, img.getHeight() * rw);

		}
		img.setPosition(Gdx.graphics.getWidth() / 2 - img.getWidth() / 2,
				Gdx.graphics.getHeight() / 2 - img.getHeight() / 2);

		bgStage.addActor(img);

	}

	@Override
	public void render() {
		super.render();
	}

	@Override
	public void pause() {
		super.pause();
		// isMusicPause is the user's mute setting, so music is paused here only when it was meant
		// to be playing; resume restarts it under the same condition.
		if (music != null && !isMusicPause)
			music.pause();
		saveData();
	}

	@Override
	public void resume() {
		super.resume();
		if (music != null && !isMusicPause && !music.isPlaying())
			music.play();
		// Reloading here overwrites the in-memory values with what pause just saved.
		getData();
	}

	@Override
	public void dispose() {
		super.dispose();
		music.dispose();
		soundClick.dispose();
		soundObjAdd.dispose();
		soundPass.dispose();
		soundFail.dispose();
		soundStar.dispose();
		soundSpecial.dispose();
		soundCollect.dispose();
		soundMatch.dispose();
		soundTile.dispose();
		// Each font in this list must be non-null, which holds once create has run.
		for (BitmapFont f : new BitmapFont[] { fontLevelPage, fontBooster, fontPlayPassScore, fontPlayTargetScr, fPlayspr1, fPlayspr2, fPlayspr3,
				fPlayspr4, fPlayspr5, fontPlayHelp, fontPlayLevelNumber, fontPlayCollect, fontPlaymove, fontPlayscr })
			f.dispose();
		stage.dispose();
		bgStage.dispose();
		manager.clear();
		manager.dispose();
	}

	public void saveData() {
		Preferences getPref = Gdx.app.getPreferences(strGameName);
		if (getPref != null) {
			getPref.putInteger("open", OPEN);
			getPref.putInteger("coin", COIN);
			for (int i = 0; i < 4; i++)
				getPref.putInteger("boost" + i, boosterRedeemValue[i]);
			getPref.putBoolean("music", isMusicPause);
			getPref.putBoolean("sound", isSoundPause);
			getPref.putBoolean("sprite", isOneByOneSprite);
			getPref.putBoolean("help", isHelpDisable);
			getPref.putInteger("helpValue", helpVal);

			// Stars are stored as one comma-joined string of all TOTAL entries; for example, 3, 0,
			// 2 becomes "3,0,2" with no trailing comma.
			String s = "";
			for (int i = 0; i < starar.length; i++) {
				if (i < starar.length - 1)
					s += starar[i] + ",";
				else
					s += starar[i];
			}
			getPref.putString("star", s);

			String sb = "";
			for (int i = 0; i < bestar.length; i++) {
				if (i < bestar.length - 1)
					sb += bestar[i] + ",";
				else
					sb += bestar[i];
			}
			getPref.putString("best", sb);

			// flush writes the values to storage; without it, the puts may not persist.
			getPref.flush();
			System.out.println(" data has been saved open " + OPEN
					+ " sound " + isSoundPause + "  music " + isMusicPause);
		}
	}

	public void getData() {
		Preferences s = Gdx.app.getPreferences(strGameName);
		if (s != null) {
			OPEN = s.getInteger("open", 0);
			COIN = s.getInteger("coin", 100);
			for (int i = 0; i < 4; i++)
				boosterRedeemValue[i] = s.getInteger("boost" + i, 1);

			isSoundPause = s.getBoolean("sound", false);
			isMusicPause = s.getBoolean("music", false);
			isOneByOneSprite = s.getBoolean("sprite", false);
			isHelpDisable = s.getBoolean("help", false);
			helpVal = s.getInteger("helpValue", 0);
			
			// With no saved string, the default "0" yields one element, so only starar[0] is set
			// and the rest keep their current values. A non-number, or more than TOTAL entries,
			// throws inside the try: the catch logs, entries parsed so far stay, and everything
			// after is skipped, including all of bestar if star failed.
			String[] str = s.getString("star", "0").split(",");
			try {
			for (int i = 0; i < str.length; i++)
				starar[i] = Integer.parseInt(str[i]);

			 str = s.getString("best", "0").split(",");
			for (int i = 0; i < str.length; i++)
				bestar[i] = Integer.parseInt(str[i]);

			System.out.println(" data at game resuming time  open " + OPEN
					+ " sound " + isSoundPause + "  music " + isMusicPause);
				} catch (Exception e) {
				System.out.println(" exception at saving time ");
			}
		}

	}

}
