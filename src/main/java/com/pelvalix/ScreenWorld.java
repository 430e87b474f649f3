/*
 * Shows a world-selection screen: five world images spaced one screen width apart in a group that
 * scrolls sideways, plus a title image and a row of page dots. show() builds the actors on the
 * shared stage. A listener on the world group records pointer 0's press and last drag position and
 * passes them to work() on release, which either scrolls one page through worldaction() or treats
 * the release as a tap and calls pagetransition(). Dots jump straight to a page, and Back or
 * Escape fades to the menu. The shared index current drives the title image and dot colours after
 * each scroll ends.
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

/**
 * Acts as an input processor as well as a screen so keyDown can catch Back; show() puts it ahead
 * of the stage in the multiplexer.
 */
public class ScreenWorld extends InputAdapter implements Screen{
	public Stage stage;
	public AssetManager manager;
	
	/**
	 * Added to the shared stage in this order, so the dots in groupExtra draw over the scrolling
	 * worlds; dispose() detaches all three.
	 */
	Group groupCommon,groupWorld,groupExtra;
	private Image imgText;
	Image imgWorld[];
	/**
	 * world is the page count and sizes both image arrays; current is the page shown, kept within
	 * 0 to world-1 by swipes and dots.
	 */
	int world=5,current;
	Image imgPoint[];
	boolean isBackPressed;
	
	private Stage bgStage;
	
	
	
	public ScreenWorld(Stage stage,AssetManager manager,Stage bgStage){
		
		this.stage=stage;
		this.manager=manager;
		groupCommon=new Group();
		this.stage.addActor(groupCommon);
		groupWorld=new Group();
		this.stage.addActor(groupWorld);
		groupExtra=new Group();
		this.stage.addActor(groupExtra);
		
		this.bgStage = bgStage;
		
		
	}

	@Override
	public void render(float delta) {
		
		Gdx.gl.glClearColor(0, 0, 0, 1);
	    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	    
	    // The background stage is drawn first so the world stage appears over it.
	    bgStage.act();
	    bgStage.draw();
	    
	    stage.act();
	    stage.draw();
		
	}

	
	/**
	 * Press position (tx, ty) and last drag position (dx, dy) of pointer 0; they are zeroed after
	 * each release, so dx stays 0 when no drag happened.
	 */
	float tx,ty,dx,dy;
	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		
		stage.addAction(Actions.alpha(1f));
		
		FruitSplashLine.ads.showhideBanner(false, true);
		
		FruitSplashLine.drawBg(ScreenLoading.strPkg+"worldbg.jpg",bgStage);
		GetObjects.getImage(groupCommon, ScreenLoading.strPkg+"wbase.png", 85*0.96f, 704, 330*0.96f, 100*0.96f, 1,1, true, Touchable.disabled, manager);
		
		imgText=GetObjects.getImage(groupCommon, ScreenLoading.strPkg+"wt1.png", 113.75f*0.96f, 760*0.96f, 275*0.96f, 35*0.96f, 1,1, true, Touchable.disabled, manager);
		imgWorld=new Image[world];
		imgPoint=new Image[world];
		
