/*
 * Maps the CICZLICN copybook into two groups: INPUT_WRK holds a 2-character MODULE_FLG, and
 * OUTPUT_WRK holds the one-character ENABLED_SW switch. initializeFieldMap registers both groups,
 * and the get_ methods find them again by the same name strings given to each group's constructor.
 */
package com.norritec.base.cobol.zz;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.cobol.CobolBoolField;
import com.norritec.base.support.cobol.CobolCopybook;
import com.norritec.base.support.cobol.CobolField;
import com.norritec.base.support.cobol.CobolGroupField;
import com.norritec.base.support.cobol.CobolStringField;

/**
 * @com.norritec.base.cobol.CobolCopybook CICZLICN
 */
public class CobolCopybookCICZLICN extends CobolCopybook {
	private final static String COPYBOOK_NAME = "CICZLICN";

	/**
	 * Create new instance where physical copybook name is same as logical copybook name.
	 * 
	 */
	public CobolCopybookCICZLICN() {
		super(COPYBOOK_NAME);
	}

	/**
	 * Initialize all fields.
	 * 
	 */
	public void initializeFieldMap() {
		mapCobolField(new INPUT_WRK());
		mapCobolField(new OUTPUT_WRK());
	}

	/**
	 * 01 INPUT-WRK.
	 */
	public final INPUT_WRK get_INPUT_WRK() {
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

		private INPUT_WRK() {
			super("INPUT_WRK");
			// The length of 2 matches the PIC X(02) given in the accessor comments.
			mapCobolField(new CobolStringField("MODULE_FLG", 2));
		}

		/**
		 * 05 MODULE-FLG PIC X(02).
		 */
		public final String get_MODULE_FLG() {
			return getPicXFieldValue("MODULE_FLG");
		}

		/**
		 * Set 05 MODULE-FLG PIC X(02).
		 */
		public final void set_MODULE_FLG(String data) {
			setFieldValue("MODULE_FLG", data);
		}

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

		private OUTPUT_WRK() {
			super("OUTPUT_WRK");
			// This is a CobolBoolField of length 1 rather than a string field, so the switch is
			// read and written as a Bool; how the stored character maps to a Bool value is left to
			// CobolBoolField.
			mapCobolField(new CobolBoolField("ENABLED_SW", 1));
		}

		/**
		 * 05 ENABLED-SW PIC X(01).
		 */
		public final Bool get_ENABLED_SW() {
			return getBoolFieldValue("ENABLED_SW");
		}

		/**
		 * Set 05 ENABLED-SW PIC X(01).
		 */
		public final void set_ENABLED_SW(Bool data) {
			setFieldValue("ENABLED_SW", data);
		}

		protected CobolField getEmptyInstance() {
			// Like the other groups, this builds a new instance through the private constructor
			// and applies copyMetaData to it.
			CobolGroupField group = new OUTPUT_WRK();
			copyMetaData(group);
			return group;
		}
	}

}
