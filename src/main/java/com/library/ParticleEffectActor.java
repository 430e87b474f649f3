/*
 * Wraps a set of libGDX particle emitters as a scene2d actor, so a particle effect can sit in a
 * stage and follow the actor's position. Emitters are read from an effect file by loadEmitters,
 * and loadEmitterImages then gives each one a texture from an image folder; load runs both in that
 * order. Each act pushes the actor's position into every emitter, steps its own action list, then
 * updates the emitters and either resets them when looping or removes and disposes the actor when
 * they finish. Textures are released in dispose only if loadEmitterImages created them.
 */
package com.library;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ParticleEffectActor extends Actor implements Disposable
{
	public float myscale;
	private float defx,defy;
	/**
	 * Shared by every method below; the copy constructor deep-copies each emitter so the two
	 * actors animate independently.
	 */
	private final Array<ParticleEmitter> emitters;
	private float duration;
	/**
	 * Set by loadEmitterImages; it stays false for copies, so dispose leaves the shared textures
	 * alone.
	 */
	private boolean ownsTexture;
	
	// Action
	private final Array<Action> actions = new Array<Action>(0);
	private Stage stage;
	
	// loop animation
	public boolean iscontinuous;
			
	public ParticleEffectActor () 
	{
		emitters = new Array<ParticleEmitter>(8);
		// The list was just created empty, so this always yields 0.5f here.
		duration = emitters.size > 0 ? emitters.get(0).duration : 0.5f;
		iscontinuous = false;
	}

	public ParticleEffectActor (ParticleEffectActor effect) 
	{
		emitters = new Array<ParticleEmitter>(true, effect.emitters.size);
		for (int i = 0, n = effect.emitters.size; i < n; i++)
			emitters.add(new ParticleEmitter(effect.emitters.get(i)));
		iscontinuous = false;
		// The source must hold at least one emitter, or get(0) throws.
		duration = emitters.get(0).duration;
	}

	public void start () 
	{
		for (int i = 0, n = emitters.size; i < n; i++)
			emitters.get(i).start();
	}

	public void reset () 
	{
		for (int i = 0, n = emitters.size; i < n; i++)
			emitters.get(i).reset();
	}

	public void setPos (float x, float y) 
	{
		for (int i = 0, n = emitters.size; i < n; i++)
			emitters.get(i).setPosition(x, y);
	}
	
	public void act (float delta) 
	{
		super.act(delta);
		
		// Emitters are positioned in stage space from the actor's x and y on every frame, so
		// moving the actor moves the effect.
		setPos(this.getX(), this.getY());
		this.setPosition(getX(), getY());
		
		final Array<Action> actions = this.actions;
		if (actions.size > 0) 
		{
			if (stage != null && stage.getActionsRequestRendering()) Gdx.graphics.requestRendering();
			for (int i = 0; i < actions.size; i++) 
			{
				Action action = actions.get(i);
				// A finished action is looked up again because act may have changed the list; i--
				// keeps the next action from being skipped after the removal.
				if (action.act(delta) && i < actions.size) 
				{
					Action currentAction = actions.get(i);
					int actionIndex = currentAction == action ? i : actions.indexOf(action, true);
					if (actionIndex != -1) 
					{
						actions.removeIndex(actionIndex);
						action.setActor(null);
						i--;
					}
				}
			}
		}
		
		for (int i = 0, n = emitters.size; i < n; i++) 
		{
			emitters.get(i).update(delta);	
			// The first emitter found complete ends a one-shot effect: the actor leaves its parent
			// and frees its textures. A looping effect instead restarts all emitters.
			if( emitters.get(i).isComplete() && !iscontinuous)
			{
				remove ();
				dispose();
			}
			else if( emitters.get(i).isComplete() && iscontinuous) 
			{
				//Reset the effect if it is complete.
				reset();
			}
		}	
	}
	
	public void draw (Batch spriteBatch, float parentAlpha)
	{
		super.draw(spriteBatch, parentAlpha);

		if (emitters == null) return;
		for (int i = 0, n = emitters.size; i < n; i++)
			emitters.get(i).draw(spriteBatch);
	}
	
	public boolean isComplete () 
	{
		for (int i = 0, n = emitters.size; i < n; i++)
			if (!emitters.get(i).isComplete()) return false;
		return true;
	}
	
	public void setFlip (boolean flipX, boolean flipY) 
	{
		for (int i = 0, n = emitters.size; i < n; i++)
			emitters.get(i).setFlip(flipX, flipY);
	}
	
	public Array<ParticleEmitter> getEmitters () 
	{
		return emitters;
	}

	public void setDuration (float duration) {
		this.duration = duration;
	}

	public float getDuration () 
	{
		return duration;
	}

	public void load (FileHandle effectFile, FileHandle imagesDir) 
	{
		loadEmitters(effectFile);
		loadEmitterImages(imagesDir);
	}

	public void loadEmitters (FileHandle effectFile) 
	{
		// Any previously loaded emitters are dropped, so a second call replaces the effect rather
		// than adding to it.
		InputStream input = effectFile.read();
		emitters.clear();
		BufferedReader reader = null;
		try 
		{
			reader = new BufferedReader(new InputStreamReader(input), 512);
			do 
			{
				ParticleEmitter emitter = new ParticleEmitter(reader);
				emitters.add(emitter);
				// Emitter blocks are separated by a blank line; a null here or in the while test
				// means end of file.
				if(reader.readLine() == null) break; // Read empty line.
			} while (reader.readLine() != null); // Read empty line or EOF.
		} catch (IOException ex) 
		{
			// IOException is rethrown unchecked, with the file named in the message.
			throw new GdxRuntimeException("Error loading effect: " + effectFile, ex);
		} 
		finally 
		{
			StreamUtils.closeQuietly(reader);
		}
	}

	public void loadEmitterImages (FileHandle imagesDir) 
	{
		ownsTexture = true;
		for (int i = 0, n = emitters.size; i < n; i++) 
		{
			ParticleEmitter emitter = emitters.get(i);
			// Only the first image path of each emitter is used; emitters with none keep their
			// sprites.
			String imagePath = emitter.getImagePaths().size > 0 ? emitter.getImagePaths().first() : null;
			if (imagePath == null) continue;		
			// Backslashes are turned into slashes so getName strips folders on every platform,
			// e.g. "art\\fx\\spark.png" becomes "art/fx/spark.png" and then "spark.png", which is
			// looked up in imagesDir.
			imagePath = imagePath.replace('\\', '/');
			String imageName = new File(imagePath).getName();
			Texture texture = loadTexture(imagesDir.child(imageName));
			emitter.setSprites(Array.with(new Sprite(texture)));
		}
	}

	/**
	 * Subclasses can override this to take textures from elsewhere; false asks for no mipmaps.
	 */
	protected Texture loadTexture (FileHandle file) 
	{
		return new Texture(file, false);
	}

	public void dispose () 
	{
		if (!ownsTexture) return;
		// Each emitter's first sprite texture is disposed, matching the single sprite set in
		// loadEmitterImages.
		for (int i = 0, n = emitters.size; i < n; i++)
			emitters.get(i).getSprites().first().getTexture().dispose();
	}
	
	/**
	 * Multiplies the min and max of both ranges by scaling, e.g. 2 turns a high x-scale of 10..20
	 * into 20..40. Calls compound on the current values. Offsets are scaled only in their low
	 * range.
	 */
	public void scaleEffect (float scaling) {
	 for (ParticleEmitter emitter : emitters) 
	 {
	  emitter.getXScale().setHigh(emitter.getXScale().getHighMin() * scaling, emitter.getXScale().getHighMax() * scaling);
	  emitter.getXScale().setLow(emitter.getXScale().getLowMin() * scaling, emitter.getXScale().getLowMax() * scaling);
	  emitter.getYScale().setHigh(emitter.getYScale().getHighMin() * scaling, emitter.getYScale().getHighMax() * scaling);
	  emitter.getYScale().setLow(emitter.getYScale().getLowMin() * scaling, emitter.getYScale().getLowMax() * scaling);
	  emitter.getVelocity().setHigh(emitter.getVelocity().getHighMin() * scaling, emitter.getVelocity().getHighMax() * scaling);
	  emitter.getVelocity().setLow(emitter.getVelocity().getLowMin() * scaling, emitter.getVelocity().getLowMax() * scaling);
	  emitter.getGravity().setHigh(emitter.getGravity().getHighMin() * scaling, emitter.getGravity().getHighMax() * scaling);
	  emitter.getGravity().setLow(emitter.getGravity().getLowMin() * scaling, emitter.getGravity().getLowMax() * scaling);
	  emitter.getWind().setHigh(emitter.getWind().getHighMin() * scaling, emitter.getWind().getHighMax() * scaling);
	  emitter.getWind().setLow(emitter.getWind().getLowMin() * scaling, emitter.getWind().getLowMax() * scaling);
	  emitter.getSpawnWidth().setHigh(emitter.getSpawnWidth().getHighMin() * scaling, emitter.getSpawnWidth().getHighMax() * scaling);
	  emitter.getSpawnWidth().setLow(emitter.getSpawnWidth().getLowMin() * scaling, emitter.getSpawnWidth().getLowMax() * scaling);
	  emitter.getSpawnHeight().setHigh(emitter.getSpawnHeight().getHighMin() * scaling, emitter.getSpawnHeight().getHighMax() * scaling);
	  emitter.getSpawnHeight().setLow(emitter.getSpawnHeight().getLowMin() * scaling, emitter.getSpawnHeight().getLowMax() * scaling);

	  emitter.getXOffsetValue().setLow(emitter.getXOffsetValue().getLowMin() * scaling, emitter.getXOffsetValue().getLowMax() * scaling);
	  emitter.getYOffsetValue().setLow(emitter.getYOffsetValue().getLowMin() * scaling, emitter.getYOffsetValue().getLowMax() * scaling);
	 }
	}
}
