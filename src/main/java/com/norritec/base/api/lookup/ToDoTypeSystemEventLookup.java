package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/** 
* LookupValues:<table>
* <tr><td>F1CP</td><td>Calculate Priority</td></tr>
* <tr><td>F1ER</td><td>To Do External Routing</td></tr>
* <tr><td>F1MN</td><td>To Do Monitor</td></tr>
* <tr><td>F1PP</td><td>To Do Post-Processing</td></tr>
* <tr><td>F1TI</td><td>To Do Information</td></tr>
* <tr><td>F1PC</td><td>To Do Pre-Creation</td></tr>
* </table>
*/
public interface ToDoTypeSystemEventLookup extends Lookup{
	/**
	 * Interface fields are implicitly static, so every caller reads and writes this same field
	 * set.
	 */
	public static final Constants constants = new Constants();
	public static class Constants {
		public ToDoTypeSystemEventLookup CALCULATE_PRIORITY ;
		public ToDoTypeSystemEventLookup TO_DO_EXTERNAL_ROUTING ;
		public ToDoTypeSystemEventLookup TO_DO_MONITOR ;
		public ToDoTypeSystemEventLookup TO_DO_POST_PROCESSING ;
		public ToDoTypeSystemEventLookup TO_DO_INFORMATION ;
		public ToDoTypeSystemEventLookup TO_DO_PRE_CREATION ;
  	 	/** Sets the values of the API constants. */
  	 	public void initialize() {
			CALCULATE_PRIORITY = LookupHelper.getLookupInstance(ToDoTypeSystemEventLookup.class, "F1CP"); //$NON-NLS-1$
			TO_DO_EXTERNAL_ROUTING = LookupHelper.getLookupInstance(ToDoTypeSystemEventLookup.class, "F1ER"); //$NON-NLS-1$
			TO_DO_MONITOR = LookupHelper.getLookupInstance(ToDoTypeSystemEventLookup.class, "F1MN"); //$NON-NLS-1$
			TO_DO_POST_PROCESSING = LookupHelper.getLookupInstance(ToDoTypeSystemEventLookup.class, "F1PP"); //$NON-NLS-1$
			TO_DO_INFORMATION = LookupHelper.getLookupInstance(ToDoTypeSystemEventLookup.class, "F1TI"); //$NON-NLS-1$
			TO_DO_PRE_CREATION = LookupHelper.getLookupInstance(ToDoTypeSystemEventLookup.class, "F1PC"); //$NON-NLS-1$
		}
	}
	boolean isCalculatePriority();
	
	boolean isToDoExternalRouting();
	
	boolean isToDoMonitor();
	
	boolean isToDoPostProcessing();
	
	boolean isToDoInformation();
	
	boolean isToDoPreCreation();

}
