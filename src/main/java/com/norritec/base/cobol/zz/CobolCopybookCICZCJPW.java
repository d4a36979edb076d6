/*
 * Models the CICZCJPW record as a tree of named fields on top of the CobolCopybook base class.
 * initializeFieldMap registers the top-level integer fields and three group types, and each
 * group's private constructor registers its own children. The two repeating groups are CobolArray
 * subclasses, each paired with a row type whose accessors read the array's columns. Every typed
 * getter and setter only forwards a string field name to an inherited value method, so those
 * strings are the only link between an accessor and its registration. Group accessors look up the
 * field and cast it to its nested class, and each nested type's getEmptyInstance rebuilds a
 * freshly mapped copy through its private constructor.
 */
package com.norritec.base.cobol.zz;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.cobol.CobolArray;
import com.norritec.base.support.cobol.CobolArrayRow;
import com.norritec.base.support.cobol.CobolArrayRowMetaData;
import com.norritec.base.support.cobol.CobolCopybook;
import com.norritec.base.support.cobol.CobolDecimalField;
import com.norritec.base.support.cobol.CobolField;
import com.norritec.base.support.cobol.CobolGroupField;
import com.norritec.base.support.cobol.CobolIntegerField;
import com.norritec.base.support.cobol.CobolStringField;

import java.math.BigInteger;

public class CobolCopybookCICZCJPW extends CobolCopybook {

	private final static String COPYBOOK_NAME = "CICZCJPW";

	/**
	 * The constructor only hands the copybook name to the base class; the fields are registered in
	 * initializeFieldMap, which nothing in this class calls.
	 */
	public CobolCopybookCICZCJPW()
	{
		super(COPYBOOK_NAME);
	}

	/**
	 * Each name registered here must equal the string used by the matching getter and setter
	 * below, or those accessors look up a different field. The group fields are instantiated
	 * inline, so their children are registered during the same call.
	 */
	public void initializeFieldMap()
	{
		mapCobolField(new J_COBOL_SQL());
		// The _BYTES and _LEN fields of each pair are separate integer fields; nothing here sets
		// one when the other changes, so callers keep them in step.
		mapCobolField(new CobolIntegerField("J_LOG_AREA_PTR_BYTES", 18));
		mapCobolField(new CobolIntegerField("J_LOG_AREA_PTR_LEN", 18));
		mapCobolField(new J_LOG_AREA());
		mapCobolField(new CobolIntegerField("J_SQL_AREA_PTR_BYTES", 18));
		mapCobolField(new CobolIntegerField("J_SQL_AREA_PTR_LEN", 18));
		mapCobolField(new J_SQL_AREA());
	}

	/**
	 * The cast holds only because initializeFieldMap registers a J_COBOL_SQL instance under this
	 * exact name; registering another type under it would make this throw ClassCastException.
	 */
	public final J_COBOL_SQL get_J_COBOL_SQL()
	{
		return (J_COBOL_SQL)getCobolField("J_COBOL_SQL");
	}

	/**
	 * Integer fields come back as BigInteger through getPic9FieldValue, not as a primitive, so
	 * values of any length fit without overflow on the Java side.
	 */
	public final BigInteger get_J_LOG_AREA_PTR_BYTES()
	{
		return getPic9FieldValue("J_LOG_AREA_PTR_BYTES");
	}

	public final void set_J_LOG_AREA_PTR_BYTES(BigInteger data)
	{
		setFieldValue("J_LOG_AREA_PTR_BYTES", data);
	}

	public final BigInteger get_J_LOG_AREA_PTR_LEN()
	{
		return getPic9FieldValue("J_LOG_AREA_PTR_LEN");
	}

	public final void set_J_LOG_AREA_PTR_LEN(BigInteger data)
	{
		setFieldValue("J_LOG_AREA_PTR_LEN", data);
	}

	public final J_LOG_AREA get_J_LOG_AREA()
	{
		return (J_LOG_AREA)getCobolField("J_LOG_AREA");
	}

	public final BigInteger get_J_SQL_AREA_PTR_BYTES()
	{
		return getPic9FieldValue("J_SQL_AREA_PTR_BYTES");
	}

	public final void set_J_SQL_AREA_PTR_BYTES(BigInteger data)
	{
		setFieldValue("J_SQL_AREA_PTR_BYTES", data);
	}

	public final BigInteger get_J_SQL_AREA_PTR_LEN()
	{
		return getPic9FieldValue("J_SQL_AREA_PTR_LEN");
	}

