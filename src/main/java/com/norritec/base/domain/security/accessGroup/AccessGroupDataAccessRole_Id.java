package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of accessGroupDataAccessRole: the owning accessGroup plus the dataAccessRole.
 */
public class AccessGroupDataAccessRole_Id extends EntityCompositeId<AccessGroupDataAccessRole> {

    /**
     * The null key, built from the null id of each part.
     */
    public static final AccessGroupDataAccessRole_Id NULL = new AccessGroupDataAccessRole_Id(AccessGroup_Id.NULL, DataAccessRole_Id.NULL);

    /**
     * Column names read by the map constructor, in key order.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    static {
        constructorFields.add("ACCESS_GRP_CD");
        constructorFields.add("DAR_CD");
    }

    /**
     * Entity references are transient; after deserialization they are fetched again from the ids.
     */
    private transient AccessGroup _accessGroup;
    private AccessGroup_Id _accessGroupId;
    private transient DataAccessRole _dataAccessRole;
    private DataAccessRole_Id _dataAccessRoleId;

    public AccessGroupDataAccessRole_Id(AccessGroup accessGroup, DataAccessRole dataAccessRole) {
        super();
        setAccessGroup(accessGroup);
        setDataAccessRole(dataAccessRole);
    }

    public AccessGroupDataAccessRole_Id(AccessGroup_Id accessGroupId, DataAccessRole_Id dataAccessRoleId) {
        super();
        setAccessGroupId(accessGroupId);
        setDataAccessRoleId(dataAccessRoleId);
    }

    /**
     * Keyed by column name; each entity part is built from a one-entry map of its own column.
     */
    public AccessGroupDataAccessRole_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("ACCESS_GRP_CD", valuePairs.get("ACCESS_GRP_CD"));
        setAccessGroupId(new AccessGroup_Id(subMap));
        subMap = new HashMap<String, Object>();
        subMap.put("DAR_CD", valuePairs.get("DAR_CD"));
        setDataAccessRoleId(new DataAccessRole_Id(subMap));
    }

    private AccessGroupDataAccessRole_Id() {
        super();
    }

    @Override
    public Map<String, Object> toMap() {
        // A LinkedHashMap keeps the keys in column order; a null part falls back to its NULL id.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        if (_accessGroupId != null) {
            subMap = _accessGroupId.toMap();
        } else {
            subMap = AccessGroup_Id.NULL.toMap();
        }
        map.put("ACCESS_GRP_CD", subMap.get("ACCESS_GRP_CD"));

        if (_dataAccessRoleId != null) {
            subMap = _dataAccessRoleId.toMap();
        } else {
            subMap = DataAccessRole_Id.NULL.toMap();
        }
        map.put("DAR_CD", subMap.get("DAR_CD"));

        return map;
    }

    public AccessGroup getAccessGroup() {
        // Fetched once and cached. If nothing is cached, the id must be set.
        if (_accessGroup == null) {
            _accessGroup = _accessGroupId.getEntity();
        }
        return _accessGroup;
    }

    /**
     * Keeps the id in step with the entity. A null entity clears both.
     */
    private void setAccessGroup(AccessGroup aValue) {
        _accessGroup = aValue;
        if (aValue == null) {
            _accessGroupId = null;
        } else {
            _accessGroupId = aValue.getId();
        }
    }

    private void setAccessGroupId(AccessGroup_Id anId) {
        _accessGroupId = anId;
    }

    public AccessGroup_Id getAccessGroupId() {
        return _accessGroupId;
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

    @Override
    public String getEntityName() {
        return "accessGroupDataAccessRole";
    }

    @Override
    public String[] getManyToOneProperties() {
        return new String[] { "accessGroupId", "dataAccessRoleId" };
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
    public Class<AccessGroupDataAccessRole> getEntityInterface() {
        return AccessGroupDataAccessRole.class;
    }
}
