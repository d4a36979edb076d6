/*
 * Change handler for inbound web services. Before an add or a change, a REST-class service whose
 * REST version is null or blank is given version 2.0. On a change, the service revision also goes
 * up by one when the active flag flips. The shared maintenance-object helper then runs, so it sees
 * these adjusted values. Saving requires at least one operation unless the service is being
 * deleted. On delete, the handler finds the category included-service rows that point at this
 * service and removes each one from its category.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.IwsRestVersionLookup;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService;
import com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService_Id;
import com.norritec.base.domain.webservices.inbound.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class IwsService_CHandler extends AbstractChangeHandler<IwsService> {

  public static final Logger logger = LoggerFactory.getLogger(IwsService_CHandler.class);
  /**
   * The helper is bound to maintenance object code F1-IWSSVC, the same code the delete query
   * filters on.
   */
  private final BOBasedMaintenanceObjectCHandlerHelper<IwsService> helper = new BOBasedMaintenanceObjectCHandlerHelper<IwsService>(
      new MaintenanceObject_Id("F1-IWSSVC"), IwsService.properties, IwsService.properties.lookOnBusinessObject());

  /**
   * Set the default value of iws rest version if class is REST
   */
	@Override
  public void prepareToAdd(DataTransferObject<IwsService> newDTO) {
	  
	  IwsService_DTO iwsServiceDto = (IwsService_DTO) newDTO;
	  // Null and blank-lookup versions both count as unset. A version that is already set is left
	  // as it is.
	  if (iwsServiceDto.getWebSvcClass().isRestClass() && (iwsServiceDto.getIwsRestVersion() == null ||
			  iwsServiceDto.getIwsRestVersion().isBlankLookupValue())) {
		  iwsServiceDto.setIwsRestVersion(IwsRestVersionLookup.constants.V_2_0);
	  }	 
    // The helper runs after the default is applied, so it sees the filled-in REST version.
    helper.prepareToAdd(newDTO);
  }
  
  

  @Override
  public void handleAddOrChange(IwsService businessEntity, DataTransferObject<IwsService> oldDTO) {
    helper.handleAddOrChange(businessEntity, oldDTO);
  }

  /**
   * Increment the revision number if the active flag has been changed.
   * Also set the default value of iws rest version if class is REST.
   */
  @Override
	public void prepareToChange(IwsService unchangedEntity, DataTransferObject<IwsService> newDTO) {
	  IwsService_DTO dto = (IwsService_DTO) newDTO; 
	  // Clears the shared increment flag at the start of every change. It is set again only when
	  // the revision is bumped below.
	  MessageRepository.setShouldIncrementSR(false);
	  
	  if (!unchangedEntity.getIsActive().equals(dto.getIsActive()) &&		  
			  !MessageRepository.isShouldIncrementSR())
	  {
		  // For example, a revision of 4 becomes 5 when the active flag goes from true to false.
		  dto.setServiceRevision(unchangedEntity.getServiceRevision().add(BigInteger.ONE));		 
		  MessageRepository.setShouldIncrementSR(true);
	  }
	    //Set the default value for iws rest version 
	  if (dto.getWebSvcClass().isRestClass() && (dto.getIwsRestVersion() == null || 
			  dto.getIwsRestVersion().isBlankLookupValue())) {
		  dto.setIwsRestVersion(IwsRestVersionLookup.constants.V_2_0);
	  	}
		
	  helper.prepareToChange(unchangedEntity, dto);
  }
  @Override
  public ValidationRule[] getValidationRules() {
    // This is the only save rule: a service needs at least one operation.
    return new ValidationRule[] { atLeastOneOperationMustBeDefined() };
  }
  
  public static ValidationRule atLeastOneOperationMustBeDefined() {
    return new CustomRule("InboundWebservice: At least one operation must be defined",
        "At least one operation must be defined", ValidateOperationSize.class);
  }
  
  /**
   * Handle Deletion of the IWS service and Included services for a Web Service Category.
   * 
   */
  @Override
  public void handleDelete(DataTransferObject oldDTO) {
    IwsService_DTO iwsDTO = (IwsService_DTO) oldDTO;
    //Get PK String for the IWS
    String pk = iwsDTO.getId().getIdValue();
    //Query all the Included Services
    Query qry = createQuery("from WebServiceCategoryIncludedService incl where @trim(incl.primaryKeyValue1)=@trim(:pk1)"
    		+ " and incl.maintenanceObject.id=" + "'F1-IWSSVC'", getClass().getName());
    qry.bindStringProperty("pk1", WebServiceCategoryIncludedService.properties.primaryKeyValue1, pk);
    // Only the included-service id is selected, so the iterator yields ids rather than whole
    // entities.
    qry.addResult("inclSvc", "incl.id");

    QueryIterator<WebServiceCategoryIncludedService_Id> iter = qry.iterate();
    //Remove the Included Services from the Web Service Category
    while (iter.hasNext()) {
      WebServiceCategoryIncludedService_Id inclSvc = iter.next();
      // Removal goes through the owning category's included-services list, so each category drops
      // its own reference.
      inclSvc.getWebSvcCatCd().getIncludedServices().remove(inclSvc);
    }
  }


  public static class ValidateOperationSize extends AbstractCustomValidation<IwsService> {
    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { IwsService.properties.id };
    }

    @Override
    public void validateSave(IwsService changedBusinessEntity, ChangeDetail changeDetail) {
    	// A service being deleted skips the operation count check.
    	if(isBeingDeleted()){
    		return;
    	}
      if (changedBusinessEntity.getOperations().size() < 1) {
        // When there are zero operations, the error is attached to the id property, which is the
        // one property this validation declares.
        addValidationError(MessageRepository.atLeastOneOperation(), IwsService.properties.id);
      }

    }
  }
}
