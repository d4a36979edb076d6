package com.norritec.base.domain.common.synchronization;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.ResolveKeySourceLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.domainOriented.KeySchemaElementExtractor;
import com.norritec.base.support.schema.validation.BOStandaloneValidationContext;
import com.norritec.base.support.schema.validation.BasicSchemaInstanceValidator;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;

/**
 * Runs, in this order, key resolution and/or schema validation, then validation algorithms. A
 * later step runs only while no errors have been found.
 */
public class DataSynchronizationHelper_Impl extends GenericBusinessComponent implements DataSynchronizationHelper {
    private static final Logger logger = LoggerFactory.getLogger(DataSynchronizationHelper_Impl.class);

    public List<ServerMessage> doDataSynchronization(BusinessObject_Id businessObjectId, Document inputOutputXML,
        String externalSystem, String productionKey, Bool conversionMode, Bool execValidationAlg,
        Bool validateSchema, Bool resolveKeys, ResolveKeySourceLookup sourceLookup) throws ApplicationError {
    
        // With a null item the resolved XML stays only in inputOutputXML and is not copied into
        // any service element.
        return doDataSynchronization(businessObjectId, inputOutputXML, externalSystem, productionKey,
              conversionMode, execValidationAlg, validateSchema, resolveKeys, sourceLookup, null /*with no input details*/);
    }
    
    public List<ServerMessage> doDataSynchronization(BusinessObject_Id businessObjectId, Document inputOutputXML,
        String externalSystem, String productionKey, Bool conversionMode, Bool execValidationAlg,
        Bool validateSchema, Bool resolveKeys, ResolveKeySourceLookup sourceLookup, DataElement item) throws ApplicationError {
        List<ServerMessage> errors = new ArrayList<ServerMessage>();

        //Initialize local field for the lookup value
        ResolveKeySourceLookup resolveKeySourceLkup = sourceLookup;

        // A missing or blank source defaults to sync key mapping.
        if (resolveKeySourceLkup == null || resolveKeySourceLkup.isBlankLookupValue()) {
            resolveKeySourceLkup = ResolveKeySourceLookup.constants.SYNC;
        }
        /* If the Key resolution source is conversion staging table, make sure the external system
       * is blank
       */
        if (resolveKeySourceLkup.isConversion() && (externalSystem != null && externalSystem.trim().length() > 0)) {
            // A value of only spaces counts as blank and is allowed.
            throw LoggedException.raised(logger, "External system must be blank if key resolution source is Conversion Staging!!!");
        }

        /*
    * Now instantiate the correct SyncFKMapping object so that we may use it to
    * perform our key resolution
    */
        SyncFKMapping keyMapping = null;

        // Sync uses the INITIAL view when conversionMode is true and ONGOING otherwise, so
        // conversionMode must be non-null on this path. Conversion staging always uses INITIAL
        // with no external system.
        if (resolveKeySourceLkup.isSync()) {

            /*
       * Check to see if it is a conversion request. IF so, create this object
       * with the INITIAL view. Otherwise create the obj with the ONGOING view
       */
            if (conversionMode.isTrue()) {

                keyMapping = new SyncFKMapping(externalSystem, MasterDataSynchConfigurationCache.SynchViewType.INITIAL);

            } else {

                keyMapping = new SyncFKMapping(externalSystem, MasterDataSynchConfigurationCache.SynchViewType.ONGOING);
            }
        } else if (resolveKeySourceLkup.isConversion()) {
            /* Create the SyncKeyMapping to use the initial view of the conversion staging table */
            keyMapping = new SyncFKMapping(null, MasterDataSynchConfigurationCache.SynchViewType.INITIAL);

        } else {
            // Any source value other than sync or conversion is rejected.
            throw LoggedException.raised(logger, "Invalid key resolution source.");
        }

        /* 
     * Set the prime key field on the keymapping object. Its value is set during
     * key resolution when a production key is supplied.
    */
        String keyField = identifyBoPrimaryKeyField(businessObjectId);
        // The field may be null when the business object has no key fields.
        keyMapping.setPrimeKeyField(keyField);
        
        /*Call the appropriate helper method to process the xml*/
        if (resolveKeys.isTrue()) {
            /*
      * Resolve keys, with or without validating schema rules
      */
            if (validateSchema.isTrue()) {
                /*
         * Must run the resolvekey method but also validate ALL schema
         * rules
         */
                errors = resolveKeys(inputOutputXML, businessObjectId, keyMapping, productionKey, true);
            } else {
                /* Call w/out validating schema rules! */
                errors = resolveKeys(inputOutputXML, businessObjectId, keyMapping, productionKey, false);
            }
            
            // The result is copied into the item only when resolution produced no errors.
            if (item != null && errors.isEmpty()){
              populateResultXML(item, inputOutputXML);
            }

        } else if (validateSchema.isTrue()) {
            /* Perform schema validation but without key resolution */
            errors = validateSchema(inputOutputXML, businessObjectId, keyMapping);
        }

        /* Execute validation algorithms if requested and no errors so far */
        if (execValidationAlg.isTrue() && errors.isEmpty()) {
            // This list replaces the earlier one, which is empty at this point. When neither keys
            // nor schema are requested, the algorithms run directly on the input.
            errors = executeValAlgorithms(inputOutputXML, businessObjectId, keyMapping);
        }

        return errors;
    }
    
