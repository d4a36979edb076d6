package com.norritec.mpl.stagingtable;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Writes the messages of a staging upload run to the message log of its scheduler (CI_MSG_LOG,
 * with the parameters in CI_MSG_LOGPARM), as the upload controller does. The caller commits.
 */
public final class XMLStagingUploadCtlTableUtil {

	private static final int MSG_PARM_MAX_LENGTH = 30;

	private static final String NEXT_SEQ_SQL =
			"select max(MESSAGE_SEQ) from CI_MSG_LOG where SCHEDULER_ID = ?";
	private static final String INSERT_MSG_SQL =
			"insert into CI_MSG_LOG (MESSAGE_SEQ,SCHEDULER_ID,MESSAGE_CAT_NBR,MESSAGE_NBR,MSG_SEVERITY_FLG) "
					+ " values (?,?,?,?,'30')";
	private static final String INSERT_PARM_SQL =
			"insert into CI_MSG_LOGPARM (MESSAGE_SEQ,SCHEDULER_ID,PARM_SEQ,MESSAGE_PARM) values (?,?,?,?)";

	private XMLStagingUploadCtlTableUtil() {
	}

	/**
	 * Adds the message after the scheduler's last one. Parameters longer than 30 characters are
	 * cut; null parameters add none.
	 */
	public static void updateMsgLog(Connection pCon, long pSchedulerId, int pMsgCategory, int pMsgNumber,
			String[] pMsgParms) throws SQLException {
		long seq;
		try (PreparedStatement stmt = pCon.prepareStatement(NEXT_SEQ_SQL)) {
			stmt.setLong(1, pSchedulerId);
			try (ResultSet rs = stmt.executeQuery()) {
				seq = rs.next() ? rs.getLong(1) + 1 : 1;
			}
		}
		try (PreparedStatement stmt = pCon.prepareStatement(INSERT_MSG_SQL)) {
			stmt.setLong(1, seq);
			stmt.setLong(2, pSchedulerId);
			stmt.setInt(3, pMsgCategory);
			stmt.setInt(4, pMsgNumber);
			stmt.execute();
		}
		if (pMsgParms == null) {
			return;
		}
		try (PreparedStatement stmt = pCon.prepareStatement(INSERT_PARM_SQL)) {
			stmt.setLong(1, seq);
			stmt.setLong(2, pSchedulerId);
			for (int i = 0; i < pMsgParms.length; i++) {
				String parm = pMsgParms[i] == null ? "" : pMsgParms[i];
				if (parm.length() > MSG_PARM_MAX_LENGTH) {
					parm = parm.substring(0, MSG_PARM_MAX_LENGTH);
				}
				stmt.setInt(3, i + 1);
				stmt.setString(4, parm);
				stmt.executeUpdate();
			}
		}
	}
}
