/*
 * Bundles a user id, a service id and an access mode into one final, immutable value meant for use
 * as a map key. equals and hashCode cover exactly these three fields, and both accept null in any
 * of them, so equal descriptors always hash alike.
 */
package com.norritec.base.domain.security.applicationService;

import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.domain.security.user.User_Id;

import net.jcip.annotations.Immutable;

/**
 * Key of the user service security cache: a user, an application service and an access mode.
 * Two descriptors are equal when all three parts are equal.
 */
@Immutable
public final class UserServiceSecurityDescriptor {

  private final User_Id userId;
  private final ApplicationService_Id serviceId;
  private final AccessModeLookup accessMode;

  public UserServiceSecurityDescriptor(User_Id userId, ApplicationService_Id serviceId, AccessModeLookup accessMode) {
    this.userId = userId;
    this.serviceId = serviceId;
    this.accessMode = accessMode;
  }

  public User_Id getUserId() {
    return userId;
  }

  public ApplicationService_Id getServiceId() {
    return serviceId;
  }

  public AccessModeLookup getAccessMode() {
    return accessMode;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // instanceof also rejects null, and because the class is final no subclass can make equals
    // asymmetric.
    if (!(other instanceof UserServiceSecurityDescriptor)) {
      return false;
    }
    UserServiceSecurityDescriptor that = (UserServiceSecurityDescriptor) other;
    return same(userId, that.userId) && same(serviceId, that.serviceId) && same(accessMode, that.accessMode);
  }

  @Override
  public int hashCode() {
    // Combines the parts in field order with the usual multiplier of 31, and a null part adds 0;
    // for example, a descriptor whose three parts are all null hashes to 0.
    int result = userId == null ? 0 : userId.hashCode();
    result = 31 * result + (serviceId == null ? 0 : serviceId.hashCode());
    result = 31 * result + (accessMode == null ? 0 : accessMode.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "user " + userId + ", service " + serviceId + ", access mode " + accessMode;
  }

  /**
   * Two nulls count as the same and a null never matches a non-null; otherwise the first part's
   * own equals decides.
   */
  private static boolean same(Object one, Object other) {
    return one == null ? other == null : one.equals(other);
  }
}
