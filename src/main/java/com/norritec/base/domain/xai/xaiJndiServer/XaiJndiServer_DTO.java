/*
 * Holds the initial context factory, provider URL and version of one xaiJndiServer record outside
 * the entity. XaiJndiServer_Per.getDTO fills one, and setAbstractDTOValues reads one back into the
 * entity.
 */
package com.norritec.base.domain.xai.xaiJndiServer;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the xaiJndiServer values between a service and the entity; newEntity builds the entity from them.
 */
public class XaiJndiServer_DTO extends AbstractDataTransferObject<XaiJndiServer> implements Versioned {

	private long version;
	private String initialContextFactory;
	private String providerUrl;

	@Override
	public String entityName() {
		return "xaiJndiServer";
	}

	@Override
	public XaiJndiServer_Id getId() {
		return (XaiJndiServer_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public String getInitialContextFactory() {
		return initialContextFactory;
	}

	public void setInitialContextFactory(String value) {
		this.initialContextFactory = value;
	}

	public String getProviderUrl() {
		return providerUrl;
	}

	/**
	 * Stored as given; any variables in the address are not expanded here.
	 */
	public void setProviderUrl(String value) {
		this.providerUrl = value;
	}

	@Override
	public XaiJndiServer newEntity() {
		return abstractNewEntity();
	}
}
