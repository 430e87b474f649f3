package com.pelvalix;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.renrarel.FruitSplashLine;
import com.library.GetMatrix;
import com.library.GetObjects;
import com.library.MyImage;
import java.util.ArrayList;

public class ScreenGamePlay  extends InputAdapter implements Screen
{
	
	/**
	 * Grid size and layout are static, so every instance shares one layout. Cell (x,y) is drawn at
	 * startx+block*y+gap*(y+1), starty-x*block-gap*(x+1), so higher x sits lower on screen.
	 */
	public static int row;
	public static int col;
	public static float block;
	public static float startx;
	public static float starty;
	public static float gap;
	
	
	Group groupObject,groupCollectBefore,groupCollectAfter,groupBooster;
	
	public AssetManager manager;

	public ArrayList<MyImage> alCrntObj;
	
	public int TIME,MOVES;

	public static TextureRegion regionr[],regionc[];

    public Label labelTime,labelMoves;
	
    Actor actor;
	
	private ArrayList<MyImage> all;
	
	ArrayList<MyImage> almovebonus;
	int movebonuscounter;
	
    /**
     * Score per object rises by 10 for every three objects in the count, capped at 50. For
     * example, a count of 2 gives 10, 7 gives 30, and 12 or more gives 50.
     */
    public int getCurrentObjectScoreValue(int count)
    {
    	int x=10;
    	if(count<3)
    		x=10;
    	else if(count<6)
    		x=20;
    	else if(count<9)
    		x=30;
    	else if(count<12)
    		x=40;
    	else
    		x=50;
    	
    	return x;
    }
    
