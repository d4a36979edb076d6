package com.norritec.base.domain;

/**
 * Test support: SQL inserting the rows that a batch job and the table metadata it reads need: a
 * batch control with its soft parameters, messages, and tables with their fields and constraints
 * (CI_MD_TBL, CI_MD_FLD, CI_MD_TBL_FLD, CI_MD_CONST, CI_MD_CONST_FLD). Codes and flags are written
 * as the metadata holds them, padded to their width.
 */
public final class MetadataRows {

  private MetadataRows() {
  }

  /**
   * A Java batch control of the owner (CM or F1) running the program, with one thread, committing
   * every unit, and the named soft parameters; a name ending in "!" is a required one.
   */
  public static String batchControl(String code, Class<?> program, String owner, String... parameters) {
    StringBuilder sql = new StringBuilder("INSERT INTO CI_BATCH_CTRL (BATCH_CD, F1_BATCH_CTRL_TYPE_FLG, F1_BATCH_CTGY_FLG,"
        + " PGM_TYPE_FLG, PROGRAM_NAME, NEXT_BATCH_NBR, ACCUM_ALL_INST_SW, BATCH_THREAD_CNT, MAX_COMMIT_RECS,"
        + " TRC_PGM_STRT_SW, TRC_PGM_END_SW, TRC_SQL_SW, TRC_STD_SW, F1_TIMER_ACTIVE_FLG, OWNER_FLG, VERSION) VALUES ('")
        .append(code).append("', 'F1NT', 'F1AD', 'JAVA', '").append(program.getName())
        .append("', 1, 'N', 1, 1, 'N', 'N', 'N', 'N', 'F1DS', '").append(owner).append("', 1);\n");
    sql.append("INSERT INTO CI_BATCH_CTRL_L (BATCH_CD, LANGUAGE_CD, DESCR, OWNER_FLG, VERSION) VALUES ('").append(code)
        .append("', 'ENG', '").append(program.getSimpleName()).append("', '").append(owner).append("', 1);\n");
    for (int i = 0; i < parameters.length; i++) {
      boolean required = parameters[i].endsWith("!");
      String name = required ? parameters[i].substring(0, parameters[i].length() - 1) : parameters[i];
      sql.append("INSERT INTO CI_BATCH_CTRL_P (BATCH_CD, SEQ_NUM, BATCH_PARM_NAME, BATCH_PARM_VAL, REQUIRED_SW, OWNER_FLG,"
          + " VERSION) VALUES ('").append(code).append("', ").append((i + 1) * 10).append(", '").append(name)
          .append("', ' ', '").append(required ? "Y" : "N").append("', '").append(owner).append("', 1);\n");
    }
    return sql.toString();
  }

  /**
   * A message with its English text (the category row is added when missing).
   */
  public static String message(int category, int number, String text) {
    return "INSERT INTO CI_MSG_CATEGORY (MESSAGE_CAT_NBR, OWNER_FLG, VERSION) SELECT " + category + ", 'F1', 1 FROM DUAL"
        + " WHERE NOT EXISTS (SELECT 1 FROM CI_MSG_CATEGORY WHERE MESSAGE_CAT_NBR = " + category + ");\n"
        + "INSERT INTO CI_MSG (MESSAGE_CAT_NBR, MESSAGE_NBR, OWNER_FLG, VERSION) VALUES (" + category + ", " + number
        + ", 'F1', 1);\n"
        + "INSERT INTO CI_MSG_L (MESSAGE_CAT_NBR, MESSAGE_NBR, LANGUAGE_CD, MESSAGE_TEXT, VERSION) VALUES (" + category
        + ", " + number + ", 'ENG', '" + text.replace("'", "''") + "', 1);\n";
  }

  /**
   * A display profile for the start rows' user SYSUSER, when it has none: a batch run that names
   * its user reads the user's date and number formats.
   */
  public static String displayProfileOfSysuser() {
    return "INSERT INTO CI_DISP_PROF (DISP_PROF_CD, DT_DISP_FMT, TIME_FORMAT, DECIMAL_SYMBOL, NBR_GRP_SYMBOL,"
        + " NBR_NEG_FMT_FLG, CUR_NEG_FMT_FLG, VERSION) SELECT 'CMTEST', 'MM-dd-yyyy', 'hh:mma', '.', ',', '10', '10', 1"
        + " FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM SC_USER WHERE USER_ID = 'SYSUSER' AND DISP_PROF_CD > ' ');\n"
        + "UPDATE SC_USER SET DISP_PROF_CD = 'CMTEST' WHERE USER_ID = 'SYSUSER'"
        + " AND (DISP_PROF_CD IS NULL OR DISP_PROF_CD = ' ');\n";
  }

