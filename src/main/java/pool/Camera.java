package pool;

import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.View;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

/**
 *
 * This class implements a simple virtual camera for java3d.  Other objects have access to the transformgroup
 * that effects the camera's position and orientation in the world in order to implement behaviors.  The camera also
 * allows objects to specify a center of interest and update the cameras transform to ensure that the camera will
 * always point this direction.
 *
 * This is a very general camera class.  It provides basic viewing into the scene but does not do many of the nice
 * things that a more specialized camera might do for you (clipping, view volume management, etc.).
 */

public
class Camera implements Cloneable {
/**
 * Values accepted by setPerspectiveType; update() only distinguishes PERSPECTIVE2D, so any other
 * value renders like 3D.
 */
public static int ORTHOGONAL = 0;
public static int PERSPECTIVE3D = 1;
public static int PERSPECTIVE2D = 2;
int	myPerspectiveType;
private View		myView;
private Point3d		center;
private Point3d 	eye;
private TransformGroup	myTransformGroup;
private Transform3D	myTransform;
private boolean 	myCompabilityMode;

  /**
   * Copies the points and transform so the clone can move independently; a new TransformGroup is
   * built from the transform, so the clone does not share the scene graph node.
   */
  public Object	 clone()
  { Camera newCamera = null;

    try{
      // If cloning failed, newCamera stays null and the copies below throw a NullPointerException.
      newCamera = (Camera) super.clone();
       }  catch (CloneNotSupportedException e){ e.printStackTrace(); }
		
	newCamera.center = new Point3d(this.center);
	newCamera.eye    = new Point3d(this.eye);
	newCamera.myTransformGroup = 
	  new TransformGroup(this.myTransform);
	newCamera.myTransform = 
	  new Transform3D(this.myTransform);
	newCamera.myCompabilityMode	= this.myCompabilityMode;
    return newCamera;
  }

  // none of these methods ensure that the camera has a valid position
  // or orientation
  public Camera(View viewIn,TransformGroup theTransformGroup,Point3d posIn,Point3d coiIn)
  {  this.myView = viewIn;
	 this.myTransformGroup = theTransformGroup;
	 this.myTransform      = new Transform3D();

	 this.center = new Point3d(coiIn);
  	 this.eye    = new Point3d(posIn);
	 this.myCompabilityMode		= false;
     update();
  }

  /**
   * This constructor stores no View, so update() on a camera built here sets no view.
   */
  public Camera(TransformGroup theTransformGroup,Point3d posIn,
		Point3d coiIn,boolean compabilityMode)
  {
      this.myTransformGroup = theTransformGroup;
      this.myTransform      = new Transform3D();
      this.myTransformGroup.setTransform(this.myTransform);     
      this.center = new Point3d(coiIn);
	  this.eye    = new Point3d(posIn);
	  this.myCompabilityMode =  compabilityMode;
      update();
  }

  public Point3d  getLookAt()
	{ return center; }

  public Point3d  getPosition()
	{ return eye; }

  public Transform3D	getTransform()
  { myTransformGroup.getTransform(myTransform);
    return myTransform;
  }

  public TransformGroup		getTransformGroup()
	{ return myTransformGroup; }

  public void	lookAt(Point3d coiIn)
	{ center.set(coiIn); }
  
  public void  setPerspectiveType(int theType)
  { myPerspectiveType = theType;
  }    

  public void	setPosition(Point3d posIn)
	{ eye.set(posIn); }

  /**
   * Rebuilds the view transform from eye and center. In 2D mode the eye's y is divided by 5 before
   * aiming, and the same scale is multiplied back onto the view transform.
   */
  public void	update()
	{ 
	  double screenScale = 1.0;
	  if (this.myPerspectiveType == this.PERSPECTIVE2D){
		screenScale = 5.0;
	  }
	  Transform3D temp = new Transform3D();
	  temp.setScale(new Vector3d(1.0,1.0/screenScale,1.0));
	  Point3d    eyeP  = new Point3d(eye);
	  temp.transform(eyeP);
	  Vector3d w = new Vector3d();
	  w.sub(eyeP,center);

	  Vector3d up = new Vector3d(0.0,1.0,0.0);
	  // cross vector to get the x unit vector
	  Vector3d p = new Vector3d();
	  // If the eye sits straight above or below the center, w is parallel to up, the cross product
	  // is zero and normalize yields NaN.
	  p.cross(up,w);
	  p.normalize();
	  AxisAngle4d a = new AxisAngle4d(p.x,p.y,p.z,-Math.PI/2.0);
	  Transform3D t = new Transform3D();
	  t.setRotation(a);
	  // rotate the view direction a quarter turn about p to get the up vector
	  Vector3d m = new Vector3d(w.x,w.y,w.z);
	  t.transform(m);

	// orient the camera from the eye toward the center of interest
	myTransform.lookAt(eyeP,center,m);

		Transform3D projTransform = new Transform3D();
		// A 60 degree field of view with aspect ratio equal to screenScale, so 2D mode uses aspect
		// 5.0 against 1.0 in 3D; near and far planes are 0.1 and 100.
		projTransform.perspective((Math.PI/3.0),screenScale,0.1,100.0);
        // Applied after lookAt so the y squash of the eye is undone in the final view matrix.
        myTransform.mul(temp);
		// Needs compatibility mode enabled on the View, as buildUniverse does, or these settings
		// have no effect. A camera built without a View only keeps the transform.
		if (this.myView != null){
		  this.myView.setVpcToEc(myTransform);
		  this.myView.setLeftProjection(projTransform);
		}

	}
}
