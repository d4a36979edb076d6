/*
 * Declares the child-list operations for the prompts of one script step: creating a child DTO,
 * adding with a sequence, and removing by entity or by id.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.SimpleEntityList;

/**
 * The ScriptPrompt children of one ScriptStep.
 */
public interface ScriptStepPrompts extends SimpleEntityList<ScriptPrompt> {

	ScriptStep getOwner();

	ScriptPrompt_DTO newChildDTO();

	ScriptPrompt add(ScriptPrompt_DTO dto, java.math.BigInteger sequence);

	boolean add(ScriptPrompt entity);

	boolean remove(ScriptPrompt entity);

	boolean remove(ScriptPrompt_Id anId);
}
