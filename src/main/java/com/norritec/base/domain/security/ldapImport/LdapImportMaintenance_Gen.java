package com.norritec.base.domain.security.ldapImport;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.LdapEntityLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.BooleanHeaderField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/** Generated class. DO NOT MODIFY!! */
abstract class LdapImportMaintenance_Gen extends QueryPageMaintenance {

    /**
     * The fields defined in the main structure. If the DEFAULTS interface was defined, those
     * defaults are applied to these fields.
     */
    public interface STRUCTURE {
        /**
         * Lookup field for the entity type; the helper used by the search service uses this value
         * to pick the user or the group parameter.
         */
        LookupField<LdapEntityLookup, LdapEntityLookup> LDAP_ENTITY_FLG =
                new LookupField<>("LDAP_ENTITY_FLG");
        StringField LDAP_GROUP = new StringField("LDAP_GROUP");
        /**
         * Only the field is declared here. The search service encrypts a plain value of this field
         * before use and passes an already encrypted value through unchanged.
         */
        StringField LDAP_PASSWORD_ENC = new StringField("LDAP_PASSWORD_ENC");
        StringField LDAP_USER = new StringField("LDAP_USER");
        BooleanField SYNC_ACTION_SW = new BooleanField("SYNC_ACTION_SW");
        StringField USER_ID = new StringField("USER_ID");
        StringField XAI_JNDI_SVR_ID = new StringField("XAI_JNDI_SVR_ID");

        /** Interface for the list named LDAP. */
        interface list_LDAP {
            /**
             * This list name must match the "LDAP" literal tested by every dispatcher below, or
             * each call will go to invalidList.
             */
            ServiceListConstant name = new ServiceListConstant("LDAP");
            StringField LDAP_DESCR = new StringField("LDAP_DESCR");
            StringField LDAP_GROUP = new StringField("LDAP_GROUP");
            StringField USER_ID = new StringField("USER_ID");
        }

        /** The fields on the header of the main structure. */
        interface HEADER {
            /**
             * The header carries the same seven fields as STRUCTURE plus XML_STG_CTL_ID, which is
             * declared only here.
             */
            StringHeaderField XAI_JNDI_SVR_ID = new StringHeaderField("XAI_JNDI_SVR_ID");
            StringHeaderField LDAP_USER = new StringHeaderField("LDAP_USER");
            StringHeaderField LDAP_PASSWORD_ENC = new StringHeaderField("LDAP_PASSWORD_ENC");
            LookupHeaderField<LdapEntityLookup, LdapEntityLookup> LDAP_ENTITY_FLG =
                    new LookupHeaderField<>("LDAP_ENTITY_FLG");
            StringHeaderField USER_ID = new StringHeaderField("USER_ID");
            StringHeaderField LDAP_GROUP = new StringHeaderField("LDAP_GROUP");
            BooleanHeaderField SYNC_ACTION_SW = new BooleanHeaderField("SYNC_ACTION_SW");
            BigIntegerHeaderField XML_STG_CTL_ID = new BigIntegerHeaderField("XML_STG_CTL_ID");
        }
    }

    /**
     * This interface is empty if the defaults are defined on the STRUCTURE. If defaults were
     * defined on the main structure, the properties on this interface correspond to those on the
     * STRUCTURE interface.
     *
     */
    public interface DEFAULTS {
        // empty interface
    }

    /**
     * This method provides a hook for the LDAP field group. The method is called after fields are
     * populated from a domain object.
     */
    protected void afterPopulateElement_LDAP(DataElement targetElement,
            BusinessEntity sourceEntity) {
        // Intentionally empty. Subclasses can override.
    }

    /**
     * This method provides a hook for the post processing of the LDAP field group.
     */
    protected void afterChangeElement_LDAP(DataElement targetElement, BusinessEntity sourceEntity) {
        // Intentionally empty. Subclasses can override.
    }

    /**
     * This method provides a hook for the LDAP field group. The method is called before fields are
     * populated onto a domain object for a change operation.
     */
    protected void beforeChangeElement_LDAP(DataElement element, DataTransferObject newDto,
            BusinessEntity existingBO) {
        // Intentionally empty. Subclasses can override.
    }

    /**
     * This method provides a hook for the LDAP field group. The method is called before fields are
     * populated onto the new business object for an add operation.
     */
    protected void beforeAddElement_LDAP(DataElement sourceElement, DataTransferObject newDto) {
        // Intentionally empty. Subclasses can override.
    }

    /**
     * This method provides a hook for the post processing of the LDAP field group.
     */
    protected void afterAddElement_LDAP(DataElement sourceElement, BusinessEntity targetEntity) {
        // Intentionally empty. Subclasses can override.
    }

