package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Environment Role indicates the role of the underlying server or environment. For example, an environment can be used as archive or compare source; it can also play the role of synchronization target or a configuration lab.   
 */
public class EnvironmentRoleLookup_Gen extends AbstractRootLookup implements EnvironmentRoleLookup {
	/**
	 * This method is used by the infrastructure. It must not be used for any other purpose.
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected EnvironmentRoleLookup getLookup() {
		// Returns this instance, since the lookup object is its own lookup value.
		return this;
	}

	/**
	 * Returns the name of the field corresponding to the description of the lookup value.
	 * 
	 * This method may be used if needed, such as to create dynamic queries.   
	 *
	 */
	public String fieldName() {
		// Blank-padded to 30 characters, so the trailing spaces are part of the returned name.
		return "ENV_ROLE_FLG                  ";
	}

	/**
	 * Returns true if this lookup is "Synch Target". Synch Target 
	 */
	public boolean isSyncTarget() {
		// The description spells it "Synch Target", while the method and constant use SYNC_TARGET.
		return equals(EnvironmentRoleLookup.constants.SYNC_TARGET);
	}

	/**
	 * Returns true if this lookup is "Config Lab". Config Lab 
	 */
	public boolean isConfigLab() {
		return equals(EnvironmentRoleLookup.constants.CONFIG_LAB);
	}

	/**
	 * Returns true if this lookup is "Archive". Archive 
	 */
	public boolean isArchive() {
		// Checks only EnvironmentRoleLookup's ARCHIVE. It does not check IDENTITY_ARCHIVE, nor
		// DatabaseProcessTypeLookup's ARCHIVE.
		return equals(EnvironmentRoleLookup.constants.ARCHIVE);
	}

	/**
	 * Returns true if this lookup is "Compare Source". Compare Source
	 */
	public boolean isCompareSource() {
		return equals(EnvironmentRoleLookup.constants.COMPARE_SOURCE);
	}

	/**
	 * Returns true if this lookup is "Identity Archive". Identity Archive 
	 */
	public boolean isIdentityArchive() {
		// IDENTITY_ARCHIVE is separate from ARCHIVE, so isArchive does not cover it.
		return equals(EnvironmentRoleLookup.constants.IDENTITY_ARCHIVE);
	}
}
