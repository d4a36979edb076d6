package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.api.lookup.ConstraintTypeLookup;
import com.norritec.base.api.lookup.DataConversionRoleLookup;
import com.norritec.base.api.lookup.TableRoleLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.conversion.ConversionTableMD;
import com.norritec.base.domain.conversion.ConversionTableMDCache;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.TableField_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class builds Insert & Select SQL to be used for populating conversion tables based on conversion tool and
 * foreign key role of the data
 */
public final class GenericInsertSqlHelper {

    // Logging Instances
    public static final Logger logger = LoggerFactory.getLogger(GenericInsertSqlHelper.class);

    // Generic Names for SQL
    public static final String SQL_INSERT_TBL = "insertTable";
    public static final String SQL_INSERT_KEY = "insertKey";
    public static final String SQL_GET_FKREF_CHARS = "getFkrefChars";
    public static final String SQL_INSERT_FKREF_CHAR = "insertFkrefChar";
    public static final String SQL_INSERT_OTHER_CHARS = "insertOtherChar";
    public static final String SQL_SELECT_ALL_ROW_COUNT = "getSelectAllRowCnt";
    public static final String SQL_GET_DISTINCT_MOS = "getDistinctMOs";

    // Bind Variable Names
    public static final String BIND_LOW_ID = "LOW_ID";
    /**
     * LOW_ID and HIGH_ID bound each thread's key range, and BETWEEN includes both ends.
     */
    public static final String BIND_HIGH_ID = "HIGH_ID";
    public static final String BIND_ENV_ID = "ENV_ID";
    public static final String BIND_CHAR_ENTITY_LKUP = "CHAR_ENTITY";
    public static final String BIND_CHAR_TYPE_ID = "CHAR_TYPE_ID";

    // Field Names
    public static final String FLD_CHAR_TYPE_ID = "CHAR_TYPE_CD";
    /**
     * This and CHAR_TYPE_CD name the columns returned by the FK reference query.
     */
    public static final String FLD_TBL_ID = "TBL_NAME";
    /**
     * This is the alias getSelectAllRowCount gives to COUNT(*).
     */
    public static final String FLD_ROW_COUNT = "ROWCOUNT";
    public static final String MAINT_OBJ_CD = "MAINT_OBJ_CD";
    public static final String PK_VALUE1 = "PK_VALUE1";
    public static final String PK_VAL1 = "PK_VAL1";

    // Constants All Sql Id Types
    public static final int SQL_TYPE_STANDARD = 0;
    /**
     * STANDARD ignores the MO list. NON_CONVERTIBLE loads rows whose MO is not in the list, and
     * CONVERTIBLE loads rows whose MO is in it, with the PK value replaced. With a null or empty
     * list, both behave like STANDARD.
     */
    public static final int SQL_TYPE_NON_CONVERTIBLE = 1;
    public static final int SQL_TYPE_CONVERTIBLE = 2;

    // Constants for SQL
    private static final String COMMA_SPACE_SEPARATOR = ", ";
    private static final ConstraintTypeLookup CONST_TYPE_PRIMARY_KEY = ConstraintTypeLookup.constants.PRIMARY_KEY;
    private static final ConstraintTypeLookup CONST_TYPE_FOREIGN_KEY = ConstraintTypeLookup.constants.FOREIGN_KEY;
    private static final DataConversionRoleLookup DATA_CNV_ROLE_CNVK = DataConversionRoleLookup.constants.CONVERSION_TABLE_SWITH_KEY_GEN;
    private static final DataConversionRoleLookup DATA_CNV_ROLE_CNVT = DataConversionRoleLookup.constants.CONVERSION_TABLES;
    private static final TableRoleLookup TBL_ROLE_PRIMARY = TableRoleLookup.constants.PRIMARY;

    // Variable SQL Constants
    private static final String ID_FIND_FK_REFERENCE_SQL = "WITH FK_REFS AS ("
            + "SELECT CHR_ENTTY.CHAR_TYPE_CD, FK_RF.TBL_NAME "
            + "FROM CI_CHAR_ENTITY CHR_ENTTY, "
            + " CI_CHAR_TYPE CHR_TYP, CI_FK_REF FK_RF, CI_MD_TBL MD_TBL "
            + "WHERE CHR_ENTTY.CHAR_ENTITY_FLG = :entity "
            + "AND CHR_ENTTY.CHAR_TYPE_CD = CHR_TYP.CHAR_TYPE_CD "
            + "AND CHR_TYP.CHAR_TYPE_FLG = 'FKV' "
            + "AND CHR_TYP.FK_REF_CD = FK_RF.FK_REF_CD "
            + "AND FK_RF.TBL_NAME = MD_TBL.TBL_NAME "
            + " AND MD_TBL.DATA_CNV_ROLE_FLG = 'CNVK' " // exclude CNVT/P tables
            + "UNION "
            + "SELECT CHR_ENTTY.CHAR_TYPE_CD, FK_RF.TBL_NAME "
            + "FROM CI_CHAR_ENTITY CHR_ENTTY, "
            + " CI_CHAR_TYPE CHR_TYP, CI_FK_REF FK_RF, CI_MD_TBL MD_TBL, "
            + "CI_MD_CONST CONST1, CI_MD_CONST CONST2, CI_MD_CONST CONST3, "
            + "CI_MD_CONST_FLD CONSTFLD1, CI_MD_CONST_FLD CONSTFLD2, CI_MD_TBL MDTBL2 "
            + "WHERE CHR_ENTTY.CHAR_ENTITY_FLG = :entity "
            + "AND CHR_ENTTY.CHAR_TYPE_CD = CHR_TYP.CHAR_TYPE_CD "
            + "AND CHR_TYP.CHAR_TYPE_FLG = 'FKV' "
            + "AND CHR_TYP.FK_REF_CD = FK_RF.FK_REF_CD "
            + "AND FK_RF.TBL_NAME = MD_TBL.TBL_NAME "
            + " and MD_TBL.DATA_CNV_ROLE_FLG = 'CNVT' " // only CNVT/P tables
            // Check for 1st Field in PK Constraint
            + "AND CONST1.TBL_NAME = MD_TBL.TBL_NAME "
            + "AND CONST1.CONST_TYPE_FLG = 'PK' "
            + "AND CONSTFLD1.CONST_ID = CONST1.CONST_ID "
            + "AND CONSTFLD1.OWNER_FLG = CONST1.OWNER_FLG "
            + "AND CONSTFLD1.SEQ_NUM = (" + "SELECT MIN(SEQ_NUM) "
            + "FROM CI_MD_CONST_FLD CONSTFLD3 "
            + "WHERE CONSTFLD3.CONST_ID = CONSTFLD1.CONST_ID "
            + "AND CONSTFLD3.OWNER_FLG = CONSTFLD1.OWNER_FLG" + ") "
            // Check for 1st Field in FK Constraint
            + "AND CONST2.TBL_NAME = MD_TBL.TBL_NAME "
            + "AND CONST2.CONST_TYPE_FLG = 'FK' "
            + "AND CONSTFLD2.CONST_ID = CONST2.CONST_ID "
            + "AND CONSTFLD2.OWNER_FLG = CONST2.OWNER_FLG "
            + "AND CONSTFLD2.FLD_NAME = CONSTFLD1.FLD_NAME "
            // Check for CNVK Ref
            + "AND CONST3.CONST_ID = CONST2.REF_CONST_ID "
            + "AND CONST3.OWNER_FLG = CONST2.REF_CONST_OWNER "
            + "AND MDTBL2.TBL_NAME = CONST3.TBL_NAME "
            + "AND MDTBL2.DATA_CNV_ROLE_FLG = 'CNVK' " + ") "
            + "SELECT FK_REFS.CHAR_TYPE_CD, FK_REFS.TBL_NAME "
            + " FROM FK_REFS, "
            + "(SELECT DISTINCT CHAR_TYPE_CD FROM <input table name> "
            + "WHERE CHAR_VAL_FK1 <> ' ') VW "
            + "WHERE VW.CHAR_TYPE_CD = FK_REFS.CHAR_TYPE_CD";

