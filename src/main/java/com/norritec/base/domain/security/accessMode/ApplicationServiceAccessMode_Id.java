package com.norritec.base.domain.security.accessMode;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of applicationServiceAccessMode: the owning applicationService plus the accessMode.
 */
public class ApplicationServiceAccessMode_Id extends EntityCompositeId<ApplicationServiceAccessMode> {

    /**
     * The null key, built from the null id of each part.
     */
    public static final ApplicationServiceAccessMode_Id NULL = new ApplicationServiceAccessMode_Id(ApplicationService_Id.NULL, null);

    /**
     * Column names read by the map constructor, in key order.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();

    static {
        constructorFields.add("APP_SVC_ID");
        constructorFields.add("ACCESS_MODE");
    }

    /**
     * Entity references are transient; after deserialization they are fetched again from the ids.
     */
    private transient ApplicationService _applicationService;
    private ApplicationService_Id _applicationServiceId;
    private com.norritec.base.api.lookup.AccessModeLookup _accessMode;

    public ApplicationServiceAccessMode_Id(ApplicationService applicationService, com.norritec.base.api.lookup.AccessModeLookup accessMode) {
        super();
        setApplicationService(applicationService);
        setAccessMode(accessMode);
    }

    public ApplicationServiceAccessMode_Id(ApplicationService_Id applicationServiceId, com.norritec.base.api.lookup.AccessModeLookup accessMode) {
        super();
        setApplicationServiceId(applicationServiceId);
        setAccessMode(accessMode);
    }

    /**
     * Keyed by column name; each entity part is built from a one-entry map of its own column.
     */
    public ApplicationServiceAccessMode_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("APP_SVC_ID", valuePairs.get("APP_SVC_ID"));
        setApplicationServiceId(new ApplicationService_Id(subMap));
        setAccessMode((com.norritec.base.api.lookup.AccessModeLookup) valuePairs.get("ACCESS_MODE"));
    }

    private ApplicationServiceAccessMode_Id() {
        super();
    }

    @Override
    public Map<String, Object> toMap() {
        // A LinkedHashMap keeps the keys in column order; a null part falls back to its NULL id.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        if (_applicationServiceId != null) {
            subMap = _applicationServiceId.toMap();
        } else {
            subMap = ApplicationService_Id.NULL.toMap();
        }
        map.put("APP_SVC_ID", subMap.get("APP_SVC_ID"));

        map.put("ACCESS_MODE", _accessMode);

        return map;
    }

    public ApplicationService getApplicationService() {
        // Fetched once and cached. If nothing is cached, the id must be set.
        if (_applicationService == null) {
            _applicationService = _applicationServiceId.getEntity();
        }
        return _applicationService;
    }

    /**
     * Keeps the id in step with the entity. A null entity clears both.
     */
    private void setApplicationService(ApplicationService aValue) {
        _applicationService = aValue;
        if (aValue == null) {
            _applicationServiceId = null;
        } else {
            _applicationServiceId = aValue.getId();
        }
    }

    private void setApplicationServiceId(ApplicationService_Id anId) {
        _applicationServiceId = anId;
    }

    public ApplicationService_Id getApplicationServiceId() {
        return _applicationServiceId;
    }

    public com.norritec.base.api.lookup.AccessModeLookup getAccessMode() {
        return _accessMode;
    }

    private void setAccessMode(com.norritec.base.api.lookup.AccessModeLookup value) {
        _accessMode = value;
    }

    @Override
    public String getEntityName() {
        return "applicationServiceAccessMode";
    }

    @Override
    public String[] getManyToOneProperties() {
        return new String[] { "applicationServiceId" };
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[] { "accessMode" };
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
    public Class<ApplicationServiceAccessMode> getEntityInterface() {
        return ApplicationServiceAccessMode.class;
    }
}
