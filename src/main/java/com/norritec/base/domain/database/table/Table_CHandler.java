package com.norritec.base.domain.database.table;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.AllowAndRequireRule;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.AuditProgramTypeLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DataConversionRoleLookup;
import com.norritec.base.api.lookup.ExtractTranslationLookup;
import com.norritec.base.api.lookup.TableTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

/**
 * Change handler for Table. It lists the validation rules and defaults extract translation on add.
 */
public class Table_CHandler extends AbstractChangeHandler<Table> {
  
	/**
	 * The loaded application names are read once, when the class loads.
	 */
	private static String[] applicationNames = ApplicationProperties.getLoadedApplications();
	/**
	 * The CM additional-attribute check applies only when this name is among the loaded
	 * applications.
	 */
	private static final String allowedEnvironmentForCM ="csf";
	
    
  	/**
    * Lists the validations that accompany Table.
    */
    public final static ValidationRule ifAuditTableProvidedRequireAuditProgramOtherwiseNotAllowRule() {
        // The audit program name is allowed, and required, only when an audit table is set.
        return AllowAndRequireRule.ifReferenceSpecified("Table:validate Audit Program Name", // Name of the rule (NOT DISPLAYED), can be anything.
            "If Audit Table is provided, Audit Program is required else not allow AuditProgram",// Description of the rule (USED IN ADD BUSINESS COMPONENT), can be anything.
            Table.properties.auditProgramName, // Property from the class being validated.
            Table.properties.auditTableId, // Variable to validate. Must a reference to another Business Entity.
            MessageRepository.auditProgramNameRequired()); // The message to display when validation fails.
    }

    /**
    * Lists the validations that accompany Table.
    */
    public static final ValidationRule ifAuditProgramTypeProvidedRequireAuditTableOtherwiseNotAllowRule() {
        // An audit table is allowed, and required, only when the audit program type is Java or
        // COBOL.
        return AllowAndRequireRule.ifReferenceEqualsValue("Table:validate Audit Table", // Name of the rule (NOT DISPLAYED), can be anything.
            "If Audit Program Type is provided, Audit Table is required else not allow Audit Table",// Description of the rule (USED IN ADD BUSINESS COMPONENT), can be anything.
            Table.properties.auditTableId, // Property from the class being validated.
            Table.properties.auditProgramType, // Property whose value decides the rule.
            new AuditProgramTypeLookup[]{AuditProgramTypeLookup.constants.JAVA , AuditProgramTypeLookup.constants.COBOL},
            MessageRepository.auditTableRequired());// The message to display when validation fails.
    }
    
    /**
    * Lists the validations that accompany Table.
    */
    public final static ValidationRule ifKeyPrefixLengthGreaterThanZeroAllowInheritedKeyField() {
        return new CustomRule("Request XSL:Validate content type of message XSL" , // Name of the rule (NOT DISPLAYED), can be anything.
            "Content type of request xsl should be XSLT when XSL location is managed content in feature configuration", // Description of the rule (USED IN ADD BUSINESS COMPONENT), can be anything.
            ifKeyPrefixLengthGreaterThanZeroAllowInheritedKeyField.class); // Reference to the validation class.

    }
    
    /**
     * Lists the validations that accompany Table.
     */
     public final static ValidationRule ifUserIsCMDataConversionRoleCanOnlyBeNotConverted() {
         return new CustomRule("Data Conversion Role: Validate data conversion role of table" , // Name of the rule (NOT DISPLAYED), can be anything.
             "Data Conversion Role value can only be Not Converted for a CM-owned Table", // Description of the rule (USED IN ADD BUSINESS COMPONENT), can be anything.
             ValidateDataConversionRoleShouldBeNotConvertedForCM.class); // Reference to the validation class.

    }
     
