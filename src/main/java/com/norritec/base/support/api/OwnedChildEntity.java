/*
 * A business entity that can report the SimpleEntityList instances that own it.
 */
package com.norritec.base.support.api;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.SimpleEntityList;

import java.util.List;

public interface OwnedChildEntity<E extends OwnedChildEntity<E>> extends BusinessEntity<E> {
    List<SimpleEntityList<E>> getOwningLists();
}
