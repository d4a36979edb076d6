/*
 * Builds the server messages that rules about tables, table fields, constraints, indexes, audit
 * settings and the foreign-key validation batch report. Each public static method gets the shared
 * repository through getInstance, gathers its parameters, and hands a fixed message number to an
 * inherited lookup. Two styles are used. Methods returning ServerMessageTemplate pass an array of
 * ServerMessageParameter descriptors to getDeclarativeMessage. Methods returning ServerMessage
 * pass a MessageParameters object holding concrete values to getMessage, or call the one-argument
 * getMessage when there are no values. The only state is the single lazily created instance, which
 * holds nothing else of its own.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DataConversionRoleLookup;
import com.norritec.base.api.lookup.DataTypeLookup;
import com.norritec.base.api.lookup.GenerationStatusLookup;
import com.norritec.base.api.lookup.TableTypeLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectOption;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.database.DatabaseMessages;
import com.norritec.base.domain.database.field.Field;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Extends DatabaseMessages, which supplies getDeclarativeMessage and getMessage. Every factory
 * below is static and reaches those inherited instance methods only through getInstance.
 */
public class MessageRepository extends DatabaseMessages {
	/**
	 * This class provides access to the server messages for Tables
	 * context.
	 */
	private static MessageRepository instance;
	
	
	/**
	 * Package-private accessor for the single repository. The instance is created on the first
	 * call, and later calls reuse it, so every factory shares one object.
	 */
	static MessageRepository getInstance() {
		// The check runs on each call. Only the first call, when the field is still null,
		// constructs a repository.
		if(instance == null) {
			instance = new MessageRepository();
		}
		
		return instance;
	}
	
	/**
	 * Audit program name is required.
	 */
	public static ServerMessageTemplate auditProgramNameRequired() {
		// The template names the offending property as its only parameter, so the message can
		// point at the property that lacks a value.
		ServerMessageParameter[] messageParms = new ServerMessageParameter[]
			{
				ServerMessageParameter.OFFENDING_PROPERTY_NAME,
			};

			// Unlike most methods here, this one does not keep getInstance in a local variable.
			// The lookup result is the same either way.
			return getInstance().getDeclarativeMessage(11201, messageParms );

	}
	
	
	
	/**
	 * Audit table is required.
	 */
	public static ServerMessageTemplate auditTableRequired() {
		// The array is empty, so the template is looked up with no parameters at all.
		ServerMessageParameter[] messageParms = new ServerMessageParameter[]
			{
			};

			return getInstance().getDeclarativeMessage(11202, messageParms );

	}
	
	/**
	 * A declarative template with no parameters. It is built in the same way as the audit
	 * templates above.
	 */
	public static ServerMessageTemplate standardDateTimeIsRequired() {
		MessageRepository repo = MessageRepository.getInstance();
    	ServerMessageParameter[] messageParms = new ServerMessageParameter[]
	    	{
		    };

		return repo.getDeclarativeMessage(11203, messageParms );	
	}
	
	public static ServerMessageTemplate standardDateTimeNotAllowedDataTypeNotDATETIMEType() {
		MessageRepository repo = MessageRepository.getInstance();
    	ServerMessageParameter[] messageParms = new ServerMessageParameter[]
	    	{
				new ServerMessageParameter ( TableField.properties.lookOnParentField().id )
		    };

		return repo.getDeclarativeMessage(11204, messageParms );
	}
	
	/**
	 * Another template with no parameters. It differs from standardDateTimeIsRequired only in the
	 * message number it requests.
	 */
	public static ServerMessageTemplate standardDateTimeNotAllowedDateTimeTypeNotStandard() {
		MessageRepository repo = MessageRepository.getInstance();
    	ServerMessageParameter[] messageParms = new ServerMessageParameter[]
	    	{
		    };

		return repo.getDeclarativeMessage(11205, messageParms );
	}
	
	/**
	 * Audit switches are invalid for the version field.
	 */
	public static ServerMessage auditSwitchesInvalidForVersionField() {
		MessageRepository repo = MessageRepository.getInstance();
		// An empty MessageParameters is passed instead of the one-argument getMessage overload.
		// Both forms supply no values.
		MessageParameters params = new MessageParameters();

		return repo.getMessage(11207, params);
	}
	
