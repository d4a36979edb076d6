package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/** 
* LookupValues:<table>
* <tr><td>NOTX</td><td>No Tuxedo Service</td></tr>
* <tr><td>TUX </td><td>Tuxedo Service</td></tr>
* </table>
*/
public interface TuxedoServiceLookup extends Lookup{
	public static final Constants constants = new Constants();
	public static class Constants {
		public TuxedoServiceLookup NO_TUXEDO_SERVICE ;
		public TuxedoServiceLookup TUXEDO_SERVICE ;
  	 	/** Sets the values of the API constants. */
  	 	public void initialize() {
			NO_TUXEDO_SERVICE = LookupHelper.getLookupInstance(TuxedoServiceLookup.class, "NOTX"); //$NON-NLS-1$
			// TUX is three letters, so the code carries a trailing space to make four characters.
			// The unpadded string is a different key.
			TUXEDO_SERVICE = LookupHelper.getLookupInstance(TuxedoServiceLookup.class, "TUX "); //$NON-NLS-1$
		}
	}
	boolean isNoTuxedoService();
	
	boolean isTuxedoService();

}
