/*
 * Builds the table's scene under a group translated to the given x, y, z. It makes four edges and
 * the cloth from the corners of a 1.425 by 2.850 rectangle, two leg boxes, and a TimerBehavior
 * that calls Tick on this table. The edges are also kept in myEdgeList. The second constructor
 * builds the same table at the origin and then stores the Pool.
 */
package pool;

import com.sun.j3d.utils.geometry.Box;

import java.util.Vector;

import javax.media.j3d.Appearance;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.Material;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

class Table implements Tick{
  private Position myPosition;

  private double deltaViewPoint = 0.0;
  
  private double viewVelocity = 0.0;
  // Punkt als CameraPosition
  private Position myViewPoint;
  // Punkt an der auf das Camera geguckt wird
  private Position myViewTarget;
  
  // Dimensionen des Tisches
  private final double width      = 1.425f;
  private final double height     = 2.850f;
  private final double aboveTable = 0.75f;

  // Raender
  private Edge up, down, left, right;

  // Cloth
  private Cloth myCloth;


  private Vector myEdgeList;
  private Vector myBallList;
 
  private double myX=0.0f;
  private double myY=0.0f;
  private double myZ=0.0f;
  
  // Objekte des Tisches
  private Box mySouthLeg;
  private Box myNorthLeg;

  // Appearance - Farben
  private final Color3f Brown  = new Color3f(0.7f, 0.2f, 0.0f);
  private final Color3f eColor = new Color3f(0.0f, 0.0f, 0.0f);
  private final Color3f sColor = new Color3f(0.9f, 0.5f, 0.25f);
  private final Color3f objColor  = Brown;


  private TimerBehavior myBehavior;
  private Pool thePool;

  private long tickCount = 0;
  private boolean myRollingFlag = false;
  
  public Table(TransformGroup root, 
               double x, double y, double z) {
    myX = x;
    myY = y;
    myZ = z;
	
	TransformGroup transformGroup = new TransformGroup();
	
	Transform3D trf = new Transform3D();
	trf.setTranslation(new Vector3d(x,y,z));
	transformGroup.setTransform(trf);
	root.addChild(transformGroup);
		

	// The timer runs only while the view's activation region meets this sphere of radius 100
	// around the table group's origin.
	BoundingSphere bounds = new BoundingSphere(
	   new Point3d (0.0f, 0.0f, 0.0f),100.0f);
	
	myBehavior = new TimerBehavior(this);
	myBehavior.setSchedulingBounds(bounds);
	transformGroup.addChild(myBehavior);
	
    
	// Erzeuge Vectoren, die von der Kamera ausgehen
    myViewPoint  = new Position(0.0f, width + 1.0);  
	myViewTarget = new Position(0.0f, 0.0f);
	

    // Erzeuge Raender
    Position leftup, rightup, leftdown, rightdown;


    // Corners lie half the width and half the height from the centre, so x is ±0.7125 and the
    // second coordinate is ±1.425.
    leftup    = new Position(-width/2.0f,  height/2.0f);
    rightup   = new Position( width/2.0f,  height/2.0f);
    leftdown  = new Position(-width/2.0f, -height/2.0f);
    rightdown = new Position( width/2.0f, -height/2.0f);
 
	// Each edge joins two corners: up and down run across the short sides, and left and right run
	// along the long sides.
	up        = new Edge(leftdown ,rightdown,transformGroup);
    down      = new Edge(leftup   , rightup,transformGroup);
    left      = new Edge(leftup   , leftdown,transformGroup);
    right     = new Edge(rightup  , rightdown,transformGroup);

    // Erzeuge Cloth
    myCloth   = new Cloth(leftup, rightup, leftdown, rightdown,
	                        transformGroup);
		
    // Erstelle Liste der Raender 
    myEdgeList = new Vector();
    myEdgeList.addElement(up);
    myEdgeList.addElement(down);
    myEdgeList.addElement(left);
    myEdgeList.addElement(right);

    // Erzeuge Beine des Tisches

	Material material = new Material(objColor, eColor, objColor,
	                                   sColor, 20.0f);
	
	// Both legs share this appearance, whose material is brown for ambient and diffuse light and
	// has no emission.
	Appearance app = new Appearance();

	app.setMaterial(material);

	// Box takes half extents, so each leg is the full table width across, 0.1 thick and 1.0 deep
	// before rotation.
	mySouthLeg = new Box((float)width/2, 0.05f, 0.5f, app);
	myNorthLeg = new Box((float)width/2, 0.05f, 0.5f, app);


	TransformGroup legTransformGroup;
	
	legTransformGroup = new TransformGroup();
	transformGroup.addChild(legTransformGroup);
				
	Transform3D pieceTransform = new Transform3D();
	// A quarter turn about x swaps the leg's depth and thickness, making it 1.0 tall. Moved down
	// by 0.5, it spans y from -1.0 to 0, and it stands at z = -1.
	pieceTransform.setRotation(new AxisAngle4d(1,0,0,Math.PI/2.0));
	pieceTransform.setTranslation( new Vector3d( 0,-0.5,-1));
	legTransformGroup.setTransform(pieceTransform);  
    
	legTransformGroup.addChild(mySouthLeg);

	legTransformGroup = new TransformGroup();
	transformGroup.addChild(legTransformGroup);
				
	// The second leg is set up the same way at z = 1, so the two legs sit symmetrically about the
	// table centre.
	Transform3D pieceTransform2 = new Transform3D();
	pieceTransform2.setRotation(new AxisAngle4d(1,0,0,Math.PI/2.0));
	pieceTransform2.setTranslation( new Vector3d( 0, -0.5, 1));
	legTransformGroup.setTransform(pieceTransform2);  

	legTransformGroup.addChild(myNorthLeg);
  }


  public Table(TransformGroup root, Pool p) {

	// Builds the whole table before storing the pool, so thePool is still null while the other
	// constructor runs.
	this(root,0.0,0.0,0.0);

	thePool = p;

  }

  /**
   * msSinceLastTick is not read; each call adds one to tickCount in either branch.
   */
  public void Tick(int msSinceLastTick) {

    if((tickCount % 10) == 0) {

      tickCount ++;
    }
    else {
		
      tickCount ++;
    }

  }







}
