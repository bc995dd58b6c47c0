package pool;

/**
 * Called by TimerBehavior with milliseconds elapsed since the previous call.
 */
interface Tick {

	// time = ms since last Tick()
	public void Tick(int time);

}
