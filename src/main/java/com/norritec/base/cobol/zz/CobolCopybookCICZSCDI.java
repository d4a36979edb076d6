package com.norritec.base.cobol.zz;

import com.norritec.base.support.cobol.CobolCopybook;

/**
 * Represents the copybook CICZSCDI, embedded in the SQL information of CICZSQLN after the SQL
 * name. No field of it is read or written from Java, so it maps none.
 */
public class CobolCopybookCICZSCDI extends CobolCopybook {

	private static final String COPYBOOK_NAME = "CICZSCDI"; // $NON-NLS-1$

	public CobolCopybookCICZSCDI() {
		super(COPYBOOK_NAME);
	}

	@Override
	public void initializeFieldMap() {
		// no fields are used from Java
	}
}