	/**
	 * Audit switches are invalid for a language table.
	 */
	public static ServerMessage auditSwitchesInvalidLanguageTable() {
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters params = new MessageParameters();

		return repo.getMessage(11208, params);
	}
	
	/**
	 * Audit switch cannot be allowing update for PK field.
	 */
	public static ServerMessage auditSwitchUpdateInvalidForPKField() {
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters params = new MessageParameters();

		return repo.getMessage(11206, params);
	}
	
	/**
	 * Audit Child Table can be specified only if parent table is specified.
	 */
	public static ServerMessageTemplate auditTableMustBeSpecified() {
		MessageRepository repo = MessageRepository.getInstance();
		ServerMessageParameter[] messageParms = new ServerMessageParameter[]
		    	{
			    };

		return repo.getDeclarativeMessage(11209, messageParms );	
	}
	
	/**
	 * Table usage cannot be blank.
	 */
	public static ServerMessage tableUsageBlankNotAllowed() {
		// Uses the one-argument getMessage, so the message carries no parameters.
		MessageRepository repo = MessageRepository.getInstance();

		return repo.getMessage(11301);
	}
	
	/**
	 * No Valid Tables specified in specified for FK Validation Batch Job [BatchControlId] to Validate.
	 */
	public static ServerMessage fkValidationNoTablesSpecified(FKTableValidationBatch_Gen.JobParameters parameters, String[] tableNames) {
		MessageRepository repo = MessageRepository.getInstance();

		MessageParameters params = new MessageParameters();
		// The batch control id goes in first, then the table names as a single raw string. For
		// example, the names {"A","B"} become "[A, B]" through Arrays.toString.
		params.addEntityIdKeysAndValues(parameters.getBatchControlId());
		params.addRawString(Arrays.toString(tableNames));

		return repo.getMessage(11401, params);
	}
	
	/**
	 * Table [TableID] cannot be validated, as it is not a valid Table Name.
	 */
	public static ServerMessage fkValidationNotAValidTableName(FKTableValidationBatch_Gen.JobParameters parameters, String tableName) {
		MessageRepository repo = MessageRepository.getInstance();

		MessageParameters params = new MessageParameters();
		params.addEntityIdKeysAndValues(parameters.getBatchControlId());
		// The rejected name is added as given, with no trimming, after the batch control id.
		params.addRawString( tableName);

		return repo.getMessage(11402, params);
	}

	/**
	 * Cannot validate FK Constraint for Field [LookupDataId] in the Lookup Table, for User [lookupId], as corresponding Id Table Field [idFieldID] Id *is* populated: [IdResults], but LookupID Field is not: [LkupResults].
	 */
	public static ServerMessage fkValidationLookupSQLError(FKTableValidationBatch_Gen.FKTableValidationBatchWorker_Gen.ThreadParameters parameters, TableField tableField) {
		MessageRepository repo = MessageRepository.getInstance();

		MessageParameters params = new MessageParameters();
		// Order of values: batch control id, then the table field id (both keys and values), then
		// only the values of the lookup field id and the id field id. fetchIdField is called
		// twice, once for each of the last two values.
		params.addEntityIdKeysAndValues(parameters.getBatchControlId());
		params.addEntityIdKeysAndValues(tableField.getId());
		params.addEntityIdValues(tableField.fetchIdField().getCorrespondingLookupField().getId());
		params.addEntityIdValues(tableField.fetchIdField().getId());

		return repo.getMessage(11410, params);
	}
	
