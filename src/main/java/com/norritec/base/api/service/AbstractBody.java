package com.norritec.base.api.service;

import com.norritec.base.support.service.constants.AbstractField;
import com.norritec.base.support.service.metainfo.MetaInformation;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A body of a service: its field values and its lists by name. The meta information key names the
 * service whose description the body follows.
 */
public abstract class AbstractBody extends DynamicAttributeObject implements IAbstractBody {
  private final Map<String, ItemList<ListBody>> lists = new LinkedHashMap<>(3);
  private String metaInfoKey;

  @Override
  public Iterator<String> listIterator() {
    return Collections.unmodifiableSet(lists.keySet()).iterator();
  }

  @Override
  public ItemList<ListBody> getList(String name) {
    return lists.get(name);
  }

  public ItemList<ListBody> getList(ServiceListConstant constant) {
    return getList(constant.getName());
  }

  /**
   * Adds an empty list of that name, replacing any list of the same name.
   */
  @Override
  public ItemList<ListBody> newList(String name) {
    ItemList<ListBody> list = new ItemList<>(name);
    addList(list);
    return list;
  }

  public ItemList<ListBody> newList(ServiceListConstant constant) {
    return newList(constant.getName());
  }

  /**
   * Adds the list under its own name, replacing any list of the same name.
   */
  public void addList(ItemList<ListBody> list) {
    lists.put(list.getName(), list);
  }

  /**
   * @return the action flag of the body; a page body has none
   */
  public String getActionFlag() {
    return null;
  }

  /**
   * A body has one action flag, at index 0; any other index gives null.
   */
  public String getActionFlag(int index) {
    return index == 0 ? getActionFlag() : null;
  }

  public boolean hasLists() {
    return !lists.isEmpty();
  }

  protected Map<String, ItemList<ListBody>> getLists() {
    return lists;
  }

  public String getMetaInfoKey() {
    return metaInfoKey;
  }

  public void setMetaInfoKey(String metaInfoKey) {
    this.metaInfoKey = metaInfoKey;
  }

  /**
   * Holds a value given as text (as a page sends it) under the field's name, whatever the field's
   * type.
   */
  public void put(AbstractField field, String value) {
    put(field.getName(), value);
  }

  /**
   * @return the meta information of the service named by the key, or null when there is none
   */
  public MetaInformation getMetaInfo() {
    return metaInfoKey == null ? null : MetaInformationRepository.safelyGetMetaInformation(metaInfoKey);
  }

  @Override
  public void printOn(StringBuilder output) {
    super.printOn(output);
    for (Map.Entry<String, ItemList<ListBody>> each : lists.entrySet()) {
      output.append("  list ").append(each.getKey()).append(": ").append(each.getValue()).append('\n');
    }
  }
}
