/*
 * Holds detached field values for a mobile data terminal and creates an entity from them through
 * newEntity. Most setters store their value as given. Three string setters pass the value through
 * modifyVarCharString with a per-field length. References to the terminal type, business object
 * and deployment are held as ids. The matching fetch methods resolve each id to its entity on
 * demand and return null when the id is unset.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.F1DataEncryptionLookup;
import com.norritec.base.api.lookup.F1MdtLogLevelLookup;
import com.norritec.base.api.lookup.F1MdtStatusLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.mobile.deployment.deployment.F1Deployment;
import com.norritec.base.domain.mobile.deployment.deployment.F1Deployment_Id;
import com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType;
import com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

import org.w3c.dom.Document;

public class F1MobileDataTerminal_DTO extends AbstractDataTransferObject<F1MobileDataTerminal> implements Versioned {

    /**
     * Version number exposed through Versioned. It starts at 0 and is changed only through
     * setVersion.
     */
    private long version;
    
    /**
     * Returns the same name as F1MobileDataTerminal_Id.getEntityName, so the DTO and its id refer
     * to one entity.
     */
    public String entityName() {
        return "f1MobileDataTerminal";
    }

    /**
     * Id property.
     */
    @Override
    public F1MobileDataTerminal_Id getId() {
        // Narrows the untyped id held by the base class. If an id of another type was stored, this
        // cast throws ClassCastException.
        return (F1MobileDataTerminal_Id) getAbstractId();
    }

    /**
     * Version property.
     */
    @Override
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    /**
     * F1 MDT Session ID property.
     */
    private BigInteger f1MdtSessionId = BigInteger.ZERO;

    /**
     * Field defaults differ by kind. Numbers start at BigInteger.ZERO, text at an empty string and
     * lookups at the instance for an empty code. The registration date and the XML data area start
     * as null, so callers of those getters must handle null.
     */
    public BigInteger getF1MdtSessionId() {
	    return f1MdtSessionId;
	}

	public void setF1MdtSessionId(BigInteger value) {
	    f1MdtSessionId = value;
	}

    /**
     * Language property.
     */
    private String language = "";

    public String getLanguage() {
	    return language;
	}

	public void setLanguage(String value) {
	    language = value;
	}

    /**
     * F1 Last Rgstrtn Date property.
     */
    private DateTime f1LastDeviceRegDate = null;

    public DateTime getF1LastDeviceRegDate() {
	    return f1LastDeviceRegDate;
	}

	public void setF1LastDeviceRegDate(DateTime value) {
	    f1LastDeviceRegDate = value;
	}

    /**
     * F1 MDT Unique ID property.
     */
    private String f1MdtUniqueId = "";

    public String getF1MdtUniqueId() {
	    return f1MdtUniqueId;
	}

	public void setF1MdtUniqueId(String value) {
	    // Passes the property name and a limit of 36 to modifyVarCharString, unlike most string
	    // setters in this class, which store the value as given.
	    f1MdtUniqueId = modifyVarCharString("f1MdtUniqueId", value, 36);
	}

    /**
     * F1 MDT Status property.
     */
    private F1MdtStatusLookup f1MdtStatus = LookupHelper.getLookupInstance(F1MdtStatusLookup.class, "");

    public F1MdtStatusLookup getF1MdtStatus() {
	    return f1MdtStatus;
	}

	public void setF1MdtStatus(F1MdtStatusLookup value) {
	    f1MdtStatus = value;
	}

    /**
     * IP Address property.
     */
    private String f1IpAddress = "";

    public String getF1IpAddress() {
	    return f1IpAddress;
	}

	public void setF1IpAddress(String value) {
	    // Stores the value as given, null included, with no length handling.
	    f1IpAddress = value;
	}

    /**
     * F1 Data Encryption property.
     */
    private F1DataEncryptionLookup f1DataEncryption = LookupHelper.getLookupInstance(F1DataEncryptionLookup.class, "");

    public F1DataEncryptionLookup getF1DataEncryption() {
	    return f1DataEncryption;
	}

	public void setF1DataEncryption(F1DataEncryptionLookup value) {
	    f1DataEncryption = value;
	}

    /**
     * F1 Data Encryption Key property.
     */
    private String f1DataEncryptionKey = "";

    public String getF1DataEncryptionKey() {
	    return f1DataEncryptionKey;
	}

	public void setF1DataEncryptionKey(String value) {
	    // Stores the key exactly as passed, with no length handling here.
	    f1DataEncryptionKey = value;
	}

    /**
     * F1 Log File Count property.
     */
    private BigInteger f1LogFileCount = BigInteger.ZERO;

    public BigInteger getF1LogFileCount() {
	    return f1LogFileCount;
	}

	public void setF1LogFileCount(BigInteger value) {
	    f1LogFileCount = value;
	}

    /**
     * F1 Log File Size property.
     */
    private BigInteger f1LogFileSize = BigInteger.ZERO;

    public BigInteger getF1LogFileSize() {
	    return f1LogFileSize;
	}

	public void setF1LogFileSize(BigInteger value) {
	    f1LogFileSize = value;
	}

    /**
     * BO XML Data Area property.
     */
    private Document businessObjectXMLDataArea = null;

    public Document getBusinessObjectXMLDataArea() {
	    return businessObjectXMLDataArea;
	}

	public void setBusinessObjectXMLDataArea(Document value) {
	    businessObjectXMLDataArea = value;
	}

    /**
     * Client Version property.
     */
    private String f1ClientVersion = "";

    public String getF1ClientVersion() {
	    return f1ClientVersion;
	}

	public void setF1ClientVersion(String value) {
	    // Uses the same modifyVarCharString path as setF1MdtUniqueId, with a limit of 9.
	    f1ClientVersion = modifyVarCharString("f1ClientVersion", value, 9);
	}

    /**
     * F1 MDT Tag property.
     */
    private String f1MdtTag = "";

    public String getF1MdtTag() {
	    return f1MdtTag;
	}

	public void setF1MdtTag(String value) {
	    // The tag checked by ValidateMdtTagIsUnique is stored here as given, so blank or null
	    // values reach that validation unchanged.
	    f1MdtTag = value;
	}

    /**
     * Release Version property.
     */
    private String f1ReleaseVersion = "";

    public String getF1ReleaseVersion() {
	    return f1ReleaseVersion;
	}

	public void setF1ReleaseVersion(String value) {
	    // Uses the same modifyVarCharString path, with a limit of 40.
	    f1ReleaseVersion = modifyVarCharString("f1ReleaseVersion", value, 40);
	}

    /**
     * F1 MDT Log Level property.
     */
    private F1MdtLogLevelLookup f1MdtLogLevel = LookupHelper.getLookupInstance(F1MdtLogLevelLookup.class, "");

    public F1MdtLogLevelLookup getF1MdtLogLevel() {
	    return f1MdtLogLevel;
	}

	public void setF1MdtLogLevel(F1MdtLogLevelLookup value) {
	    f1MdtLogLevel = value;
	}

    /**
     * F1 MDT Current Log Level property.
     */
    private String f1CurrentMdtLogLevel = "";

    public String getF1CurrentMdtLogLevel() {
	    return f1CurrentMdtLogLevel;
	}

	public void setF1CurrentMdtLogLevel(String value) {
	    f1CurrentMdtLogLevel = value;
	}

	/**
	 * The reference ids have no default and start as null, which is why each fetch method checks
	 * for both null and isNull.
	 */
	private F1MobileDataTerminalType_Id f1MdtTypeId;

    public F1MobileDataTerminalType_Id getF1MdtTypeId() {
	    return f1MdtTypeId;
	}

	public void setF1MdtTypeId(F1MobileDataTerminalType_Id theValue) {
	    f1MdtTypeId = theValue;
	}

	/**
	 * Returns null when the type id is null or isNull; otherwise it resolves the id with
	 * getEntity. The DTO keeps no resolved entity, so each call resolves the id again.
	 */
	public F1MobileDataTerminalType fetchF1MdtType() {
	    F1MobileDataTerminalType_Id id = getF1MdtTypeId();
	    if (id == null || id.isNull()) {
	        return null;
	    }
	
	    return id.getEntity();
	}

	private BusinessObject_Id businessObjectId;

    public BusinessObject_Id getBusinessObjectId() {
	    return businessObjectId;
	}

	public void setBusinessObjectId(BusinessObject_Id theValue) {
	    businessObjectId = theValue;
	}

	/**
	 * Follows the same pattern as fetchF1MdtType for the business object id: null when the id is
	 * unset, otherwise the entity from getEntity.
	 */
	public BusinessObject fetchBusinessObject() {
	    BusinessObject_Id id = getBusinessObjectId();
	    if (id == null || id.isNull()) {
	        return null;
	    }
	
	    return id.getEntity();
	}

	private F1Deployment_Id f1DeploymentId;

    public F1Deployment_Id getF1DeploymentId() {
	    return f1DeploymentId;
	}

	public void setF1DeploymentId(F1Deployment_Id theValue) {
	    f1DeploymentId = theValue;
	}

	/**
	 * Follows the same pattern for the deployment id. A DTO built without setF1DeploymentId
	 * returns null here.
	 */
	public F1Deployment fetchF1Deployment() {
	    F1Deployment_Id id = getF1DeploymentId();
	    if (id == null || id.isNull()) {
	        return null;
	    }
	
	    return id.getEntity();
	}

	@Override
    public F1MobileDataTerminal newEntity() {
        // Builds the entity through the base class's abstractNewEntity, typed here as
        // F1MobileDataTerminal.
        return abstractNewEntity();
    }
}
