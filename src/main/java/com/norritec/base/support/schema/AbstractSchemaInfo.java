package com.norritec.base.support.schema;

import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.schema.metadata.SchemaMD;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * What the framework keeps of a schema and its owner (a business object, business service, script,
 * data area or UI map): its name and the metadata of its schema. Instances are cached (see
 * {@link AbstractSchemaInfoCache}) and not changed once built.
 */
public abstract class AbstractSchemaInfo {

  private final String name;

  private final SchemaMD schemaMD;

  protected AbstractSchemaInfo(String name, SchemaMD schemaMD) {
    this.name = name;
    this.schemaMD = schemaMD;
  }

  /**
   * @return the name of the schema, which is that of its owner
   */
  public String getName() {
    return name;
  }

  public SchemaMD getSchemaMD() {
    return schemaMD;
  }

  public abstract SchemaTypeLookup getSchemaType();

  public Schema_Id getSchemaId() {
    return new Schema_Id(name, getSchemaType());
  }

  /**
   * @return an instance of the schema over the document
   */
  public abstract SchemaInstance createSchemaInstance(Document doc);

  /**
   * @return an instance of the schema over the element
   */
  public abstract SchemaInstance createSchemaInstance(Element element);

  @Override
  public String toString() {
    return getClass().getSimpleName() + "(" + name + ")";
  }
}
