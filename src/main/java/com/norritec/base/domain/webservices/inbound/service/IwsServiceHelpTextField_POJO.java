package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.domain.database.field.Field_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Data table to store the help text for the Inbound Web Services related pages
 */

public class IwsServiceHelpTextField_POJO {   
   	//Entity Properties
   	private IwsServiceHelpTextField_POJO_Id id;
    /**
     * Setters here store values exactly as given, null included; no validation or upper-casing
     * happens, unlike the text name in the composite id.
     */
    private String iwsHelpText;
    private String exampleText;
    /**
     * Held as the generic lookup type, whereas the persistent entity holds a
     * CustomizationOwnerLookup.
     */
    private HibernatePOJOLookup customizationOwner;
    private Field_POJO_Id fieldId;

	public IwsServiceHelpTextField_POJO_Id getId() {return id;}
	/**
	*  Sets the id attribute.
	*  @param newId, Entity ID
	*  
	*/
	public void setId(IwsServiceHelpTextField_POJO_Id newId) {this.id = newId;}

	/**
	*  Returns the iwsHelpText attribute.
	*  @return iwsHelpText, String
	*/
	public String getIwsHelpText() {return this.iwsHelpText;}
	/**
	*  Sets the iwsHelpText attribute.
	*  @param value, IWS Service Help Text - Help text for IWS element
	*  
	*/
	public void setIwsHelpText(String value) {
		this.iwsHelpText = value;
	}

	/**
	*  Returns the exampleText attribute.
	*  @return exampleText, String
	*/
	public String getExampleText() {return this.exampleText;}
	/**
	*  Sets the exampleText attribute.
	*  @param value, IWS Service Example - Example Text if Applicable
	*  
	*/
	public void setExampleText(String value) {
		this.exampleText = value;
	}

	/**
	*  Returns the customizationOwner attribute.
	*  @return customizationOwner, HibernatePOJOLookup
	*/
	public HibernatePOJOLookup getCustomizationOwner() {return this.customizationOwner;}
	/**
	*  Sets the customizationOwner attribute.
	*  @param value, Customization Owner
	*  
	*/
	public void setCustomizationOwner(HibernatePOJOLookup value) {
		this.customizationOwner = value;
	}

	/**
	*  Returns the fieldId attribute.
	*  @return fieldId, Field_POJO_Id
	*/
	public Field_POJO_Id getFieldId() {return fieldId;}
	/**
	*  Sets the fieldId attribute.
	*  @param newId, Field - Identifies the field data.
	*  
	*/
	public void setFieldId(Field_POJO_Id newId) {this.fieldId = newId;}

	/**
	 * Starts at 0 until set, and is public as well as exposed through its accessors, so it can be
	 * written without the setter.
	 */
	public long version;
	public long getVersion(){return version;}
	public void setVersion(long newVersion){this.version = newVersion;}


    @Override
    public String toString() {
		// Requires id to be set; with a null id this throws NullPointerException.
		return "Entity: " + id.toString();
	}    
}
