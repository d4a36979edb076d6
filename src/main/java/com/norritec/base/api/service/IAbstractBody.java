/*
 * Body contract that adds named child item lists to the attribute handling of
 * IDynamicAttributeObject.
 */
package com.norritec.base.api.service;

import java.util.Iterator;

/**
 * Interface that all body objects implement.
 */
public interface IAbstractBody extends IDynamicAttributeObject {

    Iterator<String> listIterator();

    IItemList<? extends IListBody> getList(String name);

    IItemList<? extends IListBody> newList(String name);

}
