package com.norritec.base.api.lookup;

/**
 * Wrapper around the field TRAVERSAL_CRT_TYPE_FLG.
 */
public abstract class TraversalCriteriaTypeLookup_Gen extends
		com.norritec.base.support.impl.AbstractComponentLookup<TraversalCriteriaTypeLookup> {

	/**
	 * @return The database name TRAVERSAL_CRT_TYPE_FLG
	 */
	public String fieldName() {
		// Padded to 30 characters: 22 letters plus 8 spaces.
		return "TRAVERSAL_CRT_TYPE_FLG        "; //$NON-NLS-1$
	}

	/**
	 * Returns true if the value is F1SQ - SQL
	 */
	public boolean isSql() {
		// The class is abstract, so these tests run only through a subclass instance.
		return this.getLookup().equals(TraversalCriteriaTypeLookup.constants.SQL);
	}

	/**
	 * Returns true if the value is F1XP - XPath
	 */
	public boolean isXpath() {
		return this.getLookup().equals(TraversalCriteriaTypeLookup.constants.XPATH);
	}

	/**
	 * Returns true if the value is F1CN - Constraint
	 */
	public boolean isConstraint() {
		return this.getLookup().equals(TraversalCriteriaTypeLookup.constants.CONSTRAINT);
	}
}
