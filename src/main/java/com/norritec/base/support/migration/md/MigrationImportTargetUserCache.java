/*
 * Remembers, per migration data set, whether given user ids belong to an existing `User` entity,
 * so repeated checks during an import skip reloading the entity. The map for a data set is created
 * on first request and shared by every thread asking for that data set. Both positive and negative
 * answers are stored, and they are never refreshed. A user created or deleted later is not seen
 * until `removeTargetUserExistenceMap` for that data set or `flush` drops the map.
 */
package com.norritec.base.support.migration.md;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.domain.migration.dataset.MigrationDataSet_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.jcip.annotations.Immutable;

public final class MigrationImportTargetUserCache implements ApplicationCache {
    private static final Logger logger = LoggerFactory.getLogger(MigrationImportTargetUserCache.class);

    private static final MigrationImportTargetUserCache INSTANCE = new MigrationImportTargetUserCache();
    
    private final Map<MigrationDataSet_Id, MigrationTargetUserMap> importTargetUserCache;

    @SuppressWarnings("unchecked")
    private MigrationImportTargetUserCache() {
        importTargetUserCache = new ConcurrentHashMap<MigrationDataSet_Id, MigrationTargetUserMap>();
        ContextHolder.getContext().registerCache(this);
    }

    public static MigrationTargetUserMap getTargetUserExistenceMap(MigrationDataSet_Id mdsId) {
        return INSTANCE.privateGetTargetUserExistenceMap(mdsId);
    }

    public static void removeTargetUserExistenceMap(MigrationDataSet_Id mdsId) {
        INSTANCE.privateRemoveTargetUserExistenceMap(mdsId);
    }

    private MigrationTargetUserMap privateGetTargetUserExistenceMap(MigrationDataSet_Id mdsId) {
        MigrationTargetUserMap targetUserMap = importTargetUserCache.get(mdsId);
        if (targetUserMap == null) {
            targetUserMap = new MigrationTargetUserMap();
            // If another thread stored a map first, `putIfAbsent` returns it and that map is used
            // instead, so all callers share one map per data set.
            MigrationTargetUserMap existingUserMap = importTargetUserCache.putIfAbsent(mdsId, targetUserMap);
            if (existingUserMap != null) {
                targetUserMap = existingUserMap;
            }
        }
        return targetUserMap;
    }

    private void privateRemoveTargetUserExistenceMap(MigrationDataSet_Id mdsId) {
        importTargetUserCache.remove(mdsId);
    }

    public String getName() {
        return "MigrationImportTargetUserCache";
    }

    public void flush() {
        logger.debug("Cache size before flush: " + importTargetUserCache.size());
        importTargetUserCache.clear();
    }
    
    @Immutable
    public static final class MigrationTargetUserMap {
        private final ConcurrentHashMap<String, Boolean> userMap;

        public MigrationTargetUserMap() {
            userMap = new ConcurrentHashMap<String, Boolean>();
        }

        /**
         * Existence means `getEntity` on a `User_Id` built from the id returned non-null.
         * `putIfAbsent` keeps whichever answer was stored first, though this call returns the
         * answer it just computed.
         */
        public boolean userExists(String userId) {
            Boolean storedInMap = userMap.get(userId);
            if (storedInMap != null) {
                return storedInMap;
            }
            boolean exists = false;
            User userEntity = new User_Id(userId).getEntity();
            if (userEntity != null) {
                exists = true;
            }
            userMap.putIfAbsent(userId, exists);
            
            return exists;
        }
    }
}
