/*
 * Probes database write access by inserting one row into F1_GENERIC_GTT and then updating that
 * table, returning true only when each statement reports exactly one affected row.
 */
package com.norritec.base.domain.batch.monitoring;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class MonitoringBatchDBTestComponent_Impl extends GenericBusinessComponent
		implements MonitoringBatchDBTestComponent {

	private static final Logger logger = LoggerFactory.getLogger(MonitoringBatchDBTestComponent_Impl.class);

	@Override
	public final boolean invoke() {

		Session session = SessionHolder.getSession();
		String sql;

		FrameworkPreparedStatement insertStatement = null;
		FrameworkPreparedStatement updateStatement = null;

		try {

			sql = "INSERT into " + "F1_GENERIC_GTT (F1_GTT_COL1_VCHAR) "
					+ "VALUES ('Cloud Monitoring test insert')";

			insertStatement = (FrameworkPreparedStatement) session.createPreparedStatement(sql, this.getClass()
					.getName());

			int row = insertStatement.executeUpdate();

			// An insert count other than one returns false without the update ever being prepared.
			if (row == 1) {
				// The update has no filter, so it reports one row only when the inserted row is
				// the only row it can reach; any other reachable row makes the result false.
				sql = "update F1_GENERIC_GTT set F1_GTT_COL1_VCHAR = 'Cloud Monitoring test update'";

				updateStatement = (FrameworkPreparedStatement) session
						.createPreparedStatement(sql, this.getClass().getName());

				row = updateStatement.executeUpdate();

				if (row == 1) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}

		} catch (Exception e) {
			// Any exception from either statement is logged and rethrown as a
			// ThreadAbortedException with message 11552 in category 11003, so a database failure
			// aborts the thread instead of returning false.
			logger.error("Failed while inserting or updating on database", e);
			throw new ThreadAbortedException(ServerMessageFactory.Factory.newInstance().createMessage(
					new MessageCategory_Id(BigInteger.valueOf(11003l)), 11552, new MessageParameters()));
		} finally {

			// Both statements are closed whether the method returns or throws; the update
			// statement is still null when the insert did not affect exactly one row.
			if (null != insertStatement) {
				insertStatement.close();
			}
			if (null != updateStatement) {
				updateStatement.close();
			}
		}

	}

}