	/**
	 * Error while validating FK constraint for Constraint Id [ConstraintId], Referenced Table [referencedTableID], on Fields [constraintFields], for User [lookupId].
	 */
	public static ServerMessage fkValidationFKConstraintSQLError(FKTableValidationBatch_Gen.FKTableValidationBatchWorker_Gen.ThreadParameters parameters, Constraint constraint, boolean isRequired) {
		MessageRepository repo = MessageRepository.getInstance();

		// The isRequired argument does not change the parameters built here.
		MessageParameters params = new MessageParameters();
		params.addEntityIdKeysAndValues(parameters.getBatchControlId());
		params.addEntityIdKeysAndValues(constraint.getId());
		Table refTable = constraint.fetchReferencedTable();

		// If the constraint has no referenced table, a placeholder text is used instead of a table
		// name. For a constraint whose id prints as C1, the text is "(No referenced table- C1?)".
		String tblName = refTable != null ? refTable.getId().getTrimmedValue() : "(No referenced table- " + constraint.getId() + "?)";
		// The field list comes from getFieldsStringList, for example "F1, F2". It is added after
		// the table name, so the raw strings run table first, then fields.
		String fields = getFieldsStringList(constraint);
		params.addRawString(tblName);
		params.addRawString(fields);

		return repo.getMessage(11411, params);
	}
	
	/**
	 * [Number of rows] rows for Table [TableID], Longdesc Field [LookupDataId] in the Id Table Field [IdDataId], did not have a corresponding record *in 
	 * Language Table][languageTable]in the Lookup Table:[LookupDataId][ForUser 
	 * [lookupId]]. This is a warning of a highly recommended practice, and therefore will not cause this field to fail tech verification. Until fixed, however, the content of the Lookup Table is invalid. 
	 */
	public static ServerMessage fkValidationLookupErrorCount(FKTableValidationBatch_Gen.FKTableValidationBatchWorker_Gen.ThreadParameters parameters, TableField tableField, long rowsInError) {
		MessageRepository repo = MessageRepository.getInstance();

		// Same four values as fkValidationLookupSQLError, followed by the count of rows in error
		// as a long.
		MessageParameters params = new MessageParameters();
		params.addEntityIdKeysAndValues(parameters.getBatchControlId());
		params.addEntityIdKeysAndValues(tableField.getId());
		params.addEntityIdValues(tableField.fetchIdField().getCorrespondingLookupField().getId());
		params.addEntityIdValues(tableField.fetchIdField().getId());
		params.addLong(rowsInError);

		return repo.getMessage(11412, params);
	}
	
	/**
	 * FK Constraint for Fields [constraintFields],*Table [refTblName]* did not validate correctly, with [rows In Error] rows in violation.
	 */
	public static ServerMessage fkValidationFKConstraintErrorCount(FKTableValidationBatch_Gen.FKTableValidationBatchWorker_Gen.ThreadParameters parameters, Constraint constraint, long rowsInError) {
		MessageRepository repo = MessageRepository.getInstance();

		// Unlike the neighbouring FK methods, the batch control id is not added here. The
		// constraint id is the first parameter.
		MessageParameters params = new MessageParameters();
		params.addEntityIdKeysAndValues(constraint.getId());
		Table refTable = constraint.fetchReferencedTable();
		// Same null fallback as fkValidationFKConstraintSQLError. Order after the constraint id:
		// table name, field list, then the row count.
		String tblName = refTable != null ? refTable.getId().getTrimmedValue() : "(No referenced table- " + constraint.getId() + "?)";
		String fields = getFieldsStringList(constraint);
		params.addRawString(tblName);
		params.addRawString(fields);
		params.addLong(rowsInError);

		return repo.getMessage(11413, params);
	}
	

	/**
	 * Cannot check the Boolean Field [IdDataId] in the ID Table, [TableID], for User[LookupId],
	 */
	public static ServerMessage fkValidationBooleanSQLError(FKTableValidationBatch_Gen.FKTableValidationBatchWorker_Gen.ThreadParameters parameters, TableField tableField) {
		MessageRepository repo = MessageRepository.getInstance();

		// Only three values: batch control id, table field id, and the value of the id field's id.
		// No lookup field is involved.
		MessageParameters params = new MessageParameters();
		params.addEntityIdKeysAndValues(parameters.getBatchControlId());
		params.addEntityIdKeysAndValues(tableField.getId());
		params.addEntityIdValues(tableField.fetchIdField().getId());

		return repo.getMessage(11414, params);
	}
	
