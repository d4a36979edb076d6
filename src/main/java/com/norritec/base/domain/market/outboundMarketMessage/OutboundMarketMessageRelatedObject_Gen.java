/*
 * Abstract base of the entity implementation that declares the entity's accessors and DTO
 * handling. Every method here except thisEntity throws UnsupportedOperationException, so each must
 * be overridden in a subclass before it can be called. Two setDTO overloads exist: one takes this
 * entity's DTO type and the other overrides the base class's generic form.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class OutboundMarketMessageRelatedObject_Gen extends AbstractBusinessEntity<OutboundMarketMessageRelatedObject> {


	/**
	 * Narrows this to the entity interface; the cast succeeds only when the runtime class
	 * implements OutboundMarketMessageRelatedObject.
	 */
	protected OutboundMarketMessageRelatedObject thisEntity() {
		return (OutboundMarketMessageRelatedObject) this;
	}

	public OutboundMarketMessageRelatedObject_Id getId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue1() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue3() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue5() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue2() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue4() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public MaintenanceObject getMaintenanceObject() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * This overload takes the concrete DTO type, while the one below overrides the base class
	 * signature; both throw here.
	 */
	public void setDTO(OutboundMarketMessageRelatedObject_DTO lowestDto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	@Override
	public OutboundMarketMessageRelatedObject_DTO getDTO() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	@Override
	public void setDTO(DataTransferObject<OutboundMarketMessageRelatedObject> dto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<OutboundMarketMessageRelatedObject>> getOwningLists() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

}
