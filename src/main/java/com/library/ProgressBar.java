package com.library;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Draws the left part of a texture over its bounds; setxy sets how wide that part is.
 */
public class ProgressBar extends Actor
{
	private Texture texture;
	private float filled;

	public ProgressBar(Group group, Texture texture, float x, float y, float w, float h)
	{
		this.texture = texture;
		setBounds(x, y, w, h);
		group.addActor(this);
	}

	/**
	 * Kept between 0 and the width.
	 */
	public void setxy(float width)
	{
		filled = Math.max(0, Math.min(width, getWidth()));
	}

	public float getRatio()
	{
		return filled / getWidth();
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		if (filled <= 0)
			return;
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		batch.draw(texture, getX(), getY(), filled, getHeight(), 0, 0, (int) (texture.getWidth() * getRatio()), texture.getHeight(), false, false);
		batch.setColor(1, 1, 1, 1);
	}
}