    // Get all convertible MOs (Based on the criteria of PK SQL for MO)
    // Uses primary table from MD_MO_TBL as PK_TBL
    // MD_TBL.DATA_CNV_ROLE_FLG = "CNVK" for PK_TBL
    // or "CNVT" when the first PK field references a CNVK primary MO table
    // Returns MO cd, table name, conversion role, PK field count, owner and PK1 MO table
    private static final String GET_CONVERTIBLE_MO_VIEW_SQL = "SELECT M.MAINT_OBJ_CD, T.TBL_NAME, T.DATA_CNV_ROLE_FLG, "
            + "( SELECT COUNT (*) FROM CI_MD_CONST CO, CI_MD_CONST_FLD CF "
            + "WHERE CO.CONST_ID = CF.CONST_ID AND CO.CONST_TYPE_FLG = '"
            + CONST_TYPE_PRIMARY_KEY.trimmedValue()
            + "' AND CO.TBL_NAME = T.TBL_NAME) PKS, "
            + "T.OWNER_FLG, M.TBL_NAME PK1MOTBL "
            + "FROM CI_MD_TBL T, CI_MD_MO_TBL M WHERE M.TBL_NAME = T.TBL_NAME "
            + "AND M.TBL_ROLE_FLG = '"
            + TBL_ROLE_PRIMARY.trimmedValue()
            + "' "
            + "AND T.DATA_CNV_ROLE_FLG = '"
            + DATA_CNV_ROLE_CNVK.trimmedValue()
            + "' "
            + "UNION "
            + "SELECT M.MAINT_OBJ_CD, T.TBL_NAME, T.DATA_CNV_ROLE_FLG, "
            + "( SELECT COUNT (*) FROM CI_MD_CONST CO, CI_MD_CONST_FLD CF "
            + "WHERE CO.CONST_ID = CF.CONST_ID AND CO.CONST_TYPE_FLG = '"
            + CONST_TYPE_PRIMARY_KEY.trimmedValue()
            + "' AND CO.TBL_NAME = T.TBL_NAME) PKS, "
            + "T.OWNER_FLG, "
            + "NVL( "
            + "( "
            + "SELECT MOTBLFK.TBL_NAME "
            + "FROM CI_MD_CONST CO, CI_MD_CONST_FLD CF, CI_MD_CONST COFK, CI_MD_CONST_FLD CFFK, CI_MD_CONST COREFFK, CI_MD_MO_TBL MOTBLFK, CI_MD_TBL QFK "
            + "WHERE CO.CONST_ID = CF.CONST_ID "
            + "AND CO.CONST_TYPE_FLG = '"
            + CONST_TYPE_PRIMARY_KEY.trimmedValue()
            + "' "
            + "AND CF.SEQ_NUM = 1 "
            + "AND CO.TBL_NAME = T.TBL_NAME "
            + "AND COFK.CONST_ID = CFFK.CONST_ID "
            + "AND COFK.CONST_TYPE_FLG = '"
            + CONST_TYPE_FOREIGN_KEY.trimmedValue()
            + "' "
            + "AND COFK.TBL_NAME = T.TBL_NAME "
            + "AND CF.FLD_NAME = CFFK.FLD_NAME "
            + "AND COFK.REF_CONST_ID = COREFFK.CONST_ID "
            + "AND COREFFK.TBL_NAME = MOTBLFK.TBL_NAME "
            + "AND MOTBLFK.TBL_NAME = QFK.TBL_NAME "
            + "AND MOTBLFK.TBL_ROLE_FLG = '"
            + TBL_ROLE_PRIMARY.trimmedValue()
            + "' "
            + "AND QFK.DATA_CNV_ROLE_FLG = '"
            + DATA_CNV_ROLE_CNVK.trimmedValue()
            + "'"
            + "), ' ') PK1MOTBL "
            + "FROM CI_MD_TBL T, CI_MD_MO_TBL M WHERE M.TBL_NAME = T.TBL_NAME "
            + "AND M.TBL_ROLE_FLG = '"
            + TBL_ROLE_PRIMARY.trimmedValue()
            + "' "
            + "AND T.DATA_CNV_ROLE_FLG = '"
            + DATA_CNV_ROLE_CNVT.trimmedValue()
            + "' "
            + "AND EXISTS "
            + "( SELECT 'X' FROM CI_MD_CONST CO, CI_MD_CONST_FLD CF, CI_MD_CONST COFK, CI_MD_CONST_FLD CFFK, CI_MD_CONST COREFFK, CI_MD_MO_TBL MOTBLFK, CI_MD_TBL QFK WHERE CO.CONST_ID = CF.CONST_ID "
            + "AND CO.CONST_TYPE_FLG = '"
            + CONST_TYPE_PRIMARY_KEY.trimmedValue()
            + "' "
            + "AND CF.SEQ_NUM = 1 "
            + "AND CO.TBL_NAME = T.TBL_NAME "
            + "AND COFK.CONST_ID = CFFK.CONST_ID "
            + "AND COFK.CONST_TYPE_FLG = '"
            + CONST_TYPE_FOREIGN_KEY.trimmedValue()
            + "' "
            + "AND COFK.TBL_NAME = T.TBL_NAME "
            + "AND CF.FLD_NAME = CFFK.FLD_NAME "
            + "AND COFK.REF_CONST_ID = COREFFK.CONST_ID "
            + "AND COREFFK.TBL_NAME = MOTBLFK.TBL_NAME "
            + "AND MOTBLFK.TBL_NAME = QFK.TBL_NAME "
            + "AND MOTBLFK.TBL_ROLE_FLG = '"
            + TBL_ROLE_PRIMARY.trimmedValue()
            + "' "
            + "AND QFK.DATA_CNV_ROLE_FLG = '"
            + DATA_CNV_ROLE_CNVK.trimmedValue()
            + "') ORDER BY TBL_NAME ";

    // Generic Class Variables
    private Table_Id tblId;
    private Table_Id keyTblId;
    private Field_Id pk1Fld;
    private final ConversionTableMD convTblMD;
    private List<Field_Id> pkFieldList;
    private List<Field_Id> fkFieldList;
    private List<Field_Id> mdFieldList;
    private List<Field_Id> xmlClobFieldList;
    private TableAliasGenerator tblAliasGen = null;
    private DataConversionRoleLookup cnvLkup;
    private CharacteristicEntityLookup charEntityLkup;
    private boolean bClobExists;

    /**
     * Creates a new instance of <code>GenericInsertSqlHelper</code>.
     * 
     * @param oTableId
     */
    public GenericInsertSqlHelper(Table_Id oTableId) {
        tblId = oTableId;

        convTblMD = ConversionTableMDCache.getConversionTableMD(tblId); // Cached version

        cnvLkup = convTblMD.getDataConversionRole();
        // Only CNVK and CNVT tables are accepted. The alias prefixes and key handling below assume
        // one of these two roles.
        if (!cnvLkup.isConversionTableSwithKeyGen()
                && !cnvLkup.isConversionTables()) {
            throw LoggedException
                    .raised(logger,
                            "Unexpected data conversion role encountered for table : "
                                    + tblId.getTrimmedValue());
        }

        keyTblId = convTblMD.getKeyTblId();
        pk1Fld = convTblMD.getPk1FldId();
        mdFieldList = convTblMD.getTblFieldIds();
        pkFieldList = convTblMD.getPkFieldIds();
        fkFieldList = convTblMD.getFkFieldIds();
        charEntityLkup = convTblMD.getCharacteristicEntity();
        xmlClobFieldList = convTblMD.getXmlClobFieldIds();
    }

