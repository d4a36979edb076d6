/*
 * Describes a copybook made of exactly two group fields. INPUT_WRK holds a business object code, a
 * table name, five primary-key value slots, an option flag and a multiple switch. OUTPUT_WRK holds
 * a count and an array of up to 150 option values. Each group maps its own sub-fields in its
 * constructor, and its accessors read and write those sub-fields by name on the group itself. The
 * copybook's initializeFieldMap registers only the two groups. Callers reach the data through
 * get_INPUT_WRK and get_OUTPUT_WRK and then the group accessors.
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

public class CobolCopybookCICZBOPN extends CobolCopybook {

	private static final String COPYBOOK_NAME = "CICZBOPN";

	/**
	 * Group field whose nine sub-fields are mapped in its constructor. Its getters and setters
	 * work on this group, not on the copybook.
	 */
	public static final class INPUT_WRK extends CobolGroupField {

		private INPUT_WRK() {
			super("INPUT_WRK");
			mapCobolField(new CobolStringField("BUS_OBJ_CD", 30));
			mapCobolField(new CobolStringField("TBL_NAME", 30));
			// Five key value slots, each 50 characters and each reached through its own accessor
			// pair.
			mapCobolField(new CobolStringField("PK_VAL1", 50));
			mapCobolField(new CobolStringField("PK_VAL2", 50));
			mapCobolField(new CobolStringField("PK_VAL3", 50));
			mapCobolField(new CobolStringField("PK_VAL4", 50));
			mapCobolField(new CobolStringField("PK_VAL5", 50));
			mapCobolField(new CobolStringField("BUS_OBJ_OPT_FLG", 4));
			// The switch is a one-character Bool field and is read through getBoolFieldValue.
			mapCobolField(new CobolBoolField("GET_MULTIPLE_SW", 1));
		}

		public final String get_BUS_OBJ_CD() {
			return getPicXFieldValue("BUS_OBJ_CD");
		}

		public final void set_BUS_OBJ_CD(final String data) {
			setFieldValue("BUS_OBJ_CD", data);
		}

		public final String get_TBL_NAME() {
			return getPicXFieldValue("TBL_NAME");
		}

		public final void set_TBL_NAME(final String data) {
			setFieldValue("TBL_NAME", data);
		}

		public final String get_PK_VAL1() {
			return getPicXFieldValue("PK_VAL1");
		}

		public final void set_PK_VAL1(final String data) {
			setFieldValue("PK_VAL1", data);
		}

		public final String get_PK_VAL2() {
			return getPicXFieldValue("PK_VAL2");
		}

		public final void set_PK_VAL2(final String data) {
			setFieldValue("PK_VAL2", data);
		}

		public final String get_PK_VAL3() {
			return getPicXFieldValue("PK_VAL3");
		}

		public final void set_PK_VAL3(final String data) {
			setFieldValue("PK_VAL3", data);
		}

		public final String get_PK_VAL4() {
			return getPicXFieldValue("PK_VAL4");
		}

		public final void set_PK_VAL4(final String data) {
			setFieldValue("PK_VAL4", data);
		}

		public final String get_PK_VAL5() {
			return getPicXFieldValue("PK_VAL5");
		}

		public final void set_PK_VAL5(final String data) {
			setFieldValue("PK_VAL5", data);
		}

		public final String get_BUS_OBJ_OPT_FLG() {
			return getPicXFieldValue("BUS_OBJ_OPT_FLG");
		}

		public final void set_BUS_OBJ_OPT_FLG(final String data) {
			setFieldValue("BUS_OBJ_OPT_FLG", data);
		}

		public final Bool get_GET_MULTIPLE_SW() {
			return getBoolFieldValue("GET_MULTIPLE_SW");
		}

		public final void set_GET_MULTIPLE_SW(final Bool data) {
			setFieldValue("GET_MULTIPLE_SW", data);
		}

		/**
		 * Unlike the array classes, a group's empty copy also passes through copyMetaData with
		 * this instance's metadata before it is returned.
		 */
		protected CobolField getEmptyInstance() {
			CobolGroupField instance = new CobolCopybookCICZBOPN.INPUT_WRK();
			copyMetaData(instance);
			return instance;
		}
	}

	public static final class OUTPUT_WRK extends CobolGroupField {

		/**
		 * Array of 150 rows nested inside OUTPUT_WRK. Each row has a single 254-character option
		 * value.
		 */
		public static final class OPTIONS_LIST extends CobolArray<CobolCopybookCICZBOPN.OUTPUT_WRK.OPTIONS_LIST_Row> {

			public static final String BUS_OBJ_OPT_VAL = "BUS_OBJ_OPT_VAL";

			private OPTIONS_LIST() {
				super("OPTIONS_LIST", 150L, CobolCopybookCICZBOPN.OUTPUT_WRK.OPTIONS_LIST_Row.class);
				addCobolArrayField(new CobolStringField("BUS_OBJ_OPT_VAL", 254));
			}

			protected CobolCopybookCICZBOPN.OUTPUT_WRK.OPTIONS_LIST getEmptyInstance() {
				return new CobolCopybookCICZBOPN.OUTPUT_WRK.OPTIONS_LIST();
			}
		}

		/**
		 * The row type sits beside OPTIONS_LIST inside OUTPUT_WRK, and OPTIONS_LIST names it as
		 * its generic row type and row class.
		 */
		public static final class OPTIONS_LIST_Row extends CobolArrayRow<CobolCopybookCICZBOPN.OUTPUT_WRK.OPTIONS_LIST_Row> {

			public OPTIONS_LIST_Row(final String name,
					final CobolArrayRowMetaData<CobolCopybookCICZBOPN.OUTPUT_WRK.OPTIONS_LIST_Row> rowMetaData) {
				super(name, rowMetaData);
			}

			public final String get_BUS_OBJ_OPT_VAL() {
				return getPicXFieldValue("BUS_OBJ_OPT_VAL");
			}

			public final void set_BUS_OBJ_OPT_VAL(final String data) {
				setFieldValue("BUS_OBJ_OPT_VAL", data);
			}
		}

		private OUTPUT_WRK() {
			super("OUTPUT_WRK");
			// OPTIONS_CNT is a separate field, and nothing here checks it against the 150-row
			// capacity of OPTIONS_LIST.
			mapCobolField(new CobolIntegerField("OPTIONS_CNT", 10));
			mapCobolField(new CobolCopybookCICZBOPN.OUTPUT_WRK.OPTIONS_LIST());
		}

		public final BigInteger get_OPTIONS_CNT() {
			return getPic9FieldValue("OPTIONS_CNT");
		}

		public final void set_OPTIONS_CNT(final BigInteger data) {
			setFieldValue("OPTIONS_CNT", data);
		}

		/**
		 * The cast depends on the constructor having mapped OPTIONS_LIST under this name.
		 */
		public final CobolCopybookCICZBOPN.OUTPUT_WRK.OPTIONS_LIST get_OPTIONS_LIST() {
			return (CobolCopybookCICZBOPN.OUTPUT_WRK.OPTIONS_LIST) getCobolField("OPTIONS_LIST");
		}

		/**
		 * Follows the same pattern as INPUT_WRK: a new group built by the private constructor,
		 * with metadata copied onto it.
		 */
		protected CobolField getEmptyInstance() {
			CobolGroupField instance = new CobolCopybookCICZBOPN.OUTPUT_WRK();
			copyMetaData(instance);
			return instance;
		}
	}

	public CobolCopybookCICZBOPN() {
		super("CICZBOPN");
	}

	/**
	 * The groups are the only top-level fields, mapped input first and output second. Every scalar
	 * value lives inside one of them.
	 */
	public void initializeFieldMap() {
		mapCobolField(new CobolCopybookCICZBOPN.INPUT_WRK());
		mapCobolField(new CobolCopybookCICZBOPN.OUTPUT_WRK());
	}

	/**
	 * Both group getters cast by name and rely on initializeFieldMap having registered the
	 * matching group.
	 */
	public final CobolCopybookCICZBOPN.INPUT_WRK get_INPUT_WRK() {
		return (CobolCopybookCICZBOPN.INPUT_WRK) getCobolField("INPUT_WRK");
	}

	public final CobolCopybookCICZBOPN.OUTPUT_WRK get_OUTPUT_WRK() {
		return (CobolCopybookCICZBOPN.OUTPUT_WRK) getCobolField("OUTPUT_WRK");
	}
}
