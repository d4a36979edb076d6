package com.norritec.shared.common;

/**
 * Is thrown when an entity that is read has been archived, so that callers that may meet
 * archived records can catch it and carry on without the record.
 */
@javax.ejb.ApplicationException
public class EntityIsArchivedError extends ApplicationError {

	private static final long serialVersionUID = 1L;

	public EntityIsArchivedError(ServerMessage messageItem) {
		super(messageItem);
	}
}
