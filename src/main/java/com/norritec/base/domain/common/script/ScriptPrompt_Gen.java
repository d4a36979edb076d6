/*
 * Base for the script prompt entity. Every accessor here throws UnsupportedOperationException
 * until a subclass overrides it, and fetchScriptPromptInformation and fetchNextStep are left
 * abstract.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;
import java.math.BigInteger;
import java.util.List;

/**
 * Base of the script prompt entity: its accessors are given by the persistent subclass generated for the mapping, its business methods by ScriptPrompt_Impl.
 */
public abstract class ScriptPrompt_Gen extends AbstractBusinessEntity<ScriptPrompt> {

	protected ScriptPrompt thisEntity() {
		// The cast succeeds only for objects that also implement ScriptPrompt; any other object
		// gets a ClassCastException.
		return (ScriptPrompt) this;
	}

	public ScriptPrompt_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ScriptStep fetchIdScriptStep() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getNextScriptStep() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ScriptPrompt_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * By its signature this accepts any DataTransferObject of ScriptPrompt, such as the
	 * ScriptPrompt_DTO that ScriptRenumberer_Impl hands back after changing it.
	 */
	public void setDTO(DataTransferObject<ScriptPrompt> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<ScriptPrompt>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public abstract String fetchScriptPromptInformation();

	public abstract ScriptStep fetchNextStep();
}