	/**
	 * [rows In Error] rows for Table [TableID], Boolean Field [IdDataId] did not have a corresponding record in the Lookup Table: [forUser [LookupId]]. This is a warning highly recommended practice, and therefore will not cause this field to fail tech verification. Until fixed, however, the content of the Lookup Table is invalid.
	 */
	public static ServerMessage fkValidationLBooleanErrorCount(FKTableValidationBatch_Gen.FKTableValidationBatchWorker_Gen.ThreadParameters parameters, TableField tableField, long rowsInError) {
		MessageRepository repo = MessageRepository.getInstance();

		// Same values as fkValidationBooleanSQLError, plus the row count added last.
		MessageParameters params = new MessageParameters();
		params.addEntityIdKeysAndValues(parameters.getBatchControlId());
		params.addEntityIdKeysAndValues(tableField.getId());
		params.addEntityIdValues(tableField.fetchIdField().getId());
		params.addLong(rowsInError);

		return repo.getMessage(11415, params);
	}
	
	/**
	 * [Referenced Table] Fields with characteristic type [charTypeId] on table [refTable]  did not validate correctly, with [rows In Error] in violation.
	 */
	public static ServerMessage fkValidationFKCharacteristicsErrorCount(FKTableValidationBatch_Gen.FKTableValidationBatchWorker_Gen.ThreadParameters parameters, Table table, CharacteristicType_Id charTypeId, long rowsInError) {
		MessageRepository repo = MessageRepository.getInstance();

		MessageParameters params = new MessageParameters();

		// The table is found by following the characteristic type's entity to its foreign key
		// reference, not from the table argument.
		Table refTable = charTypeId.getEntity().fetchForeignKeyReference().getTable();
		// If no table is found, the placeholder embeds the characteristic type id's string form.
		// The table name is added before the characteristic type id and the count, and no batch
		// control id is added.
		String tblName = refTable != null ? refTable.getId().getTrimmedValue() : "(No referenced table- " + charTypeId + "?)";
		params.addRawString(tblName);
		params.addEntityIdKeysAndValues(charTypeId);
		params.addLong(rowsInError);

		return repo.getMessage(11416, params);
	}

	
	/**
	 * Cannot verify that characteristic value [charTypeId] on Table [TableId] for User [LookupId], as the field the characteristic type links to is NULL.
	 */
	public static ServerMessage fkValidationFKCharacteristicsSQLError(FKTableValidationBatch_Gen.FKTableValidationBatchWorker_Gen.ThreadParameters parameters, Table table, CharacteristicType_Id charTypeId) {
		MessageRepository repo = MessageRepository.getInstance();

		MessageParameters params = new MessageParameters();
		// Here the batch control id does come first. It is followed by the table name, or the
		// placeholder, and then the characteristic type id.
		params.addEntityIdKeysAndValues(parameters.getBatchControlId());

		Table refTable = charTypeId.getEntity().fetchForeignKeyReference().getTable();
		String tblName = refTable != null ? refTable.getId().getTrimmedValue() : "(No referenced table- " + charTypeId + "?)";
		params.addRawString(tblName);
		params.addEntityIdKeysAndValues(charTypeId);

		return repo.getMessage(11417, params);
	}
	
	/**
	 * [Number of rows] rows on Table [TableID], SBR Field [IdDataId] have errors, in that the day in the month is incorrect. This will cause the field to fail tech validation until fixed.
	 */
	public static ServerMessage fkValidationDayInMonthErrorCount(FKTableValidationBatch_Gen.FKTableValidationBatchWorker_Gen.ThreadParameters parameters, TableField tableField, long rowsInError ) {
		MessageRepository repo = MessageRepository.getInstance();

		MessageParameters params = new MessageParameters();
		// Batch control id, table field id, the id field's id value, then the row count.
		params.addEntityIdKeysAndValues(parameters.getBatchControlId());
		params.addEntityIdKeysAndValues(tableField.getId());
		params.addEntityIdValues(tableField.fetchIdField().getId());
		params.addLong(rowsInError);

		return repo.getMessage(11418, params);
	}

	/**
	 * Cannot check the SBR Field [IdDataId], on Table [TableID], for User [LookupId].
	 */
	public static ServerMessage fkValidationDayInMonthSQLError(FKTableValidationBatch_Gen.FKTableValidationBatchWorker_Gen.ThreadParameters parameters, TableField tableField) {
		MessageRepository repo = MessageRepository.getInstance();

		MessageParameters params = new MessageParameters();
		// The same three values as fkValidationDayInMonthErrorCount, without a count.
		params.addEntityIdKeysAndValues(parameters.getBatchControlId());
		params.addEntityIdKeysAndValues(tableField.getId());
		params.addEntityIdValues(tableField.fetchIdField().getId());

		return repo.getMessage(11419, params);
	}
	
