package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.ApplyHeaderStyleLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data Transfer Object for the Tree business entity. This
 * is how the business entity exchanges data with the outside world.  Nothing outside of
 * this business entity should depend upon any other class within this package.
 */
public class Tree_DTO extends  AbstractDataTransferObject<Tree> implements Versioned {
    /**
     * default constructor
     */
    public Tree_DTO() {
        super();
    }

    /** Return the short entity name that is this entity's identifier. */
    @Override
    public String entityName() {
        return "tree";
    }

    /** Return the Id of this entity.*/
    @Override
    public Tree_Id getId() {
        return (Tree_Id) getAbstractId();
    }

    @Override
    public long getVersion() {
        // Zero for a DTO whose version was never set.
        return version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    public ApplyHeaderStyleLookup getApplyHeaderStyle() {
        return applyHeaderStyle;
    }

    public void setApplyHeaderStyle(ApplyHeaderStyleLookup value) {
        this.applyHeaderStyle = value;
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        return customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }

    public BusinessObject_Id getBusinessObjectId() {
        return businessObjectId;
    }

    public void setBusinessObjectId( BusinessObject_Id theValue) {
		this.businessObjectId = theValue;
    }

    public BusinessObject fetchBusinessObject() {
        BusinessObject_Id id = getBusinessObjectId();
        // A null or null-valued id returns null without any entity lookup.
        if (id != null && !id.isNull()) {
            return id.getEntity();
        }
        else {
            return null;
        }
    }

    public String getLanguageDescription() {
        return this.language_description;
    }

    /** Limits the description to 100 characters. */
    public void setLanguageDescription(String value) {
        // The field name is passed along with the 100 limit so the length rule is applied to this
        // description field.
        language_description = modifyVarCharString("language_description",  value, 100);
    }
    /**
     * Create an entity from this DTO.
     */
    @Override
    public Tree newEntity() {
        // Builds a new entity from this DTO's values; the DTO itself is not changed.
        return abstractNewEntity();
    }

    /** systemtag: version */
    private long version;

    /**
     * applyHeaderStyle
     */
    private ApplyHeaderStyleLookup applyHeaderStyle = LookupHelper.getLookupInstance(ApplyHeaderStyleLookup.class, "");
    
    /**
     * customizationOwner
     */
    private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class,
            "");
    

    /**
     * Is there a Business Object specific to this tree (optional)
     */
    private BusinessObject_Id businessObjectId;

	/**
	 * Starts as an empty string, not null, so an unset description is never returned as null.
	 */
	private String language_description = "";

}
