/*
 * Runs before an included service is added or changed to assign it a sequence number, and supplies
 * two validations. A missing or zero sequence becomes one past the highest sequence already stored
 * for the same category. The rules check that the maintenance object's service name is in a fixed
 * allowed list, and that no other included service in the parent category repeats the same
 * maintenance object and primary key value. Failures raise messages built by MessageRepository.
 */
package com.norritec.base.domain.webservices.category;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Iterator;

public class WebServiceCategoryIncludedService_CHandler extends AbstractChangeHandler<WebServiceCategoryIncludedService> {

	/**
	 * The custom rule pairs a name and a description with the class whose validateAddOrChange
	 * performs the check.
	 */
	public static ValidationRule validateMaintenanceObject() {
		return new CustomRule("WebServiceCategory:Validating MO", "Web Service Category does not support the given MO", WebServiceCategoryIncludedService_CHandler.ValidateMaintenanceObject.class);
	}
	
	public static ValidationRule validateDuplicateWebService() {
		return new CustomRule("WebServiceCategory:Duplicate Web Service", "Web Service Category is already associated with the given Web Service", WebServiceCategoryIncludedService_CHandler.ValidateDuplicateWebService.class);
	}
	
	@Override
	public void prepareToAdd(DataTransferObject<WebServiceCategoryIncludedService> newDTO) {
		setSequenceNumbers(newDTO);
	}

	@Override
	public void prepareToChange(WebServiceCategoryIncludedService unchangedEntity, DataTransferObject<WebServiceCategoryIncludedService> newDTO) {
		setSequenceNumbers(newDTO);
	}
	
	/**
	 * Only a null or zero sequence is replaced, and any other supplied sequence is kept as it is;
	 * the new id keeps the category part and swaps in the computed sequence.
	 */
	private void setSequenceNumbers(DataTransferObject newDTO) {
		WebServiceCategoryIncludedService_DTO dto = (WebServiceCategoryIncludedService_DTO)newDTO;
		WebServiceCategoryIncludedService_Id originalId = ((WebServiceCategoryIncludedService_DTO) dto).getId();
		BigInteger seqNumber = originalId.getSequence();

		if (seqNumber == null || seqNumber.equals(BigInteger.ZERO)) {    
			WebServiceCategory_Id webServiceCategory_Id = ((WebServiceCategoryIncludedService_DTO) dto).getId().getWebSvcCatCdId();  		   
			BigInteger nextSeq = getNextSequence(webServiceCategory_Id);			
			WebServiceCategoryIncludedService_Id newId = new WebServiceCategoryIncludedService_Id(webServiceCategory_Id, nextSeq);
			((WebServiceCategoryIncludedService_DTO) dto).setId(newId);
		} 

		
	}
	
	/**
	 * Reads the highest stored sequence for the category and adds one; with no rows yet the result
	 * is 1, and with stored sequences 1, 2 and 5 it is 6.
	 */
	private BigInteger getNextSequence(WebServiceCategory_Id webServiceCategoryId)	{   
		Query query = createQuery("from WebServiceCategoryIncludedService includedService where includedService.id.webSvcCatCd = :webSvcCatCd", getClass().getSimpleName()); 
		query.bindEntity("webSvcCatCd", (SimpleKeyedBusinessEntity)webServiceCategoryId.getEntity());
		query.addResult("maxValue", "MAX(includedService.id.sequence)");
		BigInteger result = (BigInteger)query.firstRow();
		if (result == null) {
			return BigInteger.ONE;
		} else {
			return result.add(BigInteger.ONE);  
		}  
	}
	
  @Override
  public ValidationRule[] getValidationRules()
  {
    return new ValidationRule[] 
    		{
    			validateMaintenanceObject()
    			,validateDuplicateWebService()  			
    		};
  }

  public static class ValidateMaintenanceObject extends AbstractCustomValidation<WebServiceCategoryIncludedService>{

      public Property[] getValidatedProperties()
      {
        return new Property[] 
        		{
        			WebServiceCategoryIncludedService.properties.maintenanceObjectId,
        		};
      }
      
	  @Override
	  public void validateAddOrChange(WebServiceCategoryIncludedService changedBusinessEntity,
	      DataTransferObject<WebServiceCategoryIncludedService> oldDTO) {
		// The service name is trimmed before the comparison so that padding does not cause a
		// mismatch; the error message shows the maintenance object's description rather than its
		// code.
		String[] allowedMOs= new String[]{"F1IWSSVC", "FWLTOMTP", "CILXAIIP"}; 
		
		MaintenanceObject mo = changedBusinessEntity.getMaintenanceObject();		
		if (!Arrays.asList(allowedMOs).contains(mo.getServiceName().trim())) 
        {
          addValidationError( MessageRepository.moNotSupported(mo.fetchLanguageDescription()),
              getValidatedProperties());
        }  	    
	  }
	}
  
  public static class ValidateDuplicateWebService extends AbstractCustomValidation<WebServiceCategoryIncludedService>{

      public Property[] getValidatedProperties()
      {
        return new Property[] 
        		{
        			WebServiceCategoryIncludedService.properties.webSvcCatCdId,
        		};
      }
      
	  @Override
	  public void validateAddOrChange(WebServiceCategoryIncludedService businessEntity,
	      DataTransferObject<WebServiceCategoryIncludedService> oldDTO) {
		WebServiceCategoryIncludedService includedService;
		// the first match is the entity itself; any further match is a duplicate
		boolean flag = false;
		// The do-while calls next before it checks hasNext, so it relies on the parent's
		// collection containing at least the entity being validated.
		Iterator<WebServiceCategoryIncludedService> i =  businessEntity.getId().getWebSvcCatCd().getIncludedServices().iterator();
		do {
			includedService  = i.next();
			if (includedService.getMaintenanceObject().equals(businessEntity.getMaintenanceObject())
            && includedService.getPrimaryKeyValue1().equals(businessEntity.getPrimaryKeyValue1())){
				// An error is added for every match after the first, so three equal entries give
				// two errors.
				if (flag){
			          addValidationError( MessageRepository.duplicateWebService(
			        		  businessEntity.getId().getWebSvcCatCd().fetchLanguageDescription(),
			        		  businessEntity.getMaintenanceObject().fetchLanguageDescription(),
			        		  businessEntity.getPrimaryKeyValue1()),
			              getValidatedProperties());
				}else{
					flag = true;
				}
			}
		} while (i.hasNext());
	  }
	}

	
}
