/*
 * Holds a message parameter's version, value and type, to be filled in and then turned into an
 * entity by newEntity. Its id comes from the abstract base, cast to this entity's id type. The
 * value and type fields start non-null, as an empty string and the empty-value lookup. The value
 * setter goes through a helper together with the property name and a width of 30.
 */
package com.norritec.base.domain.common.webService;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class WebServiceLogMessageParameter_DTO extends
        AbstractDataTransferObject<WebServiceLogMessageParameter> implements Versioned {

    /**
     * Starts at 0 until setVersion is called.
     */
    private long version;
    private String messageParameterValue = "";
    /**
     * Defaults to the lookup instance for the empty code, so the getter returns a lookup and not
     * null until another value is set.
     */
    private MessageParameterTypeLookup messageParameterType = LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, "");

   
    

    /**************************************************************************
     *************************** Entity Ids ***********************************
     **************************************************************************/
    
    @Override
    public String entityName() {
        return "webServiceLogMessageParameter";
    }

    @Override
    public WebServiceLogMessageParameter_Id getId() {
        // The cast holds only while the abstract id is a WebServiceLogMessageParameter_Id; any
        // other id type throws ClassCastException.
        return (WebServiceLogMessageParameter_Id) getAbstractId();
    }

    /**
     * @see com.norritec.base.api.Versioned#getVersion()
     */
    @Override
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }
    
    
    
    /**************************************************************************
     *************************** Getters **************************************
     **************************************************************************/
    
    public String getMessageParameterValue() {
        return messageParameterValue;
    }
    
    public void setMessageParameterValue(String value) {
        // The width 30 matches the width given for this column in the entity's property metadata.
        messageParameterValue = modifyVarCharString("messageParameterValue", value, 30);
    }
    
    
    public MessageParameterTypeLookup getMessageParameterType() {
        return messageParameterType;
    }
   
    public void setMessageParameterType(MessageParameterTypeLookup value) {
        // Stored as given with no checks, so null replaces the empty-lookup default.
        messageParameterType = value;
    }
   
    
    
    /**************************************************************************
     *************************** Statuses & Creator  **************************
     **************************************************************************/
    
    @Override
    public WebServiceLogMessageParameter newEntity() {
        return abstractNewEntity();
    }

}
