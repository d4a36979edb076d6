/*
 * Validates redaction rules on add, change and save. getValidationRules returns six rules: three
 * require rules, each conditioned on one field source type, and three custom validations.
 * DatatypeValidation finds the data type of the field being redacted, falling back to the base
 * field, and checks it against the function type read from the rule's extended lookup value.
 * RowCountValidation queries F1_REDACTION_RULE for other rules on the same field and adds an error
 * for each one whose code differs from the rule being saved. FilterExpressionValidation runs the
 * filter expression against the rule's table and adds an error if the query throws.
 */
package com.norritec.base.domain.security.redaction;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.SimpleBOInfo;
import com.norritec.base.api.businessObject.SimpleExtendedLookupValueInfo;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.RequireRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.DataTypeLookup;
import com.norritec.base.api.lookup.FieldSourceTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.shared.common.StringUtilities;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.Node;

/**
 * Change handler for the redaction rule entity.
 */
public class RedactionRule_CHandler extends AbstractChangeHandler<RedactionRule> {

    public RedactionRule_CHandler() {
    }

    @Override
    public ValidationRule[] getValidationRules() {
        // Each call builds new rule instances from the static factories below. The custom rules
        // keep their logic in the nested classes, and each require rule covers one source type.
        return new ValidationRule[] {validatePhysicalFieldsPopulated(), validateReferenceFieldsPopulated(), validateXmlFieldsPopulated(), validateDatatype(), validateOneRowOnly(), validateFilterExpression()};
    }  

    
    public static final ValidationRule validatePhysicalFieldsPopulated() {
        // The condition limits this rule to rules whose source type is PHYSICAL_FIELD, and it
        // names tableId and fieldId as the properties it covers.
        return new RequireRule<RedactionRule>(
            "Redaction Rule: Only one field should be populated", //for display to humans.
            "validate only one field should be populated", //for traceability, debugging, support.
        RedactionRule.properties.fieldSourceType.isEqualTo(FieldSourceTypeLookup.constants.PHYSICAL_FIELD),new Property[] {RedactionRule.properties.tableId, RedactionRule.properties.fieldId});
    }  
    
    public static final ValidationRule validateReferenceFieldsPopulated() {
        // Same shape as the physical rule, but it is conditioned on REFERENCE_FIELD and covers
        // only referenceFieldId.
        return new RequireRule<RedactionRule>(
            "Redaction Rule: Only one field should be populated", //for display to humans.
            "validate only one field should be populated", //for traceability, debugging, support.
        RedactionRule.properties.fieldSourceType.isEqualTo(FieldSourceTypeLookup.constants.REFERENCE_FIELD),RedactionRule.properties.referenceFieldId);
    }
    
    public static final ValidationRule validateXmlFieldsPopulated() {
        // XML_STORAGE names the most properties of the three: table, field, reference field and
        // XPath expression.
        return new RequireRule<RedactionRule>(
            "Redaction Rule: Only one field should be populated", //for display to humans.
            "validate only one field should be populated", //for traceability, debugging, support.
        RedactionRule.properties.fieldSourceType.isEqualTo(FieldSourceTypeLookup.constants.XML_STORAGE),new Property[] {RedactionRule.properties.tableId, RedactionRule.properties.fieldId,RedactionRule.properties.referenceFieldId,RedactionRule.properties.xpathExpression});
    }
    
    public static final ValidationRule validateDatatype() {
        // Custom rules carry no condition here, so the nested class passed in decides when to add
        // errors.
        return new CustomRule(
            "Redaction Rule: Field datatype doesn't match with Redaction function value", //for display to humans.
            "Field datatype doesn't match with Redaction function value", //for traceability, debugging, support.
        DatatypeValidation.class);
    } 
    
    public static final ValidationRule validateOneRowOnly() {
        return new CustomRule(
            "Redaction Rule: One redaction rule is allowed", //for display to humans.
            "Only one redaction rule is allowed", //for traceability, debugging, support.
        RowCountValidation.class);
    } 
    
