/*
 * Lookup for the prompt type field. It answers whether the value stands for buttons or for a
 * dropdown by comparing this instance with shared constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class PromptTypeLookup_Gen extends AbstractRootLookup implements PromptTypeLookup {
	@Deprecated
	protected PromptTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "PROMPT_TYPE_FLG               ";
	}

	public boolean isButtons() {
		return equals(constants.BUTTONS);
	}

	public boolean isDropdown() {
		return equals(constants.DROPDOWN);
	}

}
