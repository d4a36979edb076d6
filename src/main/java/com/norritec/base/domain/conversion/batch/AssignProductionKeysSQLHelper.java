package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.hibernate.ClusteringKeyGenerator;
import com.norritec.base.support.hibernate.CustomKeyGenerator;
import com.norritec.base.support.migration.md.AbstractTableFieldMetaData;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.base.support.migration.md.TableMetaDataCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;
import java.util.stream.Collectors;

import org.hibernate.SessionFactory;
import org.hibernate.id.IdentifierGenerator;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.persister.entity.AbstractEntityPersister;
import org.hibernate.type.Type;

/**
 * This class contains all the sql for a single table required to perform the Assign Production Keys functionality.
 */
public class AssignProductionKeysSQLHelper {

	// Logger
	public static final Logger logger = LoggerFactory.getLogger(AssignProductionKeysSQLHelper.class);

	// SQL Ids
	public static final String SQL_CLEAR_TEMP_KEY_TABLE = "clearTempKeyTable";
	public static final String SQL_CLEAR_TEMP_DUPLICATE_KEY_TABLE = "clearTempDuplicateKetTable";
	public static final String SQL_INITIAL_RECORD_COUNT = "initialRecordCount";
	public static final String SQL_NULL_CHECK = "nullCheck";
	public static final String SQL_NULL_INSERT = "nullInsert";
	public static final String SQL_INITIAL_INSERT = "initialInsert";
	public static final String SQL_INSERT_DUPLICATE_KEYS = "insertDuplicateKeys";
	public static final String SQL_COUNT_BLANK_KEYS = "countBlankKeys";
	public static final String SQL_COPY_DUPLICATE_KEYS = "copyDuplicateKeys";
	public static final String SQL_UPDATE_DUPLICATE_KEYS = "updateDuplicateKeys";
	public static final String SQL_DELETE_DUPLICATE_KEYS = "deleteDuplicateKeys";
	public static final String SQL_UPDATE_DUPLICATE_KEYS_WITH_BLANK = "updateDuplicateKeysWithBlank";
	public static final String SQL_REPLACE_DUPLICATE_KEYS = "replaceDuplicateKeys";
	public static final String SQL_VERIFY_ALL_COUNT_TABLE = "verifyAllCountTable";
	public static final String SQL_VERIFY_ALL_COUNT_JOIN = "verifyAllCountJoin";

	// bind variable names
	public static final String BIND_START_FROM_ROW_NUMBER = "startFromRowNumber";
	public static final String BIND_DATA_ITERATION = "dataIteration";

	/**
	 * Constant hardcoded for table CI_PAY_EVENT
	 */
	private static final String SPECIAL_TABLE = "CI_PAY_EVENT";

	// Property Variables
	private Table_Id tblId;
	private String inputTblName;
	private String keyRefTblName;
	private String prodTblViewName;
	private String pkFieldName;
	private int pkFieldSize;
	private BigInteger inheritedKeyLengthPrefix = BigInteger.ZERO;
	/**
	 * Set only when the prefix is positive, and read only by the prefix branches.
	 */
	private BigInteger generatedKeySize;
	/**
	 * Up to three parent keys. Index i is joined as alias PTBL(i+1), and only the first
	 * parentKeyCount entries are used.
	 */
	private String[] parentKeyRefTblName = new String[3];
	private String[] parentKeyFKFieldName = new String[3];
	private String[] parentKeyPKFieldName = new String[3];
	private int parentKeyCount;
	private String parentFldDflt;
	private Boolean isCustomKeyGenerated;

	/**
	 * Constructor
	 * 
	 * @param tbl
	 *            Table Id
	 */
	public AssignProductionKeysSQLHelper(Table_Id tbl) {
		// The default becomes NULL. Without a parent list, a custom-key table throws during
		// construction.
		this(tbl, null, null);
	}

