/*
 * Data transfer object for an insight group, carrying version, insight class, an XML data area, a
 * business object id and two language description texts, with the id held by the base class.
 * String setters pass through modifyVarCharString with a field name and a length limit. The
 * business object can be fetched through its id, and newEntity creates the entity from this DTO.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.InsightClassLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import org.w3c.dom.Document;

public class InsightGroup_DTO extends AbstractDataTransferObject<InsightGroup> implements Versioned {
	private long version;
	/**
	 * The class starts as a LookupHelper instance instead of null, so getInsightClass returns a
	 * lookup until null is set explicitly; the setter accepts null.
	 */
	private InsightClassLookup insightClass = LookupHelper.getLookupInstance(InsightClassLookup.class, "");
	/**
	 * The XML data area starts as null, unlike the description strings.
	 */
	private Document businessObjectXMLDataArea = null;
	private BusinessObject_Id businessObjectId;
	private String language_description = "";
	private String language_longDescription = "";

	/** entityName **/
	public String entityName() {
		return "insightGroup";
	}

	/** getId **/
	public InsightGroup_Id getId() {
		return (InsightGroup_Id) getAbstractId();
	}

	/** getVersion **/
	public long getVersion() {
		return this.version;
	}

	/** setVersion **/
	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public InsightClassLookup getInsightClass() {
		return insightClass;
	}

	public void setInsightClass(InsightClassLookup value) {
		insightClass = value;
	}

	public Document getBusinessObjectXMLDataArea() {
		return businessObjectXMLDataArea;
	}

	public void setBusinessObjectXMLDataArea(Document value) {
		businessObjectXMLDataArea = value;
	}

	public BusinessObject_Id getBusinessObjectId() {
		return businessObjectId;
	}

	/** setBusinessObjectId **/
	public void setBusinessObjectId(BusinessObject_Id theValue) {
		this.businessObjectId = theValue;
	}

	/** fetchBusinessObject **/
	public BusinessObject fetchBusinessObject() {
		BusinessObject_Id id = getBusinessObjectId();
		// Both a null id and a NULL id give null instead of a loaded entity.
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	/** getDescription */
	public String getLanguageDescription() {
		return language_description;
	}

	/** setDescription */
	public void setLanguageDescription(String value) {
		// The value goes through modifyVarCharString with its field name and a limit of 100.
		language_description = modifyVarCharString("language_description", value,
				100);
	}

	/** getLongDescription */
	public String getLanguageLongDescription() {
		return language_longDescription;
	}

	/** setLongDescription */
	public void setLanguageLongDescription(String value) {
		// The same handling applies here with a limit of 4000.
		language_longDescription = modifyVarCharString("language_longDescription", value,
				4000);
	}


	/** newEntity **/
	public InsightGroup newEntity() {
		// Entity creation is delegated to the base DTO class.
		return abstractNewEntity();
	}

}
