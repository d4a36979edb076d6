/*
 * Gives the yes and no values of the translatable flag, codes F1YS and F1NO, as shared lookup
 * constants that initialize fetches from LookupHelper; isYes and isNo compare a value with them.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/** 
* LookupValues:<table>
* <tr><td>F1NO</td><td>No</td></tr>
* <tr><td>F1YS</td><td>Yes</td></tr>
* </table>
*/
public interface TranslatableLookup extends Lookup{
	public static final Constants constants = new Constants();
	public static class Constants {
		public TranslatableLookup NO ;
		public TranslatableLookup YES ;
  	 	/** Sets the values of the API constants. */
  	 	public void initialize() {
			NO = LookupHelper.getLookupInstance(TranslatableLookup.class, "F1NO"); //$NON-NLS-1$
			YES = LookupHelper.getLookupInstance(TranslatableLookup.class, "F1YS"); //$NON-NLS-1$
		}
	}
	boolean isNo();
	
	boolean isYes();

}
