package com.norritec.base.domain.common.message;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * This class is the superclass of the user-defined (Impl) class for MessageLogParameter, and it
 * is in turn extended by the persistence (Per) class that represents this business entity in the
 * database.
 *
 */
public abstract class MessageLogParameter_Gen extends AbstractBusinessEntity<MessageLogParameter> {

	/**
	 * This cast succeeds only for subclasses that implement MessageLogParameter, such as _Per.
	 * This class itself does not implement it.
	 */
	protected MessageLogParameter thisEntity() {
		return (MessageLogParameter) this;
	}

	/**
	 * Every accessor in this class throws. Working behavior depends on the _Per subclass
	 * overriding it.
	 */
	public MessageLogParameter_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getMessageParameter() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MessageParameterTypeLookup getMessageParameterType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(MessageLogParameter_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public MessageLogParameter_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public void setDTO(DataTransferObject<MessageLogParameter> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<MessageLogParameter>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
