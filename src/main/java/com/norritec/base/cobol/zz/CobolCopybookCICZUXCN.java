/*
 * Describes the CICZUXCN record as a process date, three count fields and three repeating groups
 * of up to 1000 rows each, with typed get and set access. initializeFieldMap builds each field and
 * array and passes it to mapCobolField. Every accessor later finds its field by the same string
 * name, so a name used at construction and in an accessor must stay identical. Each nested array
 * class declares its columns and capacity, and its Row class reads and writes those columns for
 * one row.
 */
package com.norritec.base.cobol.zz;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.cobol.CobolArray;
import com.norritec.base.support.cobol.CobolArrayRow;
import com.norritec.base.support.cobol.CobolArrayRowMetaData;
import com.norritec.base.support.cobol.CobolBoolField;
import com.norritec.base.support.cobol.CobolCopybook;
import com.norritec.base.support.cobol.CobolDateField;
import com.norritec.base.support.cobol.CobolIntegerField;
import com.norritec.base.support.cobol.CobolStringField;

import java.math.BigInteger;

public class CobolCopybookCICZUXCN extends CobolCopybook {

	private static final String COPYBOOK_NAME = "CICZUXCN";

	public CobolCopybookCICZUXCN() {
		super(COPYBOOK_NAME);
	}

	@Override
	public void initializeFieldMap() {
		// Each count is an integer field of width 5, registered apart from its array. Nothing here
		// updates a count when rows change, so callers set it through set_AT_COLL_CNT and its
		// siblings.
		mapCobolField(new CobolIntegerField("AT_COLL_CNT", 5));
		mapCobolField(new CobolDateField("PROCESS_DT", 10));
		mapCobolField(new AT_COLL());
		mapCobolField(new CobolIntegerField("UE_COLL_CNT", 5));
		mapCobolField(new UE_COLL());
		mapCobolField(new CobolIntegerField("JAVA_UE_COLL_CNT", 5));
		mapCobolField(new JAVA_UE_COLL());
	}

	
	public final BigInteger get_AT_COLL_CNT() {
		return this.getPic9FieldValue("AT_COLL_CNT");
	}

	public final void set_AT_COLL_CNT(BigInteger data) {
		this.setFieldValue("AT_COLL_CNT", data);
	}

	
	public final Date get_PROCESS_DT() {
		return this.getDateFieldValue("PROCESS_DT");
	}

	public final void set_PROCESS_DT(Date data) {
		this.setFieldValue("PROCESS_DT", data);
	}

	
	/**
	 * The cast holds because initializeFieldMap registers an AT_COLL under the name AT_COLL.
	 * Renaming either side breaks the lookup, and a different type under that name would raise
	 * ClassCastException.
	 */
	public final AT_COLL get_AT_COLL() {
		return (AT_COLL) this.getCobolField("AT_COLL");
	}

	
	public final BigInteger get_UE_COLL_CNT() {
		return this.getPic9FieldValue("UE_COLL_CNT");
	}

	public final void set_UE_COLL_CNT(BigInteger data) {
		this.setFieldValue("UE_COLL_CNT", data);
	}

	
	/**
	 * Same cast rule as get_AT_COLL, tied to the UE_COLL name.
	 */
	public final UE_COLL get_UE_COLL() {
		return (UE_COLL) this.getCobolField("UE_COLL");
	}

	
	public final BigInteger get_JAVA_UE_COLL_CNT() {
		return this.getPic9FieldValue("JAVA_UE_COLL_CNT");
	}

	public final void set_JAVA_UE_COLL_CNT(BigInteger data) {
		this.setFieldValue("JAVA_UE_COLL_CNT", data);
	}

	
	public final JAVA_UE_COLL get_JAVA_UE_COLL() {
		return (JAVA_UE_COLL) this.getCobolField("JAVA_UE_COLL");
	}

	
	/**
	 * One row of AT_COLL. Its three string columns are looked up by the names AT_COLL declares,
	 * with widths 8, 254 and 4.
	 */
	public static final class AT_COLL_Row extends CobolArrayRow<AT_COLL_Row> {
		public AT_COLL_Row(String name, CobolArrayRowMetaData<AT_COLL_Row> rowMetaData) {
			super(name, rowMetaData);
		}

		
		public final String get_PROG_COM_NAME() {
			return this.getPicXFieldValue("PROG_COM_NAME");
		}

		public final void set_PROG_COM_NAME(String data) {
			this.setFieldValue("PROG_COM_NAME", data);
		}

		
		public final String get_AUDIT_PGM_NAME() {
			return this.getPicXFieldValue("AUDIT_PGM_NAME");
		}

		public final void set_AUDIT_PGM_NAME(String data) {
			this.setFieldValue("AUDIT_PGM_NAME", data);
		}

		
		public final String get_AUDIT_PGM_TYPE_FLG() {
			return this.getPicXFieldValue("AUDIT_PGM_TYPE_FLG");
		}

