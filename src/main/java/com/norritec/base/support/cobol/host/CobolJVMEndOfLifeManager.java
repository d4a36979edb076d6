package com.norritec.base.support.cobol.host;

import com.norritec.base.support.cobol.host.command.CallCobolCommand;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Manages the handling of JVM end-of-life signals. When enabled and COBOL was called, a native
 * signal handler (loaded as a shared library and accessed via JNI) is run on a helper thread.
 */
public final class CobolJVMEndOfLifeManager
{
	private static final Logger logger = LoggerFactory.getLogger(CobolJVMEndOfLifeManager.class);	
	private static final long COUPLE_SECONDS = 2000l;
	
	//This system property must be set to true to enable the end of life signal handling.
    private static final boolean DISABLED = !Boolean.getBoolean("spl.runtime.cobol.jvm.enableEndOfLifeManager");
	private static boolean alreadyCalled = false;
	
	private CobolJVMEndOfLifeManager(){
	}

	/*
	 * Invokes the logic which initiates the handling of JVM end of life signals.
	 */
	public static void startEndOfLifeHandlerIfEnabled()
	{
		if (logger.isDebugEnabled())
			logger.info("*DEBUG* Preparing to exit this JVM");
		
		if (DISABLED || !CallCobolCommand.cobolWasCalled()) {
			if (logger.isDebugEnabled())
				logger.info("*DEBUG* JVM end of life signal handling not initiated - spl.runtime.cobol.jvm.enableEndOfLifeManager=" + !DISABLED + ", cobolWasCalled=" + CallCobolCommand.cobolWasCalled());
			return;
		}
			
		if (alreadyCalled){
			logger.warn("JVM end of life signal handling can only be initiated once. Internal / non-critical FW cause.");
			return;
		}
		
		alreadyCalled = true;
		
		Error loadResponse = CobolUnixSignalHandler.getSignalHandlerLoadResponse();
		if (loadResponse != null) {
			logger.warn("JVM end of life signal handling NOT initiated because shared library com_norritec_base_support_cobol_host_CobolUnixSignalHandler could not be loaded", loadResponse);				
			return;
		}
				
		if (logger.isDebugEnabled())
			logger.info("*DEBUG* Initiating JVM end of life signal handling...");		
		
		EndOfLifeSignalHandler proc = new EndOfLifeSignalHandler();				
		proc.start(); //have another thread do the handling!!
		
		//give the thread a couple seconds to get started
		try {Thread.sleep(COUPLE_SECONDS);} catch (InterruptedException e) {}
	}	
    
	/**
	 * A Thread subclass which calls via JNI a routine that handles JVM end of life signals.
	 */
    private static class EndOfLifeSignalHandler extends Thread
    {    				
		@Override
		public void run()
		{					
			CobolUnixSignalHandler.handleJVMEndOfLifeSignals(logger.isDebugEnabled());
		}
    }    
}
