/*
 * Exposes the deployment up-to-date check as a page-maintenance change. change reads the
 * deployment id and check mode from the item and asks the DeploymentUptoDate business component to
 * assess the deployment. It then writes four results back into the same item: the client-version
 * change flag, the latest client version, the up-to-date flag and the list of out-of-date
 * maintenance objects. That item becomes the result.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.lookup.F1DeploymentExecutionModeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.domain.mobile.deployment.DeploymentUpToDateDetails;
import com.norritec.base.domain.mobile.deployment.OutOfDateMaintenanceObject;
import com.norritec.base.domain.mobile.deployment.deployment.F1Deployment_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class DeploymentUptoDateService
	extends DeploymentUptoDateService_Gen {

	private final static Logger logger = LoggerFactory.getLogger(
			DeploymentUptoDateService.class);
	
	public DeploymentUptoDateService() {
		super();
	}
	
	  @Override
	  protected void change(DataElement item)
		 throws ApplicationError {
		  
		        F1Deployment_Id deploymentId = new F1Deployment_Id(item.getString(STRUCTURE.F1_DEPLOYMENT_ID));
			    F1DeploymentExecutionModeLookup deloymentCheckMode = item.get(STRUCTURE.F1_DPUTD_MODE_FLG);

  			    DeploymentUptoDate deploymentAssessmentProcessor = DeploymentUptoDate.Factory.newInstance(); 
			    DeploymentUpToDateDetails results = deploymentAssessmentProcessor.accessDeployment(deploymentId,deloymentCheckMode);
			    
			    item.put(STRUCTURE.F1_CVER_FLG_SW, results.getClientVersionChanged());
			    item.put(STRUCTURE.F1_CLIENT_VERSION, results.getLatestClientVersion());
				item.put(STRUCTURE.F1_DEPLOYMENT_UPTO_DATE_FLG, results.getUpToDateFlag());
				
				// Each out-of-date maintenance object becomes one row holding its maintenance
				// object code and five primary key values, copied without checks. With no
				// out-of-date items, the list is set empty.
				ItemList<DataElement> itemsList = item
						.newList(STRUCTURE.list_OUT_OF_DATE_ITEM_LIST.name);
				List<DataElement> list = new ArrayList<DataElement>();

			    for (OutOfDateMaintenanceObject moItem: results.getOutOfDateItems()) {
			        DataElement listElement = new DataElement();
			        listElement.put(STRUCTURE.list_OUT_OF_DATE_ITEM_LIST.MAINT_OBJ_CD, moItem.moId); 
			        listElement.put(STRUCTURE.list_OUT_OF_DATE_ITEM_LIST.PK_VALUE1, moItem.pk1); 
			        listElement.put(STRUCTURE.list_OUT_OF_DATE_ITEM_LIST.PK_VALUE2, moItem.pk2); 
			        listElement.put(STRUCTURE.list_OUT_OF_DATE_ITEM_LIST.PK_VALUE3, moItem.pk3);
			        listElement.put(STRUCTURE.list_OUT_OF_DATE_ITEM_LIST.PK_VALUE4, moItem.pk4);
			        listElement.put(STRUCTURE.list_OUT_OF_DATE_ITEM_LIST.PK_VALUE5, moItem.pk5); 
			        list.add(listElement);
			    }
				// The rows are built in a separate list and set on the item list in one step, in
				// the order getOutOfDateItems returns them.
				itemsList.setList(list);
				
				
				setOverrideResultForChange(item);
		
		 }
 	
}
