/*
 * Caches one ConversionTableMD per Table_Id in a concurrent map, building each entry on its first
 * request and keeping it until flush clears the map. The single instance is created when the class
 * loads and registers itself with the application context as a cache. Public lookups are wrapped
 * in a RunnableWithResult and run through the framework session's generic call stack jump, and the
 * result is read back after that call returns.
 */
package com.norritec.base.domain.conversion;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.api.RunnableWithResult;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConversionTableMDCache implements ApplicationCache {

  private static final Logger logger = LoggerFactory.getLogger(ConversionTableMDCache.class);

  private static final ConversionTableMDCache INSTANCE = new ConversionTableMDCache();

  private final Map<Table_Id, ConversionTableMD> cache = new ConcurrentHashMap();

  private ConversionTableMDCache() {

    // Runs once, when the eager INSTANCE is built, so the context holds exactly this object for
    // flushing.
    ContextHolder.getContext().registerCache(this);
  }

  public static ConversionTableMD getConversionTableMD(final Table_Id tableId) {

    RunnableWithResult<ConversionTableMD> runnable =
        new RunnableWithResult<ConversionTableMD>() {

          @Override
          public void run() {

            setResult(INSTANCE.privateGetConversionTableMD(tableId));
          }
        };
    return executeCallStackJump(runnable);
  }

  private ConversionTableMD privateGetConversionTableMD(final Table_Id tableId) {

    ConversionTableMD tableMD = cache.get(tableId);

    if (tableMD == null) {
      Table table = tableId.getEntity();

      // An unknown id raises a logged exception and leaves the map unchanged, so a later call
      // checks again.
      if (table == null) {
        throw LoggedException.raised(logger, "There is no table for " + tableId);
      }

      tableMD = new ConversionTableMD(tableId);

      // If two threads miss at once, putIfAbsent keeps the first stored entry, and both callers
      // return that same object.
      ConversionTableMD old = cache.putIfAbsent(tableId, tableMD);

      if (old != null) {
        tableMD = old;
      }
    }
    return tableMD;
  }

  @Override
  public void flush() {

    cache.clear();
  }

  @Override
  public String getName() {

    return "ConversionTableMDCache";
  }

  // Runs the code through the framework session's call stack jump and hands back its result.
  private static <T> T executeCallStackJump(final RunnableWithResult<T> runnable) {

    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyGenericCallStackJump(new JumpToFWRunner(runnable), false);
    return runnable.getResult();
  }

  /**
   * Wraps the caller's runnable so the session receives a JumpToFWRunner, whose run only
   * delegates.
   */
  public static final class JumpToFWRunner implements Runnable {

    private Runnable codeToRun;

    private JumpToFWRunner(final Runnable codeToRun) {

      this.codeToRun = codeToRun;
    }

    public void run() {

      codeToRun.run();
    }
  }
}
