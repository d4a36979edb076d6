/*
 * Builds the error and warning messages used when validating maintenance object definitions. Each
 * static method fills a MessageParameters object and asks one shared MessageRepository instance to
 * resolve a numbered message. Methods that return ServerMessage bind concrete runtime values.
 * Methods that return ServerMessageTemplate come from getDeclarativeMessage and either carry no
 * values or name the properties to draw values from. The order of the add calls is the order in
 * which parameters reach the message, so reordering them changes what each placeholder shows.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.Constraint_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.List;

/**
 * Callers never construct this class; every public method is static and reaches the getMessage and
 * getDeclarativeMessage methods inherited from CommonMessages through getInstance.
 */
public class MessageRepository extends CommonMessages {

	/**
	 * Created on the first getInstance call and returned unchanged on every later call.
	 */
	private static MessageRepository instance;

	/**
	 * Package-private accessor that returns the cached instance, creating it only while the field
	 * is still null.
	 */
	static MessageRepository getInstance() {
		if (instance == null) {
			instance = new MessageRepository();
		}

		return instance;
	}

	public static ServerMessage duplicateMOOptionTypeSequenceCombination(MaintenanceObject mo, MaintenanceObjectOptionTypeLookup type,
			BigInteger sequence, int count) {
		MessageRepository repo = getInstance();
		MessageParameters messageParms = new MessageParameters();
		// Parameters are added in the order MO id values, count, sequence, option type, which
		// differs from the argument order; a call with sequence 10 and count 2 passes the MO id,
		// then 2, then 10, then the type.
		messageParms.addEntityIdValues(mo.getId());
		messageParms.addLong(count);
		messageParms.addBigInteger(sequence);
		messageParms.addLookup(type);

		return repo.getMessage(12190, messageParms);
	}
	
	public static ServerMessage determineBORequiresEntity(Algorithm alg) {
		MessageRepository repo = getInstance();
		MessageParameters messageParms = new MessageParameters();
		// Both determine-BO messages add the algorithm id with addEntityIdKeysAndValues, while
		// most other methods here use addEntityIdValues.
		messageParms.addEntityIdKeysAndValues(alg.getId());

		return repo.getMessage(16100, messageParms);
	}
	
	public static ServerMessage determineBORequiresMaintenanceObject(Algorithm alg) {
		MessageRepository repo = getInstance();
		MessageParameters messageParms = new MessageParameters();
		messageParms.addEntityIdKeysAndValues(alg.getId());

		return repo.getMessage(16101, messageParms);
	}
	
	/**
	 * This method and the three after it share one shape, option type lookup first and then the
	 * option text, and differ only in message number; the option text goes in through addRawString
	 * rather than a typed add.
	 */
	public static ServerMessage invalidOptionTypeValue(Lookup lookup, String optionValue) {
		  MessageRepository repo = getInstance();
		   MessageParameters messageParms = new MessageParameters();
		  messageParms.addLookup(lookup);
		  messageParms.addRawString(optionValue);
		   
		  return repo.getMessage(16023, messageParms);
	 }
	
	public static ServerMessage invalidOptionTypeRetentionPeriod(Lookup lookup, String optionValue) {
		MessageRepository repo = getInstance();
		MessageParameters messageParms = new MessageParameters();
		messageParms.addLookup(lookup);
		messageParms.addRawString(optionValue);

		return repo.getMessage(16032, messageParms);
	}
	
	public static ServerMessage optionValueMustBeNonNegative(Lookup lookup, String optionValue) {
		MessageRepository repo = getInstance();
		MessageParameters messageParms = new MessageParameters();
		messageParms.addLookup(lookup);
		messageParms.addRawString(optionValue);

		return repo.getMessage(16033, messageParms);
	}

    public static ServerMessage invalidMOOptionBOCodeValue(Lookup lookup, String optionValue) {
    	MessageRepository repo = getInstance();
		MessageParameters messageParms = new MessageParameters();
		messageParms.addLookup(lookup);
		messageParms.addRawString(optionValue);
		
		return repo.getMessage(16024, messageParms);
    }
    
    /**
     * Uses the no-parameter getMessage overload, so the message text must stand on its own.
     */
    public static ServerMessage transtionNotAlloweIfMODoesNotSupportBO() {
    	return getInstance().getMessage(12112);
    }
    
    public static ServerMessage duplicateEventAndSequenceCombination(MaintenanceObjectAlgorithm_Id moAlgId) {

    	MessageRepository repo = getInstance();
		MessageParameters messageParms = new MessageParameters();
		
		// Both parts are turned into strings here: the event through its localized text and the
		// sequence through toString, so a sequence of 10 is passed as the string "10".
		messageParms.addRawString(moAlgId.getEvent().toLocalizedString());
		messageParms.addRawString(moAlgId.getSequence().toString());
		
		return repo.getMessage(12116, messageParms);
    }
    
    public static ServerMessage boMaintenanceMustBeYesOrNo() {
    	return getInstance().getMessage(12113);
    }
    
