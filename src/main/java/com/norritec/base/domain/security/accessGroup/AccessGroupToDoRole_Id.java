/*
 * Composite primary key for the access-group to-do role, made of the owning access group's id and
 * an upper-cased to-do type code. It can be built from an access group entity, from that group's
 * id, or from a map keyed by column names. toMap turns it back into such a map, with ACCESS_GRP_CD
 * before TD_TYPE_CD. The access group entity is held in a transient field and looked up lazily
 * from the stored id.
 */
package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccessGroupToDoRole_Id extends EntityCompositeId<AccessGroupToDoRole> {

    /**
     * Null key paired with AccessGroup_Id.NULL; AccessGroupToDoRole_Per passes it on when DTO
     * values are applied.
     */
    public static final AccessGroupToDoRole_Id  NULL              = new AccessGroupToDoRole_Id(AccessGroup_Id.NULL, "");
    /**
     * Column names the map constructor reads, in key order; getConstructorFields returns this
     * shared collection.
     */
    private static Collection<String>         constructorFields = new ArrayList<String>();

    static {
        constructorFields.add("ACCESS_GRP_CD");
        constructorFields.add("TD_TYPE_CD");
    }

    /**
     * Transient, so it is not serialized; getAccessGroup fills it again from _accessGroupId when
     * needed.
     */
    private transient AccessGroup    _accessGroup;
    private AccessGroup_Id           _accessGroupId;
    private String                   _toDoType;

    public AccessGroupToDoRole_Id(AccessGroup   accessGroup, String toDoType) {
        super();
        setAccessGroup(accessGroup);
        setToDoType(toDoType);
    }

    public AccessGroupToDoRole_Id(AccessGroup_Id accessGroupId, String toDoType) {
        super();
        setAccessGroupId(accessGroupId);
        setToDoType(toDoType);
    }

    public AccessGroupToDoRole_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String, Object>();
        // Only the group's own column goes into the sub-map for AccessGroup_Id; a missing key puts
        // a null value there.
        subMap.put("ACCESS_GRP_CD", valuePairs.get("ACCESS_GRP_CD"));
        setAccessGroupId(new AccessGroup_Id(subMap));
        // A non-String TD_TYPE_CD value throws ClassCastException here.
        setToDoType((String) valuePairs.get("TD_TYPE_CD"));
    }

    private AccessGroupToDoRole_Id() {
        super();
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        // A null group id falls back to the NULL id's map, so the ACCESS_GRP_CD key is always
        // written.
        if (_accessGroupId != null) {
            subMap = _accessGroupId.toMap();
        } else {
            subMap = AccessGroup_Id.NULL.toMap();
        }
        map.put("ACCESS_GRP_CD", subMap.get("ACCESS_GRP_CD"));

        map.put("TD_TYPE_CD", _toDoType);

        return map;
    }

    public AccessGroup getAccessGroup() {

        // When no entity is cached, _accessGroupId must be set, or this call throws
        // NullPointerException.
        if (_accessGroup == null) {
            _accessGroup = _accessGroupId.getEntity();
        }
        return _accessGroup;
    }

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
        // _accessGroup is left unset; it is looked up lazily in getAccessGroup().
    }

    public AccessGroup_Id getAccessGroupId() {
        return _accessGroupId;
    }

    public String getToDoType() {
        return _toDoType;
    }

    private void setToDoType(String value) {
        // Upper-casing applies to whatever validateAndFormatStringComponent returns, with the
        // 8-character column limit.
        this._toDoType = validateAndFormatStringComponent("TD_TYPE_CD                    ", value, 8, false);

        this._toDoType = (_toDoType == null) ? null : _toDoType.toUpperCase();
    }

    @Override
    public String getEntityName() {
        return "accessGroupToDoRole";
    }

    @Override
    public String[] getManyToOneProperties() {
        return new String[] {
                "accessGroupId"
        };
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[] {
                "toDoType"
        };
    }

    @Override
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

	@Override
	public List<String> getAllowedNullProperties() {
		// A new empty list is built on every call, so callers can change it without affecting
		// later results.
		List<String> props = new ArrayList<>();
		return props;
	}

	@Override
	public Class<AccessGroupToDoRole> getEntityInterface() {
		return AccessGroupToDoRole.class;
    }
}
