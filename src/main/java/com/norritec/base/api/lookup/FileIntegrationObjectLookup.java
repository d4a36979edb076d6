package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;

/**
 * Generated interface for access to the Lookup field: FileIntegrationObject.
 *
 */
public interface FileIntegrationObjectLookup extends Lookup {

  public static final Constants constants = new Constants();

  public static class Constants {

    /**
     * No codes are defined, so there is nothing to assign.
     */
    public void initialize() {
    }
  }
}