	public final void set_J_SQL_AREA_PTR_LEN(BigInteger data)
	{
		setFieldValue("J_SQL_AREA_PTR_LEN", data);
	}

	public final J_SQL_AREA get_J_SQL_AREA()
	{
		return (J_SQL_AREA)getCobolField("J_SQL_AREA");
	}

	/**
	 * Groups eight scalar fields. The private constructor means that only code inside the copybook
	 * class, namely initializeFieldMap and getEmptyInstance, can create one.
	 */
	public static final class J_COBOL_SQL extends CobolGroupField {
		private J_COBOL_SQL()
		{
			super("J_COBOL_SQL");
			mapCobolField(new CobolIntegerField("J_COBOL_SQL_OBJ", 9));
			mapCobolField(new CobolIntegerField("J_COBOL_SQL_LEN", 9));
			mapCobolField(new CobolIntegerField("J_COBOL_SQL_NUM", 18));
			// This is the only decimal field in the file, which is why the file imports ICU's
			// com.ibm.icu.math.BigDecimal rather than java.math.BigDecimal.
			mapCobolField(new CobolDecimalField("J_COBOL_SQL_DEC", 18, 18));
			mapCobolField(new CobolIntegerField("J_COBOL_SQL_BOOL", 2));
			// J_COBOL_SQL_BOOLS is a string field that sits beside the integer J_COBOL_SQL_BOOL.
			// The two are stored and set independently of each other.
			mapCobolField(new CobolStringField("J_COBOL_SQL_BOOLS", 1));
			mapCobolField(new CobolIntegerField("J_COBOL_SQL_RC", 9));
			mapCobolField(new CobolIntegerField("J_COBOL_SQL_INDEX", 9));
		}

		public final BigInteger get_J_COBOL_SQL_OBJ()
		{
			return getPic9FieldValue("J_COBOL_SQL_OBJ");
		}

		public final void set_J_COBOL_SQL_OBJ(BigInteger data)
		{
			setFieldValue("J_COBOL_SQL_OBJ", data);
		}

		public final BigInteger get_J_COBOL_SQL_LEN()
		{
			return getPic9FieldValue("J_COBOL_SQL_LEN");
		}

		public final void set_J_COBOL_SQL_LEN(BigInteger data)
		{
			setFieldValue("J_COBOL_SQL_LEN", data);
		}

		public final BigInteger get_J_COBOL_SQL_NUM()
		{
			return getPic9FieldValue("J_COBOL_SQL_NUM");
		}

		public final void set_J_COBOL_SQL_NUM(BigInteger data)
		{
			setFieldValue("J_COBOL_SQL_NUM", data);
		}

		/**
		 * The value is an ICU BigDecimal, so callers must convert to and from java.math.BigDecimal
		 * themselves.
		 */
		public final BigDecimal get_J_COBOL_SQL_DEC()
		{
			return getDecimalFieldValue("J_COBOL_SQL_DEC");
		}

		public final void set_J_COBOL_SQL_DEC(BigDecimal data)
		{
			setFieldValue("J_COBOL_SQL_DEC", data);
		}

		public final BigInteger get_J_COBOL_SQL_BOOL()
		{
			return getPic9FieldValue("J_COBOL_SQL_BOOL");
		}

		public final void set_J_COBOL_SQL_BOOL(BigInteger data)
		{
			setFieldValue("J_COBOL_SQL_BOOL", data);
		}

		public final String get_J_COBOL_SQL_BOOLS()
		{
			return getPicXFieldValue("J_COBOL_SQL_BOOLS");
		}

		public final void set_J_COBOL_SQL_BOOLS(String data)
		{
			setFieldValue("J_COBOL_SQL_BOOLS", data);
		}

		public final BigInteger get_J_COBOL_SQL_RC()
		{
			return getPic9FieldValue("J_COBOL_SQL_RC");
		}

		public final void set_J_COBOL_SQL_RC(BigInteger data)
		{
			setFieldValue("J_COBOL_SQL_RC", data);
		}

		public final BigInteger get_J_COBOL_SQL_INDEX()
		{
			return getPic9FieldValue("J_COBOL_SQL_INDEX");
		}

		public final void set_J_COBOL_SQL_INDEX(BigInteger data)
		{
			setFieldValue("J_COBOL_SQL_INDEX", data);
		}

