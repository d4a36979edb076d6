package com.norritec.base.domain.security.user;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of userZone: the owning user portal (user and portal) plus the zone code.
 */
public class UserZone_Id extends EntityCompositeId<UserZone> {

    /**
     * The null key, built from the null id of each part.
     */
    public static final UserZone_Id NULL = new UserZone_Id(UserPortal_Id.NULL, "");

    /**
     * Column names read by the map constructor, in key order.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    static {
        constructorFields.add("USER_ID");
        constructorFields.add("PORTAL_CD");
        constructorFields.add("ZONE_CD");
    }

    /**
     * Entity references are transient; after deserialization they are fetched again from the ids.
     */
    private transient UserPortal _userPortal;
    private UserPortal_Id _userPortalId;
    private String _zone;

    public UserZone_Id(UserPortal userPortal, String zone) {
        super();
        setUserPortal(userPortal);
        setZone(zone);
    }

    public UserZone_Id(UserPortal_Id userPortalId, String zone) {
        super();
        setUserPortalId(userPortalId);
        setZone(zone);
    }

    /**
     * Keyed by column name; the user portal part is built from the USER_ID and PORTAL_CD entries.
     */
    public UserZone_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("USER_ID", valuePairs.get("USER_ID"));
        subMap.put("PORTAL_CD", valuePairs.get("PORTAL_CD"));
        setUserPortalId(new UserPortal_Id(subMap));
        setZone((String) valuePairs.get("ZONE_CD"));
    }

    private UserZone_Id() {
        super();
    }

    @Override
    public Map<String, Object> toMap() {
        // A LinkedHashMap keeps the keys in column order; a null part falls back to its NULL id.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        if (_userPortalId != null) {
            subMap = _userPortalId.toMap();
        } else {
            subMap = UserPortal_Id.NULL.toMap();
        }
        map.put("USER_ID", subMap.get("USER_ID"));
        map.put("PORTAL_CD", subMap.get("PORTAL_CD"));

        map.put("ZONE_CD", _zone);

        return map;
    }

    public UserPortal getUserPortal() {
        // Fetched once and cached. If nothing is cached, the id must be set.
        if (_userPortal == null) {
            _userPortal = _userPortalId.getEntity();
        }
        return _userPortal;
    }

    /**
     * Keeps the id in step with the entity. A null entity clears both.
     */
    private void setUserPortal(UserPortal aValue) {
        _userPortal = aValue;
        if (aValue == null) {
            _userPortalId = null;
        } else {
            _userPortalId = aValue.getId();
        }
    }

    private void setUserPortalId(UserPortal_Id anId) {
        _userPortalId = anId;
    }

    public UserPortal_Id getUserPortalId() {
        return _userPortalId;
    }

    public String getZone() {
        return _zone;
    }

    private void setZone(String value) {
        _zone = validateAndFormatStringComponent("ZONE_CD                       ", value, 12, false);
    }

    @Override
    public String getEntityName() {
        return "userZone";
    }

    @Override
    public String[] getManyToOneProperties() {
        return new String[] { "userPortalId" };
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[] { "zone" };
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
    public Class<UserZone> getEntityInterface() {
        return UserZone.class;
    }
}
