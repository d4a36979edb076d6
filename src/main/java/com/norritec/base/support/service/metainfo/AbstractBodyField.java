package com.norritec.base.support.service.metainfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A body: its singleton fields (those of its rows included) by name, and its lists by name, both in
 * the order they were added.
 */
public abstract class AbstractBodyField extends CollectionField implements IBodyField {
  private final Map<String, SingletonField<?>> singletons = new LinkedHashMap<>();
  private final Map<String, ListField> lists = new LinkedHashMap<>();
  private int rowCount;

  /**
   * A row added here gets this body as its parent, so that its singleton fields register here; a
   * list is registered by its name; a singleton field by its name.
   */
  @Override
  public void addChild(IField child) {
    super.addChild(child);
    if (child instanceof RowField) {
      RowField row = (RowField) child;
      row.setParent(this);
      row.setParentIndex(rowCount++);
    } else if (child instanceof ListField) {
      ListField list = (ListField) child;
      lists.put(list.getName(), list);
    } else if (child instanceof SingletonField) {
      addSingletonChild((SingletonField<?>) child);
    }
  }

  public void addSingletonChild(SingletonField<?> field) {
    singletons.put(field.getName(), field);
  }

  @Override
  public SingletonField<?> getSingletonChild(String name) {
    return singletons.get(name);
  }

  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public Iterator<SingletonField> singletonIterator() {
    return (Iterator) Collections.unmodifiableCollection(singletons.values()).iterator();
  }

  @Override
  public ListField getList(String name) {
    return lists.get(name);
  }

  @Override
  public Collection<ListField> getLists() {
    return Collections.unmodifiableCollection(lists.values());
  }

  @Override
  public Iterator<String> listIterator() {
    return Collections.unmodifiableSet(lists.keySet()).iterator();
  }

  @Override
  public boolean hasLists() {
    return !lists.isEmpty();
  }

  /**
   * @return the rows of this body, in the order they were added
   */
  public List<RowField> getRowFields() {
    List<RowField> rows = new ArrayList<>();
    for (IField each : getChildren()) {
      if (each instanceof RowField) {
        rows.add((RowField) each);
      }
    }
    return rows;
  }

  public int getByteSize() {
    return ByteSizeCalculator.computeSize(this);
  }

  /**
   * Prints the names of the currency fields of this body, if it has any.
   */
  protected void printCurrencyCode(StringBuilder out) {
    for (SingletonField<?> each : singletons.values()) {
      if (each instanceof CurrencyField) {
        out.append(" currency: ").append(each.getName());
      }
    }
  }

  @Override
  public void acceptVisitor(IFieldVisitor visitor) {
    for (IField each : getChildren()) {
      each.acceptVisitor(visitor);
    }
  }
}
