package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MarketProcessTypeCategoryLookup;
import com.norritec.base.api.lookup.MarketProcessTypeStatusLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of a MarketProcessType, plus one description that
 * MarketProcessType_Language copies into a language row.
 */
public class MarketProcessType_DTO extends AbstractDataTransferObject<MarketProcessType>  implements Versioned {
      private long version;
      
	  /**
	 * Market process type category lookup.
	 */
  	private MarketProcessTypeCategoryLookup marketProcessTypeCategory;

	  /**
	 * XML data area of the business object.
	 */
  	private org.w3c.dom.Document businessObjectXMLDataArea;

	  /**
	 * Market process type status lookup.
	 */
  	private MarketProcessTypeStatusLookup marketProcessTypeStatus;

	  /**
	 * Reference to the market process business object.
	 */
  	private BusinessObject_Id marketProcessBOId;

	  /**
	 * Reference to the business object.
	 */
  	private BusinessObject_Id businessObjectId;

       private String language_description;

      public MarketProcessType_DTO() {
        // A new DTO starts at version zero, with both lookups obtained from LookupHelper, no XML
        // data area, no business object ids and an empty description.
        version = 0;
          marketProcessTypeCategory = LookupHelper.getLookupInstance(MarketProcessTypeCategoryLookup.class, "");
          businessObjectXMLDataArea = null;
          marketProcessTypeStatus = LookupHelper.getLookupInstance(MarketProcessTypeStatusLookup.class, "");
          language_description = "";

      }

	  /**
	 * Returns the entity name.
	 */
    public String entityName() {
        return "marketProcessType";
    }

	  /**
	 * Field's getter.
	 */
  	public MarketProcessType_Id getId() {
      // The id is held by the base class, and the cast assumes only MarketProcessType_Id values
      // are stored there.
      return (MarketProcessType_Id)getAbstractId();
    }

	  /**
	 * Field's getter.
	 */
  	public long getVersion() {
      return version;
    }

	  /**
	 * Field's setter.
	 */
  	public void setVersion(long newVersion) {
    	this.version = newVersion;
    }

	  /**
	 * Field's getter.
	 */
  	public MarketProcessTypeCategoryLookup getMarketProcessTypeCategory() {
      return marketProcessTypeCategory;
    }

	  /**
	 * Field's setter.
	 */
  	public void setMarketProcessTypeCategory(MarketProcessTypeCategoryLookup value) {
    	this.marketProcessTypeCategory = value;
    }

	  /**
	 * Field's getter.
	 */
  	public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
      return businessObjectXMLDataArea;
    }

	  /**
	 * Field's setter.
	 */
  	public void setBusinessObjectXMLDataArea(org.w3c.dom.Document value) {
    	this.businessObjectXMLDataArea = value;
    }

	  /**
	 * Field's getter.
	 */
  	public MarketProcessTypeStatusLookup getMarketProcessTypeStatus() {
      return marketProcessTypeStatus;
    }

	  /**
	 * Field's setter.
	 */
  	public void setMarketProcessTypeStatus(MarketProcessTypeStatusLookup value) {
    	this.marketProcessTypeStatus = value;
    }

	  /**
	 * Field's getter.
	 */
  	public BusinessObject_Id getMarketProcessBOId() {
      return marketProcessBOId;
    }

	  /**
	 * Field's setter.
	 */
  	public void setMarketProcessBOId(BusinessObject_Id theValue) {
    	this.marketProcessBOId = theValue;
    }

    /**
	 * This will return null if the id field is null, otherwise it will return the entity (possibly causing a database retrieval).
     */
    public BusinessObject fetchMarketProcessBO() {
        BusinessObject_Id id = getMarketProcessBOId();
        // A missing id and an id whose isNull() is true both return null, so callers need not tell
        // the two apart.
        if (id == null || id.isNull()) {
            return null;
        } else {
            return id.getEntity();
        }
    }

	  /**
	 * Field's getter.
	 */
  	public BusinessObject_Id getBusinessObjectId() {
      return businessObjectId;
    }

	  /**
	 * Field's setter.
	 */
  	public void setBusinessObjectId(BusinessObject_Id theValue) {
    	this.businessObjectId = theValue;
    }

    /**
	 * This will return null if the id field is null, otherwise it will return the entity (possibly causing a database retrieval).
     */
    public BusinessObject fetchBusinessObject() {
        BusinessObject_Id id = getBusinessObjectId();
        // This follows the same rule as fetchMarketProcessBO: a missing id or a null-valued id
        // returns null.
        if (id == null || id.isNull()) {
            return null;
        } else {
            return id.getEntity();
        }
    }

	  /**
	 * Field's getter for the language dependent description.
	 */
  	public String getLanguageDescription() {
      return language_description;
    }

	  /**
	 * Field's setter.
	 */
  	public void setLanguageDescription(String value) {
    	// The value is passed through modifyVarCharString with the field name and a maximum length
    	// of 100, and whatever that returns is stored.
    	this.language_description = modifyVarCharString("language_description", value, 100);
    }


      /**
       * Delegates to abstractNewEntity() and narrows the result to MarketProcessType.
       */
      public MarketProcessType newEntity() {
        return this.abstractNewEntity();
      }
}
