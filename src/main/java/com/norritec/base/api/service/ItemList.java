/*
 * Holds a named service list. The element rows live in the list kept by the AbstractList
 * superclass, and a ListHeader carries list-level data such as the action flag. The constructors
 * that take a name or a constant also install a new ArrayList. The no-argument constructor only
 * creates the header and leaves the backing list for the caller or a copy method to set. asCopy
 * and asWebList build new lists that take over this list's settings but start with no elements.
 */
package com.norritec.base.api.service;

import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.ArrayList;

import org.dom4j.Document;

public class ItemList<E extends DynamicAttributeObject> extends AbstractList<E> implements
    IItemList<E> {

  private String _name;
  private ListHeader _header;

  public ItemList() {
    _header = new ListHeader();
  }

  /**
   * Goes through size(), so the answer reflects whichever backing list is set at the time of the
   * call.
   */
  public boolean isEmpty() {
    return (this.size() == 0);
  }

  public ItemList(ServiceListConstant constant) {
    _header = new ListHeader();
    this._name = constant.getName();
    setList(new ArrayList<E>());
  }

  public ItemList(String listName) {
    _header = new ListHeader();
    this._name = listName;
    setList(new ArrayList<E>());
  }

  @Override
  public ListHeader getHeader() {
    return _header;
  }

  @Override
  public String getName() {
    return this._name;
  }

  public java.util.List<E> getDataElements() {
    return getList();
  }

  /**
   * @return the entries that are list bodies (the rows of a service list)
   */
  @Override
  public java.util.List<ListBody> getListBodies() {
    // Filters by runtime type, so entries that are not ListBody are left out. The result is a new
    // list, and adding to it does not change this one.
    java.util.List<ListBody> bodies = new ArrayList<ListBody>();
    for (E each : getList()) {
      if (each instanceof ListBody) {
        bodies.add((ListBody) each);
      }
    }
    return bodies;
  }

  public void setName(String name) {
    this._name = name;
  }

  public void setName(ServiceListConstant constant) {
    this._name = constant.getName();
  }

  public void append(ItemList<E> itemList) {
    // The other list's header replaces this list's header rather than being merged with it. Its
    // elements are then added after the existing ones.
    this._header = itemList.getHeader();
    getList().addAll(itemList.getList());
  }

  @Override
  public Header getAbstractHeader() {
    return _header;
  }

  public ListField getMetaInfo() {
    return (ListField) MetaInformationRepository.safelyGetMetaInformation(getMetaInfoKey());
  }

  public void setActionFlag(String actionFlag) {
    getHeader().setActionFlag(actionFlag);
  }

  @Override
  protected String getClassName() {
    return "ItemList";
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  public Document toXML() {
    // Casts through the raw type because the converter takes only ItemList<ListBody>. The elements
    // themselves are not checked here.
    return DynamicAttributeObjectToXMLConverter.execute((ItemList<ListBody>) (ItemList) this);
  }

  public <T extends DynamicAttributeObject> ItemList<T> asCopy() {
    ItemList<T> newList = new ItemList<T>();
    newList._name = this._name;
    newList.setMetaInfoKey(this.getMetaInfoKey());
    newList._header = _header.asCopy();
    // The capacity matches this list's size, but no elements are copied. The copy starts empty,
    // with only the name, the meta-info key and a copied header.
    newList.setList(new ArrayList<T>(size()));
    return newList;
  }

  public ItemList<ListBody> asWebList() {
    ItemList<ListBody> newList = new ItemList<ListBody>();
    // Unlike asCopy, this does not carry over the name. Only the meta-info key and a copied header
    // are taken.
    newList.finishCopyingList(this);
    return newList;
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  private void finishCopyingList(ItemList originalList) {
    this.setMetaInfoKey(originalList.getMetaInfoKey());
    _header = originalList.getHeader().asCopy();
    setList((java.util.List) new ArrayList<ListBody>(originalList.size()));
  }

}
