/*
 * On deletion of an outbound message type, finds the included-service rows for the 'F1-OUTMSGTYP'
 * maintenance object whose first key value equals the type's id. Each one is removed from its
 * category's included-services collection.
 */
package com.norritec.base.domain.outboundMessage.outboundMessageType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService;
import com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService_Id;

public class OutboundMessageType_CHandler extends AbstractChangeHandler<OutboundMessageType> {
	
	@Override
	public void handleDelete(DataTransferObject oldDTO) {
		OutboundMessageType_DTO omtDTO = (OutboundMessageType_DTO) oldDTO;
		String pk = omtDTO.getId().getIdValue();
		// Both sides are trimmed, so a padded stored key still matches the id.
		Query qry = createQuery("from WebServiceCategoryIncludedService incl where @trim(incl.primaryKeyValue1)=@trim(:pk1) and incl.maintenanceObject.id='F1-OUTMSGTYP'", getClass().getName());
		qry.bindStringProperty("pk1", WebServiceCategoryIncludedService.properties.primaryKeyValue1, pk);
		// Only the id is selected, which is why the iterator yields included-service ids.
		qry.addResult("inclSvc", "incl.id");
		
		QueryIterator<WebServiceCategoryIncludedService_Id> iter = qry.iterate();
		while (iter.hasNext()) {
			WebServiceCategoryIncludedService_Id inclSvc = iter.next();
			inclSvc.getWebSvcCatCd().getIncludedServices().remove(inclSvc);
		}
	}

}
