package com.library;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.renrarel.FruitSplashLine;

import java.util.ArrayList;
import java.util.Random;

/**
 * The level data. getMatrixThings(level) fills the static fields with a fresh board and goal for
 * one of the 200 levels (5 worlds of 40). The mode cycles with the level, so every mode comes up
 * in each world, and boards and targets grow with the world and the level inside it. Fruit kinds
 * come from FruitSplashLine.randomObj; goal cells come from a Random seeded with the level, so a
 * level always has the same goal.
 */
public class GetMatrix
{
	/**
	 * 0 score in moves, 1 score in time, 2 and 3 chocolates, 4 teddies, 5 to 7 collect one to
	 * three kinds, 8 cages, 9 fill the board.
	 */
	public static int MODE, TSCORE, TMOVES, TTIME;
	/**
	 * A cell above 0 holds a fruit of that kind; 0 is no cell.
	 */
	public static int[][] matrix;

	public static ArrayList<Integer> alCollectType = new ArrayList<Integer>(), alCollectTSize = new ArrayList<Integer>(),
			alCollectCrntSize = new ArrayList<Integer>(), alTeddyPos = new ArrayList<Integer>();
	public static ArrayList<Image> alCollectImg = new ArrayList<Image>();
	public static ArrayList<Label> alCollectLabel = new ArrayList<Label>();
	public static ArrayList<ArrayList<MyImage>> alCollectImgInner = new ArrayList<ArrayList<MyImage>>();
	public static ArrayList<SpecialMyImage> alTeddyDetails = new ArrayList<SpecialMyImage>();

	/**
	 * Teddy sizes of mode 4 for each world; they stand side by side with a free column between.
	 */
	private static final int[][] TEDDIES = { { 2, 1 }, { 2, 2 }, { 3, 2 }, { 3, 2, 1 }, { 3, 3 } };

	public static void getMatrixThings(int level)
	{
		int world = level / FruitSplashLine.MAX, lv = level % FruitSplashLine.MAX;
		int rows = 7 + Math.min(2, world / 2), cols = 6 + Math.min(2, world);
		Random rule = new Random(level);

		MODE = level % 10;
		matrix = new int[rows][cols];
		for (int i = 0; i < rows; i++)
			for (int j = 0; j < cols; j++)
				matrix[i][j] = FruitSplashLine.randomObj.nextInt(FruitSplashLine.TOTALOBJ) + 1;
		// The help tutorial, which a new player meets on the first level, draws a line over (3,2),
		// (3,3) and (3,4).
		if (!FruitSplashLine.isHelpDisable && FruitSplashLine.helpVal == 0)
			matrix[3][3] = matrix[3][4] = matrix[3][2];

		alCollectType = new ArrayList<Integer>();
		alCollectTSize = new ArrayList<Integer>();
		alCollectCrntSize = new ArrayList<Integer>();
		alTeddyPos = new ArrayList<Integer>();
		alCollectImg = new ArrayList<Image>();
		alCollectLabel = new ArrayList<Label>();
		alCollectImgInner = new ArrayList<ArrayList<MyImage>>();
		alTeddyDetails = new ArrayList<SpecialMyImage>();

		TTIME = 0;
		TMOVES = 15 + world + lv / 10;
		int perMove = 25 + 2 * world + lv / 8;
		if (MODE == 0)
			perMove += 15;
		else if (MODE == 1)
		{
			TTIME = 60;
			TMOVES = TTIME / 2;
			perMove += 20;
		}
		else if (MODE == 2 || MODE == 3 || MODE == 9)
		{
			// chocolates to remove, or cells to fill
			int n = (MODE == 9 ? 12 : 6) + world + lv / 8;
			cells(rule, n, 0, rows, cols);
			alCollectTSize.add(n);
			TMOVES += 5;
			// Mode 2 shows no score target, so its target is met by the clears themselves.
			if (MODE == 2)
				perMove = 1;
		}
		else if (MODE == 4)
		{
			for (int t = 0, j = 0; t < TEDDIES[world].length; t++)
			{
				int size = TEDDIES[world][t];
				alTeddyPos.add((size - 1 + rule.nextInt(rows - size + 1)) * 10 + j);
				alCollectType.add(6 + size);
				j += size + 1;
			}
			TMOVES += 8;
		}
		else if (MODE <= 7)
		{
			// one, two or three different kinds to collect
			while (alCollectType.size() < MODE - 4)
			{
				int kind = rule.nextInt(FruitSplashLine.TOTALOBJ) + 1;
				if (!alCollectType.contains(kind))
				{
					alCollectType.add(kind);
					alCollectTSize.add(12 + 2 * world + lv / 8);
				}
			}
			TMOVES += 6 * (MODE - 5);
		}
		else
		{
			// Cages stand on the bottom row, so nothing above them waits on a cage to fall.
			int n = Math.min(cols, 3 + world);
			cells(rule, n, rows - 1, rows, cols);
			alCollectTSize.add(n);
			TMOVES += 5;
		}
		TSCORE = TMOVES * perMove;
		for (int k = 0; k < alCollectTSize.size(); k++)
			alCollectCrntSize.add(0);
	}

	/**
	 * Adds n different cells to alTeddyPos, drawn from the rows fromRow to toRow - 1.
	 */
	private static void cells(Random rule, int n, int fromRow, int toRow, int cols)
	{
		while (alTeddyPos.size() < n)
		{
			int cell = (fromRow + rule.nextInt(toRow - fromRow)) * 10 + rule.nextInt(cols);
			if (!alTeddyPos.contains(cell))
				alTeddyPos.add(cell);
		}
	}
}
