/*
 * Maps the seven transaction types (update, add, list, search, change, read and delete) to typed
 * lookup instances held in one shared Constants object. initialize fills each field by asking
 * LookupHelper for the instance tied to this interface and a four-character code.
 * TransactionTypeLookup_Gen answers each check by comparing the value from getLookup() with the
 * matching field, so the checks need initialize to have run first.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/** 
* LookupValues:<table>
* <tr><td>UPDT</td><td>Update</td></tr>
* <tr><td>ADD </td><td>Add</td></tr>
* <tr><td>LIST</td><td>List</td></tr>
* <tr><td>SRCH</td><td>Search</td></tr>
* <tr><td>CHNG</td><td>Change</td></tr>
* <tr><td>READ</td><td>Read</td></tr>
* <tr><td>DELT</td><td>Delete</td></tr>
* </table>
*/
public interface TransactionTypeLookup extends Lookup{
	public static final Constants constants = new Constants();
	public static class Constants {
		public TransactionTypeLookup UPDATE ;
		public TransactionTypeLookup ADD ;
		public TransactionTypeLookup LIST ;
		public TransactionTypeLookup SEARCH ;
		public TransactionTypeLookup CHANGE ;
		public TransactionTypeLookup READ ;
		public TransactionTypeLookup DELETE ;
  	 	/** Sets the values of the API constants. */
  	 	public void initialize() {
			UPDATE = LookupHelper.getLookupInstance(TransactionTypeLookup.class, "UPDT"); //$NON-NLS-1$
			// ADD is the only code shorter than four letters, so it is padded with a trailing
			// space to "ADD ".
			ADD = LookupHelper.getLookupInstance(TransactionTypeLookup.class, "ADD "); //$NON-NLS-1$
			LIST = LookupHelper.getLookupInstance(TransactionTypeLookup.class, "LIST"); //$NON-NLS-1$
			SEARCH = LookupHelper.getLookupInstance(TransactionTypeLookup.class, "SRCH"); //$NON-NLS-1$
			CHANGE = LookupHelper.getLookupInstance(TransactionTypeLookup.class, "CHNG"); //$NON-NLS-1$
			READ = LookupHelper.getLookupInstance(TransactionTypeLookup.class, "READ"); //$NON-NLS-1$
			DELETE = LookupHelper.getLookupInstance(TransactionTypeLookup.class, "DELT"); //$NON-NLS-1$
		}
	}
	boolean isUpdate();
	
	boolean isAdd();
	
	boolean isList();
	
	boolean isSearch();
	
	boolean isChange();
	
	boolean isRead();
	
	boolean isDelete();

}
