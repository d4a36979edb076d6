package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.OperationParameterTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Transport copy of a parameter; the key is held by the base class and read back through
 * getAbstractId.
 */
public class IwsServiceOperationParameter_DTO extends AbstractDataTransferObject<IwsServiceOperationParameter> implements Versioned {

	/**
	 * Version is 0 until set.
	 */
	private long version;
	/**
	 * Fields start as empty-value lookups and an empty string rather than null, so getters return
	 * non-null values until a setter is given null.
	 */
	private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
	private OperationParameterTypeLookup operationParameterType = LookupHelper.getLookupInstance(OperationParameterTypeLookup.class, "");
	private String parameterSchemaXpath = "";	

	public IwsServiceOperationParameter_DTO()
	{
		super();
	}

	public String entityName() 
	{
		return "iwsServiceOperationParameter";
	}

	public IwsServiceOperationParameter_Id getId() 
	{
		return (IwsServiceOperationParameter_Id) getAbstractId();
	}

	public long getVersion()
    {
			return version;
    }

	public void setVersion( long newVersion ) 
	{
		version = newVersion;
	}
	
	/** 
	 * The owner flag of the operation parameter.
	**/
	public CustomizationOwnerLookup getCustomizationOwner()
	{
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) 
	{
		customizationOwner = value;
	}
	
	/** 
	 * This will indicate whether the IWS Service Operation Parameter is an incoming parameter
	 * passed to service operation or an outgoing parameter returned by the service operation.
	**/
	public OperationParameterTypeLookup getOperationParameterType()
	{
		return operationParameterType;
	}

	public void setOperationParameterType(OperationParameterTypeLookup value) 
	{
		operationParameterType = value;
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
		parameterSchemaXpath = value;
	}
	
	/**
	 * Returns an entity reconstituted from this DTO.
	 */
	public IwsServiceOperationParameter newEntity()
	{
		// The cast holds only if the base class builds an IwsServiceOperationParameter for this
		// DTO.
		return (IwsServiceOperationParameter) abstractNewEntity();
	} 	
}
