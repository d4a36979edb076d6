package com.norritec.base.api.cobol;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.cobol.zz.CobolCopybookCICZSTAT;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.cobol.EncodingValues;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

import java.io.Serializable;

/**
 * Fills the status copybook (CICZSTAT) that every COBOL program receives: who runs it (user and
 * language of the request), the process date and time, the batch instance, the database mode and
 * the COBOL high and low values. The state of COBOL's random number generator is kept in the
 * request context between calls, so that programs called one after the other continue one
 * sequence.
 */
public final class CICZSTATHelper {

  /**
   * The database mode COBOL programs are told: O, Oracle SQL.
   */
  private static final String DB_MODE_ORACLE = "O";

  private static final String DATE_TIME_SEPARATOR = "-";

  private CICZSTATHelper() {
  }

  /**
   * Fills the status copybook for a call from the current session.
   */
  public static void initialize(CobolCopybookCICZSTAT zstat) {
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    if (session != null) {
      RequestContext requestContext = session.getRequestContext();
      if (requestContext != null) {
        zstat.set_USER_ID(requestContext.getUserId());
        zstat.set_LANGUAGE_CD(requestContext.getLanguageCode());
        zstat.set_IGNORE_WARNING_SW(Bool.valueOf(requestContext.ignoreWarnings()));
      }
      DateTime processDateTime = session.getProcessDateTime();
      if (processDateTime != null) {
        zstat.get_PROCESS_DTTM().set_PROCESS_DT(processDateTime.getDate());
        zstat.get_PROCESS_DTTM().set_PROCESS_DTTM_SEP(DATE_TIME_SEPARATOR);
        zstat.get_PROCESS_DTTM().set_PROCESS_TM(processDateTime.getTime());
      }
      if (session.getBatchInstanceId() != null) {
        zstat.set_SCHEDULER_ID(session.getBatchInstanceId());
      }
      if (requestContext != null) {
        CobolCopybookCICZSTAT.RANDOM_NUMBER_INFO info = zstat.get_RANDOM_NUMBER_INFO();
        info.set_RANDOM_GEN_SEED_SW(requestContext.getRandomGeneratorSeedSet());
        info.set_RANDOM_NBR_1(requestContext.getRandomNumber1());
        info.set_RANDOM_NBR_2(requestContext.getRandomNumber2());
        info.set_RANDOM_NBR_3(requestContext.getRandomNumber3());
        info.set_RANDOM_NBR_4(requestContext.getRandomNumber4());
      }
    }
    zstat.set_PROGRAM_STATUS(" ");
    setDatabaseAndEncodingValues(zstat);
  }

  private static void setDatabaseAndEncodingValues(CobolCopybookCICZSTAT zstat) {
    zstat.get_DB_INFO().set_DB_MODE(DB_MODE_ORACLE);
    zstat.get_SPL_VALUES().set_SPL_HIGH_VALUE(EncodingValues.highByteForCobol());
    zstat.get_SPL_VALUES().set_SPL_LOW_VALUE(EncodingValues.lowByteForCobol());
  }

  /**
   * Turns all tracing of the COBOL program on: program start and exit, SQL and output to standard
   * out.
   */
  public static void forceDebugOn(CobolCopybookCICZSTAT zstat) {
    zstat.set_TRC_WRAPPER_SW(Bool.TRUE);
    zstat.set_TRC_STDOUT_SW(Bool.TRUE);
    zstat.set_TRC_PROG_START_SW(Bool.TRUE);
    zstat.set_TRC_PROG_EXIT_SW(Bool.TRUE);
    zstat.set_TRC_EXEC_SQL_SW(Bool.TRUE);
  }

  /**
   * Keeps what a COBOL call left in the status copybook that the next call on this thread must
   * see again: the state of the random number generator.
   */
  public static void preserveZSTATValuesBetweenCalls(CobolCopybookCICZSTAT zstat) {
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    if (session == null || session.getRequestContext() == null) {
      return;
    }
    RequestContext requestContext = session.getRequestContext();
    CobolCopybookCICZSTAT.RANDOM_NUMBER_INFO info = zstat.get_RANDOM_NUMBER_INFO();
    requestContext.setRandomGeneratorSeedSet(info.get_RANDOM_GEN_SEED_SW());
    requestContext.setRandomNumber1(info.get_RANDOM_NBR_1());
    requestContext.setRandomNumber2(info.get_RANDOM_NBR_2());
    requestContext.setRandomNumber3(info.get_RANDOM_NBR_3());
    requestContext.setRandomNumber4(info.get_RANDOM_NBR_4());
  }

  /**
   * Fills the database mode and the high and low values of a batch program's status copybook,
   * given as its characters, and returns them.
   */
  public static Serializable populateZSTATFieldsForBatchCobol(CobolByteBuffer zstatBytes) {
    CobolCopybookCICZSTAT zstat = new CobolCopybookCICZSTAT();
    zstatBytes.rewind();
    zstat.readFrom(zstatBytes);
    setDatabaseAndEncodingValues(zstat);
    zstatBytes.rewind();
    zstat.writeBytes(zstatBytes);
    zstatBytes.rewind();
    return zstatBytes;
  }
}
