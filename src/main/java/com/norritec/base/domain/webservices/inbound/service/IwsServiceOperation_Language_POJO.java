/*
 * Plain field holder for an operation's language row, with id, customization owner, description,
 * long description and version exposed as public fields and public getters.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.support.api.HibernatePOJOLookup;

public class IwsServiceOperation_Language_POJO {

	public IwsServiceOperation_POJO_LanguageId id;
	
	public HibernatePOJOLookup customizationOwner;
	
	public java.lang.String description;
	
	public java.lang.String longDescription;
	
	/**
	 * Version is the only property with a public setter. The setters for the id, customization
	 * owner and both descriptions are protected, so code outside the package or subclasses can
	 * change those only through the public fields.
	 */
	public long version;
	
	public IwsServiceOperation_Language_POJO() {
	}
	
	//id getter/setter
	public IwsServiceOperation_POJO_LanguageId getId() {
		return this.id;
	}
	
	protected void setId(IwsServiceOperation_POJO_LanguageId id) {
		this.id = id;
	}
	
	
	//customizationOwner getter/setter
	public HibernatePOJOLookup getCustomizationOwner() {
		return this.customizationOwner;
	}
	
	protected void setCustomizationOwner(HibernatePOJOLookup customizationOwner) {
		this.customizationOwner = customizationOwner;
	}
	
	//description getter/setter
	public java.lang.String getDescription() {
		return this.description;
	}
	
	protected void setDescription(java.lang.String description) {
		this.description = description;
	}
	
	//longDescription getter/setter
	public java.lang.String getLongDescription() {
		return this.longDescription;
	}
	
	protected void setLongDescription(java.lang.String longDescription) {
		this.longDescription = longDescription;
	}
	
	//version getter/setter
	public long getVersion() {
		return this.version;
	}
	
	public void setVersion(long version) {
		this.version = version;
	}
	
}
