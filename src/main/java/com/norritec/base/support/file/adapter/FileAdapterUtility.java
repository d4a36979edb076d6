package com.norritec.base.support.file.adapter;

import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.logging.Logger;

/**
 * Gates debug messages, written at info level, on a tracing flag. When a session exists, the flag
 * comes from that session's request context; otherwise it is a Boolean stored under
 * "isLoggingEnable" in FileAdapterThreadLocalStorage, and it defaults to false.
 */
public final class FileAdapterUtility {
  public static void logDebug(Logger logger, String message ) {
    boolean loggable = traceStandardOut();
    if(loggable && logger!=null)
      logger.info(message);
  }
  
  public static boolean traceStandardOut(){
    boolean isLoggingEnableInMainThread = (null != FileAdapterThreadLocalStorage.get("isLoggingEnable")) ? (boolean)FileAdapterThreadLocalStorage.get("isLoggingEnable") : false;
    boolean loggable = ((SessionHolder.getSession() == null)?isLoggingEnableInMainThread:SessionHolder.getSession().getRequestContext().traceStandardOut());

    return loggable;    
  }
}
