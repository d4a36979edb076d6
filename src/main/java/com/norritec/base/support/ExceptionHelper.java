package com.norritec.base.support;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.SPLRuntimeException;
import com.norritec.shared.logging.Logger;

/**
 * This class is designed as a helping class to deal with exception.
 */
public final class ExceptionHelper {
	
	/**
	 * Private constructor, this class is not instantiable.
	 */
	private ExceptionHelper(){
		
	}

	/**
	 * This method will check to see if the cause of the exception is an instanceof
	 * SPL Runtime Exceptions and return the original exception if found. If not found
	 * we will wrap the original exception into the new Runtime Exception and return this instead.
	 * 
	 * @param logger
	 * @param message
	 * @param e
	 * @return     The runtime exception either the original or a newly created one with a new message.
	 */
	public static RuntimeException throwCausalApplicationExceptionOrLoggedException(final Logger logger,
			final String message, final Exception e){
		//we will throw the actual exception that caused the original exception here
		RuntimeException exceptionToThrow;
		// Only the immediate cause is tested. An SPLRuntimeException deeper in the chain, or e
		// itself, is wrapped instead. A null e throws NullPointerException.
		if (e.getCause() instanceof SPLRuntimeException){
			exceptionToThrow = (RuntimeException) e.getCause();
		}
		else{
			exceptionToThrow = LoggedException.wrap(logger, message, e);
		}
		// The exception is returned, not thrown, so the caller must throw it.
		return exceptionToThrow;
	}
	
	/**
	 * This method tries to find a throwable which instance of the passed in class.  We will first
	 * test the passed in throwable to see if it contains the class type.  If not, we will 
	 * traverse the casual chain looking to see if it is there.
	 *
	 * @param <T>
	 * @param e
	 * @param clazz
	 * @return	 Null if we didn't find a causal instance of the type or the instance.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T	getThrowableIfExceptionHasInstanceOf(final Throwable e, final Class<T> clazz){
		T soughtThrowable;
		// e itself is tested first, so a match at the top is returned before its causes are
		// searched.
		if (clazz.isInstance(e)){
			soughtThrowable = (T) e;
		}
		else{
			Throwable e2 = e;
			soughtThrowable = null;
			// Returns the first match nearest the top of the chain, or null if none is found.
			while((e2 = e2.getCause()) != null){
				if (clazz.isInstance(e2)){
					soughtThrowable = (T) e2;
					break;
				}
			}
		}
		return soughtThrowable;
	}
	
	/**
	 * This will get the ultimate causal exception from the exception passed in.
	 * 
	 * @param e
	 * @return		The original exception, this could be the same exception passed in if it has no casing exception.
	 */
	public static Throwable getRootCause(final Exception e){
		Throwable e2 = e;
		Throwable result = e;
		// Follows getCause to the end. An exception with no cause is returned as its own root.
		while((e2 = e2.getCause()) != null){
			result = e2;
		}
		return result;
	}
	
}
