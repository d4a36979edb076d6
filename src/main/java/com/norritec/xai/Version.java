package com.norritec.xai;

public class Version {
	public static String VERSION = "[FNH] 4.2.0.3.0000.000";
	
	/**
	 * Returns the version string for CD/X.
	 * @return String
	 */
	public static String getVersion() {
		// Returns whatever VERSION holds right now; the field is public and not final.
		return VERSION;
	}

}
