/*
 * Declares the accessors of a redaction rule entity as an abstract base. Its getters, fetch
 * methods, DTO methods, language lookups and delete all throw UnsupportedOperationException unless
 * a subclass overrides them. addLanguageEntity is the one method with its own logic. It checks
 * freshness, builds a RedactionRule_Language from a DTO and a language, and adds it to the
 * entity's language entities. thisEntity casts the instance to the RedactionRule interface.
 */
package com.norritec.base.domain.security.redaction;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.FieldSourceTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

//begin-class-annotations
/**
 * Entity generated for Business Object RedactionRule
 */
// end-class-annotations
public abstract class RedactionRule_Gen extends GenericLocaleDependentBusinessEntity<RedactionRule> {

    protected RedactionRule thisEntity() {
        // The cast works only when the concrete subclass is a RedactionRule.
        return (RedactionRule) this;
    }

    /**
     * This is the additional method that provides better type safety for entity.getId()
     */
    // begin-method-getId
    public RedactionRule_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    };
    // end-method-getId

    // begin-method-getFieldSourceType
    public FieldSourceTypeLookup getFieldSourceType() {
        // Every accessor in this class follows this pattern, so a call on a subclass that does not
        // override it fails at run time, not at compile time.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    // end-method-getFieldSourceType

    // begin-method-getFilterExpression
    public String getFilterExpression() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    // end-method-getFilterExpression

    // begin-method-getXpathExpression
    public String getXpathExpression() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    // end-method-getXpathExpression

    // begin-method-getRedactionFunction
    public String getRedactionFunction() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    // end-method-getRedactionFunction

    // begin-method-getBusinessObjectId
    public BusinessObject_Id getBusinessObjectId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    // end-method-getBusinessObjectId

    // begin-method-fetchBusinessObject
    public BusinessObject fetchBusinessObject() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    // end-method-fetchBusinessObject

    // begin-method-getTableId
    public Table_Id getTableId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    // end-method-getTableId

    // begin-method-fetchTable
    public Table fetchTable() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    // end-method-fetchTable

    // begin-method-getReferenceFieldId
    public Field_Id getReferenceFieldId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    // end-method-getReferenceFieldId

    // begin-method-fetchReferenceField
    public Field fetchReferenceField() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    // end-method-fetchReferenceField

    // begin-method-getFieldId
    public Field_Id getFieldId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    // end-method-getFieldId

    // begin-method-fetchField
    public Field fetchField() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    // end-method-fetchField

    /**
     * Sets the indicated DTO on the Entity (with no verification of freshness).
     */
    public void setDTO(RedactionRule_DTO lowestDto) {
        // This overload takes the concrete DTO. The setDTO further down takes a generic
        // DataTransferObject and also throws unless overridden.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public RedactionRule_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public RedactionRule_Language fetchLanguageEntity() {
        // The language accessors throw unless overridden, like the other accessors.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Class getLanguageEntityIdClass() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public void addLanguageEntity(Language language, DataTransferObject dto) {
        // Freshness is checked first, before the language entity is created or added.
        verifyFreshState();
        RedactionRule_Language languageEntity = new RedactionRule_Language();
        // The cast throws ClassCastException for any DTO that is not a RedactionRule_DTO. The new
        // entity's id is built from the DTO's id and the given language.
        languageEntity.setDTO((RedactionRule_DTO)dto, language);
        // The new entity is only added to the collection from getLanguageEntities. Nothing here
        // writes it out.
        getLanguageEntities().add(languageEntity);  
    }
    
    public String fetchLanguageDescription() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * This method is used by the framework to populate the entity from the DTO
     */
    // begin-method-setDTO
    public void setDTO(DataTransferObject<RedactionRule> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    // end-method-setDTO

    public void delete() {
        // Deletion is also left to the subclass.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
