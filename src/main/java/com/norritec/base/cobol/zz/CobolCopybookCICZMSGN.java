/*
 * Describes the fixed layout of a message returned by a program, so the copybook support classes
 * can read and write it by field name. initializeFieldMap lays down the top-level fields in
 * sequence. Three of them are groups, and each group pairs a count with a fixed-size array. Every
 * row of the warning array nests two more arrays. Each getter and setter reaches its field through
 * the name it was mapped under. The group getters return the nested group objects, whose own
 * accessors work the same way at their level.
 */
package com.norritec.base.cobol.zz;

import com.norritec.base.support.cobol.CobolArray;
import com.norritec.base.support.cobol.CobolArrayRow;
import com.norritec.base.support.cobol.CobolArrayRowMetaData;
import com.norritec.base.support.cobol.CobolCopybook;
import com.norritec.base.support.cobol.CobolField;
import com.norritec.base.support.cobol.CobolGroupField;
import com.norritec.base.support.cobol.CobolIntegerField;
import com.norritec.base.support.cobol.CobolStringField;

import java.math.BigInteger;

/**
 * Represents the copybook CICZMSGN: the message a program returns (its severity, category and
 * number, parameters, the table, field and prime key it is about) and the warnings it raised.
 * <p>
 * The message sequence starts at offset 10 and the severity at offset 30; the message category
 * and number are the last 10 characters. Callers that patch the raw buffer rely on these
 * offsets.
 */
public class CobolCopybookCICZMSGN extends CobolCopybook {

	private static final String COPYBOOK_NAME = "CICZMSGN"; // $NON-NLS-1$

	public CobolCopybookCICZMSGN() {
		super(COPYBOOK_NAME);
	}

	/**
	 * Fields are mapped in the order of the copybook.
	 */
	@Override
	public void initializeFieldMap() {
		// The order sets the offsets. PROGRAM_NAME's 10 characters put MESSAGE_SEQ at 10, and the
		// 10 digits of MESSAGE_SEQ plus the 10-character MESSAGE_FILLER put MESSAGE_SEVERITY at
		// 30. Inserting, removing or resizing any field above the severity moves the offsets that
		// callers patch.
		mapCobolField(new CobolStringField("PROGRAM_NAME", 10));
		mapCobolField(new CobolIntegerField("MESSAGE_SEQ", 10));
		// Its 10 characters are what carry MESSAGE_SEVERITY from offset 20 to offset 30; none of
		// the accessors below names it.
		mapCobolField(new CobolStringField("MESSAGE_FILLER", 10));
		mapCobolField(new CobolStringField("MESSAGE_SEVERITY", 2));
		mapCobolField(new CobolStringField("TBL_NAME", 18));
		mapCobolField(new CobolStringField("FLD_NAME", 30));
		// The three groups sit between FLD_NAME and the category number, each mapped as one field
		// that holds a count and its array.
		mapCobolField(new PK_GROUP());
		mapCobolField(new PARM_GROUP());
		mapCobolField(new WARNING_GROUP());
		// Mapped last, so these 5 digits and MESSAGE_NBR's 5 are the final 10 characters; any
		// field mapped after them breaks that rule.
		mapCobolField(new CobolIntegerField("MESSAGE_CAT_NBR", 5));
		mapCobolField(new CobolIntegerField("MESSAGE_NBR", 5));
	}

	/**
	 * Each accessor names its field by the exact string it was mapped under in initializeFieldMap.
	 * Alphanumeric fields come back as String through getPicXFieldValue, and numeric ones as
	 * BigInteger through getPic9FieldValue.
	 */
	public final String get_PROGRAM_NAME() {
		return getPicXFieldValue("PROGRAM_NAME");
	}

	public final void set_PROGRAM_NAME(String data) {
		setFieldValue("PROGRAM_NAME", data);
	}

	public final BigInteger get_MESSAGE_SEQ() {
		return getPic9FieldValue("MESSAGE_SEQ");
	}

	public final void set_MESSAGE_SEQ(BigInteger data) {
		setFieldValue("MESSAGE_SEQ", data);
	}

