package com.norritec.base.support.schema;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.support.schema.fieldHelpers.FieldMapper;
import com.norritec.base.support.schema.metadata.MappedSchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.base.support.schema.metadata.mapping.MappingsOwner;
import com.norritec.base.support.schema.metadata.mapping.SchemaRowMapping;
import com.norritec.base.support.schema.walkState.SchemaServiceWalkingState;
import com.norritec.base.support.schema.walkState.XMLStorageFragmentState;
import com.norritec.base.support.service.metainfo.AbstractBodyField;

import java.util.Map;

import org.dom4j.Element;

/**
 * The base of the mappers that write a schema instance (or parts of it) into a service body. The
 * walk's state (the input element, the target body, ...) is pushed for each group or row and put
 * back after it. Nodes stored as XML are handed to the XML storage manipulator that the subclass
 * gives for their storage field.
 *
 * @param <B> the target body with its metadata
 * @param <S> the state of the walk
 */
public abstract class AbstractToBodyMapper<B extends AbstractBodyAndMD<B>, S extends SchemaServiceWalkingState<Element, AbstractBody, B>>
    extends AbstractServiceRelatedSchemaMapper implements FieldMapper {

  private S state;

  protected AbstractToBodyMapper(S initialState) {
    this.state = initialState;
  }

  /**
   * @return the class of the walk's states, which every state pushed must be of
   */
  protected abstract Class<? extends S> getStateClass();

  protected final S getState() {
    return state;
  }

  /**
   * Makes the state the current one.
   *
   * @return the state it replaces, to be given to {@link #restoreState} afterwards
   */
  protected final S pushState(S newState) {
    S original = state;
    state = getStateClass().cast(newState);
    return original;
  }

  protected final void restoreState(S originalState) {
    state = originalState;
  }

  protected Element getInput() {
    return state.getInput();
  }

  protected AbstractBody getTarget() {
    return state.getTarget();
  }

  @Override
  protected AbstractBodyField getServiceBodyField() {
    return state.getServiceBodyField();
  }

  @Override
  protected SchemaFieldToServiceNameMapper getNameMapper() {
    return state.getNameMapper();
  }

  protected Map<SchemaRowMapping, B> getBodiesByReference() {
    return state.getBodiesByReference();
  }

  /**
   * @return what the row mappings of the current body hang from
   */
  protected MappingsOwner getCurrentContext() {
    MappingsOwner result = state.getCurrentContext();
    return result != null ? result : getMappingsContext();
  }

  @Override
  public boolean isInXMLStorage() {
    return false;
  }

  // ---------------------------------------------------------------------------------------------
  // XML storage
  // ---------------------------------------------------------------------------------------------

  /**
   * @return the visitor that maps the nodes kept in the storage field into the storage element
   *         (the element of the storage that holds the node)
   */
  protected abstract IXMLVisitor getXMLStorageManipulator(String mappedServiceField, Element storage);

  private IXMLVisitor getXMLStorageManipulatorFor(MappedSchemaNodeMD node) {
    String mappedServiceField = node.getMappedServiceField();
    XMLStorageFragmentState storageState = state.getStoredXMLFragmentState();
    Element storage = storageState.getOrCreateXMLStorage(mappedServiceField);
    return getXMLStorageManipulator(mappedServiceField, storageState.getStorageParent(storage, node));
  }

  @Override
  protected void visitXMLStoredField(SchemaFieldMD field) {
    getXMLStorageManipulatorFor(field).visitInstanceField(field);
  }

  @Override
  protected void visitXMLStoredGroup(SchemaGroupMD group) {
    getXMLStorageManipulatorFor(group).visitInstanceGroup(group);
  }

  @Override
  protected void visitXMLStoredList(ListContext context, SchemaListMD list) {
    getXMLStorageManipulatorFor(list).visitInstanceList(context, list);
  }

  @Override
  protected void visitXMLStoredRaw(SchemaRawMD rawMD) {
    getXMLStorageManipulatorFor(rawMD).visitInstanceRaw(rawMD);
  }
}
