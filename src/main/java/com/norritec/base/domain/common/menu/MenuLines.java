/*
 * Lines join either from a DTO made by `newChildDTO`, returning the created entity, or as an
 * existing entity, returning a boolean; removal works by entity or by id.
 */
package com.norritec.base.domain.common.menu;

import com.norritec.base.api.SimpleEntityList;

/**
 * The MenuLineInformation children of one Menu.
 */
public interface MenuLines extends SimpleEntityList<MenuLineInformation> {

	Menu getOwner();

	MenuLineInformation_DTO newChildDTO();

	MenuLineInformation add(MenuLineInformation_DTO dto);

	boolean add(MenuLineInformation entity);

	boolean remove(MenuLineInformation entity);

	boolean remove(MenuLineInformation_Id anId);
}
