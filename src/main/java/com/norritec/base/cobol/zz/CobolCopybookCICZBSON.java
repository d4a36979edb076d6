/*
 * Maps the CICZBSON record onto Java fields. It has an input group of nine string fields and one
 * Bool switch, and an output group that holds an integer count plus a repeating list with one
 * string column. initializeFieldMap registers both groups by name on the copybook, and
 * get_INPUT_WRK and get_OUTPUT_WRK fetch them back with a cast. Every typed accessor reaches its
 * field through the same name literal used when the field was registered, so renaming a field
 * means changing both places.
 */
package com.norritec.base.cobol.zz;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.cobol.CobolArray;
import com.norritec.base.support.cobol.CobolArrayRow;
import com.norritec.base.support.cobol.CobolArrayRowMetaData;
import com.norritec.base.support.cobol.CobolBoolField;
import com.norritec.base.support.cobol.CobolCopybook;
import com.norritec.base.support.cobol.CobolField;
import com.norritec.base.support.cobol.CobolGroupField;
import com.norritec.base.support.cobol.CobolIntegerField;
import com.norritec.base.support.cobol.CobolStringField;

import java.math.BigInteger;

public class CobolCopybookCICZBSON extends CobolCopybook {

	private static final String COPYBOOK_NAME = "CICZBSON";

	/**
	 * Group registered under the name INPUT_WRK. Its private constructor is called only from
	 * initializeFieldMap and getEmptyInstance in this file.
	 */
	public static final class INPUT_WRK extends CobolGroupField {

		private INPUT_WRK() {
			super("INPUT_WRK");
			mapCobolField(new CobolStringField("BUS_OBJ_CD", 30));
			mapCobolField(new CobolStringField("BO_STATUS_CD", 12));
			mapCobolField(new CobolStringField("TBL_NAME", 30));
			mapCobolField(new CobolStringField("PK_VAL1", 50));
			mapCobolField(new CobolStringField("PK_VAL2", 50));
			mapCobolField(new CobolStringField("PK_VAL3", 50));
			mapCobolField(new CobolStringField("PK_VAL4", 50));
			mapCobolField(new CobolStringField("PK_VAL5", 50));
			mapCobolField(new CobolStringField("BO_OPT_FLG", 4));
			// GET_MULTIPLE_SW is the only CobolBoolField in this group, so its accessors use Bool
			// while the other nine use String.
			mapCobolField(new CobolBoolField("GET_MULTIPLE_SW", 1));
		}

		public final String get_BUS_OBJ_CD() {
			return getPicXFieldValue("BUS_OBJ_CD");
		}

		public final void set_BUS_OBJ_CD(String data) {
			setFieldValue("BUS_OBJ_CD", data);
		}

		public final String get_BO_STATUS_CD() {
			return getPicXFieldValue("BO_STATUS_CD");
		}

		public final void set_BO_STATUS_CD(String data) {
			setFieldValue("BO_STATUS_CD", data);
		}

		public final String get_TBL_NAME() {
			return getPicXFieldValue("TBL_NAME");
		}

		public final void set_TBL_NAME(String data) {
			setFieldValue("TBL_NAME", data);
		}

		public final String get_PK_VAL1() {
			return getPicXFieldValue("PK_VAL1");
		}

		public final void set_PK_VAL1(String data) {
			setFieldValue("PK_VAL1", data);
		}

		public final String get_PK_VAL2() {
			return getPicXFieldValue("PK_VAL2");
		}

		public final void set_PK_VAL2(String data) {
			setFieldValue("PK_VAL2", data);
		}

		public final String get_PK_VAL3() {
			return getPicXFieldValue("PK_VAL3");
		}

		public final void set_PK_VAL3(String data) {
			setFieldValue("PK_VAL3", data);
		}

		public final String get_PK_VAL4() {
			return getPicXFieldValue("PK_VAL4");
		}

