package com.norritec.base.support.schema;

import com.norritec.base.support.schema.AbstractSchemaInstanceVisitor.ListContext;
import com.norritec.base.support.schema.metadata.AbstractSchemaIncludeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.mapping.MappingsOwner;
import com.norritec.base.support.schema.metadata.mapping.SchemaRowMapping;
import com.norritec.base.support.schema.walkState.IToXMLWalkingState;

import java.util.Map;

import org.dom4j.Element;

/**
 * A mapper that writes a schema instance as XML from an input, as a {@link ToXMLHelper} drives
 * it: the helper writes the elements, and the mapper gives the values and walks the schema.
 *
 * @param <I> the input written from
 * @param <T> the bodies (with their metadata) the values are read from
 * @param <S> the state of the walk
 */
public interface IToXMLMapper<I, T extends SchemaMappingInstance<T>, S extends IToXMLWalkingState<I>> {

  /**
   * @return the element of the business object instance that goes with the current level (for
   *         values taken from the instance), or null
   */
  Element getBoInput();

  /**
   * @return the rows found for row mappings of the current body
   */
  Map<SchemaRowMapping, T> getBodiesByReference();

  /**
   * @return what the row mappings of the current body hang from
   */
  MappingsOwner getCurrentContext();

  /**
   * @return the value of the field in the body, as XML text (null when there is none)
   */
  String getFieldValueAsXMLString(SchemaFieldMD field, T valueInput);

  /**
   * @return the current body
   */
  T getInputAndMD();

  S getState();

  /**
   * @return the element being written
   */
  Element getTarget();

  /**
   * @return whether the values written are masked as their fields say
   */
  boolean shouldApplyMasking();

  /**
   * Makes the state that of the group, written to the new group element.
   *
   * @return the state replaced
   */
  S pushGroupState(SchemaGroupMD group, Element newGroupElement, Element newBoInput);

  /**
   * Makes the state that of the included schema.
   *
   * @return the state replaced
   */
  S pushIncludeState(AbstractSchemaIncludeMD includeMD);

  void restoreState(S state);

  void visitSuperInclude(AbstractSchemaIncludeMD includeMD);

  void visitSuperListElements(ListContext context, SchemaListMD listMD);

  void visitSuperNormalGroup(SchemaGroupMD group);

  void visitSuperSchema(SchemaMD schema);
}
