package com.library;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Plays frames over its bounds. A NORMAL animation removes itself when it ends; a looping one
 * stays until removeAnimationObject. It never takes touches, so pieces under it stay reachable.
 */
public class SharkAnimation extends Actor
{
	private final Animation<TextureRegion> animation;
	private float stateTime;

	public SharkAnimation(Group group, TextureRegion[] frames, float frameDuration, Animation.PlayMode mode, float x, float y, float w, float h)
	{
		animation = new Animation<TextureRegion>(frameDuration, frames);
		animation.setPlayMode(mode);
		setBounds(x, y, w, h);
		setOrigin(w / 2, h / 2);
		setTouchable(Touchable.disabled);
		group.addActor(this);
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);
		stateTime += delta;
		if (animation.getPlayMode() == Animation.PlayMode.NORMAL && animation.isAnimationFinished(stateTime))
			remove();
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		batch.setColor(1, 1, 1, 1);
	}

	public void removeAnimationObject()
	{
		remove();
	}
}
