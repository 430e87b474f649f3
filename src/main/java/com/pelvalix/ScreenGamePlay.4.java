package com.pelvalix;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.renrarel.FruitSplashLine;
import com.library.GetMatrix;
import com.library.GetObjects;
import com.library.MyImage;
import java.util.ArrayList;

public class ScreenGamePlay extends InputAdapter implements Screen
{

	
	Group groupObject;  //this group contains the game objects
	Group groupPass,groupCommon;
	

	public ArrayList<MyImage> alTouchEligibleObject,alCrntObj;
	public ArrayList<MyImage> alLine;
	public AssetManager manager;

	public Image imgTransparent;
	
	public static float block;
	public static float gap;
	public static float startx;
	public static float starty;
	
	Actor actor;
	
	
	

	/**
	 * Attaches the drag-to-link listener to groupObject. Each call adds another listener, so
	 * calling it twice would handle every touch twice.
	 */
	public void touchWork()
	{
		groupObject.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) 
			{
				// Only the first finger is handled, and nothing happens while groupPass exists.
				if (pointer==0 && groupPass==null)
				{
					// With touchable set to true, hit skips actors marked Touchable.disabled, so
					// the drawn line segments never catch the touch.
					Actor actor=groupObject.hit(x,y,true);
					
					touchdownwork(actor);
				}	
				// Returning true even on a miss is required for scene2d to send touchDragged and
				// touchUp for this pointer.
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,int pointer) 
			{
				if (pointer==0 && groupPass==null)
					
				{
					Actor actor=groupObject.hit(x,y,true);
					if (actor!=null && actor instanceof MyImage)
					{
						MyImage img;
						img=(MyImage)(actor);
					
						// A new object can only extend a chain that already has a start and does
						// not already contain it.
						if(alCrntObj.size()>0 && !alCrntObj.contains(img))
						{
							//touch eligible objects has same ones who are calculated in method "addinginrowcol()"
							if((alCrntObj.get(alCrntObj.size()-1).value%10)==(img.value%10))
							{
								
								MyImage imgHue =alCrntObj.get(alCrntObj.size()-1);
								// Size before the link is tried. The sound and the refresh below
								// run only if alCrntObj grew past this.
								int n = alCrntObj.size();
								
								//check for row left
								if (imgHue.value%10 == img.value%10 &&  imgHue.i == img.i && (imgHue.j+1) == img.j && alTouchEligibleObject.contains(img))
					            {
									addActionsOnSelected(img);//as selected
				
					            	
					            	// The x value is the cell's left edge plus half a block. With
					            	// startx=0, block=100, gap=10 and j=2: 0+200+30+50=280. The y
					            	// value steps down one block plus one gap per row.
					            	MyImage li=GetObjects.getMyImage(groupCommon, imgHue.i, imgHue.j,GetMatrix.matrix[imgHue.i][imgHue.j], false, ScreenLoading.strPkg+"l"+GetMatrix.matrix[imgHue.i][imgHue.j]%10+".png",startx+block*imgHue.j+(imgHue.j+1)*gap+block*0.5f, starty-block*imgHue.i-(imgHue.i+1)*gap+block*0.3f, block, block*0.4f, 1, 1, true,Touchable.disabled,manager,false,false,0);
					            	
					            	alLine.add(li);
					            	groupObject.addActorAfter(imgTransparent, li);
					            	
					            	
					            }
					            //check for row right
					            else if (imgHue.value%10 == img.value%10 &&  imgHue.i == img.i && (imgHue.j-1) == img.j && alTouchEligibleObject.contains(img))
					            {
					            	
					            		addActionsOnSelected(img);

					            		MyImage li=GetObjects.getMyImage(groupCommon, img.i, img.j,GetMatrix.matrix[img.i][img.j], false, ScreenLoading.strPkg+"l"+GetMatrix.matrix[imgHue.i][imgHue.j]+".png",startx+block*img.j+(img.j+1)*gap+block*0.5f, starty-block*imgHue.i-(imgHue.i+1)*gap+block*0.3f, block, block*0.4f, 1, 1, true,Touchable.disabled,manager,false,false,0);
					            		
					            		alLine.add(li);
					            		groupObject.addActorAfter(imgTransparent, li);
					            	
					            }
					            //check for column below
					            else if (imgHue.value%10 == img.value%10 &&  imgHue.j == img.j && (imgHue.i-1) == img.i && alTouchEligibleObject.contains(img))
					            {
					            		addActionsOnSelected(img);
	
					            		MyImage li=GetObjects.getMyImage(groupCommon, img.i, img.j,GetMatrix.matrix[img.i][img.j], false, ScreenLoading.strPkg+"l"+GetMatrix.matrix[imgHue.i][imgHue.j]+".png",startx+block*img.j+(img.j+1)*gap+block*0.0f, starty-block*imgHue.i-(imgHue.i+1)*gap+block*0.5f, block, block*0.4f, 1, 1, true,Touchable.disabled,manager,false,false,0);
					            		// The horizontal line image is rotated to join vertical
					            		// neighbours.
					            		li.setRotation(90);
					            		alLine.add(li);
										groupObject.addActorAfter(imgTransparent, li);
					            	
					            }
					            //check for column top
					            else if (imgHue.value%10 == img.value%10 &&  imgHue.j == img.j && (imgHue.i+1) == img.i && alTouchEligibleObject.contains(img))
					            {
					            	
					            		
					            		addActionsOnSelected(img);
					            		MyImage li=GetObjects.getMyImage(groupCommon, img.i, img.j,GetMatrix.matrix[img.i][img.j], false, ScreenLoading.strPkg+"l"+GetMatrix.matrix[imgHue.i][imgHue.j]+".png",startx+block*img.j+(img.j+1)*gap+block*0.0f, starty-block*img.i-(img.i+1)*gap+block*0.5f, block, block*0.4f, 1, 1, true,Touchable.disabled,manager,false,false,0);
					            		alLine.add(li);
					            		li.setRotation(90);
										groupObject.addActorAfter(imgTransparent, li);
					            	
					            }
					            //check for diagnol upper diagnol
					            else if (imgHue.value%10 == img.value%10 &&  (imgHue.i-1) == img.i && (imgHue.j+1) == img.j && alTouchEligibleObject.contains(img))
					            {
					            	
					            		addActionsOnSelected(img);
	
					            		MyImage li=GetObjects.getMyImage(groupCommon, imgHue.i, imgHue.j,GetMatrix.matrix[imgHue.i][imgHue.j], false, ScreenLoading.strPkg+"line2"+GetMatrix.matrix[imgHue.i][imgHue.j]+".png",startx+block*imgHue.j+(imgHue.j+1)*gap+block/2, starty-block*imgHue.i-(imgHue.i+1)*gap+block*0.5f, block, block*1, 1, 1, true,Touchable.disabled,manager);
					            		
					            		alLine.add(li);
					            		groupObject.addActorAfter(imgTransparent, li);
					            	
					            }
					            //check for diagnol below diagnol
					            else if (imgHue.value%10 == img.value%10 &&  (imgHue.i+1) == img.i && (imgHue.j-1) == img.j && alTouchEligibleObject.contains(img))
					            {
					            	
					            		addActionsOnSelected(img);// on selected add the rotation and scale action if current is selected

					            		MyImage li=GetObjects.getMyImage(groupCommon, img.i, img.j,GetMatrix.matrix[img.i][img.j], false, ScreenLoading.strPkg+"line2"+GetMatrix.matrix[img.i][img.j]+".png",startx+block*img.j+(img.j+1)*gap+block/2, starty-block*img.i-(img.i+1)*gap+block*0.5f, block, block*1, 1, 1, true,Touchable.disabled,manager);
					            		
					            		alLine.add(li);
					            		groupObject.addActorAfter(imgTransparent, li);
					            }
					            //check for 90 degree diagnol upper 
					            else if (imgHue.value%10 == img.value%10 &&  (imgHue.i-1) == img.i && (imgHue.j-1) == img.j && alTouchEligibleObject.contains(img))
					            {
					            	
					            		addActionsOnSelected(img);
					            	
					            		MyImage li=GetObjects.getMyImage(groupCommon, imgHue.i, imgHue.j,GetMatrix.matrix[imgHue.i][imgHue.j], false, ScreenLoading.strPkg+"line3"+GetMatrix.matrix[imgHue.i][imgHue.j]+".png",startx+block*img.j+(img.j+1)*gap+block*0.5f, starty-block*imgHue.i-(imgHue.i+1)*gap+block*0.5f, block, block*1.3f, 1, 1, true,Touchable.disabled,manager);
					            		
					            		alLine.add(li);
					            		groupObject.addActorAfter(imgTransparent, li);
					            	
					            }
					            //check for 90 degree diagnol down
					            else if (imgHue.value%10 == img.value%10 &&  (imgHue.i+1) == img.i && (imgHue.j+1) == img.j && alTouchEligibleObject.contains(img))
					            {
					            	
					            		addActionsOnSelected(img);
					            	
					            		MyImage li=GetObjects.getMyImage(groupCommon, imgHue.i, imgHue.j,GetMatrix.matrix[imgHue.i][imgHue.j], false, ScreenLoading.strPkg+"line3"+GetMatrix.matrix[imgHue.i][imgHue.j]+".png",startx+block*imgHue.j+(imgHue.j+1)*gap+block*0.5f, starty-block*img.i-(img.i+1)*gap+block*0.5f, block, block*1.3f, 1, 1, true,Touchable.disabled,manager);
					            		
					            		alLine.add(li);
					            		groupObject.addActorAfter(imgTransparent, li);
					            	
					            }
					            //if an object was added then play sound
								if(alCrntObj.size()>n)
								{
									if(!FruitSplashLine.isSoundPause)
									{
										FruitSplashLine.soundObjAdd.play();
									}
									//remove all other touch enabled actors
									  int i=0;
									  // The index advances only when nothing is removed, because
									  // removal shifts the later items down.
									  while(i<alTouchEligibleObject.size())
									  {
										  MyImage imgT=alTouchEligibleObject.get(i);
										  if(imgT.value%10!=imgHue.value%10)
										  {
											   imgT.remove();
											   // Re-adding before imgTransparent puts the actor
											   // behind it in draw order. Line segments are added
											   // after imgTransparent, so they draw on top.
											   groupObject.addActorBefore(imgTransparent,imgT);
											   alTouchEligibleObject.remove(imgT);
										  }
										  else
										  {
											   i++;
										  }
									  }
									  // Recomputes which objects may come next from the new last
									  // object.
									  addinginrowcol();//THIS METHOD WILL FIND THE EIGGIBLE ACTORS TO CONTINUE THE WORK OF THIS OBJECT DRAG
								}
							}
						}
						//on taking the drag back on the same actor who is processed
						else if(alCrntObj.size()>1 && alCrntObj.contains(img))
						{
                            MyImage imgNew=alCrntObj.get(alCrntObj.size()-2);
                            
                            //take back to previous object
							if(imgNew==img)
							{
								MyImage imgLast=alCrntObj.get(alCrntObj.size()-1);
								// Clears the selection actions and resets scale and rotation, so
								// the object is not left half-scaled.
								imgLast.clearActions();

			        			imgLast.setScale(1);
			        			imgLast.setRotation(0);
								
								alCrntObj.remove(imgLast);
								// This assumes alLine holds one segment per link, ending with the
								// segment that joined imgLast.
								MyImage li1=alLine.get(alLine.size()-1);
								li1.remove();
								alLine.remove(alLine.size()-1);
								//now remove all the actors that canbe added to current actor if any
                                int i=0;
                                while(i<alTouchEligibleObject.size())
    							{
    								MyImage imgT=alTouchEligibleObject.get(i);
    								if(imgT.value%10!=imgNew.value%10)
    	 							{
    									imgT.remove();
    									groupObject.addActorBefore(imgTransparent,imgT);
    									// Unlike the forward path, this also refreshes the actor's
    									// animation group after moving it behind imgTransparent.
    									imgT.updateAnimGroup();
    									alTouchEligibleObject.remove(imgT);
    	 							}
    								else
    								{
    									i++;
    								}
                                    
    							}
                                    //find objects to continue the work
    							 addinginrowcol();
								
							}
							
						}	
					}
				}	

				
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) 
			{
				if (pointer==0 && groupPass==null)
				{
					// Releasing the first finger hands off to groupObjectTouchUpWork, under the
					// same groupPass guard as touchDown.
					groupObjectTouchUpWork(false);
				}
			}
		});
	}

}