	/**
	 * Marks the cells a booster would hit at grid cell (i,j). When mode is true the hit objects
	 * are collected and addinginrowcol runs. When mode is false only the overlays and dimming are
	 * shown.
	 */
	public void boosterDragWork(int boosterid,int i,int j,boolean mode)
	{
		if(boosterid==2)
		{
			alCrntObj.clear();
			System.out.println(" inside booster index1  "+i+"  "+j);
				
			clearChildBooster("booster2",groupCollectBefore);
			// 3x3 area going up and right from the touched cell
			for(int x=i;x>i-3;x--)
			{
				for(int y=j;y<j+3;y++)
				{
					// Cells above the top row or past the last column are skipped, so near an edge
					// fewer than nine cells are taken.
					if(x<0 || y>=col)
						continue;
					// Only cells with a positive matrix entry are collected and get an overlay.
					if(GetMatrix.matrix[x][y]>0)
					{
						for(int z=0;z<groupObject.getChildren().size;z++)
						{
							if(groupObject.getChildren().get(z) instanceof MyImage&& ((MyImage)groupObject.getChildren().get(z)).i==x&&((MyImage)groupObject.getChildren().get(z)).j==y)
							{
							 if(!alCrntObj.contains(((MyImage)groupObject.getChildren().get(z))))
								alCrntObj.add(((MyImage)groupObject.getChildren().get(z)));
							 break;
							}
						}
						// The overlay's user object encodes the cell as x*10+y, so row 2, column 5
						// gives 25.
						GetObjects.getImage(groupCollectBefore, ScreenLoading.strPkg+"trans.png", startx+block*y+gap*(y+1) , starty-x*block-gap*(x+1), block,block, 1, 1, true, Touchable.disabled, "booster"+boosterid, manager).setUserObject(x*10+y);
					}
				}
			}
			
		if(mode==true)
		{
			System.out.println(alCrntObj.size()+" alcrnt booster 2"+ alCrntObj);
			addinginrowcol();
		}
		// This must run after the list is filled. Every object not in the list is dimmed, so an
		// empty list dims the whole board.
		for(short i1=0;i1<groupObject.getChildren().size;i1++)
    	{
    		if(groupObject.getChildren().get(i1) instanceof MyImage)
    		{
    			if(!alCrntObj.contains(((MyImage)groupObject.getChildren().get(i1))))
    			{
    				((MyImage)groupObject.getChildren().get(i1)).setColor(Color.DARK_GRAY);
    			}
    		}
    	}
		
		}
		else if(boosterid==3)
		{
			alCrntObj.clear();
			System.out.println(" inside booster index2  "+i+"  "+j);
					
			clearChildBooster("booster3",groupCollectBefore);
			// whole column and whole row of the touched cell
			
			for(int x=0;x<row;x++)
			{
						if(GetMatrix.matrix[x][j]>0)
						{
							for(int z=0;z<groupObject.getChildren().size;z++)
							{
								if(groupObject.getChildren().get(z) instanceof MyImage&& ((MyImage)groupObject.getChildren().get(z)).i==x&&((MyImage)groupObject.getChildren().get(z)).j==j)
								{
									if(!alCrntObj.contains(((MyImage)groupObject.getChildren().get(z))))
									alCrntObj.add(((MyImage)groupObject.getChildren().get(z)));
									 break;
								}
							}
							GetObjects.getImage(groupCollectBefore, ScreenLoading.strPkg+"trans.png", startx+block*j+gap*(j+1) , starty-x*block-gap*(x+1), block,block, 1, 1, true, Touchable.disabled, "booster"+boosterid, manager).setUserObject(x*10+j);
						}
			}
			
			// The crossing cell (i,j) is visited by both loops. The contains check keeps it in the
			// list only once, but it still gets a second overlay.
			for(int y=0;y<col;y++)
			{
						if(GetMatrix.matrix[i][y]>0)
						{
							for(int z=0;z<groupObject.getChildren().size;z++)
							{
								if(groupObject.getChildren().get(z) instanceof MyImage&& ((MyImage)groupObject.getChildren().get(z)).i==i&&((MyImage)groupObject.getChildren().get(z)).j==y)
								{
									
									 if(!alCrntObj.contains(((MyImage)groupObject.getChildren().get(z))))
										alCrntObj.add(((MyImage)groupObject.getChildren().get(z)));
									 
									 break;
								}
							}
							GetObjects.getImage(groupCollectBefore, ScreenLoading.strPkg+"trans.png", startx+y*block+y*gap+gap , starty-i*block-gap*(i+1), block,block, 1, 1, true, Touchable.disabled, "booster"+boosterid, manager).setUserObject(i*10+y);
						}
			}
			
			if(mode==true)
			{
				System.out.println(alCrntObj.size()+" alcrnt booster2  "+ alCrntObj);
				addinginrowcol();
			}
			
			//coloring all other
			for(short i1=0;i1<groupObject.getChildren().size;i1++)
	    	{
	    		if(groupObject.getChildren().get(i1) instanceof MyImage)
	    		{
	    			if(!alCrntObj.contains(((MyImage)groupObject.getChildren().get(i1))))
	    			{
	    				((MyImage)groupObject.getChildren().get(i1)).setColor(Color.DARK_GRAY);
	    			}
	    		}
	    	}
		}
		else if(boosterid==1)
		{
			alCrntObj.clear();
			System.out.println(" inside booster index3  "+i+"  "+j);
			
			clearChildBooster("booster1",groupCollectBefore);
			// only the touched cell
			
			if(GetMatrix.matrix[i][j]>0)
			{
				for(int z=0;z<groupObject.getChildren().size;z++)
				{
					if(groupObject.getChildren().get(z) instanceof MyImage)
					{
						if(((MyImage)groupObject.getChildren().get(z)).i==i&&((MyImage)groupObject.getChildren().get(z)).j==j)
						{
							 if(!alCrntObj.contains(((MyImage)groupObject.getChildren().get(z))))
								{
								 if(mode==true)
								 alCrntObj.add(((MyImage)groupObject.getChildren().get(z)));
								}
							 
						}
						else 
							groupObject.getChildren().get(z).setColor(Color.DARK_GRAY);
					}
				}
				GetObjects.getImage(groupCollectBefore, ScreenLoading.strPkg+"trans.png", startx+block*j+gap*(j+1) , starty-i*block-gap*(i+1), block,block, 1, 1, true, Touchable.disabled, "booster"+boosterid, manager).setUserObject(i*10+j);
			}
			
			if(mode==true)
			{
				
				System.out.println(alCrntObj.size()+" alcrnt booster3  "+ alCrntObj);
				addinginrowcol();
			}
			
		}
		else if(boosterid==4)
		{
			alCrntObj.clear();
			System.out.println(" inside booster index4  "+i+"  "+j);
			
			clearChildBooster("booster4",groupCollectBefore);
			// every object of the same kind as the touched one
			
			if(GetMatrix.matrix[i][j]>0)
			{
				for(int z=0;z<groupObject.getChildren().size;z++)
				{
					if(groupObject.getChildren().get(z) instanceof MyImage&& ((MyImage)groupObject.getChildren().get(z)).i==i&&((MyImage)groupObject.getChildren().get(z)).j==j)
					{
						for(int k=0;k<groupObject.getChildren().size;k++)
						{
							if(groupObject.getChildren().get(k) instanceof MyImage)
							{
								// Objects are the same kind when value%10 matches, so 14 and 24
								// both match 4. The touched object matches itself.
								if((((MyImage)groupObject.getChildren().get(z)).value)%10==(((MyImage)groupObject.getChildren().get(k)).value)%10)
								{
								 if(!alCrntObj.contains(((MyImage)groupObject.getChildren().get(k))))
								 {
									 if(mode==true)
									 alCrntObj.add(((MyImage)groupObject.getChildren().get(k)));
								 }
									GetObjects.getImage(groupCollectBefore, ScreenLoading.strPkg+"trans.png", startx+block*((MyImage)groupObject.getChildren().get(k)).j+gap*(((MyImage)groupObject.getChildren().get(k)).j+1) , starty-((MyImage)groupObject.getChildren().get(k)).i*block-gap*(((MyImage)groupObject.getChildren().get(k)).i+1), block,block, 1, 1, true, Touchable.disabled, "booster"+boosterid, manager).setUserObject(((MyImage)groupObject.getChildren().get(k)).i*10+((MyImage)groupObject.getChildren().get(k)).j);
								}
								else 
									groupObject.getChildren().get(k).setColor(Color.DARK_GRAY);
							}
						}
						// The touched cell is found, and the inner pass has already covered every
						// object.
						break;
					}
				}
				
			}
			
			if(mode==true)
			{
				System.out.println(alCrntObj.size()+" alcrnt booster4  "+ alCrntObj);
				addinginrowcol();
			}
			
		}
		
	}
	
	
	/**
	 * Spends the remaining moves or time as bonuses, one per repeat, ntimes repeats in all. Each
	 * repeat counts the counter down by one and sends a glow to a random idle object, which
	 * becomes a row or column striped object.
	 */
	public void automaticwork(final int ntimes)
	{
		System.out.println(MOVES+" inside automatic "+ntimes+"   TIME  "+TIME);
		almovebonus.clear();
		movebonuscounter=0;
		for(int x=0;x<groupObject.getChildren().size;x++)
		{
			if(groupObject.getChildren().get(x) instanceof MyImage)
			{
				// Only objects with no animation running are candidates for a bonus.
				if(((MyImage)groupObject.getChildren().get(x)).animation==null)
				{
				almovebonus.add((MyImage) groupObject.getChildren().get(x));
				}
			}
		}
		labelMoves.addAction(Actions.sequence(Actions.repeat(ntimes, Actions.sequence(Actions.run(new Runnable() {
			
			@Override
			public void run() {

				movebonuscounter++;
				System.out.println(" bonus move counter " +movebonuscounter);
				
				if(GetMatrix.MODE==1)
				{
					--TIME;
					// The last repeat forces the counter to zero whatever it reached.
					if(movebonuscounter>=ntimes)
					{
						TIME=0;
						System.out.println(TIME+"  move bonus counter and n times are equal "+movebonuscounter+"  "+ntimes);
					}
						
					labelTime.setText(""+TIME);
				}
				else
				{
					--MOVES;
					if(movebonuscounter>=ntimes)
					{
						MOVES=0;
					}
					labelMoves.setText(""+MOVES);
					System.out.println("move value "+MOVES);
				}
				
				
				if(almovebonus.size()>0)
				{
				final  MyImage actor=almovebonus.get(FruitSplashLine.randomObj.nextInt(almovebonus.size()));
				
				// Removing the pick means each object gets at most one bonus. Once the list is
				// empty, the remaining repeats only count down.
				almovebonus.remove(actor);
				
				// Five glows of shrinking size and alpha travel with durations from 0.5 to 0.7
				// seconds, so the smaller ones trail behind as a tail.
				final Image imgBonus=GetObjects.getImage(groupBooster, ScreenLoading.strPkg+"glow.png",labelMoves.getX(), labelMoves.getY(), block*0.75f, block*0.75f, 0.5f, true, Touchable.disabled,"",manager);
				
				Image img4=GetObjects.getImage(groupBooster, ScreenLoading.strPkg+"glow.png",labelMoves.getX(), labelMoves.getY()+block*0f, block*0.67f, block*0.67f, 0.45f, true, Touchable.disabled,"",manager);
				
				Image img5=GetObjects.getImage(groupBooster, ScreenLoading.strPkg+"glow.png",labelMoves.getX(), labelMoves.getY()+block*0f, block*0.6f, block*0.6f, 0.4f, true, Touchable.disabled,"",manager);
				Image img6=GetObjects.getImage(groupBooster, ScreenLoading.strPkg+"glow.png",labelMoves.getX(), labelMoves.getY(), block*0.5f, block*0.5f, 0.35f, true, Touchable.disabled,"",manager);
				Image img7=GetObjects.getImage(groupBooster, ScreenLoading.strPkg+"glow.png",labelMoves.getX(), labelMoves.getY(), block*0.4f, block*0.4f, 0.3f, true, Touchable.disabled,"",manager);
				
				// This angle in degrees turns the glows to face from the label toward the target
				// object.
				float theeta=(float) (Math.atan2((labelMoves.getX()-actor.getX()),(actor.getY()-labelMoves.getY()))*(180/Math.PI));
				System.out.println(" theeta value "+theeta);
				
				imgBonus.setRotation(theeta);
				img4.setRotation(theeta);
				img5.setRotation(theeta);
				img6.setRotation(theeta);
				img7.setRotation(theeta);
				
				img7.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(actor.getX()+actor.getWidth()/2-img7.getWidth()/2, actor.getY()+img7.getMinHeight()/2,0.7f),Actions.scaleTo(1,1,0.75f)),Actions.removeActor()));
				
				img6.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(actor.getX()+actor.getWidth()/2-img6.getWidth()/2, actor.getY()-img6.getMinHeight()/2,0.65f), Actions.scaleTo(1,1,0.7f)),Actions.removeActor()));
				
				img5.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(actor.getX()+actor.getWidth()/2-img5.getWidth()/2, actor.getY()-img5.getMinHeight()/2,0.6f),Actions.scaleTo(1,1,0.625f)),Actions.removeActor()));

