/*
 * Declares the component that lists log files for one terminal id between two dates, with a
 * factory that gets the implementation from the current session.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.base.domain.mobile.mdt.mdt.MDTLogFile;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;

public interface GetMDTLogFileNames extends BusinessComponent {
	/**
	 * Either date may be null; the shown implementation then leaves that side of the range open.
	 */
	public List<MDTLogFile> getlogFilesFor(F1MobileDataTerminal_Id mdtId, Date fromDate, Date toDate);

	public class Factory {
		public static GetMDTLogFileNames newInstance() {
			return SessionHolder.getSession().getBusinessComponent(GetMDTLogFileNames.class);
		}
	}
}