	/**
	 * Joins the trimmed ids of the constraint's fields in iteration order. Fields A, B and C give
	 * "A, B, C", a single field gives "A", and no fields give "".
	 */
	private static String getFieldsStringList(Constraint cnst) {
		StringBuffer fields = new StringBuffer();
		for (Iterator<ConstraintField> iter = cnst.getFields().iterator(); iter.hasNext();) {
			ConstraintField cf = iter.next();
			fields.append(cf.fetchField().getId().getTrimmedValue());
			// The separator is added only when another field follows, so the result never ends
			// with ", ".
			if (iter.hasNext()) {
				fields.append(", ");
			}
		}
		return fields.toString();
	}

	public static ServerMessage warnAddedDeletedTableFieldRequiresPhysicalBOChange (TableField_Id tableFieldId, 
			List<MaintenanceObjectOption> physBoOptions) {
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters params = new MessageParameters();
		// The table field id's values come first, then one raw string for each option.
		params.addEntityIdValues(tableFieldId);
		for(MaintenanceObjectOption each : physBoOptions) {
			// Each option value is trimmed before it is added. An empty list leaves the field id
			// as the only parameter.
			params.addRawString(each.fetchIdMaintenanceObjectOptionValue().trim());
		}
		return repo.getMessage(11210, params);
	}

	
	public static ServerMessage warnNewlyRequiredTableFieldRequiresBundleAddBOChange (TableField changedBusinessEntity,
		List<MaintenanceObjectOption> bundAddBoOptions) {
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters params = new MessageParameters();
		// Same layout as warnAddedDeletedTableFieldRequiresPhysicalBOChange, but the id is read
		// from the TableField entity itself.
		params.addEntityIdValues(changedBusinessEntity.getId());
		for(MaintenanceObjectOption each : bundAddBoOptions) {
			params.addRawString(each.fetchIdMaintenanceObjectOptionValue().trim());
		}
		return repo.getMessage(11211, params);
	}
	
	public static ServerMessage referringConstraintFieldSizeNotSame() {
		MessageRepository repo = MessageRepository.getInstance();
		return repo.getMessage(11420);
	}
	
	public static ServerMessage referringConstraintFieldWarning(String constraintId,
			String tableField, String referringField) {
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters params = new MessageParameters();
		// The three strings are added in argument order: constraint id, table field, referring
		// field.
		params.addRawString(constraintId);
		params.addRawString(tableField);
		params.addRawString(referringField);
		return repo.getMessage(11421, params);
	}
	
	public static ServerMessage referringConstraintIdCannotBeNull() {
		MessageRepository repo = MessageRepository.getInstance();
		return repo.getMessage(11422);
	}
	
	public static ServerMessage constraintFieldMissing(BigInteger sequence,
			String fieldName) {
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters params = new MessageParameters();
		// The field name is added before the sequence, which is the reverse of the argument order.
		params.addRawString(fieldName);
		params.addBigInteger(sequence);
		return repo.getMessage(11423, params);
	}

	public static ServerMessage inheritedKeyFieldNotAllowedInheritedKeyPrefixLengthZero() {
		MessageRepository repo = MessageRepository.getInstance();
		return repo.getMessage(11109);
	}
	
	public static ServerMessage invalidDataConversionRoleForCM(DataConversionRoleLookup dataConversionRole, CustomizationOwnerLookup systemOwner) {
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters params = new MessageParameters();
		
		// The role under check and the system owner come first. A fixed third parameter follows.
		params.addLookup(dataConversionRole);
		params.addLookup(systemOwner);
		
		// NO_CONVERSION_TABLES is always added as the third parameter, whatever role was passed.
		DataConversionRoleLookup validDataConversionRole = DataConversionRoleLookup.constants.NO_CONVERSION_TABLES;
		params.addLookup(validDataConversionRole);
		return repo.getMessage(11110, params);
	}
	