	public final String get_MESSAGE_SEVERITY() {
		return getPicXFieldValue("MESSAGE_SEVERITY");
	}

	public final void set_MESSAGE_SEVERITY(String data) {
		setFieldValue("MESSAGE_SEVERITY", data);
	}

	public final String get_TBL_NAME() {
		return getPicXFieldValue("TBL_NAME");
	}

	public final void set_TBL_NAME(String data) {
		setFieldValue("TBL_NAME", data);
	}

	public final String get_FLD_NAME() {
		return getPicXFieldValue("FLD_NAME");
	}

	public final void set_FLD_NAME(String data) {
		setFieldValue("FLD_NAME", data);
	}

	/**
	 * The cast succeeds because initializeFieldMap registered a PK_GROUP instance under this name;
	 * the same holds for the other two group getters.
	 */
	public final PK_GROUP get_PK_GROUP() {
		return (PK_GROUP) getCobolField("PK_GROUP");
	}

	public final PARM_GROUP get_PARM_GROUP() {
		return (PARM_GROUP) getCobolField("PARM_GROUP");
	}

	public final WARNING_GROUP get_WARNING_GROUP() {
		return (WARNING_GROUP) getCobolField("WARNING_GROUP");
	}

	public final BigInteger get_MESSAGE_CAT_NBR() {
		return getPic9FieldValue("MESSAGE_CAT_NBR");
	}

	public final void set_MESSAGE_CAT_NBR(BigInteger data) {
		setFieldValue("MESSAGE_CAT_NBR", data);
	}

	public final BigInteger get_MESSAGE_NBR() {
		return getPic9FieldValue("MESSAGE_NBR");
	}

	public final void set_MESSAGE_NBR(BigInteger data) {
		setFieldValue("MESSAGE_NBR", data);
	}

	/**
	 * The prime key of the entity the message is about.
	 */
	public static final class PK_GROUP extends CobolGroupField {
		/**
		 * Private, so within this file only initializeFieldMap and getEmptyInstance create the
		 * group. The count is mapped before the array, so it comes first in the group.
		 */
		private PK_GROUP() {
			super("PK_GROUP");
			// One digit, so the count holds 0 to 9, which covers the 5 rows PK_COLL is built with.
			mapCobolField(new CobolIntegerField("PK_COUNT", 1));
			mapCobolField(new PK_COLL());
		}

		public final BigInteger get_PK_COUNT() {
			return getPic9FieldValue("PK_COUNT");
		}

		public final void set_PK_COUNT(BigInteger data) {
			setFieldValue("PK_COUNT", data);
		}

		public final PK_COLL get_PK_COLL() {
			return (PK_COLL) getCobolField("PK_COLL");
		}

		@Override
		protected CobolField getEmptyInstance() {
			// Builds a fresh group through the private constructor, which maps a new count and a
			// new PK_COLL, and then passes it to copyMetaData before returning it as the empty
			// copy.
			CobolGroupField group = new PK_GROUP();
			copyMetaData(group);
			return group;
		}

		/**
		 * One row of PK_COLL.
		 */
		public static final class PK_COLL_Row extends CobolArrayRow<PK_COLL_Row> {
			/**
			 * Rows are not created in this file; the array is given PK_COLL_Row.class, and each
			 * row reaches its fields by the names the array added with addCobolArrayField.
			 */
			public PK_COLL_Row(String name, CobolArrayRowMetaData<PK_COLL_Row> rowMetaData) {
				super(name, rowMetaData);
			}

			/**
			 * The name must match one added in PK_COLL's constructor: the 18-character key name
			 * here, and the 50-character value below.
			 */
			public final String get_PK_NAME() {
				return getPicXFieldValue("PK_NAME");
			}

			public final void set_PK_NAME(String data) {
				setFieldValue("PK_NAME", data);
			}

			public final String get_PK_VAL() {
				return getPicXFieldValue("PK_VAL");
			}

			public final void set_PK_VAL(String data) {
				setFieldValue("PK_VAL", data);
			}
		}

