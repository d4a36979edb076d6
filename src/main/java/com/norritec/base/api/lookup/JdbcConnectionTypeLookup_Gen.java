/*
 * Reports which connection type a lookup value holds, among four possible cases. Each is-method
 * compares the inherited getLookup() value by equals with one constant from the shared
 * JdbcConnectionTypeLookup.constants object, and fieldName supplies the space-padded field name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class JdbcConnectionTypeLookup_Gen extends AbstractComponentLookup<JdbcConnectionTypeLookup> {


  // Return the name of the field that contains this lookup.
  public String fieldName() {
    // The trailing spaces are part of the returned string, so a trimmed name will not equal it.
    return "JDBC_CON_TYPE_FLG             ";
  }

  public boolean isDb2DefinedConnection() {
    return getLookup().equals(JdbcConnectionTypeLookup.constants.DB_2_DEFINED_CONNECTION);
  }

  public boolean isJndiDefinedConnection() {
    return getLookup().equals(JdbcConnectionTypeLookup.constants.JNDI_DEFINED_CONNECTION);
  }

  public boolean isOracleDefinedConnection() {
    return getLookup().equals(JdbcConnectionTypeLookup.constants.ORACLE_DEFINED_CONNECTION);
  }

  public boolean isDeterminedByParameterFile() {
    return getLookup().equals(JdbcConnectionTypeLookup.constants.DETERMINED_BY_PARAMETER_FILE);
  }
}
