/*
 * Holds a request's data, data type, user and sender parameters in plain mutable fields that the
 * receiver sets and the server reads; the setters check nothing, and the data type starts as XML
 * while the other fields start null.
 */
package com.norritec.mpl.request;

import com.norritec.xai.externalparameters.IExternalParameters;

/**
 * A request as the server creates it for a receiver to fill.
 */
public class Request implements IRequest {

	private int oDataType = DATA_TYPE_XML;
	private String oData;
	private String oUserId;
	private IExternalParameters oSenderParameters;

	@Override
	public int getDataType() {
		return oDataType;
	}

	@Override
	public void setDataType(int pDataType) {
		oDataType = pDataType;
	}

	@Override
	public String getData() {
		return oData;
	}

	@Override
	public void setData(String pData) {
		oData = pData;
	}

	@Override
	public String getUserId() {
		return oUserId;
	}

	@Override
	public void setUserId(String pUserId) {
		oUserId = pUserId;
	}

	@Override
	public IExternalParameters getSenderParameters() {
		return oSenderParameters;
	}

	@Override
	public void setSenderParameters(IExternalParameters pSenderParameters) {
		oSenderParameters = pSenderParameters;
	}
}
