/*
 * Names the four UI map types, complete or fragment in HTML or XHTML, as typed lookup instances
 * kept in one shared Constants object. initialize fetches each from LookupHelper by interface and
 * code. UiMapTypeLookup_Gen's checks compare the value from getLookup() with the matching field,
 * so they depend on initialize having run.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/** 
* LookupValues:<table>
* <tr><td>F1XL</td><td>XHTML Complete</td></tr>
* <tr><td>F1FL</td><td>HTML Complete</td></tr>
* <tr><td>F1FR</td><td>HTML Fragment</td></tr>
* <tr><td>F1XR</td><td>XHTML Fragment</td></tr>
* </table>
*/
public interface UiMapTypeLookup extends Lookup{
	public static final Constants constants = new Constants();
	public static class Constants {
		public UiMapTypeLookup XHTML_COMPLETE ;
		public UiMapTypeLookup HTML_COMPLETE ;
		public UiMapTypeLookup HTML_FRAGMENT ;
		public UiMapTypeLookup XHTML_FRAGMENT ;
  	 	/** Sets the values of the API constants. */
  	 	public void initialize() {
			XHTML_COMPLETE = LookupHelper.getLookupInstance(UiMapTypeLookup.class, "F1XL"); //$NON-NLS-1$
			HTML_COMPLETE = LookupHelper.getLookupInstance(UiMapTypeLookup.class, "F1FL"); //$NON-NLS-1$
			HTML_FRAGMENT = LookupHelper.getLookupInstance(UiMapTypeLookup.class, "F1FR"); //$NON-NLS-1$
			XHTML_FRAGMENT = LookupHelper.getLookupInstance(UiMapTypeLookup.class, "F1XR"); //$NON-NLS-1$
		}
	}
	boolean isXhtmlComplete();
	
	boolean isHtmlComplete();
	
	boolean isHtmlFragment();
	
	boolean isXhtmlFragment();

}
