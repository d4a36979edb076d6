/*
 * Typed list of the program modules owned by one program component, adding DTO-based creation and
 * id-based removal to SimpleEntityList.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.SimpleEntityList;

/**
 * The ProgramModule children of one ProgramComponent.
 */
public interface ProgramComponentProgramModules extends SimpleEntityList<ProgramModule> {

	ProgramComponent getOwner();

	ProgramModule_DTO newChildDTO();

	ProgramModule add(ProgramModule_DTO dto, String moduleName);

	boolean add(ProgramModule entity);

	boolean remove(ProgramModule entity);

	boolean remove(ProgramModule_Id anId);
}
