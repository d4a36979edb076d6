/*
 * Holds the field values of an outbound message type: priority, owner, the two business object
 * references, the two language descriptions and the version. Setters store values as given, except
 * the descriptions, which pass through modifyVarCharString with their column lengths. newEntity
 * delegates to the base class's abstractNewEntity.
 */
package com.norritec.base.domain.outboundMessage.outboundMessageType;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.OutboundMessagePriorityLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class OutboundMessageType_DTO extends AbstractDataTransferObject<OutboundMessageType> implements Versioned {
	
	/**
	 * Starts at zero until setVersion is called.
	 */
	private long      					version;
	/**
	 * Lookups start as instances from LookupHelper rather than null, so the getters return an
	 * object until a setter stores null.
	 */
	private OutboundMessagePriorityLookup outboundMessagePriority         = LookupHelper.getLookupInstance(OutboundMessagePriorityLookup.class, "");
	private CustomizationOwnerLookup    customizationOwner            = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
	private BusinessObject_Id           businessObjectId;
	private BusinessObject_Id           typeBusinessObjectId;
	/**
	 * Descriptions start empty rather than null.
	 */
	private String                      language_description          = "";
	private String                      language_longDescription      = "";

	@Override
	public String entityName() {
		return "outboundMessageType";
	}

	@Override
	public OutboundMessageType_Id getId() {
		// The id is held by the base class; the cast gives it this entity's id type.
		return (OutboundMessageType_Id) getAbstractId();
	}

	/**
	 * Version
	 */	
	@Override
	public long getVersion() {
		return version;
	}
	
	public void setVersion(long newVersion) {
		version = newVersion;
	}

	/**
	 * Outbound Message Priority
	 */	
	public OutboundMessagePriorityLookup getOutboundMessagePriority() {
		return outboundMessagePriority;
	}

	public void setOutboundMessagePriority(OutboundMessagePriorityLookup value) {
		this.outboundMessagePriority = value;
	}
	
	/**
	 * Customization Owner FLG	 */	
	public CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public BusinessObject_Id getBusinessObjectId() {
		return this.businessObjectId;
	}

	public void setBusinessObjectId(BusinessObject_Id theValue) {
		this.businessObjectId = theValue;
	}

	public BusinessObject fetchBusinessObject() {
		BusinessObject_Id id = getBusinessObjectId();
 		// A null id, or one whose isNull is true, yields null without looking up an entity.
 		if (id == null || id.isNull()){	return null;};
		return id.getEntity();
	}

	public BusinessObject_Id getTypeBusinessObjectId() {
		return this.typeBusinessObjectId;
	}

	public void setTypeBusinessObjectId(BusinessObject_Id theValue) {
		this.typeBusinessObjectId = theValue;
	}

	public BusinessObject fetchTypeBusinessObject() {
		BusinessObject_Id id = getTypeBusinessObjectId();
 		// Same rule as fetchBusinessObject, applied to the type business object reference.
 		if (id == null || id.isNull()){	return null;};
		return id.getEntity();
	}

	/**
	 * Description	 */	
	public String getLanguageDescription() {
		return language_description;
	}
	
	public void setLanguageDescription(String value) {
		// The 60 matches the languageDescription metadata in OutboundMessageType.
		this.language_description = 
			modifyVarCharString("language_description", value, 60);
	}
	/**
	 * Long Description	 */	
	public String getLanguageLongDescription() {
		return language_longDescription;
	}
	
	public void setLanguageLongDescription(String value) {
		// The 4000 matches the languageLongDescription metadata in OutboundMessageType.
		this.language_longDescription = 
			modifyVarCharString("language_longDescription", value, 4000);
	}
	
	@Override
	public OutboundMessageType newEntity() {
			return abstractNewEntity();
	}
}
