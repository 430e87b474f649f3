/*
 * An Image that sets its position, size, colour, scale, visibility, touch mode and name when
 * built, then adds itself to a group; it keeps the default colour so a tinted image can be
 * restored.
 */
package com.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Img extends Image {

	public byte i,j;
	
	public Img(Group group,Texture t, Color defaultColor,float x, float y, float sx, float sy, float s, boolean b, Touchable touchable,String name) {
		super(t);
		this.defcolor=defaultColor;
		this.x=x;this.y=y;
		this.sx=sx;this.sy=sy;
		
		setPosition(x, y);
		setSize(sx, sy);
		setColor(defaultColor);
		// The origin stays at the bottom-left, so a scale other than 1 grows up and to the right.
		setScale(s);
		setVisible(b);
		setTouchable(touchable);
		setName(name);
		group.addActor(this);
		
	}
	
	public Color touchcolor,defcolor;
	/**
	 * These are copies of the construction position and size; later setPosition or setSize calls
	 * do not update them.
	 */
	public float x,y;
	public float sx,sy;
}
