/*
 * Declares the typed view over the criteria groups owned by one SearchObject. A child can be
 * created from a DTO plus a BigInteger sequence, or added and removed as an entity or by id.
 */
package com.norritec.base.domain.common.searchobject;

import com.norritec.base.api.SimpleEntityList;

/**
 * The SearchObjectCriteriaGroup children of one SearchObject.
 */
public interface SearchObjectCriteriaGroups extends SimpleEntityList<SearchObjectCriteriaGroup> {

	SearchObject getOwner();

	SearchObjectCriteriaGroup_DTO newChildDTO();

	SearchObjectCriteriaGroup add(SearchObjectCriteriaGroup_DTO dto, java.math.BigInteger sequence);

	boolean add(SearchObjectCriteriaGroup entity);

	boolean remove(SearchObjectCriteriaGroup entity);

	boolean remove(SearchObjectCriteriaGroup_Id anId);
}
