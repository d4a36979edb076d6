package com.norritec.base.domain.security.user;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of userBookmark: the owning user plus the bookmarkKey.
 */
public class UserBookmark_Id extends EntityCompositeId<UserBookmark> {

    /**
     * The null key, built from the null id of each part.
     */
    public static final UserBookmark_Id NULL = new UserBookmark_Id(User_Id.NULL, "");

    /**
     * Column names read by the map constructor, in key order.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    static {
        constructorFields.add("USER_ID");
        constructorFields.add("BOOKMARK_KEY");
    }

    /**
     * Entity references are transient; after deserialization they are fetched again from the ids.
     */
    private transient User _user;
    private User_Id _userId;
    private String _bookmarkKey;

    public UserBookmark_Id(User user, String bookmarkKey) {
        super();
        setUser(user);
        setBookmarkKey(bookmarkKey);
    }

    public UserBookmark_Id(User_Id userId, String bookmarkKey) {
        super();
        setUserId(userId);
        setBookmarkKey(bookmarkKey);
    }

    /**
     * Keyed by column name; each entity part is built from a one-entry map of its own column.
     */
    public UserBookmark_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("USER_ID", valuePairs.get("USER_ID"));
        setUserId(new User_Id(subMap));
        setBookmarkKey((String) valuePairs.get("BOOKMARK_KEY"));
    }

    private UserBookmark_Id() {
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

        map.put("BOOKMARK_KEY", _bookmarkKey);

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

    public String getBookmarkKey() {
        return _bookmarkKey;
    }

    private void setBookmarkKey(String value) {
        _bookmarkKey = validateAndFormatStringComponent("BOOKMARK_KEY                  ", value, 10, false);
    }

    @Override
    public String getEntityName() {
        return "userBookmark";
    }

    @Override
    public String[] getManyToOneProperties() {
        return new String[] { "userId" };
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[] { "bookmarkKey" };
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
    public Class<UserBookmark> getEntityInterface() {
        return UserBookmark.class;
    }
}