				img4.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(actor.getX()+actor.getWidth()/2-img4.getWidth()/2, actor.getY()-img4.getMinHeight()/2,0.55f),Actions.scaleTo(1,1,0.55f)),Actions.removeActor()));
				
				imgBonus.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(actor.getX()+actor.getWidth()/2-imgBonus.getWidth()/2, actor.getY()-imgBonus.getMinHeight()/2,0.5f),Actions.scaleTo(1,1,0.5f)),Actions.delay(0.5f),Actions.run(new Runnable() {
					
					@Override
					public void run() {
						
						imgBonus.remove();
						// This is checked again on arrival, because the flight and delay take
						// about a second and the object may have started animating in the
						// meantime.
						if(actor.animation==null)
					{
						// An even value gains 10 and an odd one gains 20, while the kind in
						// value%10 is kept. For example, 4 becomes 14 (row) and 3 becomes 23
						// (column).
						actor.value+=((actor.value%2==0)?1:2)*10;
						
						actor.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.1f),Actions.run(new Runnable() {
							
							@Override
							public void run() {
								// The texture depends only on the kind, value%10, so it shows the
								// same fruit as before.
								actor.setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(ScreenLoading.strPkg+actor.value%10+".png"))));
								
							}
						}),Actions.scaleTo(1,1,0.1f),Actions.run(new Runnable() {
							
							@Override
							public void run() {
								
								// Values in the twenties use the column regions, and all others
								// use the row regions.
								actor.makeAnimation(groupObject,(((actor.value/10)==2)?regionc:regionr) ,(((actor.value/10)==2)?true:false));
								
							}
							
							
						})));
						
					}
						// Only the glow of the final repeat starts clearing the striped objects.
						if(movebonuscounter>=ntimes)
						{
							System.out.println(" particle is finished of move bonus");
							printMatrix(GetMatrix.matrix, "after particle ");
							for(int i=0;i<groupObject.getChildren().size;i++)
							{
								if(groupObject.getChildren().get(i) instanceof MyImage)
								{
									MyImage actor=((MyImage)groupObject.getChildren().get(i));
									// 11 to 15 marks a row striped object and 21 to 25 a column
									// striped one. Other values are left for the normal touch-up
									// handling.
									if(actor.value>10&&actor.value<16)
									{
										destroyrow(actor);
										for(int ii=0;ii<col;ii++)
											for(int j=0;j<groupObject.getChildren().size;j++)
											{
												if(groupObject.getChildren().get(j) instanceof MyImage)
												{
													MyImage actor1=((MyImage)groupObject.getChildren().get(j));
													if(actor1.i==actor.i&&actor1.j==ii)
													{
														if(!alCrntObj.contains(actor1))
														{
														 alCrntObj.add(actor1);
														 all.add(actor1);
														 break;
														}
														
													}
												}
											}
									}
									else if(actor.value>20&&actor.value<26)
									{
										destroycol(actor);
										for(int ii=0;ii<col;ii++)
											for(int j=0;j<groupObject.getChildren().size;j++)
											{
												if(groupObject.getChildren().get(j) instanceof MyImage)
												{
													MyImage actor1=((MyImage)groupObject.getChildren().get(j));
													if(actor1.j==actor.j&&actor1.i==ii)
													{
														if(!alCrntObj.contains(actor1))
														{
														 alCrntObj.add(actor1);
														 all.add(actor1);
														 break;
														}
													}
												}
											}
									}
								}
							}
							
							// This runs once, after every striped object's cells have been added
							// to both lists.
							groupObjectTouchUpWork(true);
						}
						
					}
				})));
				}
				
			}
		}),Actions.delay(0f))),Actions.run(new Runnable() {
			
			@Override
			public void run() {
				
			}
		})));
		
	}
	
	/**
	 * Two strips of the object's kind start at the same spot on the object's row. Over 0.5 seconds
	 * one slides left to -240 and the other right to 480, and both are removed at the end.
	 */
	public void destroyrow(MyImage actor)
	{
		Image img1=GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg+(actor.value%10)+"r.png",120f,starty-actor.i*block-actor.i*gap+block*0.1f, block*5f-block*2.5f,block*0.8f, 1, 1, true, Touchable.disabled,manager);
		
		Image img2=GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg+(actor.value%10)+"r.png",120f,starty-actor.i*block-actor.i*gap+block*0.1f, block*5f-block*2.5f,block*0.8f, 1, 1, true, Touchable.disabled,manager);
		
		img1.addAction(Actions.sequence(Actions.moveTo(-240f, img1.getY(), 0.5f),Actions.removeActor()));
		img2.addAction(Actions.sequence(Actions.moveTo(480f, img2.getY(), 0.5f),Actions.removeActor()));
	}
	
	/**
	 * Two tall strips of the object's kind start on its column. Over 0.5 seconds one moves up to
	 * 800 and the other down to -400, and both are removed afterwards.
	 */
	public void destroycol(MyImage actor)
	{
		Image img1=GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg+(actor.value%10)+"c.png",startx+block*(actor.j%10)+gap*(actor.j+1)+block*0.1f,400f-block*4f, block*0.8f,block*8f,1,1,true,Touchable.disabled,manager);
		
		Image img2=GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg+(actor.value%10)+"c.png",startx+block*(actor.j)+gap*(actor.j+1)+block*0.1f,400f-block*4f, block*0.8f,block*8f,1,1,true,Touchable.disabled,manager);
		
		img1.addAction(Actions.sequence(Actions.moveTo(img1.getX(), 800f, 0.5f),Actions.removeActor()));
		img2.addAction(Actions.sequence(Actions.moveTo(img2.getX(), -400f, 0.5f),Actions.removeActor()));
	}
	
	
	public void resize(int width, int height) {
		
	}
	
}
