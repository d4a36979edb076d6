/*
 * Declares the operation parameter type as a Lookup with two values, each fetched from
 * LookupHelper by this interface's class and a four-character code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface OperationParameterTypeLookup extends Lookup {
  static public class Constants {
    /** Query : Query.*/
    public OperationParameterTypeLookup QUERY;

    /** Path : Path.*/
    public OperationParameterTypeLookup PATH;

    public void initialize() {
      // A three-letter code is padded with one trailing space to reach four characters.
      QUERY = LookupHelper.getLookupInstance(OperationParameterTypeLookup.class, "QRY ");
      PATH = LookupHelper.getLookupInstance(OperationParameterTypeLookup.class, "PATH");
    }
  }

  public static final Constants constants = new Constants();

  // Accessor Methods
  boolean isQuery();

  boolean isPath();
}
