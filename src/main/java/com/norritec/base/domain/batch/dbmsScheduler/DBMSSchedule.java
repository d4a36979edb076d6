/*
 * Maintains Oracle DBMS_SCHEDULER schedules from a page. read looks a schedule up in
 * ALL_SCHEDULER_SCHEDULES, and change dispatches on the element's action flag to create, alter or
 * drop one through anonymous PL/SQL blocks. Each path first passes the schedule name through
 * DBMSHelper.getQaulifiedName, and privateRead expects the result in owner.name form. privateRead
 * is the shared lookup: add and delete use it through alreadyExist, and change uses it so that
 * only attributes that differ are sent. Each statement is created from the current session and
 * closed in a finally block.
 */
package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.lookup.DbmsActionLookup;
import com.norritec.base.api.lookup.DbmsObjectTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.Objects;

/**
 * The class gives user the ability to maintain DBMS scheduler schedules.
 */

public class DBMSSchedule extends DBMSSchedule_Gen {

  /**
   * Passed to LoggedException.raised so that an invalid action is logged as it is thrown.
   */
  private static final Logger logger = LoggerFactory.getLogger(DBMSSchedule.class);

  /**
   * The action flag is trimmed and upper-cased before the switch, so " add " matches ADD. READ
   * does nothing, ADD creates, CHNG sets changed attributes, and DEL drops without force.
   */
  @Override
  protected void change(DataElement item) {
    String scheduleName =
        DBMSHelper
            .getQaulifiedName(item.get(DBMSSchedule_Gen.STRUCTURE.SCHEDULE_NAME));
    DbmsActionLookup actionLookup = item.get(DBMSSchedule_Gen.STRUCTURE.DBMS_ACTION_FLG);
    String action = actionLookup.trimmedValue().toUpperCase();
    switch (action) {
      case "READ":
        break;
      case "ADD":
        privateAdd(scheduleName, item);
        break;
      case "CHNG":
        privateChange(scheduleName, item);
        break;
      case "DEL":
        privateDelete(scheduleName, false);
        break;
      default:
        // Any other value, for example "UPD", is logged and thrown rather than ignored.
        throw LoggedException.raised(logger, "Invalid action '" + action + "' specified");
    }
  }

  /**
   * Returns a fresh element. If no schedule matches the header name, the element comes back with
   * no fields set.
   */
  @Override
  protected DataElement read(PageHeader header) throws ApplicationError {
    DataElement de = new DataElement();
    String scheduleName =
        DBMSHelper.getQaulifiedName(header.get(DBMSSchedule_Gen.STRUCTURE.HEADER.SCHEDULE_NAME));
    privateRead(scheduleName, de);
    return de;
  }

  private void privateRead(String scheduleName, DataElement de) {
    // Splits the qualified name on the dot: names[0] is bound as OWNER and names[1] as
    // SCHEDULE_NAME. For example, "BATCH.NIGHTLY" gives owner BATCH and name NIGHTLY. A name
    // without a dot leaves no names[1], so the index is out of range.
    String[] names = scheduleName.split("\\.");
    StringBuffer sqlBuffer = new StringBuffer();
    sqlBuffer.append(
        "SELECT SCHEDULE_NAME, COMMENTS, REPEAT_INTERVAL FROM ALL_SCHEDULER_SCHEDULES WHERE SCHEDULE_NAME=");
    sqlBuffer.append(" :name AND OWNER= :owner");
    FrameworkPreparedStatement statement = null;
    SQLResultRow sqlResultRow = null;
    try {
      statement = (FrameworkPreparedStatement) SessionHolder.getSession()
          .createPreparedStatement(sqlBuffer.toString(), "DBMSSchedule privateRead()");
      statement.bindString("name", names[1], "SCHEDULE_NAME");
      statement.bindString("owner", names[0], null);
      sqlResultRow = DBMSHelper.executeSQLSelectFirstRow(statement);
    } finally {
      if (statement != null) {
        statement.close();
      }
    }
    // With no row, de is left untouched. alreadyExist and privateChange detect a missing schedule
    // by SCHEDULE_NAME being null.
    if (sqlResultRow != null) {
      de.put(DBMSSchedule_Gen.STRUCTURE.SCHEDULE_NAME, sqlResultRow.getString("SCHEDULE_NAME"));
      de.put(DBMSSchedule_Gen.STRUCTURE.DESCR254, sqlResultRow.getString("COMMENTS"));
      de.put(DBMSSchedule_Gen.STRUCTURE.REPEAT_INTERVAL,
            sqlResultRow.getString("REPEAT_INTERVAL"));
    }
  }