		/**
		 * The prime key of the entity the message is about: up to 5 field names and values.
		 */
		public static final class PK_COLL extends CobolArray<PK_COLL_Row> {
			private PK_COLL() {
				// Five rows, each an 18-character name followed by a 50-character value, 68
				// characters per row.
				super("PK_COLL", 5, PK_COLL_Row.class);
				addCobolArrayField(new CobolStringField("PK_NAME", 18));
				addCobolArrayField(new CobolStringField("PK_VAL", 50));
			}

			@Override
			protected PK_COLL getEmptyInstance() {
				// Builds a new array through the private constructor instead of copying this one,
				// so it has the same five rows and both fields.
				return new PK_COLL();
			}
		}
	}

	/**
	 * The parameters of the message.
	 */
	public static final class PARM_GROUP extends CobolGroupField {
		private PARM_GROUP() {
			super("PARM_GROUP");
			// Two digits give 0 to 99, more than the 9 rows of PARM_COLL.
			mapCobolField(new CobolIntegerField("PARM_COUNT", 2));
			mapCobolField(new PARM_COLL());
		}

		public final BigInteger get_PARM_COUNT() {
			return getPic9FieldValue("PARM_COUNT");
		}

		public final void set_PARM_COUNT(BigInteger data) {
			setFieldValue("PARM_COUNT", data);
		}

		public final PARM_COLL get_PARM_COLL() {
			return (PARM_COLL) getCobolField("PARM_COLL");
		}

		@Override
		protected CobolField getEmptyInstance() {
			// Works like PK_GROUP's copy: a fresh group with a new count and a new PARM_COLL,
			// passed through copyMetaData.
			CobolGroupField group = new PARM_GROUP();
			copyMetaData(group);
			return group;
		}

		/**
		 * One row of PARM_COLL.
		 */
		public static final class PARM_COLL_Row extends CobolArrayRow<PARM_COLL_Row> {
			public PARM_COLL_Row(String name, CobolArrayRowMetaData<PARM_COLL_Row> rowMetaData) {
				super(name, rowMetaData);
			}

			public final String get_MESSAGE_PARM() {
				return getPicXFieldValue("MESSAGE_PARM");
			}

			public final void set_MESSAGE_PARM(String data) {
				setFieldValue("MESSAGE_PARM", data);
			}

			public final String get_MSG_PARM_TYP_FLG() {
				return getPicXFieldValue("MSG_PARM_TYP_FLG");
			}

			public final void set_MSG_PARM_TYP_FLG(String data) {
				setFieldValue("MSG_PARM_TYP_FLG", data);
			}
		}

		/**
		 * The parameters of the message: up to 9 values, each with its type flag.
		 */
		public static final class PARM_COLL extends CobolArray<PARM_COLL_Row> {
			private PARM_COLL() {
				// Nine rows, each a 254-character parameter value followed by a 4-character type
				// flag, 258 characters per row.
				super("PARM_COLL", 9, PARM_COLL_Row.class);
				addCobolArrayField(new CobolStringField("MESSAGE_PARM", 254));
				addCobolArrayField(new CobolStringField("MSG_PARM_TYP_FLG", 4));
			}

			@Override
			protected PARM_COLL getEmptyInstance() {
				return new PARM_COLL();
			}
		}
	}

	/**
	 * The warnings the program raised.
	 */
	public static final class WARNING_GROUP extends CobolGroupField {
		private WARNING_GROUP() {
			super("WARNING_GROUP");
			// Two digits are needed here, because WARNING_COLL has 10 rows and a one-digit count
			// could not reach 10.
			mapCobolField(new CobolIntegerField("WARNING_COLL_CNT", 2));
			mapCobolField(new WARNING_COLL());
		}

		public final BigInteger get_WARNING_COLL_CNT() {
			return getPic9FieldValue("WARNING_COLL_CNT");
		}

		public final void set_WARNING_COLL_CNT(BigInteger data) {
			setFieldValue("WARNING_COLL_CNT", data);
		}

		public final WARNING_COLL get_WARNING_COLL() {
			return (WARNING_COLL) getCobolField("WARNING_COLL");
		}

