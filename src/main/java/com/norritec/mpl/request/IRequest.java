package com.norritec.mpl.request;

import com.norritec.xai.externalparameters.IExternalParameters;

/**
 * A request delivered to the server: its data (an XML message), the user it runs for, and the
 * parameters the receiver passes along with it.
 */
public interface IRequest {

	/**
	 * Data type of an XML message.
	 */
	public static final int DATA_TYPE_XML = 1;

	public int getDataType();

	public void setDataType(int pDataType);

	public String getData();

	public void setData(String pData);

	/**
	 * @return the user the request runs for, or null for the server's default user
	 */
	public String getUserId();

	public void setUserId(String pUserId);

	/**
	 * @return the receiver's parameters, or null
	 */
	public IExternalParameters getSenderParameters();

	public void setSenderParameters(IExternalParameters pSenderParameters);
}