  /**
   * A table (type TBL) of the owner with its key type (USR, RNDM...) and data conversion role
   * (NCNV, CNVK, CNVT); its row replaces the one that the start rows hold for a registered entity.
   */
  public static String table(String name, String owner, String keyType, String conversionRole) {
    return "DELETE FROM CI_MD_TBL WHERE TBL_NAME = '" + name + "';\n"
        + "INSERT INTO CI_MD_TBL (TBL_NAME, TBL_TYPE_FLG, SYSTEM_TBL_SW, KEY_TYPE_FLG, KEY_PREFIX_LENGH, OWNER_FLG,"
        + " DATA_CNV_ROLE_FLG, CACHE_FLG, KEY_VALIDATION_FLG, VERSION) VALUES ('" + name + "', 'TBL', 'N', '" + keyType
        + "', 0, '" + owner + "', '" + conversionRole + "', 'NONE', 'NONE', 1);\n";
  }

  /**
   * A field (unless the metadata holds it already): data type CHAR, VARC or NUMB, extended type
   * FLG (lookup), SW (switch) or blank.
   */
  public static String field(String name, String dataType, String extendedType, int precision) {
    return "INSERT INTO CI_MD_FLD (FLD_NAME, BASE_FLD_NAME, SIGNED_SW, DATA_TYPE_FLG, EXT_DATA_TYPE_FLG, FLD_PRECISION,"
        + " FLD_SCALE, OWNER_FLG, VERSION) SELECT '" + name + "', ' ', 'N', '" + dataType + "', '" + extendedType
        + "', " + precision + ", 0, 'F1', 1 FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM CI_MD_FLD WHERE FLD_NAME = '"
        + name + "');\n";
  }

  /**
   * The fields of a table, in this order.
   */
  public static String tableFields(String table, String... fields) {
    StringBuilder sql = new StringBuilder();
    for (int i = 0; i < fields.length; i++) {
      sql.append("INSERT INTO CI_MD_TBL_FLD (TBL_NAME, FLD_NAME, SEQ_NUM, REQUIRED_SW, NULLABLE_SW, OWNER_FLG, VERSION)"
          + " VALUES ('").append(table).append("', '").append(fields[i]).append("', ").append(i + 1)
          .append(", 'Y', 'N', 'F1', 1);\n");
    }
    return sql.toString();
  }

  /**
   * The primary key of a table.
   */
  public static String primaryKey(String constraint, String table, String... fields) {
    return constraint(constraint, "PK", table, null, fields);
  }

  /**
   * A foreign key of a table to the primary key of another.
   */
  public static String foreignKey(String constraint, String table, String referencedConstraint, String... fields) {
    return constraint(constraint, "FK", table, referencedConstraint, fields);
  }

  private static String constraint(String constraint, String type, String table, String referenced, String... fields) {
    StringBuilder sql = new StringBuilder("INSERT INTO CI_MD_CONST (CONST_ID, OWNER_FLG, CONST_TYPE_FLG, ENABLE_RI_SW,"
        + " TBL_NAME, VERSION").append(referenced == null ? "" : ", REF_CONST_ID, REF_CONST_OWNER").append(") VALUES (")
        .append(code(constraint)).append(", 'F1', '").append(type).append("', 'N', '").append(table).append("', 1")
        .append(referenced == null ? "" : ", " + code(referenced) + ", 'F1'").append(");\n");
    for (int i = 0; i < fields.length; i++) {
      sql.append("INSERT INTO CI_MD_CONST_FLD (CONST_ID, OWNER_FLG, SEQ_NUM, FLD_NAME, VERSION) VALUES (")
          .append(code(constraint)).append(", 'F1', ").append(i + 1).append(", '").append(fields[i]).append("', 1);\n");
    }
    return sql.toString();
  }

  /**
   * A constraint id as the metadata holds it, padded to its 12 characters.
   */
  private static String code(String constraint) {
    return "'" + String.format("%-12s", constraint) + "'";
  }
}
