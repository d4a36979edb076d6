/*
 * Names the two usage values of a to do type, MANL and AUTO, as lookup instances in one shared
 * Constants object that initialize fills from LookupHelper; isManual and isAutomatic test a value
 * against them.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/** 
* LookupValues:<table>
* <tr><td>MANL</td><td>Manual</td></tr>
* <tr><td>AUTO</td><td>Automatic</td></tr>
* </table>
*/
public interface ToDoTypeUsageLookup extends Lookup{
	public static final Constants constants = new Constants();
	public static class Constants {
		public ToDoTypeUsageLookup MANUAL ;
		public ToDoTypeUsageLookup AUTOMATIC ;
  	 	/** Sets the values of the API constants. */
  	 	public void initialize() {
			MANUAL = LookupHelper.getLookupInstance(ToDoTypeUsageLookup.class, "MANL"); //$NON-NLS-1$
			AUTOMATIC = LookupHelper.getLookupInstance(ToDoTypeUsageLookup.class, "AUTO"); //$NON-NLS-1$
		}
	}
	boolean isManual();
	
	boolean isAutomatic();

}
