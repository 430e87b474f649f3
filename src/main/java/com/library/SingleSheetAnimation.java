/*
 * Plays a horizontal sprite strip once, drawing one equal-width slice per frame at a fixed
 * rectangle given at construction. The actor adds itself to the group it is given. act advances
 * the frame index over time, draw hides the actor once the strip has run out, and reset replays
 * it.
 */
package com.library;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class SingleSheetAnimation extends Actor
{
	Texture texture;
	int texturecount=0;
	float counter;
	boolean isFinished;
	float frameDuration=0.0f;
	int totalFrame;
	float startx, starty, objWidth, objHeight;
	
	public SingleSheetAnimation(Group uiGroup, Texture singlestexture, float spritesheettime, int frameTotal, float startxf, float startyf, float width, float height)
	{
		this.texture = singlestexture;
		this.frameDuration = spritesheettime;
		totalFrame = frameTotal;
		startx = startxf;
		starty = startyf;
		objHeight = height;
		objWidth = width;
		
		uiGroup.addActor(this);
	}

	@Override
	public void act(float delta)
	{	
		if(!isFinished)
			counter+=delta;
		
		if( counter >= frameDuration )
		{
			texturecount++;
			counter = 0.0f;
		}
			
		if( texturecount >= totalFrame )
		{
			isFinished = true;
			texturecount = 0;
			counter = 0.0f;
			
		}
	}

	public void reset()
	{
		isFinished = false;
		texturecount = 0;
		counter = 0.0f; 
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		if(!isFinished)
			batch.draw(texture, startx, starty, this.objWidth, this.objHeight, texturecount * texture.getWidth() /totalFrame, 0, texture.getWidth() /totalFrame, texture.getHeight(), false, false);
	}
}//end class
