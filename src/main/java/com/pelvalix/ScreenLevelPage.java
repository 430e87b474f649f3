/*
 * Level selection screen that builds two side-by-side pages of 4x5 level buttons inside
 * groupCommon, locking each level whose global index is above OPEN and showing earned stars below
 * it. Tapping an open button fades it, then fades the stage and switches to ScreenGamePlay with
 * the same stage, manager and background stage. The next and back buttons, a swipe on the
 * full-screen group, or an automatic slide slide groupCommon between x 0 and x -width. The back
 * key fades to ScreenWorld. isBackPressed and groupCommon's touchability are set while a
 * transition runs and cleared when it ends.
 */
package com.pelvalix;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.renrarel.FruitSplashLine.LEVEL;
import static com.renrarel.FruitSplashLine.MAX;
import static com.renrarel.FruitSplashLine.OPEN;
import static com.renrarel.FruitSplashLine.WORLD;
import static com.renrarel.FruitSplashLine.ads;
import static com.renrarel.FruitSplashLine.drawBg;
import static com.renrarel.FruitSplashLine.fontLevelPage;
import static com.renrarel.FruitSplashLine.gameObj;
import static com.renrarel.FruitSplashLine.height;
import static com.renrarel.FruitSplashLine.isSoundPause;
import static com.renrarel.FruitSplashLine.soundClick;
import static com.renrarel.FruitSplashLine.starar;
import static com.renrarel.FruitSplashLine.width;
import static com.library.GetObjects.getImage;
import static com.library.GetObjects.getLabel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class ScreenLevelPage extends InputAdapter implements Screen{
	public Stage stage;
	private Stage bgStage;

	public AssetManager manager;

	public static int col,row;

	Group groupCommon;
	public float startx,gap,block,starty;

	/**
	 * True while a transition is running; keyDown ignores the back key while it is set.
	 */
	boolean isBackPressed;
	
	Group group;

	/**
	 * group is added before groupCommon, so the buttons sit above the swipe area and receive hits
	 * first.
	 */
	public ScreenLevelPage(Stage stage,AssetManager manager,Stage bgStage){
		this.stage = stage;
		this.manager = manager;
		group=new Group();
		this.stage.addActor(group);
		groupCommon = new Group();
		this.stage.addActor(groupCommon);
		ScreenLoading.loadTextureAssets(ScreenLoading.strPkg,ScreenLoading.strLevelPage,manager);
		// Blocks until the level-page textures are in the manager, before show builds its images
		// from it.
		manager.finishLoading();
		this.bgStage = bgStage;
	}

	@Override
	public void show() {
		ads.showhideBanner(false,true);
		drawBg(ScreenLoading.strPkg+"levelbg.jpg", bgStage);
		// childrenOnly lets the buttons take touches while the group's empty space passes them
		// through to the swipe group below.
		groupCommon.setTouchable(Touchable.childrenOnly);
		group.setTouchable(Touchable.enabled);
		group.setSize(width, height);
		col=4;row=5;
		startx = 4.7999997f;
		gap=120/((float)col+1);
		// For a width of 600: gap = 120/5 = 24, and block = (600 - (9.6 + 120)) / 4 = 117.6.
		block=(width-(startx*2+gap*(col+1)))/col;
		starty=580;
		int count=0;
		
		// two pages of level buttons, side by side
		for(int j=0;j<2;j++)
		{
		for(int i=0;i<row;i++)
		{
			for(int k=0;k<col;k++)
			{
				// The global level index is WORLD*MAX+count. count advances only in the open
				// branch below, so every slot after the first locked level keeps that index and
				// shows lock.png. Page j is shifted right by j*width, and the name holds count for
				// the tap handler.
				final Image img = getImage(groupCommon,ScreenLoading.strPkg+(((WORLD*MAX)+count)<=OPEN?"unlock":"lock")+".png", startx+block*k+gap*(k+1)+j*width, starty-(block*1.1f)*i-((gap*(i+1))/2f), block, block*1.1f, 1, 1, true, Touchable.enabled,(""+count), manager);

				Image imgStar = null;
				Label lbl = null;
				// Stars appear only for levels strictly below OPEN. A starar value above zero
				// picks the image "<n>star.png".
				if((WORLD*MAX)+count<OPEN){
					if(starar[(WORLD*MAX)+count]>0)
						imgStar = getImage(groupCommon, ScreenLoading.strPkg+starar[(WORLD*MAX)+count]+"star.png",  startx+block*k+gap*(k+1)+j*width, starty-(block*1.1f)*i-((gap*(i+1))/2f), block, block*1.1f, 1, 1, true, Touchable.disabled,null, manager);
				}				
				
				if((WORLD*MAX)+count<=OPEN)
				{
					lbl = getLabel(groupCommon, ""+(count+1), fontLevelPage, Color.WHITE, startx+block*k+gap*(k+1)+0*block+j*width,starty-(block*1.1f)*i-((gap*(i+1))/2f)+block*0.25f,block, true, Touchable.disabled,false, 0);
					count++;
					// Chains button to label to star image, so the tap handler can reach and fade
					// all three.
					img.setUserObject(lbl);lbl.setUserObject(imgStar);
					img.addListener(new InputListener()
					{
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) 
						{
							if(pointer==0)
							{
								if(!isSoundPause)
									soundClick.play();
								
								// Disables every button until the screen switch, which stops a
								// second tap from starting another transition.
								isBackPressed=true;
								groupCommon.setTouchable(Touchable.disabled);				
								
								
								// LEVEL gets the page-local count parsed from the name, not the
								// WORLD*MAX offset index.
								LEVEL = Integer.parseInt(img.getName());
								
								System.out.println(" touch on "+LEVEL);
								Label lbl = (Label) img.getUserObject();
								Image img1 = (Image)lbl.getUserObject();
						
								if(lbl!=null)
									lbl.addAction(sequence(Actions.fadeOut(0.25f)));
								if(img1!=null)
									img1.addAction(sequence(Actions.fadeOut(0.25f)));

								// Order: the button fades for 0.25s, then the whole stage fades
								// for 0.31s, then the screen switches and touch is restored.
								img.addAction(sequence (Actions.fadeOut(0.25f) , Actions.run(new Runnable() {

									@Override
									public void run() 
									{
										stage.addAction(sequence(Actions.fadeOut(0.31f) , Actions.run(new Runnable() {
											@Override
											public void run() 
											{
												gameObj.setScreen(new ScreenGamePlay(stage, manager,bgStage));
												groupCommon.setTouchable(Touchable.enabled);
												isBackPressed=false;
											}
										})));	
									}
								}) ));
							}
							// Returning false leaves this listener out of this touch's later drag
							// and up events.
							return false;
						}

					});
				}
			}
		}
		}

		final Image imgNext= getImage(groupCommon, ScreenLoading.strPkg+"nextpage.png",360,40, 96, 60, 1, 1, true, Touchable.enabled,manager);
		
		imgNext.addListener(new InputListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) 
			{
				if(pointer==0)
				{
					groupCommon.setTouchable(Touchable.disabled);
					isBackPressed=true;
					// A 0.1s press-in and 0.1s release, then a 1s circle-eased slide to -width
					// that reveals the second page.
					imgNext.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f),  scaleTo(1.0f, 1.0f, 0.1f), Actions.run(new Runnable() {

						@Override
						public void run() 
						{
							groupCommon.addAction(sequence(moveTo(-width, 0, 1f,Interpolation.circle) , Actions.run(new Runnable()
							{
								@Override
								public void run() 
								{
									isBackPressed=false;
									groupCommon.setTouchable(Touchable.enabled);
								}
							})));
						}
					})));

				}
				return false;
			}

		});

		final Image imgBack= getImage(groupCommon, ScreenLoading.strPkg+"nextpage.png",503.99997f,40, 96, 60, 1, 1, true, Touchable.enabled,manager,true,false);

		imgBack.addListener(new InputListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) 
			{
				if(pointer==0)
				{
					groupCommon.setTouchable(Touchable.disabled);
					isBackPressed=true;
					// Same press pulse as next, but it slides back to x 0, the first page.
					imgBack.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f),  scaleTo(1.0f, 1.0f, 0.1f), Actions.run(new Runnable() {

						@Override
						public void run() 
						{
							groupCommon.addAction(sequence(moveTo(0, 0, 1f,Interpolation.circle) , Actions.run(new Runnable()
							{
								@Override
								public void run() 
								{
									isBackPressed=false;
									groupCommon.setTouchable(Touchable.enabled);
								}
							})));
						}
					})));

				}
				return false;
			}

		});
		
		
		// open the second page when the first one is already completed
		if(OPEN%MAX>=20)
		{
			// 20 is col*row, one full page. For example, MAX 40 and OPEN 63 give 23, so the
			// next-page slide runs without a tap, with linear easing here.
			groupCommon.setTouchable(Touchable.disabled);
			isBackPressed=true;
			imgNext.addAction(sequence(scaleTo(0.95f, 0.95f, 0.1f),  scaleTo(1.0f, 1.0f, 0.1f), Actions.run(new Runnable()
			{
				@Override
				public void run() 
				{
					groupCommon.addAction(sequence(moveTo(-width, 0, 1f) , Actions.run(new Runnable()
					{
						@Override
						public void run() 
						{
							isBackPressed=false;
							groupCommon.setTouchable(Touchable.enabled);
						}
					})));
				}
			})));
		}
		
		
		group.addListener(new InputListener() 
		{
			// tx,ty are the touch-down point and dx,dy the last drag point, in the full-screen
			// group's coordinates.
			float tx,ty,dx,dy;
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) 
			{
				if (pointer == 0)
				{
					System.out.println(" touch on common level page ");
					this.tx=x;
					this.ty=y;
				}
				// Returning true keeps this listener receiving the drag and up events of this
				// touch.
				return true;
			}
			public void touchDragged(InputEvent event, float x, float y, int pointer) 
			{
				if (pointer == 0)
				{
					this.dx=x;
					this.dy=y;
				}
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
			{
				if (pointer == 0)
				{
					work(this.tx,this.ty,this.dx,this.dy);
					// Resetting gives a later tap without a drag dx 0, which work ignores.
					this.tx=this.ty=this.dx=this.dy=0;
				}
			}
		});
		// This screen comes first so keyDown sees the back key before the stage does.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
		// Keeps the Android back key from leaving the app, so keyDown can handle it.
		Gdx.input.setCatchBackKey(true);
	}

	float pageX=0;
	
	/**
	 * Compares the start x with the last drag x, using a 34.08 threshold. With start 300, ending
	 * at 350 is past 334.08, so it goes back to page x 0. Ending at 250 is below 265.92, so it
	 * goes forward to -width. Ending between the two leaves the page where it is.
	 */
	public void work(float x,float y,float dx,float dy)
	{
		// A touch with no drag leaves dx at 0, so a plain tap never pages.
		if(dx>1)
		{
			pageX=0;
			System.out.println( " inside work "+x+"  "+y+"       "+dx+"   "+dy);

			String s="nomove";
			if(	dx>(x+34.08f))
			{
				s="backa";
				pageX=0;
			}
			else if((x-34.08f)>dx)
			{
				s="fora";
				pageX=-width;
			}


			if(!s.equals("nomove"))
			{
				groupCommon.addAction(sequence(moveTo(pageX, 0, 1f,Interpolation.circle) , Actions.run(new Runnable()
				{
					@Override
					public void run() 
					{
						isBackPressed=false;
						groupCommon.setTouchable(Touchable.enabled);
					}
				})));
			}
		}
	}

	@Override
	public void render(float delta) {
		// The background stage is drawn first so the button stage is drawn over it.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		bgStage.act();
		bgStage.draw();
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		// Leaving the screen always disposes it. The shared stage passes on to the next screen, so
		// only this screen's groups are removed from it.
		clean();
		isBackPressed = false;
		dispose();
	}

	@Override
	public void dispose() {
		if(groupCommon!=null){
			groupCommon.clear();
			groupCommon.remove();
		}
		if(group!=null){
			group.clear();
			group.remove();
		}
		// Unloads the level-page textures loaded in the constructor. finishLoading makes the
		// unload take effect at once.
		ScreenLoading.unloadTextureAssets(ScreenLoading.strPkg,ScreenLoading.strLevelPage,manager);
		manager.finishLoading();
	}	
	
	@Override
	public boolean keyDown(int keycode) 
	{
		if((keycode == Keys.BACK || keycode == Keys.ESCAPE ) && isBackPressed==false)
		{
			isBackPressed=true;
			// The stage fades to 0, the screen switches to ScreenWorld, and alpha returns to 1 so
			// the world screen, which shares this stage, is visible.
			stage.addAction(sequence(alpha(0.0f,0.5f) , Actions.run(new Runnable() {
				@Override
				public void run() 
				{
					gameObj.setScreen(new ScreenWorld(stage, manager,bgStage));
				}
			}),alpha(1.0f,0.5f) ));	
			System.out.println(" back has been pressed ");
		}
		// Returning false lets the multiplexer pass the key on to the stage.
		return false;
	}
	
	public void clean(){
		
	}
}
