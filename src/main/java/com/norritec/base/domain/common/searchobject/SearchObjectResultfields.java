/*
 * Declares the typed view over the result fields owned by one SearchObject, where a child built
 * from a DTO is keyed by a field name rather than a sequence.
 */
package com.norritec.base.domain.common.searchobject;

import com.norritec.base.api.SimpleEntityList;

/**
 * The SearchObjectResultField children of one SearchObject.
 */
public interface SearchObjectResultfields extends SimpleEntityList<SearchObjectResultField> {

	SearchObject getOwner();

	SearchObjectResultField_DTO newChildDTO();

	SearchObjectResultField add(SearchObjectResultField_DTO dto, String fieldName);

	boolean add(SearchObjectResultField entity);

	boolean remove(SearchObjectResultField entity);

	boolean remove(SearchObjectResultField_Id anId);
}
