package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of userGroupSecurity: the owning userGroupProfile plus the securityType.
 */
public class UserGroupSecurity_Id extends EntityCompositeId<UserGroupSecurity> {

    /**
     * The null key, built from the null id of each part.
     */
    public static final UserGroupSecurity_Id NULL = new UserGroupSecurity_Id(UserGroupProfile_Id.NULL, "");

    /**
     * Column names read by the map constructor, in key order.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    static {
        constructorFields.add("USR_GRP_ID");
        constructorFields.add("APP_SVC_ID");
        constructorFields.add("SC_TYPE_CD");
    }

    /**
     * Entity references are transient; after deserialization they are fetched again from the ids.
     */
    private transient UserGroupProfile _userGroupProfile;
    private UserGroupProfile_Id _userGroupProfileId;
    private String _securityType;

    public UserGroupSecurity_Id(UserGroupProfile userGroupProfile, String securityType) {
        super();
        setUserGroupProfile(userGroupProfile);
        setSecurityType(securityType);
    }

    public UserGroupSecurity_Id(UserGroupProfile_Id userGroupProfileId, String securityType) {
        super();
        setUserGroupProfileId(userGroupProfileId);
        setSecurityType(securityType);
    }

    /**
     * Keyed by column name; the profile part is built from the USR_GRP_ID and APP_SVC_ID entries.
     */
    public UserGroupSecurity_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("USR_GRP_ID", valuePairs.get("USR_GRP_ID"));
        subMap.put("APP_SVC_ID", valuePairs.get("APP_SVC_ID"));
        setUserGroupProfileId(new UserGroupProfile_Id(subMap));
        setSecurityType((String) valuePairs.get("SC_TYPE_CD"));
    }

    private UserGroupSecurity_Id() {
        super();
    }

    @Override
    public Map<String, Object> toMap() {
        // A LinkedHashMap keeps the keys in column order; a null part falls back to its NULL id.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        if (_userGroupProfileId != null) {
            subMap = _userGroupProfileId.toMap();
        } else {
            subMap = UserGroupProfile_Id.NULL.toMap();
        }
        map.put("USR_GRP_ID", subMap.get("USR_GRP_ID"));
        map.put("APP_SVC_ID", subMap.get("APP_SVC_ID"));

        map.put("SC_TYPE_CD", _securityType);

        return map;
    }

    public UserGroupProfile getUserGroupProfile() {
        // Fetched once and cached. If nothing is cached, the id must be set.
        if (_userGroupProfile == null) {
            _userGroupProfile = _userGroupProfileId.getEntity();
        }
        return _userGroupProfile;
    }

    /**
     * Keeps the id in step with the entity. A null entity clears both.
     */
    private void setUserGroupProfile(UserGroupProfile aValue) {
        _userGroupProfile = aValue;
        if (aValue == null) {
            _userGroupProfileId = null;
        } else {
            _userGroupProfileId = aValue.getId();
        }
    }

    private void setUserGroupProfileId(UserGroupProfile_Id anId) {
        _userGroupProfileId = anId;
    }

    public UserGroupProfile_Id getUserGroupProfileId() {
        return _userGroupProfileId;
    }

    public String getSecurityType() {
        return _securityType;
    }

    private void setSecurityType(String value) {
        _securityType = validateAndFormatStringComponent("SC_TYPE_CD                    ", value, 10, false);
    }

    @Override
    public String getEntityName() {
        return "userGroupSecurity";
    }

    @Override
    public String[] getManyToOneProperties() {
        return new String[] { "userGroupProfileId" };
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[] { "securityType" };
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
    public Class<UserGroupSecurity> getEntityInterface() {
        return UserGroupSecurity.class;
    }
}
