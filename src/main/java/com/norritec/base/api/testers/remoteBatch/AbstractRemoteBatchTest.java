package com.norritec.base.api.testers.remoteBatch;

import com.norritec.base.api.Query;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.testers.BatchJobTestCase;
import com.norritec.base.api.testers.ContextTestCase;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * 
 * This test class is for test cases that need to start a ThreadPoolWorker JVM.  The ThreadPoolWorker JVM 
 * will be started before each test method in a subclass and terminated after each test method completes 
 * (in the {@code tearDown} method).  The log lines of the TPW JVM are recorded so that JUnit tests
 * can check the batch log output for a batch run.
 * 
 * Jobs are submitted through a SubmitBatch JVM and run in the TPW JVM threads.
 *
 */
public class AbstractRemoteBatchTest extends ContextTestCase {
   
   private static final Logger logger = LoggerFactory.getLogger(AbstractRemoteBatchTest.class);

   private static InetAddress localInet;
   
   private BatchJVMCluster cluster;
   private ThreadPoolWorkerJVM tpwJVM;
   
   // 
   // Override these methods to change behavior of the submitJob and TPW start up
   //
   
   protected void setUp() throws Exception {
      super.setUp();
      
      // The cluster must exist before startTPW(), which starts the TPW in this cluster.
      cluster = new BatchJVMCluster();
      tpwJVM = startTPW();
   }
   
   protected ThreadPoolWorkerJVM startTPW(String options, BatchJVMPropertyHandler propertyHandler) {
      return ThreadPoolWorkerJVM.startJVM(cluster, options, 
                                   hideLogOutput(), leaveTspaceEntries(), additionalProperties(), propertyHandler);
   }
   
   protected ThreadPoolWorkerJVM startTPW(String options) {
     return startTPW(options, null);
   }
   
   protected ThreadPoolWorkerJVM startTPW() {
      return startTPW((String)null);
   }
   
   protected ThreadPoolWorkerJVM startTPW(BatchJVMCluster batchJVMCluster, String options, BatchJVMPropertyHandler propertyHandler) {
      return ThreadPoolWorkerJVM.startJVM(batchJVMCluster, options, 
            hideLogOutput(), leaveTspaceEntries(), additionalProperties(), propertyHandler);
   }

   protected ThreadPoolWorkerJVM startTPW(BatchJVMCluster batchJVMCluster, String options) {
      return startTPW(batchJVMCluster, options, null);
   }

   protected ThreadPoolWorkerJVM startTPW(BatchJVMCluster batchJVMCluster) {
      return startTPW(batchJVMCluster, (String)null);
   }

   /**
    * Override this method to hide the TPW log output.
    * @return false until overridden
    */
   protected boolean hideLogOutput() {
      return false;
   }
   
   /**
    * @return true until a subclass overrides it
    */
   protected boolean leaveTspaceEntries() {
      return true;
   }
   
   /**
    * @return null until a subclass overrides it
    */
   protected String additionalProperties() {
      return null;
   }
   
   // 
   // If you override the tearDown method, the subclass needs to call super.tearDown()
   //
   
   protected void tearDown() throws Exception {
      // Stops every JVM that ThreadPoolWorkerJVM started, including TPWs started in other
      // clusters, before the base class tears down.
      ThreadPoolWorkerJVM.stopAll();  // stop all the started JVMs
      super.tearDown();
   }
   
   protected void stopTPW() {
      // tpwJVM can be null if setUp failed before the TPW started.
      if (tpwJVM != null) {
         tpwJVM.stopJVM();
      }
   }
   
   protected int submitJob(String batchCode) {
      return SubmitBatchJVM.submitJob(cluster, batchCode);
   }
   
   protected int submitJob(String batchCode, String options) {
       return SubmitBatchJVM.submitJob(cluster, batchCode, options);
   }
   
   protected int submitJob(String batchCode, String options, boolean hideLogOutput) {
       // Passes null for the last SubmitBatchJVM argument, as the shorter submitJob overloads do
       // not take one.
       return SubmitBatchJVM.submitJob(cluster, batchCode, options, hideLogOutput, null);
   }
   
