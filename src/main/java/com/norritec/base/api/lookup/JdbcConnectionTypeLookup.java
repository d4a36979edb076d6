package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface JdbcConnectionTypeLookup extends Lookup {
  /** Constants for types of lookup value objects. */
  public static final Constants constants = new Constants();

  /** @return true if the object is a DB_2_DEFINED_CONNECTION Otherwise, return false. */
  public boolean isDb2DefinedConnection();

  /** @return true if the object is a JNDI_DEFINED_CONNECTION Otherwise, return false. */
  public boolean isJndiDefinedConnection();

  /** @return true if the object is a ORACLE_DEFINED_CONNECTION Otherwise, return false. */
  public boolean isOracleDefinedConnection();

  /** @return true if the object is a DETERMINED_BY_PARAMETER_FILE Otherwise, return false. */
  public boolean isDeterminedByParameterFile();

  /**
   * DETERMINED_BY_PARAMETER_FILE ("PRMF") is a value of its own. The other three checks are all
   * false for it.
   */
  public static class Constants {
    public JdbcConnectionTypeLookup DB_2_DEFINED_CONNECTION;

    public JdbcConnectionTypeLookup JNDI_DEFINED_CONNECTION;

    public JdbcConnectionTypeLookup ORACLE_DEFINED_CONNECTION;

    public JdbcConnectionTypeLookup DETERMINED_BY_PARAMETER_FILE;

    /**
     * The assignments are independent, so their order does not matter. Every field is null until
     * this runs.
     */
    public void initialize() {
      // "DB2" is padded with one space to four characters, like the other codes. Without the space
      // it is a different code.
      DB_2_DEFINED_CONNECTION =
          LookupHelper.getLookupInstance(JdbcConnectionTypeLookup.class, "DB2 ");
      JNDI_DEFINED_CONNECTION =
          LookupHelper.getLookupInstance(JdbcConnectionTypeLookup.class, "JNDI");
      ORACLE_DEFINED_CONNECTION =
          LookupHelper.getLookupInstance(JdbcConnectionTypeLookup.class, "ORCL");
      DETERMINED_BY_PARAMETER_FILE =
          LookupHelper.getLookupInstance(JdbcConnectionTypeLookup.class, "PRMF");
    }
  }
}