		@Override
		protected CobolField getEmptyInstance() {
			// Same pattern as the other groups: a fresh WARNING_GROUP, with a new count and a new
			// WARNING_COLL, passed through copyMetaData.
			CobolGroupField group = new WARNING_GROUP();
			copyMetaData(group);
			return group;
		}

		/**
		 * One warning: its message category and number, the program, table and field it names, its
		 * parameters and the prime key of its entity.
		 */
		public static final class WARNING_COLL_Row extends CobolArrayRow<WARNING_COLL_Row> {
			public WARNING_COLL_Row(String name, CobolArrayRowMetaData<WARNING_COLL_Row> rowMetaData) {
				super(name, rowMetaData);
			}

			public final BigInteger get_WARNING_CAT_NBR() {
				return getPic9FieldValue("WARNING_CAT_NBR");
			}

			public final void set_WARNING_CAT_NBR(BigInteger data) {
				setFieldValue("WARNING_CAT_NBR", data);
			}

			public final BigInteger get_WARNING_NBR() {
				return getPic9FieldValue("WARNING_NBR");
			}

			public final void set_WARNING_NBR(BigInteger data) {
				setFieldValue("WARNING_NBR", data);
			}

			public final String get_WARNING_PROGRAM_NAME() {
				return getPicXFieldValue("WARNING_PROGRAM_NAME");
			}

			public final void set_WARNING_PROGRAM_NAME(String data) {
				setFieldValue("WARNING_PROGRAM_NAME", data);
			}

			public final String get_WARNING_TBL_NAME() {
				return getPicXFieldValue("WARNING_TBL_NAME");
			}

			public final void set_WARNING_TBL_NAME(String data) {
				setFieldValue("WARNING_TBL_NAME", data);
			}

			public final String get_WARNING_FLD_NAME() {
				return getPicXFieldValue("WARNING_FLD_NAME");
			}

			public final void set_WARNING_FLD_NAME(String data) {
				setFieldValue("WARNING_FLD_NAME", data);
			}

			public final BigInteger get_WARNING_PARM_CNT() {
				return getPic9FieldValue("WARNING_PARM_CNT");
			}

			public final void set_WARNING_PARM_CNT(BigInteger data) {
				setFieldValue("WARNING_PARM_CNT", data);
			}

			public final BigInteger get_WARNING_PK_CNT() {
				return getPic9FieldValue("WARNING_PK_CNT");
			}

			public final void set_WARNING_PK_CNT(BigInteger data) {
				setFieldValue("WARNING_PK_CNT", data);
			}

			/**
			 * Each warning row holds its own nested parameter array. The row looks it up by name
			 * and casts it to the type declared inside WARNING_COLL.
			 */
			public final WARNING_COLL.WARNING_PARM_COLL get_WARNING_PARM_COLL() {
				return (WARNING_COLL.WARNING_PARM_COLL) getCobolField("WARNING_PARM_COLL");
			}

			public final WARNING_COLL.WARNING_PK_COLL get_WARNING_PK_COLL() {
				return (WARNING_COLL.WARNING_PK_COLL) getCobolField("WARNING_PK_COLL");
			}
		}

		/**
		 * The warnings: up to 10 rows.
		 */
		public static final class WARNING_COLL extends CobolArray<WARNING_COLL_Row> {
			private WARNING_COLL() {
				// Ten rows, with fields in the order listed. The scalar fields, counting
				// WARNING_PK_CNT, take 5+5+8+18+30+2+1 = 69 characters per row before the nested
				// arrays. WARNING_PROGRAM_NAME is 8 characters, while the message's PROGRAM_NAME
				// is 10.
				super("WARNING_COLL", 10, WARNING_COLL_Row.class);
				addCobolArrayField(new CobolIntegerField("WARNING_CAT_NBR", 5));
				addCobolArrayField(new CobolIntegerField("WARNING_NBR", 5));
				addCobolArrayField(new CobolStringField("WARNING_PROGRAM_NAME", 8));
				addCobolArrayField(new CobolStringField("WARNING_TBL_NAME", 18));
				addCobolArrayField(new CobolStringField("WARNING_FLD_NAME", 30));
				addCobolArrayField(new CobolIntegerField("WARNING_PARM_CNT", 2));
				// Each row's parameter array sits between its count and WARNING_PK_CNT, the same
				// count-then-array pairing that PARM_GROUP uses.
				addCobolArrayField(new WARNING_PARM_COLL());
				// One digit, as in PK_GROUP, which is enough for a nested array of 5 rows.
				addCobolArrayField(new CobolIntegerField("WARNING_PK_CNT", 1));
				addCobolArrayField(new WARNING_PK_COLL());
			}

