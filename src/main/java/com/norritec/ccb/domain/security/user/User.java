package com.norritec.ccb.domain.security.user;

import com.norritec.base.api.datatypes.StringId;

/**
 * A user as the customer care and billing product sees it: the framework user plus the tender
 * source the user takes payments at by default.
 */
public interface User extends com.norritec.base.domain.security.user.User {

  /**
   * The user's default tender source, or null when none is set.
   */
  public StringId<?> getTenderSourceId();
}
