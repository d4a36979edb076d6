package com.norritec.xai.externalparameters;

/**
 * A parameter set that its creator fills, such as the parameters a receiver passes along with a
 * request.
 */
public interface IUpdatableExternalParameters extends IExternalParameters {

	/**
	 * Sets the named parameter, replacing any earlier value.
	 */
	public void setParameter(String pName, String pValue);
}
