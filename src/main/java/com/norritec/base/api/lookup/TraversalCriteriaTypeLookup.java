/*
 * Names the three traversal criteria kinds, SQL, XPath and constraint, as typed lookup instances
 * in one shared Constants object. initialize fetches each from LookupHelper by interface and code.
 * TraversalCriteriaTypeLookup_Gen's isSql, isXpath and isConstraint compare the value from
 * getLookup() with them.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/** 
* LookupValues:<table>
* <tr><td>F1SQ</td><td>SQL</td></tr>
* <tr><td>F1XP</td><td>XPath</td></tr>
* <tr><td>F1CN</td><td>Constraint</td></tr>
* </table>
*/
public interface TraversalCriteriaTypeLookup extends Lookup{
	public static final Constants constants = new Constants();
	public static class Constants {
		public TraversalCriteriaTypeLookup SQL ;
		public TraversalCriteriaTypeLookup XPATH ;
		public TraversalCriteriaTypeLookup CONSTRAINT ;
  	 	/** Sets the values of the API constants. */
  	 	public void initialize() {
			SQL = LookupHelper.getLookupInstance(TraversalCriteriaTypeLookup.class, "F1SQ"); //$NON-NLS-1$
			XPATH = LookupHelper.getLookupInstance(TraversalCriteriaTypeLookup.class, "F1XP"); //$NON-NLS-1$
			CONSTRAINT = LookupHelper.getLookupInstance(TraversalCriteriaTypeLookup.class, "F1CN"); //$NON-NLS-1$
		}
	}
	boolean isSql();
	
	boolean isXpath();
	
	boolean isConstraint();

}
