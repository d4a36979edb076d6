/*
 * Holds the state shared by generated DTOs: an entity id and a lazily created map of extra
 * copybook field values keyed by field name. Subclasses supply entityName(), which metaInfo uses
 * to find the container's registered data and which also labels the error messages.
 * abstractNewEntity needs an active session and passes the DTO itself to that session to build the
 * entity. getEntity resolves the id instead and treats a null id, or one that isNull(), as no
 * entity. modifyVarCharString prepares text for VARCHAR columns.
 */
package com.norritec.base.support.impl;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the generated DTOs: holds the key and the values passed from COBOL copybooks that have
 * no DTO property.
 */
public abstract class AbstractDataTransferObject<E extends BusinessEntity> implements DataTransferObject<E> {

  private static final Logger logger = LoggerFactory.getLogger(AbstractDataTransferObject.class);

  private EntityId<E> id;
  /**
   * Stays null until the first set, so DTOs without extra fields carry no map, and reads treat a
   * missing map as holding nothing.
   */
  private Map<String, Object> extraTCopybookFieldValues;

  @Override
  public abstract String entityName();

  @Override
  public EntityId<E> getId() {
    return id;
  }

  /**
   * Being final, this always returns the field itself, whatever a subclass does with getId.
   */
  protected final EntityId<E> getAbstractId() {
    return id;
  }

  @Override
  public void setId(EntityId<E> newId) {
    id = newId;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ContainerRegisteredEntityData<E> metaInfo() {
    // Looked up from the current context's container on every call, with no caching.
    ContainerRegisteredEntityData<E> data = (ContainerRegisteredEntityData<E>) ContextHolder.getContext().getContainer()
        .getContainerRegisteredEntityData(entityName());
    if (data == null) {
      // Fails here, naming the entity, instead of returning null to the caller.
      throw LoggedException.raised(logger, "No registered entity data for entity '" + entityName() + "'");
    }
    return data;
  }

  /**
   * Adds a new entity with this DTO's values to the current session.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  protected final E abstractNewEntity() {
    Session session = SessionHolder.getSession();
    if (session == null) {
      throw LoggedException.raised(logger, "Cannot add " + entityName() + " without an active session");
    }
    // The raw cast lets this DTO pass as a DataTransferObject of any entity type, and the result
    // is cast back to E unchecked.
    return (E) session.createBusinessEntity((DataTransferObject) this);
  }

  @Override
  public E getEntity() {
    // Example: a null id, or an id whose isNull() is true, yields null without asking the id for
    // its entity.
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  /**
   * The value for a VARCHAR column: trailing blanks are removed; a longer value than the column
   * allows is rejected.
   */
  protected final String modifyVarCharString(String propertyName, String value, int maxLength) {
    if (value == null) {
      return null;
    }
    String result = StringUtilities.rightTrim(value);
    // Length is checked after trimming: with maxLength 3, "ABC   " passes as "ABC", while "ABCD"
    // throws.
    if (result.length() > maxLength) {
      throw LoggedException.raised(logger, "Value of " + entityName() + "." + propertyName + " is longer than "
          + maxLength + " characters: '" + result + "'");
    }
    return result;
  }

  @Override
  public Object getExtraTCopybookFieldValue(String fieldName) {
    return extraTCopybookFieldValues == null ? null : extraTCopybookFieldValues.get(fieldName);
  }

  public void setExtraTCopybookFieldValue(String fieldName, Object value) {
    if (extraTCopybookFieldValues == null) {
      extraTCopybookFieldValues = new HashMap<String, Object>();
    }
    // A later value for the same field name replaces the earlier one. Null is stored as well, so
    // the getter cannot tell a stored null from an absent field.
    extraTCopybookFieldValues.put(fieldName, value);
  }

  @Override
  public String toString() {
    // Example: with no id set, this gives the simple class name followed by "[null]".
    return getClass().getSimpleName() + "[" + id + "]";
  }
}