			@Override
			protected WARNING_COLL getEmptyInstance() {
				// Builds a new WARNING_COLL whose constructor creates new nested arrays, so the
				// empty copy shares none of them with this one.
				return new WARNING_COLL();
			}

			/**
			 * One row of WARNING_PARM_COLL.
			 */
			public static final class WARNING_PARM_COLL_Row extends CobolArrayRow<WARNING_PARM_COLL_Row> {
				public WARNING_PARM_COLL_Row(String name, CobolArrayRowMetaData<WARNING_PARM_COLL_Row> rowMetaData) {
					super(name, rowMetaData);
				}

				public final String get_WARNING_PARM() {
					return getPicXFieldValue("WARNING_PARM");
				}

				public final void set_WARNING_PARM(String data) {
					setFieldValue("WARNING_PARM", data);
				}

				public final String get_WRN_PARM_TYP_FLG() {
					return getPicXFieldValue("WRN_PARM_TYP_FLG");
				}

				public final void set_WRN_PARM_TYP_FLG(String data) {
					setFieldValue("WRN_PARM_TYP_FLG", data);
				}
			}

			/**
			 * The parameters of a warning: up to 9 values, each with its type flag.
			 */
			public static final class WARNING_PARM_COLL extends CobolArray<WARNING_PARM_COLL_Row> {
				private WARNING_PARM_COLL() {
					// Same shape as PARM_COLL: nine rows of a 254-character value and a
					// 4-character flag.
					super("WARNING_PARM_COLL", 9, WARNING_PARM_COLL_Row.class);
					addCobolArrayField(new CobolStringField("WARNING_PARM", 254));
					addCobolArrayField(new CobolStringField("WRN_PARM_TYP_FLG", 4));
				}

				@Override
				protected WARNING_PARM_COLL getEmptyInstance() {
					return new WARNING_PARM_COLL();
				}
			}

			/**
			 * One row of WARNING_PK_COLL.
			 */
			public static final class WARNING_PK_COLL_Row extends CobolArrayRow<WARNING_PK_COLL_Row> {
				public WARNING_PK_COLL_Row(String name, CobolArrayRowMetaData<WARNING_PK_COLL_Row> rowMetaData) {
					super(name, rowMetaData);
				}

				public final String get_WARNING_PK_NAME() {
					return getPicXFieldValue("WARNING_PK_NAME");
				}

				public final void set_WARNING_PK_NAME(String data) {
					setFieldValue("WARNING_PK_NAME", data);
				}

				public final String get_WARNING_PK_VAL() {
					return getPicXFieldValue("WARNING_PK_VAL");
				}

				public final void set_WARNING_PK_VAL(String data) {
					setFieldValue("WARNING_PK_VAL", data);
				}
			}

			/**
			 * The prime key of the entity a warning is about: up to 5 field names and values.
			 */
			public static final class WARNING_PK_COLL extends CobolArray<WARNING_PK_COLL_Row> {
				private WARNING_PK_COLL() {
					// Same shape as PK_COLL: five rows of an 18-character name and a 50-character
					// value.
					super("WARNING_PK_COLL", 5, WARNING_PK_COLL_Row.class);
					addCobolArrayField(new CobolStringField("WARNING_PK_NAME", 18));
					addCobolArrayField(new CobolStringField("WARNING_PK_VAL", 50));
				}

				@Override
				protected WARNING_PK_COLL getEmptyInstance() {
					return new WARNING_PK_COLL();
				}
			}
		}
	}
}
