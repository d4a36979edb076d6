package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Business Component Generated Lookup interface JdbcConnectionTypeLookup.
 */
public interface JdbcConnectionTypeLookup extends Lookup{

  /**
   * The four connection types are assigned only inside initialize(), so reading them earlier
   * yields null.
   */
  public static class Constants{
    public JdbcConnectionTypeLookup ORACLE_DEFINED_CONNECTION;
    public JdbcConnectionTypeLookup DB_2_DEFINED_CONNECTION;
    public JdbcConnectionTypeLookup DETERMINED_BY_PARAMETER_FILE;
    public JdbcConnectionTypeLookup JNDI_DEFINED_CONNECTION;
    public void initialize(){
      ORACLE_DEFINED_CONNECTION = LookupHelper.getLookupInstance(JdbcConnectionTypeLookup.class, "ORCL");
      // The code is "DB2" plus one trailing blank to fill four characters; the constant name
      // spells it DB_2.
      DB_2_DEFINED_CONNECTION = LookupHelper.getLookupInstance(JdbcConnectionTypeLookup.class, "DB2 ");
      // Codes need not echo the constant names, so refer to values by constant rather than by code
      // text.
      DETERMINED_BY_PARAMETER_FILE = LookupHelper.getLookupInstance(JdbcConnectionTypeLookup.class, "PRMF");
      JNDI_DEFINED_CONNECTION = LookupHelper.getLookupInstance(JdbcConnectionTypeLookup.class, "JNDI");
    }
  }
  /**
   * Used to instantiate all enumerated instances of JdbcConnectionTypeLookup.
   */
  public static final Constants constants = new Constants();
  /**
   * Returns true if this instance is equal to JdbcConnectionTypeLookup.Constants.ORACLE_DEFINED_CONNECTION.
   * 
   */
  public boolean isOracleDefinedConnection();
  /**
   * Returns true if this instance is equal to JdbcConnectionTypeLookup.Constants.DB_2_DEFINED_CONNECTION.
   * 
   */
  public boolean isDb2DefinedConnection();
  /**
   * Returns true if this instance is equal to JdbcConnectionTypeLookup.Constants.DETERMINED_BY_PARAMETER_FILE.
   * 
   */
  public boolean isDeterminedByParameterFile();
  /**
   * Returns true if this instance is equal to JdbcConnectionTypeLookup.Constants.JNDI_DEFINED_CONNECTION.
   * 
   */
  public boolean isJndiDefinedConnection();

}
