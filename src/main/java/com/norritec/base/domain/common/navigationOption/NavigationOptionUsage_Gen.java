/*
 * Abstract base of the navigation option usage entity. Its id, DTO and owning-list methods each
 * throw UnsupportedOperationException, so these calls work only on a subclass that overrides them.
 * thisEntity returns the instance typed as the interface.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;
import java.util.List;

/**
 * Base of the navigationOptionUsage entity. The accessors are given by the persistent subclass generated for the mapping.
 */
public abstract class NavigationOptionUsage_Gen extends AbstractBusinessEntity<NavigationOptionUsage> {

	protected NavigationOptionUsage thisEntity() {
		// The cast holds only when the concrete subclass implements NavigationOptionUsage;
		// otherwise it throws ClassCastException.
		return (NavigationOptionUsage) this;
	}

	public NavigationOptionUsage_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public NavigationOptionUsage_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<NavigationOptionUsage> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<NavigationOptionUsage>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
