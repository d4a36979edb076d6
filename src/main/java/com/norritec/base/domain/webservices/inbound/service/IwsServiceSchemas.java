package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.IwsSchemaTypeLookup;

/**
 * This interface defines a utility class for managing the Iws Service Schemas of an
 * Iws Service. It can consist of one or more Iws Service Schema business entities.
 * @see IwsServiceSchema
 * @see IwsService 
 */
public interface IwsServiceSchemas extends SimpleEntityList<IwsServiceSchema>
{
  /**
   * Gets the iws service which owns this entity.
   * @return the iws service which owns this iws service schema.
   * @see IwsService 
   */
  public IwsService getOwner();
  /**
   * Returns a new DTO of type IwsServiceSchema to be used for passing
   * parameters.
   * @return a new IwsServiceSchema DTO.
   * @see IwsServiceSchema_DTO 
   */
  public IwsServiceSchema_DTO newChildDTO();
  /**
   * Adds a new IwsServiceSchema to this collection with the information provided in 
   * a IwsServiceSchema DTO.
   * @param childDTO - an instance of a DTO containing the information for the entity 
   * IwsServiceSchema which will be added.	
   * @return the added IwsServiceSchema business entity.
   * @see IwsServiceSchema 
   * @see IwsServiceSchema_DTO
   */
  public IwsServiceSchema add(IwsServiceSchema_DTO childDTO, String iwsSchemaName, IwsSchemaTypeLookup iwsSchemaType, CustomizationOwnerLookup customizationOwner);

  /**
   * A simple version of the {@link #add} method that allows a IwsServiceSchema entity to be added to a list.
   * @param child The IwsServiceSchema to add
   * @return true if the target was added.
   * @hidden
   */
  public boolean add(IwsServiceSchema child);
  
  /**
   * A simple version of the {@link #remove} method that allows a IwsServiceSchema entity to be removed from a list.
   * @param child The IwsServiceSchema to remove
   * @return true if the target was removed.
   * @hidden
   */
  public boolean remove(IwsServiceSchema child);
  /**
   * Removes the IwsServiceSchema with the given id.
   * @hidden
   */
  public boolean remove(IwsServiceSchema_Id childId); }
