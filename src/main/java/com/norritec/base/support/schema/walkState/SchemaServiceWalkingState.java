package com.norritec.base.support.schema.walkState;

import com.norritec.base.support.schema.AbstractBodyAndMD;
import com.norritec.base.support.schema.AbstractServiceRelatedSchemaMapper.SchemaFieldToServiceNameMapper;
import com.norritec.base.support.schema.metadata.mapping.MappingsOwner;
import com.norritec.base.support.schema.metadata.mapping.SchemaRowMapping;
import com.norritec.base.support.service.metainfo.AbstractBodyField;

import java.util.HashMap;
import java.util.Map;

/**
 * Where a walk that maps between a schema instance and a service body stands: the input and target
 * of the current level, the service body being mapped (with its metadata), the names of its
 * fields, the rows found for flattened fields and the body's XML storage. A group or list row
 * gets a state of its own, which is put back when it is done.
 *
 * @param <I> the input (an element, or a body)
 * @param <T> the target (a body, or an element)
 * @param <B> the service body with its metadata
 */
public class SchemaServiceWalkingState<I, T, B extends AbstractBodyAndMD<B>> {

  private final I input;

  private final T target;

  private final B bodyAndMD;

  private final SchemaFieldToServiceNameMapper nameMapper;

  private final MappingsOwner currentContext;

  private final Map<SchemaRowMapping, B> bodiesByReference;

  private final XMLStorageFragmentState storedXMLFragmentState;

  /**
   * @param currentContext the schema node the row mappings of this body hang from (a schema or
   *        list), or null
   */
  public SchemaServiceWalkingState(I input, T target, B bodyAndMD, SchemaFieldToServiceNameMapper nameMapper,
      MappingsOwner currentContext, boolean includePathInXMLStorage) {
    this(input, target, bodyAndMD, nameMapper, currentContext, new HashMap<SchemaRowMapping, B>(),
        new XMLStorageFragmentState(includePathInXMLStorage));
  }

  protected SchemaServiceWalkingState(I input, T target, B bodyAndMD, SchemaFieldToServiceNameMapper nameMapper,
      MappingsOwner currentContext, Map<SchemaRowMapping, B> bodiesByReference,
      XMLStorageFragmentState storedXMLFragmentState) {
    this.input = input;
    this.target = target;
    this.bodyAndMD = bodyAndMD;
    this.nameMapper = nameMapper == null ? new SchemaFieldToServiceNameMapper() : nameMapper;
    this.currentContext = currentContext;
    this.bodiesByReference = bodiesByReference;
    this.storedXMLFragmentState = storedXMLFragmentState;
  }

  public I getInput() {
    return input;
  }

  public T getTarget() {
    return target;
  }

  /**
   * @return the service body being mapped, with its metadata
   */
  public B getBodyAndMD() {
    return bodyAndMD;
  }

  /**
   * @return the metadata of the service body being mapped, or null
   */
  public AbstractBodyField getServiceBodyField() {
    return bodyAndMD == null ? null : bodyAndMD.getBodyField();
  }

  public SchemaFieldToServiceNameMapper getNameMapper() {
    return nameMapper;
  }

  public MappingsOwner getCurrentContext() {
    return currentContext;
  }

  /**
   * @return the rows of the body found (or added) for row mappings, by row mapping
   */
  public Map<SchemaRowMapping, B> getBodiesByReference() {
    return bodiesByReference;
  }

  public XMLStorageFragmentState getStoredXMLFragmentState() {
    return storedXMLFragmentState;
  }

  public boolean shouldIncludePathInXMLStorage() {
    return storedXMLFragmentState.shouldIncludePathInXMLStorage();
  }
}
