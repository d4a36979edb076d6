/*
 * Plain bean form of a file integration record. It holds the composite id, parent and own sequence
 * numbers, status and customization owner as lookup values, and a business-object data area as an
 * XML document. It also links to data area and business object beans and keeps sets of algorithms
 * and language rows. Accessors only read and write fields with no checks, so callers must keep
 * related values consistent.
 */
package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.domain.common.dataArea.DataArea_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * This script defines the Java-Bean/POJO version of the fileIntegrationRecord entity.
 */
public class FileIntegrationRecord_POJO {

	private FileIntegrationRecord_POJO_Id id;

	/**
	 * A child record's parentSequence holds its parent's sequence; the domain entity matches this
	 * pair to find children.
	 */
	private BigInteger parentSequence;

	private HibernatePOJOLookup customizationOwner;

	private org.w3c.dom.Document businessObjectXMLDataArea;

	private BigInteger sequence;

	private String rootElement;

	private HibernatePOJOLookup fileIntegrationRecordStatus;

	private DataArea_POJO dataArea;

	private BusinessObject_POJO businessObject;

	/**
	 * Starts as an empty set, so getAlgorithms returns a usable set until setAlgorithms replaces
	 * it. languageEntities has no initial value and stays null until set.
	 */
	private Set algorithms = new HashSet();

	public long version;

	public Set languageEntities;

	public FileIntegrationRecord_POJO()  {
	}

	public FileIntegrationRecord_POJO_Id getId() {
		return this.id;
	}

	public void setId(FileIntegrationRecord_POJO_Id newId) {
		this.id = newId;
	}

	public BigInteger getParentSequence() {
		return this.parentSequence;
	}

	public void setParentSequence(BigInteger value) {
		this.parentSequence = value;
	}

	public HibernatePOJOLookup getCustomizationOwner() {
		return this.customizationOwner;
	}

	public void setCustomizationOwner(HibernatePOJOLookup value) {
		this.customizationOwner = value;
	}

	public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
		return this.businessObjectXMLDataArea;
	}

	public void setBusinessObjectXMLDataArea(org.w3c.dom.Document value) {
		this.businessObjectXMLDataArea = value;
	}

	public BigInteger getSequence() {
		return this.sequence;
	}

	public void setSequence(BigInteger value) {
		this.sequence = value;
	}

	public String getRootElement() {
		return this.rootElement;
	}

	public void setRootElement(String value) {
		this.rootElement = value;
	}

	public HibernatePOJOLookup getFileIntegrationRecordStatus() {
		return this.fileIntegrationRecordStatus;
	}

	public void setFileIntegrationRecordStatus(HibernatePOJOLookup value) {
		this.fileIntegrationRecordStatus = value;
	}

	public DataArea_POJO getDataArea() {
		return this.dataArea;
	}

	public void setDataArea(DataArea_POJO theValue) {
		this.dataArea = theValue;
	}

	public BusinessObject_POJO getBusinessObject() {
		return this.businessObject;
	}

	public void setBusinessObject(BusinessObject_POJO theValue) {
		this.businessObject = theValue;
	}

    public Set getAlgorithms() {
        return this.algorithms;
    }

    public void setAlgorithms(Set newSet) {
        this.algorithms = newSet;
    }

	public long getVersion() {
		return this.version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

    public Set getLanguageEntities() {
        return this.languageEntities;
    }

    public void setLanguageEntities(Set newLanguageEntities) {
        this.languageEntities = newLanguageEntities;
    }

	/**
	 * Requires id to be set, since toString is called on it directly. The result is "Entity: "
	 * followed by the id's own text.
	 */
	@Override
	public String toString() {
		return "Entity: " + this.id.toString();
	}
}
