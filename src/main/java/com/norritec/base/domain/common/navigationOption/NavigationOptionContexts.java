/*
 * Lists the contexts owned by one navigation option. Entries are added as entities or as a DTO
 * plus the field id that completes the child's key, and removed by entity or by id.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.SimpleEntityList;

/**
 * The NavigationOptionContext children of one NavigationOption.
 */
public interface NavigationOptionContexts extends SimpleEntityList<NavigationOptionContext> {

	NavigationOption getOwner();

	NavigationOptionContext_DTO newChildDTO();

	NavigationOptionContext add(NavigationOptionContext_DTO dto, com.norritec.base.domain.database.field.Field_Id fieldId);

	boolean add(NavigationOptionContext entity);

	boolean remove(NavigationOptionContext entity);

	boolean remove(NavigationOptionContext_Id anId);
}
