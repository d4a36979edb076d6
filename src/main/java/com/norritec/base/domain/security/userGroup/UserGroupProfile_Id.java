package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of userGroupProfile: the owning userGroup plus the applicationService.
 */
public class UserGroupProfile_Id extends EntityCompositeId<UserGroupProfile> {

    /**
     * The null key, built from the null id of each part.
     */
    public static final UserGroupProfile_Id NULL = new UserGroupProfile_Id(UserGroup_Id.NULL, ApplicationService_Id.NULL);

    /**
     * Column names read by the map constructor, in key order.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    static {
        constructorFields.add("USR_GRP_ID");
        constructorFields.add("APP_SVC_ID");
    }

    /**
     * Entity references are transient; after deserialization they are fetched again from the ids.
     */
    private transient UserGroup _userGroup;
    private UserGroup_Id _userGroupId;
    private transient ApplicationService _applicationService;
    private ApplicationService_Id _applicationServiceId;

    public UserGroupProfile_Id(UserGroup userGroup, ApplicationService applicationService) {
        super();
        setUserGroup(userGroup);
        setApplicationService(applicationService);
    }

    public UserGroupProfile_Id(UserGroup_Id userGroupId, ApplicationService_Id applicationServiceId) {
        super();
        setUserGroupId(userGroupId);
        setApplicationServiceId(applicationServiceId);
    }

    /**
     * Keyed by column name; each entity part is built from a one-entry map of its own column.
     */
    public UserGroupProfile_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("USR_GRP_ID", valuePairs.get("USR_GRP_ID"));
        setUserGroupId(new UserGroup_Id(subMap));
        subMap = new HashMap<String, Object>();
        subMap.put("APP_SVC_ID", valuePairs.get("APP_SVC_ID"));
        setApplicationServiceId(new ApplicationService_Id(subMap));
    }

    private UserGroupProfile_Id() {
        super();
    }

    @Override
    public Map<String, Object> toMap() {
        // A LinkedHashMap keeps the keys in column order; a null part falls back to its NULL id.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        if (_userGroupId != null) {
            subMap = _userGroupId.toMap();
        } else {
            subMap = UserGroup_Id.NULL.toMap();
        }
        map.put("USR_GRP_ID", subMap.get("USR_GRP_ID"));

        if (_applicationServiceId != null) {
            subMap = _applicationServiceId.toMap();
        } else {
            subMap = ApplicationService_Id.NULL.toMap();
        }
        map.put("APP_SVC_ID", subMap.get("APP_SVC_ID"));

        return map;
    }

    public UserGroup getUserGroup() {
        // Fetched once and cached. If nothing is cached, the id must be set.
        if (_userGroup == null) {
            _userGroup = _userGroupId.getEntity();
        }
        return _userGroup;
    }

    /**
     * Keeps the id in step with the entity. A null entity clears both.
     */
    private void setUserGroup(UserGroup aValue) {
        _userGroup = aValue;
        if (aValue == null) {
            _userGroupId = null;
        } else {
            _userGroupId = aValue.getId();
        }
    }

    private void setUserGroupId(UserGroup_Id anId) {
        _userGroupId = anId;
    }

    public UserGroup_Id getUserGroupId() {
        return _userGroupId;
    }

    public ApplicationService getApplicationService() {
        // Fetched once and cached. If nothing is cached, the id must be set.
        if (_applicationService == null) {
            _applicationService = _applicationServiceId.getEntity();
        }
        return _applicationService;
    }

    /**
     * Keeps the id in step with the entity. A null entity clears both.
     */
    private void setApplicationService(ApplicationService aValue) {
        _applicationService = aValue;
        if (aValue == null) {
            _applicationServiceId = null;
        } else {
            _applicationServiceId = aValue.getId();
        }
    }

    private void setApplicationServiceId(ApplicationService_Id anId) {
        _applicationServiceId = anId;
    }

    public ApplicationService_Id getApplicationServiceId() {
        return _applicationServiceId;
    }

    @Override
    public String getEntityName() {
        return "userGroupProfile";
    }

    @Override
    public String[] getManyToOneProperties() {
        return new String[] { "userGroupId", "applicationServiceId" };
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[] {  };
    }

    @Override
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

    @Override
    public List<String> getAllowedNullProperties() {
        // A fresh empty list on every call, so no part of this key may be null.
        return new ArrayList<String>();
    }

    @Override
    public Class<UserGroupProfile> getEntityInterface() {
        return UserGroupProfile.class;
    }
}