    /**
     * Method to build SQL for giving SQL Id
     * 
     * @param sqlId
     * @return sql
     */
    public String buildSql(String sqlId) {
        return buildSql(sqlId, null);
    }

    /**
     * Method to build SQL for giving SQL Id
     * 
     * @param sqlId
     * @param tblName - table name related for the sql
     * @return sql
     */
    public String buildSql(String sqlId, String tblName) {
        return buildSql(sqlId, tblName, null, 0);
    }

    /**
     * Method to build SQL for giving SQL Id
     * 
     * @param sqlId
     * @param tblName - table name related for the sql
     * @param distinctMOIdList - Distinct MO list, not null only when building insert for convertible MOs
     * @param insertTblIndicator - {@link #SQL_TYPE_STANDARD}, {@link #SQL_TYPE_NON_CONVERTIBLE} or
     *            {@link #SQL_TYPE_CONVERTIBLE}
     * @return sql
     */
    public String buildSql(String sqlId, String tblName,
            List<String> distinctMOIdList, int insertTblIndicator) {
        // A new alias generator per statement restarts the alias counters. The first key-table
        // alias of each statement is therefore always the prefix plus the table name, which is the
        // name getPk1KeyRefAlias returns for the BETWEEN range.
        tblAliasGen = new TableAliasGenerator();

        // The characteristic builders return null when the table has no characteristic entity, and
        // the key insert returns null when there is no key table. Callers must handle null.
        if (sqlId == null) {

            throw LoggedException.raised(logger,
                    "SqlId is null. - please notify Support");
        } else if (sqlId.equals(SQL_INSERT_TBL)) {
            return getSqlInsertTbl(insertTblIndicator, distinctMOIdList);

        } else if (sqlId.equals(SQL_INSERT_KEY)) {
            return getSqlInsertKey();

        } else if (sqlId.equals(SQL_GET_FKREF_CHARS)) {
            return getSqlGetFkrefChars();

        } else if (sqlId.equals(SQL_INSERT_FKREF_CHAR)) {
            // tblName is required here and at SQL_GET_DISTINCT_MOS. buildSql(sqlId) passes null,
            // which fails on trim().
            return getSqlInsertFkrefChar(tblName.trim().toUpperCase());

        } else if (sqlId.equals(SQL_INSERT_OTHER_CHARS)) {
            return getSqlInsertOtherChars();

        } else if (sqlId.equals(SQL_GET_DISTINCT_MOS)) {
            return getSqlDistinctMOs(tblName.trim().toUpperCase());

        } else if (sqlId.equals(SQL_SELECT_ALL_ROW_COUNT)) {

            return getSelectAllRowCount();

        } else {
            throw LoggedException.raised(logger,
                    "Unexpected sql id <" + sqlId
                            + "> encountered. - please notify Support");
        }
    }

    /**
     * Builds the non-PK field list for the insert (index 0) and the matching select expressions (index 1).
     * 
     * @param oTableId - FK reference table for characteristic values, or null
     * @return insert fields and select expressions
     */
    private String[] getOtherFields(Table_Id oTableId) {

        // Index 0 holds insert columns and index 1 the matching select expressions, aligned one
        // for one. Each entry starts with ", ", so both strings can only follow at least one key
        // column.
        String[] sOtherFields = new String[2];

        // Initialize the strings
        sOtherFields[0] = "";
        sOtherFields[1] = "";

        String sInputTblName = tblId.getTrimmedValue();

        for (int i = 0; i < mdFieldList.size(); i++) {
            // Exclude all the PK fields
            if (!pkFieldList.contains(mdFieldList.get(i))) {
                sOtherFields[0] = sOtherFields[0] + COMMA_SPACE_SEPARATOR
                        + mdFieldList.get(i).getTrimmedValue();

                String sFldName = (mdFieldList.get(i)).getTrimmedValue();

                // Add the handling for the SRCH_CHAR_VAL for FKREF chars

                if (oTableId != null) {
                    // SRCH_CHAR_VAL becomes the new key cut to the referenced table's PK1 length,
                    // followed by CHAR_VAL_FK2 to FK5 of the input row. With a length of 10, the
                    // first 10 characters of K_CHAR_TYPE.CI_ID come first.
                    if (sFldName.compareToIgnoreCase("SRCH_CHAR_VAL") == 0) {
                        sOtherFields[1] = sOtherFields[1]
                                + ", "
                                + "(SUBSTR(K_CHAR_TYPE.CI_ID, 1, "
                                + String.valueOf(getPKFieldSize(oTableId))
                                + ")||" + sInputTblName + ".CHAR_VAL_FK2||"
                                + sInputTblName + ".CHAR_VAL_FK3||"
                                + sInputTblName + ".CHAR_VAL_FK4||"
                                + sInputTblName + ".CHAR_VAL_FK5) ";
                        continue;

                    } else if (sFldName.compareToIgnoreCase("CHAR_VAL_FK1") == 0) {
                        // CHAR_VAL_FK1 takes the new key of the referenced row in place of the old
                        // value.
                        sOtherFields[1] = sOtherFields[1]
                                + ", "
                                + "SUBSTR(K_CHAR_TYPE.CI_ID, 1, "
                                + String.valueOf(getPKFieldSize(oTableId))
                                + ")";
                        continue;
                    }
                }
                // Default Option
                sOtherFields[1] = sOtherFields[1] + COMMA_SPACE_SEPARATOR
                        + sInputTblName + "." + sFldName;
            }
        }

        return sOtherFields;
    }

    /**
     * @return sql, or null when the table has no characteristic entity
     */
    private String getSqlGetFkrefChars() {

        if (charEntityLkup == null) {
            return null;
        }

        // The query returns CHAR_TYPE_CD and TBL_NAME for each FK-valued characteristic type used
        // with a non-blank CHAR_VAL_FK1 in the input table. It keeps only types whose reference
        // table is CNVK, or is CNVT with its first PK field in an FK to a CNVK table.
        String finalString = ID_FIND_FK_REFERENCE_SQL;
        finalString = finalString.replace("<input table name>", tblId
                .getIdValue().trim());
        // String.replace changes every occurrence, so both ":entity" markers in the UNION become
        // ":CHAR_ENTITY".
        finalString = finalString.replace(":entity", ":" + BIND_CHAR_ENTITY_LKUP);

        return finalString;
    } // end of getSqlGetFkrefChars method

