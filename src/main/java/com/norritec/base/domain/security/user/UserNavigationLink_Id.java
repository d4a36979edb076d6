package com.norritec.base.domain.security.user;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.navigationOption.NavigationOption;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of userNavigationLink: the owning user plus the navigationOption.
 */
public class UserNavigationLink_Id extends EntityCompositeId<UserNavigationLink> {

    /**
     * The null key, built from the null id of each part.
     */
    public static final UserNavigationLink_Id NULL = new UserNavigationLink_Id(User_Id.NULL, NavigationOption_Id.NULL);

    /**
     * Column names read by the map constructor, in key order.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    static {
        constructorFields.add("USER_ID");
        constructorFields.add("NAV_OPT_CD");
    }

    /**
     * Entity references are transient; after deserialization they are fetched again from the ids.
     */
    private transient User _user;
    private User_Id _userId;
    private transient NavigationOption _navigationOption;
    private NavigationOption_Id _navigationOptionId;

    public UserNavigationLink_Id(User user, NavigationOption navigationOption) {
        super();
        setUser(user);
        setNavigationOption(navigationOption);
    }

    public UserNavigationLink_Id(User_Id userId, NavigationOption_Id navigationOptionId) {
        super();
        setUserId(userId);
        setNavigationOptionId(navigationOptionId);
    }

    /**
     * Keyed by column name; each entity part is built from a one-entry map of its own column.
     */
    public UserNavigationLink_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("USER_ID", valuePairs.get("USER_ID"));
        setUserId(new User_Id(subMap));
        subMap = new HashMap<String, Object>();
        subMap.put("NAV_OPT_CD", valuePairs.get("NAV_OPT_CD"));
        setNavigationOptionId(new NavigationOption_Id(subMap));
    }

    private UserNavigationLink_Id() {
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

        if (_navigationOptionId != null) {
            subMap = _navigationOptionId.toMap();
        } else {
            subMap = NavigationOption_Id.NULL.toMap();
        }
        map.put("NAV_OPT_CD", subMap.get("NAV_OPT_CD"));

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

    public NavigationOption getNavigationOption() {
        // Fetched once and cached. If nothing is cached, the id must be set.
        if (_navigationOption == null) {
            _navigationOption = _navigationOptionId.getEntity();
        }
        return _navigationOption;
    }

    /**
     * Keeps the id in step with the entity. A null entity clears both.
     */
    private void setNavigationOption(NavigationOption aValue) {
        _navigationOption = aValue;
        if (aValue == null) {
            _navigationOptionId = null;
        } else {
            _navigationOptionId = aValue.getId();
        }
    }

    private void setNavigationOptionId(NavigationOption_Id anId) {
        _navigationOptionId = anId;
    }

    public NavigationOption_Id getNavigationOptionId() {
        return _navigationOptionId;
    }

    @Override
    public String getEntityName() {
        return "userNavigationLink";
    }

    @Override
    public String[] getManyToOneProperties() {
        return new String[] { "userId", "navigationOptionId" };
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
    public Class<UserNavigationLink> getEntityInterface() {
        return UserNavigationLink.class;
    }
}
