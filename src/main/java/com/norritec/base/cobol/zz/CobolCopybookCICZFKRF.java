package com.norritec.base.cobol.zz;

import com.norritec.base.support.cobol.CobolCopybook;
import com.norritec.base.support.cobol.CobolField;
import com.norritec.base.support.cobol.CobolGroupField;
import com.norritec.base.support.cobol.CobolStringField;

/**
 * @com.norritec.base.cobol.CobolCopybook CICZFKRF
 */
public class CobolCopybookCICZFKRF extends CobolCopybook {
	/**
	 * Logical and physical copybook name. The constructor passes it to the base class as both.
	 */
	private final static String COPYBOOK_NAME = "CICZFKRF";

	/**
	 * Create new instance where physical copybook name is same as logical copybook name.
	 * 
	 */
	public CobolCopybookCICZFKRF() {
		super(COPYBOOK_NAME);
	}

	/**
	 * Initialize all fields.
	 * 
	 */
	public void initializeFieldMap() {
		// Both 01 groups are mapped here. The getters below find them by the same names,
		// "INPUT_WRK" and "OUTPUT_WRK".
		mapCobolField(new INPUT_WRK());
		mapCobolField(new OUTPUT_WRK());
	}

	/**
	 * 01 INPUT-WRK.
	 */
	public final INPUT_WRK get_INPUT_WRK() {
		// The cast holds because initializeFieldMap mapped an INPUT_WRK under this name.
		return (INPUT_WRK) getCobolField("INPUT_WRK");
	}

	/**
	 * 01 OUTPUT-WRK.
	 */
	public final OUTPUT_WRK get_OUTPUT_WRK() {
		return (OUTPUT_WRK) getCobolField("OUTPUT_WRK");
	}

	// One class per copybook group.

	/**
	 * 01 INPUT-WRK.
	 */
	public static final class INPUT_WRK extends CobolGroupField {

		/**
		 * Private, so only this copybook and getEmptyInstance build the group. Fields are mapped
		 * in copybook order, and the group spans 8 + 5 × 50 = 258 characters.
		 */
		private INPUT_WRK() {
			super("INPUT_WRK");
			mapCobolField(new CobolStringField("FK_REF_CD", 8));
			mapCobolField(new CobolStringField("CHAR_VAL_FK1", 50));
			mapCobolField(new CobolStringField("CHAR_VAL_FK2", 50));
			mapCobolField(new CobolStringField("CHAR_VAL_FK3", 50));
			mapCobolField(new CobolStringField("CHAR_VAL_FK4", 50));
			mapCobolField(new CobolStringField("CHAR_VAL_FK5", 50));
		}

		/**
		 * 05 FK-REF-CD PIC X(08).
		 */
		public final String get_FK_REF_CD() {
			return getPicXFieldValue("FK_REF_CD");
		}

		/**
		 * Set 05 FK-REF-CD PIC X(08).
		 */
		public final void set_FK_REF_CD(String data) {
			// The name string must match the one mapped in the constructor, or the setter and
			// getter address a different field.
			setFieldValue("FK_REF_CD", data);
		}

		/**
		 * 05 CHAR-VAL-FK1 PIC X(50).
		 */
		public final String get_CHAR_VAL_FK1() {
			return getPicXFieldValue("CHAR_VAL_FK1");
		}

		/**
		 * Set 05 CHAR-VAL-FK1 PIC X(50).
		 */
		public final void set_CHAR_VAL_FK1(String data) {
			setFieldValue("CHAR_VAL_FK1", data);
		}

		/**
		 * 05 CHAR-VAL-FK2 PIC X(50).
		 */
		public final String get_CHAR_VAL_FK2() {
			return getPicXFieldValue("CHAR_VAL_FK2");
		}

		/**
		 * Set 05 CHAR-VAL-FK2 PIC X(50).
		 */
		public final void set_CHAR_VAL_FK2(String data) {
			setFieldValue("CHAR_VAL_FK2", data);
		}

		/**
		 * 05 CHAR-VAL-FK3 PIC X(50).
		 */
		public final String get_CHAR_VAL_FK3() {
			return getPicXFieldValue("CHAR_VAL_FK3");
		}

		/**
		 * Set 05 CHAR-VAL-FK3 PIC X(50).
		 */
		public final void set_CHAR_VAL_FK3(String data) {
			setFieldValue("CHAR_VAL_FK3", data);
		}

		/**
		 * 05 CHAR-VAL-FK4 PIC X(50).
		 */
		public final String get_CHAR_VAL_FK4() {
			return getPicXFieldValue("CHAR_VAL_FK4");
		}

		/**
		 * Set 05 CHAR-VAL-FK4 PIC X(50).
		 */
		public final void set_CHAR_VAL_FK4(String data) {
			setFieldValue("CHAR_VAL_FK4", data);
		}

		/**
		 * 05 CHAR-VAL-FK5 PIC X(50).
		 */
		public final String get_CHAR_VAL_FK5() {
			return getPicXFieldValue("CHAR_VAL_FK5");
		}

		/**
		 * Set 05 CHAR-VAL-FK5 PIC X(50).
		 */
		public final void set_CHAR_VAL_FK5(String data) {
			setFieldValue("CHAR_VAL_FK5", data);
		}

		/**
		 * Builds a fresh group with the same field layout and copies this group's metadata onto
		 * it.
		 */
		protected CobolField getEmptyInstance() {
			CobolGroupField group = new INPUT_WRK();
			copyMetaData(group);
			return group;
		}
	}

	/**
	 * 01 OUTPUT-WRK.
	 */
	public static final class OUTPUT_WRK extends CobolGroupField {

		/**
		 * The group spans 254 + 32 = 286 characters, in copybook order.
		 */
		private OUTPUT_WRK() {
			super("OUTPUT_WRK");
			mapCobolField(new CobolStringField("INFO_DESCR", 254));
			mapCobolField(new CobolStringField("NAV_OPT_CD", 32));
		}

		/**
		 * 05 INFO-DESCR PIC X(254).
		 */
		public final String get_INFO_DESCR() {
			return getPicXFieldValue("INFO_DESCR");
		}

		/**
		 * Set 05 INFO-DESCR PIC X(254).
		 */
		public final void set_INFO_DESCR(String data) {
			setFieldValue("INFO_DESCR", data);
		}

		/**
		 * 05 NAV-OPT-CD PIC X(32).
		 */
		public final String get_NAV_OPT_CD() {
			return getPicXFieldValue("NAV_OPT_CD");
		}

		/**
		 * Set 05 NAV-OPT-CD PIC X(32).
		 */
		public final void set_NAV_OPT_CD(String data) {
			setFieldValue("NAV_OPT_CD", data);
		}

		protected CobolField getEmptyInstance() {
			CobolGroupField group = new OUTPUT_WRK();
			copyMetaData(group);
			return group;
		}
	}

}
