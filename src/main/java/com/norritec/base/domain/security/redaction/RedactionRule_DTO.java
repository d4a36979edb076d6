/*
 * Carries a redaction rule's values between the framework and the entity. These are the source
 * type, filter and XPath expressions, function code, business object, table, field ids, and a
 * description in one language. The string fields start empty. Each string setter passes its value
 * through modifyVarCharString with the property name and a length limit. Id fields start null, and
 * each fetch method returns null for a null or null-valued id, otherwise the entity it refers to.
 * The version field backs the Versioned contract.
 */
package com.norritec.base.domain.security.redaction;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.FieldSourceTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

//begin-class-annotations
/**
 * DTO generated for Business Object RedactionRule
 */
// end-class-annotations
public class RedactionRule_DTO extends AbstractDataTransferObject<RedactionRule> implements Versioned {

    /**
     * Starts at zero and changes only through setVersion.
     */
    private long version;
    private FieldSourceTypeLookup fieldSourceType;
    private String filterExpression;
    private String xpathExpression;
    private String redactionFunction;
    private BusinessObject_Id businessObjectId;
    private Table_Id tableId;
    private Field_Id referenceFieldId;
    private Field_Id fieldId;
    /**
     * Description in one language. The language entity's setDTO copies it from here.
     */
    private String language_description;

    /**
     * Only the lookup and string fields are initialised. The id fields stay null, which the fetch
     * methods check for.
     */
    public RedactionRule_DTO() {
        fieldSourceType = LookupHelper.getLookupInstance(FieldSourceTypeLookup.class, "");
        filterExpression = "";
        xpathExpression = "";
        redactionFunction = "";
        language_description = "";
    };

    /**
     * This method is used by the framework to determine which subclass of {@link BusinessEntity} the DTO
     * representing business entity instances.
     */
    // begin-method-entityName
    public String entityName() {
        // The same name is returned by RedactionRule_Id.getEntityName.
        return "redactionRule";
    }
    // end-method-entityName

    /**
     * This is the additional method that provides better type safety for dto.getId()
     */
    // begin-method-getId
    public RedactionRule_Id getId() {
        // The cast requires that the stored abstract id is a RedactionRule_Id.
        return (RedactionRule_Id) getAbstractId();
    };
    // end-method-getId

    /**
     * The implementation of the {@link Versioned#getVersion()} for DTO.
     */
    public long getVersion() {
        return this.version;
    }

    /**
     * Sets the version of the DTO.
     */
    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    // begin-method-getFieldSourceType
    public FieldSourceTypeLookup getFieldSourceType() {
        return this.fieldSourceType;
    }
    // end-method-getFieldSourceType

    // begin-method-setFieldSourceType
    public void setFieldSourceType(FieldSourceTypeLookup value) {
        this.fieldSourceType = value;
    }
    // end-method-setFieldSourceType

    // begin-method-getFilterExpression
    public String getFilterExpression() {
        return this.filterExpression;
    }
    // end-method-getFilterExpression

    // begin-method-setFilterExpression
    public void setFilterExpression(String value) {
        // The limit is 2000, the same as xpathExpression. redactionFunction is limited to 30 and
        // the description to 100.
        this.filterExpression = modifyVarCharString("filterExpression", value, 2000);
    }
    // end-method-setFilterExpression

    // begin-method-getXpathExpression
    public String getXpathExpression() {
        return this.xpathExpression;
    }
    // end-method-getXpathExpression

    // begin-method-setXpathExpression
    public void setXpathExpression(String value) {
        this.xpathExpression = modifyVarCharString("xpathExpression", value, 2000);
    }
    // end-method-setXpathExpression

    // begin-method-getRedactionFunction
    public String getRedactionFunction() {
        return this.redactionFunction;
    }
    // end-method-getRedactionFunction

    // begin-method-setRedactionFunction
    public void setRedactionFunction(String value) {
        this.redactionFunction = modifyVarCharString("redactionFunction", value, 30);
    }
    // end-method-setRedactionFunction

    // begin-method-getBusinessObjectId
    public BusinessObject_Id getBusinessObjectId() {
        return this.businessObjectId;
    }
    // end-method-getBusinessObjectId

    // begin-method-setBusinessObjectId
    public void setBusinessObjectId(BusinessObject_Id theValue) {
        businessObjectId = theValue;
    }
    // end-method-setBusinessObjectId

    // begin-method-fetchBusinessObject
    public BusinessObject fetchBusinessObject() {
        BusinessObject_Id id = getBusinessObjectId();
        // Both checks are needed. An unset id is Java null, while a set id can still report
        // isNull.
        if (id == null || id.isNull()) {
            return null;
        }
        return id.getEntity();
    }
    // end-method-fetchBusinessObject

    // begin-method-getTableId
    public Table_Id getTableId() {
        return this.tableId;
    }
    // end-method-getTableId

    // begin-method-setTableId
    public void setTableId(Table_Id theValue) {
        tableId = theValue;
    }
    // end-method-setTableId

    // begin-method-fetchTable
    public Table fetchTable() {
        Table_Id id = getTableId();
        if (id == null || id.isNull()) {
            return null;
        }
        return id.getEntity();
    }
    // end-method-fetchTable

    // begin-method-getReferenceFieldId
    public Field_Id getReferenceFieldId() {
        return this.referenceFieldId;
    }
    // end-method-getReferenceFieldId

    // begin-method-setReferenceFieldId
    public void setReferenceFieldId(Field_Id theValue) {
        referenceFieldId = theValue;
    }
    // end-method-setReferenceFieldId

    // begin-method-fetchReferenceField
    public Field fetchReferenceField() {
        Field_Id id = getReferenceFieldId();
        if (id == null || id.isNull()) {
            return null;
        }
        return id.getEntity();
    }
    // end-method-fetchReferenceField

    // begin-method-getFieldId
    public Field_Id getFieldId() {
        return this.fieldId;
    }
    // end-method-getFieldId

    // begin-method-setFieldId
    public void setFieldId(Field_Id theValue) {
        fieldId = theValue;
    }
    // end-method-setFieldId

    // begin-method-fetchField
    public Field fetchField() {
        Field_Id id = getFieldId();
        if (id == null || id.isNull()) {
            return null;
        }
        return id.getEntity();
    }
    // end-method-fetchField

    public String getLanguageDescription() {
        return this.language_description;
    }

    public void setLanguageDescription(String value) {
        // The property name passed here is language_description, the field's own name.
        this.language_description = modifyVarCharString("language_description", value, 100);
    }

    public RedactionRule newEntity() {
        // Delegates to the base class to build an entity from this DTO.
        return abstractNewEntity();
    }
}
