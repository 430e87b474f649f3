package com.library;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.common.Get;
import com.renrarel.FruitSplashLine;

/**
 * Static helpers that build the game's actors from textures already loaded in an AssetManager.
 * Labels, fonts and managed textures come from Get.
 */
public class GetObjects extends Get
{
	/**
	 * A texture of the game's own manager.
	 */
	public static Texture getAssetTexture(String path)
	{
		return getAssetTexture(path, FruitSplashLine.gameObj.manager);
	}

	public static Image getImage(Group g, String path, float x, float y, float w, float h, float scaleX, float scaleY, boolean visible, Touchable able, String name, AssetManager manager)
	{
		return place(g, new Image(getAssetTexture(path, manager)), x, y, w, h, scaleX, scaleY, visible, able, name);
	}

	public static Image getImage(Group g, String path, float x, float y, float w, float h, float scaleX, float scaleY, boolean visible, Touchable able, AssetManager manager)
	{
		return getImage(g, path, x, y, w, h, scaleX, scaleY, visible, able, null, manager);
	}

	public static Image getImage(Group g, String path, float x, float y, float w, float h, float scaleX, float scaleY, boolean visible, Touchable able, AssetManager manager, boolean flipX, boolean flipY)
	{
		return place(g, new Image(flipped(path, manager, flipX, flipY)), x, y, w, h, scaleX, scaleY, visible, able, null);
	}

	public static Image getImage(Group g, String path, float x, float y, float w, float h, float scale, boolean visible, Touchable able, String name, AssetManager manager)
	{
		return getImage(g, path, x, y, w, h, scale, visible, able, manager, name);
	}

	public static MyImage getMyImage(Group g, int i, int j, int value, boolean isFruit, String path, float x, float y, float w, float h, float scaleX, float scaleY, boolean visible, Touchable able, AssetManager manager)
	{
		return place(g, new MyImage(getAssetTexture(path, manager), i, j, value, isFruit), x, y, w, h, scaleX, scaleY, visible, able, null);
	}

	/**
	 * A line segment: the texture may be mirrored, and the piece is turned by rotation degrees.
	 */
	public static MyImage getMyImage(Group g, int i, int j, int value, boolean isFruit, String path, float x, float y, float w, float h, float scaleX, float scaleY, boolean visible, Touchable able, AssetManager manager, boolean flipX, boolean flipY, int rotation)
	{
		MyImage img = getMyImage(g, i, j, value, isFruit, path, x, y, w, h, scaleX, scaleY, visible, able, manager);
		img.setDrawable(new TextureRegionDrawable(flipped(path, manager, flipX, flipY)));
		img.setRotation(rotation);
		return img;
	}

	public static SpecialMyImage getSpecialMyImage(Group g, int i, int j, int type, String path, float x, float y, float w, float h, float scale, boolean visible, Touchable able, AssetManager manager)
	{
		return place(g, new SpecialMyImage(getAssetTexture(path, manager), i, j, type), x, y, w, h, scale, scale, visible, able, null);
	}

	/**
	 * Loads the effect and its images from internal files, scales it and adds it to the group at
	 * (x, y). The caller starts it.
	 */
	public static ParticleEffectActor getParticleActor(String effectFile, String imagesDir, float x, float y, Group g, float scale)
	{
		ParticleEffectActor effect = new ParticleEffectActor();
		effect.load(Gdx.files.internal(effectFile), Gdx.files.internal(imagesDir));
		effect.scaleEffect(scale);
		effect.setPosition(x, y);
		g.addActor(effect);
		return effect;
	}

	private static TextureRegion flipped(String path, AssetManager manager, boolean flipX, boolean flipY)
	{
		TextureRegion region = new TextureRegion(getAssetTexture(path, manager));
		region.flip(flipX, flipY);
		return region;
	}

	/**
	 * Sizes and places the image, centres its origin so that scaling grows from the middle, and
	 * adds it to g.
	 */
	private static <T extends Image> T place(Group g, T img, float x, float y, float w, float h, float scaleX, float scaleY, boolean visible, Touchable able, String name)
	{
		img.setPosition(x, y);
		img.setSize(w, h);
		img.setOrigin(w / 2, h / 2);
		img.setScale(scaleX, scaleY);
		img.setVisible(visible);
		img.setTouchable(able);
		img.setName(name);
		g.addActor(img);
		return img;
	}
}
