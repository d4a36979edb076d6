package com.norritec.base.domain.conversion.services;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.PageService;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.ValidateEntityOptionLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.businessObject.ValidateBusinessObjectService_Gen;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.conversion.MessageRepository;
import com.norritec.base.domain.conversion.validationError.ValidationError_DTO;
import com.norritec.base.domain.conversion.validationError.ValidationError_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.base.support.service.LegacyServiceAdapter;
import com.norritec.base.support.service.PageValidateService;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ServiceDefinition;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Business Component to validate an entity specified with the entity object and any related business object record
 * 
 * 
 */
public class GenericEntityValidation_Impl extends GenericBusinessComponent implements GenericEntityValidation {

	/**
	 * Business service called through PageService.change to validate the business object document.
	 */
	private static final String BS_VAL_BO = "F1VALBOSV";

	/**
	 * Category and number together form the message logged for any exception that is not an
	 * ApplicationError. That message has no parameters.
	 */
	private static final BigInteger STANDARD_MSG_CAT = BigInteger.valueOf(11001);

	private static final BigInteger SYSTEM_ERROR_MSG_NUM = BigInteger.valueOf(502);

	public static final Logger logger = LoggerFactory.getLogger(GenericEntityValidation_Impl.class);

	private BusinessObjectInfo boInfo = null;

	private MaintenanceObjectInfo moInfo = null;

	private EntityId<?> entityId;

	/**
	 * Accumulates across calls and is never reset, so reusing one instance adds to the earlier
	 * total.
	 */
	private BigInteger errorCount = BigInteger.ZERO;

	private MaintenanceObject_Id moId = null;

	/**
	 * @param entityId id of the entity to be validated
	 */
	public void setEntityId(EntityId entityId) {
		this.entityId = entityId;
		return;
	}

	/**
	 * @return the count of errors on record
	 */
	public BigInteger getRecordErrorCount() {
		return this.errorCount;
	}

	/**
	 * @param moId the maintenance object Id
	 */
	public void setMaintenanceObjectId(MaintenanceObject_Id moId) {
		this.moId = moId;
		return;
	}

	/**
	 * @param item contains the validation option for the entity
	 */
	public void validateEntity(DataElement item) {

		// Validate the input parameters passed into the business component
		validateValidationParameters();

		// read the validation lookup fields
		Lookup valConvOptLkp = item.getLookup(GenericEntityValidationService_Gen.STRUCTURE.VAL_ENT_OPT_FLG.getName());

		// retrieve the maintenance object information
		moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(moId);

		// Null option runs entity validation plus schema and rule validation of the business
		// object. Schema-only skips entity validation. Rules-only skips schema checks. Any other
		// value leaves the count unchanged.
		if (isNull(valConvOptLkp)) {			
			//perform all validations if no validation options where passed

			// validate the maintenance object entity
			validateMO();

			// validate the business object
			validateBO(Bool.TRUE, Bool.TRUE);
		}

		else if (valConvOptLkp.getLookupValue().equals(ValidateEntityOptionLookup.constants.SCHEMA_VALIDATION_ONLY.getLookupValue())) {
			// perform schema validation only
			validateBO(Bool.TRUE, Bool.FALSE);
		}

		else if (valConvOptLkp.getLookupValue().equals(ValidateEntityOptionLookup.constants.VALIDATION_RULES_ONLY.getLookupValue())) {			
			// perform entity and business object rule validations only 
			validateMO();			
			validateBO(Bool.FALSE, Bool.TRUE);
		}
		
	}

