/*
 * Typed view over the step children of one Script: steps are added from a DTO plus a step
 * sequence, or as entities, and removed by entity or by key.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.SimpleEntityList;

/**
 * The ScriptStep children of one Script.
 */
public interface ScriptSteps extends SimpleEntityList<ScriptStep> {

	Script getOwner();

	ScriptStep_DTO newChildDTO();

	ScriptStep add(ScriptStep_DTO dto, java.math.BigInteger stepSequence);

	boolean add(ScriptStep entity);

	boolean remove(ScriptStep entity);

	boolean remove(ScriptStep_Id anId);
}