    /**
     * This method provides a hook for the pre processing of the delete of the LDAP field group.
     */
    protected void aboutToDeleteElement_LDAP(DataElement sourceElement, EntityId targetId) {
        // Intentionally empty. Subclasses can override.
    }

    /**
     * This method provides a hook for the LDAP list. The method is called after fields are
     * populated from a domain object.
     */
    protected void afterPopulateList_LDAP(ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceEntity) {
        // Intentionally empty. Subclasses can override.
    }

    /**
     * This method provides a hook for the LDAP field group. The method is called when fields are
     * copied from original bo onto new bo
     * 
     * @return the new BO
     */
    protected <E extends BusinessEntity> E copyEntity_LDAP(E newBO, Map<String, Object> elemMap,
            EntityId<E> newId, DataElementDefinition elemDefn) {
        // The base copy routine builds the copy, and its result becomes the return value of
        // copyEntity. An override that skips this call must return the entity itself.
        return privateCopyEntity(newBO, elemMap, newId, elemDefn);
    }

    /**
     * This method provides a hook for the query used to find the LDAP list.
     */
    protected void bindListQuery_LDAP(BindableQuery query, BusinessEntity entity) {
        // Intentionally empty. Subclasses can override.
    }

    /**
     * This method provides a hook for the create call for the LDAP list.
     */
    @Deprecated
    protected final void createList_LDAP(ItemList<DataElement> listOfDataElements,
            DataElement parentDataElement, BusinessEntity parentBusinessObject,
            DataElementDefinition dataElementDefinition) {

        // Empty method body. Intentionally deprecated.
    }

    /**
     * This method provides a hook for the create call for the LDAP list.
     */
    protected void createList_LDAP(ItemList<DataElement> listOfDataElements,
            DataElement parentDataElement, BusinessEntity parentBusinessObject,
            DataElementDefinition dataElementDefinition, ListLastInfo lastInfo) {
        // Empty method body
    }

    /**
     * This method provides a hook for the save call for the LDAP list.
     */
    protected void saveList_LDAP(DataElement parentDataElement, BusinessEntity parentBusinessObject,
            DataElementDefinition dataElementDefinition, ItemList<DataElement> theList) {
        // Empty method body
    }

    /**
     * This method copies child entities in list.
     */
    protected void copyList_LDAP(BusinessEntity newBusObj, BusinessEntity originalBO,
            Map<String, Object> copyMap, ListDefinition listDef) {
        // The base copy routine copies the child entities. An override that does not call it
        // leaves the new entity without copied children.
        privateCopyList(newBusObj, originalBO, copyMap, listDef);
    }

    /**
     * Default and non-overrideable implementation of the afterPopulateElement method.
     */
    @Override
    protected final void afterPopulateElement(final DataElement targetElement,
            final String structureName, final BusinessEntity sourceEntity) {
        // Each dispatcher routes only the exact, case-sensitive name "LDAP" to its hook and then
        // returns. A null name fails equals and goes to invalidList.
        if ("LDAP".equals(structureName)) {
            afterPopulateElement_LDAP(targetElement, sourceEntity);
            return;
        }
        // Any other structure name is handed to invalidList, because this maintenance defines only
        // the LDAP list.
        invalidList(structureName);
    }

    /**
     * Default and non-overrideable implementation of the beforeChangeElement method.
     */
    @Override
    protected final void beforeChangeElement(final DataElement element,
            final String structureName, final DataTransferObject newDto,
            final BusinessEntity existingBO) {
        // This is the same routing rule as afterPopulateElement. Only "LDAP" reaches the change
        // hook.
        if ("LDAP".equals(structureName)) {
            beforeChangeElement_LDAP(element, newDto, existingBO);
            return;
        }
        invalidList(structureName);
    }

    /**
     * Default and non-overrideable implementation of the beforeAddElement method.
     */
    @Override
    protected final void beforeAddElement(final DataElement sourceElement,
            final String structureName, final DataTransferObject newDto) {
        // Only "LDAP" reaches the add hook. Other names go to invalidList.
        if ("LDAP".equals(structureName)) {
            beforeAddElement_LDAP(sourceElement, newDto);
            return;
        }
        invalidList(structureName);
    }

    /**
     * Default and non-overrideable implementation of the afterAddElement method.
     */
    @Override
    protected final void afterAddElement(final DataElement sourceElement,
            final String structureName, final BusinessEntity targetEntity) {
        if ("LDAP".equals(structureName)) {
            afterAddElement_LDAP(sourceElement, targetEntity);
            return;
        }
        invalidList(structureName);
    }

