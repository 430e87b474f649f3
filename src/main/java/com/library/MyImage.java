package com.library;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A board piece at cell (i, j). value % 10 is the fruit kind (1 to 5); value / 10 is 1 for a row
 * stripe and 2 for a column stripe. A striped piece carries its looping stripe animation, which
 * is drawn over it and follows it.
 */
public class MyImage extends Image
{
	public int i, j, value;
	public SharkAnimation animation;

	/**
	 * The board passes true for its fruit pieces and false for overlays such as lines and cages.
	 */
	public MyImage(Texture texture, int i, int j, int value, boolean isFruit)
	{
		super(texture);
		this.i = i;
		this.j = j;
		this.value = value;
	}

	public void makeAnimation(Group group, TextureRegion[] frames, boolean column)
	{
		if (animation != null)
			animation.removeAnimationObject();
		animation = new SharkAnimation(group, frames, 0.1f, Animation.PlayMode.LOOP, getX(), getY(), getWidth(), getHeight());
		updateAnimGroup();
	}

	/**
	 * Puts the animation just above this piece, in the piece's current group.
	 */
	public void updateAnimGroup()
	{
		if (animation != null && getParent() != null)
		{
			animation.remove();
			getParent().addActorAfter(this, animation);
		}
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);
		if (animation != null)
		{
			animation.setBounds(getX(), getY(), getWidth(), getHeight());
			animation.setOrigin(getOriginX(), getOriginY());
			animation.setScale(getScaleX(), getScaleY());
			animation.setRotation(getRotation());
		}
	}
}