     /**
     * Lists the validations that accompany Table.
     */
     public final static ValidationRule ifUserIsCMTableTypeCanOnlyBeTable() {
         return new CustomRule("Table Type: Validate table type of table" , // Name of the rule (NOT DISPLAYED), can be anything.
             "Table Type can only be Table for a CM-owned Table", // Description of the rule (USED IN ADD BUSINESS COMPONENT), can be anything.
             ValidateTableTypeCanOnlyBeTableForCM.class); // Reference to the validation class.

    }
     public final static ValidationRule validateTableJavaNameShouldBeUnique() {
    	 return new CustomRule("Table Object Entity Name : Check uniqueness of object entity name", "Table Object Entity Name should be unique", ValidateTableJavaNameShouldBeUnique.class);
    }
     public static ValidationRule oneTableAdditionalAttributeMustBeDefined() {
    	 return new CustomRule("Table: One table additional attribute must be defined",
 			    "One table additional attribute must be defined",
 			    ValidateOneTableAddtlAttrRowExists.class);
	}
     
     @Override
    public ValidationRule[] getValidationRules() {
        return new ValidationRule[] {ifAuditTableProvidedRequireAuditProgramOtherwiseNotAllowRule(),
        		ifAuditProgramTypeProvidedRequireAuditTableOtherwiseNotAllowRule(), 
        		ifKeyPrefixLengthGreaterThanZeroAllowInheritedKeyField(),
        		ifUserIsCMDataConversionRoleCanOnlyBeNotConverted(),
        		ifUserIsCMTableTypeCanOnlyBeTable(), 
        		validateTableJavaNameShouldBeUnique(), 
        		oneTableAdditionalAttributeMustBeDefined()};
    }
    
    /**
     * If Extract Translation is not specified we default to No.
     * @param newDTO
     */
    public void prepareToAdd(DataTransferObject newDTO) {
    	// A blank extract translation becomes No before add. An explicit value is kept.
    	Table_DTO tableDto = (Table_DTO)newDTO;
    	if(tableDto.getF1ExtractTranslation().isBlankLookupValue()) {
    		tableDto.setF1ExtractTranslation(ExtractTranslationLookup.constants.NO);
    	}
    }
	/**
     * Inherited Key Field is not allowed when Key Prefix Length is zero.
     */
    public static class ifKeyPrefixLengthGreaterThanZeroAllowInheritedKeyField extends AbstractCustomValidation {

         @Override
        public Property[] getValidatedProperties() {
            return new Property[] {
                Table.properties.keyPrefixLength,
                Table.properties.inheritedKeyField
                };
        }

        @Override
        public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
            
            Table table=(Table) changedBusinessEntity;
            BigInteger keyPrefixLength=table.getKeyPrefixLength();
            String inheritedKeyField=table.getInheritedKeyField();
            