	public static ServerMessage invalidTableTypeForCM(TableTypeLookup tableType, CustomizationOwnerLookup systemOwner) {
		MessageRepository repo = MessageRepository.getInstance();
		
		MessageParameters params = new MessageParameters();
		
		params.addLookup(tableType);
		params.addLookup(systemOwner);
        // The local is named validDataConversionRole but holds the TableTypeLookup constant TABLE.
        // It is added third, after the table type and the owner.
        TableTypeLookup validDataConversionRole = TableTypeLookup.constants.TABLE;
		
		params.addLookup(validDataConversionRole);
		return repo.getMessage(11111, params);
	}
	
	public static ServerMessage tableJavaNameShouldBeUnique(String objectEntityName, String tableName) {
		MessageRepository repo = MessageRepository.getInstance();
		
		MessageParameters params = new MessageParameters();
		
		// Entity name first, then table name.
		params.addRawString(objectEntityName);
		params.addRawString(tableName);
		
		return repo.getMessage(11112, params);
	}
	
	public static ServerMessage cannotModifyTableIndexIfGenStatusNotPending(String indexName, String tableName) {
		MessageRepository repo = MessageRepository.getInstance();
		
		MessageParameters params = new MessageParameters();
		
		params.addRawString(indexName);
		params.addRawString(tableName);
		
		// PENDING is added last, after the index and table names, so the message can name the
		// required generation status.
		params.addLookup(GenerationStatusLookup.constants.PENDING);
		
		return repo.getMessage(11430, params);
	}
	
	public static ServerMessage cannotAddOrDeleteTableFieldsIfGenStatusIsNotPending(String tableName) {
		MessageRepository repo = MessageRepository.getInstance();
		
		MessageParameters params = new MessageParameters();

		params.addRawString(tableName);
		// The table name is followed by the PENDING generation status.
		params.addLookup(GenerationStatusLookup.constants.PENDING);

		return repo.getMessage(11432, params);
	}
	
	public static ServerMessage cannotUpdateTableFieldNullablePropertyIfTableGenStatusIsNotPending(String fieldName, String tableName) {
		MessageRepository repo = MessageRepository.getInstance();
		
		MessageParameters params = new MessageParameters();

		// Field name, table name, then the PENDING status.
		params.addRawString(fieldName);
		params.addRawString(tableName);
		
		params.addLookup(GenerationStatusLookup.constants.PENDING);

		return repo.getMessage(11431, params);
	}
	
	public static ServerMessage cannotAddWorkFieldToATable(String fieldName) {
		 MessageRepository repo = MessageRepository.getInstance();
		
		MessageParameters params = new MessageParameters();

		// Unlike the raw strings used elsewhere, the name goes in through addField.
		params.addField(fieldName);
		
		return repo.getMessage(11212, params);
	}
	
	public static ServerMessage atleastOneFieldShouldExistInConstraintIfTableStatusIsReadyToGenOrGenerated(String constraintId, String tableName) {
		MessageRepository repo = MessageRepository.getInstance();
		
		MessageParameters params = new MessageParameters();

		// Constraint id first, then table name. No generation status is added, although the method
		// name mentions statuses.
		params.addRawString(constraintId);
		params.addRawString(tableName);
		
		return repo.getMessage(11433, params);
	}
	
	public static ServerMessage atleastOneFieldShouldExistInIndexIfTableGenStatusIsReadyToGenOrGenerated(String indexId, String tableName) {
		 MessageRepository repo = MessageRepository.getInstance();
		
		MessageParameters params = new MessageParameters();

		// Index id then table name, in the same order as the constraint version above.
		params.addRawString(indexId);
		params.addRawString(tableName);
		
		return repo.getMessage(11434, params);
	}
	
	
	public static ServerMessage pkConstraintShouldExistIfTableGenStatusNotPending(String tableName) {
		MessageRepository repo = MessageRepository.getInstance();
		
		MessageParameters params = new MessageParameters();

		// The only parameter is the table name.
		params.addRawString(tableName);
		
		return repo.getMessage(11437, params);
	}
	
