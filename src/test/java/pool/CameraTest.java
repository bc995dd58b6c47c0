/*
 * Checks that a Camera on a bare TransformGroup, with no View, can switch to 2D perspective and
 * update without throwing.
 */
package pool;

import javax.media.j3d.TransformGroup;
import javax.vecmath.Point3d;

import org.junit.Test;

public class CameraTest {

	@Test
	public void cameraWithoutViewBuildsAndUpdates() {
		Camera camera = new Camera(new TransformGroup(), new Point3d(0.0, 0.7, 2.0), new Point3d(), true);
		camera.setPerspectiveType(Camera.PERSPECTIVE2D);
		camera.update();
	}
}
