/*
 * Mutable x–z velocity whose magnitude is changed in place while its direction is kept.
 */
package pool;

class Velocity {

	private double myX, myZ;

	public Velocity(double x, double z) {

		myX= x; myZ= z;
	}

	public double AbsSpeed() {

		return Math.sqrt(myX * myX + myZ * myZ);

	}


	public void Accellerate(double a, double dT) {

	double v = AbsSpeed();
	double deltaV = a * dT;

	
	// Speeds under 0.0001 are set to zero, which also avoids dividing by v below.
	if(v < 0.0001) {
		myX = 0.0;
		myZ = 0.0;
	}
               
	else {
   
      Vect vect = (new Vect (myX, myZ));

       // Rescales the vector to the new speed: v = 2, a = -1 and dT = 0.5 give a factor of 0.75.
       vect = vect.Multiply((v + deltaV)/v);

	myX = vect.X();
	myZ = vect.Z();

	   }

	}


	public void Scale(double factor, double dT) {

               Vect vect = (new Vect (myX, myZ));
	vect = vect.Multiply(1+factor*dT);

               myX = vect.X();
	myZ = vect.Z();

    }	

    public double X() {
		return myX;
	}


	public double Z() {

		return myZ;
	}

}
