package com.norritec.base.cobol.zz;

import com.norritec.base.support.cobol.CobolCopybook;
import com.norritec.base.support.cobol.CobolStringField;

/**
 * Represents the copybook CICZRWMP: the outcome of a row maintenance action, as a status flag
 * (blank when the row was processed, M when it was missing, L when its language row was).
 */
public class CobolCopybookCICZRWMP extends CobolCopybook {

	private static final String COPYBOOK_NAME = "CICZRWMP"; // $NON-NLS-1$

	public CobolCopybookCICZRWMP() {
		super(COPYBOOK_NAME);
	}

	@Override
	public void initializeFieldMap() {
		mapCobolField(new CobolStringField("ROW_MAINT_STAT_FLG", 1));
	}

	public final String get_ROW_MAINT_STAT_FLG() {
		return getPicXFieldValue("ROW_MAINT_STAT_FLG");
	}

	public final void set_ROW_MAINT_STAT_FLG(String data) {
		setFieldValue("ROW_MAINT_STAT_FLG", data);
	}
}
