/*
 * Turns a user id into a display line. A null, isNull or unknown id gives an empty line; otherwise
 * the line is the full name, the one name part that is present (trimmed), or the trimmed id when
 * both names are blank.
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.shared.common.StringUtilities;

/**
 * Builds a user's information line from the user's name.
 */
public class UserInformation_Impl extends GenericBusinessComponent implements UserInformation {

    public String getInfo(User_Id userId) {
        if (userId == null || userId.isNull()) {
            return "";
        }
        User user = userId.getEntity();
        if (user == null) {
            return "";
        }
        boolean noFirstName = StringUtilities.isBlankOrNull(user.getFirstName());
        boolean noLastName = StringUtilities.isBlankOrNull(user.getLastName());
        if (noFirstName && noLastName) {
            return userId.getTrimmedValue();
        }
        // Example: a blank first name and last name " Doe " give "Doe".
        if (noFirstName) {
            return user.getLastName().trim();
        }
        if (noLastName) {
            return user.getFirstName().trim();
        }
        return user.getFullName();
    }
}
