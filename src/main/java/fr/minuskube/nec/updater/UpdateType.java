package fr.minuskube.nec.updater;

/**
 * Update intervals.
 */
public enum UpdateType {
	
	MILLI(1);
	
	private long time;
	
	private UpdateType(long time) {
		this.time = time;
	}
	
	/**
	 * Get the interval of the type
	 * @return the interval in milliseconds
	 */
	public long getTime() {
		return time;
	}

}