    /**
     * @param tblName
     * @return sql, or null when the table has no characteristic entity
     */
    private String getSqlInsertFkrefChar(String tblName) {
        if (charEntityLkup == null) {
            return null;
        }

        // tblName is the FK reference table of one characteristic type. The statement is run per
        // type with CHAR_TYPE_ID bound.
        Table_Id tblIdFK = new Table_Id(tblName);
        Field_Id charEntityPk1 = getPK1Field(tblIdFK);

        Table_Id keyRefTbl = getPK1KeyTblId(tblIdFK, charEntityPk1);

        String[] oOtherFields = getOtherFields(tblIdFK);

        Table_Id pk1RefTbl = getPK1KeyTblId(tblId, pk1Fld);

        StringBuilder insertSQL = new StringBuilder("INSERT INTO "
                + ConversionTableHelper.getTargetTable(tblId) + " ( ");
        StringBuilder selectSQL = new StringBuilder(" SELECT ");
        StringBuilder fromSQL = new StringBuilder(" FROM ");
        // whereSQL starts with " WHERE ", and includeKeysInSQL adds one only to an empty buffer,
        // so the keyword appears once.
        StringBuilder whereSQL = new StringBuilder(" WHERE ");

        boolean bFirst = true;

        for (Field_Id eachPKfld : pkFieldList) {
            boolean isPKOnly = true;
            if (!bFirst) {
                insertSQL.append(",");
            }
            insertSQL.append(eachPKfld.getTrimmedValue());

            if (fkFieldList.contains(eachPKfld)) {
                isPKOnly = false;
            }

            includeKeysInSQL(selectSQL, fromSQL, whereSQL, eachPKfld, bFirst,
                    isPKOnly);
            bFirst = false;
        }

        // Add the non-key fields to the select
        selectSQL.append(oOtherFields[1]);

        // Add the input table and the key table of the referenced table
        if (!fromSQL.toString().trim().equals("FROM")) {
            fromSQL.append(COMMA_SPACE_SEPARATOR);
        }
        fromSQL.append(tblId.getTrimmedValue());
        // This alias is fixed because getOtherFields writes K_CHAR_TYPE into the CHAR_VAL_FK1 and
        // SRCH_CHAR_VAL expressions.
        fromSQL.append("," + ConversionTableHelper.getKeyTable(keyRefTbl)
                + " K_CHAR_TYPE ");

        //
        // Build X_CI_CHAR where clause section
        // CHAR_TYPE_CD = :CHAR_TYPE_ID
        //

        whereSQL.append(tblId.getTrimmedValue() + ".CHAR_TYPE_CD" + " = :"
                + BIND_CHAR_TYPE_ID + " AND ");

        // CHAR_VAL_FK1 = RTRIM(K_CHAR_TYPE.CX_ID)
        whereSQL.append(tblId.getTrimmedValue()
                + ".CHAR_VAL_FK1 = RTRIM(K_CHAR_TYPE.CX_ID)");

        // The range uses the K_ alias that includeKeysInSQL added for the first PK field of the
        // input table.
        if (hasThreadableKey(pk1RefTbl)) {
            // PK1.CI_ID BETWEEN :BIND_LOW_ID AND :BIND_HIGH_ID
            whereSQL.append(" AND " + tblAliasGen.getPk1KeyRefAlias(pk1RefTbl)
                    + ".CI_ID" + " BETWEEN :" + BIND_LOW_ID + " AND :"
                    + BIND_HIGH_ID);
        }

        // Now build to complete SQL
        insertSQL.append(oOtherFields[0] + ") ");
        insertSQL.append(selectSQL);
        insertSQL.append(fromSQL);
        insertSQL.append(whereSQL);

        return insertSQL.toString();

    } // end of getSqlInsertFkrefChar method

    /**
     * @return sql, or null when the table has no characteristic entity
     */
    private String getSqlInsertOtherChars() {

        if (charEntityLkup == null) {
            return null;
        }

        String[] oOtherFields = getOtherFields(null);

        Table_Id keyRefTbl = convTblMD.getPk1KeyTblId();

        // Most of the sql is generic we will build it later. The select and
        // where
        // clauses change though
        StringBuilder insertSQL = new StringBuilder("INSERT INTO "
                + ConversionTableHelper.getTargetTable(tblId) + " ( ");
        StringBuilder selectSQL = new StringBuilder(" SELECT ");
        StringBuilder fromSQL = new StringBuilder(" FROM ");
        StringBuilder whereSQL = new StringBuilder(" WHERE ");

        boolean bFirst = true;

        for (Field_Id eachPKfld : pkFieldList) {
            boolean isPKOnly = true;

            if (!bFirst) {
                // Continue to build the insert and remember for future is the
                // first field processed.
                insertSQL.append(",");
            }

            // Add the id to the insert.
            insertSQL.append(eachPKfld.getTrimmedValue());

            if (fkFieldList.contains(eachPKfld)) {
                isPKOnly = false;
            }
            // Add the select fields and where fields if necessary for
            // this field.
            includeKeysInSQL(selectSQL, fromSQL, whereSQL, eachPKfld, bFirst,
                    isPKOnly);

            // update remember flag
            bFirst = false;
        }

        // ------ Fixed portion ------
        // Add the non-key fields to the select
        selectSQL.append(oOtherFields[1]);

        // Add the input table to the from list
        if (!fromSQL.toString().trim().equals("FROM")) {
            fromSQL.append(", ");
        }
        fromSQL.append(tblId.getTrimmedValue());

        // NONFKREFS is defined by a WITH clause placed between the column list and SELECT, giving
        // "INSERT INTO t (cols) WITH NONFKREFS AS (...) SELECT ...".
        fromSQL.append(", NONFKREFS");

        // Characteristic Type must be one of the NONFKREFS sub-query
        // CHAR_TYPE_CD = NONFKREFS.CHAR_TYPE_CD
        whereSQL.append(tblId.getTrimmedValue() + ".CHAR_TYPE_CD " + " = "
                + "NONFKREFS.CHAR_TYPE_CD ");

        // if this table has its own thread able key (only one PK) then
        // add the between to thread the load process
        if (hasThreadableKey(keyRefTbl)) {

            // PK1.CI_ID BETWEEN :BIND_LOW_ID AND :BIND_HIGH_ID
            whereSQL.append(" AND " + tblAliasGen.getPk1KeyRefAlias(keyRefTbl)
                    + ".CI_ID" + " BETWEEN :" + BIND_LOW_ID + " AND :"
                    + BIND_HIGH_ID);
        }

        insertSQL.append(oOtherFields[0] + ") ");
        // Now build WITH NONFKREFS as xxx
        insertSQL.append("WITH NONFKREFS AS (");
        // This keeps types that are not FK-valued, or are FK-valued with a reference table in
        // neither CNVK nor CNVT role.
        insertSQL.append("SELECT CHAR_TYPE_CD FROM CI_CHAR_TYPE CHARTYPE ");
        insertSQL.append("WHERE (CHARTYPE.CHAR_TYPE_FLG <> 'FKV' ");
        insertSQL.append("OR (CHARTYPE.CHAR_TYPE_FLG = 'FKV' ");
        insertSQL.append("AND NOT EXISTS (");
        // Check whether FK_REF_CD is in any conversion tables (CNVK, CNVT)
        insertSQL.append("SELECT 'X' FROM CI_FK_REF FKREF, CI_MD_TBL MDTBL ");
        insertSQL.append("WHERE CHARTYPE.FK_REF_CD = FKREF.FK_REF_CD ");
        insertSQL.append("AND FKREF.TBL_NAME = MDTBL.TBL_NAME ");
        insertSQL
                .append("AND MDTBL.DATA_CNV_ROLE_FLG IN ('CNVK', 'CNVT') ) ) ) ");
        insertSQL.append(") ");

        // Now build to complete SQL
        insertSQL.append(selectSQL);
        insertSQL.append(fromSQL);
        insertSQL.append(whereSQL);

        return insertSQL.toString();
    } // end of getSqlInsertOtherChars method