    public static final ValidationRule validateFilterExpression() {
        return new CustomRule(
            "Redaction Rule: Filter Expression should be valid", //for display to humans.
            "Filter Expression should be valid", //for traceability, debugging, support.
        FilterExpressionValidation.class);
    }
    
    /**
     * Checks that the rule's redaction function suits the data type of the field it targets. Which
     * field is checked, and whether CLOB is accepted, depends on the source type.
     */
    public static final class DatatypeValidation extends AbstractCustomValidation<RedactionRule> {
    
        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { 
            		RedactionRule.properties.fieldId,RedactionRule.properties.referenceFieldId
            };
        }
    
        @Override
        public void validateAddOrChange(RedactionRule changedBusinessEntity, DataTransferObject<RedactionRule> oldDTO) {
        	// True means the type check failed. The error is added once, at the end, and it is
        	// attached to redactionFunction.
        	boolean isValidationFailed = false;
        	if(changedBusinessEntity.getFieldSourceType().isReferenceField())
        	{
        		// Reference rules check the reference field. The false flag means a CLOB field
        		// does not satisfy MASK or REGX.
        		isValidationFailed =  validateDataType(changedBusinessEntity.getReferenceFieldId(),changedBusinessEntity,false);
        	}
        	else if(changedBusinessEntity.getFieldSourceType().isPhysicalField())
        	{
        		// Physical rules check fieldId and pass true, which lets a CLOB column pass MASK
        		// and REGX.
        		isValidationFailed =  validateDataType(changedBusinessEntity.getFieldId(),changedBusinessEntity,true);
        	}
        	else if(changedBusinessEntity.getFieldSourceType().isXmlStorage())
        	{
        		/*
        		 * XPath records are expected to come from a physical column
        		 * of type CLOB or XMLTYPE
        		 */
        		Field field = changedBusinessEntity.getFieldId().getEntity();
        		// The column holding the XML must be CLOB or XMLTYPE. When its own type is blank,
        		// the type is taken from its base field.
        		DataTypeLookup dataType = getFieldDataType(field);
        		boolean isClobOrXml = dataType.isClob() || dataType.isXmlType();
        		if(changedBusinessEntity.getFieldSourceType().isXmlStorage() && !isClobOrXml){
        			addValidationError(MessageRepository.failedXmlFieldDataTypeValidation(), RedactionRule.properties.fieldId);
        			// Returning here reports only the storage error, so the function check on the
        			// reference field does not run until the column type is valid.
        			return;
        		}
        		// Once the column is valid, the function is checked against the reference field,
        		// again without the CLOB allowance.
        		isValidationFailed =  validateDataType(changedBusinessEntity.getReferenceFieldId(),changedBusinessEntity,false);
        	}
        	// Source types other than the three leave the flag false, so no error is added for
        	// them.
        	if(isValidationFailed)
			{
				addValidationError(MessageRepository.failedDatatypeValidation(), RedactionRule.properties.redactionFunction);
			}
        }

