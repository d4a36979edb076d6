package com.norritec.base.api.lookup;

/**
 * Wrapper around the field TREE_NODE_SEVT_FLG.
 */
public class TreeNodeSystemEventLookup_Gen extends
		com.norritec.base.support.impl.AbstractComponentLookup<TreeNodeSystemEventLookup> {

	/**
	 * @return The database name TREE_NODE_SEVT_FLG
	 */
	public String fieldName() {
		// Padded to 30 characters: 18 letters plus 12 spaces.
		return "TREE_NODE_SEVT_FLG            "; //$NON-NLS-1$
	}

	/**
	 * Returns true if the value is F1PN - Populate Node
	 */
	public boolean isPopulateNode() {
		// Before initialize() the constant is null, so this returns false. A null getLookup()
		// throws NullPointerException.
		return this.getLookup().equals(TreeNodeSystemEventLookup.constants.POPULATE_NODE);
	}

	/**
	 * Returns true if the value is F1TO - Information Override
	 */
	public boolean isInformationOverride() {
		return this.getLookup().equals(TreeNodeSystemEventLookup.constants.INFORMATION_OVERRIDE);
	}
}
