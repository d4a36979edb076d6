package com.norritec.base.api.datatypes;

import com.norritec.base.api.BusinessEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An entity key held in one column.
 *
 * @deprecated Single field ids are kept for backward compatibility; new keys use {@link StringId}
 *             or {@link IntegerId}.
 */
@Deprecated
public abstract class SingleFieldId<E extends BusinessEntity> extends EntityId<E> {

  private static final long serialVersionUID = 1L;

  protected SingleFieldId() {
  }

  protected SingleFieldId(Map<String, Object> valueMap) {
    super(valueMap);
  }

  /**
   * The key column, e.g. "COLOR_OPT_CD".
   */
  public abstract String getFieldName();

  /**
   * The width of the key column.
   */
  public abstract int fieldSize();

  /**
   * The Hibernate user type that maps this id to its column.
   */
  protected abstract Class getUserTypeClass();

  /**
   * The key value.
   */
  public abstract Object getIdValue();

  public Object getAbstractIdValue() {
    return getIdValue();
  }

  public Class getHibernateUserTypeClass() {
    return getUserTypeClass();
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    map.put(getFieldName(), getIdValue());
    return map;
  }

  @Override
  public List<Object> getOrderedPKFieldValues() {
    return new ArrayList<Object>(Collections.singletonList(getIdValue()));
  }

  @Override
  public void appendContents(StringBuilder builder) {
    builder.append(toKeyString(getIdValue()));
  }
}
