/*
 * Gives callers one shared strategy that turns a database exception into a RecoveryAction. The
 * nested factory builds it lazily: getInstance calls initialize while no instance exists, and
 * initialize creates the Oracle strategy under a lock after checking the current session's
 * database.
 */
package com.norritec.base.api.batch;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

interface DbExceptionRecoveryStrategy {

   // Examines the exception and returns the recovery action to take
   public RecoveryAction examine(Exception exception);

   public final static class Factory {

      private static final Logger logger = LoggerFactory.getLogger(Factory.class);

      private static final Object LOCK = new Object();

      private static DbExceptionRecoveryStrategy strategyInstance;

      /**
       * Not instantiable - Constructor is private
       */
      private Factory() {
      }

      public static void initialize() {

         if (strategyInstance == null) {
            synchronized (LOCK) {
               FrameworkSession fws = (FrameworkSession) SessionHolder.getSession();
               // When there is no current session, the dialect check is skipped and the Oracle
               // strategy is still created; only a session reporting a non-Oracle database raises
               // an error.
               if (fws != null && !fws.isOracle()) {
                  throw LoggedException.raised(logger, "Unsupported database "
                        + fws.getDBDialect());
               }
               strategyInstance = new OracleExceptionRecoveryStrategy();
            }
         }
      }

      public static DbExceptionRecoveryStrategy getInstance() {

         // Callers need not call initialize first, because the first getInstance call does it.
         if (strategyInstance == null)
            initialize();
         return strategyInstance;
      }
   }

}
