package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Plain mapping of a parameter row. Lookups are held as HibernatePOJOLookup, not as the typed
 * lookups used in the DTO.
 */
public class IwsServiceOperationParameter_POJO {

	private IwsServiceOperationParameter_POJO_Id id;
	private HibernatePOJOLookup  customizationOwner;
	private HibernatePOJOLookup  operationParameterType;
	private String  parameterSchemaXpath;
	/**
	 * Public, so it can be read or written directly as well as through the accessors.
	 */
	public long version;

	/**
	 * @return the id
	 */
	public IwsServiceOperationParameter_POJO_Id getId(){
		return id;
	}

	/**
	 * @param newId the id to set
	 */
	public void setId(IwsServiceOperationParameter_POJO_Id newId){
		this.id = newId;
	}

	/** 
	 * The owner flag of the operation parameter.
	**/
	public HibernatePOJOLookup getCustomizationOwner()
	{
		return customizationOwner;
	}

	public void setCustomizationOwner(HibernatePOJOLookup value) 
	{
		this.customizationOwner = value;
	}
	/** 
	 * This will indicate whether the IWS Service Operation Parameter is an incoming parameter
	 * passed to service operation or an outgoing parameter returned by the service operation.
	**/
	public HibernatePOJOLookup getOperationParameterType()
	{
		return operationParameterType;
	}

	public void setOperationParameterType(HibernatePOJOLookup value) 
	{
		this.operationParameterType = value;
	}
	/** 
	 * Give the xpath location of the parameter(field) in the database schema.
	 * For simple services xpath is the parameter name.
	**/
	public String getParameterSchemaXpath()
	{
		return parameterSchemaXpath;
	}

	public void setParameterSchemaXpath(String value) 
	{
		this.parameterSchemaXpath = value;
	}

	public long getVersion()
	{
		return version;
	}

	public void setVersion( long newVersion ) 
	{
		version = newVersion;
	}	

	
	@Override
	public String toString() {
		// Output depends entirely on the id's toString.
		return "Entity: " + id.toString();
	}

}
