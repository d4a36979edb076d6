package com.norritec.base.support.sql;

import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * Messages of the validation of custom SQL.
 */
public class MessageRepository extends StandardMessages {

  public static final int INVALID_TABLE_IN_SQL = 508;

  public static final int INVALID_SQL_FUNCTION = 509;

  private static MessageRepository instance;

  public static MessageRepository getInstance() {
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

  /**
   * The custom SQL names a table that is not defined.
   */
  public static ServerMessage invalidTableInSQL(String tableName) {
    MessageParameters parameters = new MessageParameters();
    parameters.addRawString(tableName);
    return getInstance().getMessage(INVALID_TABLE_IN_SQL, parameters);
  }

  /**
   * The custom SQL calls a function that is not on the list of allowed functions.
   */
  public static ServerMessage invalidSQLFunction(String functionName) {
    MessageParameters parameters = new MessageParameters();
    parameters.addRawString(functionName);
    return getInstance().getMessage(INVALID_SQL_FUNCTION, parameters);
  }
}
