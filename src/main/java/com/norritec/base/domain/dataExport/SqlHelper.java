/*
 * Holds the SQL text used by the data export as constants, hands each one out through a static
 * getter, and adds two close helpers that ignore errors. The metadata queries find a maintenance
 * object's primary table, its child tables, and each table's fields, key fields and index name,
 * all from trimmed bind values. The queue statements work on F1_MO_UPD and F1_MO_UPD_BACKLOG by
 * ENT_KEY_HASH: rows are copied into F1_GENERIC_GTT, read back as distinct keys, and then their
 * source rows are deleted by the ROWIDs that were copied. The GTT deletes only remove rows whose
 * ROWIDs an earlier GTT insert put there, so the insert must run first.
 */
package com.norritec.base.domain.dataExport;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class SqlHelper {

	/**
	 * Binds one value, the maintenance object code, compared after trimming. It returns the
	 * trimmed names of the tables whose role flag is PRIM.
	 */
	private static final String PARENT_TABLE = " SELECT     TRIM(TBL_NAME) AS TBL_NAME " + " FROM       CI_MD_MO_TBL"
			+ " WHERE     TBL_ROLE_FLG = 'PRIM'" + " AND TRIM(MAINT_OBJ_CD) = ?";

	/**
	 * Binds the object code first and the parent table name second. PC must be a PK constraint, CC
	 * a constraint that references it, and CC's table must belong to the same object. Each row
	 * gives the child table, its constraint type and its extra condition text. In LIKE the
	 * underscore matches any one character, so a name such as XCATALOG is also left out along with
	 * names ending in _LOG or _LOG_PARM.
	 */
	private static final String CHILDREN_LIST = "SELECT    TRIM(CC.TBL_NAME) AS TBL_NAME,    TRIM(CC.CONST_TYPE_FLG) AS CONST_TYPE_FLG,    TRIM(CC.ADD_COND_SQL_TXT) AS ADD_COND_SQL_TXT FROM     CI_MD_CONST    PC, " + "    CI_MD_CONST    CC, " + "    CI_MD_MO_TBL   CM, "
			+ "    CI_MD_MO_TBL   PM WHERE " + "     PC.CONST_TYPE_FLG = 'PK' AND CC.REF_CONST_ID = PC.CONST_ID AND CM.PRNT_CONST_ID = CC.CONST_ID AND CM.MAINT_OBJ_CD = PM.MAINT_OBJ_CD AND PM.TBL_NAME = CC.TBL_NAME AND CC.TBL_NAME = CM.TBL_NAME "
			+ "AND TRIM(CC.TBL_NAME) NOT LIKE '%_LOG' AND TRIM(CC.TBL_NAME) NOT LIKE '%_LOG_PARM' AND TRIM(PM.MAINT_OBJ_CD) = ? AND TRIM(PC.TBL_NAME) = ?";

	/**
	 * Same joins and bind order as CHILDREN_LIST, but with no filter on log table names.
	 */
	private static final String CHILDREN_LIST_WITH_LOG_TBL = "SELECT    TRIM(CC.TBL_NAME) AS TBL_NAME,    TRIM(CC.CONST_TYPE_FLG) AS CONST_TYPE_FLG,    TRIM(CC.ADD_COND_SQL_TXT) AS ADD_COND_SQL_TXT FROM     CI_MD_CONST    PC, " + "    CI_MD_CONST    CC, " + "    CI_MD_MO_TBL   CM, "
			+ "    CI_MD_MO_TBL   PM WHERE " + "     PC.CONST_TYPE_FLG = 'PK' AND CC.REF_CONST_ID = PC.CONST_ID AND CM.PRNT_CONST_ID = CC.CONST_ID AND CM.MAINT_OBJ_CD = PM.MAINT_OBJ_CD AND PM.TBL_NAME = CC.TBL_NAME AND CC.TBL_NAME = CM.TBL_NAME " + "AND TRIM(PM.MAINT_OBJ_CD) = ? AND TRIM(PC.TBL_NAME) = ?";

	/**
	 * Binds one table name. The inner UNION gives each field a data type: a field whose
	 * BASE_FLD_NAME is a single blank keeps its own type, and any other field takes the type of
	 * its base field. Rows come back in SEQ_NUM order.
	 */
	private static final String FIELDS_LIST = " SELECT     TRIM(A3.FLD_NAME)         AS FLD_NAME,     A3.SEQ_NUM                AS SEQ_NUM,     TRIM(A1.DATA_TYPE_FLG)    AS DATA_TYPE_FLG,     TRIM(A3.STD_TM_SRC_FLG)   AS STD_TM_SRC_FLG,     TRIM(A2.DTTM_DATA_TY_FLG) AS DTTM_DATA_TY_FLG  FROM     CI_MD_TBL_FLD A3,     CI_MD_TBL     A2,    (        SELECT            FLD_NAME,            DATA_TYPE_FLG        FROM            CI_MD_FLD        WHERE            BASE_FLD_NAME = ' '        UNION        SELECT            A.FLD_NAME,            B.DATA_TYPE_FLG        FROM            CI_MD_FLD   A,            CI_MD_FLD   B        WHERE            A.BASE_FLD_NAME = B.FLD_NAME      )     A1 WHERE     A2.TBL_NAME = A3.TBL_NAME AND A3.FLD_NAME = A1.FLD_NAME AND TRIM(A2.TBL_NAME) = ? ORDER BY     A3.SEQ_NUM";

	/**
	 * Binds one table name and returns its PK fields in constraint field order. The third column
	 * has no alias, so callers must read it by position.
	 */
	private static final String PKS_LIST = " SELECT    TRIM(TFLD.FLD_NAME) AS FLD_NAME,    CSTFLD.SEQ_NUM,    TRIM(DATA_TYPE_FLG) FROM    CI_MD_CONST       CST,    CI_MD_CONST_FLD   CSTFLD,    CI_MD_TBL_FLD     TFLD,    CI_MD_FLD         FLD WHERE     CST.CONST_ID = CSTFLD.CONST_ID  AND CST.CONST_TYPE_FLG = 'PK'  AND TFLD.TBL_NAME = CST.TBL_NAME  AND CSTFLD.FLD_NAME = TFLD.FLD_NAME AND TFLD.FLD_NAME = FLD.FLD_NAME AND TRIM(CST.TBL_NAME) = ?  ORDER BY     SEQ_NUM";

	/**
	 * Binds one table name. MIN with no GROUP BY always returns exactly one row, and INDEX_NAME is
	 * null when no index name ends in P0.
	 */
	private static final String INDEX_NAME = "SELECT MIN(A.INDEX_NAME) INDEX_NAME FROM ALL_INDEXES A WHERE TRIM(A.TABLE_NAME) = ? AND TRIM(A.INDEX_NAME) LIKE '%P0'";

	/**
	 * For one hash, keeps the lowest-ROWID row of each group with the same object code and key
	 * values and deletes the rest. NVL maps null keys 2 to 5 to 0, so two nulls count as equal.
	 * The inner subquery does not filter on the hash, so a row is also removed when an earlier row
	 * with any hash has the same key.
	 */
	private static final String DUPLICATE_DELETE = "DELETE FROM F1_MO_UPD a WHERE ROWID > (SELECT MIN(ROWID) FROM F1_MO_UPD b WHERE b.MAINT_OBJ_CD=a.MAINT_OBJ_CD and b.PK_VALUE1=a.PK_VALUE1 and NVL(b.PK_VALUE2,0)=NVL(a.PK_VALUE2,0) and NVL(b.PK_VALUE3,0)=NVL(a.PK_VALUE3,0) and NVL(b.PK_VALUE4,0)=NVL(a.PK_VALUE4,0) and NVL(b.PK_VALUE5,0)=NVL(a.PK_VALUE5,0)) and ENT_KEY_HASH = ?";

	private static final String DUPLICATE_DELETE_BACKLOG = "DELETE FROM F1_MO_UPD_BACKLOG a WHERE ROWID > (SELECT MIN(ROWID) FROM F1_MO_UPD_BACKLOG b WHERE b.MAINT_OBJ_CD=a.MAINT_OBJ_CD and b.PK_VALUE1=a.PK_VALUE1 and NVL(b.PK_VALUE2,0)=NVL(a.PK_VALUE2,0) and NVL(b.PK_VALUE3,0)=NVL(a.PK_VALUE3,0) and NVL(b.PK_VALUE4,0)=NVL(a.PK_VALUE4,0) and NVL(b.PK_VALUE5,0)=NVL(a.PK_VALUE5,0)) and ENT_KEY_HASH = ?";

	/**
	 * Copies one hash's queue rows into the backlog and stores each source ROWID in REC_ROW_ID.
	 * MO_UPD_DELETE matches on that column later.
	 */
	private static final String BACKLOG_INSERT = "INSERT INTO F1_MO_UPD_BACKLOG (  MAINT_OBJ_CD,  PK_VALUE1,  PK_VALUE2,  PK_VALUE3,  PK_VALUE4,  PK_VALUE5,  ENT_KEY_HASH,  REC_ROW_ID  ) SELECT  V.MAINT_OBJ_CD,  V.PK_VALUE1,  V.PK_VALUE2,  V.PK_VALUE3,  V.PK_VALUE4,  V.PK_VALUE5,  V.ENT_KEY_HASH,  V.ROWID AS ROW_ID_R FROM  F1_MO_UPD V WHERE V.ENT_KEY_HASH = ?";

	/**
	 * Column layout: column 1 holds the ROWID, column 2 the object code, columns 3 to 7 the key
	 * values and column 8 the hash. GTT_SELECT and the GTT deletes depend on this layout.
	 */
	private static final String GTT_INSERT = "INSERT INTO F1_GENERIC_GTT (  F1_GTT_COL1_VCHAR,  F1_GTT_COL2_VCHAR,  F1_GTT_COL3_VCHAR,  F1_GTT_COL4_VCHAR,  F1_GTT_COL5_VCHAR,  F1_GTT_COL6_VCHAR,  F1_GTT_COL7_VCHAR,  F1_GTT_COL8_VCHAR  ) SELECT  V.ROWID AS ROW_ID_R,  V.MAINT_OBJ_CD,  V.PK_VALUE1,  V.PK_VALUE2,  V.PK_VALUE3,  V.PK_VALUE4,  V.PK_VALUE5,  V.ENT_KEY_HASH FROM  F1_MO_UPD V WHERE V.ENT_KEY_HASH = ?";

	/**
	 * Binds the hash first and the entity cap second. DENSE_RANK gives rows with the same key the
	 * same number, so a cap of 2 over keys A, A, B and C copies both A rows and the B row. The cap
	 * counts whole entities, not rows.
	 */
	private static final String GTT_INSERT_WITH_ROWNUM = "INSERT INTO F1_GENERIC_GTT (  F1_GTT_COL1_VCHAR,  F1_GTT_COL2_VCHAR,  F1_GTT_COL3_VCHAR,  F1_GTT_COL4_VCHAR,  F1_GTT_COL5_VCHAR,  F1_GTT_COL6_VCHAR,  F1_GTT_COL7_VCHAR,  F1_GTT_COL8_VCHAR  ) SELECT  ROW_ID_R,  MAINT_OBJ_CD,  PK_VALUE1,  PK_VALUE2,  PK_VALUE3,  PK_VALUE4,  PK_VALUE5,  ENT_KEY_HASH FROM (  SELECT V.ROWID AS ROW_ID_R,   V.MAINT_OBJ_CD,   V.PK_VALUE1,   V.PK_VALUE2,   V.PK_VALUE3,   V.PK_VALUE4,   V.PK_VALUE5,   V.ENT_KEY_HASH,   DENSE_RANK() OVER (    ORDER BY V.MAINT_OBJ_CD,    V.PK_VALUE1,    V.PK_VALUE2,    V.PK_VALUE3,    V.PK_VALUE4,    V.PK_VALUE5   ) ENTITY_NBR  FROM F1_MO_UPD V  WHERE  V.ENT_KEY_HASH = ?) Q WHERE Q.ENTITY_NBR <= ?";

	/**
	 * Same as GTT_INSERT_WITH_ROWNUM, but it reads from the backlog table.
	 */
	private static final String GTT_INSERT_BACKLOG = "INSERT INTO F1_GENERIC_GTT (  F1_GTT_COL1_VCHAR,  F1_GTT_COL2_VCHAR,  F1_GTT_COL3_VCHAR,  F1_GTT_COL4_VCHAR,  F1_GTT_COL5_VCHAR,  F1_GTT_COL6_VCHAR,  F1_GTT_COL7_VCHAR,  F1_GTT_COL8_VCHAR  ) SELECT   ROW_ID_R,  MAINT_OBJ_CD,  PK_VALUE1,  PK_VALUE2,  PK_VALUE3,  PK_VALUE4,  PK_VALUE5,  ENT_KEY_HASH FROM (  SELECT V.ROWID AS ROW_ID_R,   V.MAINT_OBJ_CD,   V.PK_VALUE1,   V.PK_VALUE2,   V.PK_VALUE3,   V.PK_VALUE4,   V.PK_VALUE5,   V.ENT_KEY_HASH,   DENSE_RANK() OVER (    ORDER BY V.MAINT_OBJ_CD,    V.PK_VALUE1,    V.PK_VALUE2,    V.PK_VALUE3,    V.PK_VALUE4,    V.PK_VALUE5   ) ENTITY_NBR  FROM F1_MO_UPD_BACKLOG V  WHERE  V.ENT_KEY_HASH = ?) Q WHERE Q.ENTITY_NBR <= ?";

	/**
	 * Binds the hash, compared against trimmed column 8. DISTINCT collapses duplicate rows to one
	 * per entity, and only the object code is trimmed, not the key values.
	 */
	private static final String GTT_SELECT = "SELECT DISTINCT  TRIM(F1_GTT_COL2_VCHAR),  F1_GTT_COL3_VCHAR,  F1_GTT_COL4_VCHAR,  F1_GTT_COL5_VCHAR,  F1_GTT_COL6_VCHAR,  F1_GTT_COL7_VCHAR FROM   F1_GENERIC_GTT WHERE TRIM(F1_GTT_COL8_VCHAR) = ?  ORDER BY 1, 2, 3, 4, 5, 6";

	/**
	 * Takes no bind and deletes every queue row whose ROWID is anywhere in the GTT, whatever its
	 * hash.
	 */
	private static final String GTT_DELETE = "DELETE FROM F1_MO_UPD WHERE ROWID IN (SELECT F1_GTT_COL1_VCHAR FROM F1_GENERIC_GTT)";

	private static final String GTT_DELETE_BACKLOG = "DELETE FROM F1_MO_UPD_BACKLOG WHERE ROWID IN (SELECT F1_GTT_COL1_VCHAR FROM F1_GENERIC_GTT)";

	/**
	 * Binds the hash and removes the queue rows whose ROWIDs that hash's backlog rows recorded.
	 */
	private static final String MO_UPD_DELETE = "DELETE FROM F1_MO_UPD WHERE ROWID IN (SELECT REC_ROW_ID FROM F1_MO_UPD_BACKLOG WHERE ENT_KEY_HASH = ?)";

	private static final String TOTAL_COUNT_BACKLOG = "SELECT COUNT(*) AS TOTAL_RECORDS FROM F1_MO_UPD_BACKLOG";

	private static final String TOTAL_COUNT_BACKLOG_BY_KEY = "SELECT COUNT(*) AS TOTAL_RECORDS FROM F1_MO_UPD_BACKLOG WHERE ENT_KEY_HASH = ?";

	private static final String TOTAL_COUNT_MO_UPD_BY_KEY = "SELECT COUNT(*) AS TOTAL_RECORDS FROM F1_MO_UPD WHERE ENT_KEY_HASH = ?";

	/**
	 * Binds five values in column order, ending with the creation timestamp.
	 */
	private static final String INSERT_BACKUP = "INSERT INTO F1_MO_UPD_BACKUP (  BATCH_CD,  BATCH_NBR,  BATCH_THREAD_NBR,  EXPORTED_KEYS,  CRE_DTTM  ) VALUES (  ?,?,?,?,?)";

	/**
	 * Binds seven values: the object code, five key values, then the hash.
	 */
	private static final String INSERT_MO_UPDATE = "INSERT INTO F1_MO_UPD (  MAINT_OBJ_CD,  PK_VALUE1,  PK_VALUE2,  PK_VALUE3,  PK_VALUE4,  PK_VALUE5,  ENT_KEY_HASH)  VALUES (?,?,?,?,?,?,?)";

	/**
	 * Each getter returns its constant unchanged, and callers bind values by position in the order
	 * noted on that constant.
	 */
	public static String getParentTable() {
		return PARENT_TABLE;
	}

	public static String getChildrenList() {
		return CHILDREN_LIST;
	}

	public static String getChildrenListWithLogTables() {
		return CHILDREN_LIST_WITH_LOG_TBL;
	}

	public static String getFieldsList() {
		return FIELDS_LIST;
	}

	public static String getPksList() {
		return PKS_LIST;
	}

	public static String getIndexName() {
		return INDEX_NAME;
	}

	public static String getGttInsert() {
		return GTT_INSERT;
	}

	public static String getGttInsertWithRowNum() {
		return GTT_INSERT_WITH_ROWNUM;
	}

	public static String getGttInsertForBacklog() {
		return GTT_INSERT_BACKLOG;
	}

	public static String getGttSelect() {
		return GTT_SELECT;
	}

	public static String getGttDelete() {
		return GTT_DELETE;
	}

	public static String getGttDeleteForBacklog() {
		return GTT_DELETE_BACKLOG;
	}

	public static String getDuplicateDelete() {
		return DUPLICATE_DELETE;
	}

	public static String getDuplicateDeleteForBacklog() {
		return DUPLICATE_DELETE_BACKLOG;
	}

	public static String getMoUpdateDeleteFromBacklog() {
		return MO_UPD_DELETE;
	}

	public static String getInsertIntoBacklogFromMoUpdate() {
		return BACKLOG_INSERT;
	}

	public static String getTotalCountFromBacklog() {
		return TOTAL_COUNT_BACKLOG;
	}

	public static String getTotalCountFromBacklogByKey() {
		return TOTAL_COUNT_BACKLOG_BY_KEY;
	}

	public static String getTotalCountFromMoUpdByKey() {
		return TOTAL_COUNT_MO_UPD_BY_KEY;
	}

	public static String getInsertBackup() {
		return INSERT_BACKUP;
	}

	public static String getInsertMoUpdate() {
		return INSERT_MO_UPDATE;
	}

	public static final int LIMIT = 240;

	/**
	 * Closes only a non-null result set and drops any SQLException, so cleanup in a finally block
	 * cannot replace an earlier exception.
	 */
	public static void closeResultSet(ResultSet resultSet) {
		try {
			if (resultSet != null) {
				resultSet.close();
			}
		} catch (SQLException e) {
		}
	}

	/**
	 * Works the same way as closeResultSet and also accepts PreparedStatement, since it is a
	 * subtype of Statement.
	 */
	public static void closeStatement(Statement selectStatement) {
		try {
			if (selectStatement != null) {
				selectStatement.close();
			}
		} catch (SQLException e) {
		}
	}

}
