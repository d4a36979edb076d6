/*
 * A Hibernate-mapped form of the same composite key, holding the category POJO, its id and a
 * sequence. Unlike the entity key, the category object is neither transient nor loaded on demand,
 * so getWebSvcCatCd returns only what was set.
 */
package com.norritec.base.domain.webservices.category;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

public class WebServiceCategoryIncludedService_POJO_Id extends HibernatePOJOCompositeId {
	private WebServiceCategory_POJO _webSvcCatCd;
	private WebServiceCategory_POJO_Id _webSvcCatCdId;
	private BigInteger _sequence;

	public WebServiceCategory_POJO getWebSvcCatCd()
	{
		return this._webSvcCatCd;
	}

	protected void setWebSvcCatCd(WebServiceCategory_POJO aValue)
	{
		this._webSvcCatCd = aValue;
		// Setting the category also sets its id, or clears the id on null.
		if(aValue == null){
			this._webSvcCatCdId = null;
		} else {
			this._webSvcCatCdId = aValue.getId();
		}
	}

	/**
	 * Only the id changes here; any category POJO already set is left as it is.
	 */
	protected void setWebSvcCatCdId(WebServiceCategory_POJO_Id anId)
	{
		this._webSvcCatCdId = anId;
	}

	public WebServiceCategory_POJO_Id getWebSvcCatCdId()
	{
		return this._webSvcCatCdId;
	}

	public BigInteger getSequence()
	{
		return this._sequence;
	}

	protected void setSequence(BigInteger value)
	{
		this._sequence = (BigInteger)value;
	}

	/**
	 * This method returns the entity name for this ID class
	 */
	@Override
	public String getEntityName() {
		return "webServiceCategoryIncludedService";
	} 

	@Override
	public String[] getManyToOneProperties() {
		return new String[]{"webSvcCatCdId"};
	}
	
	@Override
	public String[] getSimpleProperties() {
		return new String[]{"sequence"};
	}
}
