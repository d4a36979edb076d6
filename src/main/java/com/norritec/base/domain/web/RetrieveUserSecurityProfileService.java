/*
 * Looks up a user by the header's USER_ID and returns language, user id and security hash for each
 * match. The id is matched as an external user id by query when the external-user switch is on, or
 * otherwise as the internal user id in upper case. A disabled user still gets a row, but a
 * user-disabled error naming the requested id is recorded as well.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.shared.common.ApplicationError;

import java.util.ArrayList;
import java.util.List;

public class RetrieveUserSecurityProfileService extends RetrieveUserSecurityProfileService_Gen {
    @Override
    protected DataElement read(PageHeader header) throws ApplicationError {
        DataElement root = new DataElement();

        ItemList<DataElement> itemList = root.newList(STRUCTURE.list_USR_PROFILE_DETAILS.name);

        String userParm = header.getString("USER_ID");
        // The external query uses the value exactly as given and may return several users; the
        // internal path upper-cases it and yields zero or one user.
        if (header.get(STRUCTURE.HEADER.F1_IS_EXTUSER_SW).isTrue()) {
            Query<User> qry = createQuery(" from User usr where usr.externalUserId = :externalId");
            qry.bindStringProperty("externalId", User.properties.externalUserId, userParm);
            List<User> list = qry.list();
            populateItemList(list, itemList, userParm);
        } else {
            User_Id userId = new User_Id(userParm.toUpperCase());
            User user = userId.getEntity();
            List<User> list = new ArrayList<>();
            if (user != null) {
                list.add(user);
            }
            populateItemList(list, itemList, userParm);
        }
        return root;
    }

    /**
     * An empty list leaves the item list empty without any error; for a disabled user the error is
     * recorded before that user's row is still added.
     */
    private void populateItemList(List<User> list, ItemList<DataElement> itemList, String userId) {
        for (User user : list) {
            if (!user.getUserEnable().isEnableUser()) {
                addError(StandardMessages.userIsDisabled(userId));
            }
            DataElement element = itemList.newDataElement();
            element.put(STRUCTURE.list_USR_PROFILE_DETAILS.LANGUAGE_CODE, user.getLanguage().getId());
            element.put(STRUCTURE.list_USR_PROFILE_DETAILS.USER_ID, user.getId());
            element.put(STRUCTURE.list_USR_PROFILE_DETAILS.F1_SECURITY_HASH, user.getSecurityHash());
        }
    }
}
