package com.norritec.base.api.service;

import com.norritec.base.support.service.metainfo.ListField;

import java.io.Serializable;
import java.util.List;

import org.dom4j.Document;

/**
 * Represent a generic item list. The specific item class is determined by the generic item list
 * type. For example, <code>ItemList<Widget></code> is a list of items of type
 * <code>Widget</code>.
 * 
 */
public interface IItemList<E extends IDynamicAttributeObject> extends Serializable {
  /**
   * Implementations decide what is counted; callers should not assume it matches the metainfo size
   * attribute.
   */
  public int size();

  /**
   * The wildcard lets implementations return their own IListBody subtype. Callers can read from
   * the list but cannot add non-null elements through it; use newListBody instead.
   */
  public List<? extends IListBody> getListBodies();

  public IListHeader getHeader();

  /**
   * Retrieve the name of the item list.
   */
  public String getName();

  /**
   * Retrieve the meta data associated with this list.
   */
  public ListField getMetaInfo();

  /**
   * Sets the name of this itemlist
   */
  public void setName(String name);

  /**
   * Constructs a new IListBody and adds it to this list List body is returned for easy completion
   * of values
   */
  public IListBody newListBody();

  /**
   * The XML layout is chosen by the implementation.
   */
  public Document toXML();
}
