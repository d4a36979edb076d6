/*
 * Reads the inbound service name from the header field IN_SVC_NAME, loads that service through its
 * id, and returns a new element holding only its tracing flag.
 */
package com.norritec.base.domain.webservices.inbound.query;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.webservices.inbound.service.IwsService;
import com.norritec.base.domain.webservices.inbound.service.IwsService_Id;
import com.norritec.shared.common.ApplicationError;

public class RestIwsGetTraceSW extends RestIwsGetTraceSW_Gen {
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		String iwsName = "";
		iwsName = header.getString(RestIwsGetTraceSW_Gen.STRUCTURE.HEADER.IN_SVC_NAME);
		IwsService iwsService = new IwsService_Id(iwsName).getEntity();
		DataElement iwsDetails = new DataElement();
		// Only TRACE_SW is filled, so the returned element carries no other fields of the
		// structure.
		iwsDetails.put(STRUCTURE.TRACE_SW, iwsService.getIsTracing());
		return iwsDetails;
	}
}
