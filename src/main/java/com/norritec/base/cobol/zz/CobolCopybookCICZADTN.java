/*
 * Describes one copybook layout as named COBOL fields: a two-character action flag, a table name,
 * a count, and a fixed array of audit rows. initializeFieldMap registers the top-level fields in
 * order, with the array last. Each typed getter and setter then looks its field up by name, using
 * the same string literal that was given when the field was mapped. Each array row is an
 * AUDIT_COLL_Row whose accessors address the five columns that AUDIT_COLL declares.
 */
package com.norritec.base.cobol.zz;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.cobol.CobolArray;
import com.norritec.base.support.cobol.CobolArrayRow;
import com.norritec.base.support.cobol.CobolArrayRowMetaData;
import com.norritec.base.support.cobol.CobolBoolField;
import com.norritec.base.support.cobol.CobolCopybook;
import com.norritec.base.support.cobol.CobolIntegerField;
import com.norritec.base.support.cobol.CobolStringField;

import java.math.BigInteger;

public class CobolCopybookCICZADTN extends CobolCopybook {

	private static final String COPYBOOK_NAME = "CICZADTN";

	/**
	 * Fixed array of 100 rows. Each row holds five columns in the order they are added, and their
	 * declared lengths add up to 30+5+254+254+1 = 544.
	 */
	public static final class AUDIT_COLL extends CobolArray<CobolCopybookCICZADTN.AUDIT_COLL_Row> {

		/**
		 * These column-name constants must stay equal to the literals used in the constructor and
		 * in the row accessors, since lookups go by name.
		 */
		public static final String FLD_NAME = "FLD_NAME";

		public static final String FLD_LENGTH = "FLD_LENGTH";

		public static final String VALUE_BEFORE = "VALUE_BEFORE";

		public static final String VALUE_AFTER = "VALUE_AFTER";

		public static final String PK_SW = "PK_SW";

		/**
		 * The constructor is private, so only the enclosing copybook and getEmptyInstance can
		 * build the array layout.
		 */
		private AUDIT_COLL() {
			super("AUDIT_COLL", 100L, CobolCopybookCICZADTN.AUDIT_COLL_Row.class);
			addCobolArrayField(new CobolStringField("FLD_NAME", 30));
			addCobolArrayField(new CobolIntegerField("FLD_LENGTH", 5));
			addCobolArrayField(new CobolStringField("VALUE_BEFORE", 254));
			addCobolArrayField(new CobolStringField("VALUE_AFTER", 254));
			addCobolArrayField(new CobolBoolField("PK_SW", 1));
		}

		/**
		 * Builds a fresh array with the same five-column layout and copies no metadata, unlike the
		 * group fields in CobolCopybookCICZBOPN.
		 */
		protected CobolCopybookCICZADTN.AUDIT_COLL getEmptyInstance() {
			return new CobolCopybookCICZADTN.AUDIT_COLL();
		}
	}

	/**
	 * Getters choose the PicX, Pic9 or Bool read to match the field class declared for that column
	 * in AUDIT_COLL. Changing a column's type means changing both places.
	 */
	public static final class AUDIT_COLL_Row extends CobolArrayRow<CobolCopybookCICZADTN.AUDIT_COLL_Row> {

		public AUDIT_COLL_Row(final String name, final CobolArrayRowMetaData<CobolCopybookCICZADTN.AUDIT_COLL_Row> rowMetaData) {
			super(name, rowMetaData);
		}

		public final String get_FLD_NAME() {
			return getPicXFieldValue("FLD_NAME");
		}

		public final void set_FLD_NAME(final String data) {
			setFieldValue("FLD_NAME", data);
		}

		public final BigInteger get_FLD_LENGTH() {
			return getPic9FieldValue("FLD_LENGTH");
		}

		public final void set_FLD_LENGTH(final BigInteger data) {
			setFieldValue("FLD_LENGTH", data);
		}

		public final String get_VALUE_BEFORE() {
			return getPicXFieldValue("VALUE_BEFORE");
		}

		public final void set_VALUE_BEFORE(final String data) {
			setFieldValue("VALUE_BEFORE", data);
		}

		public final String get_VALUE_AFTER() {
			return getPicXFieldValue("VALUE_AFTER");
		}

		public final void set_VALUE_AFTER(final String data) {
			setFieldValue("VALUE_AFTER", data);
		}

		public final Bool get_PK_SW() {
			return getBoolFieldValue("PK_SW");
		}

		public final void set_PK_SW(final Bool data) {
			setFieldValue("PK_SW", data);
		}
	}

	public CobolCopybookCICZADTN() {
		super("CICZADTN");
	}

	/**
	 * AUDIT_COLL_CNT is mapped separately from the array, and nothing here keeps it within the
	 * array's 100 rows.
	 */
	public void initializeFieldMap() {
		mapCobolField(new CobolStringField("ROW_ACTION_FLG", 2));
		mapCobolField(new CobolStringField("TBL_NAME", 30));
		mapCobolField(new CobolIntegerField("AUDIT_COLL_CNT", 9));
		mapCobolField(new CobolCopybookCICZADTN.AUDIT_COLL());
	}

	public final String get_ROW_ACTION_FLG() {
		return getPicXFieldValue("ROW_ACTION_FLG");
	}

	public final void set_ROW_ACTION_FLG(final String data) {
		setFieldValue("ROW_ACTION_FLG", data);
	}

	public final String get_TBL_NAME() {
		return getPicXFieldValue("TBL_NAME");
	}

	public final void set_TBL_NAME(final String data) {
		setFieldValue("TBL_NAME", data);
	}

	/**
	 * Pic9 values are read and written as BigInteger rather than int.
	 */
	public final BigInteger get_AUDIT_COLL_CNT() {
		return getPic9FieldValue("AUDIT_COLL_CNT");
	}

	public final void set_AUDIT_COLL_CNT(final BigInteger data) {
		setFieldValue("AUDIT_COLL_CNT", data);
	}

	/**
	 * The cast holds only because initializeFieldMap maps an AUDIT_COLL under this exact name, so
	 * that mapping must already exist.
	 */
	public final CobolCopybookCICZADTN.AUDIT_COLL get_AUDIT_COLL() {
		return (CobolCopybookCICZADTN.AUDIT_COLL) getCobolField("AUDIT_COLL");
	}
}
