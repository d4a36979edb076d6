package com.norritec.base.api.lookup;

/**
 * Wrapper around the field TUX_SVC_FLG.
 */
public class TuxedoServiceLookup_Gen extends
		com.norritec.base.support.impl.AbstractComponentLookup<TuxedoServiceLookup> {

	/**
	 * @return The database name TUX_SVC_FLG
	 */
	public String fieldName() {
		// Padded to 30 characters: 11 letters plus 19 spaces.
		return "TUX_SVC_FLG                   "; //$NON-NLS-1$
	}

	/**
	 * Returns true if the value is NOTX - No Tuxedo Service
	 */
	public boolean isNoTuxedoService() {
		return this.getLookup().equals(TuxedoServiceLookup.constants.NO_TUXEDO_SERVICE);
	}

	/**
	 * Returns true if the value is TUX  - Tuxedo Service
	 */
	public boolean isTuxedoService() {
		// Matches the padded code, TUX plus one space, held by TUXEDO_SERVICE.
		return this.getLookup().equals(TuxedoServiceLookup.constants.TUXEDO_SERVICE);
	}
}
