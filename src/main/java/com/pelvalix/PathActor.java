/*
 * Builds a Bezier curve and a looping Catmull-Rom spline through the same four random points
 * inside the game's width and height. On every act step it draws both curves as 100 short
 * segments, the Bezier in white and the spline in red, using its own ShapeRenderer.
 */
package com.pelvalix;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.CatmullRomSpline;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.renrarel.FruitSplashLine;

public class PathActor extends Image
{
 private Bezier<Vector2> path1;
 private CatmullRomSpline<Vector2> path2;
 
 private ShapeRenderer sr;

 public PathActor()
 {
  // Create a random path
  Vector2[] points = new Vector2[4];
  for (int index = 0; index < 4; index++)
  {
   int x = (int)(Math.random()*FruitSplashLine.width);
   int y = (int)(Math.random()*FruitSplashLine.height);
   points[index] = new Vector2(x, y);
  }

  // BEZIER
  path1 = new Bezier<Vector2>(points);

  // CATMULLROMSPLINE, the 2nd entry determines if it's a loop or not (yes it is)!
  path2 = new CatmullRomSpline<Vector2>(points, true);

  sr = new ShapeRenderer();
  // Lets begin() be called with no shape type, as act does, so line() can draw straight away.
  sr.setAutoShapeType(true);
 }

 @Override
 public void act(float delta)
 {
  super.act(delta);
  sr.begin();
  sr.setColor(Color.WHITE);
  for (int index = 0; index < 100; index++)
  {
   // Each segment joins the point at t to the point at t-0.01; for index 0 the second point is
   // taken at -0.01.
   float from = index/100f;

   Vector2 fv = new Vector2();
   Vector2 ft = new Vector2();
   path1.valueAt(fv, from);
   path1.valueAt(ft, from - 0.01f);
   sr.line(fv.x, fv.y, ft.x, ft.y);
  }

  sr.setColor(Color.RED);
  for (int index = 0; index < 100; index++)
  {
   float from = index/100f;

   Vector2 fv = new Vector2();
   Vector2 ft = new Vector2();
   path2.valueAt(fv, from);
   path2.valueAt(ft, from - 0.01f);
   sr.line(fv.x, fv.y, ft.x, ft.y);
  }
  sr.end();
 }
}
