package pool;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EulerTrfTest {

	@Test
	public void setEulerGivesBackItsAnglesAndLength() {
		// theta on both sides of the x axis, phi above and below the horizon
		double[][] cases = { { 2.0, 1.2, 0.5 }, { 0.7, 2.5, -2.0 }, { 1.0, Math.PI / 2, 0.0 } };
		EulerTrf trf = new EulerTrf();
		for (double[] c : cases) {
			// setEuler takes length, phi, theta in that order; each must come back within 1e-9.
			trf.setEuler(c[0], c[1], c[2]);
			assertEquals(c[0], trf.getDistance(), 1e-9);
			assertEquals(c[1], trf.getPhi(), 1e-9);
			assertEquals(c[2], trf.getTheta(), 1e-9);
		}
	}
}
