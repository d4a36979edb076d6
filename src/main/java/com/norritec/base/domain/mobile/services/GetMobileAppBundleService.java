/*
 * Reads the mobile app bundle from F1_MOBILE_APP_BUNDLE for a page read request. It returns the
 * checksum and, unless the header asks for the checksum only, the bundle data as well. The read
 * override chooses one of two SELECT statements from that header switch and runs it through the
 * current session. It then copies the first returned row into a new DataElement and closes the
 * statement in every case.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class GetMobileAppBundleService extends
		GetMobileAppBundleService_Gen {

	private final static Logger logger = LoggerFactory
			.getLogger(GetMobileAppBundleService.class);
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		// This one switch decides both which columns are selected and whether F1_FORMAT_DATA is
		// read from the row and put into the response.
		boolean returnChecksumOnly = header
				.get(STRUCTURE.HEADER.F1_CHECKSUM_ONLY_SW).value();
		String bundleChecksum;

		String mobileAppBundle = null;
		DataElement element = new DataElement();
		FrameworkPreparedStatement f1MobileAppBundleQuery = null;
		try {
			String selectSql = null;
			if(returnChecksumOnly){
				selectSql="select F1_CHECKSUM from F1_MOBILE_APP_BUNDLE";
			}else{
				selectSql="select F1_CHECKSUM, F1_FORMAT_DATA from F1_MOBILE_APP_BUNDLE";
			}
			Session session = SessionHolder.getSession();
			f1MobileAppBundleQuery = (FrameworkPreparedStatement) session
					.createPreparedStatement(selectSql, "retriving mobile app bundle");
			SQLResultRow resultRow = f1MobileAppBundleQuery.firstRow();
			// When the table has no row, the element is returned empty, with neither field set,
			// and no error is raised.
			if (resultRow != null) 
			{
				bundleChecksum=resultRow.getString("F1_CHECKSUM");
				element.put(STRUCTURE.F1_CHECKSUM, bundleChecksum);
				if (returnChecksumOnly == false){
					mobileAppBundle=resultRow.getString("F1_FORMAT_DATA");
					element.put(STRUCTURE.F1_FORMAT_DATA, mobileAppBundle);
				}
			}

		} catch (Exception e) {
			// Any failure is logged and then thrown, so the caller does not mistake it for a
			// missing bundle.
			logger.error(
					"Unexpected exception occurred while getting mobile app bundle",
					e);
			// Any exception, checked or not, is passed on wrapped in an unchecked RuntimeException
			// with the original as its cause.
			throw new RuntimeException(
					"Unexpected exception occurred while getting mobile app bundle",
					e);
		} 
		finally {
			// The statement is still null if creating it threw, so the close is guarded.
			if(f1MobileAppBundleQuery!=null){
				f1MobileAppBundleQuery.close();
			}
		}
		return element;
	}
}
