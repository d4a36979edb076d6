/*
 * Declares the list of VariableDetail children under one ProgramVariableDefinition; each child's
 * key is the owner's id plus the sequence passed to add.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.SimpleEntityList;

/**
 * The VariableDetail children of one ProgramVariableDefinition.
 */
public interface ProgramVariableDefinitionDetails extends SimpleEntityList<VariableDetail> {

	ProgramVariableDefinition getOwner();

	VariableDetail_DTO newChildDTO();

	VariableDetail add(VariableDetail_DTO dto, java.math.BigInteger sequence);

	boolean add(VariableDetail entity);

	boolean remove(VariableDetail entity);

	boolean remove(VariableDetail_Id anId);
}
