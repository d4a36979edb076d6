package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of userGroupUser: the owning userGroup plus the user.
 */
public class UserGroupUser_Id extends EntityCompositeId<UserGroupUser> {

    /**
     * The null key, built from the null id of each part.
     */
    public static final UserGroupUser_Id NULL = new UserGroupUser_Id(UserGroup_Id.NULL, User_Id.NULL);

    /**
     * Column names read by the map constructor, in key order.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    static {
        constructorFields.add("USR_GRP_ID");
        constructorFields.add("USER_ID");
    }

    /**
     * Entity references are transient; after deserialization they are fetched again from the ids.
     */
    private transient UserGroup _userGroup;
    private UserGroup_Id _userGroupId;
    private transient User _user;
    private User_Id _userId;

    public UserGroupUser_Id(UserGroup userGroup, User user) {
        super();
        setUserGroup(userGroup);
        setUser(user);
    }

    public UserGroupUser_Id(UserGroup_Id userGroupId, User_Id userId) {
        super();
        setUserGroupId(userGroupId);
        setUserId(userId);
    }

    /**
     * Keyed by column name; each entity part is built from a one-entry map of its own column.
     */
    public UserGroupUser_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("USR_GRP_ID", valuePairs.get("USR_GRP_ID"));
        setUserGroupId(new UserGroup_Id(subMap));
        subMap = new HashMap<String, Object>();
        subMap.put("USER_ID", valuePairs.get("USER_ID"));
        setUserId(new User_Id(subMap));
    }

    private UserGroupUser_Id() {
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

        if (_userId != null) {
            subMap = _userId.toMap();
        } else {
            subMap = User_Id.NULL.toMap();
        }
        map.put("USER_ID", subMap.get("USER_ID"));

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

    public User getUser() {
        // Fetched once and cached. If nothing is cached, the id must be set.
        if (_user == null) {
            _user = _userId.getEntity();
        }
        return _user;
    }

    /**
     * Keeps the id in step with the entity. A null entity clears both.
     */
    private void setUser(User aValue) {
        _user = aValue;
        if (aValue == null) {
            _userId = null;
        } else {
            _userId = aValue.getId();
        }
    }

    private void setUserId(User_Id anId) {
        _userId = anId;
    }

    public User_Id getUserId() {
        return _userId;
    }

    @Override
    public String getEntityName() {
        return "userGroupUser";
    }

    @Override
    public String[] getManyToOneProperties() {
        return new String[] { "userGroupId", "userId" };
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
    public Class<UserGroupUser> getEntityInterface() {
        return UserGroupUser.class;
    }
}
