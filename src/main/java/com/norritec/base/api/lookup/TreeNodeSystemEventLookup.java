/*
 * Defines the two tree node system events, populate node and information override, as lookup
 * constants in a shared Constants object. They are null until initialize fetches them from
 * LookupHelper; TreeNodeSystemEventLookup_Gen compares the value from getLookup() against them.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/** 
* LookupValues:<table>
* <tr><td>F1PN</td><td>Populate Node</td></tr>
* <tr><td>F1TO</td><td>Information Override</td></tr>
* </table>
*/
public interface TreeNodeSystemEventLookup extends Lookup{
	public static final Constants constants = new Constants();
	public static class Constants {
		public TreeNodeSystemEventLookup POPULATE_NODE ;
		public TreeNodeSystemEventLookup INFORMATION_OVERRIDE ;
  	 	/** Sets the values of the API constants. */
  	 	public void initialize() {
			POPULATE_NODE = LookupHelper.getLookupInstance(TreeNodeSystemEventLookup.class, "F1PN"); //$NON-NLS-1$
			INFORMATION_OVERRIDE = LookupHelper.getLookupInstance(TreeNodeSystemEventLookup.class, "F1TO"); //$NON-NLS-1$
		}
	}
	boolean isPopulateNode();
	
	boolean isInformationOverride();

}