  /**
   * Refuses to create a schedule that already exists. It then sets the session time zone before
   * running create_schedule.
   */
  private void privateAdd(String scheduleName, DataElement de) {
    if (alreadyExist(scheduleName))
      throw new ApplicationError(
          BatchMessages.alreadyExist(
              DbmsObjectTypeLookup.constants.DBMS_SCHEDULE.toLocalizedString(), scheduleName));

    StringBuffer sqlBuffer = new StringBuffer();
    sqlBuffer.append("BEGIN DBMS_SCHEDULER.create_schedule (");
    sqlBuffer.append("schedule_name => :scheduleName,");
    sqlBuffer.append("comments => :comments,");
    // start_date is the session's system date-time formatted as day, abbreviated month, four-digit
    // year and 12-hour time with an AM/PM marker. It is written into the SQL text as a literal;
    // the other arguments are bound.
    String dateTime = SessionHolder.getSession().getSystemDateTime()
        .toString(new DateFormat("dd-MMM-yyyy hh:mm:ss a"));
    sqlBuffer.append("start_date => '" + dateTime + "',");
    sqlBuffer.append("repeat_interval => :repeatInterval);END;");
    String comments = de.get(DBMSSchedule_Gen.STRUCTURE.DESCR254);
    String repeatInterval = de.get(DBMSSchedule_Gen.STRUCTURE.REPEAT_INTERVAL);
    // Runs before the create statement is prepared, so create_schedule executes in a session whose
    // TIME_ZONE equals the scheduler's default. If that default is missing, it throws, and nothing
    // is created.
    setTimeZone(scheduleName);
    FrameworkPreparedStatement statement = null;
    try {
      statement = (FrameworkPreparedStatement) SessionHolder.getSession()
          .createPreparedStatement(sqlBuffer.toString(), "DBMSSchedule privateAdd()");
      statement.bindString("scheduleName", scheduleName, null);
      statement.bindString("comments", comments, null);
      statement.bindString("repeatInterval", repeatInterval, null);
      DBMSHelper.executeSQL(statement,
            DbmsObjectTypeLookup.constants.DBMS_SCHEDULE.toLocalizedString(), scheduleName);
    } finally {
      if (statement != null) {
        statement.close();
      }
    }
  }

  /**
   * Reads the stored schedule first and throws if it is absent. Each differing attribute is then
   * sent in its own SET_ATTRIBUTE call.
   */
  private void privateChange(String scheduleName, DataElement de) {
    DataElement originalDataElement = new DataElement();
    privateRead(scheduleName, originalDataElement);

    if (originalDataElement.get(DBMSSchedule_Gen.STRUCTURE.SCHEDULE_NAME) == null)
      throw new ApplicationError(
            BatchMessages.doesNotExist(DbmsObjectTypeLookup.constants.DBMS_SCHEDULE
                .toLocalizedString(),
            scheduleName));
    else {
      // Objects.equals treats two null comments as equal, so an already empty comment that stays
      // empty sends no update.
      if (!Objects.equals(de.get(DBMSSchedule_Gen.STRUCTURE.DESCR254),
            originalDataElement.get(DBMSSchedule_Gen.STRUCTURE.DESCR254))) {
        setAttribute(scheduleName, "comments", de.get(DBMSSchedule_Gen.STRUCTURE.DESCR254));
      }
      // equals is called on the new repeat interval, so this path requires that value to be
      // non-null.
      if (!de.get(DBMSSchedule_Gen.STRUCTURE.REPEAT_INTERVAL).equals(
            originalDataElement.get(DBMSSchedule_Gen.STRUCTURE.REPEAT_INTERVAL))) {
        setAttribute(scheduleName, "repeat_interval",
              de.get(DBMSSchedule_Gen.STRUCTURE.REPEAT_INTERVAL));
      }
    }
  }