		/**
		 * Calling the private constructor re-registers all eight child fields on the new group.
		 * The group is then passed to copyMetaData before it is returned as a plain CobolField.
		 */
		protected CobolField getEmptyInstance()
		{
			CobolGroupField group = new J_COBOL_SQL();
			copyMetaData(group);
			return group;
		}
	}

	/**
	 * Holds an 8-wide PROGRAM_NAME field followed by a 20000-wide string field. Both are read and
	 * written as Java Strings through getPicXFieldValue and setFieldValue.
	 */
	public static final class J_LOG_AREA extends CobolGroupField {
		private J_LOG_AREA()
		{
			super("J_LOG_AREA");
			mapCobolField(new CobolStringField("PROGRAM_NAME", 8));
			mapCobolField(new CobolStringField("J_COBOL_STRING", 20000));
		}

		public final String get_PROGRAM_NAME()
		{
			return getPicXFieldValue("PROGRAM_NAME");
		}

		public final void set_PROGRAM_NAME(String data)
		{
			setFieldValue("PROGRAM_NAME", data);
		}

		public final String get_J_COBOL_STRING()
		{
			return getPicXFieldValue("J_COBOL_STRING");
		}

		public final void set_J_COBOL_STRING(String data)
		{
			setFieldValue("J_COBOL_STRING", data);
		}

		protected CobolField getEmptyInstance()
		{
			CobolGroupField group = new J_LOG_AREA();
			copyMetaData(group);
			return group;
		}
	}

	/**
	 * Has no scalar fields of its own. Its constructor builds the three subgroups in order, so a
	 * J_SQL_AREA always arrives with its whole subtree already registered.
	 */
	public static final class J_SQL_AREA extends CobolGroupField {
		private J_SQL_AREA()
		{
			super("J_SQL_AREA");
			mapCobolField(new PER_PROGRAM_INFO());
			mapCobolField(new PER_SQL_INFO());
			mapCobolField(new DYNAMIC_SQL_INFO());
		}

		public final PER_PROGRAM_INFO get_PER_PROGRAM_INFO()
		{
			return (PER_PROGRAM_INFO)getCobolField("PER_PROGRAM_INFO");
		}

		public final PER_SQL_INFO get_PER_SQL_INFO()
		{
			return (PER_SQL_INFO)getCobolField("PER_SQL_INFO");
		}

		public final DYNAMIC_SQL_INFO get_DYNAMIC_SQL_INFO()
		{
			return (DYNAMIC_SQL_INFO)getCobolField("DYNAMIC_SQL_INFO");
		}

		/**
		 * A new J_SQL_AREA re-creates all three subgroups and their arrays through the
		 * constructors, so the empty copy carries the full nested structure.
		 */
		protected CobolField getEmptyInstance()
		{
			CobolGroupField group = new J_SQL_AREA();
			copyMetaData(group);
			return group;
		}

		/**
		 * Combines fixed per-program fields with the IND_VARS_PTRS array as its last child.
		 */
		public static final class PER_PROGRAM_INFO extends CobolGroupField {
			private PER_PROGRAM_INFO()
			{
				super("PER_PROGRAM_INFO");
				mapCobolField(new CobolStringField("PROG_NAME", 10));
				mapCobolField(new CobolIntegerField("SQLCA_PTR_BYTES", 18));
				mapCobolField(new CobolIntegerField("SQLCA_PTR_LEN", 18));
				// Nothing in this class ties IND_PTRS_CNT to the rows of IND_VARS_PTRS. A caller
				// that fills rows must also set the count through set_IND_PTRS_CNT.
				mapCobolField(new CobolIntegerField("IND_PTRS_CNT", 9));
				mapCobolField(new IND_VARS_PTRS());
			}

			public final String get_PROG_NAME()
			{
				return getPicXFieldValue("PROG_NAME");
			}

			public final void set_PROG_NAME(String data)
			{
				setFieldValue("PROG_NAME", data);
			}

			public final BigInteger get_SQLCA_PTR_BYTES()
			{
				return getPic9FieldValue("SQLCA_PTR_BYTES");
			}

			public final void set_SQLCA_PTR_BYTES(BigInteger data)
			{
				setFieldValue("SQLCA_PTR_BYTES", data);
			}

			public final BigInteger get_SQLCA_PTR_LEN()
			{
				return getPic9FieldValue("SQLCA_PTR_LEN");
			}

			public final void set_SQLCA_PTR_LEN(BigInteger data)
			{
				setFieldValue("SQLCA_PTR_LEN", data);
			}

