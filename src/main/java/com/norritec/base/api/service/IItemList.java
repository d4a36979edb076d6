/*
 * Contract for a named, serializable list of list bodies that has a list header and ListField meta
 * info. The list can be rendered as a dom4j XML Document.
 */
package com.norritec.base.api.service;

import com.norritec.base.support.service.metainfo.ListField;

import java.io.Serializable;
import java.util.List;

import org.dom4j.Document;

/**
 * capsule object that packages XML results from Pages and Items
 * 
 */
public interface IItemList<E extends IDynamicAttributeObject> extends Serializable {

    int size();

    List<? extends IListBody> getListBodies();

    IListHeader getHeader();

    String getName();

    ListField getMetaInfo();

    void setName(String name);

    IListBody newListBody();

    Document toXML();

    boolean isEmpty();

    void setMetaInfoKey(String metaInfoKey);

}
