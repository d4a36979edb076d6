package com.norritec.base.support.schema;

import com.norritec.base.support.schema.metadata.mapping.MappingsOwner;
import com.norritec.base.support.schema.metadata.mapping.SchemaRowMapping;

import java.util.Map;

import org.dom4j.Element;

/**
 * What a {@link FromXMLFlattenedHelper} asks the mapper it works for, each time it needs it: where
 * the mapper's walk stands.
 *
 * @param <B> the bodies the mapper writes
 */
public interface FromXMLFlattenedCaller<B extends AbstractBodyAndMD<B>> {

  /**
   * @return what the row mappings of the current body hang from
   */
  MappingsOwner getCurrentContext();

  /**
   * @return the input element being mapped
   */
  Element getInput();

  /**
   * @return the body being written
   */
  B getTarget();

  /**
   * @return the rows found or added for row mappings of the current body
   */
  Map<SchemaRowMapping, B> getTargetsByReference();
}
