/*
 * Lists the criteria that belong to one criteria group. A criteria can be added from a child DTO
 * with a sequence or as an entity, and removed either by entity or by id.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.SimpleEntityList;

/**
 * The ScriptCriteria children of one ScriptCriteriaGroup.
 */
public interface ScriptCriteriaGroupScriptCriterias extends SimpleEntityList<ScriptCriteria> {

	ScriptCriteriaGroup getOwner();

	ScriptCriteria_DTO newChildDTO();

	ScriptCriteria add(ScriptCriteria_DTO dto, java.math.BigInteger sequence);

	boolean add(ScriptCriteria entity);

	boolean remove(ScriptCriteria entity);

	boolean remove(ScriptCriteria_Id anId);
}