	/**
	 * Constructor
	 * 
	 * @param tbl
	 *            Table Id
	 * @param parentKeyFieldList
	 *            This parameter will be used for retreiving parent Key field Id separated by comma. <br>
	 *            This will be used only in case of Custom Key tables.
	 * @param fieldDefault
	 *            This parameter is the default data that needs to be used in case the parent table key fields being fetched are null.
	 */
	public AssignProductionKeysSQLHelper(Table_Id tbl, String parentKeyFieldList, String fieldDefault) {
		// set the values into the fields
		this.tblId = tbl;
		// Quoted literal, or NULL when no default is given. In that case the NVL chain's last
		// fallback is NULL and NVL2 chooses the reversed row number.
		this.parentFldDflt = toSqlLiteral(fieldDefault);
		this.parentKeyCount = 0;

		// Lookup #1 - The input data table
		this.inputTblName = tblId.getTrimmedValue();
		this.isCustomKeyGenerated = false;

		// Lookup #2 - The Key reference table
		this.keyRefTblName = ConversionTableHelper.getKeyTable(tblId);

		// Lookup #3 - The Production Table name
		this.prodTblViewName = ConversionTableHelper.getTargetTable(tblId);

		// Derive the metadata of the primary key field
		TableMetaData tableMd = TableMetaDataCache.getTableMD(tblId);
		// Only the first PK field is used, so the key is treated as a single column.
		Field_Id pkField = ((AbstractTableFieldMetaData) tableMd.getPKFields().get(0)).getFieldId();
		this.pkFieldName = pkField.getTrimmedValue();
		// Precision of the PK field. Every LPAD and SUBSTR below pads or cuts to this length.
		this.pkFieldSize = pkField.getEntity().getActiveFieldPrecision().intValue();

		// Determine the Key Prefix
		this.inheritedKeyLengthPrefix = tblId.getEntity().getKeyPrefixLength();

		// Set derived key field properties
		if (this.inheritedKeyLengthPrefix.intValue() > 0) {

			Table_Id parentTblName = null;

			// Generated Key Size Calculation
			this.generatedKeySize = BigInteger.valueOf(pkFieldSize).subtract(this.inheritedKeyLengthPrefix);

			// Lookup #4 - The Hibernate Entity that matches the input table
			SessionFactory hibernateFactory = ContextHolder.getContext().getHibernateFactory();
			String entityClass = ContextHolder.getContext().getContainer()
					.getContainerRegisteredEntityData(tblId.getEntity().getObjectEntityName())
					.getEntityClass().getName().trim();

			// getClassMetadata gives null for an unmapped class. instanceof is then false, so
			// neither generator is detected and the parent must come from the inherited key field.
			ClassMetadata entityMetadata = hibernateFactory.getClassMetadata(entityClass);
			String parentEntityName = null;

			// Check for Hibernate Metadata Class
			if (entityMetadata instanceof AbstractEntityPersister) {
				AbstractEntityPersister pers = (AbstractEntityPersister) entityMetadata;
				IdentifierGenerator idGen = pers.getIdentifierGenerator();

				// Check if it belongs to Custom Key Generated table
				if (idGen instanceof CustomKeyGenerator) {
					setCustomKeyGenProperties(parentKeyFieldList);
					// Returning here skips the inherited-key lookup and the reset of
					// parentKeyCount to 1 below. That reset would otherwise overwrite the count
					// built from the custom parent list.
					return; // do not continue processing
				}

				// Check if it belongs to Clustered Key Generated table
				else if (idGen instanceof ClusteringKeyGenerator) {
					ClusteringKeyGenerator ckGen = (ClusteringKeyGenerator) idGen;
					String parentProperty = ckGen.getParentProperty();

					if (parentProperty != null && parentProperty.trim() != null) {
						Type parent = entityMetadata.getPropertyType(parentProperty);
						String parentName = parent.getName();

						// get entity name - case #1, it is a parent property
						parentEntityName = getEntityName(parentName);

						// The parent property type may be an identifier type rather than an entity
						// class, so the lookup is retried through its _Id class name.
						if (parentEntityName == null) {
							// get entity name - case #2, it is a key field
							parentEntityName = getEntityNameFromIdClassName(parent.getReturnedClass().getName());
						}
					}
				}
			}

			// ** Lookup #5 ** If the table has an inherited key field defined, find the entity name
			// via the constraints of that field
			String inheritedKeyField = tblId.getEntity().getInheritedKeyField();
			// The constraint lookup replaces any parent found through the clustering generator. If
			// it finds no referenced table, parentEntityName becomes null and the constructor
			// throws below, unless this is the special table.
			if (inheritedKeyField != null && !inheritedKeyField.isEmpty() && inheritedKeyField.trim().length() > 0) {
				Field_Id fldId = new Field_Id(inheritedKeyField).getEntity().getId();
				parentEntityName = getConstraintReferencedTable(tblId, fldId);
				inheritedKeyField = inheritedKeyField.trim();
			}

			// Evaluating Keys from Parent Table
			this.parentKeyCount = 1;

			// Handle Special Case Table #1
			if (isSpecialTable()) {
				// For the special table, PTBL1 and the join come from specialFromAndWhere, so the
				// parent found above is not consulted.
				this.parentKeyRefTblName[0] = "CI_ACCT";
				this.parentKeyPKFieldName[0] = "ACCT_ID";
				this.parentKeyFKFieldName[0] = "ACCT_ID";
			} else {

				if (parentEntityName == null) {
					throw LoggedException.raised(logger,
							"Clustering parent property not found for child table having table id <"
									+ tblId.toString()
									+ "> .");
				}

				ContainerRegisteredEntityData<?> parentEntity = ContextHolder.getContext().getContainer()
						.getContainerRegisteredEntityData(parentEntityName);

				if (parentEntity == null) {
					throw LoggedException.raised(logger,
							"Parent Entity not found for clustering parent property <"
									+ parentEntityName
									+ "> .");
				}

				parentTblName = parentEntity.getTableId();
				this.parentKeyRefTblName[0] = ConversionTableHelper.getKeyTable(parentTblName);

				// Derive the metadata of the primary key field
				TableMetaData parentTableMd = TableMetaDataCache.getTableMD(parentTblName);
				Field_Id parentPkField = ((AbstractTableFieldMetaData) parentTableMd.getPKFields().get(0)).getFieldId();
				this.parentKeyPKFieldName[0] = parentPkField.getTrimmedValue();

				// Without an inherited key field, the child is assumed to hold the parent PK under
				// the same column name.
				if (inheritedKeyField != null && !inheritedKeyField.isEmpty() && inheritedKeyField.trim().length() >= 1) {
					this.parentKeyFKFieldName[0] = inheritedKeyField;
				} else {
					this.parentKeyFKFieldName[0] = this.parentKeyPKFieldName[0];
				}
			}
		}
	}

