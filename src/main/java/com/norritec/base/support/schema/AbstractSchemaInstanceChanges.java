package com.norritec.base.support.schema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A node of the changes found between two versions of a schema instance: it holds the changes
 * found beneath it, in the order they were found, and knows the node it belongs to.
 */
public abstract class AbstractSchemaInstanceChanges {
  private final AbstractSchemaInstanceChanges parent;
  private final List<Object> changes = new ArrayList<>();

  protected AbstractSchemaInstanceChanges(AbstractSchemaInstanceChanges parent) {
    this.parent = parent;
  }

  /**
   * @return the changes node this one belongs to, or null at the top
   */
  public AbstractSchemaInstanceChanges getParent() {
    return parent;
  }

  /**
   * Adds a change found beneath this node: a changed field, a raw node change, or the changes of a
   * group, list or list element.
   */
  public void add(Object change) {
    changes.add(change);
  }

  public List<Object> getChanges() {
    return Collections.unmodifiableList(changes);
  }

  public boolean hasChanges() {
    return !changes.isEmpty();
  }

  public boolean isEmpty() {
    return changes.isEmpty();
  }
}
