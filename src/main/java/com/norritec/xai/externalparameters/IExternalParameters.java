package com.norritec.xai.externalparameters;

import java.util.Iterator;

/**
 * A named set of parameters handed to an XAI component (a receiver, an adapter, an LDAP entry
 * definition...): single values by name, and lists of nested parameter sets by list name.
 */
public interface IExternalParameters {

	/**
	 * @return the name of this parameter set
	 */
	public String getId();

	/**
	 * @return the value of the named parameter, or null when it is not given
	 */
	public String getParameterValue(String pName);

	/**
	 * @return an iterator over the {@link IExternalParameters} of the named list, in their order,
	 *         or null when there is no such list
	 */
	public Iterator getListParameterIterator(String pListName);
}
