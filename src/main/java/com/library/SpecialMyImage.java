package com.library;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

/**
 * A teddy of value x value cells, drawn from its start cell (i, j) upwards and to the right. alpos
 * holds the cells it covers as row * 10 + col, and alhideimg the images that cover them, in the
 * same order.
 */
public class SpecialMyImage extends MyImage
{
	public ArrayList<Integer> alpos = new ArrayList<Integer>();
	public ArrayList<Image> alhideimg = new ArrayList<Image>();

	public SpecialMyImage(Texture texture, int i, int j, int size)
	{
		super(texture, i, j, size, false);
		for (int r = i; r > i - size; r--)
			for (int c = j; c < j + size; c++)
				alpos.add(r * 10 + c);
	}
}
