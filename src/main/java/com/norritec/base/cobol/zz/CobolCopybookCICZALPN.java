/*
 * Describes a copybook layout holding a parameter count followed by a fixed array of text
 * parameter values. initializeFieldMap maps the count and then the array. The accessors reach both
 * by name, and each row's single column is read and written through ALG_PARM_ARRAY_Row.
 */
package com.norritec.base.cobol.zz;

import com.norritec.base.support.cobol.CobolArray;
import com.norritec.base.support.cobol.CobolArrayRow;
import com.norritec.base.support.cobol.CobolArrayRowMetaData;
import com.norritec.base.support.cobol.CobolCopybook;
import com.norritec.base.support.cobol.CobolIntegerField;
import com.norritec.base.support.cobol.CobolStringField;

import java.math.BigInteger;

public class CobolCopybookCICZALPN extends CobolCopybook {

	private static final String COPYBOOK_NAME = "CICZALPN";

	public static final class ALG_PARM_ARRAY extends CobolArray<CobolCopybookCICZALPN.ALG_PARM_ARRAY_Row> {

		public static final String ALG_PARM_VAL = "ALG_PARM_VAL";

		private ALG_PARM_ARRAY() {
			// 50 rows, each with one 2000-character value column.
			super("ALG_PARM_ARRAY", 50L, CobolCopybookCICZALPN.ALG_PARM_ARRAY_Row.class);
			addCobolArrayField(new CobolStringField("ALG_PARM_VAL", 2000));
		}

		protected CobolCopybookCICZALPN.ALG_PARM_ARRAY getEmptyInstance() {
			return new CobolCopybookCICZALPN.ALG_PARM_ARRAY();
		}
	}

	public static final class ALG_PARM_ARRAY_Row extends CobolArrayRow<CobolCopybookCICZALPN.ALG_PARM_ARRAY_Row> {

		public ALG_PARM_ARRAY_Row(final String name,
				final CobolArrayRowMetaData<CobolCopybookCICZALPN.ALG_PARM_ARRAY_Row> rowMetaData) {
			super(name, rowMetaData);
		}

		public final String get_ALG_PARM_VAL() {
			return getPicXFieldValue("ALG_PARM_VAL");
		}

		public final void set_ALG_PARM_VAL(final String data) {
			setFieldValue("ALG_PARM_VAL", data);
		}
	}

	public CobolCopybookCICZALPN() {
		super("CICZALPN");
	}

	public void initializeFieldMap() {
		// The count is stored apart from the array. Nothing here stops it from exceeding the 50
		// rows the array holds.
		mapCobolField(new CobolIntegerField("NBR_OF_PARMS", 2));
		mapCobolField(new CobolCopybookCICZALPN.ALG_PARM_ARRAY());
	}

	public final BigInteger get_NBR_OF_PARMS() {
		return getPic9FieldValue("NBR_OF_PARMS");
	}

	public final void set_NBR_OF_PARMS(final BigInteger data) {
		setFieldValue("NBR_OF_PARMS", data);
	}

	/**
	 * The cast relies on initializeFieldMap having mapped an ALG_PARM_ARRAY under this name.
	 */
	public final CobolCopybookCICZALPN.ALG_PARM_ARRAY get_ALG_PARM_ARRAY() {
		return (CobolCopybookCICZALPN.ALG_PARM_ARRAY) getCobolField("ALG_PARM_ARRAY");
	}
}
