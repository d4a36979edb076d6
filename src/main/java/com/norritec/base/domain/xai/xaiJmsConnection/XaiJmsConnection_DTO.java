/*
 * Holds a JMS connection's version, connection factory name and JNDI server key; the base class
 * holds the connection key as an abstract id. XaiJmsConnection_Per fills the DTO in getDTO and
 * reads it in setAbstractDTOValues. newEntity leaves entity creation to the base's
 * abstractNewEntity.
 */
package com.norritec.base.domain.xai.xaiJmsConnection;

import com.norritec.base.domain.xai.xaiJndiServer.XaiJndiServer;
import com.norritec.base.domain.xai.xaiJndiServer.XaiJndiServer_Id;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the xaiJmsConnection values between a service and the entity; newEntity builds the entity from them.
 */
public class XaiJmsConnection_DTO extends AbstractDataTransferObject<XaiJmsConnection> implements Versioned {

	private long version;
	private String jndiConnectionFactory;
	private XaiJndiServer_Id xaiJndiServerId;

	@Override
	public String entityName() {
		return "xaiJmsConnection";
	}

	@Override
	public XaiJmsConnection_Id getId() {
		// The cast assumes the base id was set to a XaiJmsConnection_Id, as
		// XaiJmsConnection_Per.getDTO does.
		return (XaiJmsConnection_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public String getJndiConnectionFactory() {
		return jndiConnectionFactory;
	}

	public void setJndiConnectionFactory(String value) {
		this.jndiConnectionFactory = value;
	}

	public XaiJndiServer_Id getXaiJndiServerId() {
		return xaiJndiServerId;
	}

	public void setXaiJndiServerId(XaiJndiServer_Id theValue) {
		this.xaiJndiServerId = theValue;
	}

	public XaiJndiServer fetchXaiJndiServer() {
		// Only the key is stored, so each call loads the server through it; a null key returns
		// null without a lookup.
		return xaiJndiServerId == null ? null : xaiJndiServerId.getEntity();
	}

	@Override
	public XaiJmsConnection newEntity() {
		return abstractNewEntity();
	}
}
