/*
 * Persistence-side composite key for an option, holding the parent operation bean and its id, two
 * lookups and a sequence, all set through protected setters. It reports the same entity name and
 * property lists as IwsServiceOperationOption_Id. Unlike that class, it keeps its lookups as
 * HibernatePOJOLookup and has no map constructor or toMap.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

public class IwsServiceOperationOption_POJO_Id extends HibernatePOJOCompositeId {

	private IwsServiceOperation_POJO _iwsServiceOperation;

	private IwsServiceOperation_POJO_Id _iwsServiceOperationId;

	private HibernatePOJOLookup _iwsOperationOptionType;

	private BigInteger _sequence;

	private HibernatePOJOLookup _customizationOwner;

	public IwsServiceOperation_POJO getIwsServiceOperation() {
		return _iwsServiceOperation;
	}

	/**
	 * Setting the parent bean also sets the parent id, and a null bean clears the id; setting the
	 * id alone leaves the bean untouched.
	 */
	protected void setIwsServiceOperation(
			IwsServiceOperation_POJO aValue) {
		this._iwsServiceOperation = aValue;
		if (aValue == null) {
			this._iwsServiceOperationId = null;
		} else {
			this._iwsServiceOperationId = aValue.getId();
		}
	}

	protected void setIwsServiceOperationId(IwsServiceOperation_POJO_Id anId) {
		this._iwsServiceOperationId = anId;
	}

	public IwsServiceOperation_POJO_Id getIwsServiceOperationId() {
		return this._iwsServiceOperationId;
	}

	public HibernatePOJOLookup getIwsOperationOptionType() {
		return _iwsOperationOptionType;
	}

	protected void setIwsOperationOptionType(HibernatePOJOLookup lookup) {
		this._iwsOperationOptionType = lookup;
	}

	public BigInteger getSequence() {
		return _sequence;
	}

	protected void setSequence(BigInteger value) {
		this._sequence = value;
	}

	public HibernatePOJOLookup getCustomizationOwner() {
		return _customizationOwner;
	}

	protected void setCustomizationOwner(HibernatePOJOLookup lookup) {
		this._customizationOwner = lookup;
	}

	@Override
	public String getEntityName() {
		return "iwsServiceOperationOption";
	}
	
	@Override
	public String[] getManyToOneProperties() {
		// Must stay in step with IwsServiceOperationOption_Id, which lists the same property
		// names.
		return new String[] { "iwsServiceOperationId" };
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {
			"iwsOperationOptionType",  "sequence",  "customizationOwner" };
	}
}
