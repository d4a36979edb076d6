package com.norritec.base.domain.common.installation;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

/**
 * Reads and advances rows of CI_SEQ keyed by a blank-padded sequence name. Each public method
 * first stores the name on the instance and later steps read it from there, so one instance must
 * not serve two sequences at the same time.
 */
public class DocumentNumberSequenceHelper extends GenericBusinessComponent {

  private static final String UPDATE_VERSION_SQL =
      "UPDATE CI_SEQ SET VERSION = :newVersion WHERE SEQ_NAME = :sequenceName ";
  private static final String UPDATE_SQL =
      "UPDATE CI_SEQ SET SEQ_NBR = SEQ_NBR + :increment " + " WHERE SEQ_NAME = :sequenceName ";
  private static final String SETSEQ_SQL =
      "UPDATE CI_SEQ SET SEQ_NBR = :increment " + " WHERE SEQ_NAME = :sequenceName ";
  private static final String INSERT_SQL =
      "INSERT INTO CI_SEQ (SEQ_NAME, SEQ_NBR, VERSION, OWNER_FLG) VALUES (:sequenceName "
          + ",  :newNumber, 1, :owner)";
  private static final String SELECT_SQL =
      "SELECT SEQ_NBR, VERSION FROM CI_SEQ WHERE SEQ_NAME = :sequenceName ";
  private static final String DELETE_SQL = "DELETE FROM CI_SEQ WHERE SEQ_NAME = :sequenceName ";
  /**
   * The version column counts up to this value and then restarts at zero.
   */
  private static final int MAX_VERSION = 99999;
  private static final int MAX_INSERT_ATTEMPTS = 10;
  /**
   * Width the trimmed name is padded to before it is bound as SEQ_NAME; every statement binds the
   * padded form, never the raw name.
   */
  private static final int SEQ_NAME_SIZE = 20;
  private static final Logger logger = LoggerFactory.getLogger(DocumentNumberSequenceHelper.class);

  private String sequenceName = "";
  private String paddedSequenceName = "";
  private SelectResults selectResults = new SelectResults();

  private DocumentNumberSequenceHelper() {
  }

  /**
   * Returns a new helper instance.
   */
  public static DocumentNumberSequenceHelper getInstance() {
    return new DocumentNumberSequenceHelper();
  }

  /**
   * Stores the sequence name and its trimmed, right-padded form used as the database key.
   */
  private void setName(String name) {
    sequenceName = name;
    // The name must not be null, because trim is called on it. Trimming first means leading or
    // trailing blanks in the caller's name reach the same row.
    paddedSequenceName = StringUtilities.padRight(name.trim(), SEQ_NAME_SIZE);
  }

  /**
   * Deletes the named Document Number Sequence.
   */
  public boolean deleteSequence(String name) {
    setName(name);
    return deleteSequence();
  }

  /**
   * The add method should be used for a new Document Number Sequence.
   */
  public boolean addNewSequence(String name, BigInteger maxNumber) {
    setName(name);
    return addNewSequence(maxNumber);
  }

  /**
   * The reset method sets the Document Number Sequence to a new value, and could be used to prime
   * the pot, or to reset the value to Zero again.
   */
  public boolean resetSequence(String name, BigInteger maxNumber) {
    setName(name);
    return updateSequence(maxNumber, true);
  }

  /**
   * Increments the sequence by the given increment (one when the increment is zero) and returns the
   * new value.
   */
  public BigInteger getNextSequenceNumber(String name, BigInteger increment) {
    setName(name);
    BigInteger myIncrement;
    // A zero increment is treated as one, so a call always advances the sequence. The increment
    // must not be null.
    myIncrement = increment.longValue() == 0 ? BigInteger.ONE : increment;
    return getNextSequenceValue(myIncrement);
  }

  /**
   * When it's necessary to retrieve the previous value of a sequence, as in for example, a master's
   * ID field, then the current method could be used.
   */
  public BigInteger getCurrentSequenceNumber(String name) {
    setName(name);
    // When no row exists, an error is added and the fields keep whatever an earlier call on this
    // instance left, which is null on a fresh instance.
    selectResults = selectSequence();
    return selectResults.sequence;
  }

  /**
   * This method invokes SQL to insert a new sequence row.
   */
  private boolean addNewSequence(BigInteger maxNumber) {
    boolean succeeded = false;
    int insertAttempts = 0;

    // A null starting number inserts the row with zero.
    BigInteger myMaxNumber = (maxNumber == null) ? BigInteger.ZERO : maxNumber;
    do {
      insertAttempts++;
      succeeded = insertNewSequenceRow(myMaxNumber);
    } while (!succeeded || insertAttempts > MAX_INSERT_ATTEMPTS);

    return succeeded;
  }

  /**
   * This method increments the sequence number and returns the value. It also maintains a version
   * number, which is incremented each time the sequence number is incremented. Returns zero when
   * the update did not succeed within the allowed number of attempts.
   */
  private BigInteger getNextSequenceValue(BigInteger increment) {
    boolean succeeded = false;
    int updateAttempts = 0;

    do {
      // The counter rises before the check, so at most MAX_INSERT_ATTEMPTS (10) updates run before
      // zero is returned in place of a number.
      if (++updateAttempts > MAX_INSERT_ATTEMPTS) {
        return BigInteger.ZERO;
      }

      // The addition happens inside the UPDATE, so the new value is computed from the stored
      // number, not from one read earlier.
      succeeded = updateSequence(increment, false);
      if (succeeded) {
        // The row is read after the update so the returned number includes this increment, and the
        // version bump starts from the version just read.
        selectResults = selectSequence();
        updateVersion();
      }
    } while (!succeeded);

    return selectResults.sequence;
  }

