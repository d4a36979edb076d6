package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Every method body here only throws UnsupportedOperationException. A concrete subclass must
 * override each method that callers actually reach, or the call fails at run time.
 */
public abstract class InboundMarketMessageLog_Gen
    extends
        AbstractBusinessEntity<InboundMarketMessageLog> {

    /**
     * Shortcut that avoids the need to cast.
     *
     * @return this object cast to the proper entity type.
     */
    protected InboundMarketMessageLog thisEntity() {
        // This unchecked cast succeeds only when the runtime class implements
        // InboundMarketMessageLog. Otherwise it throws ClassCastException.
        return (InboundMarketMessageLog) this;
    }

    /**
     * Returns a non null Id object for the entity
     *
     * @return the id of the entity
     */
    public com.norritec.base.domain.market.inboundMarketMessage
        .InboundMarketMessageLog_Id getId() {
        // Unlike the DTO, this base gives no default id. Even getId throws until it is overridden.
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    /**
     * Returns the  value of the Status to be used for public inspection
     * and use.
     */
    public String getStatus() {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }
    
    /**
     * Returns the value of the Long Description to be used for public inspection
     * and use.
     */
    public String getLongDescription() {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }
    
    /**
     * Returns the value of the Characteristic Value Foreign Key 1 to be used for public inspection
     * and use.
     */
    public String getCharacteristicValueForeignKey1() {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }
    
    /**
     * Returns the value of the Characteristic Value Foreign Key 2 to be used for public inspection
     * and use.
     */
    public String getCharacteristicValueFK2() {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }
    
    /**
     * Returns the value of the Characteristic Value Foreign Key 5 to be used for public inspection
     * and use.
     */
    public String getCharacteristicValueFK5() {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }
    
    /**
     * Returns the value of the Characteristic Value to be used for public inspection
     * and use.
     */
    public String getCharacteristicValue() {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }
    
    /**
     * Returns the  value of the Ad Hoc Characteristic Value to be used for public inspection
     * and use.
     */
    public String getAdhocCharacteristicValue() {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }
    
    /**
     * Returns the  value of the Log Entry Type to be used for public inspection
     * and use.
     */
    public LogEntryTypeLookup getLogEntryType() {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }
    
    /**
     * Returns the value of the Characteristic Value Foreign Key 3 to be used for public inspection
     * and use.
     */
    public String getCharacteristicValueFK3() {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }
    
    /**
     * Returns the value of the Characteristic Value Foreign Key 4 to be used for public inspection
     * and use.
     */
    public String getCharacteristicValueFk4() {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }
    
    /**
     * Returns the value of the Log Date/Time to be used for public inspection
     * and use.
     */
    public DateTime getLogDateTime() {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }
    
    /**
     * Returns the entity that is the user of the log entry
     */
    public User getUser() {
        // The entity exposes the user as a User object. The DTO exposes getUserId and fetchUser
        // instead.
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }
    
    /**
     * Returns the message Id
     */
    public com.norritec.base.domain.common.message.Message_Id getMessageId() {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }
    
    /**
     * Returns the message entity
     */
    public com.norritec.base.domain.common.message.Message fetchMessage() {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }
    
    /**
     * Returns the characteristic type Id
     */
    public com.norritec.base.domain.common.characteristicType.CharacteristicType_Id getCharacteristicTypeId() {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }
    
    /**
     * Returns the characteristic type entity
     */
    public com.norritec.base.domain.common.characteristicType.CharacteristicType fetchCharacteristicType() {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }
    
    /**
     * Overload resolution uses the static argument type. A call with an
     * InboundMarketMessageLog_DTO reference binds here, so overriding only the DataTransferObject
     * variant does not cover it.
     */
    public void setDTO( 
    	InboundMarketMessageLog_DTO lowestDTO ) {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    /**
     * Returns the top level DTO for an entity.  This object is populated with all of
     * the data values set on the entity or populated from the database.
     */
    public InboundMarketMessageLog_DTO getDTO() {
        // Expected to return a DTO holding every value set on the entity or loaded for it.
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }
    
    /**
     * Returns a reference to the collection of parameters for inbound message log entry
     */
    public InboundMarketMessageLogParameters getParameters() {
        // The parameters collection belongs to this log entry.
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }
    
    /**
     * Reached when the caller holds only a DataTransferObject reference. Keep it consistent with
     * the typed overload above.
     */
    public void setDTO( DataTransferObject <InboundMarketMessageLog> dto) {
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
    }

    /**
     * Also throws until it is overridden. Callers that walk owning lists fail on a bare subclass.
     */
    public List<SimpleEntityList<InboundMarketMessageLog>> getOwningLists() {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }
}