    private void populateResultXML(DataElement item,
        Document inputXML) {
      
      item.put(DataSynchronizationService_Gen.STRUCTURE.BO_DETAILS, inputXML);
       
    }
    /*
  * Invoke the method on the DataSynchronizationBoValidator which will validate
  * the schema of the xml
  */
    private List<ServerMessage> validateSchema(Document inputXML, BusinessObject_Id businessObjectId,
        SyncFKMapping keyMapping) {

        List<ServerMessage> errors = new ArrayList<ServerMessage>();

        // Schema-only validation keeps required-field checks on.
        DataSynchronizationValidationContext context = new DataSynchronizationValidationContext(false,
              BOStandaloneValidationContext.BOFKValidationType.NORMAL, false, false, true, false,
              BasicSchemaInstanceValidator.RequiredFieldsValidationType.ON);

        errors = DataSynchronizationBoValidator.validatePendingAddWithLegacyKeys(businessObjectId,
              inputXML, context, keyMapping);

        return errors;
    }

    /*
  * Invoke the method on the DataSynchronizationBoValidator which will begin
  * key resolution logic
  */
    private List<ServerMessage> resolveKeys(Document inputXML, BusinessObject_Id businessObjectId,
        SyncFKMapping keyMapping, String productionKey, boolean shouldValidate) {

        List<ServerMessage> errors = new ArrayList<ServerMessage>();

        DataSynchronizationValidationContext context = null;

        BasicSchemaInstanceValidator.RequiredFieldsValidationType shouldValidateRequired =
            BasicSchemaInstanceValidator.RequiredFieldsValidationType.ON;
        // Required-field checks follow shouldValidate, so skipping schema rules also skips them.
        if (!shouldValidate) {
            shouldValidateRequired = BasicSchemaInstanceValidator.RequiredFieldsValidationType.OFF;
        }

        /*
    * Determine if the job should treat this as an update or an add. Adjust the
    * validation context and keymap fields accordingly
    */
        if (productionKey != null) {

            /* Set the productionKey value onto the keymapping object. */
            context = new DataSynchronizationValidationContext(false, BOStandaloneValidationContext.BOFKValidationType.NORMAL, false, true,
                  shouldValidate, true, shouldValidateRequired);

            // Any non-null production key, even an empty one, takes this path and is stored as the
            // prime key value. Only null makes the request an add.
            keyMapping.setPrimeKeyFieldValue(productionKey);
        } else {
            /* Treat this as an ADD */
            context = new DataSynchronizationValidationContext(false, BOStandaloneValidationContext.BOFKValidationType.NORMAL, false, false,
                  shouldValidate, true, shouldValidateRequired);
        }

        errors = DataSynchronizationBoValidator.validatePendingAddWithLegacyKeys(businessObjectId, inputXML,
              context, keyMapping);

        return errors;
    }

    /**
     * Returns null when there is no key field. With more than one, an error is added and the key
     * returned is whichever the map's iteration yields first.
     */
    private String identifyBoPrimaryKeyField(BusinessObject_Id boId) {

        String keyField = null;

        BusinessObjectInfo boInfo = BusinessObjectInfoCache.getBusinessObjectInfo(boId.getIdValue());

        Map<String, String> primeKeyFields = KeySchemaElementExtractor.extractKeySchemaFields(boInfo);

        if (primeKeyFields.isEmpty()) {
            return null;
        }
        if (primeKeyFields.size() > 1) {
            addError(CommonMessages.multiPartKeyCanNotBeReplaced(boId.getIdValue()));
        }
        keyField = primeKeyFields.keySet().iterator().next();

        return keyField;
    }

    /*
  * Be aware that the third argument is being passed as TRUE. This will
  * allow validation algorithms(both edit and value) to perform their
  * functionality
  */
    private List<ServerMessage> executeValAlgorithms(Document inputXML, BusinessObject_Id businessObjectId,
        SyncFKMapping keyMapping) {

        List<ServerMessage> errors = new ArrayList<ServerMessage>();

        // Foreign-key validation is NONE and required fields are OFF, because those checks belong
        // to the earlier steps.
        DataSynchronizationValidationContext context = new DataSynchronizationValidationContext(false,
              BOStandaloneValidationContext.BOFKValidationType.NONE, true, false,
              false, false, BasicSchemaInstanceValidator.RequiredFieldsValidationType.OFF);

        errors = DataSynchronizationBoValidator.validatePendingAddWithLegacyKeys(businessObjectId,
              inputXML, context, keyMapping);

        return errors;
    }
  
}
