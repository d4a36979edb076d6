/*
 * Page maintenance for an IWS service operation that hands all work on its schema list to an
 * IwsServiceSchemaMaintenanceHelper. initialize has to run first, because it creates the helper
 * for operation-type schemas and the SCHEMA list name, and every later hook uses that helper.
 * Defaulting for add, reading, deleting, and saving, creating and copying the schema list each
 * pass the operation, its id or its DTO to the matching helper call.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.lookup.IwsSchemaTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.api.service.PageHeader;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.PageMaintenanceDefinition;

import java.util.Map;

public class IwsServiceOperationMaintenance extends IwsServiceOperationMaintenance_Gen {

    /**
     * Null until initialize runs, and every hook below dereferences it.
     */
    IwsServiceSchemaMaintenanceHelper schemaHelper;

    public void initialize(PageMaintenanceDefinition theDefinition, PageHeader theInputHeader) {
        // Created and set up before super.initialize, so it is ready if the inherited
        // initialization reaches any of these hooks.
        this.schemaHelper = IwsServiceSchemaMaintenanceHelper.Factory.newInstance();
        this.schemaHelper.initialize(IwsSchemaTypeLookup.constants.OPERATION,
                STRUCTURE.list_SCHEMA.name.getName());
        super.initialize(theDefinition, theInputHeader);
    }

    protected DataElement defaultForAdd(DataElement rootElementToDefault) {
        // The primary row must be an IwsServiceOperation_DTO, or the cast throws
        // ClassCastException.
        IwsServiceOperation_DTO operationDTO = (IwsServiceOperation_DTO) rootElementToDefault.getPrimaryRow();
        this.schemaHelper.defaultForAdd(rootElementToDefault, operationDTO.getId());
        return rootElementToDefault;
    }

    protected void afterReadRoot(DataElement rootElementToFill,
            com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation matchingEntity) {
        // With no matching entity, the schema step is skipped.
        if (matchingEntity != null) {
            this.schemaHelper.afterReadRoot(rootElementToFill, matchingEntity);
        }
    }

    protected void aboutToDeleteRoot(DataElement rootElement,
            com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation entity) {
        // Builds the id of the operation's schema from the parent service, the operation name, the
        // OPERATION schema type and the operation's owner, so the helper can act on that schema
        // before the operation is deleted.
        this.schemaHelper.aboutToDelete(rootElement,
                new IwsServiceSchema_Id(entity.fetchIdIwsName(), entity.fetchIdOperationName(),
                		IwsSchemaTypeLookup.constants.OPERATION, entity.getCustomizationOwner()));
    }

    @Override
    protected void saveList_SCHEMA(DataElement root,
            com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation entity,
            DataElementDefinition def, ItemList<DataElement> items) {
        // Only the entity and the items reach the helper, and root and def are not used.
        this.schemaHelper.saveList(entity, items);
    }

    @Override
    protected void createList_SCHEMA(ItemList<DataElement> items, DataElement root,
            com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation sourceEntity,
            DataElementDefinition elementDef, ListLastInfo lastInfo) {

        this.schemaHelper.createList(items, sourceEntity);
    }

    @Override
    protected void copyList_SCHEMA(
            com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation originalSourceEntity,
            com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation newDestinationEntity,
            Map<String, Object> parentIdFields, ListDefinition childListDef) {
        // Copies the schema from the original operation to the new one, and parentIdFields and
        // childListDef are not used.
        this.schemaHelper.copyList(originalSourceEntity, newDestinationEntity);

    }
}
