package com.norritec.base.domain.security.user;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.portal.portalPage.PortalPage;
import com.norritec.base.domain.portal.portalPage.PortalPage_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of userPortal: the owning user plus the portal.
 */
public class UserPortal_Id extends EntityCompositeId<UserPortal> {

    /**
     * The null key, built from the null id of each part.
     */
    public static final UserPortal_Id NULL = new UserPortal_Id(User_Id.NULL, PortalPage_Id.NULL);

    /**
     * Column names read by the map constructor, in key order.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    static {
        constructorFields.add("USER_ID");
        constructorFields.add("PORTAL_CD");
    }

    /**
     * Entity references are transient; after deserialization they are fetched again from the ids.
     */
    private transient User _user;
    private User_Id _userId;
    private transient PortalPage _portal;
    private PortalPage_Id _portalId;

    public UserPortal_Id(User user, PortalPage portal) {
        super();
        setUser(user);
        setPortal(portal);
    }

    public UserPortal_Id(User_Id userId, PortalPage_Id portalId) {
        super();
        setUserId(userId);
        setPortalId(portalId);
    }

    /**
     * Keyed by column name; each entity part is built from a one-entry map of its own column.
     */
    public UserPortal_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("USER_ID", valuePairs.get("USER_ID"));
        setUserId(new User_Id(subMap));
        subMap = new HashMap<String, Object>();
        subMap.put("PORTAL_CD", valuePairs.get("PORTAL_CD"));
        setPortalId(new PortalPage_Id(subMap));
    }

    private UserPortal_Id() {
        super();
    }

    @Override
    public Map<String, Object> toMap() {
        // A LinkedHashMap keeps the keys in column order; a null part falls back to its NULL id.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        if (_userId != null) {
            subMap = _userId.toMap();
        } else {
            subMap = User_Id.NULL.toMap();
        }
        map.put("USER_ID", subMap.get("USER_ID"));

        if (_portalId != null) {
            subMap = _portalId.toMap();
        } else {
            subMap = PortalPage_Id.NULL.toMap();
        }
        map.put("PORTAL_CD", subMap.get("PORTAL_CD"));

        return map;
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

    public PortalPage getPortal() {
        // Fetched once and cached. If nothing is cached, the id must be set.
        if (_portal == null) {
            _portal = _portalId.getEntity();
        }
        return _portal;
    }

    /**
     * Keeps the id in step with the entity. A null entity clears both.
     */
    private void setPortal(PortalPage aValue) {
        _portal = aValue;
        if (aValue == null) {
            _portalId = null;
        } else {
            _portalId = aValue.getId();
        }
    }

    private void setPortalId(PortalPage_Id anId) {
        _portalId = anId;
    }

    public PortalPage_Id getPortalId() {
        return _portalId;
    }

    @Override
    public String getEntityName() {
        return "userPortal";
    }

    @Override
    public String[] getManyToOneProperties() {
        return new String[] { "userId", "portalId" };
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
    public Class<UserPortal> getEntityInterface() {
        return UserPortal.class;
    }
}
