package com.pelvalix;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.renrarel.FruitSplashLine;
import com.library.GetMatrix;
import com.library.GetObjects;

public class ScreenGamePlay extends InputAdapter implements Screen{
	
	
	public static float block;
	
	boolean istargetgone;
	

public AssetManager manager;

Group groupTarget,groupBooster;


	public void targetWork()
	{
		
			istargetgone=false;
	    // Starts one screen width (480) off to the left.
	    groupTarget.setPosition(-480, 0);
	    
	    
		
	
		// Reaches past every screen edge so that a tap anywhere hits it.
		final Image imgTransparent=GetObjects.getImage(groupTarget, ScreenLoading.strPkg+"transparent.png", -100, -100, 680, 1000, 1, 1, false, Touchable.enabled, manager);
		imgTransparent.setName("trans");
		
		GetObjects.getImage(groupTarget, ScreenLoading.strPkg+"tpanel.png", 31.2f, 300, 417.6f,297.6f, 1, 1, true, Touchable.disabled, manager);
		
		// Any MODE outside 0 to 9 shows the empty panel only.
		if(GetMatrix.MODE==0)
	{
			
			GetObjects.getLabel(groupTarget, "Score "+GetMatrix.TSCORE,
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					480*0.45f,  416,
					48, true, Touchable.disabled, false,2);
		
			GetObjects.getLabel(groupTarget, " in "+GetMatrix.TMOVES+" Moves", 
				FruitSplashLine.fontPlayHelp, 
				Color.WHITE, 
				480*0.45f, 380,
				48, true, Touchable.disabled, false,2);
		}

	    else  if(GetMatrix.MODE==1)
	{
			
		
			GetObjects.getLabel(groupTarget, "Get "+GetMatrix.TSCORE,
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					480*0.45f,  416,
					48, true, Touchable.disabled, false,2);
		
			GetObjects.getLabel(groupTarget, " in "+GetMatrix.TTIME+" Seconds", 
				FruitSplashLine.fontPlayHelp, 
				Color.WHITE, 
				480*0.45f, 380,
				48, true, Touchable.disabled, false,2);
		}

	    else  if(GetMatrix.MODE==2)
	{
			
			// Modes 2, 3, 8 and 9 read index 0, so alCollectTSize must not be empty for them.
			GetObjects.getLabel(groupTarget, "Remove "+GetMatrix.alCollectTSize.get(0),
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					187.2f,  419.99997f,
					48, true, Touchable.disabled,false,2);
		// block must already be set, or the icon has zero size.
		GetObjects.getImage(groupTarget, ScreenLoading.strPkg+"choco.png", 480*0.62f, 418.4f,
				block*0.65f, block*0.65f, 1, 1, true, Touchable.disabled, manager);
		
			GetObjects.getLabel(groupTarget, " in "+GetMatrix.TMOVES+" Moves", 
				FruitSplashLine.fontPlayHelp, 
				Color.WHITE, 
				480*0.45f, 376,
				48, true, Touchable.disabled, false,2);
		}

	    else  if(GetMatrix.MODE==3)
	{
			
		
			GetObjects.getLabel(groupTarget, "Score "+GetMatrix.TSCORE+" and ",
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					480*0.45f,  423.99997f,
					48, true, Touchable.disabled, false,2);
			GetObjects.getLabel(groupTarget, "Remove "+GetMatrix.alCollectTSize.get(0),
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					192,  392,
					48, true, Touchable.disabled,false,2);
		// Centres the icon on x = 480*0.65 = 312.
		GetObjects.getImage(groupTarget, ScreenLoading.strPkg+"choco.png", 
				480*0.65f-block*0.65f/2, 392,
				block*0.65f, block*0.65f, 1, 1, true, Touchable.disabled, manager);
		
			GetObjects.getLabel(groupTarget, " in "+GetMatrix.TMOVES+" Moves", 
				FruitSplashLine.fontPlayHelp, 
				Color.WHITE, 
				480*0.45f, 364,
				48, true, Touchable.disabled, false,2);
		}

	    else  if(GetMatrix.MODE==4)
	{
			
		
			GetObjects.getLabel(groupTarget, "Score "+GetMatrix.TSCORE+" and ",
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					480*0.45f,  423.99997f,
					48, true, Touchable.disabled, false,2);
			GetObjects.getLabel(groupTarget, "Find "+GetMatrix.alTeddyPos.size(),
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					187.2f,  392,
					48, true, Touchable.disabled,false,2);
		GetObjects.getImage(groupTarget, ScreenLoading.strPkg+"teddy1.png", 
				480*0.59f, 392,
				block*0.65f, block*0.64f, 1, 1, true, Touchable.disabled, manager);
		
			GetObjects.getLabel(groupTarget, " in "+GetMatrix.TMOVES+" Moves", 
				FruitSplashLine.fontPlayHelp, 
				Color.WHITE, 
				480*0.45f, 364,
				48, true, Touchable.disabled, false,2);
		}

	    else  if(GetMatrix.MODE>4&&GetMatrix.MODE<8)
	{
			

			GetObjects.getLabel(groupTarget, "Collect ",
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					480*(GetMatrix.MODE==5?0.4f:GetMatrix.MODE==6?0.32f:0.27f),  419.99997f,
					48, true, Touchable.disabled, false,2);
			
			// one icon and its count per item type to collect
			for(int i=0;i<GetMatrix.alCollectType.size();i++)
			{
			// Icons step 0.12*480 = 57.6 px apart, starting at 273.6 in mode 5 and 225.6
			// otherwise. Their counts step 58.08 px apart. alCollectTSize needs at least as many
			// entries as alCollectType.
			GetObjects.getImage(groupTarget, ScreenLoading.strPkg+GetMatrix.alCollectType.get(i)+".png", 
				480*(GetMatrix.MODE==5?0.57f:0.47f)+0.12f*(i*480), 418.4f,
				block*0.76f, 0.76f*block, 1, 1, true, Touchable.disabled, manager);
			
			
				
				
				GetObjects.getLabel(groupTarget, ""+GetMatrix.alCollectTSize.get(i), 
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					480*(GetMatrix.MODE==5?0.56f:0.46f)+(i*480)*0.121f,  412,
					48, true, Touchable.disabled,false,1);
					
			}
		
			GetObjects.getLabel(groupTarget, " in "+GetMatrix.TMOVES+" Moves", 
				FruitSplashLine.fontPlayHelp, 
				Color.WHITE, 
				480*0.455f, 376,
				48, true, Touchable.disabled, false,2);
		}

	    else   if(GetMatrix.MODE==8)
	{
			GetObjects.getLabel(groupTarget, "Remove "+GetMatrix.alCollectTSize.get(0),
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					187.2f,  419.99997f,
					48, true, Touchable.disabled,false,2);
		GetObjects.getImage(groupTarget, ScreenLoading.strPkg+"lock2.png", 480*0.62f, 418.4f,
				block*0.65f, block*0.65f, 1, 1, true, Touchable.disabled, manager);
		
			GetObjects.getLabel(groupTarget, " in "+GetMatrix.TMOVES+" Moves", 
				FruitSplashLine.fontPlayHelp, 
				Color.WHITE, 
				480*0.455f, 376,
				48, true, Touchable.disabled, false,2);
		}

	    else if(GetMatrix.MODE==9)
		{
			
			GetObjects.getLabel(groupTarget, "Fill the board with",
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					480*0.45f,  428.00003f,
					48, true, Touchable.disabled, false,2);
	    
			GetObjects.getLabel(groupTarget, ""+GetMatrix.alCollectTSize.get(0),
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					480*0.40f,  396,
					48, true, Touchable.disabled,false,2);
		GetObjects.getImage(groupTarget, ScreenLoading.strPkg+"fill.png", 
				480*0.65f-block*0.65f/2, 396,
				block*0.65f, block*0.65f, 1, 1, true, Touchable.disabled, manager);
		
			GetObjects.getLabel(groupTarget, " in "+GetMatrix.TMOVES+" Moves", 
				FruitSplashLine.fontPlayHelp, 
				Color.WHITE, 
				480*0.465f, 364,
				48, true, Touchable.disabled, false,2);
		}
		
		
		// Timeline: slide in from x=-480 to 0 over 1 s, show the overlay, hold 2 s, then slide out
		// to x=480 over 1 s. The overlay stays hidden while sliding in, and scene2d does not
		// hit-test hidden actors, so taps only count once the panel has arrived.
		groupTarget.addAction(Actions.sequence(
				
				
		Actions.parallel(Actions.moveTo(0, 0, 1, Interpolation.swing)),
		Actions.sequence(Actions.run(new Runnable() 
		{
			public void run() {
			
				imgTransparent.setVisible(true);
			}
		})),
		
		Actions.delay(2),
		
		
		Actions.run(new Runnable() {
			public void run() {
				// From here on a tap on the overlay is ignored, because the panel is already
				// leaving.
				istargetgone=true;
				imgTransparent.setVisible(false);

			}
		}),
		
		Actions.moveTo(480, 0, 1, Interpolation.swing),
		
		
		Actions.run(new Runnable() {
			public void run() {
				// Removes the panel's children and actions, so the next call to targetWork starts
				// with an empty group. Play input is enabled only after this point.
				groupTarget.clear();
				
				groupBooster.setTouchable(Touchable.childrenOnly);
				hintAndShufflingWork();
			
				touchWork();
				
			

			}
		})
		
		
		));
		
		// tapping the overlay skips the wait and slides the target panel out at once
		 imgTransparent.addListener(new InputListener() {
			
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first finger counts.
				if (pointer == 0) {
					imgTransparent.setTouchable(Touchable.disabled);
					
					// If the automatic exit has already begun, a tap does nothing beyond disabling
					// the overlay.
					if(istargetgone==false)
					{
						// Cancels the pending delay and automatic exit so that only this slide-out
						// runs. Clearing it and setting the flag together keeps the cleanup below
						// from running twice.
						groupTarget.clearActions();
						istargetgone=true;
						
						imgTransparent.setVisible(false);
					
						groupTarget.addAction(Actions.sequence(
								Actions.moveTo(480, 0, 1, Interpolation.swing),
								
								
								Actions.run(new Runnable() {
									public void run() {
										groupTarget.clear();
										
										groupBooster.setTouchable(Touchable.childrenOnly);
										hintAndShufflingWork();
										
										touchWork();
										
									

									}
								})
								
								
								));
						
					}
					// Returning false asks for no touchUp or drag events for this touch.
					return false;
				}
				
				
					
					
				
					return false;
				}
			
		});
	}
	
	
}
