package com.norritec.base.domain.web;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.security.user.User;

import java.util.List;

/**
 * Finds the user of an external user id, ignoring case. The user id, the external user id as it is
 * stored and the user's security hash come back; all three are blank unless exactly one user
 * matches.
 */
public class RetrieveUserId extends RetrieveUserId_Gen {

  @Override
  protected DataElement read(PageHeader header) {
    DataElement result = new DataElement();
    result.put(STRUCTURE.USER_ID, "");
    result.put(STRUCTURE.EXT_USER_ID, "");
    result.put(STRUCTURE.F1_SECURITY_HASH, "");

    String externalUserId = header.getString(STRUCTURE.HEADER.EXT_USER_ID);
    if (externalUserId == null || externalUserId.trim().length() == 0) {
      return result;
    }
    Query<User> query = createQuery("from User usr where upper(usr.externalUserId) = :externalId",
        getClass().getSimpleName());
    query.bindStringProperty("externalId", User.properties.externalUserId, externalUserId.trim().toUpperCase());
    List<User> users = query.list();
    if (users.size() != 1) {
      return result;
    }
    User user = users.get(0);
    result.put(STRUCTURE.USER_ID, user.getId());
    result.put(STRUCTURE.EXT_USER_ID, user.getExternalUserId());
    result.put(STRUCTURE.F1_SECURITY_HASH, user.getSecurityHash());
    return result;
  }
}
