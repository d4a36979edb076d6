package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.IwsSchemaTypeLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**  
 * This class provides a type-specific definition of a default implementation of IwsServiceSchemas.
 * @hidden
 */
public class IwsServiceSchemas_Gen extends AbstractEntityList<IwsServiceSchema> implements
IwsServiceSchemas
{
  /**
   * Constructs a list of IwsServiceSchemas.
   * @param owner - the business entity which owns IwsServiceSchemas.
   * @param theSet - the internal set used as a container for holding this collection's
   *        elements.
   */
  public IwsServiceSchemas_Gen(BusinessEntity owner, Set<IwsServiceSchema> theSet)
  {
    super(owner, theSet);
  }
  /**
   * Gets the entity which owns this collection.
   * @return the entity which owns this collection.
   * @see IwsService
   */
  @Override
  public IwsService getOwner()
  {
    return (IwsService) getAbstractOwner();
  }
  /**
   * Creates an IwsServiceSchema with an id built from the owner and the given key
   * values and adds it to this collection.
   * @param childDTO an instance of a DTO containing the information of the IwsServiceSchema
   * which will be created.
   * @return the added IwsServiceSchema object.
   */
  @Override
  public IwsServiceSchema add(IwsServiceSchema_DTO childDTO, String iwsSchemaName, IwsSchemaTypeLookup iwsSchemaType, CustomizationOwnerLookup customizationOwner )
  {
    // The child id always takes the owner's id plus the three given keys. Any id already on the
    // DTO is overwritten.
    IwsServiceSchema_Id childId = new IwsServiceSchema_Id(getOwner()
      .getId(), iwsSchemaName, iwsSchemaType, customizationOwner);
    childDTO.setId(childId);		
      // The entity is made only after the id is set, so it carries the full key.
      IwsServiceSchema child = childDTO.newEntity();
    add(child);
    return child;
  }

  /**
   * A method which fulfills the implementation of add(DataTransferObject) by
   * taking the key values from the id of the passed DTO.
   */
  @Override
  public IwsServiceSchema add(DataTransferObject dto)
  {
      IwsServiceSchema_DTO childDTO = (IwsServiceSchema_DTO) dto;
      IwsServiceSchema_Id passedChildId = childDTO.getId();
      // A DTO with no id passes null for all three keys. The child's id still gets the owner's
      // service id.
      return add(childDTO, passedChildId==null? null: passedChildId.getIwsSchemaName(), passedChildId==null? null: passedChildId.getIwsSchemaType(), passedChildId==null? null: passedChildId.getCustomizationOwner());
  }

 
  /**
   * A simple version of the {@link #add} method that allows a IwsServiceSchema entity to be added to a list.
   * @param child The IwsServiceSchema to add
   * @return true if the target was added.
   * @hidden
   */
  @Override
  public boolean add(IwsServiceSchema child)
  {
    return safeAdd(child);
  }
  /**
   * A simple version of the {@link #remove} method that allows a IwsServiceSchema entity to be removed from a list.
   * @param child The IwsServiceSchema to remove
   * @return true if the target was removed.
   * @hidden
   */
  @Override
  public boolean remove(IwsServiceSchema child)
  {
    return safeRemove(child);
  }
  /**
  * Removes the IwsServiceSchema with the given id.
  */
   @Override
   public boolean remove(IwsServiceSchema_Id childId)
  {
      // The id is resolved to its entity before removal, so childId must not be null.
      return this.remove(childId.getEntity());
  }
   @Override
   public boolean remove(EntityId anId) {
    // Throws ClassCastException if the id's entity is not an IwsServiceSchema.
    return this.remove((IwsServiceSchema)anId.getEntity());
  }
  /**
   * A method to support a factory for creating IwsServiceSchema_DTO objects within
   * the given business object.
   * @return IwsServiceSchema_DTO a newly minted object which matches the type of 
   *  elements within this entity list.
   * @see IwsServiceSchema_DTO 
   */
  @Override
  public IwsServiceSchema_DTO newChildDTO()
  {
    // The DTO comes from the session held by SessionHolder, so a session must be current.
    return (IwsServiceSchema_DTO) SessionHolder.getSession().createDTO(IwsServiceSchema.class);
  }
}
