package com.norritec.base.domain.security.user;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.base.api.service.SearchList;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.service.AbstractSearchService;

/**
 * The user search CILTUSES, which the SPML provider (com.norritec.spml.User) runs before each add,
 * change and delete of a user: the users whose id starts with the criterion. Criterion: USER_ID
 * (any search type, e.g. the "MN" that the callers give); result: USER_ID of each
 * user found, without the padding of its column, at most {@link #MAXIMUM_ROWS} users.
 */
public class UserSearch extends AbstractSearchService {

  @Override
  public SearchList<DataElement> executeSearch(SearchHeader searchHeader) {
    Object userId = searchHeader.get("USER_ID");
    SearchList<DataElement> result = new SearchList<DataElement>(getServiceName());
    result.setHeader(searchHeader);
    PreparedStatement statement = createPreparedStatement(
        "SELECT TRIM(USER_ID) AS USER_ID FROM SC_USER WHERE USER_ID LIKE :userId ORDER BY USER_ID",
        getClass().getSimpleName());
    try {
      statement.bindString("userId", (userId == null ? "" : userId.toString().trim()) + "%", "USER_ID");
      for (SQLResultRow each : statement.list()) {
        if (result.size() == MAXIMUM_ROWS) {
          searchHeader.setMoreRows(true);
          break;
        }
        DataElement row = new DataElement();
        row.put("USER_ID", each.getString("USER_ID"));
        result.add(row);
      }
    } finally {
      statement.close();
    }
    return result;
  }
}