  /**
   * Both the attribute name and its value are bound, so the same block serves "comments" and
   * "repeat_interval".
   */
  private void setAttribute(String scheduleName, String attribute, String value) {
    StringBuffer sqlBuffer = new StringBuffer();
    sqlBuffer.append("BEGIN DBMS_SCHEDULER.SET_ATTRIBUTE(");
    sqlBuffer.append("name => :scheduleName,");
    sqlBuffer.append("attribute => :attributeName,");
    sqlBuffer.append("value => :attributeValue);END;");
    FrameworkPreparedStatement statement = null;
    try {
      statement = (FrameworkPreparedStatement) SessionHolder.getSession()
          .createPreparedStatement(sqlBuffer.toString(), "DBMSSchedule setAttribute()");
      statement.bindString("scheduleName", scheduleName, null);
      statement.bindString("attributeName", attribute, null);
      statement.bindString("attributeValue", value, null);
      DBMSHelper.executeSQL(statement,
            DbmsObjectTypeLookup.constants.DBMS_SCHEDULE.toLocalizedString(), scheduleName);
    } finally {
      if (statement != null) {
        statement.close();
      }
    }
  }

  /**
   * FORCE => TRUE is appended only when force is set. change passes false, so the plain drop is
   * the one issued.
   */
  private void privateDelete(String scheduleName, boolean force) {
    if (!alreadyExist(scheduleName))
      throw new ApplicationError(
          BatchMessages.doesNotExist(
              DbmsObjectTypeLookup.constants.DBMS_SCHEDULE.toLocalizedString(), scheduleName));

    StringBuffer sqlBuffer = new StringBuffer();
    sqlBuffer.append("BEGIN DBMS_SCHEDULER.DROP_SCHEDULE(");
    sqlBuffer.append("SCHEDULE_NAME => :scheduleName");
    if (force)
      sqlBuffer.append(",FORCE => TRUE");
    sqlBuffer.append(");END;");

    FrameworkPreparedStatement statement = null;
    try {
      statement = (FrameworkPreparedStatement) SessionHolder.getSession()
          .createPreparedStatement(sqlBuffer.toString(), "DBMSSchedule privateDelete()");
      statement.bindString("scheduleName", scheduleName, null);
      DBMSHelper.executeSQL(statement,
            DbmsObjectTypeLookup.constants.DBMS_SCHEDULE.toLocalizedString(), scheduleName);
    } finally {
      if (statement != null) {
        statement.close();
      }
    }
  }

  /**
   * A schedule counts as existing when privateRead found a row and filled SCHEDULE_NAME.
   */
  private boolean alreadyExist(String scheduleName) {
    DataElement de = new DataElement();
    privateRead(scheduleName, de);
    return !(de.get(DBMSSchedule_Gen.STRUCTURE.SCHEDULE_NAME) == null);
  }

  /**
   * Reads the scheduler's DEFAULT_TIMEZONE global attribute and applies it to the session. With no
   * such row, it throws defaultTimeZoneNotSet.
   */
  private void setTimeZone(String scheduleName) {
    String sql =
        "select VALUE from all_scheduler_global_attribute where attribute_name ='DEFAULT_TIMEZONE'";
    FrameworkPreparedStatement statement = null;
    SQLResultRow sqlResultRow = null;
    try {
      statement = (FrameworkPreparedStatement) SessionHolder.getSession()
          .createPreparedStatement(sql, "DBMSSchedule setTimeZone()");
      sqlResultRow = DBMSHelper.executeSQLSelectFirstRow(statement);
    } finally {
      if (statement != null) {
        statement.close();
      }
    }
    if (sqlResultRow != null) {
      String timezone = sqlResultRow.getString("VALUE");
      sql = "ALTER SESSION SET TIME_ZONE = '" + timezone + "'";
      try {
        // The statement variable is reused here; the one from the lookup was already closed in the
        // finally above.
        statement = (FrameworkPreparedStatement) SessionHolder.getSession()
            .createPreparedStatement(sql, "DBMSSchedule setTimeZone()");
        DBMSHelper.executeSQL(statement,
              DbmsObjectTypeLookup.constants.DBMS_SCHEDULE.toLocalizedString(), scheduleName);
      } finally {
        if (statement != null) {
          statement.close();
        }
      }
    } else
      throw new ApplicationError(BatchMessages.defaultTimeZoneNotSet());
  }
}
