/*
 * Hibernate-facing composite key for the access-group to-do role, holding an access group POJO,
 * its id and an upper-cased to-do type. Setting the group POJO also sets the id from it, while
 * setting the id alone leaves any earlier POJO in place.
 */
package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class AccessGroupToDoRole_POJO_Id extends HibernatePOJOCompositeId {

    private AccessGroup_POJO             _accessGroup;
    private AccessGroup_POJO_Id      _accessGroupId;
    private String                   _toDoType;

    public AccessGroupToDoRole_POJO_Id() {
        super();
    }

    public AccessGroup_POJO getAccessGroup() {
        return _accessGroup;
    }

    /**
     * Keeps _accessGroupId in step with the POJO; passing null clears both fields.
     */
    protected void setAccessGroup(AccessGroup_POJO aValue) {
        _accessGroup = aValue;
        if (aValue == null) {
            _accessGroupId = null;
        } else {
            _accessGroupId = aValue.getId();
        }
    }

    /**
     * Only the id changes, so a POJO set earlier may no longer match it.
     */
    protected void setAccessGroupId(AccessGroup_POJO_Id anId) {
        _accessGroupId = anId;
        // _accessGroup is left unset here.
    }

    public AccessGroup_POJO_Id getAccessGroupId() {
        return _accessGroupId;
    }

    public String getToDoType() {
        return _toDoType;
    }

    protected void setToDoType(String value) {
        // Uses the three-argument validation with an 8-character limit; a null result stays null
        // through the upper-casing below.
        this._toDoType = validateAndFormatStringComponent("TD_TYPE_CD                    ", value, 8);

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
}
