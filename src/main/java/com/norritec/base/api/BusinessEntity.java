package com.norritec.base.api;

import com.norritec.base.api.changehandling.Change;
import com.norritec.base.support.context.ContainerRegisteredEntityData;

import org.dom4j.Element;

/**
 * Interface implemented by all business entities.
 */
public interface BusinessEntity<E extends BusinessEntity<E>> extends PersistentEntity {

  /**
   * Returns the name of the Business Entity.
   */
  String entityName();

  /**
   * Returns the Data Transfer Object(DTO) for the Business Entity.
   */
  DataTransferObject<E> getDTO();

  /**
   * Sets the DTO of the Business Entity.
   */
  void setDTO(DataTransferObject<E> dto);

  /**
   * Registers a change for this Business Entity.
   */
  public void registerChange(Change change);

  /**
   * Returns meta information associated with this business entity.
   */
  public ContainerRegisteredEntityData<E> metaInfo();

  /**
   * Returns the xml element associated with a property name.
   */
  public Element getElementFor(String propertyName);

  /**
   * Registers a change for this Business Entity, with an additional flag.
   */
  void registerChange(Change change, Boolean recalcChk);
}
