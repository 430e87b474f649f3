/*
 * Builds scene2d actors with common settings and adds each one to the given group, so callers get
 * back an actor that is already on stage. Textures come from an AssetManager that must already
 * have loaded the path. Every texture from getAssetTexture and every font from getFont gets linear
 * filtering for smooth scaling. Fonts are read straight from internal files, not through the
 * manager.
 */
package com.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class Get {
	public static Image getImage(Group g, String path, float x, float y,float sx, float sy, float scale, boolean visible, Touchable able,AssetManager manager,String name) {
		Image img=new Image(getAssetTexture(path,manager));

		img.setPosition(x, y);
		img.setSize(sx, sy);
		// The origin is set after setSize, so it is the centre of the requested size and the scale
		// below grows around the middle; for example, 91.2 by 48 gives an origin of 45.6, 24.
		img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		img.setScale(scale, scale);
		img.setVisible(visible);
		img.setTouchable(able);
		img.setName(name);
		g.addActor(img);
		return img;
	}
	public static Image getImage(Group g, String path, Color color, float x, float y,float sx, float sy, float scale, boolean visible, Touchable able,AssetManager manager,String name) {
		Image img=new Image(getAssetTexture(path,manager));

		img.setPosition(x, y);
		img.setSize(sx, sy);
		img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		img.setScale(scale, scale);
		img.setVisible(visible);
		img.setTouchable(able);
		img.setName(name);
		img.setColor(color);
		g.addActor(img);
		return img;
	}
	public static Texture getAssetTexture(String s,AssetManager a) {
		Texture texture=a.get(s, Texture.class);
		// The filter is set on the manager's shared texture, so it applies to every actor that
		// uses that path.
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return texture;
	}
	public static BitmapFont getFont(String path, float scale) {
		// A new font is made on each call and the manager does not track it; the caller owns it
		// and must dispose it.
		BitmapFont f = new BitmapFont(Gdx.files.internal(path));

		f.getData().setScale(scale, scale);
		f.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return f;
	}
	public static Label getLabel(Group g, String text, BitmapFont font, Color color,
			float x, float y, float s, boolean visible, Touchable able, boolean wrap, int align) {
		Label label = new Label(text, new Label.LabelStyle(font, color));
		label.setPosition(x, y);
		label.setSize(s, s);
		label.setOrigin(label.getWidth() / 2, label.getHeight() / 2);
		label.setVisible(visible);
		label.setTouchable(able);
		label.setWrap(wrap);
		label.setAlignment(align);
		g.addActor(label);
		
		return label;

	}


}
