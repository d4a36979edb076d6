package com.norritec.base.support.sql.type;

import com.norritec.base.support.sql.DatabaseHelper;

/**
 * Gives the text that stands for one bind parameter in the SQL sent to the database. Most
 * parameters stand as they are; a type the database cannot infer is wrapped by the database
 * helper, for example in a cast.
 */
public interface BindHelper {

  /**
   * Returns the SQL text for the bind parameter, such as ":acctId" or "?".
   *
   * @param replacer the helper of the database the SQL runs on
   * @param bindParameter the parameter as written in the SQL
   */
  String getBindSyntax(DatabaseHelper replacer, String bindParameter);
}
