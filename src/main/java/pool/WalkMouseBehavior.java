/*
 * Lets the mouse steer a walking camera. Horizontal drags turn the heading theta, and vertical
 * drags change the speed myAbsVel. The behavior's own TimerBehavior calls Tick, which moves the
 * camera along the heading and keeps it within x ±2.75 and z ±3.75. Tick then places the look-at
 * point 6 units ahead. setEnable switches mouse handling and the timer together, so Start and Stop
 * control both.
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

class WalkMouseBehavior extends
	 MouseBehavior implements Tick {

	private double x_factor = 0.005, y_factor = -0.002;

	private Camera myCamera;
	private double theta;
	private EulerTrf myEulerTrf;
	private double myAbsVel = 0.0;
	/**
	 * Created here but added to no scene graph by this class; getTimerBehavior hands it out.
	 */
	private TimerBehavior myTimer;

    public WalkMouseBehavior(TransformGroup transformGroup ,
	Camera theCamera) {
		super(transformGroup);

		myCamera = theCamera;
		myEulerTrf = new EulerTrf();
		myTimer = new TimerBehavior(this);

	}

	public void Start() {
		Point3d lookAt = myCamera.getLookAt();
		Point3d camPos = myCamera.getPosition();
		Vector3d CamVector = new Vector3d();
		CamVector.sub(lookAt,camPos);
		myEulerTrf.setVector(CamVector);

		theta = myEulerTrf.getTheta();
		// Speed restarts at zero, so the camera stays still until the mouse changes it.
		myAbsVel = 0.0;

		this.setEnable(true);
	}

	public void Stop() {
		this.setEnable(false);
	}

	public void Tick(int msSinceLastTick) {

// myAbsVel is in units per second: with speed 0.5, theta 0 and 20 ms, x grows by 0.5 * 20 / 1000 =
// 0.01.
double vel_x = myAbsVel * Math.cos(theta);
double vel_z = myAbsVel * Math.sin(theta);

//Kamera bewegen
myCamera.getPosition().x += 
   vel_x * msSinceLastTick /1000;

// auf Spielfeld beschraenken

if (myCamera.getPosition().x < -2.75) {

	vel_x = 0;

	myCamera.getPosition().x = -2.75;
	}

if (myCamera.getPosition().x >  2.75) {

       vel_x = 0;

       myCamera.getPosition().x =  2.75;
}

myCamera.getPosition().z += 
   vel_z * msSinceLastTick / 1000;

// auf Spielfeld beschraenken

if (myCamera.getPosition().z < -3.75) {

	vel_z = 0;

	myCamera.getPosition().z = -3.75;
	}

if (myCamera.getPosition().z >  3.75) {

	vel_z = 0;

	myCamera.getPosition().z =  3.75;
}


// Lookat bewegen

		double l = 6; // Blickentfernung

		// vel_x and vel_z are reused here for the offset to the look-at point, which lies 6 units
		// along the heading.
		vel_x = l *Math.cos(theta);
		vel_z = l *Math.sin(theta);

myCamera.getLookAt().x = 
   myCamera.getPosition().x + vel_x;
myCamera.getLookAt().z = 
   myCamera.getPosition().z + vel_z;

myCamera.update();

	}

	public TimerBehavior getTimerBehavior() {

		return myTimer;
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

	while (criteria.hasMoreElements()) {
	    wakeup = (WakeupCriterion) criteria.nextElement();
	    if (wakeup instanceof WakeupOnAWTEvent) {
		events = ((WakeupOnAWTEvent)wakeup).getAWTEvent();
		for (int i=0; i<events.length; i++) {

		    processMouseEvent((MouseEvent)events[i]);

		    if ((buttonPress && ((flags & MANUAL_WAKEUP) == 0)) ||
			(wakeUp && ((flags & MANUAL_WAKEUP) != 0))) {
			if (events[i].getID() == MouseEvent.MOUSE_DRAGGED && !((MouseEvent)events[i]).isAltDown() &&
			    !((MouseEvent)events[i]).isMetaDown()) {
			   x = ((MouseEvent)events[i]).getX();
			   y = ((MouseEvent)events[i]).getY();
			    double dx;
			    double dy;
				    dx = x - x_last;
					dy = y - y_last;

				if(Math.abs(dy) < 50 && Math.abs(dx) < 50) {

		
					theta += dx*x_factor;
					// y_factor is negative, so dragging up 20 pixels (dy = -20) adds 0.04 to the
					// speed. Dragging down lowers it, possibly below zero, which moves the camera
					// against the heading.
					myAbsVel += dy*y_factor;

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
	 * Overridden so the timer is enabled and disabled together with the mouse handling.
	 */
	public void setEnable(boolean state) {

	      super.setEnable(state);
    	      myTimer.setEnable(state);
	
	}



}
