/*
 * Holds a point on the XZ ground plane; Change moves it by velocity times t, and Distance gives
 * the straight-line gap to another point.
 */
package pool;

class Position {
private double myX;
private double myZ;

public Position(double x, double z)
{  myX = x;
   myZ = z;
   
}
 public Position(Position p)
 { myX = p.myX;
   myZ = p.myZ;
   
 }

 public void Change(Velocity v, double t)
{  double x = t*v.X();
   double z = t*v.Z();
   myX += x;
   myZ += z;
   
}
 public double Distance(Position p)
{
  double a = p.X() - X();
  double b = p.Z() - Z();
  double distance = Math.sqrt((a*a)+(b*b));
  return distance;
  
}
   
 public double X()
	{ return myX; }
 public double Z()
	{ return myZ; }

}
