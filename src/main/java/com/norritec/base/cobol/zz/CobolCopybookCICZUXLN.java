/*
 * Defines the CICZUXLN record as two groups: INPUT_WRK with a single 8-wide string, and OUTPUT_WRK
 * with three strings and a one-wide Bool switch. Each group maps its own fields in its private
 * constructor. The copybook reaches a group by casting the field it finds under the group's name.
 */
package com.norritec.base.cobol.zz;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.cobol.CobolBoolField;
import com.norritec.base.support.cobol.CobolCopybook;
import com.norritec.base.support.cobol.CobolField;
import com.norritec.base.support.cobol.CobolGroupField;
import com.norritec.base.support.cobol.CobolStringField;

public class CobolCopybookCICZUXLN extends CobolCopybook {

	private static final String COPYBOOK_NAME = "CICZUXLN";

	public CobolCopybookCICZUXLN() {
		super(COPYBOOK_NAME);
	}

	@Override
	public void initializeFieldMap() {
		mapCobolField(new INPUT_WRK());
		mapCobolField(new OUTPUT_WRK());
	}

	
	/**
	 * The cast holds only while initializeFieldMap registers an INPUT_WRK under the name
	 * INPUT_WRK.
	 */
	public final INPUT_WRK get_INPUT_WRK() {
		return (INPUT_WRK) this.getCobolField("INPUT_WRK");
	}

	
	public final OUTPUT_WRK get_OUTPUT_WRK() {
		return (OUTPUT_WRK) this.getCobolField("OUTPUT_WRK");
	}

	
	/**
	 * A group rather than an array: fields are mapped once in the constructor, and the getters
	 * look them up by the same names.
	 */
	public static final class INPUT_WRK extends CobolGroupField {
		private INPUT_WRK() {
			super("INPUT_WRK");
			mapCobolField(new CobolStringField("CIS_PROG_NAME", 8));
		}

		
		public final String get_CIS_PROG_NAME() {
			return this.getPicXFieldValue("CIS_PROG_NAME");
		}

		public final void set_CIS_PROG_NAME(String data) {
			this.setFieldValue("CIS_PROG_NAME", data);
		}

		/**
		 * Makes a new INPUT_WRK with freshly mapped fields. It then calls copyMetaData to carry
		 * this instance's metadata onto it before returning it as a plain CobolField.
		 */
		@Override
		protected CobolField getEmptyInstance() {
			CobolGroupField group = new INPUT_WRK();
			this.copyMetaData(group);
			return group;
		}
	}

	
	/**
	 * AUDIT_PROG_NAME is 254 wide, the same width as AUDIT_PGM_NAME in the CICZUXCN rows.
	 */
	public static final class OUTPUT_WRK extends CobolGroupField {
		private OUTPUT_WRK() {
			super("OUTPUT_WRK");
			mapCobolField(new CobolStringField("UEX_PROG_NAME", 8));
			mapCobolField(new CobolStringField("AUDIT_PROG_NAME", 254));
			mapCobolField(new CobolStringField("AUDIT_PGM_TYPE_FLG", 4));
			mapCobolField(new CobolBoolField("JAVA_EXIT_EXISTS_SW", 1));
		}

		
		public final String get_UEX_PROG_NAME() {
			return this.getPicXFieldValue("UEX_PROG_NAME");
		}

		public final void set_UEX_PROG_NAME(String data) {
			this.setFieldValue("UEX_PROG_NAME", data);
		}

		
		public final String get_AUDIT_PROG_NAME() {
			return this.getPicXFieldValue("AUDIT_PROG_NAME");
		}

		public final void set_AUDIT_PROG_NAME(String data) {
			this.setFieldValue("AUDIT_PROG_NAME", data);
		}

		
		public final String get_AUDIT_PGM_TYPE_FLG() {
			return this.getPicXFieldValue("AUDIT_PGM_TYPE_FLG");
		}

		public final void set_AUDIT_PGM_TYPE_FLG(String data) {
			this.setFieldValue("AUDIT_PGM_TYPE_FLG", data);
		}

		
		public final Bool get_JAVA_EXIT_EXISTS_SW() {
			return this.getBoolFieldValue("JAVA_EXIT_EXISTS_SW");
		}

		public final void set_JAVA_EXIT_EXISTS_SW(Bool data) {
			this.setFieldValue("JAVA_EXIT_EXISTS_SW", data);
		}

		/**
		 * Same pattern as INPUT_WRK: rebuild through the private constructor so all four fields
		 * are mapped again, then copy metadata from this instance.
		 */
		@Override
		protected CobolField getEmptyInstance() {
			CobolGroupField group = new OUTPUT_WRK();
			this.copyMetaData(group);
			return group;
		}
	}

}
