/*
 * Holds the single UI context field value, code F1MR, as a shared lookup constant that initialize
 * fetches from LookupHelper; isMIGR_REQ_CD checks a value against it.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/** 
* LookupValues:<table>
* <tr><td>F1MR</td><td>MIGR_REQ_CD</td></tr>
* </table>
*/
public interface UiContextFieldsLookup extends Lookup{
	public static final Constants constants = new Constants();
	public static class Constants {
		public UiContextFieldsLookup MIGR_REQ_CD ;
  	 	/** Sets the values of the API constants. */
  	 	public void initialize() {
			MIGR_REQ_CD = LookupHelper.getLookupInstance(UiContextFieldsLookup.class, "F1MR"); //$NON-NLS-1$
		}
	}
	boolean isMIGR_REQ_CD();

}
