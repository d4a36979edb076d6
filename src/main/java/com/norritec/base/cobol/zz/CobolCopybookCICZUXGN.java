/*
 * Lays out the CICZUXGN record as five fixed-width strings, a count, and a repeating group of up
 * to 50 rows that each pair a pointer with a size. Accessors find fields by the names passed to
 * mapCobolField in initializeFieldMap. COPYBOOK_COLL_Row gives typed access to one row's
 * COPYBOOK_SIZE.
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

public class CobolCopybookCICZUXGN extends CobolCopybook {

	private static final String COPYBOOK_NAME = "CICZUXGN";

	public CobolCopybookCICZUXGN() {
		super(COPYBOOK_NAME);
	}

	@Override
	public void initializeFieldMap() {
		mapCobolField(new CobolStringField("USER_EXIT_TYPE_FLG", 4));
		mapCobolField(new CobolStringField("PROGRAM_ACTION_FLG", 2));
		mapCobolField(new CobolStringField("CM_PROGRAM_NAME", 8));
		mapCobolField(new CobolStringField("PROGRAM_NAME", 8));
		mapCobolField(new CobolStringField("TMPL_CD", 8));
		// The width-3 count is kept as its own field. Nothing here changes it when COPYBOOK_COLL
		// rows are set, so callers keep it in step.
		mapCobolField(new CobolIntegerField("COPYBOOK_COLL_CNT", 3));
		mapCobolField(new COPYBOOK_COLL());
	}

	
	public final String get_USER_EXIT_TYPE_FLG() {
		return this.getPicXFieldValue("USER_EXIT_TYPE_FLG");
	}

	public final void set_USER_EXIT_TYPE_FLG(String data) {
		this.setFieldValue("USER_EXIT_TYPE_FLG", data);
	}

	
	public final String get_PROGRAM_ACTION_FLG() {
		return this.getPicXFieldValue("PROGRAM_ACTION_FLG");
	}

	public final void set_PROGRAM_ACTION_FLG(String data) {
		this.setFieldValue("PROGRAM_ACTION_FLG", data);
	}

	
	public final String get_CM_PROGRAM_NAME() {
		return this.getPicXFieldValue("CM_PROGRAM_NAME");
	}

	public final void set_CM_PROGRAM_NAME(String data) {
		this.setFieldValue("CM_PROGRAM_NAME", data);
	}

	
	public final String get_PROGRAM_NAME() {
		return this.getPicXFieldValue("PROGRAM_NAME");
	}

	public final void set_PROGRAM_NAME(String data) {
		this.setFieldValue("PROGRAM_NAME", data);
	}

	
	public final String get_TMPL_CD() {
		return this.getPicXFieldValue("TMPL_CD");
	}

	public final void set_TMPL_CD(String data) {
		this.setFieldValue("TMPL_CD", data);
	}

	
	public final BigInteger get_COPYBOOK_COLL_CNT() {
		return this.getPic9FieldValue("COPYBOOK_COLL_CNT");
	}

	public final void set_COPYBOOK_COLL_CNT(BigInteger data) {
		this.setFieldValue("COPYBOOK_COLL_CNT", data);
	}

	
	/**
	 * The cast relies on initializeFieldMap having registered a COPYBOOK_COLL under this name.
	 */
	public final COPYBOOK_COLL get_COPYBOOK_COLL() {
		return (COPYBOOK_COLL) this.getCobolField("COPYBOOK_COLL");
	}

	
	/**
	 * Exposes only COPYBOOK_SIZE; the pointer column declared by COPYBOOK_COLL has no accessor
	 * here.
	 */
	public static final class COPYBOOK_COLL_Row extends CobolArrayRow<COPYBOOK_COLL_Row> {
		public COPYBOOK_COLL_Row(String name, CobolArrayRowMetaData<COPYBOOK_COLL_Row> rowMetaData) {
			super(name, rowMetaData);
		}

		
		public final BigInteger get_COPYBOOK_SIZE() {
			return this.getPic9FieldValue("COPYBOOK_SIZE");
		}

		public final void set_COPYBOOK_SIZE(BigInteger data) {
			this.setFieldValue("COPYBOOK_SIZE", data);
		}

	}

	
	public static final class COPYBOOK_COLL extends CobolArray<COPYBOOK_COLL_Row> {

		public static final String COPYBOOK_PTR = "COPYBOOK_PTR";
		public static final String COPYBOOK_SIZE = "COPYBOOK_SIZE";

		private COPYBOOK_COLL() {
			super("COPYBOOK_COLL", 50, COPYBOOK_COLL_Row.class);
			// The pointer width comes from getPointerByteSize instead of a fixed number, so the
			// row size follows whatever that method returns. COPYBOOK_SIZE is an integer of width
			// 9.
			addCobolArrayField(new CobolPointerField("COPYBOOK_PTR", this.getPointerByteSize()));
			addCobolArrayField(new CobolIntegerField("COPYBOOK_SIZE", 9));
		}

		/**
		 * Builds a fresh array through the private constructor, with the same two columns and
		 * 50-row capacity.
		 */
		@Override
		protected COPYBOOK_COLL getEmptyInstance() {
			return new COPYBOOK_COLL();
		}

	}

}
