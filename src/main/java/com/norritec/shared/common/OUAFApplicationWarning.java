/*
 * Abstract base for warnings carrying a list of ServerMessages and logged at WARN; being an EJB
 * application exception, it reaches clients unwrapped.
 */
package com.norritec.shared.common;

import com.norritec.shared.logging.Level;

import java.util.List;

@javax.ejb.ApplicationException
public abstract class OUAFApplicationWarning extends ApplicationException implements LoggableException
{
	
	public abstract List<ServerMessage> getWarningMessages();
	
	public Level getLoggingLevel(){
		return Level.WARN;
	}

}