			public final BigInteger get_IND_PTRS_CNT()
			{
				return getPic9FieldValue("IND_PTRS_CNT");
			}

			public final void set_IND_PTRS_CNT(BigInteger data)
			{
				setFieldValue("IND_PTRS_CNT", data);
			}

			public final IND_VARS_PTRS get_IND_VARS_PTRS()
			{
				return (IND_VARS_PTRS)getCobolField("IND_VARS_PTRS");
			}

			protected CobolField getEmptyInstance()
			{
				CobolGroupField group = new PER_PROGRAM_INFO();
				copyMetaData(group);
				return group;
			}

			/**
			 * Row accessor for IND_VARS_PTRS. The field names it reads must match the names that
			 * IND_VARS_PTRS registers with addCobolArrayField. The constructor stays public with
			 * this signature because the array receives this class, not an instance.
			 */
			public static final class IND_VARS_PTRS_Row extends CobolArrayRow<IND_VARS_PTRS_Row> {
				public IND_VARS_PTRS_Row(String name, CobolArrayRowMetaData<IND_VARS_PTRS_Row> rowMetaData)
				{
					super(name, rowMetaData);
				}

				public final BigInteger get_IND_VARS_PTR_BYTES()
				{
					return getPic9FieldValue("IND_VARS_PTR_BYTES");
				}

				public final void set_IND_VARS_PTR_BYTES(BigInteger data)
				{
					setFieldValue("IND_VARS_PTR_BYTES", data);
				}

				public final BigInteger get_IND_VARS_PTR_LEN()
				{
					return getPic9FieldValue("IND_VARS_PTR_LEN");
				}

				public final void set_IND_VARS_PTR_LEN(BigInteger data)
				{
					setFieldValue("IND_VARS_PTR_LEN", data);
				}
			}

			/**
			 * The public string constants repeat the column names registered in the constructor.
			 * They must stay identical to those literals for code that refers to columns by
			 * constant.
			 */
			public static final class IND_VARS_PTRS extends CobolArray<IND_VARS_PTRS_Row> {

				public static final String IND_VARS_PTR_BYTES = "IND_VARS_PTR_BYTES";

				public static final String IND_VARS_PTR_LEN = "IND_VARS_PTR_LEN";

				private IND_VARS_PTRS()
				{
					// The array takes its name, the fixed number 5 and the row class. The row
					// class given here must be the same type as the generic parameter, or the rows
					// it produces will not match.
					super("IND_VARS_PTRS", 5, IND_VARS_PTRS_Row.class);
					addCobolArrayField(new CobolIntegerField("IND_VARS_PTR_BYTES", 18));
					addCobolArrayField(new CobolIntegerField("IND_VARS_PTR_LEN", 18));
				}

				/**
				 * Returns a new array built only from the constructor's two columns.
				 */
				protected IND_VARS_PTRS getEmptyInstance()
				{
					return new IND_VARS_PTRS();
				}
			}
		}

		/**
		 * Holds two string fields, the 20-wide J_SQL_NAME and the 20000-wide J_SQL_STRING,
		 * followed by three _BYTES/_LEN integer pairs. Each field has its own getter and setter
		 * keyed by name.
		 */
		public static final class PER_SQL_INFO extends CobolGroupField {
			private PER_SQL_INFO()
			{
				super("PER_SQL_INFO");
				mapCobolField(new CobolStringField("J_SQL_NAME", 20));
				mapCobolField(new CobolStringField("J_SQL_STRING", 20000));
				mapCobolField(new CobolIntegerField("MD_PTR_BYTES", 18));
				mapCobolField(new CobolIntegerField("MD_PTR_LEN", 18));
				mapCobolField(new CobolIntegerField("IN_PTR_BYTES", 18));
				mapCobolField(new CobolIntegerField("IN_PTR_LEN", 18));
				mapCobolField(new CobolIntegerField("OUT_PTR_BYTES", 18));
				mapCobolField(new CobolIntegerField("OUT_PTR_LEN", 18));
			}

			public final String get_J_SQL_NAME()
			{
				return getPicXFieldValue("J_SQL_NAME");
			}

			public final void set_J_SQL_NAME(String data)
			{
				setFieldValue("J_SQL_NAME", data);
			}

			public final String get_J_SQL_STRING()
			{
				return getPicXFieldValue("J_SQL_STRING");
			}

			public final void set_J_SQL_STRING(String data)
			{
				setFieldValue("J_SQL_STRING", data);
			}

