/*
 * Reads the installed-product table to decide whether this installation is a cloud implementation.
 * It counts rows whose owner flag is K1 and whose status flag is F1AC, and returns an element
 * whose F1_CLD_IMPL is true when that count is nonzero.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;

/**
 * This service is used to check if the installation is a Cloud implementation or not.
 * 
 */

public class CheckIfCloudImplementation extends
		CheckIfCloudImplementation_Gen {

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		DataElement element = new DataElement();
		
		Session session = SessionHolder.getSession();
		// Upper-casing both flags lets stored values in lower or mixed case match as well.
		String sql = "select COUNT(*) as RC from CI_INSTALL_PROD where upper(OWNER_FLG) ='K1' AND upper(PROD_STATUS_FLG)='F1AC' ";
		FrameworkPreparedStatement statement = (FrameworkPreparedStatement) session.createPreparedStatement(sql, this.getClass().getName());
		SQLResultRow row = statement.firstRow();
		// COUNT(*) without GROUP BY returns exactly one row, so firstRow holds RC; a count of 0
		// gives false and a count of 2 gives true.
		int sqlResult = row.getInteger("RC").intValue();
		if (sqlResult == 0){
			element.put(STRUCTURE.F1_CLD_IMPL, false);
		}
		else {
			element.put(STRUCTURE.F1_CLD_IMPL, true);			
		}
		return element;
	}

}
