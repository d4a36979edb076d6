/*
 * Answers a read request with the number of queued to-device remote messages for the terminal
 * whose id arrives in the F1_MDT_ID header field.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.shared.common.ApplicationError;

public class CheckRemoteMessagesForMDTService
	extends CheckRemoteMessagesForMDTService_Gen {

    
	/**
	 * @see com.norritec.base.support.pagemaintenance.AbstractPageMaintenance#read(com.norritec.base.api.service.PageHeader)
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		CheckRemoteMessagesForMDT checkRemoteMsgsForMDTData = CheckRemoteMessagesForMDT.Factory.newInstance();
		
		checkRemoteMsgsForMDTData.setMDTId(new F1MobileDataTerminal_Id(header.get(STRUCTURE.HEADER.F1_MDT_ID)));
		// checkData must run after setMDTId and before getRowCount, because the count is computed
		// here and only stored inside the component.
		checkRemoteMsgsForMDTData.checkData();
		
		DataElement output = new DataElement();
		
		output.put(STRUCTURE.F1_REM_MSG_COUNT, checkRemoteMsgsForMDTData.getRowCount());				
				
		setOverrideResultForChange(output);
		
		return output;
	}

}
