package com.norritec.base.domain.webservices.category;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * DTO for WebServiceCategory
 */
public class WebServiceCategory_DTO extends AbstractDataTransferObject<WebServiceCategory> implements Versioned {
	/**
	 * Reported through Versioned; it stays 0 until setVersion is called.
	 */
	private long version;
	
	/**
	 * Starts as a lookup instance rather than null, so getCustomizationOwner returns non-null
	 * unless a caller sets null.
	 */
	private CustomizationOwnerLookup customizationOwner = 
		LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
	
	private BusinessObject_Id businessObjectId;
	/**
	 * Starts as an empty string, not null.
	 */
	private String language_description = ""; 
	
	public WebServiceCategory_DTO () {
		super();
	}
	
	/** {@inheritDoc} */
	@Override
	public WebServiceCategory_Id getId() {
		return (WebServiceCategory_Id) getAbstractId();
	}
	
	/** {@inheritDoc} */
	public String entityName() {
		return "webServiceCategory";
	}
	
	/** {@inheritDoc} */
	public long getVersion() {
		return version;
	}
	
	public void setVersion(long newVersion) {
		version = newVersion;
	}
	
	/**
	 * The customization owner indicates if this is a base product object or something
	 * you defined yourself for your SPL implementation.
	 *
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}
	
	/**
	 * The customization owner indicates if this is a base product object or something
	 * you defined yourself for your SPL implementation.
	 *
	 */
	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}
	
	/**
	 * The Business Object used to define design time attributes.
	 *
	 */
	public BusinessObject_Id getBusinessObjectId() {
		return businessObjectId;
	}
	
	/**
	 * The Business Object used to define design time attributes.
	 *
	 */
	public void setBusinessObjectId(BusinessObject_Id theValue) {
		this.businessObjectId= theValue;
	}

	/**
	 * Returns null both when no id is set and when the id reports isNull(), so callers must check
	 * before use.
	 */
	public BusinessObject fetchBusinessObject() {
		BusinessObject_Id id = getBusinessObjectId();
		if (id != null && !id.isNull()) {
			return id.getEntity();			
		}
		return null;
	}

	public String getLanguageDescription() {
		return language_description;
	}

	/**
	 *
	 * The translated text field.
	 * @param value
	 */
	public void setLanguageDescription(String value) {
		// The 100 passed here is the column length, matching the DESCR100 field. What happens to
		// longer input is left to modifyVarCharString.
		language_description = modifyVarCharString("language_description", value, 100);
	}

	/** {@inheritDoc} */
	@Override
	public WebServiceCategory newEntity(){
		return abstractNewEntity();
	}
}
