package com.norritec.base.domain.health;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.HealthComponentLookup;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_Id;
import com.norritec.base.domain.common.installation.InstallationHealthCheckAlgorithmSpot;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTable;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MaintenanceObjectAndPKFieldNames;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Builds one HealthCheckResults row per batch control. Rows are appended to the current list, so
 * repeated invoke calls add more rows unless the list is replaced.
 */
public class BatchLevelOfServiceHealthCheck_Impl extends
BatchLevelOfServiceHealthCheck_Gen implements InstallationHealthCheckAlgorithmSpot {
    
    private List<HealthCheckResults> healthCheckResults;
    
    public BatchLevelOfServiceHealthCheck_Impl() {
        healthCheckResults = new ArrayList<HealthCheckResults>();
    }
    
    @Override
    public void invoke(){
        insertBatchLosResponse();
    }
            
    private int insertBatchLosResponse() {

        BatchLosHealthCheck losCheck = BatchLosHealthCheck.Factory.newInstance();
        Map<String, List<HealthCheckResult>> healthCheckResult = losCheck.getHealthCheckResult();
        // 200 is the best case. The overall result is the highest batch response, never less than
        // 200; for example, batches at 200 and 500 give 500.
        int totalLosResponse = 200;
        Iterator<String> iter = healthCheckResult.keySet().iterator();
        while(iter.hasNext()) {
            int totalBatchResponse = 200;
            String batchControlId = iter.next();
            List<HealthCheckResult> losResults = healthCheckResult.get(batchControlId);
            int size = losResults.size();
            // Each batch's list must hold at least one result, or get(0) throws
            // IndexOutOfBoundsException.
            HealthCheckResult firstLosResult = losResults.get(0);
            String detail = firstLosResult.getComponentDetail();
            // The batch code is the trimmed text between the first ':' and the first " - ". For
            // example, "Batch: ABC - x" gives "ABC". Without " - " after the ':', substring throws
            // StringIndexOutOfBoundsException.
            String batchCode = detail.substring((detail.indexOf(':') + 1) , detail.indexOf(" - ")).trim();
            HealthCheckResults element = HealthCheckResults.Factory.newInstance();
            
            //Checks for the case where there is only one LOS defined for a batch control. In case of only one element, we will not collapse the results.
            if(size == 1) {
                totalBatchResponse = getLOSResponseForSingleLOSBatch(element, firstLosResult, detail);
            }
            
            //Retrieves the results for each los defined within the batch and get the los reponse associated with each individual LOS. 
            //We identify the max response for the batch and use it for reporting.
            else {
                totalBatchResponse = getLOSResponseForMultipleLOSBatch(element, losResults, detail);
            }
            
            if(totalBatchResponse > totalLosResponse) {
                totalLosResponse = totalBatchResponse;
            }
            // Navigation points at the batch control maintenance object, with the batch code as
            // its only key value.
            MaintenanceObject_Id batchMOId = new MaintenanceObject_Id("BATCH CNTL");
            populateNavigationOptions(element, batchMOId.getEntity(), Arrays.asList(batchCode));
            
            this.healthCheckResults.add(element);
        }
        return totalLosResponse;
    }

    
    
    //This method executes for batches that has just one LOS defined for a control id and moves the results to the collection
    private int getLOSResponseForSingleLOSBatch(HealthCheckResults element, HealthCheckResult firstLosResult, String detail) {
        element.setHealthCompFlg(HealthComponentLookup.constants.BATCH_LEVEL_OF_SERVICE);
        element.setHealthCompDetail(detail);
        int losResponse = firstLosResult.getHealthCheckResponse();
        
        //Move the responses for the only one LOS associated with the batch
        populateElement(element, firstLosResult, losResponse);
        return losResponse;
    }

    //This method executes when there are multiple LOS defined for a batch. It then identifies the max response from the los results and 
    //associates it with the batch. The individual results are retrieved into response details group.
    
    private int getLOSResponseForMultipleLOSBatch(
            HealthCheckResults element, List<HealthCheckResult> losResults,
            String detail) {
        List<ResponseDetailsList> innerItemList = element.getResponseDetails();
        
        // Start from the best case (all LOS compliant)
        int totalBatchResponse = 200; 
        // Defaults to the first result, so its status fields are reported when no response rises
        // above 200.
        HealthCheckResult outerResult = losResults.get(0);

        
        //Sets the response details for Los defined for a Batch 
        for (HealthCheckResult losResult : losResults) {
            
            ResponseDetailsList innerElement = ResponseDetailsList.Factory.newInstance();
            innerElement.setHealthCompStatusFlg(losResult.getComponentStatus());
            innerElement.setHealthCompStatusDescr(losResult.getComponentStatusDescription());
            innerElement.setHealthCompStatusReason(losResult.getComponentStatusReason());
            int losResponse = losResult.getHealthCheckResponse();
            innerElement.setHealthCompResponse(losResponse);
            
            //This following section of the logic will identify the max response for all los within the batch
            //It also compares an outer result variable with the los result and stores the maximum of them.
            //This process is constantly compared and the max one will be retained in the outer result for reporting.
            if(losResponse > totalBatchResponse) {
                totalBatchResponse = losResponse;
                outerResult = losResult;
            }
            innerItemList.add(innerElement);
        }
        //Set attributes for the outer batch element at the end.
        element.setHealthCompFlg(HealthComponentLookup.constants.BATCH_LEVEL_OF_SERVICE);
        element.setHealthCompDetail(detail);
        populateElement(element, outerResult, totalBatchResponse);
        // Overwrites the reason copied from the worst result with a pointer to the per-LOS detail
        // rows.
        element.setHealthCompStatusReason(CommonMessages.getSeeResultsForDetails().getMessageText());
        //Setting the response details for the outer batch row
        element.setResponseDetails(innerItemList);
        return totalBatchResponse;
    }

    //This method is used to populate status flag, status reason , description and response into collection of responses 
    private void populateElement(HealthCheckResults element,
            HealthCheckResult losResult, int losResponse) {
        element.setHealthCompStatusFlg(losResult.getComponentStatus());
        element.setHealthCompStatusDescr(losResult.getComponentStatusDescription());
        element.setHealthCompStatusReason(losResult.getComponentStatusReason());
        element.setHealthCompResponse(losResponse);
    }
    
    private void populateNavigationOptions(HealthCheckResults dataElement, MaintenanceObject maintObj, List<String> pkVals){
        
        MaintenanceObjectTable primaryTable = maintObj.fetchPrimaryTable();
        Table table =  primaryTable.getId().getTableId().getEntity();
        EntityId entityId = table.getEntityId(pkVals);
        MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(maintObj.getId());
        String fkRefCode = moInfo.getOption(MaintenanceObjectOptionTypeLookup.constants.FOREIGN_KEY_REFERENCE);
        ForeignKeyReference_Id fkId = new ForeignKeyReference_Id(fkRefCode);
        final ForeignKeyReference fkRef = fkId.getEntity();
        // With no foreign key reference, the row keeps no maintenance object, navigation option or
        // key fields.
        if (isNull(fkRef)){
            return;
        }
        dataElement.setMo(maintObj.getId().getTrimmedValue());
        dataElement.setNavOpt(fkRef.getNavigationOptionId(entityId));
        
                
        //Set the primary key values together with their field names.
        MaintenanceObjectAndPKFieldNames moAndPKFields = new MaintenanceObjectAndPKFieldNames(maintObj);
        List<String> fieldNames = moAndPKFields.getPKFieldNames();
        // Only the first five key values are mapped and any extra values are ignored. fieldNames
        // must have at least as many entries as pkVals.
        for(int i =0; i<pkVals.size(); i++){
            if(i == 0){
                dataElement.setPkVal1(pkVals.get(i));
                dataElement.setPkFld1(fieldNames.get(i));
            } else if (i == 1){
                dataElement.setPkVal2(pkVals.get(i));
                dataElement.setPkFld2(fieldNames.get(i));
            } else if (i == 2){
                dataElement.setPkVal3(pkVals.get(i));
                dataElement.setPkFld3(fieldNames.get(i));
            } else if (i == 3){
                dataElement.setPkVal4(pkVals.get(i));
                dataElement.setPkFld4(fieldNames.get(i));
            } else if (i == 4){
                dataElement.setPkVal5(pkVals.get(i));
                dataElement.setPkFld5(fieldNames.get(i));
            }
        }
    }
    
    @Override
    public void setHealthCheckData(
            List<HealthCheckResults> results) {
        // Replaces the list, so later invoke calls append to the caller's list.
        this.healthCheckResults = results;
    }
    
    @Override
    public List<HealthCheckResults> getHealthCheckData() {
        return healthCheckResults;
    }
}
