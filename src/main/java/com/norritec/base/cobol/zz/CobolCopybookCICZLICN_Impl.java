package com.norritec.base.cobol.zz;

/**
 * @com.norritec.base.cobol.CobolCopybook CICZLICN
 */
public class CobolCopybookCICZLICN_Impl extends CobolCopybookCICZLICN {

	/**
	 * Create new instance of Java implementation.
	 * 
	 */
	public CobolCopybookCICZLICN_Impl() {
		// Adds nothing to the parent. The copybook name comes from CobolCopybookCICZLICN.
		super();
	}

}
