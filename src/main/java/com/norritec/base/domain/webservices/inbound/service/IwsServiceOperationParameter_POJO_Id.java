package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

/**
 * The unique composite identifier for a {@link IwsServiceOperationParameter}.
 */
public class IwsServiceOperationParameter_POJO_Id extends HibernatePOJOCompositeId{


    /**
     * Holds the operation POJO and its id side by side. setIwsServiceOperation keeps both in step,
     * while setIwsServiceOperationId changes only the id.
     */
    private IwsServiceOperation_POJO _iwsServiceOperation;
    private IwsServiceOperation_POJO_Id _iwsServiceOperationId;

    public IwsServiceOperation_POJO_Id getIwsServiceOperationId() {
        return _iwsServiceOperationId;
    }

    public  IwsServiceOperation_POJO getIwsServiceOperation()
    {
    	return _iwsServiceOperation;
    }

    protected void setIwsServiceOperation(IwsServiceOperation_POJO pojo) {

    	this._iwsServiceOperation = pojo;
		// A null POJO clears the id as well.
		if(pojo == null)
		{
			_iwsServiceOperationId = null;
		}
		else
		{
			_iwsServiceOperationId = pojo.getId();
		}
    }

	protected void setIwsServiceOperationId(IwsServiceOperation_POJO_Id anId) {
         _iwsServiceOperationId = anId;
    }

	private String _parameterExternalReference;
	
	/**
	 * EXTERNAL REFERENCE This would be unique identify of the parameter
	 * in the operation which will be passed by caller. This will be sent as 
	 * an attribute to the parameter of operation.
	 *
	 * @return the same value as what should be set for the unique identifer.
	 */
	public String getParameterExternalReference() {
	    return _parameterExternalReference;
	}
	
	protected void setParameterExternalReference(String value) {
	    // Unlike the entity key, this is called with only the column name and 30, without the
	    // trailing true flag.
	    _parameterExternalReference = validateAndFormatStringComponent("PARM_EXT_REF                  ", value, 30);
	}
	
	public String getEntityName() {
	    return "iwsServiceOperationParameter";
	}
	
	public String[] getManyToOneProperties() {
	    return new String[] {"iwsServiceOperationId"};
	}
	
	public String[] getSimpleProperties() {
	    return new String[] {"parameterExternalReference"};
	}

}
