/*
 * Stands in for the navigation option context accessors; each method throws unless a subclass
 * overrides it.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;
import java.util.List;

/**
 * Base of the navigationOptionContext entity. The accessors are given by the persistent subclass generated for the mapping.
 */
public abstract class NavigationOptionContext_Gen extends AbstractBusinessEntity<NavigationOptionContext> {

	/**
	 * The cast succeeds only on a subclass that implements NavigationOptionContext.
	 */
	protected NavigationOptionContext thisEntity() {
		return (NavigationOptionContext) this;
	}

	public NavigationOptionContext_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public NavigationOptionContext_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<NavigationOptionContext> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Stands in for the list of entity lists that own this context; a subclass must supply it.
	 */
	public List<SimpleEntityList<NavigationOptionContext>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
