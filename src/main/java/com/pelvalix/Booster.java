/*
 * Declares package-visible image, label and group fields, and a constructor taking a texture, a
 * group, a position and a size.
 */
package com.pelvalix;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class Booster 
{
	Image img;
	
	Label label;
	
	Group group;
	
	public Booster(Texture tex,Group gp,float x,float y,float wid,float hei)
	{
	}

}
