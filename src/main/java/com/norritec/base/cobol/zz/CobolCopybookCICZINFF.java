/*
 * Maps the CICZINFF copybook onto Java objects, so callers can read and write its fields through
 * typed getters and setters. The copybook holds two 01 groups. INPUT_WRK has five 50-character
 * text values and a nested PK_INFO group that carries an 18-character table name. OUTPUT_WRK has
 * one 254-character description. initializeFieldMap registers both groups, and every accessor then
 * finds its field through a name string that must equal the name the field object was built with.
 */
package com.norritec.base.cobol.zz;

import com.norritec.base.support.cobol.CobolCopybook;
import com.norritec.base.support.cobol.CobolField;
import com.norritec.base.support.cobol.CobolGroupField;
import com.norritec.base.support.cobol.CobolStringField;

/**
 * @com.norritec.base.cobol.CobolCopybook CICZINFF
 */
public class CobolCopybookCICZINFF extends CobolCopybook {
	private final static String COPYBOOK_NAME = "CICZINFF";

	/**
	 * Create new instance where physical copybook name is same as logical copybook name.
	 * 
	 */
	public CobolCopybookCICZINFF() {
		super(COPYBOOK_NAME);
	}

	/**
	 * Initialize all fields.
	 * 
	 */
	public void initializeFieldMap() {
		// Each group constructor maps its own child fields, so registering the two group objects
		// here is enough to build the whole field tree.
		mapCobolField(new INPUT_WRK());
		mapCobolField(new OUTPUT_WRK());
	}

	/**
	 * 01 INPUT-WRK.
	 */
	public final INPUT_WRK get_INPUT_WRK() {
		// The cast holds because the object registered under "INPUT_WRK" is the INPUT_WRK built in
		// initializeFieldMap; changing the name passed to super(...) without changing this string
		// would break the lookup.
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
		 * The constructor is private, so only code inside CobolCopybookCICZINFF can create this
		 * group; the lengths passed below match the PIC X sizes given in the accessor comments.
		 */
		private INPUT_WRK() {
			super("INPUT_WRK");
			mapCobolField(new CobolStringField("CHAR_VAL_FK1", 50));
			mapCobolField(new CobolStringField("CHAR_VAL_FK2", 50));
			mapCobolField(new CobolStringField("CHAR_VAL_FK3", 50));
			mapCobolField(new CobolStringField("CHAR_VAL_FK4", 50));
			mapCobolField(new CobolStringField("CHAR_VAL_FK5", 50));
			// PK_INFO is itself a group, so its TBL_NAME is read and written through the object
			// that get_PK_INFO returns.
			mapCobolField(new PK_INFO());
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
		 * 05 PK-INFO.
		 */
		public final PK_INFO get_PK_INFO() {
			return (PK_INFO) getCobolField("PK_INFO");
		}

		protected CobolField getEmptyInstance() {
			// The new group gets freshly created child fields from the constructor rather than
			// this instance's field objects, and copyMetaData is applied to it before it is
			// returned.
			CobolGroupField group = new INPUT_WRK();
			copyMetaData(group);
			return group;
		}

		/**
		 * 05 PK-INFO.
		 */
		public static final class PK_INFO extends CobolGroupField {

			private PK_INFO() {
				super("PK_INFO");
				mapCobolField(new CobolStringField("TBL_NAME", 18));
			}

			/**
			 * 10 TBL-NAME PIC X(18).
			 */
			public final String get_TBL_NAME() {
				return getPicXFieldValue("TBL_NAME");
			}

			/**
			 * Set 10 TBL-NAME PIC X(18).
			 */
			public final void set_TBL_NAME(String data) {
				setFieldValue("TBL_NAME", data);
			}

			protected CobolField getEmptyInstance() {
				CobolGroupField group = new PK_INFO();
				copyMetaData(group);
				return group;
			}
		}
	}

	/**
	 * 01 OUTPUT-WRK.
	 */
	public static final class OUTPUT_WRK extends CobolGroupField {

		private OUTPUT_WRK() {
			super("OUTPUT_WRK");
			mapCobolField(new CobolStringField("INFO_DESCR", 254));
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

		protected CobolField getEmptyInstance() {
			CobolGroupField group = new OUTPUT_WRK();
			copyMetaData(group);
			return group;
		}
	}

}