	/**
	 * Each failure here adds exactly one error. A missing entity is logged with the maintenance
	 * object and entity id as parameters. Entities with a service definition validate themselves;
	 * others go through the legacy page service.
	 */
	private void validateMO() {

		// check if the framework business entity has been extended for this entity
		FrameworkBusinessEntity<?> frameworkBusinessEntity = (FrameworkBusinessEntity<?>) entityId.getEntity();

		if (frameworkBusinessEntity == null) {

			// entity cannot be read, return an error message
			List<String> msgParameterList = new ArrayList<String>();
			msgParameterList.add(moId.toString());
			msgParameterList.add(entityId.toString());

			logToValidationError(
					MessageRepository.objectOrRelatedObjectDoesNotExistToValidate(moId.getEntity(), entityId).getMessageId(),
					msgParameterList);

			errorCount = errorCount.add(BigInteger.ONE);
		} else { // relevant framework business entity found for the entity

			try { // validate the entity
				// retrieve the service information for the maintenance object
				String svcName = moInfo.getServiceName();
				
				// check if Service Definition is found for the service name in the maintenance object
				ServiceDefinition svcDefn = findServiceDefinition(svcName);
				if (svcDefn != null) {
					// Service for Maint obj exists
					frameworkBusinessEntity.validate();
				} else {
					doLegacyValidation(svcName);
				}
			}
			
			catch (ApplicationError ae) {

				List<String> msgParameterList = new ArrayList<String>();

				// Parameters are kept as strings. Only the first five are stored on the error
				// record.
				if (notNull(ae.getServerMessage().getMessageParameters())) {
					for (Object objParam : ae.getServerMessage().getMessageParameters().getParameters()) {
						msgParameterList.add(objParam.toString());
					}
				}

				MessageCategory_Id msgCatId = new MessageCategory_Id(ae.getServerMessage().getCategory());
				Message_Id msgId = new Message_Id(msgCatId, ae.getServerMessage().getNumber());

				logToValidationError(msgId, msgParameterList);
				errorCount = errorCount.add(BigInteger.ONE);
			}

			// return any other exceptions as a generic error message
			catch (Exception e) {
				Message_Id msgId = new Message_Id(new MessageCategory_Id(STANDARD_MSG_CAT), SYSTEM_ERROR_MSG_NUM);
				logToValidationError(msgId, new ArrayList<String>());
				errorCount = errorCount.add(BigInteger.ONE);
			}

		}

	}
	
	// Read the row of a legacy maintenance object through the legacy service adapter
	private static PageBody legacyReadRow(String serviceName, PageHeader header, PageBody body) {
		// The header must pass this check before the read.
		header.assertIsWeb();
		LegacyServiceAdapter serviceAdapter = LegacyServiceAdapter.newAdapter(serviceName);
		
		// prepare to read
		header.prepareToRead();
		
		PageBody resultBody = serviceAdapter.invokePageService(header, body);
		
		return resultBody;
		}

	private static ServiceDefinition findServiceDefinition(String serviceName) {

		ServiceDefinition svcDefn = ContextHolder.getContext().getContainer().getServiceDefinition(serviceName);
		return svcDefn;

	}
	
	
	private void doLegacyValidation(String svcName) {

		PageHeader header = new PageHeader();

		// populate legacy header fields with PK fields
		for (Map.Entry<String, Object> pk : entityId.toMap().entrySet()) {
			String pkName = pk.getKey();
			// Assumes every key value is a String. Any other type raises an exception, which
			// validateMO logs as the generic error.
			String pkValue = (String) pk.getValue();
			header.put(pkName, pkValue);

		}

		// The validate call runs against the row just read, not against an empty body.
		PageBody item = legacyReadRow(svcName, header, new PageBody());

		// execute the Validate method to validate the legacy service
		PageValidateService.execute(svcName, null, item);
		return;
	}
	
	