   protected int submitJob(BatchJVMCluster batchJVMCluster, String batchCode) {
      return SubmitBatchJVM.submitJob(batchJVMCluster, batchCode);
   }
   
   protected int submitJob(BatchJVMCluster batchJVMCluster, String batchCode, String options) {
      return SubmitBatchJVM.submitJob(batchJVMCluster, batchCode, options);
   }
   
   protected int submitJob(BatchJVMCluster batchJVMCluster, String batchCode, String options, boolean hideLogOutput) {
      return SubmitBatchJVM.submitJob(batchJVMCluster, batchCode, options, hideLogOutput, null);
   }

   protected void evict(Object object) {
       FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
       // Removes the object from the Hibernate session, so the next load reads it again from the
       // database. This is how a test sees rows the TPW JVM has changed.
       session.getHibernateSession().evict(object);
   }
   
   
   //
   // Utility/helper methods
   //

   /**
    * @return the log output lines from the TPW JVM, to simplify searching by JUnit test case.
    */
   protected List<String> getTPWLogLines() {
      return tpwJVM.getLoglines();
   }
   
   /** 
    * @return true if any line in the log output for the TPW JVM contains whatToSearchFor
    */
   protected boolean tpwLogLinesContain(String whatToSearchFor) {
      // The line count is read once, so lines the TPW adds while this loop runs are not examined.
      int lines = tpwJVM.getLoglines().size();
      for (int i = 0; i < lines; i++) {
         String line = tpwJVM.getLoglines().get(i);
         if (line.contains(whatToSearchFor)) {
            return true;
         }
      }
      return false;
   }
   
   /** 
    * @return how many lines in TPW JVM contain whatToSearchFor
    */
   protected int countTpwLogLinesContaining(String whatToSearchFor) {
      int count = 0;
      
      // The line count is read once, so lines the TPW adds during the loop are not counted.
      int lines = tpwJVM.getLoglines().size();
      for (int i = 0; i < lines; i++) {
         String line = tpwJVM.getLoglines().get(i);
         if (line.contains(whatToSearchFor)) {
            count++;
         }
      }
      return count;
   }

   public static String getMyIpBatchCode (final String prefix) {
      // The local address is looked up once and cached for every later call in this JVM.
      if (localInet == null) {
         try {
            localInet = InetAddress.getLocalHost();
         } catch (UnknownHostException e) {
            throw LoggedException.wrap(logger, "Unable to create batch code because of unexpected UnknownHostException", e);
         }
      }
      // Builds an 8 character batch code from the prefix and the local address hash
      String hash8 = String.format("%10s", localInet.hashCode()).substring(2, 10).trim();
      return (prefix + hash8.substring(prefix.length())).substring(0, 8);
   }
   
   /**
    * Create and commit a batch control with the given batch code. Automatically removes references to batch runs in the database that use the same batch code.
    * 
    * @param batchCode - the batch code of the batch control
    * @return the new batch control
    */
   public static BatchControl setupBatchControlAndCommit (final String batchCode, final Class batchClass) {
      // The batch control is deleted, created again and committed in a single unit of work.
      SessionExecutable<BatchControl> exec = new SessionExecutable<BatchControl>() {
         @Override
         public BatchControl execute() throws Exception {
            deleteBatchControlAndRuns(batchCode);
            ((FrameworkSession)getSession()).flush("Delete batch data for " + batchCode);
            BatchControl batchControl = BatchJobTestCase.createNewBatchControlWithParameters(
                  batchCode, batchClass, CustomizationOwnerLookup.constants.BASE, true);
            
            getSession().commit();
            return batchControl;
         }
      };
      
      // The work runs in its own session so its commit does not touch the caller's session. That
      // session runs with the caller's user id and language code.
      RequestContext rc = new RequestContext();
      rc.setUserId(SessionHolder.getSession().getRequestContext().getUserId());
      rc.setLanguageCode(SessionHolder.getSession().getRequestContext().getLanguageCode());
      
      return exec.doInNewSession("setupBatchControlAndCommit", rc);
   }
   
