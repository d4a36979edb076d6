/*
 * Composite key for a help text record, made of the owning service's id and an uppercased text
 * name. It can be built from an entity, from a service id, or from a map keyed by IN_SVC_NAME and
 * TEXT_NAME. toMap writes the keys back in that order. The service entity is resolved lazily from
 * its id and cached.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IwsServiceHelpTextField_Id extends EntityCompositeId<IwsServiceHelpTextField> {

    /**
     * Empty key built from the service's NULL id and an empty name.
     */
    public final static IwsServiceHelpTextField_Id NULL = new IwsServiceHelpTextField_Id(IwsService_Id.NULL, "");

    /**
     * Transient, so it is skipped in serialization, and getIwsName resolves it again from
     * _iwsNameId.
     */
    private transient IwsService _iwsName;

    private IwsService_Id _iwsNameId;

    private String _textName;

    /**
     * Column keys in key order, returned by getConstructorFields.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    static {
        constructorFields.add("IN_SVC_NAME");
        constructorFields.add("TEXT_NAME");
    }

    public IwsServiceHelpTextField_Id(IwsService iwsName, String textName) {
        setIwsName(iwsName);
        setTextName(textName);
    }

    public IwsServiceHelpTextField_Id(IwsService_Id iwsNameId, String textName) {
        setIwsNameId(iwsNameId);
        setTextName(textName);
    }

    /**
     * Only IN_SVC_NAME is copied into the sub-map for IwsService_Id; TEXT_NAME is cast to String,
     * so a non-string value raises ClassCastException.
     */
    public IwsServiceHelpTextField_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("IN_SVC_NAME", valuePairs.get("IN_SVC_NAME"));
        setIwsNameId(new IwsService_Id(subMap));
        setTextName((String) valuePairs.get("TEXT_NAME"));
    }

    private IwsServiceHelpTextField_Id() {
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        // Falls back to the map of IwsService_Id.NULL when no service id is set, so IN_SVC_NAME is
        // put even then.
        if (_iwsNameId != null) {
            subMap = _iwsNameId.toMap();
        } else {
            subMap = IwsService_Id.NULL.toMap();
        }
        map.put("IN_SVC_NAME", subMap.get("IN_SVC_NAME"));
        map.put("TEXT_NAME", _textName);
        return map;
    }

    public IwsService getIwsName() {
        if (_iwsName == null) {
            // Resolves once and caches the result, and needs _iwsNameId to be non-null at that
            // point.
            _iwsName = _iwsNameId.getEntity();
        }
        return _iwsName;
    }

    private void setIwsName(IwsService aValue) {
        _iwsName = aValue;
        // A null entity also clears the id, so the two fields stay consistent.
        if (aValue == null) {
            _iwsNameId = null;
        } else {
            _iwsNameId = aValue.getId();
        }
    }

    private void setIwsNameId(IwsService_Id anId) {
        _iwsNameId = anId;
    }

    public IwsService_Id getIwsNameId() {
        return _iwsNameId;
    }

    public String getTextName() {
        return _textName;
    }

    private void setTextName(String value) {
        // Validates against the padded key name and a 30-character limit, then uppercases; a
        // validated "detail" is stored as "DETAIL", and null stays null.
        value = validateAndFormatStringComponent("TEXT_NAME                     ", value, 30, false);
        _textName = value == null ? null : value.toUpperCase();
    }

    public String getEntityName() {
        return "iwsServiceHelpTextField";
    }

    public String[] getManyToOneProperties() {
        return new String[] { "iwsNameId" };
    }

    public String[] getSimpleProperties() {
        return new String[] { "textName" };
    }

    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

    public List<String> getAllowedNullProperties() {
        // A new empty list on each call, so no key part may be null.
        List<String> props = new ArrayList<String>();
        return props;
    }

    public Class<IwsServiceHelpTextField> getEntityInterface() {
        return IwsServiceHelpTextField.class;
    }
}
