/*
 * Maps the CICZBTPN record onto two groups. INPUT_WRK holds an integer SCHEDULER_ID and two
 * one-character string switches. OUTPUT_WRK holds a string BATCH_CD, five integer fields, a date
 * and a Bool switch. initializeFieldMap registers both groups, and get_INPUT_WRK and
 * get_OUTPUT_WRK fetch them back by name with a cast. Each accessor inside a group uses the name
 * literal from registration: getPic9FieldValue gives BigInteger, getPicXFieldValue gives String,
 * getDateFieldValue gives Date and getBoolFieldValue gives Bool.
 */
package com.norritec.base.cobol.zz;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.cobol.CobolBoolField;
import com.norritec.base.support.cobol.CobolCopybook;
import com.norritec.base.support.cobol.CobolDateField;
import com.norritec.base.support.cobol.CobolField;
import com.norritec.base.support.cobol.CobolGroupField;
import com.norritec.base.support.cobol.CobolIntegerField;
import com.norritec.base.support.cobol.CobolStringField;

import java.math.BigInteger;

public class CobolCopybookCICZBTPN extends CobolCopybook {

	private static final String COPYBOOK_NAME = "CICZBTPN";

	public static final class INPUT_WRK extends CobolGroupField {

		private INPUT_WRK() {
			super("INPUT_WRK");
			mapCobolField(new CobolIntegerField("SCHEDULER_ID", 10));
			// MULTI_THREAD_SW and RERUN_SW are CobolStringField, not CobolBoolField like
			// DEFAULT_BUS_DT_SW. Their accessors therefore take and return a raw String, and
			// reading it as a flag is left to the caller.
			mapCobolField(new CobolStringField("MULTI_THREAD_SW", 1));
			mapCobolField(new CobolStringField("RERUN_SW", 1));
		}

		public final BigInteger get_SCHEDULER_ID() {
			return getPic9FieldValue("SCHEDULER_ID");
		}

		public final void set_SCHEDULER_ID(BigInteger data) {
			setFieldValue("SCHEDULER_ID", data);
		}

		public final String get_MULTI_THREAD_SW() {
			return getPicXFieldValue("MULTI_THREAD_SW");
		}

		public final void set_MULTI_THREAD_SW(String data) {
			setFieldValue("MULTI_THREAD_SW", data);
		}

		public final String get_RERUN_SW() {
			return getPicXFieldValue("RERUN_SW");
		}

		public final void set_RERUN_SW(String data) {
			setFieldValue("RERUN_SW", data);
		}

		@Override
		protected CobolField getEmptyInstance() {
			// Creates a new INPUT_WRK with the same three fields and copies this group's metadata
			// onto it through copyMetaData.
			CobolGroupField group = new INPUT_WRK();
			copyMetaData(group);
			return group;
		}
	}

	public static final class OUTPUT_WRK extends CobolGroupField {

		private OUTPUT_WRK() {
			super("OUTPUT_WRK");
			mapCobolField(new CobolStringField("BATCH_CD", 8));
			mapCobolField(new CobolIntegerField("BATCH_NBR", 10));
			mapCobolField(new CobolIntegerField("BATCH_THREAD_NBR", 10));
			mapCobolField(new CobolIntegerField("BATCH_THREAD_CNT", 10));
			// BATCH_BUS_DT is the only date field. Its accessors use the imported api datatypes
			// Date, not java.util.Date.
			mapCobolField(new CobolDateField("BATCH_BUS_DT", 10));
			mapCobolField(new CobolBoolField("DEFAULT_BUS_DT_SW", 1));
			// These two integer fields are declared with 15, where the other integer fields in
			// this record use 10.
			mapCobolField(new CobolIntegerField("MAX_TIMEOUT_MINUTES", 15));
			mapCobolField(new CobolIntegerField("MAX_REC_TO_COMMIT", 15));
		}

		public final String get_BATCH_CD() {
			return getPicXFieldValue("BATCH_CD");
		}

		public final void set_BATCH_CD(String data) {
			setFieldValue("BATCH_CD", data);
		}

		public final BigInteger get_BATCH_NBR() {
			return getPic9FieldValue("BATCH_NBR");
		}

		public final void set_BATCH_NBR(BigInteger data) {
			setFieldValue("BATCH_NBR", data);
		}

		public final BigInteger get_BATCH_THREAD_NBR() {
			return getPic9FieldValue("BATCH_THREAD_NBR");
		}

		public final void set_BATCH_THREAD_NBR(BigInteger data) {
			setFieldValue("BATCH_THREAD_NBR", data);
		}

		public final BigInteger get_BATCH_THREAD_CNT() {
			return getPic9FieldValue("BATCH_THREAD_CNT");
		}

		public final void set_BATCH_THREAD_CNT(BigInteger data) {
			setFieldValue("BATCH_THREAD_CNT", data);
		}

		public final Date get_BATCH_BUS_DT() {
			return getDateFieldValue("BATCH_BUS_DT");
		}

		public final void set_BATCH_BUS_DT(Date data) {
			setFieldValue("BATCH_BUS_DT", data);
		}

		public final Bool get_DEFAULT_BUS_DT_SW() {
			return getBoolFieldValue("DEFAULT_BUS_DT_SW");
		}

		public final void set_DEFAULT_BUS_DT_SW(Bool data) {
			setFieldValue("DEFAULT_BUS_DT_SW", data);
		}

		public final BigInteger get_MAX_TIMEOUT_MINUTES() {
			return getPic9FieldValue("MAX_TIMEOUT_MINUTES");
		}

		public final void set_MAX_TIMEOUT_MINUTES(BigInteger data) {
			setFieldValue("MAX_TIMEOUT_MINUTES", data);
		}

		public final BigInteger get_MAX_REC_TO_COMMIT() {
			return getPic9FieldValue("MAX_REC_TO_COMMIT");
		}

		public final void set_MAX_REC_TO_COMMIT(BigInteger data) {
			setFieldValue("MAX_REC_TO_COMMIT", data);
		}

		@Override
		protected CobolField getEmptyInstance() {
			// Same pattern as INPUT_WRK: a new OUTPUT_WRK with its eight fields, given this
			// group's metadata via copyMetaData.
			CobolGroupField group = new OUTPUT_WRK();
			copyMetaData(group);
			return group;
		}
	}

	public CobolCopybookCICZBTPN() {
		super(COPYBOOK_NAME);
	}

	@Override
	public void initializeFieldMap() {
		// Registers the two groups under the names passed to their constructors, which are the
		// names the getters below look up.
		mapCobolField(new INPUT_WRK());
		mapCobolField(new OUTPUT_WRK());
	}

	public final INPUT_WRK get_INPUT_WRK() {
		return (INPUT_WRK)getCobolField("INPUT_WRK");
	}

	public final OUTPUT_WRK get_OUTPUT_WRK() {
		return (OUTPUT_WRK)getCobolField("OUTPUT_WRK");
	}
}
