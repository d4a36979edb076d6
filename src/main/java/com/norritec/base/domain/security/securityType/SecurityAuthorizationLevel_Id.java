package com.norritec.base.domain.security.securityType;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of securityAuthorizationLevel: the owning securityType plus the authorizationLevel.
 */
public class SecurityAuthorizationLevel_Id extends EntityCompositeId<SecurityAuthorizationLevel> {

    /**
     * The null key, built from the null id of each part.
     */
    public static final SecurityAuthorizationLevel_Id NULL = new SecurityAuthorizationLevel_Id(SecurityType_Id.NULL, "");

    /**
     * Column names read by the map constructor, in key order.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    static {
        constructorFields.add("SC_TYPE_CD");
        constructorFields.add("AUTH_LEVEL_NBR");
    }

    /**
     * Entity references are transient; after deserialization they are fetched again from the ids.
     */
    private transient SecurityType _securityType;
    private SecurityType_Id _securityTypeId;
    private String _authorizationLevel;

    public SecurityAuthorizationLevel_Id(SecurityType securityType, String authorizationLevel) {
        super();
        setSecurityType(securityType);
        setAuthorizationLevel(authorizationLevel);
    }

    public SecurityAuthorizationLevel_Id(SecurityType_Id securityTypeId, String authorizationLevel) {
        super();
        setSecurityTypeId(securityTypeId);
        setAuthorizationLevel(authorizationLevel);
    }

    /**
     * Keyed by column name; each entity part is built from a one-entry map of its own column.
     */
    public SecurityAuthorizationLevel_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("SC_TYPE_CD", valuePairs.get("SC_TYPE_CD"));
        setSecurityTypeId(new SecurityType_Id(subMap));
        setAuthorizationLevel((String) valuePairs.get("AUTH_LEVEL_NBR"));
    }

    private SecurityAuthorizationLevel_Id() {
        super();
    }

    @Override
    public Map<String, Object> toMap() {
        // A LinkedHashMap keeps the keys in column order; a null part falls back to its NULL id.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        if (_securityTypeId != null) {
            subMap = _securityTypeId.toMap();
        } else {
            subMap = SecurityType_Id.NULL.toMap();
        }
        map.put("SC_TYPE_CD", subMap.get("SC_TYPE_CD"));

        map.put("AUTH_LEVEL_NBR", _authorizationLevel);

        return map;
    }

    public SecurityType getSecurityType() {
        // Fetched once and cached. If nothing is cached, the id must be set.
        if (_securityType == null) {
            _securityType = _securityTypeId.getEntity();
        }
        return _securityType;
    }

    /**
     * Keeps the id in step with the entity. A null entity clears both.
     */
    private void setSecurityType(SecurityType aValue) {
        _securityType = aValue;
        if (aValue == null) {
            _securityTypeId = null;
        } else {
            _securityTypeId = aValue.getId();
        }
    }

    private void setSecurityTypeId(SecurityType_Id anId) {
        _securityTypeId = anId;
    }

    public SecurityType_Id getSecurityTypeId() {
        return _securityTypeId;
    }

    public String getAuthorizationLevel() {
        return _authorizationLevel;
    }

    private void setAuthorizationLevel(String value) {
        _authorizationLevel = validateAndFormatStringComponent("AUTH_LEVEL_NBR                ", value, 5, false);
    }

    @Override
    public String getEntityName() {
        return "securityAuthorizationLevel";
    }

    @Override
    public String[] getManyToOneProperties() {
        return new String[] { "securityTypeId" };
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[] { "authorizationLevel" };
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
    public Class<SecurityAuthorizationLevel> getEntityInterface() {
        return SecurityAuthorizationLevel.class;
    }
}
