/*
 * Abstract base for errors carrying one ServerMessage and logged at ERROR; the EJB annotation
 * makes containers hand it to clients unwrapped.
 */
package com.norritec.shared.common;

import com.norritec.shared.logging.Level;

@javax.ejb.ApplicationException
public abstract class OUAFApplicationError extends ApplicationException implements LoggableException
{

	protected OUAFApplicationError(String msg)
	{
		super(msg);
	}

	public abstract ServerMessage getServerMessage();

	public Level getLoggingLevel()
	{
		return Level.ERROR;
	}

}
