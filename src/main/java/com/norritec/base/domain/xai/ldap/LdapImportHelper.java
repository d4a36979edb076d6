package com.norritec.base.domain.xai.ldap;

import com.norritec.base.api.Query;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.context.SessionHolder;

/**
 * Looks up the application entities the LDAP import works on.
 */
public class LdapImportHelper {

  /**
   * The user whose external user id is the given one, or null when there is none. External user
   * ids are compared as stored, after trimming the given one.
   */
  public User getUserByExternalUserId(String externalUserId) {
    if (externalUserId == null) {
      return null;
    }
    Query<User> query = SessionHolder.getSession().createQuery(
        "from User user where user.externalUserId = :externalUserId", "LdapImportHelper");
    query.bindStringProperty("externalUserId", User.properties.externalUserId, externalUserId.trim());
    return query.firstRow();
  }
}