    public static ServerMessage eligibleForBundlingMustBeYesOrNo() {
    	return getInstance().getMessage(12122);
    }
    
    public static ServerMessage keyForBundleableObjectMustBeUserDefined() {
    	return getInstance().getMessage(12123);
    }
    
	public static ServerMessage mustBeValidFieldInMOPrimaryTable(MaintenanceObjectOptionTypeLookup optType, String fieldName) {
		MessageRepository repo = getInstance();
		MessageParameters messageParms = new MessageParameters();
		
		messageParms.addLookup(optType);
		messageParms.addRawString(fieldName);

		return repo.getMessage(12114, messageParms);
	}

    public static ServerMessage certifiedBOMustHaveApplicationService() {
    	return getInstance().getMessage(12115);
    }
    
    /**
     * Declarative methods return templates rather than finished messages; this one, the
     * parent-constraint ones and the at-most-one ones bind no parameters at all.
     */
    public static ServerMessageTemplate onePrimaryTableIsRequired() {
    	return getInstance().getDeclarativeMessage(12103);
    }
    
    public static ServerMessageTemplate parentConstraintIdRequired() {
    	return getInstance().getDeclarativeMessage(12105);
    }
    
    public static ServerMessageTemplate parentConstraintIdNotAllowed() {
    	return getInstance().getDeclarativeMessage(12104);
    }
    public static ServerMessage parentConstraintForTableIsInvalid(Table_Id tableId) {
    	MessageRepository repo = getInstance();
        MessageParameters params = new MessageParameters();
        // Only the table id's values are added, matching the constraint variant below, which
        // differs only in the id type and message number.
        params.addEntityIdValues(tableId);
        return repo.getMessage(12107, params);     

    }
    public static ServerMessage parentConstraintForMOIsInvalid(Constraint_Id constId) {
    	MessageRepository repo = getInstance();
        MessageParameters params = new MessageParameters();
        params.addEntityIdValues(constId);
        return repo.getMessage(12108, params);     

    }

    public static ServerMessageTemplate invalidAlgorithm () {
		MessageRepository repo = getInstance();
    	// The template carries no values itself, only references to the algorithmId and event
    	// properties of MaintenanceObjectAlgorithm, in that order.
    	ServerMessageParameter[] msgParm = { new ServerMessageParameter(MaintenanceObjectAlgorithm.properties.algorithmId), new ServerMessageParameter(MaintenanceObjectAlgorithm.properties.event)     };
    	return repo.getDeclarativeMessage(12001, msgParm);
    }
    
    public static ServerMessageTemplate atmostOneTransitionErrorAlgorithm() {
    	return getInstance().getDeclarativeMessage(12109);
    }

    public static ServerMessageTemplate atmostOneDetermineBOAlgorithm() {
    	return getInstance().getDeclarativeMessage(12110);
    }
    
    public static ServerMessageTemplate atmostOneInfoAlgorithm() {
    	return getInstance().getDeclarativeMessage(12111);
    }
    
    public static ServerMessage moOptionCannotBeDeleted(MaintenanceObjectOption_Id moOptId) {
    	MessageRepository repo = getInstance();
        MessageParameters params = new MessageParameters();
        // Type and value are joined into a single parameter; a localized type T and value V become
        // the one string "T - V".
        params.addRawString(moOptId.getMaintenanceObjectOptionType().toLocalizedString() + " - " + moOptId.getMaintenanceObjectOptionValue());
        return repo.getMessage(12118, params);
   
    }

    public static ServerMessage inputMessageParametersMustAllHaveSequenceOrNone() {
    	MessageRepository repo = getInstance();
        MessageParameters params = new MessageParameters();
        // Passes an empty parameter set instead of calling the no-argument getMessage overload.
        return repo.getMessage(18200, params);

   
    }
    
    public static ServerMessage concurrentBatchControl(String batchControl) {
    	MessageRepository repo = getInstance();
        MessageParameters params = new MessageParameters();
        params.addRawString(batchControl);
        return repo.getMessage(12119, params);   
    }
    
    public static ServerMessage validateBatchControl(String batchControl) {
    	MessageRepository repo = getInstance();
        MessageParameters params = new MessageParameters();
        params.addRawString(batchControl);
        return repo.getMessage(12120, params);   
    }
    
    public static ServerMessage duplicateBatchControl(String batchControl, String moOptType) {
    	MessageRepository repo = getInstance();
        MessageParameters params = new MessageParameters();
        params.addRawString(batchControl);
        return repo.getMessage(12121, params);   
    }

