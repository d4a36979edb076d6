/*
 * Names the two unified search modes, EXEC and PREP, as lookup instances in one shared Constants
 * object. initialize fetches them from LookupHelper, and isExecSearch and isPrepSearch compare a
 * value against them, so initialize must run first.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/** 
* LookupValues:<table>
* <tr><td>EXEC</td><td>EXEC SEARCH</td></tr>
* <tr><td>PREP</td><td>PREP SEARCH</td></tr>
* </table>
*/
public interface UnifiedSearchModeLookup extends Lookup{
	public static final Constants constants = new Constants();
	public static class Constants {
		public UnifiedSearchModeLookup EXEC_SEARCH ;
		public UnifiedSearchModeLookup PREP_SEARCH ;
  	 	/** Sets the values of the API constants. */
  	 	public void initialize() {
			EXEC_SEARCH = LookupHelper.getLookupInstance(UnifiedSearchModeLookup.class, "EXEC"); //$NON-NLS-1$
			PREP_SEARCH = LookupHelper.getLookupInstance(UnifiedSearchModeLookup.class, "PREP"); //$NON-NLS-1$
		}
	}
	boolean isExecSearch();
	
	boolean isPrepSearch();

}
