/*
 * Handles a page change request for one entity. It resolves the maintenance object code, turns up
 * to five primary key strings from the item into an entity id, and hands both to the generic
 * entity validation business component. The component's record error count is then written back
 * into the item before the change result is overridden. If the maintenance object code does not
 * resolve to an existing maintenance object, the method returns without validating anything.
 */
package com.norritec.base.domain.conversion.services;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.conversion.MessageRepository;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Executes entity level validation on any given entity
 * 
 *
 */
public class GenericEntityValidationService extends GenericEntityValidationService_Gen {

	private static final Logger logger = LoggerFactory.getLogger(GenericEntityValidationService.class);

	private static final String HDR_FIELD_PKVAL = "PK_VALUE";

	private static final int MAX_PK_VALS = 5;

	private EntityId<?> entityId = null;

	/**
	 * Holds the count from the last validation run; it starts at zero until change completes.
	 */
	private BigInteger errorCount = BigInteger.ZERO;

	/**
	 * Validates the entity and related objects and returns error count.
	 */
	@Override
	protected void change(DataElement item) throws ApplicationError {

		MaintenanceObject_Id moId = (MaintenanceObject_Id) item
				.getRequiredId(STRUCTURE.MAINT_OBJ_CD, MaintenanceObject.class);
		
		// check if a valid maintenance object type has been specified. 
		if (notNull(moId.getEntity())){
		  // The primary table of this maintenance object decides how the key strings are typed and
		  // ordered when the id is built.
		  MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(moId);
		  List<String> pkList = getPKValues(item);
		  try {
			// If the keys cannot form an id, an error is added but execution continues, so the
			// field keeps whatever value it held before, which is null on first use.
			entityId = IdHelper.createIdFromPKStrings(moInfo.getPrimaryTableId(), pkList);			  
			}
		  catch (LoggedException le) {
			addError(MessageRepository.unableToRetrieveEntity(moInfo.getDescription(), pkList.toString()));
			}
		  
		  GenericEntityValidation genEntVal = GenericEntityValidation.Factory.newInstance();
		  genEntVal.setMaintenanceObjectId(moId);
		  genEntVal.setEntityId(entityId);
		  try {
		     genEntVal.validateEntity(item);
		  }
		  catch (LoggedException le){
			logger.debug(le);
			// The original exception is logged at debug level, and a new one is raised whose text
			// carries this class name and the original message.
			throw LoggedException.raised(logger, "Generic Entity Validation failed in " + GenericEntityValidationService.class.getName() + " " + le.getMessage()) ;
			}
			
		  // The count is taken only after validateEntity returns normally, so it includes every
		  // error the component recorded for this entity.
		  errorCount = genEntVal.getRecordErrorCount();
		  item.put(STRUCTURE.REC_ERR_CNT, errorCount);
		  
		  setOverrideResultForChange(item);
		 }
	}

	/**
	 * Reads PK_VALUE1 to PK_VALUE5 in order and stops at the first blank or null value. For
	 * example, A, B, blank, D gives [A, B] because the loop breaks at PK_VALUE3. A missing
	 * PK_VALUE1 adds a field-missing error and returns an empty list.
	 */
	private List<String> getPKValues(DataElement dataElem) {
		List<String> pkVals = new ArrayList<String>();
		for (int i = 1; i <= MAX_PK_VALS; i++) {
			// Concatenation yields names such as PK_VALUE1, which must match the STRUCTURE field
			// names.
			String fieldName = HDR_FIELD_PKVAL + i;
			String val = dataElem.getString(fieldName);
			if(!isBlankOrNull(val))
			      pkVals.add(val);
			else{
				if(i == 1) 
					this.addError(StandardMessages.fieldMissing(STRUCTURE.PK_VALUE1.getName()));
				break;
			}
				
		}
		return pkVals;
	}

}