	/**
	 * Render the given value as a SQL string literal, or NULL when no value is given.
	 */
	private static String toSqlLiteral(String value) {
		if (value == null) {
			return "NULL";
		}
		// Doubling quotes is the SQL escape, so ab'c becomes 'ab''c'.
		return "'" + value.replace("'", "''") + "'";
	}

	/**
	 * private function to assign Custom Key generation specific parameters into the fields.
	 * 
	 * @param parentKeyFieldList
	 *            parent key field names separated by comma
	 */
	private void setCustomKeyGenProperties(String parentKeyFieldList) {

		this.isCustomKeyGenerated = true;
		if (StringUtilities.isBlankOrNull(parentKeyFieldList)) {
			throw LoggedException.raised(logger,
					"parentFieldId batch parameter is required for Custom Key Generated table <"
							+ tblId.toString()
							+ "> .");
		}

		// Each listed field is upper-cased and trimmed, then used as both the child FK column and
		// the parent PK column, so the child must name the column as the parent does. The arrays
		// hold three entries, so a fourth field overflows them.
		String[] parentFields = parentKeyFieldList.split(",");
		String tblName = null;

		for (String parentField : parentFields) {
			tblName = getTblNameOfPKField(parentField.toUpperCase().trim());
			Table_Id parentTblId = new Table_Id(tblName);

			this.parentKeyRefTblName[parentKeyCount] = ConversionTableHelper.getKeyTable(parentTblId);
			this.parentKeyFKFieldName[parentKeyCount] = parentField.toUpperCase().trim();
			this.parentKeyPKFieldName[parentKeyCount] = parentField.toUpperCase().trim();
			parentKeyCount++;
		}
	}

	/**
	 * This function will find the parent table in case of FK constraint based on given input.
	 */
	private String getConstraintReferencedTable(Table_Id tblId,
			Field_Id inheritedKeyFieldId) {

		// Get the constraints which contains correct field
		List<Constraint> constraints = tblId.getEntity().getConstraints().asSet().stream()
				.filter(tblConstraint -> !tblConstraint.getConstraintType().isPrimaryKey()
						&& tblConstraint.containsField(inheritedKeyFieldId.getEntity()))
				.collect(Collectors.toList());

		// as first, try looking for constraint which contains only one field
		Constraint constraint = constraints.stream()
				.filter(fltrConstraint -> !fltrConstraint.getConstraintType().isPrimaryKey()
						&& fltrConstraint.getFields().size() == 1 && fltrConstraint.fetchReferencedTable() != null)
				.findAny().orElse(null);
		// Single-field FK constraints are tried first. When several match, findAny may return any
		// of them.
		if (constraint != null)
			return constraint.fetchReferencedTable().getObjectEntityName();

		// if above check fails, check for multiple field constraints
		List<Constraint> filteredConstraints = constraints.stream()
				.filter(fltrConstraint -> fltrConstraint.getFields().size() > 1 && fltrConstraint.fetchReferencedTable() != null)
				.collect(Collectors.toList());

		ConstraintField cFld = null;

		// for each constraint, recursively find the parent/constraint table, until it reaches the root
		for (Constraint fltrConst : filteredConstraints) {
			// Find the matching field, from the constraint list
			cFld = fltrConst.getFields().asSet().stream().filter(fld -> fld.getFieldId().equals(inheritedKeyFieldId)).findAny().orElse(null);
			// A composite FK is followed into its referenced table using the matching referenced
			// field, recursing until a single-field constraint names the parent. The first
			// non-empty result wins, and null means none was found.
			if (cFld != null) {
				// get the field in the parent table
				Field_Id fldId = cFld.getReferencedConstraintField()
						.getFieldId();

				Table_Id parentTblId = fltrConst.fetchReferencedTable().getId();

				String parent = getConstraintReferencedTable(parentTblId, fldId);

				if (parent != null && !parent.isEmpty())
					return parent;
			}
		}

		return null;
	}

	/**
	 * Private function to validate and find entity name based on input class name
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private String getEntityName(String clzz) {
		if (clzz == null || clzz.trim() == null)
			return null;

		Class clazz = null;

		try {
			clazz = Class.forName(clzz);
		} catch (ClassNotFoundException e) {
			// An unknown class is not an error here; null lets the caller try the next way of
			// finding the entity.
			return null;
		}

		ContainerRegisteredEntityData entityData = ContextHolder.getContext().getContainer()
				.getRegisteredEntityData(clazz);
		if (entityData == null) {
			return null;
		}

		return entityData.getEntityName();
	}

	/**
	 * Function to determine what should be the corresponding persistence class name, based on given id class name
	 */
	private String getEntityNameFromIdClassName(String clzz) {
		String entName = null;

		// check if input class name given is Id class name(e.g. dd_Id), then determine entity name
		if (clzz.endsWith("_Id")) {
			// replacing the Id class suffix with the persistent class suffix
			String persistentClassName = clzz.substring(0, clzz.length() - 3) + "_Per";
			entName = getEntityName(persistentClassName);
		}

		return entName;
	}

