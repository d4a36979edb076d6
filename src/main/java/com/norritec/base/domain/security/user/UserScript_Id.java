package com.norritec.base.domain.security.user;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of userScript: the owning user plus the script.
 */
public class UserScript_Id extends EntityCompositeId<UserScript> {

    /**
     * The null key, built from the null id of each part.
     */
    public static final UserScript_Id NULL = new UserScript_Id(User_Id.NULL, Script_Id.NULL);

    /**
     * Column names read by the map constructor, in key order.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    static {
        constructorFields.add("USER_ID");
        constructorFields.add("SCR_CD");
    }

    /**
     * Entity references are transient; after deserialization they are fetched again from the ids.
     */
    private transient User _user;
    private User_Id _userId;
    private transient Script _script;
    private Script_Id _scriptId;

    public UserScript_Id(User user, Script script) {
        super();
        setUser(user);
        setScript(script);
    }

    public UserScript_Id(User_Id userId, Script_Id scriptId) {
        super();
        setUserId(userId);
        setScriptId(scriptId);
    }

    /**
     * Keyed by column name; each entity part is built from a one-entry map of its own column.
     */
    public UserScript_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("USER_ID", valuePairs.get("USER_ID"));
        setUserId(new User_Id(subMap));
        subMap = new HashMap<String, Object>();
        subMap.put("SCR_CD", valuePairs.get("SCR_CD"));
        setScriptId(new Script_Id(subMap));
    }

    private UserScript_Id() {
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

        if (_scriptId != null) {
            subMap = _scriptId.toMap();
        } else {
            subMap = Script_Id.NULL.toMap();
        }
        map.put("SCR_CD", subMap.get("SCR_CD"));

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

    public Script getScript() {
        // Fetched once and cached. If nothing is cached, the id must be set.
        if (_script == null) {
            _script = _scriptId.getEntity();
        }
        return _script;
    }

    /**
     * Keeps the id in step with the entity. A null entity clears both.
     */
    private void setScript(Script aValue) {
        _script = aValue;
        if (aValue == null) {
            _scriptId = null;
        } else {
            _scriptId = aValue.getId();
        }
    }

    private void setScriptId(Script_Id anId) {
        _scriptId = anId;
    }

    public Script_Id getScriptId() {
        return _scriptId;
    }

    @Override
    public String getEntityName() {
        return "userScript";
    }

    @Override
    public String[] getManyToOneProperties() {
        return new String[] { "userId", "scriptId" };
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
    public Class<UserScript> getEntityInterface() {
        return UserScript.class;
    }
}
