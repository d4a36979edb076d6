package com.norritec.base.api.logging.data.logger;

import com.norritec.base.api.logging.data.AdvancedLogScriptState;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out the advanced (config-tool) logger of each user. A user's logger lives across
 * requests, so the entries of several requests collect in the same log until they are read or
 * cleaned up by {@link AdvancedLogDeleteHandler}.
 */
public final class AdvancedLoggerFactory {

    /**
     * Key of the logger used when no user is known, and the scope key of the logger map.
     */
    public static final String ALL_USERS = "ALL";

    /**
     * Scope key to (user id to logger). {@link AdvancedLogDeleteHandler} walks this map.
     */
    private static final Map<String, HashMap<String, AdvancedLogger>> SESSION_LOGGERS =
            new ConcurrentHashMap<String, HashMap<String, AdvancedLogger>>();

    private AdvancedLoggerFactory() {
    }

    /**
     * Returns the logger of the user of the current session.
     */
    public static AdvancedLogger getLogger() {
        return getLoggerForSession(currentUserId());
    }

    /**
     * Returns the logger of the given user, creating it on first use.
     */
    public static AdvancedLogger getLoggerForSession(final String userId) {
        String key = normalizeUserId(userId);
        HashMap<String, AdvancedLogger> users = usersMap();
        synchronized (users) {
            AdvancedLogger logger = users.get(key);
            if (logger == null) {
                logger = new AdvancedLogger(key);
                users.put(key, logger);
            }
            return logger;
        }
    }

    /**
     * Returns the logger of the given user, or null when the user has not logged anything.
     */
    public static AdvancedLogger findLoggerForSession(final String userId) {
        HashMap<String, AdvancedLogger> users = usersMap();
        synchronized (users) {
            return users.get(normalizeUserId(userId));
        }
    }

    /**
     * Drops the logger of the given user together with everything it holds.
     */
    public static void removeLoggerForSession(final String userId) {
        HashMap<String, AdvancedLogger> users = usersMap();
        synchronized (users) {
            users.remove(normalizeUserId(userId));
        }
    }

    /**
     * Returns the open-object stack of the current session's user.
     */
    public static AdvancedLoggingContext getLoggingContext() {
        return getLogger().getLoggingContext();
    }

    /**
     * Returns the open-object stack of the given user.
     */
    public static AdvancedLoggingContext getLoggingContextForSession(final String userId) {
        return getLoggerForSession(userId).getLoggingContext();
    }

    /**
     * Returns the scripting state of the current session's user, creating it on first use.
     */
    public static AdvancedLogScriptState getLogScriptStateForSession() {
        AdvancedLogger logger = getLogger();
        AdvancedLogScriptState state = logger.getLogScriptState();
        if (state == null) {
            state = new AdvancedLogScriptState();
            logger.setLogScriptState(state);
        }
        return state;
    }

    /**
     * Stores the scripting state for the current session's user.
     */
    public static void pushLogScriptStateForSession(final AdvancedLogScriptState scriptState) {
        getLogger().setLogScriptState(scriptState);
    }

    /**
     * Returns the map of all loggers: scope key to a map of user id to {@link AdvancedLogger}.
     */
    public static Map<String, HashMap<String, AdvancedLogger>> getSessionLoggers() {
        return SESSION_LOGGERS;
    }

    private static HashMap<String, AdvancedLogger> usersMap() {
        HashMap<String, AdvancedLogger> users = SESSION_LOGGERS.get(ALL_USERS);
        if (users == null) {
            synchronized (SESSION_LOGGERS) {
                users = SESSION_LOGGERS.get(ALL_USERS);
                if (users == null) {
                    users = new HashMap<String, AdvancedLogger>();
                    SESSION_LOGGERS.put(ALL_USERS, users);
                }
            }
        }
        return users;
    }

    private static String currentUserId() {
        Session session = SessionHolder.getSession();
        if (session == null) {
            return null;
        }
        IRequestContext requestContext = session.getRequestContext();
        return requestContext == null ? null : requestContext.getUserId();
    }

    private static String normalizeUserId(final String userId) {
        if (userId == null || userId.trim().length() == 0) {
            return ALL_USERS;
        }
        return userId.trim();
    }
}
