/*
 * Builds level data once, when the class is first used, from levelpack_1.txt in the working
 * directory into two static lists. The file is split into whitespace-separated tokens and every
 * other token, starting with the first, becomes a level string in alstr. The first level string is
 * then split on ';' and its trailing parts are stored as one list in alsubstr. A missing file
 * gives empty lists.
 */
package com.library;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Scanner;

public class ReadTextFile 
{
	public static  ArrayList<String> alstr = new ArrayList<String>(); 

	public static ArrayList<ArrayList<String>> alsubstr = new ArrayList<ArrayList<String>>(); 
	
	static
	{
		FileReader file = null;
		Scanner fileScanner = null;
		try 
		{
			file = new FileReader( "levelpack_1.txt");
			fileScanner = new Scanner( file );
		} catch (FileNotFoundException e1) {
		    e1.printStackTrace();
		    // A missing file reads as an empty one.
		    fileScanner = new Scanner("");
		}

		while( fileScanner.hasNext() )
		{
				alstr.add(fileScanner.next());
				// Tokens come in pairs and the second of each pair is discarded.
				fileScanner.next();
		}
		fileScanner.close();
	
		// Only the first level is parsed, if the file holds one.
		for(int i=0; i<1 && i<alstr.size(); i++ )
		{

			System.out.println(" level number " +i);
			System.out.println("    " + alstr.get(i));
			ArrayList<String> tempalstr =new ArrayList<String>();
			
			
			String[] levelattrsplit = (alstr.get(i)).split( ";" );
			// The head before the first ';' is a comma list that needs at least three fields:
			// field 0, field 2 and the last are printed. For example "5,5,1,3;a;b" prints matrix
			// 5, level 1, obj 3 and stores [a, b].
			String[] matrixsettings = (levelattrsplit[0]).split( "," );
			System.out.println(" matrix " + matrixsettings[0]);
			System.out.println(" level " + matrixsettings[2]);	
			System.out.println(" obj to found " + matrixsettings[matrixsettings.length-1]);
			for(int j=1; j<levelattrsplit.length; j++)
			{
				tempalstr.add(levelattrsplit[j]);
				System.out.println(" " + levelattrsplit[j]);
			}//end for levelattrsplit			
			
			alsubstr.add(tempalstr);
			
		}//end for outer
	}
	
	public static void printlist(ArrayList<String> templist, String label)
	{
		System.out.println(" printing " + label);
		for(int i=0;i<templist.size(); i++)
		{
			System.out.println(i + "    " + templist.get(i));
		}
	}
}//end class
