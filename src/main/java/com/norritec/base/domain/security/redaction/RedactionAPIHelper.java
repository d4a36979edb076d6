/*
 * Supplies the SQL that gathers redaction rules for the tables of a maintenance object. It also
 * has small static helpers that close JDBC resources quietly, trim strings, turn a date mask into
 * java.time pattern letters, and test whether text parses as an ISO zoned date-time or an ISO
 * local date. The helpers share no state.
 */
package com.norritec.base.domain.security.redaction;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;

public class RedactionAPIHelper {

	public static String getQuery() {
		StringBuilder sb = new StringBuilder();
		
		// Binds one parameter, the maintenance object code. The first branch matches rules by
		// table and field. The second matches F1RF rules by reference field on non-characteristic
		// tables whose field has no direct rule. The third matches ADHOC_CHAR_VAL to rules through
		// ADV characteristic types. UNION drops duplicate rows, and results sort by table, field
		// and characteristic type.
		sb.append("WITH MOTBLFIELDS AS (SELECT TBLFLD.TBL_NAME, TBLFLD.FLD_NAME, TBL.CHAR_ENTITY_FLG ")
				.append("FROM CI_MD_MO_TBL MOTBL, CI_MD_TBL TBL, CI_MD_TBL_FLD TBLFLD WHERE MOTBL.MAINT_OBJ_CD = ? ")
				.append("AND MOTBL.TBL_NAME = TBL.TBL_NAME AND TBL.TBL_NAME = TBLFLD.TBL_NAME) ")
				.append("SELECT Q.TBL_NAME, Q.FLD_NAME, R1.REDACT_RULE_CD, R1.REDACT_SRC_TYPE_FLG, ' ' CHAR_TYPE_CD, ")
				.append("R1.REDACT_FILTER_EXP, R1.REDACT_XPATH_EXP, R1.REDACT_FUNC_XFLG, R1.REDACT_REF_FLD ")
				.append("FROM F1_REDACTION_RULE R1, MOTBLFIELDS Q WHERE Q.TBL_NAME = R1.TBL_NAME ")
				.append("AND Q.FLD_NAME = R1.FLD_NAME ").append("UNION ")
				.append("SELECT Q.TBL_NAME, Q.FLD_NAME, R1.REDACT_RULE_CD, R1.REDACT_SRC_TYPE_FLG, ' ' CHAR_TYPE_CD, ")
				.append("R1.REDACT_FILTER_EXP, R1.REDACT_XPATH_EXP, R1.REDACT_FUNC_XFLG, R1.REDACT_REF_FLD ")
				.append("FROM F1_REDACTION_RULE R1, MOTBLFIELDS Q ")
				.append("WHERE Q.FLD_NAME = R1.REDACT_REF_FLD AND Q.CHAR_ENTITY_FLG = ' ' AND R1.REDACT_SRC_TYPE_FLG = 'F1RF' ")
				.append("AND NOT EXISTS (SELECT 'X' FROM F1_REDACTION_RULE Z  WHERE Z.TBL_NAME = Q.TBL_NAME AND Z.FLD_NAME = Q.FLD_NAME) ")
				.append("UNION ")
				.append("SELECT Q.TBL_NAME, Q.FLD_NAME, R1.REDACT_RULE_CD, R1.REDACT_SRC_TYPE_FLG,  T1.CHAR_TYPE_CD, ")
				.append("R1.REDACT_FILTER_EXP, R1.REDACT_XPATH_EXP, R1.REDACT_FUNC_XFLG, R1.REDACT_REF_FLD ")
				.append("FROM F1_REDACTION_RULE R1, MOTBLFIELDS Q, CI_CHAR_TYPE T1, CI_CHAR_ENTITY E1 ")
				.append("WHERE Q.CHAR_ENTITY_FLG > ' ' AND Q.CHAR_ENTITY_FLG = E1.CHAR_ENTITY_FLG AND T1.CHAR_TYPE_CD = E1.CHAR_TYPE_CD ")
				.append("AND T1.CHAR_TYPE_FLG = 'ADV' AND T1.FLD_NAME > ' ' AND Q.FLD_NAME = 'ADHOC_CHAR_VAL' ")
				.append("AND R1.REDACT_REF_FLD = T1.FLD_NAME ORDER BY TBL_NAME, FLD_NAME, CHAR_TYPE_CD");
		return sb.toString();
	}

	static void closeResultSet(ResultSet resultSet) {
		try {
			// A null argument is ignored, and an SQLException on close is swallowed, so cleanup
			// never throws it.
			if (resultSet != null)
				resultSet.close();
		} catch (SQLException e) {
		}
	}

	static void closeStatement(Statement selectStatement) {
		try {
			if (selectStatement != null)
				selectStatement.close();
		} catch (SQLException e) {
		}
	}

	static String trim(String value) {
		return value == null ? value : value.trim();
	}

	static String dateMask(String dateMask) {
		// Example: "YYYY-MM-DD HH:MM:SS " becomes "yyyy-MM-dd HH:mm:ss". Only MM followed by :SS
		// is rewritten as minutes, so the month MM stays. A null mask throws NullPointerException.
		return dateMask.trim().replace("YYYY", "yyyy").replace("DD", "dd").replace("MM:SS", "mm:ss");
	}

	static boolean isZonedDateTime(String dateTime) {
		try {
			ZonedDateTime.parse(dateTime);
			return true;
		} catch (DateTimeParseException e) {
			return false;
		}
	}

	static boolean isLocalDate(String date) {
		try {
			LocalDate.parse(date);
			return true;
		} catch (DateTimeParseException e) {
			return false;
		}
	}
}