	/**
	 * Determine the table for a particular PK Field Name
	 */
	private String getTblNameOfPKField(String fldName) {

		PreparedStatement stmt = null;
		SQLResultRow result = null;
		String tblName = null;

		// the field name comes from a batch parameter, so quotes are escaped
		String quotedFldName = fldName.replace("'", "''");

		StringBuilder sql = new StringBuilder();
		sql.append("SELECT moTbl.TBL_NAME FROM CI_MD_MO_TBL moTbl where TRIM(moTbl.TBL_ROLE_FLG) = 'PRIM' ");
		sql.append("and moTbl.TBL_NAME in ( ");
		sql.append("SELECT DISTINCT const.TBL_NAME ");
		sql.append("FROM CI_MD_CONST const, CI_MD_CONST_FLD constFld ");
		sql.append("WHERE const.CONST_ID = constFld.CONST_ID and TRIM(const.CONST_TYPE_FLG) = 'PK' and ");
		sql.append("constFld.FLD_NAME = '");
		sql.append(quotedFldName);
		sql.append("' and 1 = (SELECT COUNT(*) FROM CI_MD_CONST_FLD constFld2 ");
		sql.append("WHERE constFld2.CONST_ID = const.CONST_ID GROUP BY constFld2.CONST_ID) and ");
		sql.append("0 = (SELECT COUNT(*) FROM CI_MD_CONST_FLD constFldRef, CI_MD_CONST constRef WHERE ");
		sql.append("constRef.CONST_ID = constFldRef.CONST_ID and constFldRef.FLD_NAME = '");
		sql.append(quotedFldName);
		sql.append("' and TRIM(constRef.CONST_TYPE_FLG) = 'FK' and constRef.TBL_NAME = const.TBL_NAME))");

		try {
			stmt = SessionHolder.getSession().createPreparedStatement(sql.toString(),
					AssignProductionKeysSQLHelper.class.getName());
			// Only the first matching table is used. No match throws, so an unknown parent field
			// stops construction.
			result = stmt.firstRow();

			if (result == null) {
				throw LoggedException.raised(logger, "parentFieldId " + fldName + " is not a PK Field. ");
			}

			tblName = result.getString("TBL_NAME");
		} finally {
			if (stmt != null) {
				stmt.close();
			}
		}

		return tblName;
	}

	/********************************
	 * Method defining the process of building the sql
	 ********************************/

	/**
	 * Build the SQL to be executed.
	 */
	public String buildSql(String sqlId) {
		// A null sqlId throws NullPointerException; an unknown one raises a LoggedException.
		if (sqlId.equals(SQL_CLEAR_TEMP_KEY_TABLE)) {
			return getSqlClearTempKeyTable();
		} else if (sqlId.equals(SQL_CLEAR_TEMP_DUPLICATE_KEY_TABLE)) {
			return getSqlClearTempDuplicateKeyTable();
		} else if (sqlId.equals(SQL_INITIAL_RECORD_COUNT)) {
			return getSqlInitialRecordCount();
		} else if (sqlId.equals(SQL_NULL_CHECK)) {
			return getSqlNullCheck();
		} else if (sqlId.equals(SQL_NULL_INSERT)) {
			return getSqlNullInsert();
		} else if (sqlId.equals(SQL_INITIAL_INSERT)) {
			return getSqlInitialInsert();
		} else if (sqlId.equals(SQL_INSERT_DUPLICATE_KEYS)) {
			return getSqlInsertDuplicateKeys();
		} else if (sqlId.equals(SQL_COUNT_BLANK_KEYS)) {
			return getSqlCountBlankKeys();
		} else if (sqlId.equals(SQL_COPY_DUPLICATE_KEYS)) {
			return getSqlCopyDuplicateKeys();
		} else if (sqlId.equals(SQL_UPDATE_DUPLICATE_KEYS)) {
			return getSqlUpdateDuplicateKeys();
		} else if (sqlId.equals(SQL_DELETE_DUPLICATE_KEYS)) {
			return getSqlDeleteDuplicateKeys();
		} else if (sqlId.equals(SQL_UPDATE_DUPLICATE_KEYS_WITH_BLANK)) {
			return getSqlUpdateDupicateKeysWithBlank();
		} else if (sqlId.equals(SQL_REPLACE_DUPLICATE_KEYS)) {
			return getSqlReplaceDuplicateKeys();
		} else if (sqlId.equals(SQL_VERIFY_ALL_COUNT_TABLE)) {
			return getSqlVerifyAllCountTable();
		} else if (sqlId.equals(SQL_VERIFY_ALL_COUNT_JOIN)) {
			return getSqlVerifyAllCountJoin();
		} else {
			throw LoggedException.raised(logger, "Unexpected sql id <" + sqlId + "> encountered. - please notify Support");
		}
	}

