package com.norritec.base.support.schema.metadata;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.schema.AbstractSchemaInfo;
import com.norritec.base.support.schema.AbstractSchemaInfoCache;
import com.norritec.base.support.schema.SchemaVisitor;
import com.norritec.base.support.schema.metadata.constants.SchemaAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaElementType;

import java.util.List;
import java.util.Set;

import org.dom4j.Element;

/**
 * A node that includes another schema (named by its "name" attribute) at its place: the included
 * schema's children count as children of the including container.
 */
public abstract class AbstractSchemaIncludeMD extends SchemaNodeMD {

  private String includeSchemaName;

  @Override
  protected void initialize(Element each) {
    includeSchemaName = MappedSchemaNodeMD.trimmedOrNull(getAttribute(each, SchemaAttribute.NAME));
    super.initialize(each);
    if (includeSchemaName == null) {
      addParseError(MessageRepository.noSchemaForInclude(each.getPath(), ""));
    }
  }

  @Override
  protected Set<String> getAllowedAttributeNames() {
    Set<String> names = super.getAllowedAttributeNames();
    names.add(SchemaAttribute.NAME.attributeName());
    return names;
  }

  /**
   * @return the type of the schemas this node includes
   */
  protected abstract SchemaTypeLookup getIncludedSchemaType();

  @Override
  public SchemaElementType getType() {
    return SchemaElementType.SCHEMA;
  }

  @Override
  public boolean isInclude() {
    return true;
  }

  public String getIncludeSchemaName() {
    return includeSchemaName;
  }

  public Schema_Id getIncludedSchemaId() {
    return new Schema_Id(includeSchemaName, getIncludedSchemaType());
  }

  /**
   * @return the information of the included schema
   */
  public AbstractSchemaInfo getIncludedSchemaInfo() {
    return AbstractSchemaInfoCache.getSchemaInfo(getIncludedSchemaId());
  }

  /**
   * @return the included schema, or null when it does not exist
   */
  public SchemaMD getIncludedSchema() {
    AbstractSchemaInfo info = getIncludedSchemaInfo();
    return info == null ? null : info.getSchemaMD();
  }

  /**
   * Adds the children that the included schema gives the including container.
   */
  public void addMappedChildren(List<MappedSchemaNodeMD> children) {
    SchemaMD included = getIncludedSchema();
    if (included != null) {
      children.addAll(included.getMappedChildren());
    }
  }

  /**
   * Lets the visitor walk the included schema's children as if they were the including
   * container's.
   */
  public void visitForInclude(SchemaVisitor visitor) {
    SchemaMD included = getIncludedSchema();
    if (included != null) {
      visitor.visitChildren(included);
    }
  }
}
