/*
 * Records the elements one raw node of a schema held before and after a change, together with the
 * node of the change tree that found it and the raw node's definition.
 */
package com.norritec.base.api.businessObject;

import com.norritec.base.support.schema.AbstractSchemaInstanceChanges;
import com.norritec.base.support.schema.metadata.SchemaRawMD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.dom4j.Element;

/**
 * A raw node whose elements differ between two versions of a schema instance.
 */
public class SchemaInstanceRawNodeChange {
  private final AbstractSchemaInstanceChanges parent;
  private final SchemaRawMD raw;
  private final List<Element> beforeElements;
  private final List<Element> afterElements;

  public SchemaInstanceRawNodeChange(AbstractSchemaInstanceChanges parent, SchemaRawMD raw,
      List<Element> beforeElements, List<Element> afterElements) {
    this.parent = parent;
    this.raw = raw;
    // The lists are copied, so later changes to the caller's lists leave this record as it was. A
    // null list throws here.
    this.beforeElements = new ArrayList<>(beforeElements);
    this.afterElements = new ArrayList<>(afterElements);
  }

  public AbstractSchemaInstanceChanges getParent() {
    return parent;
  }

  public SchemaRawMD getRaw() {
    return raw;
  }

  public List<Element> getBeforeElements() {
    // Callers get a read-only view of the list, but the elements in it are the same dom4j objects
    // and can still be changed.
    return Collections.unmodifiableList(beforeElements);
  }

  public List<Element> getAfterElements() {
    return Collections.unmodifiableList(afterElements);
  }
}
