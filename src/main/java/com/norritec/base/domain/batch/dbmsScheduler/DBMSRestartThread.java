/*
 * Restarts one batch thread by building and running a PL/SQL call to OUAF_BATCH.Restart_Thread in
 * the configured schema. change first validates the batch code, thread number and user id, then
 * restartThread assembles the call from the page's fields. Batch code, user id, thread pool and
 * soft parameters are passed as bind variables. Thread number, business date, thread count, rerun
 * number and timeout are written directly into the SQL text. read returns an empty element.
 */
package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DBMSRestartThread extends DBMSRestartThread_Gen {

	@Override
	protected void change(DataElement item) {
		validateParameters(item);
		restartThread(item);	
	}

	@Override
	protected DataElement read(PageHeader pageHeader) {
		DataElement returnElement = new DataElement();
		return returnElement;
	}
	
	/**
	 * Calls OUAF_BATCH.Restart_Thread with the values of the page.
	 *
	 * @param item
	 */
	private void restartThread(DataElement item) {
		// The configured schema prefixes the package name in the SQL text.
		String schema = DBMSHelper.getConfiguredSchema();
		
		StringBuffer sqlBuffer = new StringBuffer();
		String batchCode = item.get(STRUCTURE.BATCH_CD);
		sqlBuffer.append(
				"BEGIN "+ schema +".OUAF_BATCH.Restart_Thread(batch_code => :batchCode");
		sqlBuffer.append(
				", thread_number => " + item.get(STRUCTURE.BATCH_THREAD_NBR));
		sqlBuffer.append(
				", user_id => :userId");
		String param = item.getString(STRUCTURE.THREAD_POOL_NAME);
		// The thread_pool argument is added only when the pool name is non-empty, and the bind
		// below uses the same test, so the placeholder and its bind stay paired.
		if (!param.isEmpty()) {
			sqlBuffer.append(
					", thread_pool => :threadPool");
		}
		// The date is written into the text as a to_date literal, and its string form is parsed
		// with the YYYY-MM-DD mask.
		if (item.get(STRUCTURE.BATCH_BUS_DT) != null) {
			sqlBuffer.append(
					", business_date => to_date('" + item.get(STRUCTURE.BATCH_BUS_DT)+ "','YYYY-MM-DD')");
		}

			// thread_count is passed only when it is positive; zero or a negative value omits the
			// argument entirely.
			if (item.getInteger(STRUCTURE.BATCH_THREAD_CNT) > 0) {
			sqlBuffer.append(
					", thread_count => " + item.getInteger(STRUCTURE.BATCH_THREAD_CNT));

		}
		// rerun_number and max_timeout_mins are always written, whatever their values.
		sqlBuffer.append(
				", rerun_number => " +item.getInteger(STRUCTURE.BATCH_RERUN_NBR));
		sqlBuffer.append(
				", max_timeout_mins => "+item.getInteger(STRUCTURE.MAX_TIMEOUT_MINS));
		// soft parameter names and values, bound in order as parm0, parm1, ...
		List<String> parmBindValues = new ArrayList<String>();
		// With no soft-parameter list the soft_parm_list argument is left out, while an empty list
		// produces parm_list_t() with no entries.
		ItemList parmsList = item.getList(STRUCTURE.list_SOFT_PARMS.name);
		if (parmsList != null) {
			sqlBuffer.append(",soft_parm_list => OUAF_BATCH.parm_list_t(");
			Iterator iterator = parmsList.iterator();
			while (iterator.hasNext()) {
				DataElement myItem = (DataElement) iterator.next();
				String parmName = myItem.getString(STRUCTURE.list_SOFT_PARMS.PARM_NAME);
				String parmValue = myItem.getString(STRUCTURE.list_SOFT_PARMS.PARM_VALUE);
				// Placeholders are numbered from the current bind count, so rows (A,1) and (B,2)
				// give :parm0,:parm1,:parm2,:parm3, and parmBindValues becomes [A,1,B,2].
				sqlBuffer.append(
						":parm" + parmBindValues.size() + ",:parm" + (parmBindValues.size() + 1));
				parmBindValues.add(parmName);
				parmBindValues.add(parmValue);
				// A comma is added only between pairs, never after the last one.
				if (iterator.hasNext()) {
					sqlBuffer.append(",");
				}
			}
			sqlBuffer.append(")");
		}
		sqlBuffer.append(");end;");

		FrameworkPreparedStatement preparedStatement = null;
        try {
            preparedStatement = (FrameworkPreparedStatement) SessionHolder.getSession()
                    .createPreparedStatement(sqlBuffer.toString(), "DBMSRestartThread restartThread()");
            preparedStatement.bindString("batchCode", batchCode, null);
            preparedStatement.bindString("userId", item.getString(STRUCTURE.USER_ID), null);
            if (!param.isEmpty()) {
            	preparedStatement.bindString("threadPool", param, null);
            }
            // Binds parmN to list index N, which matches the numbering the placeholders were
            // given.
            for (int i = 0; i < parmBindValues.size(); i++) {
            	preparedStatement.bindString("parm" + i, parmBindValues.get(i), null);
            }
            DBMSHelper.executeSQL(preparedStatement, null, null);
        } 
        finally {
            if (preparedStatement != null) {
            	preparedStatement.close();
            }
        }
	}


	/**
	 * Checks the batch code, the thread number and the user id.
	 *
	 * @param item
	 */
	private void validateParameters(DataElement item) {
		
		String batchCode = item.get(STRUCTURE.BATCH_CD);
		if (StringUtilities.isBlankOrNull(batchCode)) {
			throw new ApplicationError(BatchMessages.batchControlIDRequired());
		}
		
		// The batch code is looked up as a BatchControl entity, and a null result means no such
		// batch control exists.
		BatchControl_Id id = new BatchControl_Id(batchCode);
		
		BatchControl batchControl = id.getEntity();
		if (batchControl == null) {
			throw new ApplicationError(BatchMessages.doesNotExist(BatchControl.properties.id.getNameForDisplay(), batchCode));
		}
		
		BigInteger threadNumber = item.get(STRUCTURE.BATCH_THREAD_NBR);
		// A thread number of zero is rejected as not supplied.
		if (threadNumber.equals(BigInteger.ZERO)) {
			throw new ApplicationError(BatchMessages.threadNumberIsRequired());
		}
		
		// A blank user id stops the restart before any SQL is built.
		String userId = item.get(STRUCTURE.USER_ID);
		if (StringUtilities.isBlankOrNull(userId)) {
			throw new ApplicationError(BatchMessages.batchControlIDRequired());
		}
	}
}