		public final void set_AUDIT_PGM_TYPE_FLG(String data) {
			this.setFieldValue("AUDIT_PGM_TYPE_FLG", data);
		}

	}

	
	/**
	 * Repeating group with room for 1000 rows. The constructor declares the three columns and
	 * passes AT_COLL_Row.class to the superclass as the row type.
	 */
	public static final class AT_COLL extends CobolArray<AT_COLL_Row> {

		/**
		 * Public copies of the column names, equal to the strings used by the constructor and by
		 * AT_COLL_Row.
		 */
		public static final String PROG_COM_NAME = "PROG_COM_NAME";
		public static final String AUDIT_PGM_NAME = "AUDIT_PGM_NAME";
		public static final String AUDIT_PGM_TYPE_FLG = "AUDIT_PGM_TYPE_FLG";

		/**
		 * Private, so only the enclosing copybook and getEmptyInstance create instances.
		 */
		private AT_COLL() {
			super("AT_COLL", 1000, AT_COLL_Row.class);
			addCobolArrayField(new CobolStringField("PROG_COM_NAME", 8));
			addCobolArrayField(new CobolStringField("AUDIT_PGM_NAME", 254));
			addCobolArrayField(new CobolStringField("AUDIT_PGM_TYPE_FLG", 4));
		}

		/**
		 * Returns an array built afresh by the private constructor rather than copied from this
		 * one, so it gets the same columns and 1000-row capacity.
		 */
		@Override
		protected AT_COLL getEmptyInstance() {
			return new AT_COLL();
		}

	}

	
	/**
	 * Shares the 8-wide PROG_COM_NAME column with AT_COLL_Row and pairs it with an 8-wide
	 * USER_EXIT_PGM_NAME.
	 */
	public static final class UE_COLL_Row extends CobolArrayRow<UE_COLL_Row> {
		public UE_COLL_Row(String name, CobolArrayRowMetaData<UE_COLL_Row> rowMetaData) {
			super(name, rowMetaData);
		}

		
		public final String get_PROG_COM_NAME() {
			return this.getPicXFieldValue("PROG_COM_NAME");
		}

		public final void set_PROG_COM_NAME(String data) {
			this.setFieldValue("PROG_COM_NAME", data);
		}

		
		public final String get_USER_EXIT_PGM_NAME() {
			return this.getPicXFieldValue("USER_EXIT_PGM_NAME");
		}

		public final void set_USER_EXIT_PGM_NAME(String data) {
			this.setFieldValue("USER_EXIT_PGM_NAME", data);
		}

	}

	
	public static final class UE_COLL extends CobolArray<UE_COLL_Row> {

		public static final String PROG_COM_NAME = "PROG_COM_NAME";
		public static final String USER_EXIT_PGM_NAME = "USER_EXIT_PGM_NAME";

		private UE_COLL() {
			super("UE_COLL", 1000, UE_COLL_Row.class);
			addCobolArrayField(new CobolStringField("PROG_COM_NAME", 8));
			addCobolArrayField(new CobolStringField("USER_EXIT_PGM_NAME", 8));
		}

		@Override
		protected UE_COLL getEmptyInstance() {
			return new UE_COLL();
		}

	}

	
	/**
	 * JAVA_EXIT_EXISTS_SW is read and written as a Bool rather than a String, matching the width-1
	 * CobolBoolField that JAVA_UE_COLL declares.
	 */
	public static final class JAVA_UE_COLL_Row extends CobolArrayRow<JAVA_UE_COLL_Row> {
		public JAVA_UE_COLL_Row(String name, CobolArrayRowMetaData<JAVA_UE_COLL_Row> rowMetaData) {
			super(name, rowMetaData);
		}

		
		public final String get_PROG_COM_NAME() {
			return this.getPicXFieldValue("PROG_COM_NAME");
		}

		public final void set_PROG_COM_NAME(String data) {
			this.setFieldValue("PROG_COM_NAME", data);
		}

		public final Bool get_JAVA_EXIT_EXISTS_SW() {
			return this.getBoolFieldValue("JAVA_EXIT_EXISTS_SW");
		}

		public final void set_JAVA_EXIT_EXISTS_SW(Bool data) {
			this.setFieldValue("JAVA_EXIT_EXISTS_SW", data);
		}

	}

	
	public static final class JAVA_UE_COLL extends CobolArray<JAVA_UE_COLL_Row> {

		public static final String PROG_COM_NAME = "PROG_COM_NAME";
		public static final String JAVA_EXIT_EXISTS_SW = "JAVA_EXIT_EXISTS_SW";

		private JAVA_UE_COLL() {
			super("JAVA_UE_COLL", 1000, JAVA_UE_COLL_Row.class);
			addCobolArrayField(new CobolStringField("PROG_COM_NAME", 8));
			addCobolArrayField(new CobolBoolField("JAVA_EXIT_EXISTS_SW", 1));
		}

		@Override
		protected JAVA_UE_COLL getEmptyInstance() {
			return new JAVA_UE_COLL();
		}

	}

}