	/********************************
	 * Getter Methods
	 ********************************/

	public Table_Id getTableId() {
		return this.tblId;
	}

	public BigInteger getInheritedKeyLengthPrefix() {
		return this.inheritedKeyLengthPrefix;
	}

	/********************************
	 * Methods to generate the various SQL Statements
	 ********************************/

	/**
	 * Build the SQL statement for SQL_CLEAR_TEMP_KEY_TABLE identifier.
	 */
	private String getSqlClearTempKeyTable() {
		StringBuilder sql = new StringBuilder();

		// The temp tables hold rows for many tables, so every statement on them is scoped by
		// TBL_NAME.
		sql.append("DELETE FROM F1_CNV_KEY_TMP ");
		sql.append("WHERE TBL_NAME = '");
		sql.append(inputTblName);
		sql.append("'");

		return sql.toString();
	}

	/**
	 * Build the SQL statement for SQL_CLEAR_TEMP_DUPLICATE_KEY_TABLE identifier.
	 */
	private String getSqlClearTempDuplicateKeyTable() {
		StringBuilder sql = new StringBuilder();

		sql.append("DELETE FROM F1_CNV_DUP_KEY ");
		sql.append("WHERE TBL_NAME = '");
		sql.append(inputTblName);
		sql.append("'");

		return sql.toString();
	}

	/**
	 * Build the SQL statement for SQL_INITIAL_RECORD_COUNT identifier.
	 */
	private String getSqlInitialRecordCount() {
		StringBuilder sql = new StringBuilder();

		sql.append("SELECT COUNT(*) FROM ");
		sql.append(this.keyRefTblName);
		// Excludes the blank placeholder row.
		sql.append(" WHERE CX_ID <> ' '");

		return sql.toString();
	}

	/**
	 * Build the SQL statement for SQL_NULL_CHECK identifier.
	 */
	private String getSqlNullCheck() {
		StringBuilder sql = new StringBuilder();

		sql.append("SELECT 'Y' FROM ");
		sql.append(this.keyRefTblName);
		sql.append(" WHERE CX_ID = ' ' AND CI_ID = ' '");

		return sql.toString();
	}

	/**
	 * Build the SQL statement for SQL_NULL_INSERT identifier.
	 */
	private String getSqlNullInsert() {
		StringBuilder sql = new StringBuilder();

		sql.append("INSERT INTO ");
		sql.append(this.keyRefTblName);
		sql.append(" (CX_ID, CI_ID, INIT_ID)");
		// Placeholder row mapping a blank key to a blank key. SQL_NULL_CHECK tests for it, and the
		// count and duplicate queries exclude it through CX_ID <> ' '.
		sql.append(" VALUES (' ', ' ', ' ')");

		return sql.toString();
	}

