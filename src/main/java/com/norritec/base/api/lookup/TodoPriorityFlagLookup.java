package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/** 
* LookupValues:<table>
* <tr><td>050 </td><td>050</td></tr>
* <tr><td>060 </td><td>060</td></tr>
* <tr><td>030 </td><td>030</td></tr>
* <tr><td>040 </td><td>040</td></tr>
* <tr><td>010 </td><td>010</td></tr>
* <tr><td>020 </td><td>020</td></tr>
* <tr><td>090 </td><td>090</td></tr>
* <tr><td>070 </td><td>070</td></tr>
* <tr><td>080 </td><td>080</td></tr>
* </table>
*/
public interface TodoPriorityFlagLookup extends Lookup{
	public static final Constants constants = new Constants();
	public static class Constants {
		/**
		 * Declaration order follows the table above, 50 first and 80 last, not numeric order; each
		 * field's digits match its code, so PRIORITY_5_0 holds the instance for "050 " and
		 * isPriority50 tests it.
		 */
		public TodoPriorityFlagLookup PRIORITY_5_0 ;
		public TodoPriorityFlagLookup PRIORITY_6_0 ;
		public TodoPriorityFlagLookup PRIORITY_3_0 ;
		public TodoPriorityFlagLookup PRIORITY_4_0 ;
		public TodoPriorityFlagLookup PRIORITY_1_0 ;
		public TodoPriorityFlagLookup PRIORITY_2_0 ;
		public TodoPriorityFlagLookup PRIORITY_9_0 ;
		public TodoPriorityFlagLookup PRIORITY_7_0 ;
		public TodoPriorityFlagLookup PRIORITY_8_0 ;
  	 	/** Sets the values of the API constants. */
  	 	public void initialize() {
			// Each code ends in a space to fill four characters, so "050 " and not "050" is the
			// key passed to LookupHelper.
			PRIORITY_5_0 = LookupHelper.getLookupInstance(TodoPriorityFlagLookup.class, "050 "); //$NON-NLS-1$
			PRIORITY_6_0 = LookupHelper.getLookupInstance(TodoPriorityFlagLookup.class, "060 "); //$NON-NLS-1$
			PRIORITY_3_0 = LookupHelper.getLookupInstance(TodoPriorityFlagLookup.class, "030 "); //$NON-NLS-1$
			PRIORITY_4_0 = LookupHelper.getLookupInstance(TodoPriorityFlagLookup.class, "040 "); //$NON-NLS-1$
			PRIORITY_1_0 = LookupHelper.getLookupInstance(TodoPriorityFlagLookup.class, "010 "); //$NON-NLS-1$
			PRIORITY_2_0 = LookupHelper.getLookupInstance(TodoPriorityFlagLookup.class, "020 "); //$NON-NLS-1$
			PRIORITY_9_0 = LookupHelper.getLookupInstance(TodoPriorityFlagLookup.class, "090 "); //$NON-NLS-1$
			PRIORITY_7_0 = LookupHelper.getLookupInstance(TodoPriorityFlagLookup.class, "070 "); //$NON-NLS-1$
			PRIORITY_8_0 = LookupHelper.getLookupInstance(TodoPriorityFlagLookup.class, "080 "); //$NON-NLS-1$
		}
	}
	boolean isPriority50();
	
	boolean isPriority60();
	
	boolean isPriority30();
	
	boolean isPriority40();
	
	boolean isPriority10();
	
	boolean isPriority20();
	
	boolean isPriority90();
	
	boolean isPriority70();
	
	boolean isPriority80();

}
