package com.norritec.base.domain.webservices.inbound;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.webService.IwsVersions;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.concurrent.CountDownLatch;

/**
 * Service that reports the inbound web service deployment status (read)
 * and starts a build and deployment (change).
 */
public class IwsDeployService extends IwsDeployService_Gen {

    private static final Logger logger = LoggerFactory.getLogger(IwsDeployService.class);
    
    /**
     * Passes a status from change() to the next read() on the same thread. read() clears it, so
     * the status is reported once.
     */
    private static final ThreadLocal<String> LAST_DEPLOY_STATUS = new ThreadLocal<String>();
    
    /**
     * Set by read(); getOverallStatus() depends on it being loaded first.
     */
    private IwsVersions versions = null;
    
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
	    DataElement root = new DataElement(); 
	        
		String lastStatus = LAST_DEPLOY_STATUS.get();
        
		// once retrieved set the thread local to null
		LAST_DEPLOY_STATUS.set(null);
		
        // Must be loaded before getOverallStatus() runs, because that method reads it.
        versions = IwsVersions.factoryFromDeployWar();
        
        if (lastStatus == null) {
            // There is no error associated with running the deployment. Instead
            // calculate status from deploy metadata. First check to see if a
            // deployment is currently running or not.
            if (this.isDeployInprogress()) {
                lastStatus = MessageRepository.deploymentInProgress().getMessageText();
            } else { // get status from the date of deployment and number of failed
                     // deployments.
                lastStatus = getOverallStatus();
            }
        }
                
        root.put(IwsDeployService_Gen.STRUCTURE.LAST_DEPLOY_DTTM, versions.getMaxDateTime());
        root.put(IwsDeployService_Gen.STRUCTURE.INFO_DESCR, lastStatus);
        
	    return root;
	}

    /**
     * A deploy counts as running when the shared lock cannot be taken. The lock is released either
     * way.
     */
    private boolean isDeployInprogress() {
        IwsDeploySemaphore semaphore = new IwsDeploySemaphore();
        try {
            return !semaphore.lockSx();
        } finally {
            semaphore.release();
        }
    }

    private String getOverallStatus() {
        DateTime dttm = versions.getMaxDateTime();
        BigInteger deployed = versions.getCount("deployed");
        // Every version not counted as "deployed" counts as failed. For example, 12 in total with
        // 9 deployed gives 3 failed.
        BigInteger failed = versions.getTotalCount().subtract(deployed);
        return MessageRepository.deploymentStatus(dttm, deployed, failed).getMessageText();
    }

    @Override
    protected void change(DataElement item) throws ApplicationError {
        // the change operation is used to start build and deployment
        final CountDownLatch latch = new CountDownLatch(1);
        // The worker counts the latch down once its status message is set, whether the build
        // starts or not.
        final AntExecuter antExecuter = new AntExecuter(latch);
        antExecuter.start();
        
        try {
    
            // need to make sure that the deployment has started 
            // before returning to the user
            latch.await();
        } catch (InterruptedException e) {
            LAST_DEPLOY_STATUS.set(e.getLocalizedMessage());
            logger.error("Unexpected interruption while waiting for ant executer to initialize",e);
        }
        
        // retrieve the status message after manual start has been initiated
        // and pass to caller
        LAST_DEPLOY_STATUS.set(antExecuter.getStatusMessage());
    }

    
    /**
     * This class is responsible for doing the actual deployment work and
     * does this in a new session. 
     */
    private static final class AntExecuter extends Thread {
        private CountDownLatch latch;
        /**
         * Volatile because it is written on the worker thread and read on the calling thread.
         */
        private volatile String statusMessage; 
        
        private AntExecuter(CountDownLatch latch) {
            this.latch = latch;
        }
        
        @Override
        public void run() {
            // need to start ant in a new session
            SessionExecutable<Void> exec = new SessionExecutable<Void>() {
    
                @Override
                public Void execute() throws Exception {
                    // default status in case the build cannot be started
                    AntExecuter.this.statusMessage = MessageRepository.couldNotStartBuild().getMessageText();

                    // get a deployment lock
                    IwsDeploySemaphore semaphore = new IwsDeploySemaphore();
                    
                    try {
                        // check to see if the deployment is currently in progress
                        if (!semaphore.lockX()) {
                            // let the caller know something is already running
                            AntExecuter.this.statusMessage = MessageRepository.deploymentInProgress().getMessageText();
                            AntExecuter.this.latch.countDown();
                            return null;
                        }
                        AntRunner runner = AntRunner.factory();
                        if(runner == null) {
                            // Without a runner, the status stays at "could not start build".
                            AntExecuter.this.latch.countDown();
                        } else {
                            AntExecuter.this.statusMessage = MessageRepository.deploymentStarted().getMessageText();
                            // The caller is released before the build runs, so change() returns
                            // without waiting for the deploy to finish.
                            AntExecuter.this.latch.countDown();
                            
                            runner.doInCurrentSession();
                        }
                    } finally {
                        // The exclusive lock is held for the whole build and released even if the
                        // build fails.
                        semaphore.release();
                    }

                    // Reached only when the lock was obtained; the early return above skips the
                    // commit.
                    getSession().commit();
                    return null;
                }                
            };

            RequestContext rc = new RequestContext();
            
            // The build runs in its own session on this thread, separate from the request session.
            try {
                exec.doInNewSession("antExecuter", rc);
            } finally {
                // the caller must be released even if the session or build could not be started
                latch.countDown();
            }
        }
        
        private String getStatusMessage() {
            return this.statusMessage;
        }
    }
}