		/**
		 * Returns true when the field's type does not fit the function type. For example, a
		 * function of type MSKN on a DATE field fails because the type is not a number, while MSDT
		 * on the same field passes. Each test can only set the flag and never clears it.
		 */
		private boolean validateDataType(final Field_Id fieldId,RedactionRule changedBusinessEntity,boolean isPhysicalStorage) {
			boolean isValidationFailed = false;
			Field field = fieldId.getEntity();
			DataTypeLookup dataType = getFieldDataType(field);
			String redactionFunction = getExtendLookupValue(changedBusinessEntity.getRedactionFunction()); 
			// contentEquals compares the whole text exactly. A function type that matches none of
			// the four codes fails only through the switch or flag test below.
			if("MSDT".contentEquals(redactionFunction) )
			{
				if(!dataType.isDate() && !dataType.isDateTime())
			    {
			    	isValidationFailed = true;
			    }
			}
			if("MSKN".contentEquals(redactionFunction))
			{
				if(!dataType.isNumber())
			    {
			    	isValidationFailed = true;
			    }  
			}
			if(("MASK".contentEquals(redactionFunction) || "REGX".contentEquals(redactionFunction)))
			{
				// Varchar2 and character fields always pass, and CLOB passes only for physical
				// storage. For example, MASK on a CLOB reference field fails, while MASK on a CLOB
				// physical field passes.
				if(!dataType.isVarchar2() && !dataType.isCharacter() && !(isPhysicalStorage && dataType.isClob()))
			    {
			    	isValidationFailed = true;
			    } 
			}
			// This test runs after the function tests and does not depend on them. A field whose
			// extended type is switch or flag fails for every function type.
			if(field.getExtendedDataType().isSwitch() || field.getExtendedDataType().isFlag())
			{
				isValidationFailed = true;
			}
			return isValidationFailed;
		}

		/**
		 * A field whose own data type is blank takes its base field's type when a base field
		 * exists. Otherwise the field's own blank type is returned.
		 */
		private DataTypeLookup getFieldDataType(Field field) {
			DataTypeLookup dataType = field.getDataType();
			if(dataType.isBlankLookupValue() && field.fetchBaseField()!=null)
			{
				dataType = field.fetchBaseField().getDataType();
			}
			return dataType;
		}

