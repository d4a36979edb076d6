package com.norritec.base.support.service.metainfo;

import java.util.Collection;
import java.util.Iterator;

/**
 * The body of a page or list: its singleton fields by name and its lists by name.
 */
public interface IBodyField extends ICollectionField {
  SingletonField<?> getSingletonChild(String name);

  @SuppressWarnings("rawtypes")
  Iterator<SingletonField> singletonIterator();

  ListField getList(String name);

  Collection<ListField> getLists();

  Iterator<String> listIterator();

  boolean hasLists();
}
