/*
 * Lists the usages owned by one navigation option. Entries are added as entities or as a DTO plus
 * the usage lookup that completes the child's key, and removed by entity or by id.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.SimpleEntityList;

/**
 * The NavigationOptionUsage children of one NavigationOption.
 */
public interface NavigationOptionUsages extends SimpleEntityList<NavigationOptionUsage> {

	NavigationOption getOwner();

	NavigationOptionUsage_DTO newChildDTO();

	NavigationOptionUsage add(NavigationOptionUsage_DTO dto, com.norritec.base.api.lookup.NavigationOptionUsageLookup navigationOptionUsage);

	boolean add(NavigationOptionUsage entity);

	boolean remove(NavigationOptionUsage entity);

	boolean remove(NavigationOptionUsage_Id anId);
}
