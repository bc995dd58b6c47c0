/*
 * Starts Pool in a MainFrame and drives it like a user. Button presses become ActionEvents and
 * canvas input becomes synthetic mouse events, each dispatched on the AWT event thread. Results
 * are read back from the View: the eye comes from inverting its view-platform-to-eye transform,
 * and perspective from its left projection. Each test gets a fresh pool and frame from start, and
 * close disposes the frame. A mode button is pressed before the click and drag it reacts to, and
 * checks poll through waitFor because changes land asynchronously.
 */
package pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.sun.j3d.utils.applet.MainFrame;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.media.j3d.Transform3D;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs Pool the way main hosts it and works it through its buttons and mouse drags on the canvas.
 */
public class PoolTest {

	/**
	 * Tolerance for point, angle and distance comparisons.
	 */
	private static final double EPS = 1e-6;

	private Pool pool;
	private MainFrame frame;

	@Before
	public void start() {
		pool = new Pool();
		frame = new MainFrame(pool, 700, 700);
		// MainFrame runs init on its own thread: wait for the scene beside the view platform, and a frame
		waitFor(() -> pool.myView != null && pool.myViewTransform.getLocale().numBranchGraphs() == 2
			&& pool.myView.getFrameNumber() > 0);
	}

	@After
	public void close() {
		frame.dispose();
	}

	@Test
	public void startShowsButtonBarAndLooksFromEyeAtOrigin() {
		assertTrue(frame.isShowing());
		List<String> labels = new ArrayList<>();
		// Every bar child that is not a Button is cast to TextField, so any other component type
		// would throw here.
		for (Component c : bar())
			labels.add(c instanceof Button ? ((Button) c).getLabel() : ((TextField) c).getText());
		assertEquals(List.of("Perspective", "3D", "Walk", "Stop", "Rotate"), labels);

		assertPoint(new Point3d(0.0, 0.7, 2.0), eye());
		// the eye looks down its -z axis, which must point at the origin
		Vector3d sight = new Vector3d(0.0, 0.0, -1.0);
		viewToWorld().transform(sight);
		// Vector from the expected eye at (0, 0.7, 2) to the origin.
		Vector3d toCenter = new Vector3d(0.0, -0.7, -2.0);
		assertEquals(0.0, sight.angle(toCenter), EPS);
	}

	@Test
	public void perspectiveTogglesBetween3DAnd2D() throws Exception {
		Transform3D projection3D = projection();
		press("Perspective");
		assertEquals("2D", pool.persValue.getText());
		assertNotEquals(projection3D, projection());
		press("Perspective");
		assertEquals("3D", pool.persValue.getText());
		assertEquals(projection3D, projection());
	}

	@Test
	public void walkMovesEachTickAndStopsAtTheRoomLimit() throws Exception {
		// Drags up 20 steps of 30 px: from y = 350 + 300 = 650 to y = 50.
		walk(-30, 20);
		// walk already saw one move, so a second move with no further input shows that walking
		// goes on each tick.
		Point3d second = eye();
		waitFor(() -> !eye().epsilonEquals(second, EPS));

		// walking toward the far wall, the eye is held at the limit
		waitFor(() -> eye().z < -3.7);
		// Lets more ticks run, so the final check sees the eye held at the limit rather than
		// passing it.
		Thread.sleep(300);
		Point3d last = eye();
		assertEquals(-3.75, last.z, EPS);
		assertTrue(Math.abs(last.x) <= 2.75 + EPS);
	}

	@Test
	public void stopFreezesTheView() throws Exception {
		walk(-10, 5);

		press("Stop");
		// Gives any change already under way time to finish before the reference view is taken.
		Thread.sleep(200);
		Transform3D stopped = view();
		Thread.sleep(500);
		assertEquals(stopped, view());
	}

	@Test
	public void rotateOrbitsTheTargetAtAFixedDistance() throws Exception {
		// Orbit centre whose distance from the eye must stay the same.
		Point3d target = new Point3d(0.0, 0.04, 0.0);
		Point3d before = eye();
		double distance = before.distance(target);
		press("Rotate");
		click();
		// Horizontal drag from x = 300 to x = 400 at y = 350.
		drag(10, 0, 10);
		waitFor(() -> !eye().epsilonEquals(before, EPS));
		assertEquals(distance, eye().distance(target), EPS);
	}

	// Walk, then drag up steps times by dy, and wait until the eye moves
	private void walk(int dy, int steps) throws Exception {
		press("Walk");
		click();
		drag(0, dy, steps);
		Point3d before = eye();
		waitFor(() -> !eye().epsilonEquals(before, EPS));
	}

	/**
	 * invokeAndWait returns only after the listener has run; a label with no matching button does
	 * nothing.
	 */
	private void press(String label) throws Exception {
		for (Component c : bar())
			if (c instanceof Button && ((Button) c).getLabel().equals(label))
				EventQueue.invokeAndWait(() -> c.dispatchEvent(
					new ActionEvent(c, ActionEvent.ACTION_PERFORMED, label)));
	}

	private Component[] bar() {
		// Assumes the second child of pool is the button bar.
		return ((Container) pool.getComponent(1)).getComponents();
	}

	private void click() throws Exception {
		mouse(MouseEvent.MOUSE_PRESSED, 350, 350);
		mouse(MouseEvent.MOUSE_RELEASED, 350, 350);
		// Gives the behaviour time to take the click before the drag starts.
		Thread.sleep(200);
	}

	// press, move steps times by (dx, dy), release; the pauses let each kind of event land in its
	// own wake-up of the behaviour
	private void drag(int dx, int dy, int steps) throws Exception {
		// Starts half the total motion back, so the drag is centred on (350, 350).
		int x = 350 - dx * steps / 2, y = 350 - dy * steps / 2;
		mouse(MouseEvent.MOUSE_PRESSED, x, y);
		Thread.sleep(200);
		for (int i = 1; i <= steps; i++) {
			mouse(MouseEvent.MOUSE_DRAGGED, x + i * dx, y + i * dy);
			Thread.sleep(20);
		}
		Thread.sleep(200);
		mouse(MouseEvent.MOUSE_RELEASED, x + steps * dx, y + steps * dy);
	}

	private void mouse(int id, int x, int y) throws Exception {
		MouseEvent e = new MouseEvent(pool.myCanvas, id, System.currentTimeMillis(),
			InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1);
		EventQueue.invokeAndWait(() -> pool.myCanvas.dispatchEvent(e));
	}

	private Transform3D view() {
		Transform3D t = new Transform3D();
		// getVpcToEc fills t with the view-platform-to-eye transform.
		pool.myView.getVpcToEc(t);
		return t;
	}

	private Transform3D viewToWorld() {
		Transform3D t = view();
		// Inverted, it maps eye-space points back to view-platform coordinates, which the tests
		// treat as world positions.
		t.invert();
		return t;
	}

	private Point3d eye() {
		Point3d p = new Point3d();
		// The eye-space origin is the eye, so transforming it gives the eye position.
		viewToWorld().transform(p);
		return p;
	}

	private Transform3D projection() {
		Transform3D t = new Transform3D();
		pool.myView.getLeftProjection(t);
		return t;
	}

	private static void assertPoint(Point3d expected, Point3d actual) {
		assertTrue(expected + " != " + actual, expected.epsilonEquals(actual, EPS));
	}

	private static void waitFor(BooleanSupplier condition) {
		// Polls every 20 ms for up to 20 s, then fails with "timed out"; an interrupt is rethrown
		// unchecked.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertFalse("timed out", System.currentTimeMillis() > end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