   private static void deleteBatchControlAndRuns (String batchCode) {
      BatchControl_Id bcId = new BatchControl_Id(batchCode);
      BatchControl bc = bcId.getEntity();
      if (bc == null) {
         return;
      }
      warnIfIpChanged(bc);
      // Run data that references the batch control is deleted before the control itself.
      deleteBatchRun(bc);
      bc.delete();
   }
   
   private static void warnIfIpChanged (BatchControl bc) {
	   String desc = bc.fetchLanguageDescription();
	   // A description other than the one this test writes means the row came from somewhere else.
	   // This only logs a warning; the control is still deleted and recreated.
	   if (desc == null || !desc.equals(BatchJobTestCase.BATCH_CONTROL_DESCR)) {
		   logger.warn("The batch code " + bc.getId().getIdValue() + " being reused for this test was not created last by this test, or the IP address has changed");
		   logger.warn("Old descr is \"" + desc + "\", new descr will be \"" + BatchJobTestCase.BATCH_CONTROL_DESCR + "\"");
	   }
   }

   private static void deleteBatchRun (BatchControl bc) {
      // Delete CI_MSG_LOG entries
      String sql = "delete from ci_msg_log where scheduler_id in ";
      sql += "(select scheduler_id from ci_batch_inst where batch_cd = :batchCode)";
      PreparedStatement stmt = getFwSession().createPreparedStatement(sql, Class.class.getSimpleName());
      stmt.bindEntity("batchCode", bc);
      stmt.executeUpdate();
      stmt.close();
      
      String batchcode = bc.getId().getIdValue();
      deleteFromTable("CI_BATCH_INST", batchcode);
      deleteFromTable("CI_BATCH_THD", batchcode);
      deleteFromTable("CI_BATCH_RUN", batchcode);
   }
   
   private static void deleteFromTable (String table, String batchCode) {
      String sql = "delete from " + table + " where batch_cd = :batchCode";
      
      PreparedStatement stmt = getFwSession().createPreparedStatement(sql, Class.class.getSimpleName());
      stmt.bindString("batchCode", batchCode, "BATCH_CD");
      stmt.executeUpdate();
      stmt.close();
   }
   
   public static BatchRun getMostRecentRun (BatchControl_Id bcid) {
      String hql = "from BatchRun run where run.id.batchControl = :bcid";
      // Picks the run with the highest batch number for this batch control.
      hql += " and run.id.batchNumber = (select max(run2.id.batchNumber) from BatchRun run2 where run2.id.batchControl = run.id.batchControl)";
      Query<BatchRun> query = getFwSession().createQuery(hql, Class.class.getSimpleName());
      query.bindId("bcid", bcid);
      return query.firstRow();
   }
   
   public static void execSQL (String sql) {
      FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
      PreparedStatement stmt = session.createPreparedStatement(sql, Class.class.getSimpleName());
      stmt.execute();
      stmt.close();
   }

   public static void execSQLAndCommit (final String sql) {
      // Runs the statement in a new session with the caller's user id and language, and commits it
      // there, apart from the test's own session.
      SessionExecutable<Void> exec = new SessionExecutable<Void>() {
         @Override
         public Void execute() throws Exception {
            execSQL(sql);
            getSession().commit();
            return null;
         }
      };
      
      RequestContext rc = new RequestContext();
      rc.setUserId(SessionHolder.getSession().getRequestContext().getUserId());
      rc.setLanguageCode(SessionHolder.getSession().getRequestContext().getLanguageCode());
      
      exec.doInNewSession("execSQLAndCommit", rc);
   }

   private static FrameworkSession getFwSession () {
      return (FrameworkSession) SessionHolder.getSession();
   }

   public BatchJVMCluster getJVMCluster () {
      return cluster;
   }
}