	/**
	 * Failures in each stage are logged and counted without stopping later stages. Business object
	 * validation runs only when business object info is found.
	 */
	private void validateBO(Bool isSchemaVal, Bool isValRules) {

		try{
			// retrieve the business object information for the entity
			boInfo = moInfo.determineBusinessObjectInfo(entityId);
			// if business object info found, check with the business object cache
			if (notNull(boInfo)) {
				// The result is unused; only an exception raised here matters.
				BusinessObjectInfoCache.getBusinessObjectInfo(boInfo.getBusinessObjectId().getTrimmedValue());
				
			}
			
		} catch (ApplicationError ae){
			
			List<String> msgParameterList = new ArrayList<String>();

			if (notNull(ae.getServerMessage().getMessageParameters())) {
				for (Object objParam : ae.getServerMessage().getMessageParameters().getParameters()) {
					msgParameterList.add(objParam.toString());
				}
			}

			MessageCategory_Id msgCatId = new MessageCategory_Id(ae.getServerMessage().getCategory());
			Message_Id msgId = new Message_Id(msgCatId, ae.getServerMessage().getNumber());

			logToValidationError(msgId, msgParameterList);
			errorCount = errorCount.add(BigInteger.ONE);
			
		} catch (Exception e){
			logger.debug(e);
			
			Message_Id msgId = new Message_Id(new MessageCategory_Id(STANDARD_MSG_CAT), SYSTEM_ERROR_MSG_NUM);
			logToValidationError(msgId, new ArrayList<String>());
			errorCount = errorCount.add(BigInteger.ONE);
		}

		// proceed with business object validation if a valid businessObjectInfo is found.
		if (notNull(boInfo)) {

			// Starts empty, so if the read below fails, an empty document is still serialized and
			// validated.
			BusinessObjectInstance boInstance = BusinessObjectInstance.create(boInfo.getBusinessObject());

			try {
				// read the entity as a business object instance
				boInstance = BusinessObjectDispatcher.readAsBOInstance(boInfo, entityId.getEntity());
			}
			catch(Exception e){
				logger.debug(e);
				Message_Id msgId = new Message_Id(new MessageCategory_Id(STANDARD_MSG_CAT), SYSTEM_ERROR_MSG_NUM);
				logToValidationError(msgId, new ArrayList<String>());
				errorCount = errorCount.add(BigInteger.ONE);
				
			}

			DataElement dataElement = new DataElement();
			// Sent as an add, with the entity's current document as input.
			dataElement.putLookup(ValidateBusinessObjectService_Gen.STRUCTURE.BO_ACTION_FLG.getName(),
					BusinessObjectActionLookup.constants.ADD);
			dataElement.putString(ValidateBusinessObjectService_Gen.STRUCTURE.BUS_OBJ_CD.getName(), boInfo.getBusinessObject().getId()
					.getIdValue());
			dataElement.putString(ValidateBusinessObjectService_Gen.STRUCTURE.INPUT_XML.getName(), boInstance.getDocument().asXML());

			// set if schema validations need to be performed
			if (isSchemaVal.isTrue()) {				
			  // Switches are only set when requested; when absent, the service gets no value for
			  // them.
			  dataElement.putBool(ValidateBusinessObjectService_Gen.STRUCTURE.F1_VLD_SCHEMA_SW.getName(), Bool.TRUE);
			}
			
			// set if business rule validations need to be performed
			if (isValRules.isTrue()) {
			  dataElement.putBool(ValidateBusinessObjectService_Gen.STRUCTURE.F1_EXEC_VLD_ALG_SW.getName(),Bool.TRUE);
			}

			try {
				// execute validate business service
				dataElement = PageService.change(BS_VAL_BO, dataElement);

				// retrieve any errors from the business object service
				ItemList<DataElement> errorsList = (ItemList<DataElement>) dataElement
						.getList(ValidateBusinessObjectService_Gen.STRUCTURE.list_ERRORS.name);

				// Every error row returned by the service counts as one error.
				for (DataElement errs : errorsList) {

					List<String> msgParameterList = new ArrayList<String>();

					BigInteger msgCatNum = errs.getBigInteger(ValidateBusinessObjectService_Gen.STRUCTURE.list_ERRORS.MESSAGE_CAT_NBR);

					BigInteger msgNumNum = errs.getBigInteger(ValidateBusinessObjectService_Gen.STRUCTURE.list_ERRORS.MESSAGE_NBR);

					MessageCategory_Id msgCatId = new MessageCategory_Id(msgCatNum);
					Message_Id msgId = new Message_Id(msgCatId, msgNumNum);

					ItemList<DataElement> msgParamList = (ItemList<DataElement>) errs
							.getList(ValidateBusinessObjectService_Gen.STRUCTURE.list_MSG_PARMS.name);

					if (notNull(msgParamList)) {
						for (DataElement msgParam : msgParamList) {
							String msgParamStr = msgParam
									.getString(ValidateBusinessObjectService_Gen.STRUCTURE.list_MSG_PARMS.MSG_PARM_VAL);
							msgParameterList.add(msgParamStr);
						}
					}

					logToValidationError(msgId, msgParameterList);

					errorCount = errorCount.add(BigInteger.ONE);
				}
			}

			catch (ApplicationError ae) {

				List<String> msgParameterList = new ArrayList<String>();

				if (notNull(ae.getServerMessage().getMessageParameters())) {
					for (Object objParam : ae.getServerMessage().getMessageParameters().getParameters()) {
						msgParameterList.add(objParam.toString());
					}
				}

				// log the validation error
				MessageCategory_Id msgCatId = new MessageCategory_Id(ae.getServerMessage().getCategory());
				Message_Id msgId = new Message_Id(msgCatId, ae.getServerMessage().getNumber());

				logToValidationError(msgId, msgParameterList);
				errorCount = errorCount.add(BigInteger.ONE);
			}

			// return any other exceptions as a generic error message
			catch (Exception e) {
				logger.debug(e);
				Message_Id msgId = new Message_Id(new MessageCategory_Id(STANDARD_MSG_CAT), SYSTEM_ERROR_MSG_NUM);
				logToValidationError(msgId, new ArrayList<String>());
				errorCount = errorCount.add(BigInteger.ONE);
			}

		}

	}

