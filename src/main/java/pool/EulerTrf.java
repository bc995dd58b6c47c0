/*
 * Converts between a 3D vector and spherical values: length, phi measured from the Y axis, and
 * theta measured in the XZ plane from X toward Z.
 */
package pool;

import javax.vecmath.Vector3d;

/* Euler coordinate transformation
 * Classical 3D space 
 */
public class EulerTrf  
{

private Vector3d myVector;

private Vector3d xAxis;

private Vector3d yAxis;

private Vector3d xzProjection;

public EulerTrf()
{
  myVector = new Vector3d();
  xAxis = new Vector3d(1.0,0.0,0.0);
  yAxis = new Vector3d(0.0,1.0,0.0);
  xzProjection = new Vector3d();
}

public double getDistance()
	{ return myVector.length(); }

public double getPhi()
	{ return yAxis.angle(myVector); }

public double getTheta()
{  double theta = 0.0;
   xzProjection.set(myVector);
   xzProjection.y = 0.0;
   theta = xAxis.angle(xzProjection);
   // Signing by z makes theta run from -π to π rather than 0 to π.
   if (myVector.z < 0.0){
	theta *= -1;
   }
return theta;
}

public Vector3d	getVector(){ return myVector; }

public void setEuler(double m, double phi, double theta)
{  myVector = new Vector3d();
  myVector.x = (m*Math.cos((Math.PI/2)-phi)*Math.cos(theta));
  myVector.y = (m*Math.cos(phi));
  myVector.z = (m*Math.cos((Math.PI/2)-phi)*Math.sin(theta));
  
}

public void setVector(Vector3d	v)
	{ myVector.set(v); }
}
