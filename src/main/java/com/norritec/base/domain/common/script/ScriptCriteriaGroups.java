/*
 * Declares the child-list operations for the criteria groups of one Script: DTO creation, adding
 * under a group number, and removal by entity or id.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.SimpleEntityList;

/**
 * The ScriptCriteriaGroup children of one Script.
 */
public interface ScriptCriteriaGroups extends SimpleEntityList<ScriptCriteriaGroup> {

	Script getOwner();

	ScriptCriteriaGroup_DTO newChildDTO();

	ScriptCriteriaGroup add(ScriptCriteriaGroup_DTO dto, java.math.BigInteger criteriaGroupNumber);

	boolean add(ScriptCriteriaGroup entity);

	boolean remove(ScriptCriteriaGroup entity);

	boolean remove(ScriptCriteriaGroup_Id anId);
}