    /**
     * @param insertSqlTblIndicator - {@link #SQL_TYPE_STANDARD}, {@link #SQL_TYPE_NON_CONVERTIBLE} or
     *            {@link #SQL_TYPE_CONVERTIBLE}
     * @param distinctMOIdList - Distinct convertible MO list
     * @return sql
     */
    private String getSqlInsertTbl(int insertSqlTblIndicator,
            List<String> distinctMOIdList) {

        String sTargetTable = ConversionTableHelper
                .getTargetTable(tblId.getTrimmedValue());

        Table_Id pk1RefTbl = convTblMD.getPk1KeyTblId();

        // Most of the sql is generic we will build it later. The select and
        // where
        // clauses change though
        StringBuilder insertSQL = new StringBuilder("INSERT INTO ").append(
                sTargetTable).append(" ( ");
        StringBuilder selectSQL = new StringBuilder(" SELECT ");
        StringBuilder fromSQL = new StringBuilder(" FROM ");
        StringBuilder whereSQL = new StringBuilder("");
        StringBuilder joinSQL = new StringBuilder("");
        Field_Id maintObjFldId = null;
        Field_Id pkValue1FldId = null;
        Field_Id pkVal1 = null;
        String formattedPkValue1 = null;

        // For these table get the list of fields from the md table.
        if (!mdFieldList.isEmpty()) {
            boolean bFirst = true;
            // bClobExists is an instance field kept across buildSql calls, so it is cleared before
            // the column passes. includeXMLFldsInSQL sets it once the input table has gone into
            // joinSQL.
            this.bClobExists = false;
            boolean isConvertibleSqlType = insertSqlTblIndicator != SQL_TYPE_STANDARD;
            if (isConvertibleSqlType
                    && isListNotNullAndEmpty(distinctMOIdList)) {
                // These fields are set only under the same test the where clauses below use, so
                // maintObjFldId is non-null wherever it is read.
                maintObjFldId = new Field_Id(MAINT_OBJ_CD);
                // The PK value field is named either PK_VALUE1 or PK_VAL1;
                // use whichever exists in this table
                pkValue1FldId = new Field_Id(PK_VALUE1);
                pkVal1 = new Field_Id(PK_VAL1);
                if (mdFieldList.contains(pkValue1FldId)) {
                    formattedPkValue1 = pkValue1FldId.getTrimmedValue();
                } else if (mdFieldList.contains(pkVal1)) {
                    formattedPkValue1 = pkVal1.getTrimmedValue();
                }
            }
            // The first pass takes PK and FK columns in table field order. The insert column list
            // and the select list must stay aligned position by position, so both passes append to
            // both lists in the same order and share bFirst for commas.
            for (Field_Id eachFldId : mdFieldList) {
                if (fkFieldList.contains(eachFldId)) {
                    includeKeysInSQL(selectSQL, fromSQL, whereSQL, eachFldId,
                            bFirst, false);
                } else if (!pkFieldList.contains(eachFldId)) {
                    continue;
                } else { // PK fields only
                    // add the select fields and where fields if necessary for
                    // this
                    // field.
                    includeKeysInSQL(selectSQL, fromSQL, whereSQL, eachFldId,
                            bFirst, true);
                }

                // Add the SQL for the insert values
                if (!bFirst) {
                    // Continue to build the insert and remember for future
                    // is the
                    // first field processed.
                    insertSQL.append(", ");
                }

                String sFieldName = eachFldId.getTrimmedValue();
                insertSQL.append(sFieldName);

                // update remember flag
                bFirst = false;
            }

            // --- Start of non-key fields ---- //
            // Add the SQL for the input table for the select values
            for (Field_Id eachFldId : mdFieldList) {

                // The second pass takes the remaining columns. The CLOB test comes before the
                // PK/FK test, so a CLOB column is always read through the R_ join.
                if (xmlClobFieldList.contains(eachFldId)) {
                    // Add the xml col from xxx_r table

                    // add the select fields and where fields if
                    // necessary for this field.
                    includeXMLFldsInSQL(selectSQL, fromSQL, joinSQL,
                            eachFldId, bFirst);

                } else if (fkFieldList.contains(eachFldId)
                        || pkFieldList.contains(eachFldId)) {
                    // PK/FK fields are already handled in the previous logic
                    continue;
                } else {
                    // This is non-PK, non-FK field
                    if (!bFirst) {
                        selectSQL.append(", ");
                    }
                    // For convertible MOs the PK value column takes the new key from MOKEYS
                    // instead of the input value. MOKEYS is joined on MO code and old key further
                    // below.
                    if (insertSqlTblIndicator == SQL_TYPE_CONVERTIBLE
                            && isListNotNullAndEmpty(distinctMOIdList)
                            && eachFldId.getTrimmedValue().equals(
                                    formattedPkValue1)) {
                        selectSQL.append("MOKEYS.NEWKEY AS "
                                + formattedPkValue1);
                    } else {
                        selectSQL.append(tblId.getTrimmedValue() + "."
                                + eachFldId.getTrimmedValue());
                    }

                }

                // Add the SQL for the insert values
                if (!bFirst) {
                    // Continue to build the insert and remember for future is
                    // the
                    // first field processed.
                    insertSQL.append(", ");
                }

                String sFieldName = eachFldId.getTrimmedValue();
                insertSQL.append(sFieldName);

                // update remember flag
                bFirst = false;
            }

            if (insertSqlTblIndicator == SQL_TYPE_NON_CONVERTIBLE
                    && isListNotNullAndEmpty(distinctMOIdList)) {
                // NOT IN is never true for a null MAINT_OBJ_CD, so null codes are added
                // explicitly. This keeps rows with no MO in the non-convertible load.
                if (whereSQL.length() == 0) {
                    whereSQL.append(" WHERE ");
                }
                whereSQL.append("(" + tblId.getTrimmedValue() + "."
                        + maintObjFldId.getTrimmedValue() + " NOT IN ("
                        + getConvertibleMoIdListAsString(distinctMOIdList)
                        + ") OR " + tblId.getTrimmedValue() + "."
                        + maintObjFldId.getTrimmedValue() + " IS NULL) ");
            } else if (insertSqlTblIndicator == SQL_TYPE_CONVERTIBLE
                    && isListNotNullAndEmpty(distinctMOIdList)) {
                // Rows are matched to MOKEYS by MO code and by their PK value equal to OLDKEY.
                // This is an inner join, so a row with no key-table entry for its MO is left out.
                if (whereSQL.length() == 0) {
                    whereSQL.append(" WHERE ");
                }
                whereSQL.append(tblId.getTrimmedValue() + "."
                        + maintObjFldId.getTrimmedValue() + " = MOKEYS."
                        + maintObjFldId.getTrimmedValue() + " ");
                whereSQL.append("AND " + tblId.getTrimmedValue() + "."
                        + formattedPkValue1 + " = MOKEYS.OLDKEY ");
            }

            // The range is on the generated key (CI_ID) of the PK1 key table, so threads split the
            // load by new key.
            if (hasThreadableKey(pk1RefTbl)) {
                // if this table has its own thread able key (only one PK) then
                // add the between to thread the load process

                // PK1.CI_ID BETWEEN :BIND_LOW_ID AND :BIND_HIGH_ID
                // Add AND only when the where clause has conditions not yet closed by AND
                if (!whereSQL.toString().trim().equals("WHERE")
                        && !whereSQL.toString().trim().endsWith("AND")) {
                    whereSQL.append("AND ");
                }

                whereSQL.append(tblAliasGen.getPk1KeyRefAlias(pk1RefTbl)
                        + ".CI_ID" + " BETWEEN :" + BIND_LOW_ID + " AND :"
                        + BIND_HIGH_ID);

            } else if (whereSQL.toString().endsWith(" AND ")) {
                whereSQL.setLength(whereSQL.length() - " AND ".length());
            }
        }

        // When a CLOB column was found, the input table already sits in joinSQL as "input LEFT
        // JOIN R_input". Adding it here as well would list it twice.
        if (!bClobExists) {

            // when using CLOB the input table has already been added to the
            // join list in the includeXMLFldsInSQL method
            if (!fromSQL.toString().trim().equals("FROM")) {
                fromSQL.append(", ");
            }
            fromSQL.append(tblId.getTrimmedValue());
        }

        if (insertSqlTblIndicator == SQL_TYPE_CONVERTIBLE
                && isListNotNullAndEmpty(distinctMOIdList)) {
            fromSQL.append(", ");
            // MOKEYS is an inline view over the key tables of each listed MO's primary table; see
            // getSqlMOKeys.
            fromSQL.append("(").append(
                    getSqlMOKeys(distinctMOIdList) + ") MOKEYS ");
        }

        // Now build to complete SQL
        insertSQL.append(") ");
        insertSQL.append(selectSQL);
        insertSQL.append(fromSQL);
        // joinSQL must follow fromSQL directly. It either continues the FROM list with ", input
        // LEFT JOIN ..." or supplies the first table when FROM is still empty.
        insertSQL.append(joinSQL);
        insertSQL.append(whereSQL);

        return insertSQL.toString();

    } // end of getSqlInsertTbl method

