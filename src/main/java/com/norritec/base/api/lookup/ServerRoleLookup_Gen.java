/*
 * Implements the three server-role queries, each an equals test of getLookup() against one
 * ServerRoleLookup.constants field.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ServerRoleLookup_Gen extends AbstractComponentLookup<ServerRoleLookup> {

  @Override
  public String fieldName() {
    return "SERVER_ROLE_FLG               ";
  }

  /************************  TEST - Testing *******************************/
  public boolean isTesting() {
    return getLookup().equals(ServerRoleLookup.constants.TESTING);
  }

  /************************  DEV  - Development *******************************/
  public boolean isDevelopment() {
    // Only a lookup equal to the value built from the padded code "DEV " matches here.
    return getLookup().equals(ServerRoleLookup.constants.DEVELOPMENT);
  }

  /************************  PROD - Production *******************************/
  public boolean isProduction() {
    return getLookup().equals(ServerRoleLookup.constants.PRODUCTION);
  }

}
