/*
 * Models the CICZCRJN record: three string fields, a count and a repeating COPYBOOK_COLL array,
 * all registered by name in initializeFieldMap. Typed accessors forward those names to inherited
 * value methods. Each array row pairs a pointer column with an integer size column, and only the
 * size has a typed row accessor.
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

public class CobolCopybookCICZCRJN extends CobolCopybook {

	private final static String COPYBOOK_NAME = "CICZCRJN";

	public CobolCopybookCICZCRJN()
	{
		super(COPYBOOK_NAME);
	}

	public void initializeFieldMap()
	{
		mapCobolField(new CobolStringField("PROGRAM_ACTION_FLG", 2));
		mapCobolField(new CobolStringField("PROGRAM_NAME", 8));
		mapCobolField(new CobolStringField("OBJ_ENTITY_NAME", 60));
		// COPYBOOK_COLL_CNT is set separately from the array rows, and nothing here updates it
		// when rows change.
		mapCobolField(new CobolIntegerField("COPYBOOK_COLL_CNT", 3));
		mapCobolField(new COPYBOOK_COLL());
	}

	public final String get_PROGRAM_ACTION_FLG()
	{
		return getPicXFieldValue("PROGRAM_ACTION_FLG");
	}

	public final void set_PROGRAM_ACTION_FLG(String data)
	{
		setFieldValue("PROGRAM_ACTION_FLG", data);
	}

	public final String get_PROGRAM_NAME()
	{
		return getPicXFieldValue("PROGRAM_NAME");
	}

	public final void set_PROGRAM_NAME(String data)
	{
		setFieldValue("PROGRAM_NAME", data);
	}

	public final String get_OBJ_ENTITY_NAME()
	{
		return getPicXFieldValue("OBJ_ENTITY_NAME");
	}

	public final void set_OBJ_ENTITY_NAME(String data)
	{
		setFieldValue("OBJ_ENTITY_NAME", data);
	}

	public final BigInteger get_COPYBOOK_COLL_CNT()
	{
		return getPic9FieldValue("COPYBOOK_COLL_CNT");
	}

	public final void set_COPYBOOK_COLL_CNT(BigInteger data)
	{
		setFieldValue("COPYBOOK_COLL_CNT", data);
	}

	public final COPYBOOK_COLL get_COPYBOOK_COLL()
	{
		return (COPYBOOK_COLL)getCobolField("COPYBOOK_COLL");
	}

	/**
	 * Only COPYBOOK_SIZE has typed accessors; the pointer column is identified only by the
	 * COPYBOOK_PTR constant.
	 */
	public static final class COPYBOOK_COLL_Row extends CobolArrayRow<COPYBOOK_COLL_Row> {
		public COPYBOOK_COLL_Row(String name, CobolArrayRowMetaData<COPYBOOK_COLL_Row> rowMetaData)
		{
			super(name, rowMetaData);
		}

		public final BigInteger get_COPYBOOK_SIZE()
		{
			return getPic9FieldValue("COPYBOOK_SIZE");
		}

		public final void set_COPYBOOK_SIZE(BigInteger data)
		{
			setFieldValue("COPYBOOK_SIZE", data);
		}
	}

	public static final class COPYBOOK_COLL extends CobolArray<COPYBOOK_COLL_Row> {

		public static final String COPYBOOK_PTR = "COPYBOOK_PTR";

		public static final String COPYBOOK_SIZE = "COPYBOOK_SIZE";

		private COPYBOOK_COLL()
		{
			super("COPYBOOK_COLL", 50, COPYBOOK_COLL_Row.class);
			// The pointer column's size comes from getPointerByteSize() rather than a literal, so
			// its width follows whatever that inherited method returns.
			addCobolArrayField(new CobolPointerField("COPYBOOK_PTR", getPointerByteSize()));
			addCobolArrayField(new CobolIntegerField("COPYBOOK_SIZE", 9));
		}

		/**
		 * Returns a new array with just the pointer and size columns from the constructor.
		 */
		protected COPYBOOK_COLL getEmptyInstance()
		{
			return new COPYBOOK_COLL();
		}
	}

}
