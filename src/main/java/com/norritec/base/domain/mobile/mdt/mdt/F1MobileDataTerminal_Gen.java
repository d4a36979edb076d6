/*
 * Abstract base for the mobile data terminal entity whose property accessors all throw
 * UnsupportedOperationException, so a subclass must override each one before use. The members with
 * real bodies are thisEntity and getSortedCharacteristicsOfType. getBOInstance is left abstract
 * and is supplied by F1MobileDataTerminal_Impl. getSortedCharacteristicsOfType calls the
 * overridable getCharacteristics, so it only works in a subclass that overrides that method.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.F1DataEncryptionLookup;
import com.norritec.base.api.lookup.F1MdtLogLevelLookup;
import com.norritec.base.api.lookup.F1MdtStatusLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.mobile.deployment.deployment.F1Deployment;
import com.norritec.base.domain.mobile.deployment.deployment.F1Deployment_Id;
import com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;
import java.util.List;

import org.w3c.dom.Document;

public abstract class F1MobileDataTerminal_Gen extends AbstractBusinessEntity<F1MobileDataTerminal> {

    /**
     * The cast succeeds only when the runtime object also implements F1MobileDataTerminal; on any
     * other object it throws ClassCastException.
     */
    protected F1MobileDataTerminal thisEntity() {
        return (F1MobileDataTerminal) this;
    }

    /**
     * Id property.
     */
    public F1MobileDataTerminal_Id getId() { 
        // Like every property getter below it, this throws until a subclass overrides it. Code
        // here that calls getId, such as the Impl's getBOInstance, depends on that override.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * F1 MDT Session ID property.
     */
    public BigInteger getF1MdtSessionId() { 
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Language property.
     */
    public String getLanguage() { 
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * F1 Last Rgstrtn Date property.
     */
    public DateTime getF1LastDeviceRegDate() { 
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * F1 MDT Unique ID property.
     */
    public String getF1MdtUniqueId() { 
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * F1 MDT Status property.
     */
    public F1MdtStatusLookup getF1MdtStatus() { 
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * IP Address property.
     */
    public String getF1IpAddress() { 
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * F1 Data Encryption property.
     */
    public F1DataEncryptionLookup getF1DataEncryption() { 
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * F1 Data Encryption Key property.
     */
    public String getF1DataEncryptionKey() { 
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * F1 Log File Count property.
     */
    public BigInteger getF1LogFileCount() { 
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * F1 Log File Size property.
     */
    public BigInteger getF1LogFileSize() { 
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * BO XML Data Area property.
     */
    public Document getBusinessObjectXMLDataArea() { 
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Client Version property.
     */
    public String getF1ClientVersion() { 
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * F1 MDT Tag property.
     */
    public String getF1MdtTag() { 
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Release Version property.
     */
    public String getF1ReleaseVersion() { 
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * F1 MDT Log Level property.
     */
    public F1MdtLogLevelLookup getF1MdtLogLevel() { 
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * F1 MDT Current Log Level property.
     */
    public String getF1CurrentMdtLogLevel() { 
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the related type entity directly, while the DTO stores only its id and resolves it
     * in fetchF1MdtType.
     */
    public F1MobileDataTerminalType getF1MdtType() { 
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Exposed as an entity, as in the POJO, which holds a full BusinessObject_POJO.
     */
    public BusinessObject getBusinessObject() { 
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * The deployment is exposed both as an id and through fetchF1Deployment, matching the POJO,
     * which holds only the deployment's id object.
     */
    public F1Deployment_Id getF1DeploymentId() { 
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public F1Deployment fetchF1Deployment() { 
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * This overload takes the concrete DTO type and sits beside setDTO(DataTransferObject) further
     * down; both throw until overridden.
     */
    public void setDTO(F1MobileDataTerminal_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    public F1MobileDataTerminal_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Must be overridden before getSortedCharacteristicsOfType can run, because that method calls
     * this one first.
     */
    public F1MobileDataTerminalCharacteristics getCharacteristics() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Filters this terminal's characteristics to the given type and orders them by their sequence
     * in the id. For example, entries of type A with sequences 2 and 1, plus one of type B, yield
     * the two A entries, sequence 1 first. The list is raw, so callers cast the elements
     * themselves.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public List getSortedCharacteristicsOfType(CharacteristicType charType) {
        ListFilter charFilter = getCharacteristics().createFilter(
                "where this.id.characteristicType = :charType order by this.id.sequence",
                 $CLASSNAME);
        // The placeholder :charType in the filter text must match this bind name exactly, or the
        // filter is left unbound.
        charFilter.bindEntity("charType", charType);
        return charFilter.list();
    }

    /**
     * The only abstract member; a concrete subclass must build the business object instance for
     * this terminal.
     */
    public abstract BusinessObjectInstance getBOInstance();
    
    /**
     * Name passed to createFilter alongside the filter text. It is a static final constant, so it
     * is set before any instance method can reach it.
     */
    private static final String $CLASSNAME="F1MobileDataTerminal_Gen";

    /**
     * The generic-DTO overload of setDTO; it throws like the typed one above.
     */
    public void setDTO(DataTransferObject<F1MobileDataTerminal> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * Throws until overridden, so deleting through this base class fails.
     */
    public void delete(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

}
