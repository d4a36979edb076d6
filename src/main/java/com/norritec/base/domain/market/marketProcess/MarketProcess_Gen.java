package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.market.marketProcessType.MarketProcessType;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

import org.w3c.dom.Document;

/**
 * Base for MarketProcess. Almost every accessor here throws UnsupportedOperationException and must
 * be overridden by a subclass. Only thisEntity and getSortedCharacteristicsOfType have working
 * bodies.
 */
@SuppressWarnings("javadoc")
public abstract class MarketProcess_Gen extends AbstractBusinessEntity<MarketProcess> {

  protected MarketProcess thisEntity() {
    // Unchecked cast, valid only when the concrete class implements MarketProcess.
    return (MarketProcess) this;
  }

  /**
   * Get the id value for this business entity.
   *
   * @return id
   */
  public MarketProcess_Id getId() {
      // Any call that reaches this base body, or the others like it, fails with
      // UnsupportedOperationException.
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

	/**
	 * Get the status
	 *
	 * @return status
	 */
	public String getStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Get the marketOrganization
	 *
	 * @return marketOrganization
	 */
	public String getMarketOrganization() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Get the marketParticipant
	 *
	 * @return marketParticipant
	 */
	public String getMarketParticipant() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Get the actualEffectiveDateTime
	 *
	 * @return actualEffectiveDateTime
	 */
	public DateTime getActualEffectiveDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Get the statusDateTime
	 *
	 * @return statusDateTime
	 */
	public DateTime getStatusDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Get the marketServiceType
	 *
	 * @return marketServiceType
	 */
	public String getMarketServiceType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Get the ilmDate
	 *
	 * @return ilmDate
	 */
	public Date getIlmDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Get the calculatedEffectiveDateTime
	 *
	 * @return calculatedEffectiveDateTime
	 */
	public DateTime getCalculatedEffectiveDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Get the isEligibleForArchiving
	 *
	 * @return isEligibleForArchiving
	 */
	public Bool getIsEligibleForArchiving() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Get the marketEffectiveDateTime
	 *
	 * @return marketEffectiveDateTime
	 */
	public DateTime getMarketEffectiveDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Get the creationDateTime
	 *
	 * @return creationDateTime
	 */
	public DateTime getCreationDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Get the businessObjectXMLDataArea
	 *
	 * @return businessObjectXMLDataArea
	 */
	public Document getBusinessObjectXMLDataArea() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Get the marketRegistrationNumber
	 *
	 * @return marketRegistrationNumber
	 */
	public String getMarketRegistrationNumber() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Get the marketJurisdiction
	 *
	 * @return marketJurisdiction
	 */
	public String getMarketJurisdiction() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  /**
   * Get the marketProcessType
   *
   * @return MarketProcessType
   */
  public MarketProcessType getMarketProcessType() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Get the businessObject
   *
   * @return BusinessObject
   */
  public BusinessObject getBusinessObject() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

	
  /**
   * There are two setDTO overloads, one for MarketProcess_DTO and one for the generic
   * DataTransferObject. Both must be overridden.
   */
  public void setDTO(MarketProcess_DTO lowestDto) {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public MarketProcess_DTO getDTO() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Get the related processes child entity list.
   *
   * @return the relationships list
   */
  public MarketProcessRelationships getRelationships()  {
      // Owning list of MarketProcessRelatedProcess: each related process reports this list from
      // getOwningLists.
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Get the characteristics child entity list.
   *
   * @return the characteristics list
   */
  public MarketProcessCharacteristics getCharacteristics()  {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Gets the marketProcess Characteristics of the given characteristicType sorted by sequence.
   *
   * @param charType the characteristic type.
   * @return the sorted list.
   * @see #getCharacteristics()
   */
  public List getSortedCharacteristicsOfType(final CharacteristicType charType) {
  	// Keeps only characteristics of the given type, ordered by sequence. For sequences 3, 1, 2 the
  	// result comes back as 1, 2, 3. This relies on getCharacteristics being overridden; the base
  	// version throws.
  	ListFilter charFilter = getCharacteristics().createFilter("where this.id.characteristicType = :charType order by this.id.sequence", "MarketProcess_Gen");
  	// The type is bound as an entity, and the name must match the :charType placeholder in the
  	// query.
  	charFilter.bindEntity("charType", charType);
  	// The returned List is raw, so element types are not checked by this signature.
  	return charFilter.list();
  }

  /**
   * Get the identifiers child entity list.
   *
   * @return the identifiers list
   */
  public MarketProcessIdentifiers getIdentifiers()  {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Get the logs child entity list.
   *
   * @return the logs list
   */
  public MarketProcessLogs getLogs()  {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

	/**
	 * Get the related objects child entity list.
	 *
	 * @return the related objects list
	 */
	public MarketProcessRelatedObjects getRelatedObjects() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

@SuppressWarnings("unchecked")
  public void setDTO(final DataTransferObject<MarketProcess> dto) {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   *
   * Delete the MarketProcess.
   */
  public void delete() {
      // delete also throws until it is overridden.
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


	} // end Class
