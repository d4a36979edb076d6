package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Business Component Generated Lookup class JdbcConnectionTypeLookup_Gen.
 */
public class JdbcConnectionTypeLookup_Gen extends AbstractRootLookup implements JdbcConnectionTypeLookup {
  
  @Deprecated
  protected JdbcConnectionTypeLookup getLookup() {
    return this;
  }
  
  /**
   * Return the field type that utilizes this Lookup.
   */
  public String fieldName() {
    // Padded with trailing blanks to 30 characters.
    return "JDBC_CON_TYPE_FLG             ";
  }
  
  /**
   * Returns true if this instance is equal to JdbcConnectionTypeLookup.Constants.ORACLE_DEFINED_CONNECTION.
   * 
   */
  public boolean isOracleDefinedConnection() {
    // These checks match exact constants only. DETERMINED_BY_PARAMETER_FILE is its own value and
    // is never reported as an Oracle, DB2 or JNDI connection.
    return this.equals(JdbcConnectionTypeLookup.constants.ORACLE_DEFINED_CONNECTION);
  }
  /**
   * Returns true if this instance is equal to JdbcConnectionTypeLookup.Constants.DB_2_DEFINED_CONNECTION.
   * 
   */
  public boolean isDb2DefinedConnection() {
    // The method name uses Db2 while the constant is DB_2_DEFINED_CONNECTION.
    return this.equals(JdbcConnectionTypeLookup.constants.DB_2_DEFINED_CONNECTION);
  }
  /**
   * Returns true if this instance is equal to JdbcConnectionTypeLookup.Constants.DETERMINED_BY_PARAMETER_FILE.
   * 
   */
  public boolean isDeterminedByParameterFile() {
    return this.equals(JdbcConnectionTypeLookup.constants.DETERMINED_BY_PARAMETER_FILE);
  }
  /**
   * Returns true if this instance is equal to JdbcConnectionTypeLookup.Constants.JNDI_DEFINED_CONNECTION.
   * 
   */
  public boolean isJndiDefinedConnection() {
    return this.equals(JdbcConnectionTypeLookup.constants.JNDI_DEFINED_CONNECTION);
  }

}