  /**
   * This method invokes SQL to delete an existing sequence row.
   */
  private boolean deleteSequence() {
    int rowDeleted = 0;

    PreparedStatement statement = createPreparedStatement(DELETE_SQL, "Delete sequence");
    statement.bindString("sequenceName", paddedSequenceName, "SEQ_NAME");
    try {
      rowDeleted = statement.executeUpdate();
      // Returns true only when exactly one row matched, and false when the sequence does not
      // exist.
      return rowDeleted == 1;
    } catch (Exception exception) {
      // Database failures are thrown as LoggedException rather than reported as false.
      throw LoggedException.wrap(exception.getMessage(), exception);
    } finally {
      statement.close();
    }
  }

  /**
   * This method invokes SQL to insert a new sequence row.
   */
  private boolean insertNewSequenceRow(BigInteger newNumber) {
    int rowInserted = 0;

    // The new row is tagged with the installation's customization owner.
    Installation installation = com.norritec.base.api.installation.InstallationHelper.getInstallation();

    PreparedStatement insertStatement = createPreparedStatement(INSERT_SQL, "Insert new sequence");
    insertStatement.bindString("sequenceName", paddedSequenceName, "SEQ_NAME");
    insertStatement.bindBigInteger("newNumber", newNumber);
    insertStatement.bindString("owner", installation.getCustomizationOwner().trimmedValue(),
        "OWNER_FLG");
    try {
      rowInserted = insertStatement.executeUpdate();
      return rowInserted == 1;
    } catch (Exception exception) {
      throw LoggedException.wrap(exception.getMessage(), exception);
    } finally {
      insertStatement.close();
    }
  }

  /**
   * This method invokes SQL to update a sequence row.
   */
  private boolean updateSequence(BigInteger newNumber, boolean isReset) {
    int rowsUpdated = 0;
    PreparedStatement updateStatement;

    // A reset binds the value as the absolute SEQ_NBR; otherwise it is added to the stored one.
    // Both statements use the parameter name "increment".
    if (isReset) {
      updateStatement = createPreparedStatement(SETSEQ_SQL, "Set sequence");
    } else {
      updateStatement = createPreparedStatement(UPDATE_SQL, "Update sequence");
    }

    updateStatement.bindBigInteger("increment", newNumber);
    updateStatement.bindString("sequenceName", paddedSequenceName, "SEQ_NAME");
    try {
      rowsUpdated = updateStatement.executeUpdate();
      return rowsUpdated == 1;
    } catch (Exception exception) {
      throw LoggedException.wrap(exception.getMessage(), exception);
    } finally {
      updateStatement.close();
    }
  }

  /**
   * This method invokes SQL to update the version. The version wraps around to zero once it
   * reaches MAX_VERSION.
   */
  private void updateVersion() {
    int rowsUpdated = 0;
    BigInteger newVersion;

    // Requires a version loaded by selectSequence. For example, 99998 becomes 99999, and 99999
    // becomes 0.
    int isMaxVersion = selectResults.version.compareTo(BigInteger.valueOf(MAX_VERSION));
    newVersion =
        (isMaxVersion == 0) ? BigInteger.ZERO : selectResults.version.add(BigInteger.ONE);

    PreparedStatement updateStatement = createPreparedStatement(UPDATE_VERSION_SQL,
        "Update version");
    updateStatement.bindBigInteger("newVersion", newVersion);
    updateStatement.bindString("sequenceName", paddedSequenceName, "SEQ_NAME");
    try {
      rowsUpdated = updateStatement.executeUpdate();
    } catch (Exception exception) {
      throw LoggedException.wrap(exception.getMessage(), exception);
    } finally {
      updateStatement.close();
    }

    // A missing row is passed to addError instead of being thrown or returned.
    if (rowsUpdated != 1) {
      addError(MessageRepository.inputSequenceNotFound());
    }
  }

  /**
   * This method invokes SQL to select the sequence row.
   */
  private SelectResults selectSequence() {
    SQLResultRow sequenceRow = null;

    PreparedStatement selectStatement = createPreparedStatement(SELECT_SQL, "Select sequence");
    selectStatement.bindString("sequenceName", paddedSequenceName, "SEQ_NAME");
    try {
      sequenceRow = selectStatement.firstRow();
    } catch (Exception exception) {
      throw LoggedException.wrap(exception.getMessage(), exception);
    } finally {
      selectStatement.close();
    }

    if (sequenceRow == null) {
      addError(MessageRepository.inputSequenceNotFound());
    } else {
      // The values are written into the shared instance object, so every call returns the same
      // SelectResults reference.
      selectResults.sequence = sequenceRow.getInteger("SEQ_NBR");
      selectResults.version = sequenceRow.getInteger("VERSION");
    }

    return selectResults;
  }

  /**
   * Holds the last SEQ_NBR and VERSION read. One object is reused across calls on a helper.
   */
  private static final class SelectResults {

    private BigInteger sequence;
    private BigInteger version;

  }
}
