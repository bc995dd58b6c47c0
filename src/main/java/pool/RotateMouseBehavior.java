/*
 * Orbits the camera around its look-at point as the mouse is dragged. Start hands the offset from
 * camera to target to myEulerTrf and reads theta, phi and distance back from it, then enables the
 * behavior. Each accepted drag changes theta and phi and rebuilds the offset through myEulerTrf.
 * It then puts the camera at the target minus that offset, so the target stays fixed while the
 * camera circles it. Start must run before dragging; otherwise the angles and the distance keep
 * their initial zero values.
 */
package pool;

import com.sun.j3d.utils.behaviors.mouse.MouseBehavior;

import java.awt.AWTEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupCriterion;
import javax.media.j3d.WakeupOnAWTEvent;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

class RotateMouseBehavior extends MouseBehavior {

  private double x_factor = .002, y_factor = 0.002, vel_factor = 0.2;
  private double distance = 0.0, theta = 0.0, phi = 0.0;
  private Camera myCamera;
  private double myDistance = 0.2f;
  private EulerTrf myEulerTrf;


  public RotateMouseBehavior(TransformGroup transformGroup, Camera theCamera) {
    super(transformGroup);

    myCamera = theCamera;
    myEulerTrf = new EulerTrf();
  }

  /**
   * Takes the angles from the current camera rather than keeping the old ones, so a camera moved
   * between Stop and Start is not snapped back on the next drag.
   */
  public void Start() {
    Point3d lookAt = myCamera.getLookAt();
    Point3d camPos = myCamera.getPosition();
    Vector3d CamVector = new Vector3d();
    CamVector.sub(lookAt, camPos);
    myEulerTrf.setVector(CamVector);

    theta = myEulerTrf.getTheta();
    phi = myEulerTrf.getPhi();
    distance = myEulerTrf.getDistance();
	
    this.setEnable(true);
  }

  public void Stop() {
    this.setEnable(false);
  }
  

  public void initialize() {
    super.initialize();
    super.flags &= 2;
    super.flags &= 1;
    if ((flags & INVERT_INPUT) == INVERT_INPUT) {
      super.invert = true;
      x_factor *= -1;
      y_factor *= -1;
    }
  }

  public void processStimulus (Enumeration criteria) {
    WakeupCriterion wakeup;
    AWTEvent[] events;
    MouseEvent evt;

    while (criteria.hasMoreElements()) {
      wakeup = (WakeupCriterion) criteria.nextElement();
      if (wakeup instanceof WakeupOnAWTEvent) {
        events = ((WakeupOnAWTEvent)wakeup).getAWTEvent();
        for (int i=0; i<events.length; i++) {

          processMouseEvent((MouseEvent)events[i]);

          if ((buttonPress && ((flags & MANUAL_WAKEUP) == 0)) ||
              (wakeUp && ((flags & MANUAL_WAKEUP) != 0))) {

            evt = (MouseEvent) events[i];

            if ((evt.getID() == MouseEvent.MOUSE_DRAGGED) &
                 ((evt.isAltDown()==false)) &
                  (evt.isMetaDown()==false)) {

              x = evt.getX();
              y = evt.getY();
              int dx;
              int dy;
                dx = x - x_last;
                dy = y - y_last;

              // Moves of 50 pixels or more on either axis are dropped as jumps, but x_last and
              // y_last are still updated below, so the next delta is measured from here. A
              // 10-pixel move to the right lowers theta by 10 * 0.002 = 0.02.
              if(Math.abs(dy) < 50 && Math.abs(dx) < 50) {

                theta += -dx*x_factor;
                phi += -dy*y_factor;

                myEulerTrf.setEuler(distance, phi, theta);

                Vector3d CamVec = myEulerTrf.getVector();

                Point3d target = myCamera.getLookAt();

                Point3d newCam = new Point3d();
                // The camera lies back from the target by CamVec, so subtracting keeps the target
                // where it is.
                newCam.sub(target, CamVec);

                myCamera.setPosition(newCam);

                myCamera.update();

              }

              x_last = x;
              y_last = y;

            }
          } // if

        } // for
      }

    } // while

    wakeupOn(mouseCriterion);
  }


  /**
   * The new distance is used only at the next accepted drag, and a later Start replaces it with
   * the camera's current distance.
   */
  public void setDistanceToTarget(double dist) {
      distance = dist;
  }


  public void setTarget(Point3d newTarget) {
      myCamera.lookAt(newTarget);
      myCamera.update();
  } 
}
