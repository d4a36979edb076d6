/*
 * Parameter list built on AbstractEntityList, which holds the owner and the backing set. Adding
 * from a DTO builds the child's id from the owner's id and the given sequence, creates the entity
 * from the DTO, then passes it to safeAdd. Removal by id first resolves the entity and then goes
 * through safeRemove.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class MarketProcessLogParameters_Gen extends
    AbstractEntityList<MarketProcessLogParameter> implements
    MarketProcessLogParameters
{
  public MarketProcessLogParameters_Gen(
    BusinessEntity owner, Set<MarketProcessLogParameter> theSet)
  {
    super(owner, theSet);
  }

  public MarketProcessLog getOwner()
  {
    return (MarketProcessLog) getAbstractOwner();
  }

  public MarketProcessLogParameter add(MarketProcessLogParameter_DTO childDTO,
                BigInteger messageParameterSequence)
  {
    // Any id already on the DTO is replaced, so the child is always keyed to this list's owner;
    // for example, owner id X with sequence 3 gives the child id (X, 3).
    MarketProcessLogParameter_Id childId = new MarketProcessLogParameter_Id(
          getOwner().getId(), messageParameterSequence);
    childDTO.setId(childId);

    MarketProcessLogParameter child = childDTO.newEntity();
    add(child);

    return child;
  }

  public MarketProcessLogParameter add(DataTransferObject dto)
  {
    MarketProcessLogParameter_DTO childDTO =
      (MarketProcessLogParameter_DTO) dto;

    MarketProcessLogParameter_Id passedChildId = childDTO.getId();
    // Only the sequence from the DTO's id is reused; a DTO with no id yields a null sequence.
    return add(childDTO, (passedChildId == null) ? null :
      		passedChildId.getMessageParameterSequence());
  }

  public boolean add(MarketProcessLogParameter child)
  {
    return safeAdd(child);
  }  

  public boolean remove(MarketProcessLogParameter child)
  {
    return safeRemove(child);
  }

  public boolean remove(MarketProcessLogParameter_Id childId)
  {
    // The id is resolved to its entity before removal, so the result depends on what getEntity
    // returns.
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) 
  {
    return remove((MarketProcessLogParameter) anId.getEntity());
  }

  public MarketProcessLogParameter_DTO newChildDTO()
  {
    // The new DTO comes from the current session's createDTO rather than a constructor.
    return (MarketProcessLogParameter_DTO) SessionHolder.getSession().createDTO(
	MarketProcessLogParameter.class);
  }
}