    /**
     * Return the SQL built to load the keys (if any) into the key table
     * 
     * @return String - SQL
     */
    private String getSqlInsertKey() {
        String sqlInsertKey = null;

        // Return NULL if there are no keys built for this table or no key is
        // built
        if (keyTblId == null) {
            return null;
        } else if (cnvLkup.isConversionTableSwithKeyGen()) {
            // Only CNVK tables get key rows. Each row is the generated CI_ID cut to the PK1
            // length, for example SUBSTR(K_T.CI_ID,1,10) for a length of 10, plus the bound
            // ENV_ID.
            String sKeyTableName = ConversionTableHelper.getKeyTable(tblId);

            // Start the build of the insert sql
            Field_Id pkField = convTblMD.getPk1FldId();
            String sPKFieldName = pkField.getTrimmedValue();

            // Insert to the conversion KEY table
            StringBuilder insertSQL = new StringBuilder("INSERT INTO ");
            insertSQL.append(ConversionTableHelper.getTargetTable(keyTblId
                    .getTrimmedValue()));

            // Insert the key field
            // Insert the environment id to the key table
            insertSQL.append(" (").append(sPKFieldName);
            // This bind name must match BIND_ENV_ID, which has the same text.
            insertSQL.append(", " + "ENV_ID");
            insertSQL.append(") ");
            // End

            // Build the select from the "K..._" table
            String sInputTableName = tblId.getTrimmedValue();

            // Start the build of the SELECT statement.
            StringBuilder selectSQL = new StringBuilder("SELECT ");
            int pkFieldLen = getPKFieldSize(tblId);
            selectSQL.append("SUBSTR(" + "K_" + sInputTableName + ".CI_ID"
                    + "," + "1" + "," + pkFieldLen + ")");

            // Add the Environment ID
            selectSQL.append(", :" + "ENV_ID");

            // End

            selectSQL.append(" FROM ");
            selectSQL.append(sKeyTableName + " K_" + sInputTableName);

            // Build the where clause.
            selectSQL.append(" WHERE ");
            // The range on CI_ID splits the key copy across threads.
            selectSQL.append(" K_" + sInputTableName + ".CI_ID" + " BETWEEN :"
                    + BIND_LOW_ID + " and :" + BIND_HIGH_ID);

            insertSQL.append(selectSQL);
            sqlInsertKey = insertSQL.toString();
        } else {
            // In Conversion Tables tool we do not need key table
            sqlInsertKey = null;
        }

        return sqlInsertKey;
    }// end of getSqlInsertKey method

    /**
     * For a given table builds the SQL retrieving the distinct convertible maintenance objects associated with it,
     * returned under the 'MAINT_OBJ_CD' column.
     * 
     * @param insertTblName - table name to retrieve distinct MO Ids for it.
     * @return Distinct MOs SQL
     */
    private String getSqlDistinctMOs(String insertTblName) {
        // This selects the distinct MO codes of rows in the given table whose PK1 appears as an
        // old key (CX_ID) in the key table of that field's root table, and whose new key (CI_ID)
        // lies in the thread range. The root table is looked up in this helper's table metadata,
        // not the given table's.
        Table_Id insertTableId = new Table_Id(insertTblName);
        Field_Id pk1Field = getPK1Field(insertTableId);
        Table_Id insertKeyTableId = getRootTable(pk1Field);
        String insertKeyTable = ConversionTableHelper
                .getKeyTable(insertKeyTableId);
        String sqlGetDistinctMOs = null;

        StringBuilder distinctMOs = new StringBuilder();

        distinctMOs.append("SELECT DISTINCT " + MAINT_OBJ_CD + " FROM "
                + insertTblName + ", ");
        distinctMOs.append(insertKeyTable + " KEY ");
        // Only the MO code column of the convertible-MO view is used; its other columns and its
        // ORDER BY don't change the result.
        distinctMOs.append("WHERE " + MAINT_OBJ_CD + " IN ( SELECT "
                + MAINT_OBJ_CD + " FROM ( " + GET_CONVERTIBLE_MO_VIEW_SQL
                + ")) ");
        distinctMOs.append("AND " + pk1Field.getTrimmedValue() + " = "
                + "KEY.CX_ID ");
        distinctMOs.append("AND " + "KEY.CI_ID" + " BETWEEN :" + BIND_LOW_ID
                + " AND :" + BIND_HIGH_ID);

        sqlGetDistinctMOs = distinctMOs.toString();

        return sqlGetDistinctMOs;
    }

    private String getConvertibleMoIdListAsString(List<String> distinctMOList) {

        // For example, ["A1", "B2"] becomes "'A1', 'B2'". The codes are written into the SQL text,
        // not bound. A null or empty list gives null.
        String distinctMoIdListAsString = null;

        if (isListNotNullAndEmpty(distinctMOList)) {
            StringBuilder builder = new StringBuilder();
            for (String mo : distinctMOList) {
                builder.append("'").append(mo).append("'").append(COMMA_SPACE_SEPARATOR);
            }
            distinctMoIdListAsString = builder.toString();

            // This drops the separator after the last code. It always holds when the list had
            // elements.
            if (distinctMoIdListAsString.endsWith(COMMA_SPACE_SEPARATOR)) {
                distinctMoIdListAsString = distinctMoIdListAsString.substring(
                        0, distinctMoIdListAsString.length()
                                - COMMA_SPACE_SEPARATOR.length());
            }
        }
        return distinctMoIdListAsString;
    }

    private String getSqlMOKeys(List<String> moIdList) {
        // This builds "SELECT MAINT_OBJ_CD, OLDKEY, NEWKEY FROM ( part1 UNION part2 ... ) " with
        // one part per MO. Callers pass a non-empty list; an empty one would leave only ") ".
        MaintenanceObject_Id moId = null;
        String sqlGetMOKeys = null;
        String moPrimaryTblId = null;
        StringBuilder moKeys = new StringBuilder();
        boolean isFirstMORecord = true;

        for (String moIdStr : moIdList) {
            moId = new MaintenanceObject_Id(moIdStr);
            // The key table used for each MO is the one of the id table of the MO's primary table.
            moPrimaryTblId = moId.getEntity().fetchPrimaryTable().fetchIdTable()
                    .getId().getTrimmedValue();

            if (isFirstMORecord) {
                moKeys.append("SELECT " + MAINT_OBJ_CD + ", OLDKEY" + ", NEWKEY"
                        + " FROM ( ");
                includeMOKeys(moKeys, moIdStr, moPrimaryTblId, isFirstMORecord);
                isFirstMORecord = false;
            } else {
                includeMOKeys(moKeys, moIdStr, moPrimaryTblId, isFirstMORecord);
            }
        }
        moKeys.append(") ");
        sqlGetMOKeys = moKeys.toString();

        return sqlGetMOKeys;
    }