			public final BigInteger get_MD_PTR_BYTES()
			{
				return getPic9FieldValue("MD_PTR_BYTES");
			}

			public final void set_MD_PTR_BYTES(BigInteger data)
			{
				setFieldValue("MD_PTR_BYTES", data);
			}

			public final BigInteger get_MD_PTR_LEN()
			{
				return getPic9FieldValue("MD_PTR_LEN");
			}

			public final void set_MD_PTR_LEN(BigInteger data)
			{
				setFieldValue("MD_PTR_LEN", data);
			}

			public final BigInteger get_IN_PTR_BYTES()
			{
				return getPic9FieldValue("IN_PTR_BYTES");
			}

			public final void set_IN_PTR_BYTES(BigInteger data)
			{
				setFieldValue("IN_PTR_BYTES", data);
			}

			public final BigInteger get_IN_PTR_LEN()
			{
				return getPic9FieldValue("IN_PTR_LEN");
			}

			public final void set_IN_PTR_LEN(BigInteger data)
			{
				setFieldValue("IN_PTR_LEN", data);
			}

			public final BigInteger get_OUT_PTR_BYTES()
			{
				return getPic9FieldValue("OUT_PTR_BYTES");
			}

			public final void set_OUT_PTR_BYTES(BigInteger data)
			{
				setFieldValue("OUT_PTR_BYTES", data);
			}

			public final BigInteger get_OUT_PTR_LEN()
			{
				return getPic9FieldValue("OUT_PTR_LEN");
			}

			public final void set_OUT_PTR_LEN(BigInteger data)
			{
				setFieldValue("OUT_PTR_LEN", data);
			}

			protected CobolField getEmptyInstance()
			{
				CobolGroupField group = new PER_SQL_INFO();
				copyMetaData(group);
				return group;
			}
		}

		public static final class DYNAMIC_SQL_INFO extends CobolGroupField {
			private DYNAMIC_SQL_INFO()
			{
				super("DYNAMIC_SQL_INFO");
				// DYNAMIC_INPUTS_CNT is an independent field. Updating the rows of DYNAMIC_INPUTS
				// does not change it, so callers set it themselves.
				mapCobolField(new CobolIntegerField("DYNAMIC_INPUTS_CNT", 9));
				mapCobolField(new DYNAMIC_INPUTS());
			}

			public final BigInteger get_DYNAMIC_INPUTS_CNT()
			{
				return getPic9FieldValue("DYNAMIC_INPUTS_CNT");
			}

			public final void set_DYNAMIC_INPUTS_CNT(BigInteger data)
			{
				setFieldValue("DYNAMIC_INPUTS_CNT", data);
			}

			public final DYNAMIC_INPUTS get_DYNAMIC_INPUTS()
			{
				return (DYNAMIC_INPUTS)getCobolField("DYNAMIC_INPUTS");
			}

			protected CobolField getEmptyInstance()
			{
				CobolGroupField group = new DYNAMIC_SQL_INFO();
				copyMetaData(group);
				return group;
			}

			/**
			 * Exposes the single INPUT_MD_INDEX column that DYNAMIC_INPUTS registers.
			 */
			public static final class DYNAMIC_INPUTS_Row extends CobolArrayRow<DYNAMIC_INPUTS_Row> {
				public DYNAMIC_INPUTS_Row(String name, CobolArrayRowMetaData<DYNAMIC_INPUTS_Row> rowMetaData)
				{
					super(name, rowMetaData);
				}

				public final BigInteger get_INPUT_MD_INDEX()
				{
					return getPic9FieldValue("INPUT_MD_INDEX");
				}

				public final void set_INPUT_MD_INDEX(BigInteger data)
				{
					setFieldValue("INPUT_MD_INDEX", data);
				}
			}

			public static final class DYNAMIC_INPUTS extends CobolArray<DYNAMIC_INPUTS_Row> {

				public static final String INPUT_MD_INDEX = "INPUT_MD_INDEX";

				private DYNAMIC_INPUTS()
				{
					// The array is built with the number 100 and one integer column, whose name
					// must match both the INPUT_MD_INDEX constant and the row accessor.
					super("DYNAMIC_INPUTS", 100, DYNAMIC_INPUTS_Row.class);
					addCobolArrayField(new CobolIntegerField("INPUT_MD_INDEX", 9));
				}

				protected DYNAMIC_INPUTS getEmptyInstance()
				{
					return new DYNAMIC_INPUTS();
				}
			}
		}
	}

}