    public static ServerMessage fieldHasNoPropertyName(Field field, String fieldName) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		// Field and table messages put the trimmed id of the dictionary record first and then the
		// caller's names in argument order.
		params.addRawString(field.getId().getTrimmedValue());
		params.addRawString(fieldName);
		return repo.getMessage(18400, params);
    }

    public static ServerMessage tableHasNoEntityName(Table table, String tableName) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addRawString(table.getId().getTrimmedValue());
		params.addRawString(tableName);
		return repo.getMessage(18401, params);
    }

    public static ServerMessage fieldHasInvalidXMLPropertyName(Field field, String objectPropertyName, String fieldName) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addRawString(field.getId().getTrimmedValue());
		params.addRawString(objectPropertyName);
		params.addRawString(fieldName);
		return repo.getMessage(18402, params);
    }

    public static ServerMessage tableHasInvalidXMLPropertyName(Table table, String listNodeName, String tableName) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addRawString(table.getId().getTrimmedValue());
		params.addRawString(listNodeName);
		params.addRawString(tableName);
		return repo.getMessage(18403, params);
    }

    public static ServerMessage schemaPhysicalBODuplicatePropertyNamesResolvedAutomatically(Table mainTable, String propertyName, List<PhysicalBOSchemaCreator_Impl.PropertyInfo> properties) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(mainTable.getId());
		params.addRawString(propertyName);
		// Each PropertyInfo appends its own parameters, so the parameter count grows with the
		// list; an empty list passes only the table id and the property name.
		for (PhysicalBOSchemaCreator_Impl.PropertyInfo each : properties) {
			each.addToMessageParameters(params);
		}
		return repo.getMessage(18404, params);
    }

    public static ServerMessage moOptionBOMustBeForCurrentMO(MaintenanceObjectOption moOpt) {
    	MessageRepository repo = getInstance();
        MessageParameters params = new MessageParameters();
        // All three parameters come from the option's id: option type, raw option value, then the
        // owning MO id.
        params.addLookup(moOpt.getId().getMaintenanceObjectOptionType());
        params.addRawString(moOpt.getId().getMaintenanceObjectOptionValue());
        params.addEntityIdValues(moOpt.getId().getMaintenanceObjectId());
        return repo.getMessage(12124, params);   
    }
    
    public static ServerMessage mustBeAValidErasureBo(MaintenanceObjectOption moOpt) {
    	MessageRepository repo = getInstance();
        MessageParameters params = new MessageParameters();
        params.addLookup(moOpt.getId().getMaintenanceObjectOptionType());
        params.addRawString(moOpt.getId().getMaintenanceObjectOptionValue());
        // Unlike the previous message, the third parameter is a fixed MaintenanceObject_Id built
        // from a literal code, not the option's own MO.
        params.addEntityIdValues(new MaintenanceObject_Id("F1-OBJERSCH"));
        return repo.getMessage(12134, params);   
    }
    
    public static ServerMessage warnNewlyAddedTableRequiresPhysicalBOChange(MaintenanceObjectTable_Id moTableId,
    		List<MaintenanceObjectOption> physBoOptions) {
    	MessageRepository repo = getInstance();
        MessageParameters params = new MessageParameters();
        params.addEntityIdValues(moTableId);
        for (MaintenanceObjectOption each : physBoOptions) {
        	// Adds one trimmed option value per option after the table id; an empty list passes
        	// only the table id.
        	params.addRawString(each.fetchIdMaintenanceObjectOptionValue().trim());
        }
        
        return repo.getMessage(12125, params);   
    }
    
    public static ServerMessage instanceControlPhysicalBo(String parm) {
    	MessageRepository repo = getInstance();
        MessageParameters params = new MessageParameters();
        params.addRawString(parm);
        // The parameter is passed through unchanged as a raw string.
        return repo.getMessage(11906, params);   
    }
    
    public static ServerMessage auxiliaryMoForServiceOptionMustBeYesOrNo() {
    	return getInstance().getMessage(12126);
    }
    
    public static ServerMessage multipleMOsExistForServiceName() {
    	return getInstance().getMessage(12127);
    }

	public static ServerMessage mustBeValidTableInMaintObj(MaintenanceObjectOptionTypeLookup optType) {
		MessageRepository repo = getInstance();
		MessageParameters messageParms = new MessageParameters();
		
		messageParms.addLookup(optType);

		return repo.getMessage(12130, messageParms);
	}

	public static ServerMessage cannotSkipMigrationOfPrimaryTable(Table_Id tableId) {
		MessageRepository repo = getInstance();
		MessageParameters messageParms = new MessageParameters();
		
		messageParms.addEntityIdValues(tableId);

		return repo.getMessage(12128, messageParms);
	}

	public static ServerMessage cannotSkipMigrationOfPrimaryLanguageTable(Table_Id tableId) {
		MessageRepository repo = getInstance();
		MessageParameters messageParms = new MessageParameters();
		
		messageParms.addEntityIdValues(tableId);

		return repo.getMessage(12129, messageParms);
	}

	public static ServerMessage migrationPlanIsNotForThisMO(MaintenanceObject maintPlanMo, MaintenanceObject thisMo) {
		MessageRepository repo = getInstance();
		MessageParameters messageParms = new MessageParameters();
		
		// The plan's MO id comes before the current MO id, matching the argument order.
		messageParms.addEntityIdValues(maintPlanMo.getId());
		messageParms.addEntityIdValues(thisMo.getId());

		return repo.getMessage(12133, messageParms);
	}
}
