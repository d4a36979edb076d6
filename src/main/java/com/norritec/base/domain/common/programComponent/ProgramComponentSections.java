/*
 * Typed list of the user interface sections owned by one program component; a section's key is the
 * owner's id plus a section name.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.SimpleEntityList;

/**
 * The UserInterfaceSection children of one ProgramComponent.
 */
public interface ProgramComponentSections extends SimpleEntityList<UserInterfaceSection> {

	ProgramComponent getOwner();

	UserInterfaceSection_DTO newChildDTO();

	UserInterfaceSection add(UserInterfaceSection_DTO dto, String sectionName);

	boolean add(UserInterfaceSection entity);

	boolean remove(UserInterfaceSection entity);

	boolean remove(UserInterfaceSection_Id anId);
}