    /**
     * Default and non-overrideable implementation of the afterChangeElement method.
     */
    @Override
    protected final void afterChangeElement(final DataElement sourceElement,
            final String structureName, final BusinessEntity targetEntity) {
        // Only "LDAP" reaches the post-change hook.
        if ("LDAP".equals(structureName)) {
            afterChangeElement_LDAP(sourceElement, targetEntity);
            return;
        }
        invalidList(structureName);
    }

    /**
     * Default and non-overrideable implementation of the aboutToDeleteElement method.
     */
    @Override
    protected final void aboutToDeleteElement(final DataElement sourceElement,
            final String structureName, final EntityId targetId) {
        // Only "LDAP" reaches the pre-delete hook. It receives the id of the target entity, not
        // the entity itself.
        if ("LDAP".equals(structureName)) {
            aboutToDeleteElement_LDAP(sourceElement, targetId);
            return;
        }
        invalidList(structureName);
    }

    /**
     * Default and non-overrideable implementation of the afterPopulateList method.
     */
    @Override
    protected final void afterPopulateList(final String structureName,
            final ItemList<DataElement> targetList, final SimpleEntityList sourceList,
            final BusinessEntity sourceEntity) {
        if ("LDAP".equals(structureName)) {
            afterPopulateList_LDAP(targetList, sourceList, sourceEntity);
            return;
        }
        invalidList(structureName);
    }

    /**
     * Default and non-overrideable implementation of the bindListQuery method.
     */
    @Override
    protected final void bindListQuery(final String structureName, final BindableQuery query,
            final BusinessEntity entity) {
        // Subclasses bind extra query parameters through bindListQuery_LDAP. The default does
        // nothing.
        if ("LDAP".equals(structureName)) {
            bindListQuery_LDAP(query, entity);
            return;
        }
        invalidList(structureName);
    }

    /**
     * Default and non-overrideable implementation of the copyList method.
     */
    @Override
    protected final void copyList(final BusinessEntity newBusObj, final BusinessEntity originalBO,
            final Map<String, Object> elemMap, final ListDefinition listDefn,
            final String structureName) {
        // Only "LDAP" copies children, through copyList_LDAP.
        if ("LDAP".equals(structureName)) {
            copyList_LDAP(newBusObj, originalBO, elemMap, listDefn);
            return;
        }
        invalidList(structureName);
    }

    /**
     * Default and non-overrideable implementation of the copyEntity method.
     */
    @Override
    protected final <E extends BusinessEntity> E copyEntity(final E newBO,
            final Map<String, Object> elemMap, final EntityId<E> newId,
            final DataElementDefinition elemDef, final String structureName) {
        // This is the only dispatcher with a return value. The LDAP result comes from
        // copyEntity_LDAP.
        if ("LDAP".equals(structureName)) {
            return copyEntity_LDAP(newBO, elemMap, newId, elemDef);
        }
        invalidList(structureName);
        // This line runs only if invalidList returns normally, and the caller then receives null
        // instead of a copied entity.
        return null;
    }

    /**
     * Default and non-overrideable implementation of the afterSaveList method.
     */
    @Override
    protected final void afterSaveList(final String structureName,
            final ItemList<DataElement> targetList, final SimpleEntityList sourceList,
            final BusinessEntity sourceEntity) {
        // There is no LDAP branch here, so every name goes to invalidList, LDAP included.
        invalidList(structureName);
    }

    /**
     * Default and non-overrideable implementation of the createList method.
     */
    @Override
    protected final void createList(final ItemList<DataElement> structureList,
            final DataElement parentDataElement, final BusinessEntity parentBusinessObject,
            final DataElementDefinition elementDefinition, final ListLastInfo lastInfo) {
        // The name comes from the list itself, not from a separate parameter, so structureList
        // must not be null.
        final String structureName = structureList.getName();
        if ("LDAP".equals(structureName)) {
            // This calls the overload that takes ListLastInfo. The deprecated final overload is
            // empty and is never reached from here.
            createList_LDAP(structureList, parentDataElement, parentBusinessObject,
                    elementDefinition, lastInfo);
            return;
        }
        invalidList(structureName);
    }

    /**
     * Default and non-overrideable implementation of the saveList method.
     */
    @Override
    protected final void saveList(final String structureName,
            final DataElement parentDataElement, final BusinessEntity parentBusinessObject,
            final DataElementDefinition dataElementDefinition,
            final ItemList<DataElement> theList) {
        if ("LDAP".equals(structureName)) {
            saveList_LDAP(parentDataElement, parentBusinessObject, dataElementDefinition, theList);
            return;
        }
        invalidList(structureName);
    }
}
