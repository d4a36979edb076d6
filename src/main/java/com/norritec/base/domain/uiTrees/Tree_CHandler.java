package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;

/**
 * Change Handler for Tree
 */
public class Tree_CHandler  extends AbstractChangeHandler {

	/** Default constructor */
	public Tree_CHandler() {
		super();
	}

	/*
	 * Get validation rules for the entity.
	 * @see com.norritec.base.api.changehandling.ChangeHandler#getValidationRules()
	 */
	@Override
	public ValidationRule[] getValidationRules() {
		// An empty array, so this handler applies no validation rules to a tree.
		return new ValidationRule[0];
	}
}
