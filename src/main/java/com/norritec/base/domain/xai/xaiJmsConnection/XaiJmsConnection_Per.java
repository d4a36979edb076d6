/*
 * Holds a JMS connection's factory name and its JNDI server, kept both as a key and as a loaded
 * entity. getDTO exports the server by key only. setAbstractDTOValues imports a DTO: it snapshots
 * the old state of an existing connection and lets the framework process the DTO. Then, when the
 * persistence strategy allows, it copies the id, factory name and server key, checks that the key
 * exists and loads the server. delete hands removal to executeDelete.
 */
package com.norritec.base.domain.xai.xaiJmsConnection;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.xai.xaiJndiServer.XaiJndiServer;
import com.norritec.base.domain.xai.xaiJndiServer.XaiJndiServer_Id;
import com.norritec.shared.common.EntityIsArchivedError;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Persistent xaiJmsConnection: getters check freshness before reading; setters write the fields directly.
 */
@SuppressWarnings("rawtypes")
public class XaiJmsConnection_Per extends XaiJmsConnection_Impl implements XaiJmsConnection, FrameworkBusinessEntity<XaiJmsConnection> {

	private String jndiConnectionFactory;
	/**
	 * The key and the loaded server below are always set together, by setXaiJndiServer and
	 * setAbstractDTOValues.
	 */
	private XaiJndiServer_Id _id_xaiJndiServer;
	private XaiJndiServer xaiJndiServer;

	public XaiJmsConnection_Per() {
		storePersistentFreshnessInfo(this);
	}

	@Override
	public XaiJmsConnection_Id getId() {
		return (XaiJmsConnection_Id) getPrivateId();
	}

	public void setId(XaiJmsConnection_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public String getJndiConnectionFactory() {
		verifyFreshState();
		return jndiConnectionFactory;
	}

	public void setJndiConnectionFactory(String value) {
		this.jndiConnectionFactory = value;
	}

	@Override
	public XaiJndiServer getXaiJndiServer() {
		verifyFreshState();
		return xaiJndiServer;
	}

	public void setXaiJndiServer(XaiJndiServer theValue) {
		this.xaiJndiServer = theValue;
		// A null server clears the key as well.
		this._id_xaiJndiServer = theValue == null ? null : theValue.getId();
	}

	@Override
	public void setDTO(DataTransferObject<XaiJmsConnection> dto) {
		setDTOEtc(dto);
	}

	@Override
	public XaiJmsConnection_DTO getDTO() {
		verifyFreshState();
		XaiJmsConnection_DTO dto = new XaiJmsConnection_DTO();
		dto.setId(getId());
		dto.setJndiConnectionFactory(jndiConnectionFactory);
		// Exports the key field, not the loaded server, so building a DTO never loads the server.
		dto.setXaiJndiServerId(_id_xaiJndiServer);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "xaiJmsConnection";
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<XaiJmsConnection> setAbstractDTOValues(DataTransferObject<XaiJmsConnection> newDto) {
		XaiJmsConnection_DTO dto = (XaiJmsConnection_DTO) newDto;
		Id id = getPrivateId();
		// The connection counts as new when it has no id or only an empty one, such as
		// XaiJmsConnection_Id.NULL.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		XaiJmsConnection_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old state is captured only for an existing connection while change handling is on,
		// and before any field is overwritten; otherwise the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, XaiJmsConnection_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// An empty proposed id is stored as null, so a later call again treats the connection
			// as being added.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			jndiConnectionFactory = dto.getJndiConnectionFactory();
			_id_xaiJndiServer = dto.getXaiJndiServerId();
			// The key is checked with validateForeignKeyExists before the server is loaded from
			// it.
			validateForeignKeyExists(_id_xaiJndiServer);
			try {
				// An archived server does not fail the import. The key is kept but the loaded
				// server becomes null, so getXaiJndiServer returns null while getDTO still exports
				// the key.
				xaiJndiServer = dto.fetchXaiJndiServer();
			} catch (EntityIsArchivedError error) {
				xaiJndiServer = null;
			}
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
