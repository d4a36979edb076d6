/*
 * Typed list of the program variables owned by one program component; a variable's key adds a name
 * and a sequence number to the owner's id.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.SimpleEntityList;

/**
 * The ProgramVariable children of one ProgramComponent.
 */
public interface ProgramComponentProgramVariables extends SimpleEntityList<ProgramVariable> {

	ProgramComponent getOwner();

	ProgramVariable_DTO newChildDTO();

	ProgramVariable add(ProgramVariable_DTO dto, String variableName, java.math.BigInteger sequence);

	boolean add(ProgramVariable entity);

	boolean remove(ProgramVariable entity);

	boolean remove(ProgramVariable_Id anId);
}
