/*
 * Typed list of the tab metadata children of one program component, each keyed by the owner's id
 * and a tab name.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.SimpleEntityList;

/**
 * The TabMetaData children of one ProgramComponent.
 */
public interface ProgramComponentTabMetaDatas extends SimpleEntityList<TabMetaData> {

	ProgramComponent getOwner();

	TabMetaData_DTO newChildDTO();

	TabMetaData add(TabMetaData_DTO dto, String tabName);

	boolean add(TabMetaData entity);

	boolean remove(TabMetaData entity);

	boolean remove(TabMetaData_Id anId);
}
