/*
 * Builds one brown rail as a box lying along the XZ segment between two positions, centred on
 * their midpoint, turned about Y to match the segment's direction, and resting on y = 0.
 */
package pool;

import com.sun.j3d.utils.geometry.Box;

import javax.media.j3d.Appearance;
import javax.media.j3d.Material;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Color3f;
import javax.vecmath.Vector3d;

/*
 * Graphical pool table 
 * Edge class
 *
 */
class Edge 
{

private final Color3f			Brown		= new Color3f(0.7f, 0.2f, 0.0f);
private final Color3f			eColor		= new Color3f(0.0f, 0.0f, 0.0f); /* no emission */
private final Color3f			sColor		= new Color3f(0.9f, 0.5f, 0.25f);
private final Color3f			objColor	= Brown;

private final double			height		= 0.07f;
private static final double width       = 0.1f;

private Position		startPos;
private Position		endPos;
TransformGroup			myTransformGroup;
Transform3D				myTransform;


public Edge(Position start, Position end, TransformGroup t)
{

  // Adding one width lengthens the box so it reaches half a width past each endpoint.
  double lengthToAdd = width; 
  double theLength = Math.sqrt( (start.X()-end.X())*(start.X()-end.X())+ 
                                (start.Z()-end.Z())*(start.Z()-end.Z()) )+ 
                                lengthToAdd;
  startPos = new Position(start);
  endPos   = new Position(end);

  // create a transform group for holding edge
  myTransformGroup = new TransformGroup();
  t.addChild(myTransformGroup);

  // create the materials, appearances, and shapes...
  Material edge = new Material(objColor, eColor, objColor, eColor, 20.0f);
  Appearance objApp = new Appearance( );
  edge.setLightingEnable(true);
  objApp.setMaterial(edge);
  Box edgeBox = new Box((float)theLength/2, (float)height/2, (float)width/2, objApp);

  double midPointX = (start.X()+end.X())/2;
  double midPointZ = (start.Z()+end.Z())/2;

  myTransform = new Transform3D();

  // E.g. start (0,0) to end (1,1): atan(1) = π/4, and rotY(-π/4) turns the box's X axis onto
  // (0.707, 0, 0.707); equal X values with different Z give ±Infinity inside atan, hence a quarter
  // turn along Z.
  double theAngle = Math.atan((start.Z()-end.Z())/(start.X()-end.X()));

  // rotY resets the whole matrix, so it must come before setTranslation or the translation would
  // be lost.
  myTransform.rotY(-theAngle);
  myTransform.setTranslation(new Vector3d(midPointX,height/2,midPointZ));
  myTransformGroup.setTransform(myTransform);

  myTransformGroup.addChild(edgeBox);
      
  
  
}

public static double Width()
	{ return width; }

}