		public final void set_PK_VAL4(String data) {
			setFieldValue("PK_VAL4", data);
		}

		public final String get_PK_VAL5() {
			return getPicXFieldValue("PK_VAL5");
		}

		public final void set_PK_VAL5(String data) {
			setFieldValue("PK_VAL5", data);
		}

		public final String get_BO_OPT_FLG() {
			return getPicXFieldValue("BO_OPT_FLG");
		}

		public final void set_BO_OPT_FLG(String data) {
			setFieldValue("BO_OPT_FLG", data);
		}

		public final Bool get_GET_MULTIPLE_SW() {
			return getBoolFieldValue("GET_MULTIPLE_SW");
		}

		public final void set_GET_MULTIPLE_SW(Bool data) {
			setFieldValue("GET_MULTIPLE_SW", data);
		}

		@Override
		protected CobolField getEmptyInstance() {
			// Builds a new INPUT_WRK with the same field list, then copyMetaData copies this
			// group's metadata onto it before it is returned as a plain CobolField.
			CobolGroupField group = new INPUT_WRK();
			copyMetaData(group);
			return group;
		}
	}

	public static final class OUTPUT_WRK extends CobolGroupField {

		private OUTPUT_WRK() {
			super("OUTPUT_WRK");
			// OPTIONS_CNT and OPTIONS_LIST are registered as separate fields, and nothing in this
			// class ties the count to the rows held in the list.
			mapCobolField(new CobolIntegerField("OPTIONS_CNT", 10));
			mapCobolField(new OPTIONS_LIST());
		}

		public final BigInteger get_OPTIONS_CNT() {
			return getPic9FieldValue("OPTIONS_CNT");
		}

		public final void set_OPTIONS_CNT(BigInteger data) {
			setFieldValue("OPTIONS_CNT", data);
		}

		public final OPTIONS_LIST get_OPTIONS_LIST() {
			// The cast holds because the constructor registers an OPTIONS_LIST under exactly this
			// name.
			return (OPTIONS_LIST)getCobolField("OPTIONS_LIST");
		}

		@Override
		protected CobolField getEmptyInstance() {
			CobolGroupField group = new OUTPUT_WRK();
			copyMetaData(group);
			return group;
		}

		public static final class OPTIONS_LIST extends CobolArray<OPTIONS_LIST_Row> {

			/**
			 * Public copy of the column name, equal to the literal given to addCobolArrayField
			 * below and used by OPTIONS_LIST_Row.
			 */
			public static final String BO_OPT_VAL = "BO_OPT_VAL";

			private OPTIONS_LIST() {
				// The row class passed here matches the array's type parameter. It declares one
				// string column, BO_OPT_VAL.
				super("OPTIONS_LIST", 150L, OPTIONS_LIST_Row.class);
				addCobolArrayField(new CobolStringField("BO_OPT_VAL", 254));
			}

			@Override
			protected OPTIONS_LIST getEmptyInstance() {
				// Returns a fresh array of the same shape. Unlike the group classes, it applies no
				// copyMetaData.
				return new OPTIONS_LIST();
			}
		}

		public static final class OPTIONS_LIST_Row extends CobolArrayRow<OPTIONS_LIST_Row> {

			public OPTIONS_LIST_Row(String name, CobolArrayRowMetaData<OPTIONS_LIST_Row> rowMetaData) {
				super(name, rowMetaData);
			}

			public final String get_BO_OPT_VAL() {
				// Reads the column from this row alone, through the same name used when the column
				// was added to the array.
				return getPicXFieldValue("BO_OPT_VAL");
			}

			public final void set_BO_OPT_VAL(String data) {
				setFieldValue("BO_OPT_VAL", data);
			}
		}

	}

	public CobolCopybookCICZBSON() {
		super(COPYBOOK_NAME);
	}

	@Override
	public void initializeFieldMap() {
		// Registers INPUT_WRK and then OUTPUT_WRK. The getters below look them up by those group
		// names.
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
