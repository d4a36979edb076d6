package com.norritec.base.support.schema;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.support.schema.metadata.mapping.SchemaRowMapping;
import com.norritec.base.support.service.metainfo.AbstractBodyField;
import com.norritec.base.support.service.metainfo.ListField;

import java.util.ArrayList;
import java.util.List;

/**
 * A service body (a page body or a list row) with the metadata of its fields, as a schema mapping
 * sees it.
 *
 * @param <B> the type of this and of its rows
 */
public abstract class AbstractBodyAndMD<B extends AbstractBodyAndMD<B>> implements SchemaMappingInstance<B> {

  private final AbstractBody body;

  private final AbstractBodyField bodyField;

  protected AbstractBodyAndMD(AbstractBody body, AbstractBodyField bodyField) {
    this.body = body;
    this.bodyField = bodyField;
  }

  public AbstractBody getBody() {
    return body;
  }

  public AbstractBodyField getBodyField() {
    return bodyField;
  }

  /**
   * @return a body of this type for a row of one of this body's lists
   */
  public abstract B newBodyAndMD(AbstractBody rowBody, AbstractBodyField rowField);

  @Override
  public Object getServiceValue(String serviceFieldName) {
    return body == null ? null : body.get(serviceFieldName);
  }

  /**
   * @return the name of the list of this body that the row mapping reads (its service list, or the
   *         list of its child table), or null
   */
  public String getListName(SchemaRowMapping rowMapping) {
    if (rowMapping.getServiceListName() != null) {
      return rowMapping.getServiceListName();
    }
    return AbstractServiceRelatedSchemaMapper.findListNameForTable(bodyField, rowMapping.getChildTableName());
  }

  /**
   * @return the metadata of the rows of the named list, or null
   */
  public AbstractBodyField getListBodyField(String listName) {
    if (bodyField == null || listName == null) {
      return null;
    }
    ListField list = bodyField.getList(listName);
    return list == null ? null : list.getBody();
  }

  @Override
  public List<B> getList(SchemaRowMapping rowMapping) {
    String listName = getListName(rowMapping);
    ItemList<ListBody> list = (body == null || listName == null) ? null : body.getList(listName);
    if (list == null) {
      return null;
    }
    AbstractBodyField rowField = getListBodyField(listName);
    List<B> result = new ArrayList<B>(list.size());
    for (ListBody each : list) {
      result.add(newBodyAndMD(each, rowField));
    }
    return result;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof AbstractBodyAndMD && ((AbstractBodyAndMD<?>) other).body == body;
  }

  @Override
  public int hashCode() {
    return System.identityHashCode(body);
  }

  @Override
  public String toString() {
    return String.valueOf(body);
  }
}