		groupWorld.setPosition(0, 0);
		// The group is world screens wide and image i sits at x = 48 + i*width, so each world
		// fills its own page and a shift of one width shows the next.
		groupWorld.setSize(FruitSplashLine.width*world, FruitSplashLine.height);
		groupWorld.setTouchable(Touchable.enabled);
		for(int i=0;i<world;i++){

			imgWorld[i]=GetObjects.getImage(groupWorld, ScreenLoading.strPkg+"w"+i+".png", 48+i*FruitSplashLine.width, 260, 384, 360, 1,1, true, Touchable.enabled,i+"", manager);
			// worlds not yet unlocked are greyed out and covered by a cloud
			if(FruitSplashLine.MAX*i > FruitSplashLine.OPEN){
				imgWorld[i].setColor(Color.GRAY);
				GetObjects.getImage(groupWorld, ScreenLoading.strPkg+"cloud.png", 48+i*FruitSplashLine.width, 260, 384, 360, 1,1, true, Touchable.enabled,i+"", manager);
			}
		}		

		
		// Dot 0 is lit only as a starting state; worldaction() recolours the dots for the real
		// starting page when its scroll ends.
		current=0;
		for(int i = 0 ; i < world ; i++){
			imgPoint[i] = GetObjects.getImage(groupExtra, ScreenLoading.strPkg+"p0.png", 120+i*48, 125*0.96f, 40*0.96f, 40*0.96f, 1,1, true, Touchable.enabled,i+"", manager);
			if(i == current ) {
				imgPoint[i].setColor(Color.WHITE);
			}
			else {
				imgPoint[i].setColor(Color.GRAY);
			}
			addpointlistener(imgPoint[i]);
		}
		
		
		
		
		groupWorld.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				// Only the first pointer is tracked, so a second finger neither starts nor ends a
				// swipe.
				if(pointer==0){
					tx=x;ty=y;
				}
				// Returning true claims the touch, which lets touchDragged and touchUp reach this
				// listener.
				return true;
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				
						if(pointer==0){
								
								dx=x;
								dy=y;
								
						}
				
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				
				if(pointer==0){
					
					// The release point is in the group's own coordinates, as hit() expects; the
					// actor found is the target if this counts as a tap.
					Actor a=groupWorld.hit(x, y, true);
						
					work(tx,ty,dx,dy,a);
					tx=0;ty=0;dx=0;dy=0;
					
				}
			}
			
		});
		
		
		// Start on the furthest unlocked world; integer division drops any fraction. E.g. OPEN 25 and MAX
		// 10 give world 2, a shift of -960.
		current=FruitSplashLine.OPEN/FruitSplashLine.MAX;
		worldaction(-current*FruitSplashLine.width);
		
		Gdx.input.setInputProcessor(new InputMultiplexer(this,stage));
		Gdx.input.setCatchBackKey(true);
	
		
	}
	/**
	 * Decides between swipe and tap. A release with dx not above 1, no clear horizontal movement,
	 * or a swipe while a scroll is still running goes to pagetransition(), and only for a non-null
	 * actor that has a name.
	 */
	public void work(float tx,float ty,float dx,float dy,Actor a){
		
		if(dx>1){
			
		
		System.out.println(" inside work "+tx+"  "+ty+"       "+dx+"   "+dy);
		
		String strMovingDirection="nomove";
		
		// a horizontal drag beyond this distance counts as a swipe
		if(dx>tx+34.08f){
			
			// E.g. pressed at x 200, a drag ending past 234.08 moves right and steps back one
			// world; one ending below 165.92 steps forward.
			strMovingDirection="backaction";
		}
		else if(tx-34.08f>dx){
			strMovingDirection="foraction";
		
		}
		
		System.out.println(" direction movement "+strMovingDirection);
		
		if((strMovingDirection.equals("foraction")||strMovingDirection.equals("backaction"))){
			
			if(groupWorld.getActions().size==0){
			
			// Touch stays off until the end-of-scroll runnable in worldaction() turns it back on.
			groupWorld.setTouchable(Touchable.disabled);
			
			float direction=0;
			
			if(strMovingDirection.equals("foraction")){
				
				current++;
				direction=-FruitSplashLine.width;
				
			}
			else if(strMovingDirection.equals("backaction")){
				
				current--;
				direction=FruitSplashLine.width;
				
			}
			
			// Past either end the index is clamped and the move becomes 0, but worldaction() still
			// runs so touch is re-enabled.
			if(current>world-1){
				
				current=world-1;
				direction=0;
				
			}
			else if(current<0){
				
				current=0;
				direction=0;
				
			}
			
			worldaction(direction);
		}
		else{
			
			if(a!=null && a.getName()!=null){
			
			pagetransition(a);
			}
			
		}
		
		}
		else{
			
			if(a!=null && a.getName()!=null){
			
			pagetransition(a);
			}
			
		}
	}else{
		if(a!=null && a.getName()!=null){
		
		pagetransition(a);
		}
	}
		
	}
	
	
	
	/**
	 * Moves the group by a relative offset over 0.51 s, a negative offset revealing a later world;
	 * at the end it re-enables touch, swaps the title image and lights only dot current.
	 */
	public void worldaction(float direction){
		
		groupWorld.addAction(Actions.sequence(Actions.moveBy(direction, 0, 0.51f,Interpolation.circle),Actions.run(new Runnable() {
			
			@Override
			public void run() {
				
				groupWorld.setTouchable(Touchable.enabled);
				
				
				System.out.println("action finished "+current);
				// Title images are numbered from 1, so page 0 uses wt1, the same one created in
				// show().
				imgText.setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(ScreenLoading.strPkg+"wt"+(current+1)+".png", manager))));
				
				
				for(int i = 0 ; i < world ; i++){
					if(i == current ) {
						imgPoint[i].setColor(Color.WHITE);
					}
					else {
						imgPoint[i].setColor(Color.GRAY);
					}
					
				}
				
			}
		})));
		
	}
	public void pagetransition(Actor a){
		
		
		// The hit actor's name must parse as an int, or parseInt throws.
		int world=Integer.parseInt(a.getName());
		
		System.out.println(""+FruitSplashLine.OPEN+" inside page transitition "+world+"  "+(FruitSplashLine.MAX*world <= FruitSplashLine.OPEN));
		
		// Same unlock rule show() uses to grey worlds out: with MAX 10 and OPEN 25, worlds 0 to 2
		// open, and tapping world 3 (30 > 25) does nothing.
		if(FruitSplashLine.MAX*world <=FruitSplashLine.OPEN) {
			
			FruitSplashLine.WORLD=world;
			
			System.out.println(" world number "+world);
			
			if(!FruitSplashLine.isSoundPause){
				
				FruitSplashLine.soundClick.play();
				
			}
			
			groupWorld.setTouchable(Touchable.disabled);
			// The shared stage fades out over 0.5 s, the screen is switched, then the same stage
			// fades back in with the level page on it.
			stage.addAction(Actions.sequence(Actions.alpha(0, 0.5f),Actions.run(new Runnable() {
				
				@Override
				public void run() {
					
					FruitSplashLine.gameObj.setScreen(new ScreenLevelPage(stage,manager,bgStage));

					
				}
				
				
			}),Actions.alpha(1, 0.5f)));
		}
		
	}
		

	@Override
	public void hide() {
		clean();
		// Resetting the flag lets Back be handled again the next time this screen shows.
		isBackPressed=false;
		dispose();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
			// The groups are added to the stage only in the constructor, so once detached here a
			// new ScreenWorld is needed to show them again.
			if(groupCommon!=null){
			groupCommon.clear();
			groupCommon.remove();
			
			}
			if(groupWorld!=null){
			groupWorld.clear();
			groupWorld.remove();
			}
			if(groupExtra!=null){
			groupExtra.clear();
			groupExtra.remove();
			}
		
	}

	public void clean(){
		
	}
	
	@Override
	public boolean keyDown(int keycode) {
		if ((keycode == Keys.BACK || keycode == Keys.ESCAPE) && !isBackPressed) {
			isBackPressed = true; // only one back press is handled until hide() resets it
			stage.addAction(Actions.sequence(Actions.alpha(0, 0.5f),
					Actions.run(new Runnable() {

						@Override
						public void run() {
							FruitSplashLine.gameObj.setScreen(new ScreenMenuPage(stage,manager,bgStage));
							
							
						}
					}),Actions.alpha(1, 0.5f)));
			System.out.println(" back has been pressed ");
		}

		// Returning false lets the multiplexer pass the key on to the stage as well.
		return false;
	}
	/**
	 * Makes a page dot jump straight to the world whose index is its name.
	 */
	public void addpointlistener(final Image img){
		img.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (pointer == 0) {
					
					// Both groups stay untouchable until the scroll ends, so no swipe or second
					// dot tap can change current mid-move.
					groupWorld.setTouchable(Touchable.disabled);
					groupExtra.setTouchable(Touchable.disabled);
					
				current = Integer.parseInt(img.getName());  
					// moveTo takes an absolute target, x = -current*width, so the group lands
					// exactly on the page wherever it was before.
					groupWorld.addAction(Actions.sequence(Actions.moveTo(current * -FruitSplashLine.width, 0,0.51f,Interpolation.circle),
							Actions.run(new Runnable() {
								public void run() {
									imgText.setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(ScreenLoading.strPkg+"wt"+(current+1)+".png", manager))));
					
									
									for(int i = 0 ; i < world ; i++){
										if(i == current ) {
											imgPoint[i].setColor(Color.WHITE);
										}
										else {
											imgPoint[i].setColor(Color.GRAY);
										}
									}
									
									
									groupWorld.setTouchable(Touchable.enabled);
									groupExtra.setTouchable(Touchable.enabled);
								}
							})));
				
				
				}
				// Returning false leaves the touch unclaimed, so this listener gets no later drag
				// or release events.
				return false;
			
			};	
			
			
		});
		
		
	}
}
