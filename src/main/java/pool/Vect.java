/*
 * Immutable two-component vector in the x–z plane; every operation returns a new Vect or a number.
 */
package pool;

class Vect {

	private double myX, myZ;

	public Vect(double x, double z) {
		this.myX = x;
		this.myZ = z;
	}

	/**
	 * For (3, 4) the unit vector is (0.6, 0.8) and the result is (-0.8, 0.6), a quarter turn.
	 */
	public Vect CalcCrossVector() {
                Vect v =CalcUnitVector();
		return new Vect( -v.Z(), v.X());
	}

	public Vect CalcUnitVector() {
		double l = Length();

		return new Vect( myX/l, myZ/l);
		}


	public double Length() {

		return Math.sqrt(myX * myX + myZ * myZ);
	}

	public Vect Multiply(double a) {
		return new Vect(this.X() * a, this.Z() * a);
	}

	public double Multiply(Vect vect2) {

		return this.X() * vect2.X() + this.Z() * vect2.Z();

	}


		/**
		 * The dot product with the unit direction gives the signed length along it, which then
		 * scales that direction.
		 */
		public Vect ProjectOn(Vect theVect) {

			Vect vect2 = theVect.CalcUnitVector();
			double a = Multiply(vect2);

			return vect2.Multiply(a);

		}


		public double X() {
			return myX;
		}


		public double Z() {

			return myZ;
		}

	}
