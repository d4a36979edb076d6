/*
 * Persistent form of a market process log parameter, holding its value and type while the
 * composite id lives in the base class. Getters call verifyFreshState before reading, and setters
 * write the fields directly. getDTO copies id, value, type and version into a new DTO.
 * setAbstractDTOValues works the other way: it snapshots the old state, runs the shared middle
 * step, then copies the DTO's fields in only when the persistence strategy allows it.
 * getOwningLists links each parameter to its parent log's parameter list.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Constructor must use storePersistentFreshnessInfo.
 * 
 */

public class MarketProcessLogParameter_Per extends MarketProcessLogParameter_Impl
  implements MarketProcessLogParameter, FrameworkBusinessEntity<MarketProcessLogParameter>
{
  private String                messageParameterValue;
  private MessageParameterTypeLookup messageParameterType;

  public MarketProcessLogParameter_Per()
  {
    // Records the freshness info that the verifyFreshState calls in the getters later check
    // against; the class comment requires this in the constructor.
    storePersistentFreshnessInfo(this);
  }

  public MarketProcessLogParameter_Id getId()
  {
    return (MarketProcessLogParameter_Id) getPrivateId();
  }

  public void setId(MarketProcessLogParameter_Id newId)
  {
    setPrivateId(newId);
  }

  public String getMessageParameterValue()
  {
    verifyFreshState();

    return this.messageParameterValue;
  }

  public void setMessageParameterValue(String value)
  {
    // Stored as given, with no freshness check and no length limit.
    this.messageParameterValue = value;
  }

  public MessageParameterTypeLookup getMessageParameterType()
  {
    verifyFreshState();

    return this.messageParameterType;
  }

  public void setMessageParameterType(MessageParameterTypeLookup value)
  {
    this.messageParameterType = value;
  }

  public void setDTO(DataTransferObject<MarketProcessLogParameter> dto)
  {
    // Both overloads go to setDTOEtc; the typed one accepts a MarketProcessLogParameter_DTO
    // without a cast.
    setDTOEtc(dto);
  }

  public void setDTO(MarketProcessLogParameter_DTO dto)
  {
    setDTOEtc(dto);
  }

  public MarketProcessLogParameter_DTO getDTO()
  {
    verifyFreshState();

    MarketProcessLogParameter_DTO dto = new MarketProcessLogParameter_DTO();

    dto.setId(getId());
    dto.setMessageParameterValue(this.messageParameterValue);
    dto.setMessageParameterType(this.messageParameterType);
    dto.setVersion(getVersion());

    return dto;
  }

  public String entityName()
  {
    return "marketProcessLogParameter";
  }

  public MarketProcessLog fetchIdMarketProcessLog()
  {
    // Goes through the id's lazy parent lookup, so the first call may load the parent log.
    return getId().getMarketProcessLog();
  }

  public BigInteger fetchIdMessageParameterSequence()
  {
    return getId().getMessageParameterSequence();
  }

  public final List<SimpleEntityList<MarketProcessLogParameter>> getOwningLists()
  {
    // The inner block only scopes myMarketProcessLog; an unresolved parent gives an empty list,
    // otherwise the list holds exactly one owner, the parent's parameter list.
    List<SimpleEntityList<MarketProcessLogParameter>> owners = new ArrayList();
    {
      MarketProcessLog myMarketProcessLog = getId().getMarketProcessLog();

      if (myMarketProcessLog != null)
      {
        owners.add(myMarketProcessLog.getParameters());
      }
    }

    return owners;
  }

  public DataTransferObject<MarketProcessLogParameter> setAbstractDTOValues(
    DataTransferObject<MarketProcessLogParameter> newDto)
  {
    MarketProcessLogParameter_DTO dto = (MarketProcessLogParameter_DTO) newDto;

    Id id = getPrivateId();
    // A missing or NULL id marks the entity as new; for example, an id equal to
    // MarketProcessLogParameter_Id.NULL gives beingAdded true.
    boolean beingAdded = (id == null) || id.isNull();

    verifyFreshState();

    MarketProcessLogParameter_DTO oldDTO = null;

    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The previous state is captured only for an existing entity with change handling enabled; in
    // every other case oldDTO stays null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
    {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    // Runs before any field is overwritten, with the NULL id as the identifier for a new entity.
    privateSetAbstractDTOValuesMiddle(beingAdded, MarketProcessLogParameter_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();

    if (persistenceStrategy.shouldSetInternalValuesFromSetDto())
    {

      // A NULL proposed id is stored as null, so the entity still counts as being added on a later
      // call.
      id = (proposedId == null) || proposedId.isNull() ? null : proposedId;

      setPrivateId(id);

      this.messageParameterValue = dto.getMessageParameterValue();
      this.messageParameterType = dto.getMessageParameterType();

      touchVersion(dto.getVersion());
    }

    // Returns the pre-change snapshot, or null under the conditions above.
    return oldDTO;
  }
}
