package com.norritec.base.domain.security.dataAccessRole;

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
 * Composite key of dataAccessUser: the owning dataAccessRole plus the user.
 */
public class DataAccessUser_Id extends EntityCompositeId<DataAccessUser> {

    /**
     * The null key, built from the null id of each part.
     */
    public static final DataAccessUser_Id NULL = new DataAccessUser_Id(DataAccessRole_Id.NULL, User_Id.NULL);

    /**
     * Column names read by the map constructor, in key order.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    static {
        constructorFields.add("DAR_CD");
        constructorFields.add("USER_ID");
    }

    /**
     * Entity references are transient; after deserialization they are fetched again from the ids.
     */
    private transient DataAccessRole _dataAccessRole;
    private DataAccessRole_Id _dataAccessRoleId;
    private transient User _user;
    private User_Id _userId;

    public DataAccessUser_Id(DataAccessRole dataAccessRole, User user) {
        super();
        setDataAccessRole(dataAccessRole);
        setUser(user);
    }

    public DataAccessUser_Id(DataAccessRole_Id dataAccessRoleId, User_Id userId) {
        super();
        setDataAccessRoleId(dataAccessRoleId);
        setUserId(userId);
    }

    /**
     * Keyed by column name; each entity part is built from a one-entry map of its own column.
     */
    public DataAccessUser_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("DAR_CD", valuePairs.get("DAR_CD"));
        setDataAccessRoleId(new DataAccessRole_Id(subMap));
        subMap = new HashMap<String, Object>();
        subMap.put("USER_ID", valuePairs.get("USER_ID"));
        setUserId(new User_Id(subMap));
    }

    private DataAccessUser_Id() {
        super();
    }

    @Override
    public Map<String, Object> toMap() {
        // A LinkedHashMap keeps the keys in column order; a null part falls back to its NULL id.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        if (_dataAccessRoleId != null) {
            subMap = _dataAccessRoleId.toMap();
        } else {
            subMap = DataAccessRole_Id.NULL.toMap();
        }
        map.put("DAR_CD", subMap.get("DAR_CD"));

        if (_userId != null) {
            subMap = _userId.toMap();
        } else {
            subMap = User_Id.NULL.toMap();
        }
        map.put("USER_ID", subMap.get("USER_ID"));

        return map;
    }

    public DataAccessRole getDataAccessRole() {
        // Fetched once and cached. If nothing is cached, the id must be set.
        if (_dataAccessRole == null) {
            _dataAccessRole = _dataAccessRoleId.getEntity();
        }
        return _dataAccessRole;
    }

    /**
     * Keeps the id in step with the entity. A null entity clears both.
     */
    private void setDataAccessRole(DataAccessRole aValue) {
        _dataAccessRole = aValue;
        if (aValue == null) {
            _dataAccessRoleId = null;
        } else {
            _dataAccessRoleId = aValue.getId();
        }
    }

    private void setDataAccessRoleId(DataAccessRole_Id anId) {
        _dataAccessRoleId = anId;
    }

    public DataAccessRole_Id getDataAccessRoleId() {
        return _dataAccessRoleId;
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
        return "dataAccessUser";
    }

    @Override
    public String[] getManyToOneProperties() {
        return new String[] { "dataAccessRoleId", "userId" };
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
    public Class<DataAccessUser> getEntityInterface() {
        return DataAccessUser.class;
    }
}
