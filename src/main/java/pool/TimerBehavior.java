/*
 * Calls Tick on a target about every 20 ms from the Java 3D behavior scheduler. Each call passes
 * the milliseconds measured since the previous call.
 */
package pool;

import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.WakeupOnElapsedTime;

class TimerBehavior extends Behavior {

  private Tick theTarget;
  private WakeupOnElapsedTime myTimerWakeUp;
  private long lasttime = 0;

  // Konstruktor
  public TimerBehavior(Tick theObject) {
    theTarget = theObject;
  }

  public void initialize() {
    myTimerWakeUp    =  new WakeupOnElapsedTime(20); 
		lasttime = System.currentTimeMillis();
    wakeupOn(myTimerWakeUp);
  }


  public void processStimulus (Enumeration criteria) {
	  
		long now = System.currentTimeMillis();
		// The real gap is measured rather than assumed to be 20 ms, since wakeups can arrive late.
		int time = (int)(now - lasttime);
		lasttime = now;
		
		
		theTarget.Tick(time);
			
	  
	  // Behavior soll wieder reagieren wenn Timer abgelaufen ist
	  wakeupOn (myTimerWakeUp);
  }
}
