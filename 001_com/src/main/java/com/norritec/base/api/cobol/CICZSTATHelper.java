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
import java.math.BigInteger;

/**
 * Fills the status copybook (CICZSTAT) that every COBOL program receives: who runs it (user and
 * language of the request), the process date and time, the batch instance, the database mode and
 * the COBOL high and low values. The state of COBOL's random number generator is kept on the
 * thread between calls, so that programs called one after the other continue one sequence.
 */
public final class CICZSTATHelper {

  /**
   * The database mode COBOL programs are told: O, Oracle SQL.
   */
  private static final String DB_MODE_ORACLE = "O";

  private static final String DATE_TIME_SEPARATOR = "-";

  private static final ThreadLocal<RandomState> RANDOM_STATE = new ThreadLocal<RandomState>();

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
    }
    zstat.set_PROGRAM_STATUS(" ");
    setDatabaseAndEncodingValues(zstat);
    RandomState randomState = RANDOM_STATE.get();
    if (randomState != null) {
      randomState.restore(zstat.get_RANDOM_NUMBER_INFO());
    }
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
    RANDOM_STATE.set(new RandomState(zstat.get_RANDOM_NUMBER_INFO()));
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

  /**
   * The state of COBOL's random number generator.
   */
  private static final class RandomState {
    private final Bool seeded;
    private final BigInteger number1;
    private final BigInteger number2;
    private final BigInteger number3;
    private final BigInteger number4;

    RandomState(CobolCopybookCICZSTAT.RANDOM_NUMBER_INFO info) {
      seeded = info.get_RANDOM_GEN_SEED_SW();
      number1 = info.get_RANDOM_NBR_1();
      number2 = info.get_RANDOM_NBR_2();
      number3 = info.get_RANDOM_NBR_3();
      number4 = info.get_RANDOM_NBR_4();
    }

    void restore(CobolCopybookCICZSTAT.RANDOM_NUMBER_INFO info) {
      info.set_RANDOM_GEN_SEED_SW(seeded);
      info.set_RANDOM_NBR_1(number1);
      info.set_RANDOM_NBR_2(number2);
      info.set_RANDOM_NBR_3(number3);
      info.set_RANDOM_NBR_4(number4);
    }
  }
}
