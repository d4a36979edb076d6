package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/** 
* LookupValues:<table>
* <tr><td>MG  </td><td>Merge</td></tr>
* <tr><td>KP  </td><td>Keep</td></tr>
* <tr><td>RF  </td><td>Refresh</td></tr>
* </table>
*/
public interface UpgradeActionLookup extends Lookup{
	/**
	 * Fields stay null until initialize() assigns them.
	 */
	public static final Constants constants = new Constants();
	public static class Constants {
		public UpgradeActionLookup MERGE ;
		public UpgradeActionLookup KEEP ;
		public UpgradeActionLookup REFRESH ;
  	 	/** Sets the values of the API constants. */
  	 	public void initialize() {
			// Two-letter codes carry two trailing spaces to reach four characters, so the unpadded
			// MG is a different key.
			MERGE = LookupHelper.getLookupInstance(UpgradeActionLookup.class, "MG  "); //$NON-NLS-1$
			KEEP = LookupHelper.getLookupInstance(UpgradeActionLookup.class, "KP  "); //$NON-NLS-1$
			REFRESH = LookupHelper.getLookupInstance(UpgradeActionLookup.class, "RF  "); //$NON-NLS-1$
		}
	}
	boolean isMerge();
	
	boolean isKeep();
	
	boolean isRefresh();

}