	public static ServerMessage cannotModifyTablePKConstraintIfGenStatusNotPending(String constraintName, String tableName) {
		MessageRepository repo = MessageRepository.getInstance();
		
		MessageParameters params = new MessageParameters();

		params.addRawString(constraintName);
		params.addRawString(tableName);
		// Constraint name, table name, then the PENDING status, in the same style as
		// cannotModifyTableIndexIfGenStatusNotPending.
		params.addLookup(GenerationStatusLookup.constants.PENDING);
		
		return repo.getMessage(11439, params);
	}
	
	public static ServerMessage pkConstraintShouldHaveAtleastOneNonNullableFieldIfGenStatusNotPending(String constraintName, String tableName) {
		MessageRepository repo = MessageRepository.getInstance();
		
		MessageParameters params = new MessageParameters();

		// Constraint name then table name, with no status value.
		params.addRawString(constraintName);
		params.addRawString(tableName);
		
		return repo.getMessage(11441, params);
	}
	
	public static ServerMessage atleastOneIndexFieldsShouldMatchPKConstraintFieldsIfTableGenStatusIsReadyToGen(String tableName) {
		MessageRepository repo = MessageRepository.getInstance();
		
		MessageParameters params = new MessageParameters();

		// The only parameter is the table name.
		params.addRawString(tableName);
		
		return repo.getMessage(11436, params);
	}
	
	public static ServerMessage versionFieldShouldExistIfTableGenStatusNotPending(String tableName) {
		MessageRepository repo = MessageRepository.getInstance();
		
		MessageParameters params = new MessageParameters();

		// The only parameter is the table name.
		params.addRawString(tableName);
		
		return repo.getMessage(11435, params);
	}
	
	public static ServerMessage indexFieldDataTypeNotAllowed(String indexCode, String fieldName, DataTypeLookup dataType) {
		MessageRepository repo = MessageRepository.getInstance();
		
		MessageParameters params = new MessageParameters();

		// Index code, field name, then the offending data type as a lookup.
		params.addRawString(indexCode);
		params.addRawString(fieldName);
		params.addLookup(dataType);
		
		return repo.getMessage(11450, params);
	}
	
	public static ServerMessage errorInTableGeneration(String table) {
		MessageRepository repo = MessageRepository.getInstance();
		
		MessageParameters params = new MessageParameters();

		// The only parameter is the table name as passed.
		params.addRawString(table);
		
		return repo.getMessage(11500, params);
	}

    public static ServerMessage tableFieldCannotBeDeletedWhenReferenceByTableConstraint(Field field, Constraint constraint) {
    	MessageRepository repo = MessageRepository.getInstance();
		MessageParameters params = new MessageParameters();
		// The field goes in through addField using its id value. The constraint is named by
		// fetchIdConstraintId as a raw string.
		params.addField(field.getId().getIdValue());
		params.addRawString(constraint.fetchIdConstraintId());
		return repo.getMessage(11213, params);
    }

    public static ServerMessage tableFieldCannotBeDeletedWhenReferenceByTableIndex(Field field, Index index) {
    	MessageRepository repo = MessageRepository.getInstance();
		MessageParameters params = new MessageParameters();
		// Same pattern as the constraint variant, but the index is named by its trimmed id.
		params.addField(field.getId().getIdValue());
		params.addRawString(index.getId().getTrimmedValue());
		return repo.getMessage(11214, params);
    }
    
    public static ServerMessage indexCodeIsNotValid(Index index) {
    	MessageRepository repo = MessageRepository.getInstance();
		MessageParameters params = new MessageParameters();
		// The index's trimmed id is the only parameter.
		params.addRawString(index.getId().getTrimmedValue());
		return repo.getMessage(11451, params);
    }
    
    public static ServerMessage constraintTypeCannotBeBlank(String constraintId) {
    	MessageRepository repo = MessageRepository.getInstance();
		MessageParameters params = new MessageParameters();
		// The constraint id is the only parameter.
		params.addRawString(constraintId);
		return repo.getMessage(11442, params);
    }
    
    public static ServerMessage tableAdditionalAttributeRowShouldExist(String tableId) {
    	MessageRepository repo = MessageRepository.getInstance();
		MessageParameters params = new MessageParameters();
		// The table id is passed as the only raw string.
		params.addRawString(tableId);
		return repo.getMessage(11443, params);
    }
}
