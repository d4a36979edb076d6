package com.norritec.base.support.service.metainfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A field with no name of its own that holds other fields in order: a row, a header or a body.
 */
public abstract class CollectionField implements ICollectionField {
  private final List<IField> children = new ArrayList<>();

  @Override
  public void addChild(IField child) {
    children.add(child);
  }

  @Override
  public List<IField> getChildren() {
    return Collections.unmodifiableList(children);
  }

  @Override
  public Iterator<IField> iterator() {
    return getChildren().iterator();
  }

  @Override
  public String getName() {
    return null;
  }

  @Override
  public boolean hasName() {
    return false;
  }

  @Override
  public boolean isList() {
    return false;
  }

  @Override
  public boolean isSearch() {
    return false;
  }

  /**
   * Called by the parser once all children have been added. By default does nothing.
   */
  protected void finishedBuilding() {
  }

  @Override
  public String toString() {
    StringBuilder out = new StringBuilder();
    printOn(out);
    return out.toString();
  }
}
