/*
 * Batch job that exports every user whose id starts with the user parameter into several text
 * files, one per kind of user data. getJobWork selects the users. Each worker thread creates its
 * own writers in initializeThreadWork, executeWorkUnit passes each selected user to every writer,
 * and finalizeThreadWork flushes and closes them. The writers belong to the worker instance and
 * are shared by all units that thread runs, so they are opened before the first unit and closed
 * after the last.
 */
package com.norritec.base.domain.spml.batch;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Query;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.SingleTransactionStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.ThreadWorker;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.ccb.domain.security.user.User;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 *          CSV Extract Batch
 */

public class CSVExtractBatch extends CSVExtractBatch_Gen {

/**
 * Shared by the writer classes, which log file creation and wrap I/O errors with it.
 */
public static final Logger logger = LoggerFactory.getLogger(CSVExtractBatch.class);

	@Override
	public JobWork getJobWork() {

		final String user= this.getParameters().getUser().trim();
		StringBuffer qs = new StringBuffer("from User user ");
		qs.append(" where user.id like upper (:user)");
		Query<? extends BusinessEntity> query = createQuery(qs.toString());
		// Binds a prefix pattern: user "ab" becomes "ab%", which the query upper-cases, so ids
		// starting with AB match. A blank parameter gives "%" and selects every user.
		query.bindLikableStringProperty("user", User.properties.id, user.trim()+"%" );
		query.addResult("user", "user");
		query.orderBy("user");

		final JobWork jobWork = createJobWorkForEntityQuery(query);
		return jobWork;
	}

	public Class<? extends ThreadWorker> getThreadWorkerClass() {
		return CSVExtractBatchWorker.class;
	}

	/**
	 * The CSV Extract Worker
	 */
	public static class CSVExtractBatchWorker extends CSVExtractBatchWorker_Gen {

		// ======== WORKER LOGIC CODE ==============
		private Set<AbstractCSVObject> csvFiles = new HashSet<AbstractCSVObject>();
		
		/**
		 * <p>
		 * This method create a single transaction strategy.
		 * </p>
		 */
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new SingleTransactionStrategy(this);
		}

	    @Override
	    public boolean executeWorkUnit(ThreadWorkUnit unit)
	            throws ThreadAbortedException, RunAbortedException {
	            
	    	// The cast relies on getJobWork selecting User entities.
	    	User_Id userId = (User_Id) unit.getPrimaryId();
	    	User userEntity = (User) userId.getEntity();
	    	// Every writer receives the same user; the writers of child records add nothing for a
	    	// user who has none.
	    	Iterator<AbstractCSVObject> iter = csvFiles.iterator();
	    	while (iter.hasNext()) {
	    		AbstractCSVObject writer = iter.next();
    			writer.writeData(writer.getData(userEntity));
	    	}
	    	return false;
	    }

	    @Override
	    public void initializeThreadWork(boolean initializationPreviouslySuccessful) {
	    	super.initializeThreadWork(initializationPreviouslySuccessful);
	    		// The files are opened per thread before any work unit runs. Each constructor also
	    		// writes its header lines. With more than one thread, each thread writes its files in
	    		// a folder under filePath named by its thread number, so no thread overwrites another's.
	    		createOutputFiles(getParameters().getThreadCount().intValue() > 1
	    				? new File(getParameters().getFilePath(), getBatchThreadNumber().toString()).getPath()
	    				: getParameters().getFilePath());
	    }

	    @Override
	    public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
	   		Iterator<AbstractCSVObject> iter = csvFiles.iterator();
	    	while (iter.hasNext()) {
	    		AbstractCSVObject writer = iter.next();
	    		writer.closeBuffer();
	    	}
	    }

	    /**
	     * Each constructor creates its file and may throw LoggedException. The HashSet keeps no
	     * order, so the writers are visited in no set order; this does not matter because each one
	     * writes its own file.
	     */
	    private void createOutputFiles(String filePath) {
	    	csvFiles.add(new UserCSVObject(filePath));
	    	csvFiles.add(new GroupCSVObject(filePath));
	    	csvFiles.add(new CharacteristicCSVObject(filePath));
	    	csvFiles.add(new DataAccessRoleCSVObject(filePath));
	    	csvFiles.add(new FavoriteLinkCSVObject(filePath));
	    	csvFiles.add(new ScriptCSVObject(filePath));
	    	csvFiles.add(new ToDoRoleCSVObject(filePath));
	    }
	}
}