    /**
     * Get a SELECT count(*) sql for All rows in the input table.
     * 
     * @return String - SQL for getting the count of rows.
     */
    private String getSelectAllRowCount() {

        Table_Id pk1RefTbl = convTblMD.getPk1KeyTblId();

        StringBuilder selectAllSql = new StringBuilder("");
        selectAllSql.append("SELECT COUNT(*) AS " + FLD_ROW_COUNT);
        selectAllSql.append(" FROM ");
        selectAllSql.append(tblId.getTrimmedValue());

        // Unlike the insert statements, the count ranges over the input table's own PK1 value
        // rather than a key table's CI_ID.
        if (hasThreadableKey(pk1RefTbl)) {
            selectAllSql.append(" WHERE ");

            // PK1 field BETWEEN :BIND_LOW_ID AND :BIND_HIGH_ID
            selectAllSql.append(convTblMD.getPk1FldId().getTrimmedValue()
                    + " BETWEEN :" + BIND_LOW_ID + " AND :" + BIND_HIGH_ID);

        }

        return selectAllSql.toString();
    }

    /**
     * @param selectSQL
     * @param fromSQL
     * @param whereSQL
     * @param eachFieldId
     * @param bFirst
     * @param isPK
     */
    private void includeKeysInSQL(StringBuilder selectSQL,
            StringBuilder fromSQL, StringBuilder whereSQL,
            Field_Id eachFieldId, boolean bFirst, final boolean isPK) {
        // If this isn't the first one then add the append a comma and a space
        if (!bFirst) {
            selectSQL.append(COMMA_SPACE_SEPARATOR);
        }

        Table_Id oTblId = tblId;
        String sInputTable = oTblId.getTrimmedValue();
        String sFieldName = eachFieldId.getTrimmedValue();
        String sAlias = "";
        boolean bNullable = false;

        // For non pk fields get the table fieldId and set the table id
        if (!isPK) {
            // Nullability is read from the input table's field before oTblId is replaced by the
            // root table. getRootTable returns null when no root FK is found, which sends the
            // field to the plain copy branch.
            bNullable = oTblId.getEntity()
                    .getFieldNamed(sFieldName)
                    .getDTO()
                    .getIsNullable()
                    .value();

            // Find the root table of the FK relationship for this table field
            // If not found set the table to null so that the normal processing
            // will occur
            oTblId = getRootTable(eachFieldId);
        }

        // PK-only fields keep the input table here, so they go through a key table only when the
        // input table itself is CNVK. For a CNVT input table, or an FK with no CNVK root, the
        // input value is copied unchanged.
        if (oTblId != null
                && getDataConvRole(oTblId)
                        .isConversionTableSwithKeyGen()) {

            // A PK field that is also an FK gets the K_ alias, the same one getPk1KeyRefAlias
            // names. Other FKs get numbered aliases, so one key table can be joined once per
            // referencing field.
            if (pkFieldList.contains(eachFieldId)) {
                // PK Alias is K_[reftable]
                sAlias = tblAliasGen.getKeyRefTableAlias(oTblId);
            } else {
                // FK Alias is K[counter]_[reftable]
                sAlias = tblAliasGen.getFKTableAlias(oTblId);
            }

            // Add the where clause if it hasn't been added yet
            if (whereSQL.length() == 0) {
                whereSQL.append(" WHERE ");
            }

            // bFirst tracks the select list, not FROM. The FROM check avoids a leading comma when
            // earlier fields added no key table.
            if (!bFirst && !fromSQL.toString().trim().equals("FROM")) {
                fromSQL.append(", ");
            }

            int iFldSize = getPKFieldSize(oTblId);
            String sSubstrFldCI = "SUBSTR(" + sAlias + ".CI_ID,1," + iFldSize
                    + ")";
            String sSubstrFldCX = "SUBSTR(" + sAlias + ".CX_ID,1," + iFldSize
                    + ")";

            String sFldStr = sInputTable + "." + sFieldName;

            // A null FK stays null in the select. In the join it becomes blanks padded to the key
            // length, so with a length of 10 it is compared as ten spaces with SUBSTR(CX_ID,1,10).
            // The key table is inner-joined, so a row with a null FK is kept only if a key row
            // with such a CX_ID exists.
            if (bNullable) {
                // Case 1 : FK field can be null (not PK)
                selectSQL.append("NVL2(" + sFldStr + "," + sSubstrFldCI + ","
                        + sFldStr + ")");

                // Null values are matched as blank padded to the key size
                whereSQL.append("RPAD( NVL(" + sFldStr + ",' '),"
                        + iFldSize + ",' ')");

                whereSQL.append(" = " + sSubstrFldCX);
            } else {
                // Case 2: PK field and non null FK field
                selectSQL.append(sSubstrFldCI);
                whereSQL.append(sFldStr + " = " + sAlias + ".CX_ID");
            }

            // We need to add the key table as well as the where clause values
            fromSQL.append(ConversionTableHelper.getKeyTable(oTblId)
                    + " " + sAlias);
            // Every key condition ends with " AND ", so callers must append one more condition
            // after the last key, or check for the trailing AND as getSqlInsertTbl does.
            whereSQL.append(" AND ");
        } else {
            // Handles fields without a CNVK root table, e.g. when no root
            // table is defined for the foreign key
            selectSQL.append(sInputTable + "." + sFieldName);
        }

    }

    /**
     * @param selectSQL
     * @param maintObjCd
     * @param pk1MOTable
     * @param bFirst
     */
    private void includeMOKeys(StringBuilder selectSQL, String maintObjCd,
            String pk1MOTable, boolean bFirst) {

        String pkKeyMOTblId = ConversionTableHelper.getKeyTable(pk1MOTable);
        Table_Id pkMOTableId = new Table_Id(pk1MOTable);
        // Both keys are cut to this table's PK1 length. With a length of 12, OLDKEY is
        // SUBSTR(CX_ID,1,12) and NEWKEY is SUBSTR(CI_ID,1,12).
        int pk1length = getPKFieldSize(pkMOTableId);

        if (!bFirst) {
            // UNION also drops duplicate rows across MOs.
            selectSQL.append("UNION ");
        }

        // SELECT 'MO1' AS MAINT_OBJ_CD, SUBSTR(CX_ID,1,18) AS OLDKEY,
        // SUBSTR(CI_ID,1,18) AS NEWKEY FROM K_TABLE1
        // UNION SELECT 'MO2' AS MAINT_OBJ_CD, SUBSTR(CX_ID,1,18) AS OLDKEY,
        // SUBSTR(CI_ID,1,18) AS NEWKEY FROM K_TABLE2
        selectSQL.append("SELECT '" + maintObjCd + "' AS " + MAINT_OBJ_CD);
        selectSQL.append(", " + "SUBSTR(CX_ID,1," + pk1length
                + ") AS OLDKEY, SUBSTR(CI_ID,1," + pk1length + ") AS NEWKEY ");
        selectSQL.append("FROM " + pkKeyMOTblId + " ");
    }

