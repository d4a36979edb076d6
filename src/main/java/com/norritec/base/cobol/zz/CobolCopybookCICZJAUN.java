/*
 * Maps the CICZJAUN copybook, whose fields sit directly on the copybook rather than under 01
 * groups: a 2-character action flag, a 30-character table name, a 254-character program name, a
 * 3-digit count and the COPYBOOK_COLL array. Each array row holds a pointer column and a 9-digit
 * size column. The array class defines both columns, and COPYBOOK_COLL_Row gives typed access to
 * the size.
 */
package com.norritec.base.cobol.zz;

import com.norritec.base.support.cobol.CobolArray;
import com.norritec.base.support.cobol.CobolArrayRow;
import com.norritec.base.support.cobol.CobolArrayRowMetaData;
import com.norritec.base.support.cobol.CobolCopybook;
import com.norritec.base.support.cobol.CobolIntegerField;
import com.norritec.base.support.cobol.CobolPointerField;
import com.norritec.base.support.cobol.CobolStringField;

import java.math.BigInteger;

/**
 * @com.norritec.base.cobol.CobolCopybook CICZJAUN
 */
public class CobolCopybookCICZJAUN extends CobolCopybook {
	private final static String COPYBOOK_NAME = "CICZJAUN";

	/**
	 * Create new instance where physical copybook name is same as logical copybook name.
	 * 
	 */
	public CobolCopybookCICZJAUN() {
		super(COPYBOOK_NAME);
	}

	/**
	 * Initialize all fields.
	 * 
	 */
	public void initializeFieldMap() {
		mapCobolField(new CobolStringField("ROW_ACTION_FLG", 2));
		mapCobolField(new CobolStringField("TBL_NAME", 30));
		mapCobolField(new CobolStringField("AUDIT_PGM_NAME", 254));
		// PIC 9(03) allows values from 0 to 999; get_COPYBOOK_COLL_CNT and its setter carry the
		// value as a BigInteger rather than a primitive.
		mapCobolField(new CobolIntegerField("COPYBOOK_COLL_CNT", 3));
		mapCobolField(new COPYBOOK_COLL());
	}

	/**
	 * 05 ROW-ACTION-FLG PIC X(02).
	 */
	public final String get_ROW_ACTION_FLG() {
		return getPicXFieldValue("ROW_ACTION_FLG");
	}

	/**
	 * Set 05 ROW-ACTION-FLG PIC X(02).
	 */
	public final void set_ROW_ACTION_FLG(String data) {
		setFieldValue("ROW_ACTION_FLG", data);
	}

	/**
	 * 05 TBL-NAME PIC X(30).
	 */
	public final String get_TBL_NAME() {
		return getPicXFieldValue("TBL_NAME");
	}

	/**
	 * Set 05 TBL-NAME PIC X(30).
	 */
	public final void set_TBL_NAME(String data) {
		setFieldValue("TBL_NAME", data);
	}

	/**
	 * 05 AUDIT-PGM-NAME PIC X(254).
	 */
	public final String get_AUDIT_PGM_NAME() {
		return getPicXFieldValue("AUDIT_PGM_NAME");
	}

	/**
	 * Set 05 AUDIT-PGM-NAME PIC X(254).
	 */
	public final void set_AUDIT_PGM_NAME(String data) {
		setFieldValue("AUDIT_PGM_NAME", data);
	}

	/**
	 * 05 COPYBOOK-COLL-CNT PIC 9(03).
	 */
	public final BigInteger get_COPYBOOK_COLL_CNT() {
		return getPic9FieldValue("COPYBOOK_COLL_CNT");
	}

	/**
	 * Set 05 COPYBOOK-COLL-CNT PIC 9(03).
	 */
	public final void set_COPYBOOK_COLL_CNT(BigInteger data) {
		setFieldValue("COPYBOOK_COLL_CNT", data);
	}

	/**
	 * 05 COPYBOOK-COLL.
	 */
	public final COPYBOOK_COLL get_COPYBOOK_COLL() {
		return (COPYBOOK_COLL) getCobolField("COPYBOOK_COLL");
	}

	// One class per copybook array.

	/**
	 * 05 COPYBOOK-COLL Row.
	 */
	public static final class COPYBOOK_COLL_Row extends CobolArrayRow<COPYBOOK_COLL_Row> {

		/**
		 * The constructor is public and takes the name and row metadata because CobolArrayRow
		 * takes both; it adds nothing of its own.
		 */
		public COPYBOOK_COLL_Row(String name, CobolArrayRowMetaData<COPYBOOK_COLL_Row> rowMetaData) {
			super(name, rowMetaData);
		}

		/**
		 * 10 COPYBOOK-SIZE PIC 9(09).
		 */
		public final BigInteger get_COPYBOOK_SIZE() {
			return getPic9FieldValue("COPYBOOK_SIZE");
		}

		/**
		 * Set 10 COPYBOOK-SIZE PIC 9(09).
		 */
		public final void set_COPYBOOK_SIZE(BigInteger data) {
			setFieldValue("COPYBOOK_SIZE", data);
		}
	}

	/**
	 * 05 COPYBOOK-COLL.
	 */
	public static final class COPYBOOK_COLL extends CobolArray<COPYBOOK_COLL_Row> {

		/**
		 * These constants equal the names given to the two column fields below, so callers can
		 * refer to a column without repeating the literal.
		 */
		public static final String COPYBOOK_PTR = "COPYBOOK_PTR";
		public static final String COPYBOOK_SIZE = "COPYBOOK_SIZE";

		private COPYBOOK_COLL() {
			super("COPYBOOK_COLL", 50L, COPYBOOK_COLL_Row.class);
			// The pointer width comes from getPointerByteSize instead of a fixed number, so this
			// column's length follows whatever that method reports.
			addCobolArrayField(new CobolPointerField("COPYBOOK_PTR", getPointerByteSize()));
			addCobolArrayField(new CobolIntegerField("COPYBOOK_SIZE", 9));
		}

		protected COPYBOOK_COLL getEmptyInstance() {
			// Unlike the group classes in the other copybooks, no copyMetaData call follows here;
			// the new array gets only what its constructor sets up, both columns included.
			return new COPYBOOK_COLL();
		}
	}

}