		/**
		 * Resolves a redaction function code to its function type. The code selects an extended
		 * lookup value of the F1-RedactionFunction business object, and the text of the first
		 * functionType element anywhere in its XML is what validateDataType compares.
		 */
		private String getExtendLookupValue(String extendedLookupValue)
		{
			Document lookupXmlDoc;
			SimpleBOInfo boInfo = BusinessObjectDispatcher.getBOInfo("F1-RedactionFunction");
					
			SimpleExtendedLookupValueInfo lookupValInfo = boInfo.getExtendedLookupValue(extendedLookupValue);
			lookupXmlDoc = lookupValInfo.getXMLRepresentation();
			Node node = lookupXmlDoc.selectSingleNode("//functionType");
			return node.getStringValue();
		}    
    }
    
    /**
     * Runs on save and rejects a rule when another rule already targets the same field. What
     * counts as the same field depends on the source type.
     */
    public static final class RowCountValidation extends AbstractCustomValidation<RedactionRule> {
    	@Override
        public Property[] getValidatedProperties() {
			return new Property[] { RedactionRule.properties.referenceFieldId, RedactionRule.properties.tableId,
					RedactionRule.properties.fieldId, RedactionRule.properties.filterExpression,
					RedactionRule.properties.xpathExpression };
    	}
    
    	@Override
    	public void validateSave(RedactionRule changedBusinessEntity, ChangeDetail changeDetail) {
    		// A source type other than the three runs no query and adds no error.
    		FieldSourceTypeLookup fieldSourceType = changedBusinessEntity.getFieldSourceType();
    		if (fieldSourceType.isReferenceField()) {
    			validateReferenceFieldRuleCount(changedBusinessEntity);
    		} else if (fieldSourceType.isPhysicalField()) {
    			validatePhysicalFieldRuleCount(changedBusinessEntity);
    		} else if (fieldSourceType.isXmlStorage()) {
    			validateXPathExpressionFieldRuleCount(changedBusinessEntity);
    		}
    	}

		/**
		 * Any other rule with the same reference field is a clash. Filter expressions are not
		 * considered for reference rules.
		 */
		private void validateReferenceFieldRuleCount(RedactionRule changedBusinessEntity) {
			StringBuilder queryString = new StringBuilder();
			queryString.append("SELECT RR.REDACT_RULE_CD FROM F1_REDACTION_RULE RR ");
			queryString.append("WHERE RR.REDACT_REF_FLD = :refFieldName");
			PreparedStatement query = createPreparedStatement(queryString.toString(), "get reference field count");
			query.bindId("refFieldName", changedBusinessEntity.getReferenceFieldId());
			executePreparedStatement(query, changedBusinessEntity);
		}

		private void validatePhysicalFieldRuleCount(RedactionRule changedBusinessEntity) {

			/*
			 * Finds other physical rules for the same table and field, plus any
			 * XML storage rule defined on the same table and field
			 */
			StringBuilder queryString = createSelectQuery();
			// A blank filter adds no filter clause, so every physical rule on the same table and
			// field clashes. With a filter X, only rules whose filter is null or equal to X clash,
			// so two rules with different filters can share a field.
			boolean isFilterExpEmpty = StringUtilities.isBlankOrNull(changedBusinessEntity.getFilterExpression());
			addFilterExpression(queryString,isFilterExpEmpty);
			// This must follow the filter clause. The UNION starts a second select, so anything
			// appended after it would restrict that select instead. The second select ignores the
			// filter, so an XML rule on the same table and field always clashes.
			validateCrossStorageCheck(queryString);
			PreparedStatement query = createPreparedStatement(queryString.toString(), "get physical field count");
			query.bindId("fieldName", changedBusinessEntity.getFieldId());
			query.bindId("tableName", changedBusinessEntity.getTableId());
			query.bindLookup("sourceFlg", changedBusinessEntity.getFieldSourceType());
			// secSourceFlg is used only by the UNION part, where it selects XML rules.
			query.bindLookup("secSourceFlg", FieldSourceTypeLookup.constants.XML_STORAGE);
			// filterExp is bound only when its placeholder was appended, so the binds match the
			// SQL text.
			if(!isFilterExpEmpty)
			{
				query.bindString("filterExp", changedBusinessEntity.getFilterExpression(), "REDACT_FILTER_EXP");
			}
			executePreparedStatement(query, changedBusinessEntity);
		}

		private void validateXPathExpressionFieldRuleCount(RedactionRule changedBusinessEntity) {

			/*
			 * Finds other XML storage rules for the same table, field and XPath,
			 * plus any physical rule defined on the same table and field
			 */
			StringBuilder queryString = createSelectQuery();
			// XML rules clash with each other only when the XPath expression is also equal. A
			// different XPath on the same column is allowed.
			queryString.append("AND RR.REDACT_XPATH_EXP = :xpathExp ");
			boolean isFilterExpEmpty = StringUtilities.isBlankOrNull(changedBusinessEntity.getFilterExpression());
			addFilterExpression(queryString,isFilterExpEmpty);
			validateCrossStorageCheck(queryString);
			PreparedStatement query = createPreparedStatement(queryString.toString(), "get xml field count");
			query.bindId("fieldName", changedBusinessEntity.getFieldId());
			query.bindId("tableName", changedBusinessEntity.getTableId());
			query.bindString("xpathExp", changedBusinessEntity.getXpathExpression(), "REDACT_XPATH_EXP");
			query.bindLookup("sourceFlg", changedBusinessEntity.getFieldSourceType());
			// Here the second select looks for physical rules, so any physical rule on the same
			// table and field clashes with this XML rule.
			query.bindLookup("secSourceFlg", FieldSourceTypeLookup.constants.PHYSICAL_FIELD);
			if(!isFilterExpEmpty)
			{
				query.bindString("filterExp", changedBusinessEntity.getFilterExpression(), "REDACT_FILTER_EXP");
			}
			executePreparedStatement(query, changedBusinessEntity);
		}

		/**
		 * The appended clause matches rules with no filter or the same filter. It starts with AND,
		 * so it has to follow the WHERE from createSelectQuery.
		 */
		private void addFilterExpression(StringBuilder queryString, boolean isFilterExpEmpty) {
			if(!isFilterExpEmpty)
			{
				queryString.append("AND (RR.REDACT_FILTER_EXP IS NULL OR RR.REDACT_FILTER_EXP = :filterExp) ");
			}
		}

		/**
		 * This base select is shared by the physical and XML checks. Each appended part ends with
		 * a space so further clauses can follow directly.
		 */
		private StringBuilder createSelectQuery() {
			StringBuilder queryString = new StringBuilder();
			queryString.append("SELECT RR.REDACT_RULE_CD FROM F1_REDACTION_RULE RR ");
			queryString.append("WHERE RR.FLD_NAME = :fieldName AND RR.TBL_NAME = :tableName ");
			queryString.append("AND RR.REDACT_SRC_TYPE_FLG = :sourceFlg ");
			return queryString;
		}

		/**
		 * Appends the second select of a UNION. It reuses the tableName and fieldName binds and
		 * matches rules of the storage type bound to secSourceFlg; UNION returns each code once.
		 */
		private void validateCrossStorageCheck(StringBuilder queryString) {
			queryString.append("UNION SELECT REDACT_RULE_CD FROM F1_REDACTION_RULE WHERE ");
			queryString.append("TBL_NAME = :tableName AND FLD_NAME = :fieldName AND ");
			queryString.append("REDACT_SRC_TYPE_FLG = :secSourceFlg ");
		}

		/**
		 * Each returned code is compared with the trimmed id of the rule being saved, so the
		 * rule's own stored row is ignored and editing a rule does not clash with itself. Every
		 * other code adds its own error on the id, so two clashing rules give two messages.
		 */
		private void executePreparedStatement(PreparedStatement stmt, RedactionRule changedBusinessEntity) {
			String currIdValue = changedBusinessEntity.getId().getTrimmedValue();
			List<SQLResultRow> redactionRules = stmt.list();
			for (SQLResultRow redactionRule : redactionRules) {
				String ruleId = redactionRule.getString("REDACT_RULE_CD");
				if (!ruleId.contentEquals(currIdValue)) {
					addValidationError(MessageRepository.failedOneRecordValidation(ruleId), RedactionRule.properties.id);
				}
			}
		}
    }
    
	/**
	 * On save, checks that the filter expression works as a WHERE clause on the rule's table. The
	 * check applies to physical and XML rules only.
	 */
	public static final class FilterExpressionValidation extends AbstractCustomValidation<RedactionRule> {
		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { RedactionRule.properties.filterExpression };
		}

		@Override
		public void validateSave(RedactionRule changedBusinessEntity, ChangeDetail changeDetail) {
			// A blank or null filter needs no check.
			if (StringUtilities.isBlankOrNull(changedBusinessEntity.getFilterExpression())) {
				return;
			}
			FieldSourceTypeLookup fieldSourceType = changedBusinessEntity.getFieldSourceType();
			if (fieldSourceType.isPhysicalField() || fieldSourceType.isXmlStorage()) {
				String query = createDynamicSQL(changedBusinessEntity);
				if (query != null) {
					PreparedStatement statement = createPreparedStatement(query, "validate filter exp");
					try {
						// Fetching the first row makes the statement run. Any exception it throws
						// becomes a single error on filterExpression.
						statement.firstRow();
					} catch (Exception e) {
						addValidationError(MessageRepository.failedFilterExpressionValiation(),
								new Property[] { RedactionRule.properties.filterExpression });
					}
				}
			}
		}

		/**
		 * Returns null when the table id is null, and validateSave then skips the check. For
		 * example, table id MY_TABLE with filter STATUS = 'A' gives SELECT * FROM MY_TABLE WHERE
		 * STATUS = 'A'.
		 */
		private String createDynamicSQL(RedactionRule changedBusinessEntity) {
			Table_Id tableId = changedBusinessEntity.getTableId();
			if (tableId != null) {
				StringBuilder query = new StringBuilder();
				query.append("SELECT * FROM ").append(tableId.getIdValue().trim()).append(" WHERE ")
						.append(changedBusinessEntity.getFilterExpression());
				return query.toString();
			}
			return null;
		}
	}
}
