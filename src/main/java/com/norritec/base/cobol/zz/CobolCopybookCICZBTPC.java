/*
 * Maps the CICZBTPC record: an integer PARM_CNT followed by PARM_LIST, a repeating list whose rows
 * each hold a PARM_NAME string and a PARM_VAL string. Both are registered directly on the copybook
 * rather than inside a group, so their accessors sit on the copybook class itself. Row accessors
 * reach their columns by the same names given to addCobolArrayField.
 */
package com.norritec.base.cobol.zz;

import com.norritec.base.support.cobol.CobolArray;
import com.norritec.base.support.cobol.CobolArrayRow;
import com.norritec.base.support.cobol.CobolArrayRowMetaData;
import com.norritec.base.support.cobol.CobolCopybook;
import com.norritec.base.support.cobol.CobolIntegerField;
import com.norritec.base.support.cobol.CobolStringField;

import java.math.BigInteger;

public class CobolCopybookCICZBTPC extends CobolCopybook {

	private static final String COPYBOOK_NAME = "CICZBTPC";

	public static final class PARM_LIST_Row extends CobolArrayRow<PARM_LIST_Row> {

		public PARM_LIST_Row(String instanceName, CobolArrayRowMetaData<PARM_LIST_Row> rowMetaData) {
			super(instanceName, rowMetaData);
		}

		public final String get_PARM_NAME() {
			return getPicXFieldValue("PARM_NAME");
		}

		public final void set_PARM_NAME(String data) {
			setFieldValue("PARM_NAME", data);
		}

		public final String get_PARM_VAL() {
			return getPicXFieldValue("PARM_VAL");
		}

		public final void set_PARM_VAL(String data) {
			setFieldValue("PARM_VAL", data);
		}
	}

	public static final class PARM_LIST extends CobolArray<PARM_LIST_Row> {

		/**
		 * Public copies of the column names. They equal the literals used in the constructor and
		 * in PARM_LIST_Row.
		 */
		public static final String PARM_NAME = "PARM_NAME";
		public static final String PARM_VAL = "PARM_VAL";

		private PARM_LIST() {
			super("PARM_LIST", 150L, PARM_LIST_Row.class);
			addCobolArrayField(new CobolStringField("PARM_NAME", 30));
			addCobolArrayField(new CobolStringField("PARM_VAL", 254));
		}

		@Override
		protected PARM_LIST getEmptyInstance() {
			return new PARM_LIST();
		}
	}

	public CobolCopybookCICZBTPC() {
		super(COPYBOOK_NAME);
	}

	@Override
	public void initializeFieldMap() {
		// PARM_CNT is a separate field. Setting it neither adds nor removes rows in PARM_LIST.
		mapCobolField(new CobolIntegerField("PARM_CNT", 10));
		mapCobolField(new PARM_LIST());
	}

	public final BigInteger get_PARM_CNT() {
		return getPic9FieldValue("PARM_CNT");
	}

	public final void set_PARM_CNT(BigInteger data) {
		setFieldValue("PARM_CNT", data);
	}

	public final PARM_LIST get_PARM_LIST() {
		// The cast holds because initializeFieldMap registers a PARM_LIST under this name.
		return (PARM_LIST)getCobolField("PARM_LIST");
	}
}
