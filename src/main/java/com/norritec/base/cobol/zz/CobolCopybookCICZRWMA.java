package com.norritec.base.cobol.zz;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.cobol.CobolBoolField;
import com.norritec.base.support.cobol.CobolCopybook;
import com.norritec.base.support.cobol.CobolStringField;

/**
 * Represents the copybook CICZRWMA: the row maintenance action a row program is asked to carry
 * out (add, change, change only) and whether the row must already exist.
 */
public class CobolCopybookCICZRWMA extends CobolCopybook {

	private static final String COPYBOOK_NAME = "CICZRWMA"; // $NON-NLS-1$

	public CobolCopybookCICZRWMA() {
		super(COPYBOOK_NAME);
	}

	@Override
	public void initializeFieldMap() {
		mapCobolField(new CobolStringField("ROW_ACTION_FLG", 1));
		mapCobolField(new CobolBoolField("MUST_EXIST_SW", 1));
	}

	public final String get_ROW_ACTION_FLG() {
		return getPicXFieldValue("ROW_ACTION_FLG");
	}

	public final void set_ROW_ACTION_FLG(String data) {
		setFieldValue("ROW_ACTION_FLG", data);
	}

	public final Bool get_MUST_EXIST_SW() {
		return getBoolFieldValue("MUST_EXIST_SW");
	}

	public final void set_MUST_EXIST_SW(Bool data) {
		setFieldValue("MUST_EXIST_SW", data);
	}
}