	/**
	 * Adds a validation error record keyed by message, the maintenance object's id table and the
	 * first ordered key value. If a record with that key already exists, nothing is added, but the
	 * caller still increments the count.
	 */
	private void logToValidationError(Message_Id msgId, List<String> msgParameterList) {

		// create id object
		ValidationError_Id valErrId = new ValidationError_Id(msgId.getEntity(), moId.getEntity().fetchPrimaryTable().fetchIdTable()
				.getId().getEntity(), (String) entityId.getOrderedPKFieldStringValues().iterator().next());

		// check if a similar record has already been added
		if (isNull(valErrId.getEntity())) {
			{

				// add the validation error record for the entity
				ValidationError_DTO valErrDTO = new ValidationError_DTO();
				valErrDTO.setId(valErrId);
				valErrDTO.setCreationDateTime(getProcessDateTime());
				valErrDTO.setUserId(getActiveContextUser().getId());

				// An empty list leaves all five parameters unset. Entries beyond the fifth are
				// dropped.
				if (!msgParameterList.isEmpty()) {
					if (msgParameterList.size() >= 1) {
						valErrDTO.setMessageParameter1(msgParameterList.get(0));
					}
					if (msgParameterList.size() >= 2) {
						valErrDTO.setMessageParameter2(msgParameterList.get(1));
					}
					if (msgParameterList.size() >= 3) {
						valErrDTO.setMessageParameter3(msgParameterList.get(2));
					}
					if (msgParameterList.size() >= 4) {
						valErrDTO.setMessageParameter4(msgParameterList.get(3));
					}
					if (msgParameterList.size() >= 5) {
						valErrDTO.setMessageParameter5(msgParameterList.get(4));
					}

				}
				
				// add the validation error entity
				valErrDTO.newEntity();

			}
		}

	}

	/**
	 * Both ids must be set and the maintenance object must exist. Otherwise a LoggedException is
	 * thrown before any validation or logging.
	 */
	private void validateValidationParameters() {

		if (moId == null) {
			throw LoggedException.raised(logger, "Maintenance Object Id cannot be null.");
		}

		if (entityId == null) {
			throw LoggedException.raised(logger, "Entity Id cannot be null.");
		}

		// check if there exists a record in the maintenance object for the
		// entity
		if (isNull(moId.getEntity())) {
			throw LoggedException.raised(logger, "Maintenance Object Id not found for " + moId.toString());
		}

	}

}