            // A zero prefix length together with a non-blank inherited key field is rejected. With
            // a positive prefix length any inherited key field passes, and an empty or
            // whitespace-only field always passes.
            if(keyPrefixLength.equals(BigInteger.ZERO) && StringUtilities.notEmptyOrBlank(inheritedKeyField)){
                addValidationError(MessageRepository.inheritedKeyFieldNotAllowedInheritedKeyPrefixLengthZero(), Table.properties.inheritedKeyField);
            }
        }
    }

  /**
   * If Customization Owner specified as CM, Data Conversion Role of table can only be Not Converted.
   *
   */
  public static class ValidateDataConversionRoleShouldBeNotConvertedForCM extends AbstractCustomValidation { 
     
	    @Override
	    public Property[] getValidatedProperties() {
	        return new Property[] {
	            Table.properties.customizationOwner,
	            Table.properties.dataConversionRole
	        };
	    }

	    @Override
	    public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
	        Table table = (Table) changedBusinessEntity;
	        CustomizationOwnerLookup tableOwner = table.getCustomizationOwner();
	        DataConversionRoleLookup dataConversionRole = table.getDataConversionRole();
	        // CM-owned tables must keep the no-conversion role, while other owners may use any
	        // role. The error is attached to the data conversion role.
	        if (tableOwner.isCm() && !dataConversionRole.isNoConversionTables()) {
	            addValidationError(MessageRepository.invalidDataConversionRoleForCM(dataConversionRole, tableOwner), Table.properties.dataConversionRole);
	        }
	    }
	}
  
  
  
	  /**
	   * If Customization Owner specified as CM then Table Type can only be Table.
	   *
	   */
	public static class ValidateTableTypeCanOnlyBeTableForCM extends AbstractCustomValidation<Table> {

	    @Override
	    public Property[] getValidatedProperties() {
	        return new Property[] { Table.properties.customizationOwner, Table.properties.tableType };
	    }

	    @Override
	    public void validateSave(Table table, ChangeDetail changeDetail) {
	        CustomizationOwnerLookup tableOwner = table.getCustomizationOwner();
	        TableTypeLookup tableType = table.getTableType();
	        // CM-owned tables must have the table type, so views and every other type are rejected
	        // on save.
	        if (tableOwner.isCm() && !tableType.isTable()) {
	            addValidationError(MessageRepository.invalidTableTypeForCM(tableType, tableOwner), Table.properties.tableType);
	        }
	    }
	}
     
	public static class ValidateTableJavaNameShouldBeUnique extends AbstractCustomValidation<Table> {

		public Property[] getValidatedProperties() {
			return new Property[] { Table.properties.objectEntityName };
		}

		public void validateSave(Table table, ChangeDetail changeDetail) {
			String objectEntityName = table.getObjectEntityName();
			// A blank name skips the check, so any number of tables may leave it blank.
			if(objectEntityName.trim().isEmpty()) { // No object entity name, nothing to check.
				return;
			}
			
		    // The trimmed id is compared with the trimmed TBL_NAME from the query, so column
		    // padding is not taken as a difference.
		    String currentTableName = table.getId().getTrimmedValue();
		    StringBuilder queryString = new StringBuilder();
	        queryString.append("SELECT trim(TBL_NAME) AS TABLE_NAME ");
	        queryString.append("FROM CI_MD_TBL ");
	        queryString.append("WHERE OBJ_ENTITY_NAME = :objectEntityName");
	        PreparedStatement query = createPreparedStatement(queryString.toString(), "get records");
	        query.bindString("objectEntityName", objectEntityName, "OBJ_ENTITY_NAME");
	        List<SQLResultRow> tables = query.list();
	        // One error is added for each other table that has the same name, and the current
	        // table's own row is ignored. For example, if TBL_A and TBL_B share a name and TBL_A
	        // is saved, one error names TBL_B.
	        for(SQLResultRow tableResult : tables) {
	        	String tableId = tableResult.getString("TABLE_NAME");
	        	if(!tableId.equals(currentTableName)) {
	        		addValidationError(MessageRepository.tableJavaNameShouldBeUnique(objectEntityName, tableId), 
	        				Table.properties.objectEntityName);
	        	}
	        }
		}
	}
	public static class ValidateOneTableAddtlAttrRowExists extends AbstractCustomValidation<Table> {

		/**
		 * Built for each validation instance from the class-level application names.
		 */
		final List<String> applications = Arrays.asList(applicationNames);

		public Property[] getValidatedProperties() {
			return new Property[] { Table.properties.tableAdditionalAttributes };
		}

		public void validateSave(Table table, ChangeDetail changeDetail) {
			// Deletes are not checked.
			if (this.isBeingDeleted())
				return;

			// This applies only to CM-owned tables when "csf" is a loaded application. Exactly one
			// additional attribute row is required, so zero rows fail and so do two or more.
			if (table.getCustomizationOwner().isCm() && applications.contains(allowedEnvironmentForCM)
					&& table.getTableAdditionalAttributes().size() != 1) {
				addValidationError(MessageRepository
						.tableAdditionalAttributeRowShouldExist(table.getId().getTrimmedValue()),
						Table.properties.tableAdditionalAttributes);
			}
		}
	}
}