	/**
	 * Build the SQL statement for SQL_INITIAL_INSERT identifier.
	 */
	private String getSqlInitialInsert() {
		StringBuilder sql = new StringBuilder();

		sql.append("INSERT INTO ");
		sql.append(keyRefTblName);
		sql.append(" (CX_ID, INIT_ID, CI_ID) ");
		sql.append("SELECT TBL.");
		sql.append(pkFieldName);

		// Complex algorithm to create key table entries based upon the Key Prefix
		if (inheritedKeyLengthPrefix.compareTo(BigInteger.ZERO) > 0) {

			// With a prefix, INIT_ID is the row number plus the bound start offset. CI_ID is the
			// first prefix characters of the parent's new key followed by the row number's digits
			// after that prefix. Example with pkFieldSize 10, prefix 3, start 0, ROWNUM 42 and
			// parent CI_ID 1234567890: LPAD gives 0000000042, SUBSTR(..., 4, 7) gives 0000042, so
			// CI_ID is 1230000042.
			sql.append(
					", (ROWNUM + :" + BIND_START_FROM_ROW_NUMBER + "), " + "NVL2(");

			// Builds nested NVLs so the first parent with a non-blank CI_ID wins and the default
			// comes last. With two parents this yields NVL(TRIM(PTBL1.CI_ID),
			// NVL(TRIM(PTBL2.CI_ID), TRIM(default))). In Oracle, TRIM of an all-space value is
			// NULL, so a blank ' ' key falls through to the next candidate.
			for (int i = 1; i <= parentKeyCount; i++) {
				sql.append("NVL(TRIM(" + "PTBL" + i + ".CI_ID), ");
				if (i == parentKeyCount) {
					// Add default value after the last field
					sql.append("TRIM(" + this.parentFldDflt + ")");
				}
			}

			// One closing parenthesis per NVL opened above. The count must match parentKeyCount or
			// the statement will not parse.
			for (int j = 1; j <= parentKeyCount; j++) {
				sql.append(")");
			}

			sql.append(
					", " + "SUBSTR(");

			for (int i = 1; i <= parentKeyCount; i++) {
				sql.append("NVL(TRIM(" + "PTBL" + i + ".CI_ID), ");
				if (i == parentKeyCount) {
					// Add default value after the last field
					sql.append("TRIM(" + this.parentFldDflt + ")");
				}
			}

			for (int j = 1; j <= parentKeyCount; j++) {
				sql.append(")");
			}

			sql.append(
					", 1, " + inheritedKeyLengthPrefix.intValue() + ") || ");

			sql.append("SUBSTR(LPAD((ROWNUM + :" + BIND_START_FROM_ROW_NUMBER + "), ");
			sql.append(pkFieldSize);
			// When neither a parent key nor a default is found, NVL2 falls back to the reversed
			// zero-padded row number, the same value the no-prefix branch produces.
			sql.append(
					", '0'), " + inheritedKeyLengthPrefix.add(BigInteger.ONE).intValue() + " , "
					+ generatedKeySize.intValue()
					+ ")" + ", REVERSE(LPAD((ROWNUM + :"
					+ BIND_START_FROM_ROW_NUMBER + "), ");
			sql.append(pkFieldSize);
			sql.append(
					", '0')))" + " FROM ");

			if (this.isSpecialTable()) {
				sql.append(specialFromAndWhere());
			} else {
				sql.append(this.inputTblName)
						.append(" TBL, ");

				// Inner join: a child row gets a key-table entry only when each FK value matches a
				// CX_ID in that parent's key table.
				for (int i = 0; i < this.parentKeyCount; i++) {
					sql.append(this.parentKeyRefTblName[i])
							.append(" PTBL" + (i + 1));

					if (i != parentKeyCount - 1) {
						sql.append(", ");
					}
				}

				sql.append(" WHERE ");

				for (int i = 0; i < parentKeyCount; i++) {
					sql.append("TBL.")
							.append(parentKeyFKFieldName[i])
							.append(" = PTBL" + (i + 1) + ".CX_ID");

					if (i != parentKeyCount - 1) {
						sql.append(" AND ");
					}
				}
			}

		} else {
			// No need for custom logic when the Key Prefix Length is zero. Use the traditional algorithm.
			sql.append(", " +
					"(ROWNUM + :" + BIND_START_FROM_ROW_NUMBER + "), " +
					"REVERSE(LPAD((ROWNUM + :" + BIND_START_FROM_ROW_NUMBER + "), ");
			// Reversing the padded number puts the fastest-changing digits first. For example, row
			// 42 with pkFieldSize 10 gives 0000000042, reversed to 2400000000.
			sql.append(pkFieldSize);
			sql.append(", '0')) " +
					"FROM ");
			sql.append(this.inputTblName)
					.append(" TBL");
		}

		return sql.toString();
	}

	/**
	 * Build the SQL statement for SQL_INSERT_DUPLICATE_KEYS identifier.
	 */
	private String getSqlInsertDuplicateKeys() {
		StringBuilder sql = new StringBuilder();

		sql.append("INSERT INTO F1_CNV_DUP_KEY (TBL_NAME, F1_CX_ID) ");
		sql.append(
				"SELECT '" + this.inputTblName + "', CX_ID FROM " + keyRefTblName + " K1 ");
		// Skips the blank placeholder row from SQL_NULL_INSERT. A row is flagged when its CI_ID is
		// shared with another key-table row, already exists in the production table, or is still
		// blank.
		sql.append("WHERE K1.CX_ID <> ' ' AND ");
		sql.append("( 1< (SELECT COUNT(*) FROM " + keyRefTblName + " K2 ");
		sql.append("WHERE K1.CI_ID = K2.CI_ID ) OR EXISTS (SELECT 'X' FROM ");
		sql.append(prodTblViewName + " TBL WHERE K1.CI_ID = TBL.");
		sql.append(pkFieldName);
		sql.append(") OR K1.CI_ID = ' ')");

		return sql.toString();
	}

	/**
	 * Build the SQL statement for SQL_COUNT_BLANK_KEYS identifier.
	 */
	private String getSqlCountBlankKeys() {
		StringBuilder sql = new StringBuilder();

		sql.append("SELECT COUNT(*) FROM F1_CNV_KEY_TMP WHERE TBL_NAME = '");
		sql.append(this.inputTblName).append("' ");
		sql.append("AND F1_CX_ID <> ' ' AND ");
		sql.append("F1_CI_ID = ' '");

		return sql.toString();
	}

	/**
	 * Build the SQL statement for SQL_COPY_DUPLICATE_KEYS identifier.
	 */
	private String getSqlCopyDuplicateKeys() {
		StringBuilder sql = new StringBuilder();

		sql.append(
				"INSERT INTO F1_CNV_KEY_TMP (TBL_NAME, F1_CX_ID, F1_CI_ID, F1_INIT_ID) ");
		sql.append("SELECT K1.TBL_NAME, K1.F1_CX_ID, K2.CI_ID, K2.INIT_ID ");
		sql.append("FROM F1_CNV_DUP_KEY K1, ");
		sql.append(keyRefTblName);
		sql.append(" K2 WHERE K1.TBL_NAME = '")
				.append(this.inputTblName)
				.append("' ");
		sql.append("AND K2.CX_ID = K1.F1_CX_ID");

		return sql.toString();
	}

