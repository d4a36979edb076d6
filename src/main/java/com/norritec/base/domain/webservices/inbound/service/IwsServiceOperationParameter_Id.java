/*
 * Composite key of an operation parameter, made of the parent operation's key and a parameter
 * external reference. It can be built from the parent entity, from the parent id, or from a
 * column-name map. toMap flattens it back into the three columns IN_SVC_NAME, OPERATION_NAME and
 * PARM_EXT_REF, in that order. The parent entity is resolved lazily from its id and kept in a
 * transient field, so only the id part is serialized.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The unique composite identifier for a {@link IwsServiceOperationParameter}.
 */
public class IwsServiceOperationParameter_Id extends EntityCompositeId<IwsServiceOperationParameter> {

    /**
     * Null key made of the parent's NULL id and an empty reference.
     */
    static final public IwsServiceOperationParameter_Id NULL = new IwsServiceOperationParameter_Id(IwsServiceOperation_Id.NULL, "");

    /**
     * Column names returned by getConstructorFields; they match the keys that the map constructor
     * reads.
     */
    static private Collection<String> constructorFields = new ArrayList<String>();
    static {
		constructorFields.add("IN_SVC_NAME");
		constructorFields.add("OPERATION_NAME");
		constructorFields.add("PARM_EXT_REF");
    }

    public IwsServiceOperationParameter_Id(IwsServiceOperation iwsServiceOperation, String parameterExternalReference) {
        setIwsServiceOperation(iwsServiceOperation);
        setParameterExternalReference(parameterExternalReference);
    }

    public IwsServiceOperationParameter_Id(IwsServiceOperation_Id iwsServiceOperationId,String parameterExternalReference) {
        setIwsServiceOperationId(iwsServiceOperationId);
        setParameterExternalReference(parameterExternalReference);
    }

    public IwsServiceOperationParameter_Id(Map<String, Object> valuePairs) {
    	super(valuePairs);        	
        // The parent's two columns are copied into a sub-map so that IwsServiceOperation_Id builds
        // itself from its own keys. PARM_EXT_REF is read and cast to String.
        Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("IN_SVC_NAME", valuePairs.get("IN_SVC_NAME"));
		subMap.put("OPERATION_NAME", valuePairs.get("OPERATION_NAME"));
		setIwsServiceOperationId(new IwsServiceOperation_Id(subMap));
		setParameterExternalReference((String) valuePairs.get("PARM_EXT_REF"));
    }

    private IwsServiceOperationParameter_Id() {
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();

        Map<String, Object> subMap;
        // When no parent id is set, the NULL parent's map supplies the two parent columns, so the
        // result always has all three keys.
        if (_iwsServiceOperationId != null) {
        	subMap =_iwsServiceOperationId.toMap();
        }
        else
        {
        	subMap =IwsServiceOperation_Id.NULL.toMap();
        }
        
		map.put("IN_SVC_NAME", subMap.get("IN_SVC_NAME"));
		map.put("OPERATION_NAME", subMap.get("OPERATION_NAME"));
		map.put("PARM_EXT_REF", _parameterExternalReference);

        return map;
    }
 
    private transient IwsServiceOperation _iwsServiceOperation;
    private IwsServiceOperation_Id _iwsServiceOperationId;

    public IwsServiceOperation_Id getIwsServiceOperationId() {
        return _iwsServiceOperationId;
    }

    public IwsServiceOperation getIwsServiceOperation()
    {
	  	// The parent entity is fetched from its id on the first call and cached afterwards.
	  	// Because the field is transient, it is empty again after deserialization and is fetched
	  	// anew.
	  	if (_iwsServiceOperation == null) {
	  		_iwsServiceOperation = ((IwsServiceOperation_Id) _iwsServiceOperationId).getEntity();
	  	}
	  	return _iwsServiceOperation;
    }

    private void setIwsServiceOperation(IwsServiceOperation aValue) {

		_iwsServiceOperation = aValue;
		// Setting the parent entity also sets the parent id from it, and a null parent clears
		// both.
		if(aValue == null)
		{
			_iwsServiceOperationId = null;
		}
		else
		{
			_iwsServiceOperationId = aValue.getId();
		}
    }

    private void setIwsServiceOperationId(IwsServiceOperation_Id anId) {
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

    private void setParameterExternalReference(String value) {
        // The base class checks and formats the reference against column PARM_EXT_REF with a
        // length of 30.
        _parameterExternalReference = validateAndFormatStringComponent("PARM_EXT_REF                  ", value, 30, true);
    }

    public String getEntityName() {
        return "iwsServiceOperationParameter";
        }

    public String[] getManyToOneProperties() {
        // Names the id part that references another entity; getSimpleProperties lists the plain
        // one.
        return new String[] {"iwsServiceOperationId"};
    }
 
    public String[] getSimpleProperties() {
        return new String[] {"parameterExternalReference"};
    }

	protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

	public List<String> getAllowedNullProperties() {
		// The list is returned empty, so no id part is listed as allowed to be null.
		List<String> props = new ArrayList<String>();
		
		return props;
	}

	public Class<IwsServiceOperationParameter> getEntityInterface() {
		return IwsServiceOperationParameter.class;
	}
            
}
