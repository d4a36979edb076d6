package com.norritec.base.support.schema;

import com.norritec.base.api.businessObject.DataAreaInstance;
import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.common.dataArea.DataArea_Id;
import com.norritec.base.support.schema.metadata.SchemaMD;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * The information of a data area: its schema, and the data area it extends, if any.
 */
public class DataAreaInfo extends AbstractSchemaInfo {

  private final DataArea_Id extendedDataAreaId;

  public DataAreaInfo(String name, SchemaMD schemaMD, DataArea_Id extendedDataAreaId) {
    super(name, schemaMD);
    this.extendedDataAreaId = extendedDataAreaId;
  }

  public DataArea_Id getDataAreaId() {
    return new DataArea_Id(getName());
  }

  /**
   * @return the data area this one extends, or null
   */
  public DataArea_Id getExtendedDataAreaId() {
    return extendedDataAreaId;
  }

  @Override
  public SchemaTypeLookup getSchemaType() {
    return SchemaTypeLookup.constants.DATA_AREA;
  }

  @Override
  public SchemaInstance createSchemaInstance(Document doc) {
    return new DataAreaInstance(this, doc);
  }

  @Override
  public SchemaInstance createSchemaInstance(Element element) {
    return new DataAreaInstance(this, element);
  }
}