	/**
	 * Build the SQL statement for SQL_UPDATE_DUPLICATE_KEYS identifier.
	 */
	private String getSqlUpdateDuplicateKeys() {
		StringBuilder sql = new StringBuilder();

		sql.append("UPDATE F1_CNV_KEY_TMP TMP ");
		sql.append("SET F1_CI_ID = ");

		// The bound dataIteration value changes the generated key on each pass. Without a prefix
		// it is the LPAD pad character: INIT_ID 42, pkFieldSize 6 and iteration 1 give 111142,
		// reversed to 241111; iteration 2 gives 242222.
		if (inheritedKeyLengthPrefix.compareTo(BigInteger.ZERO) > 0) {
			sql.append(
					"(SELECT NVL2(");

			for (int i = 1; i <= parentKeyCount; i++) {
				sql.append("NVL(TRIM(" + "PTBL" + i + ".CI_ID), ");
				if (i == parentKeyCount) {
					// Add default value after the last field
					sql.append("TRIM(" + this.parentFldDflt + ")");
				}
			}

			for (int j = 1; j <= parentKeyCount; j++) {
				sql.append(")");
			}

			sql.append(
					", SUBSTR(TMP.F1_CI_ID, 1, ");
			sql.append(inheritedKeyLengthPrefix.intValue());
			sql.append(
					" - :" + BIND_DATA_ITERATION + ") ||")
					.append(" SUBSTR(TMP.F1_INIT_ID + LPAD(:" + BIND_DATA_ITERATION + ", ");
			sql.append(pkFieldSize);
			sql.append(
					", :" + BIND_DATA_ITERATION + ")" + ", ")
					.append(inheritedKeyLengthPrefix.add(BigInteger.ONE)
							.intValue());
			sql.append(" - :" + BIND_DATA_ITERATION + ", " + generatedKeySize.intValue() + " + :"
					+ BIND_DATA_ITERATION + ")");
			sql.append(
					", REVERSE(LPAD(TRIM(TMP.F1_INIT_ID), ");
			sql.append(pkFieldSize);
			sql.append(", :" + BIND_DATA_ITERATION + ")))");
			sql.append(" FROM ");

			if (this.isSpecialTable()) {
				sql.append(specialFromAndWhere());
			} else {
				sql.append(this.inputTblName)
						.append(" TBL, ");

				for (int i = 0; i < this.parentKeyCount; i++) {
					sql.append(this.parentKeyRefTblName[i])
							.append(" PTBL" + (i + 1));

					if (i != parentKeyCount - 1) {
						sql.append(", ");
					}
				}

				sql.append(" WHERE ");

				for (int i = 0; i < parentKeyCount; i++) {
					sql.append("TBL.")
							.append(parentKeyFKFieldName[i])
							.append(" = PTBL" + (i + 1) + ".CX_ID");

					if (i != parentKeyCount - 1) {
						sql.append(" AND ");
					}
				}
			}

			// Ties each candidate key to the temp row through the child's PK. Both FROM variants
			// end in a WHERE clause, so appending AND here is valid.
			sql.append(" AND TBL.");
			sql.append(pkFieldName);
			sql.append(" = TMP.F1_CX_ID) ");
		} else {
			// Adjust existing SQL when there is no prefix logic
			sql
					.append("REVERSE(LPAD(TRIM(TMP.F1_INIT_ID), ")
					.append(pkFieldSize)
					.append(", :" + BIND_DATA_ITERATION + ")) ");
		}

		// Only this table's temp rows still listed in F1_CNV_DUP_KEY are regenerated.
		sql.append("WHERE TMP.TBL_NAME = '")
				.append(this.inputTblName)
				.append("' ");
		sql.append("AND EXISTS ( SELECT 'X' FROM ");
		sql.append("F1_CNV_DUP_KEY " + "DK WHERE DK.TBL_NAME = '" + this.inputTblName + "' ");
		sql.append("AND DK.F1_CX_ID = TMP.F1_CX_ID)");

		return sql.toString();
	}

	/**
	 * Build the SQL statement for SQL_DELETE_DUPLICATE_KEYS identifier.
	 */
	private String getSqlDeleteDuplicateKeys() {
		StringBuilder sql = new StringBuilder();

		sql.append("DELETE FROM F1_CNV_DUP_KEY DK");
		sql.append(" WHERE DK.TBL_NAME = '" + this.inputTblName + "'");
		// The self-join counts the row itself, so 1 means no other temp row for this table has the
		// same new F1_CI_ID.
		sql.append(" AND (1 = (SELECT COUNT(*)");
		sql.append(" FROM F1_CNV_KEY_TMP T1, F1_CNV_KEY_TMP T2");
		sql.append(
				" WHERE T1.F1_CX_ID = DK.F1_CX_ID AND T1.TBL_NAME = DK.TBL_NAME AND T2.F1_CI_ID = T1.F1_CI_ID");
		sql.append(" AND T2.TBL_NAME = T1.TBL_NAME))");
		// Entries removed here have a new key that is unique in the temp table, absent from the
		// key table and absent from production. Whatever remains still collides.
		sql.append(" AND NOT EXISTS (SELECT 'X' FROM F1_CNV_KEY_TMP TMP, ");
		sql.append(keyRefTblName + " K1 WHERE TMP.F1_CX_ID = DK.F1_CX_ID");
		sql.append(" AND TMP.TBL_NAME = DK.TBL_NAME AND K1.CI_ID = TMP.F1_CI_ID)");
		sql.append(" AND NOT EXISTS (SELECT 'X' FROM ");
		sql.append(prodTblViewName + " TBL, F1_CNV_KEY_TMP TEM ");
		sql.append("WHERE TEM.F1_CX_ID = DK.F1_CX_ID AND TEM.F1_CI_ID = TBL.");
		sql.append(pkFieldName);
		sql.append(" AND TEM.TBL_NAME = DK.TBL_NAME)");

		return sql.toString();
	}

