package com.norritec.base.api.datatypes;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The key of a business entity. Two ids are equal when they are of the same class and their key
 * values (see {@link #toMap()}) are equal.
 *
 * @param <E> the business interface of the entity the id is for
 */
public abstract class EntityId<E extends BusinessEntity> implements Id {

  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(EntityId.class);

  /** Key column that holds the customization owner of system data. */
  private static final String OWNER_FLAG_FIELD = "OWNER_FLG";

  /** Switch column of the tables whose rows may be archived by information lifecycle management. */
  private static final String ILM_ARCHIVE_SWITCH_FIELD = "ILM_ARCH_SW";

  protected EntityId() {
  }

  /**
   * Subclasses read their key values from the map, keyed by column name.
   */
  protected EntityId(Map<String, Object> valueMap) {
    if (valueMap == null) {
      throw new IllegalArgumentException("Cannot create an id of " + getClass().getName() + " from a null map");
    }
  }

  /**
   * The registered name of the entity, e.g. "colorOption".
   */
  public abstract String getEntityName();

  /**
   * The business interface of the entity.
   */
  public abstract Class<E> getEntityInterface();

  /**
   * The key values by column name, in primary key order.
   */
  public abstract Map<String, Object> toMap();

  /**
   * Reads the entity with this key in the current session; null when it does not exist.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public E getEntity() {
    Session session = SessionHolder.getSession();
    if (session == null) {
      throw LoggedException.raised(logger, "Cannot read " + this + " without an active session");
    }
    return (E) session.get((EntityId) this);
  }

  /**
   * The registration data of the entity in the current context.
   */
  @SuppressWarnings("unchecked")
  public ContainerRegisteredEntityData<E> metaInfo() {
    ContainerRegisteredEntityData<E> data = (ContainerRegisteredEntityData<E>) ContextHolder.getContext().getContainer()
        .getContainerRegisteredEntityData(getEntityName());
    if (data == null) {
      throw LoggedException.raised(logger, "No registered entity data for entity '" + getEntityName() + "' of " + this);
    }
    return data;
  }

  /**
   * A new, empty DTO of the entity (its registered DTO class) carrying this id, to fill and add.
   */
  public DataTransferObject<E> newDTO() {
    Class<? extends DataTransferObject<E>> dtoClass = metaInfo().getDtoClass();
    if (dtoClass == null) {
      throw LoggedException.raised(logger, "No DTO class registered for entity '" + getEntityName() + "' of " + this);
    }
    DataTransferObject<E> dto;
    try {
      dto = dtoClass.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw LoggedException.wrap(logger, "Cannot create a DTO of " + dtoClass.getName(), e);
    }
    dto.setId(this);
    return dto;
  }

  /**
   * True when the key holds the customization owner (OWNER_FLG).
   */
  public boolean hasOwnerFlag() {
    return toMap().containsKey(OWNER_FLAG_FIELD);
  }

  /**
   * Whether a row with this key may have been moved out by archiving: that is the case for the
   * tables that carry the archive switch column. Callers ask this only after the row was not
   * found.
   */
  public boolean isArchived() {
    Table table = metaInfo().getTable();
    if (table == null) {
      return false;
    }
    for (TableField each : table.getFields()) {
      if (ILM_ARCHIVE_SWITCH_FIELD.equals(each.getId().getField().getId().getTrimmedValue())) {
        return true;
      }
    }
    return false;
  }

  /**
   * The key values in primary key order.
   */
  public List<Object> getOrderedPKFieldValues() {
    return new ArrayList<Object>(toMap().values());
  }

  /**
   * The key values in primary key order, as trimmed strings: ids and lookups give their trimmed
   * value, a null value gives "".
   */
  public List<String> getOrderedPKFieldStringValues() {
    List<String> result = new ArrayList<String>();
    for (Object each : getOrderedPKFieldValues()) {
      result.add(toKeyString(each));
    }
    return result;
  }

  static String toKeyString(Object value) {
    if (value == null) {
      return "";
    }
    if (value instanceof SingleFieldId) {
      return toKeyString(((SingleFieldId<?>) value).getIdValue());
    }
    if (value instanceof Lookup) {
      return ((Lookup) value).trimmedValue();
    }
    return value.toString().trim();
  }

  /**
   * Writes "FIELD=value" for each key column.
   */
  @Override
  public void appendContents(StringBuilder builder) {
    boolean first = true;
    for (Map.Entry<String, Object> each : toMap().entrySet()) {
      if (!first) {
        builder.append(", ");
      }
      first = false;
      builder.append(each.getKey()).append('=').append(toKeyString(each.getValue()));
    }
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || other.getClass() != getClass()) {
      return false;
    }
    return getOrderedPKFieldStringValues().equals(((EntityId<?>) other).getOrderedPKFieldStringValues());
  }

  @Override
  public int hashCode() {
    return getClass().getName().hashCode() * 31 + getOrderedPKFieldStringValues().hashCode();
  }

  @Override
  public String toString() {
    return AppendableUtilities.toString(this);
  }
}
