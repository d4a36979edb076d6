package com.norritec.base.domain.security.user;

import com.norritec.base.api.lookup.NavigationOptionUsageLookup;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.security.SecurityMessages;
import com.norritec.shared.common.ServerMessage;

/**
 * Messages raised by the user change handler, from the security message category.
 */
public class MessageRepository extends SecurityMessages {
    private static MessageRepository instance;

    /**
     * Created on first use and reused by every static message method.
     */
    static MessageRepository getInstance() {
        if (instance == null) {
            instance = new MessageRepository();
        }
        return instance;
    }

    /** Another user already holds this external user id. */
    public static ServerMessage externalIdMustBeUnique(String externalId) {
        MessageParameters messageParms = new MessageParameters();
        messageParms.addRawString(externalId);
        return getInstance().getMessage(EXTERNAL_ID_ALREADY_EXIST, messageParms);
    }

    /**
     * The template user is still named as portal or favorites profile user by numRefs users, one of
     * which is refUser.
     */
    public static ServerMessage templateUserStillInUse(User templateUser, long numRefs, User refUser) {
        MessageParameters messageParms = new MessageParameters();
        messageParms.addEntityIdValues(templateUser.getId());
        messageParms.addLong(numRefs);
        messageParms.addEntityIdValues(refUser.getId());
        return getInstance().getMessage(TEMPLATE_USER_IN_USE, messageParms);
    }

    /** A To Do entry age must be greater than zero. */
    public static ServerMessage toDoEntryAgeMustBeGreaterThanZero() {
        return getInstance().getMessage(TODO_ENTRY_AGE_MUST_BE_GREATER_THAN_ZERO);
    }

    /** To Do entry age 2 must be greater than To Do entry age 1. */
    public static ServerMessage toDoEntryAge1MustBeLessThanToDoAge2() {
        return getInstance().getMessage(TODO_AGE2_IS_GREATER_THAN_TODO_AGE1);
    }

    /** Two favorite scripts of a user share a sort sequence. */
    public static ServerMessage userScriptSortSequenceMustBeUnique() {
        return getInstance().getMessage(DUPLICATE_SORT_SEQUENCE_NOT_ALLOWED);
    }

    /** The home navigation option has no usage of the given kind. */
    public static ServerMessage homeNavigationOptionUsageMustBeMenu(NavigationOptionUsageLookup usage) {
        MessageParameters messageParms = new MessageParameters();
        messageParms.addLookup(usage);
        return getInstance().getMessage(NAVIGATION_OPTION_IS_NOT_USABLE_IN_FAVORITES, messageParms);
    }

    /** The home navigation option is not of type Transaction. */
    public static ServerMessage homeNavigationOptionMustBeTransaction() {
        return getInstance().getMessage(HOME_NAVIGATION_OPTION_MUST_BE_TRANSACTION);
    }

    /** The portals profile user is not a template user. */
    public static ServerMessage portalProfileUserIsNotTemplate() {
        return getInstance().getMessage(PORTAL_OVERRIDE_USER_MUST_BE_VALID);
    }

    /** The favorites profile user is not a template user. */
    public static ServerMessage favoriteProfileUserIsNotTemplate() {
        return getInstance().getMessage(FAVORITES_OVERRIDE_USER_MUST_BE_VALID);
    }
}
