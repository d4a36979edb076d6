package com.norritec.base.api.service;

import com.norritec.base.support.service.metainfo.SearchField;

import java.io.Serializable;
import java.util.List;

/**
 * Represents the results of a search: the search header, its meta info and the list bodies.
 * 
 */
public interface ISearchList<E extends IDynamicAttributeObject> extends Serializable {

    /**
     * Parallels IItemList but returns an ISearchHeader and SearchField meta info. It has no size,
     * isEmpty or toXML.
     */
    List<E> getList();

    List<? extends IListBody> getListBodies();

    IListBody newListBody();

    ISearchHeader getHeader();

    SearchField getMetaInfo();

    void setMetaInfoKey(String metaInfoKey);

}
