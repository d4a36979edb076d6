/*
 * Answers the health check read by running the installation's health check algorithms and copying
 * their results into a DataElement. Each HealthCheckResults becomes one HEALTH_CHECK_RESULTS
 * entry, with its details in a nested HEALTH_CHECK_DETAILS_LIST. The numeric responses of all
 * entries and details are folded into one HEALTH_OVERALL_RESPONSE by taking the largest value.
 */
package com.norritec.base.domain.health;

import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.installation.Installation;
import com.norritec.base.domain.common.installation.InstallationHealthCheckAlgorithmSpot;
import com.norritec.shared.common.ApplicationError;

import java.util.ArrayList;
import java.util.List;

public class HealthCheckService extends HealthCheckService_Gen {
	
	/**
	 * The read method.<br> 
	 * 
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		// Stays 204 when no spot comes back or the spot returns no results; in that case no
		// results list is added to the output.
		int totalHealthCheckResponse = 204;
		Installation ins = InstallationHelper.getInstallation();
		List<HealthCheckResults> healthCheckResults = new ArrayList<>();
		// The empty list passed here is not read afterwards, because the data used below comes
		// from the returned spot.
		InstallationHealthCheckAlgorithmSpot healthSpot = ins.performHealthCheckAlgorithms(healthCheckResults);
		DataElement result = new DataElement();
		if (healthSpot != null) {
			healthCheckResults = healthSpot.getHealthCheckData();
			if (!healthCheckResults.isEmpty()) {
				// created the DataElement from the HealthCheckResults
				totalHealthCheckResponse = 200;
				ItemList<DataElement> itemList = result.newList_2("HEALTH_CHECK_RESULTS");
				List<DataElement> rawList = new ArrayList<>();
				for(HealthCheckResults each : healthCheckResults) {
					// Largest of the entry's own response and its details' responses, starting at
					// 200. It only feeds the overall value and is not written to the entry.
					int totalBatchResponse = 200;
					DataElement temp = new DataElement();
					  temp.put(STRUCTURE.list_HEALTH_CHECK_RESULTS.HEALTH_COMP_FLG, each.getHealthCompFlg());
					  temp.put(STRUCTURE.list_HEALTH_CHECK_RESULTS.HEALTH_COMP_RESPONSE, each.getHealthCompResponse());
					  temp.put(STRUCTURE.list_HEALTH_CHECK_RESULTS.HEALTH_COMP_STATUS_DESCR, each.getHealthCompStatusDescr());
					  temp.put(STRUCTURE.list_HEALTH_CHECK_RESULTS.HEALTH_COMP_STATUS_FLG, each.getHealthCompStatusFlg());
					  temp.put(STRUCTURE.list_HEALTH_CHECK_RESULTS.HEALTH_COMP_STATUS_REASON, each.getHealthCompStatusReason());
					  temp.put(STRUCTURE.list_HEALTH_CHECK_RESULTS.MAINT_OBJ_CD, each.getMo());
					  temp.put(STRUCTURE.list_HEALTH_CHECK_RESULTS.NAV_OPT_CD, each.getNavOpt());
					  temp.put(STRUCTURE.list_HEALTH_CHECK_RESULTS.PK_FLD_NAME1, each.getPkFld1());
					  temp.put(STRUCTURE.list_HEALTH_CHECK_RESULTS.PK_FLD_NAME2, each.getPkFld2());
					  temp.put(STRUCTURE.list_HEALTH_CHECK_RESULTS.PK_FLD_NAME3, each.getPkFld3());
					  temp.put(STRUCTURE.list_HEALTH_CHECK_RESULTS.PK_FLD_NAME4, each.getPkFld4());
					  temp.put(STRUCTURE.list_HEALTH_CHECK_RESULTS.PK_FLD_NAME5, each.getPkFld5());
					  temp.put(STRUCTURE.list_HEALTH_CHECK_RESULTS.PK_VALUE1, each.getPkVal1());
					  temp.put(STRUCTURE.list_HEALTH_CHECK_RESULTS.PK_VALUE2, each.getPkVal2());
					  temp.put(STRUCTURE.list_HEALTH_CHECK_RESULTS.PK_VALUE3, each.getPkVal3());
					  temp.put(STRUCTURE.list_HEALTH_CHECK_RESULTS.PK_VALUE4, each.getPkVal4());
					  temp.put(STRUCTURE.list_HEALTH_CHECK_RESULTS.PK_VALUE5, each.getPkVal5());
					  temp.put(STRUCTURE.list_HEALTH_CHECK_RESULTS.HEALTH_COMP_STATUS_DESCR, each.getHealthCompStatusDescr());
					  temp.put(STRUCTURE.list_HEALTH_CHECK_RESULTS.HEALTH_COMP_DETAIL, each.getHealthCompDetail());
					  ItemList<DataElement> itemDetailList = temp.newList(STRUCTURE.list_HEALTH_CHECK_DETAILS_LIST.name);
					  List<DataElement> rawDetailList = new ArrayList<>();
					  // The shown HealthCheckResults_Impl returns an empty list instead of null
					  // when no details were set, which gives an empty nested list.
					  List<ResponseDetailsList> responseDetailsList = each.getResponseDetails();
					  for(ResponseDetailsList detail : responseDetailsList) {
						  DataElement tempDetails = new DataElement();
						  tempDetails.put(STRUCTURE.list_HEALTH_CHECK_DETAILS_LIST.HEALTH_COMP_RESPONSE, detail.getHealthCompResponse());
						  tempDetails.put(STRUCTURE.list_HEALTH_CHECK_DETAILS_LIST.HEALTH_COMP_STATUS_DESCR, detail.getHealthCompStatusDescr());
						  tempDetails.put(STRUCTURE.list_HEALTH_CHECK_DETAILS_LIST.HEALTH_COMP_STATUS_FLG, detail.getHealthCompStatusFlg());
						  tempDetails.put(STRUCTURE.list_HEALTH_CHECK_DETAILS_LIST.HEALTH_COMP_STATUS_REASON, detail.getHealthCompStatusReason());
						  if(totalBatchResponse < detail.getHealthCompResponse()) {
							  totalBatchResponse = detail.getHealthCompResponse();
						  }
						  rawDetailList.add(tempDetails);
					  }
					  if(totalBatchResponse < each.getHealthCompResponse()) {
						  totalBatchResponse = each.getHealthCompResponse();
					  }
					  itemDetailList.setList(rawDetailList);
					  temp.addList(itemDetailList);
					  rawList.add(temp);
					  // Example: one entry with response 200 and no details, and another whose
					  // details are 203 and 500, roll up to 200 and 500, so the overall becomes
					  // 500.
					  if(totalHealthCheckResponse < totalBatchResponse) {
						  totalHealthCheckResponse = totalBatchResponse;
					  }
				 }
			 itemList.setList(rawList);
			 result.addList(itemList);
		}
	}
	// Written in every case, whether or not a results list was added.
	result.put(STRUCTURE.HEALTH_OVERALL_RESPONSE, totalHealthCheckResponse);
	return result;
  }
}
