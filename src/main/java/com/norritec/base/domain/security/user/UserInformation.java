package com.norritec.base.domain.security.user;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

/**
 * Describes a user for display, for example as the submitter of a batch job.
 */
public interface UserInformation extends BusinessComponent {

    /**
     * The user's information line: the full name, or the trimmed user id when the user has no
     * name; an empty string when no such user exists.
     */
    public String getInfo(User_Id userId);

    public static class Factory {
        public static UserInformation newInstance() {
            return SessionHolder.getSession().getBusinessComponent(UserInformation.class);
        }
    }
}
