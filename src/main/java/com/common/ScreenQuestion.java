/*
 * Shows a menu on a shared Stage: a full-screen window image, an Exit button and Play, Rate and
 * Sound buttons. Each button is a grey Img that carries its caption Label as its user object. One
 * listener on the common group turns a touch-up into a short fade of the button and its label,
 * then acts on the button's name. Play, and the back or escape key, fade the stage root and
 * replace the screen with a fresh ScreenQuestion on the same stage and manager. Hiding disposes
 * the font and strips this screen's groups from the stage, so the next screen starts empty.
 */
package com.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.renrarel.FruitSplashLine;

public class ScreenQuestion extends InputAdapter implements Screen {

	public Stage stage;
	private String strPkg = "comon/";
	Group groupCommon, groupObject, groupPass;
	boolean isBackPressed, ispause;
	public AssetManager manager;
	BitmapFont font;

	public ScreenQuestion(Stage stage, AssetManager manager) {
		this.stage = stage;
		this.manager = manager;

		groupCommon = new Group();
		stage.addActor(groupCommon);

		groupObject = new Group();
		stage.addActor(groupObject);


	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		// The background Img has a null name, so touches on it fail the name check in the listener
		// and do nothing.
		new Img(groupCommon, Get.getAssetTexture(strPkg + "window.png", manager),Color.WHITE, 0, 0, FruitSplashLine.width, FruitSplashLine.height, 1, true, Touchable.enabled,null);
		font = Get.getFont(strPkg + "font2.fnt", 0.48f);

		new Img(groupCommon,Get.getAssetTexture(strPkg + "popup.png", manager),Color.GRAY, 374.4f, 736, 91.2f, 48, 1,true, Touchable.enabled, "back")
				.setUserObject(Get.getLabel(groupCommon, "Exit", font,
				Color.WHITE, 393.6f, 736, 48, true, Touchable.disabled, false,
				Align.top));
			String[] s={"Play","Rate","Sound"};
			// The buttons step down by 120 units: i = 0, 1, 2 puts them at y 440, 320 and 200,
			// with their labels 12 higher at 452, 332 and 212.
			for(int i=0;i<s.length;i++)
			new Img(groupCommon,Get.getAssetTexture(strPkg + "popup.png", manager),Color.GRAY,136.8f, 440-(i*120), 206.4f, 72, 1,true, Touchable.enabled,s[i]).setUserObject(Get.getLabel(groupCommon, ""+s[i] , font,
						Color.WHITE, 211.2f, 440+12-(i*120), 48, true, Touchable.disabled, false,
						Align.top));
			
			groupCommon.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
										 int pointer, int button) {
					// Returning true claims the touch so that the group also receives touchUp.
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
									int button) {
					if (pointer == 0) {


						// Labels are Touchable.disabled, so a hit on a caption lands on the Img
						// beneath it; only the first pointer is handled.
						Actor actor = groupCommon.hit(x, y, true);

						if (actor != null && actor instanceof Img
								&& actor.getName() != null) {
							final Img img = (Img) actor;
							final Label label = (Label) img.getUserObject();

								label.addAction(Actions.sequence(Actions.fadeOut(0.25f),	Actions.fadeIn(0.25f)));

							img.addAction(Actions.sequence(Actions.fadeOut(0.25f),	Actions.fadeIn(0.25f), Actions.run(new Runnable() {
									@Override
									public void run() {

										if("Play".equals(img.getName())){
											stage.addAction(Actions
											.sequence(Actions.fadeOut(0.25f),
											Actions.run(new Runnable() {
											@Override
											public void run() {
														FruitSplashLine.gameObj.setScreen(new ScreenQuestion(stage,manager));
													}
											}), Actions.fadeIn(0.25f)));
										}
										else if("back".equals(img.getName())){

											stage.addAction(Actions
												.sequence(Actions.fadeOut(0.25f),
														Actions.run(new Runnable() {
															@Override
															public void run() {
															}
														}), Actions.fadeIn(0.25f)));
										}
										else if("son".equals(img.getName()) || "Sound".equals(img.getName())){
											// Sound is toggled by renaming the button: Sound or
											// son becomes soff and turns black, and soff becomes
											// son, going back to the default grey with white text.
											img.setName("soff");img.setColor(Color.BLACK);label.setColor(Color.BLACK);
										}

											else if("soff".equals(img.getName())){
												img.setName("son");img.setColor(img.defcolor);label.setColor(Color.WHITE);
											}

									}
								})));
							}}
				}
			});
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// While the screen is paused, actions do not advance, but the stage is still drawn.
		if (!ispause)
			stage.act();

		stage.draw();


	}

	@Override
	public void pause() {
		ispause = true;
	}

	@Override
	public void resume() {
		ispause = false;
	}

	@Override
	public void hide() {

		clean();
		isBackPressed = false;
		// Teardown runs on hide, so a screen replaced through setScreen releases its font and
		// groups at once.
		dispose();
	}

	@Override
	public void dispose() {

		if (font != null)
			font.dispose();
		if (groupCommon != null) {
			groupCommon.clear();
			groupCommon.remove();
		}
		if (groupObject != null) {
			groupObject.clear();
			groupObject.remove();
		}
		if (groupPass != null) {
			groupPass.clear();
			groupPass.remove();
		}
	}

	public void clean() {
	}

	@Override
	public boolean keyDown(int keycode) {

		if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
			// isBackPressed stops repeated key presses from stacking transitions during the 1
			// second fade; it is reset inside the run just before the new screen is set, and hide
			// resets it too.
			if (!isBackPressed) {
				isBackPressed = true;
				System.out.println(" back has been pressed ");
				stage.addAction(Actions.sequence(Actions.fadeOut(1.0f),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								isBackPressed = false;
								FruitSplashLine.gameObj.setScreen(new ScreenQuestion(stage,manager));
							}
						}), Actions.fadeIn(1.0f)));
			}

		}
		// Returning false lets other input processors see the key.
		return false;
	}


}