    /**
     * Add the fields for the XML column fields
     * 
     * @param selectSQL
     * @param fromSQL
     * @param joinSQL
     * @param eachFldId
     * @param bFirst
     */
    private void includeXMLFldsInSQL(StringBuilder selectSQL,
            StringBuilder fromSQL, StringBuilder joinSQL, Field_Id eachFldId,
            boolean bFirst) {

        // Add the fields related to the XML column data
        String sFieldName = eachFldId.getTrimmedValue();
        String sInputTblName = tblId.getTrimmedValue();

        // Handle the field list additions
        if (!bFirst) {
            selectSQL.append(COMMA_SPACE_SEPARATOR);
        }

        if (!cnvLkup.isConversionTableSwithKeyGen()
                && !cnvLkup.isConversionTables()) {
            // If this isn't from the generation tool the XML columns need to be
            // of the staging table
            selectSQL.append(sInputTblName + "." + sFieldName);
        } else {
            // otherwise the tool will create R_ table
            selectSQL.append(" NVL(" + "R_" + sInputTblName + "."
                    + sFieldName);
            selectSQL.append(", " + sInputTblName + "." + sFieldName
                    + ")");

            // Handle the From List and Joins
            if (!this.bClobExists) {
                // Add the root table
                if (!fromSQL.toString().trim().equals("FROM")) {
                    joinSQL.append(COMMA_SPACE_SEPARATOR);
                }
                joinSQL.append(sInputTblName);

                joinSQL.append(" LEFT JOIN "
                        + ConversionTableHelper
                                .getXmlTable(tblId.getTrimmedValue()));
                joinSQL.append(" R_").append(tblId.getTrimmedValue()).append(
                        " ON ");

                // join to X_table using PKs
                boolean bFirstPK = true;
                for (Field_Id eachPkFieldId : pkFieldList) {
                    if (!bFirstPK) {
                        joinSQL.append(" AND ");
                    }

                    String sPKFieldName = eachPkFieldId.getTrimmedValue();

                    // The R_ table is joined on every PK field of the input table, so it must
                    // carry the same PK column names.
                    joinSQL.append(sInputTblName + "." + sPKFieldName + "="
                            + "R_" + sInputTblName + "." + sPKFieldName);
                    bFirstPK = false;
                }

                // Since this happens only once
                this.bClobExists = true;
            }
        }
    }

    /**
     * Returns length for the first PK field of a given table
     * 
     * @param oTableId
     * 
     */
    private int getPKFieldSize(Table_Id oTableId) {
        ConversionTableMD oConvTblMD = ConversionTableMDCache
                .getConversionTableMD(oTableId);

        return oConvTblMD.getPk1FldLength();
    }

    /**
     * Find and return the first PK field of a given table
     * 
     * @param oTableId
     * @return Field_Id
     */
    private Field_Id getPK1Field(Table_Id oTableId) {
        ConversionTableMD oConvTblMD = ConversionTableMDCache
                .getConversionTableMD(oTableId);

        return oConvTblMD.getPk1FldId();
    }

    /**
     * Find and return the Table_Id that has threadable key, for the given table. If table itself has threadable key then
     * its own tableId will be returned.
     * 
     * @param oTableId - Input TableId
     * @param oPK1Fld - not used
     * @return The Table_Id that has threadable key.
     */
    private Table_Id getPK1KeyTblId(Table_Id oTableId, Field_Id oPK1Fld) {
        ConversionTableMD oConvTblMD = ConversionTableMDCache
                .getConversionTableMD(oTableId);
        return oConvTblMD.getPk1KeyTblId();
    }

    /**
     * Return the root table containing the field passed to look up foreign keys
     * 
     * @param oKeyFieldId - Field_Id which is the field contained by the table to find in a FK lookup
     * @return Table_Id of the table containing the field
     */
    private Table_Id getRootTable(Field_Id oKeyFieldId) {

        TableField_Id refTblFldId = getReferencedTableFieldId(oKeyFieldId);

        Table_Id keyRefTbl = null;
        if (refTblFldId != null) {
            keyRefTbl = refTblFldId.getTableId();
        }

        return keyRefTbl;
    }

    /**
     * @param fldId
     * @return first root FK table field for the field, or null
     */
    private TableField_Id getReferencedTableFieldId(Field_Id fldId) {
        List<TableField_Id> rootFkList = convTblMD
                .getRootFkContraintByField(fldId);

        // When a field has several root FKs, only the first is used.
        return (rootFkList == null || rootFkList.isEmpty()) ? null : rootFkList
                .get(0);
    }

    /**
     * Returns cached detail for the table
     * 
     * @param oTableId
     * @return DataConversionRoleLookup
     */
    private DataConversionRoleLookup getDataConvRole(Table_Id oTableId) {
        ConversionTableMD oConvTblMD = ConversionTableMDCache
                .getConversionTableMD(oTableId);

        return oConvTblMD.getDataConversionRole();
    }

    /**
     * Checks whether the data can be partitioned by keys of this table for threaded load: the key must be
     * system generated and the table must have at most one PK field.
     * 
     * @param oTableId
     * @return true|false
     */
    private boolean hasThreadableKey(Table_Id oTableId) {
        ConversionTableMD oConvTblMD = ConversionTableMDCache
                .getConversionTableMD(oTableId);

        // A table with no PK fields also counts as threadable.
        int pkFieldCount = oConvTblMD.getPkFieldIds().size();

        return !oConvTblMD.getKeyType().isUserDefined() && pkFieldCount <= 1;
    }

    private boolean isListNotNullAndEmpty(List<String> list) {
        boolean isNotNullAndEmptyList = false;
        // This is true only for a non-null list with at least one element, so null and empty are
        // treated alike throughout.
        if (list != null && !list.isEmpty()) {
            return true;
        }
        return isNotNullAndEmptyList;
    }

    /**
     * Table Alias Generator
     */
    private class TableAliasGenerator {

        private Map<String, Integer> fkTblMapper;
        private Map<String, Integer> keyRefTblMapper;
        private String fkFormat;
        private String keyRefFormat;
        private String keyRefPrefix;

        TableAliasGenerator() {

            this.fkTblMapper = new HashMap<String, Integer>();
            this.keyRefTblMapper = new HashMap<String, Integer>();
            this.fkFormat = "K%d_%s";

            // Only CNVK and CNVT set the prefixes. The outer constructor rejects any other role,
            // so keyRefPrefix is never left null when an alias is built.
            if (cnvLkup
                    .isConversionTableSwithKeyGen()) {
                keyRefPrefix = "K_";
                keyRefFormat = "K%d_%s";
            } else if (cnvLkup.isConversionTables()) {
                keyRefPrefix = "K_P";
                keyRefFormat = "K%d_P%s";
            }
        }

        public String getFKTableAlias(Table_Id tableId) {
            String tableAlias = null;
            String sTableName = tableId.getTrimmedValue();

            Integer counter = this.fkTblMapper.get(sTableName);

            // FK aliases are numbered from zero, so table T gives K0_T, then K1_T.
            if (counter == null) {
                counter = 0;
            }
            tableAlias = String.format(fkFormat, counter, sTableName);

            this.fkTblMapper.put(sTableName, ++counter);

            return tableAlias;
        }

        public String getKeyRefTableAlias(Table_Id tableId) {
            String tableAlias = null;

            String sTableName = tableId.getTrimmedValue();
            Integer counter = this.keyRefTblMapper.get(sTableName);

            // Example for table T with CNVK role: successive calls return K_T, K1_T, K2_T. With
            // CNVT role they return K_PT, K1_PT.
            if (counter == null) {
                counter = 0;
                String sFirstFormat = keyRefPrefix + "%s";
                tableAlias = String.format(sFirstFormat, sTableName);
            } else {
                tableAlias = String.format(keyRefFormat, counter, sTableName);
            }
            this.keyRefTblMapper.put(sTableName, ++counter);

            return tableAlias;
        }

        public String getPk1KeyRefAlias(Table_Id pk1RefTbl) {
            // This matches the first alias getKeyRefTableAlias gives the table in the current
            // statement, K_T for CNVK or K_PT for CNVT. The range condition only resolves when
            // includeKeysInSQL has already put that alias in the FROM list.
            return keyRefPrefix + pk1RefTbl.getTrimmedValue();
        }
    }
}
