/*
 * Flies an image from its starting point along a quadratic Bezier curve to a target derived from
 * FruitSplashLine.width and height, then removes it from its group. The constructor sizes the
 * image, adds it to the group and picks the curve by name: "star" and any other name use the
 * fractions starPlacIndex and levelStar, and "coin" heads toward the top-left. Each act moves the
 * image further along the curve.
 */
package com.library;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Path;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.renrarel.FruitSplashLine;

public class StarMovement extends Image
{
	float t;
	float pathLength;
	Array<Path<Vector2>> paths = new Array<Path<Vector2>>();
	int currentPath = 0;
	float speed = 0.7f;
	final Vector2 tmpV = new Vector2();
	int labelStar;
	
	public StarMovement(Group uiGroup,Texture besctexture, float staticxposition, float staticyposition, float starPlacIndex, float levelStar, String charName, int starNum)
	{
		super(besctexture);
		
		if ("coin".equals(charName))
		    setSize(45.6f , 45.6f);
		else
			setSize(56 , 56);
		
		setName(charName);	
		
		setPosition(staticxposition, staticyposition);		
		uiGroup.addActor(this);

		// The bounds are reduced by the image size so a fraction of 1 keeps the whole image
		// inside; e.g. a width of 800 and a 56-pixel star give xFinal 744, and starPlacIndex 0.5
		// ends at x 372.
		float xFinal = FruitSplashLine.width - getWidth();  
		float yFinal = FruitSplashLine.height - getHeight(); 
    	
    	if( charName.equals("star") )
    	{
    		labelStar = starNum;
    		paths.add(new Bezier<Vector2>(new Vector2(staticxposition, staticyposition), new Vector2(xFinal * 0.6f, yFinal * 0.3f), new Vector2(xFinal * starPlacIndex, yFinal * levelStar)));
    	}
    	else if(charName.equals("coin"))
    	{
    		labelStar = starNum;
    		paths.add(new Bezier<Vector2>(new Vector2(staticxposition, staticyposition), new Vector2(xFinal * 0.0f, yFinal * 0.2f), new Vector2(xFinal * 0.03f, yFinal * 1.0f)));
    	}
    	else
    	{
    		paths.add(new Bezier<Vector2>(new Vector2(staticxposition, staticyposition), new Vector2(xFinal * 0.6f , yFinal * 1.0f ), new Vector2(xFinal * starPlacIndex, yFinal * levelStar)));
    	}	
	}
	
	@Override
	public void act(float delta)
	{
		super.act(delta);
		
		// Time comes from the global frame delta, not the delta argument; at speed 0.7 the trip
		// takes about 1.43 seconds.
		t += speed * Gdx.graphics.getDeltaTime();
        
        while (t >= 1.0f) 
        {
        	pathLength = paths.get(currentPath).approxLength(500);

        	remove();
        	
			// Setting t below 1 ends the loop after the image has left its group.
			t = -1.0f;
		}
        
        paths.get(currentPath).valueAt(tmpV, t);
		setPosition(tmpV.x, tmpV.y);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);	
	}
}//end class
