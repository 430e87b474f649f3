package com.library;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Outlines the board. Each cell above 0 gets the tile tiles/e<n>.png, where n has a bit for each
 * side that borders no cell (1 top, 2 right, 4 bottom, 8 left). The tile is a little larger than
 * the cell, so the cell tiles drawn later cover its middle and leave the edge showing.
 */
public class BorderWork
{
	public static void border(int[][] matrix, Group group, float startx, float starty, float gap, float block, AssetManager manager)
	{
		float edge = block * 0.1f;
		for (int i = 0; i < matrix.length; i++)
		{
			for (int j = 0; j < matrix[i].length; j++)
			{
				if (matrix[i][j] <= 0)
					continue;
				int n = (open(matrix, i - 1, j) ? 1 : 0) | (open(matrix, i, j + 1) ? 2 : 0)
						| (open(matrix, i + 1, j) ? 4 : 0) | (open(matrix, i, j - 1) ? 8 : 0);
				GetObjects.getImage(group, "tiles/e" + n + ".png", startx + block * j + (j + 1) * gap - edge,
						starty - block * i - (i + 1) * gap - edge, block + 2 * edge, block + 2 * edge, 1, 1, true,
						Touchable.disabled, "border", manager);
			}
		}
	}

	private static boolean open(int[][] matrix, int i, int j)
	{
		return i < 0 || i >= matrix.length || j < 0 || j >= matrix[i].length || matrix[i][j] <= 0;
	}
}