	/**
	 * Build the SQL statement for SQL_UPDATE_DUPLICATE_KEYS_WITH_BLANK identifier.
	 */
	private String getSqlUpdateDupicateKeysWithBlank() {
		StringBuilder sql = new StringBuilder();

		sql.append("UPDATE F1_CNV_KEY_TMP SET F1_CI_ID = ' ' ");
		sql.append("WHERE F1_CNV_KEY_TMP.TBL_NAME = '")
				.append(this.inputTblName)
				.append("' ");
		sql.append("AND EXISTS "
				+ "(SELECT 'X' FROM "
				+ "F1_CNV_DUP_KEY "
				+ "WHERE F1_CNV_DUP_KEY.TBL_NAME = '"
				+ this.inputTblName
				+ "' "
				+ "AND "
				+ "F1_CNV_DUP_KEY.F1_CX_ID = F1_CNV_KEY_TMP.F1_CX_ID)");

		return sql.toString();
	}

	/**
	 * Build the SQL statement for SQL_REPLACE_DUPLICATE_KEYS identifier.
	 */
	private String getSqlReplaceDuplicateKeys() {
		StringBuilder sql = new StringBuilder();

		sql.append("UPDATE ");
		sql.append(keyRefTblName + " KRT ");
		sql.append(
				"SET CI_ID = (SELECT SUBSTR(TMP.F1_CI_ID, 1, ");
		// Cut to pkFieldSize so the new key fits the key column.
		sql.append(pkFieldSize);
		sql.append(") FROM F1_CNV_KEY_TMP TMP ");
		sql.append("WHERE TMP.TBL_NAME = '" + this.inputTblName + "' ");
		sql.append("AND KRT.CX_ID = TMP.F1_CX_ID) ");
		// The EXISTS guard limits the update to rows that have a temp entry. Without it, the
		// scalar subquery would set CI_ID to NULL on every other row.
		sql.append(
				"WHERE EXISTS (SELECT 'X' FROM " + "F1_CNV_KEY_TMP TMP " + "WHERE TMP.TBL_NAME = '"
						+ this.inputTblName + "' "
						+ "AND KRT.CX_ID = TMP.F1_CX_ID)");

		return sql.toString();
	}

	/**
	 * Build the SQL statement for SQL_VERIFY_ALL_COUNT_TABLE identifier.
	 */
	private String getSqlVerifyAllCountTable() {
		StringBuilder sql = new StringBuilder();

		sql.append("SELECT COUNT(*) FROM ");
		sql.append(this.inputTblName);

		return sql.toString();
	}

	/**
	 * Build the SQL statement for SQL_VERIFY_ALL_COUNT_JOIN identifier.
	 */
	private String getSqlVerifyAllCountJoin() {
		StringBuilder sql = new StringBuilder();

		// Counts input rows joined to a key-table entry, for comparison with the plain input
		// count.
		sql.append("SELECT COUNT(*) FROM ");
		sql.append(keyRefTblName);
		sql.append(" KRT, ");
		sql.append(this.inputTblName);
		sql.append(" TBL WHERE KRT.CX_ID = TBL.");
		sql.append(pkFieldName);

		return sql.toString();
	}

	/**
	 * Determine if the provided table is the special table.
	 */
	private boolean isSpecialTable() {
		// Case-insensitive, so the special handling applies however the table name is cased.
		return this.inputTblName.equalsIgnoreCase(SPECIAL_TABLE);
	}

	/**
	 * Build the FROM and WHERE portions of a query given the Special table.
	 */
	private String specialFromAndWhere() {
		StringBuilder sql = new StringBuilder();

		sql.append("CI_PAY_EVENT TBL, CI_PAY TB2, CK_ACCT PTBL1");
		sql.append(" WHERE TBL.PAY_EVENT_ID = TB2.PAY_EVENT_ID");
		sql.append(" AND TB2.ACCT_ID = PTBL1.CX_ID");
		sql.append(
				" AND TB2.PAY_ID = (SELECT MIN(T2.PAY_ID) FROM CI_PAY T2 WHERE T2.PAY_EVENT_ID = TBL.PAY_EVENT_ID)");

		return sql.toString();
	}
}
