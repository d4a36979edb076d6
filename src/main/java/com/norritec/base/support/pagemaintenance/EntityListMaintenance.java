/*
 * Each method works on one list, named by getListName. read queries every entity of the
 * definition's entity, makes one row per entity from its DTO, and runs this class's hook and then
 * the extensions' hook after each row and after the whole list. change acts on the rows of that
 * same list between startChanges and saveChanges, and then runs the after-save hooks. Both
 * directions call their own hook before the extensions' hook.
 */
package com.norritec.base.support.pagemaintenance;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.shared.environ.EntityPageMaintenanceDefinition;
import com.norritec.shared.environ.ListDefinition;

/**
 * A page maintenance whose page is one list: every entity of the definition's entity, one row each.
 * Reading fills the list (ordered by the entity's id); a change adds, changes and deletes the
 * entities of the rows marked so.
 */
public abstract class EntityListMaintenance extends AbstractPageMaintenance {

  /**
   * The cast throws ClassCastException if the abstract definition is of another kind.
   */
  protected EntityPageMaintenanceDefinition getDefinition() {
    return (EntityPageMaintenanceDefinition) getAbstractDefinition();
  }

  /**
   * @return the name of the page's list: that of the definition's first list, else the service's
   */
  protected String getListName() {
    EntityPageMaintenanceDefinition definition = getDefinition();
    if (definition.getBody() != null) {
      // The loop returns on its first element. An empty list of lists falls through to the service
      // name.
      for (ListDefinition each : definition.getBody().getLists()) {
        return each.getName();
      }
    }
    return definition.getService();
  }

  @Override
  protected DataElement read(PageHeader header) {
    String listName = getListName();
    DataElement result = new DataElement();
    ItemList<DataElement> list = result.newList(listName);
    String entityName = getDefinition().getEntity();
    // The entity name is placed straight into the query text. The class's simple name goes along
    // as the query's second argument.
    BindableQuery<BusinessEntity> query = createQuery("from " + entityName + " entity order by entity.id",
        getClass().getSimpleName());
    bindListQuery(listName, query, null);
    for (BusinessEntity each : query.list()) {
      DataElement row = new DataElement();
      row.addRow(each.getDTO());
      list.add(row);
      // Each row is already in the list when its hooks run, so a hook sees it in place.
      afterPopulateElement(row, listName, each);
      getExtensions().afterPopulateElement(listName, row, each);
    }
    afterPopulateList(listName, list, null, null);
    getExtensions().afterPopulateList(listName, list, null, null);
    return result;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  protected void change(DataElement element) {
    String listName = getListName();
    ItemList<DataElement> list = element.getList(listName);
    // With no list of that name, nothing is started or saved and no hook runs.
    if (list == null) {
      return;
    }
    startChanges();
    for (DataElement each : list) {
      DataTransferObject dto = each.getPrimaryRow();
      // Rows without a primary row are skipped.
      if (dto == null) {
        continue;
      }
      // The flags are tested in the order add, change, delete. A row with none of them is left
      // untouched.
      if (each.isAdd()) {
        beforeAddElement(each, listName, dto);
        BusinessEntity entity = dto.newEntity();
        afterAddElement(each, listName, entity);
        getExtensions().afterAddElement(listName, each, entity);
      } else if (each.isChange()) {
        BusinessEntity entity = retrieveEntity(dto);
        beforeChangeElement(each, listName, dto, entity);
        entity.setDTO(dto);
        afterChangeElement(each, listName, entity);
        getExtensions().afterChangeElement(listName, each, entity);
      } else if (each.isDelete()) {
        EntityId id = dto.getId();
        // The delete hooks get only the id, and they run before the entity is fetched and deleted.
        aboutToDeleteElement(each, listName, id);
        getExtensions().aboutToDeleteElement(listName, each, id);
        BusinessEntity entity = retrieveEntity(dto);
        ((SessionManagedEntity) entity).delete();
      }
    }
    // All rows are saved together. The after-save hooks run only if every row got through without
    // an exception.
    saveChanges();
    afterSaveList(listName, list, null, null);
    getExtensions().afterSaveList(listName, list, null, null);
  }
}
