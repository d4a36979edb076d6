package com.norritec.base.api.service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list of service entries with a header, following the meta information of the service named by
 * its key.
 */
public abstract class AbstractList<E extends DynamicAttributeObject> implements Iterable<E>, Serializable {
  private List<E> list = new ArrayList<>();
  private String metaInfoKey;

  public List<E> getList() {
    return list;
  }

  public void setList(List<E> list) {
    this.list = list;
  }

  public int size() {
    return list.size();
  }

  public boolean isEmpty() {
    return list.isEmpty();
  }

  public E get(int index) {
    return list.get(index);
  }

  public void add(E element) {
    list.add(element);
  }

  @Override
  public Iterator<E> iterator() {
    return list.iterator();
  }

  public String getMetaInfoKey() {
    return metaInfoKey;
  }

  public void setMetaInfoKey(String metaInfoKey) {
    this.metaInfoKey = metaInfoKey;
  }

  @SuppressWarnings("unchecked")
  public List<? extends IListBody> getListBodies() {
    List<IListBody> bodies = new ArrayList<>(list.size());
    for (E each : list) {
      if (each instanceof IListBody) {
        bodies.add((IListBody) each);
      }
    }
    return bodies;
  }

  /**
   * Adds a new empty entry at the end and returns it.
   */
  public ListBody newListBody() {
    ListBody body = new ListBody();
    addUnchecked(body);
    return body;
  }

  /**
   * Adds a new empty data element at the end and returns it.
   */
  public DataElement newDataElement() {
    DataElement element = new DataElement();
    addUnchecked(element);
    return element;
  }

  @SuppressWarnings("unchecked")
  private void addUnchecked(DynamicAttributeObject element) {
    list.add((E) element);
  }

  /**
   * Gives every entry that is a list body and has no action flag yet the one given.
   */
  void prepareEntries(String actionFlag) {
    for (E each : list) {
      if (each instanceof ListBody) {
        ((ListBody) each).prepare(actionFlag);
      }
    }
  }

  public abstract Header getAbstractHeader();

  protected abstract String getClassName();

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(getClassName()).append(" [").append(metaInfoKey)
        .append("] header: ").append(getAbstractHeader()).append(" entries:\n");
    for (E each : list) {
      builder.append(each);
    }
    return builder.toString();
  }
}
