package com.norritec.base.api.service;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;

/**
 * The base of a maintenance extension: a class registered for a page service (see
 * {@code MaintenanceExtensionDefinition}) whose methods the service calls at each step of its
 * maintenance, after the maintenance's own logic, so that an installation can add to a delivered
 * service without changing it. Every step does nothing unless the extension overrides it.
 */
public abstract class AbstractMaintenanceExtension extends GenericBusinessObject {

  /**
   * Called with the result of a read, which it may change.
   */
  public void afterRead(DataElement result) {
  }

  public void aboutToAdd(DataElement item) {
  }

  public void afterAdd(DataElement item) {
  }

  public void aboutToChange(DataElement item) {
  }

  public void afterChange(DataElement item) {
  }

  public void aboutToDelete(DataElement item) {
  }

  public void afterCopy(PageHeader header, PageHeader resultHeader) {
  }

  /**
   * @return the item with the defaults of a new instance added, or null to leave it as it is
   */
  public DataElement defaultForAdd(DataElement item) {
    return null;
  }

  /**
   * Called with a default action the service was asked for, such as the defaulting of a field the
   * user changed.
   */
  public void processDefault(String defaultAction, DataElement item) {
  }

  public void afterPopulateElement(String listName, DataElement element, BusinessEntity entity) {
  }

  public void afterPopulateList(String listName, ItemList<DataElement> list, SimpleEntityList sourceList,
      BusinessEntity parentEntity) {
  }

  public void afterAddElement(String listName, DataElement element, BusinessEntity entity) {
  }

  public void afterChangeElement(String listName, DataElement element, BusinessEntity entity) {
  }

  public void aboutToDeleteElement(String listName, DataElement element, EntityId id) {
  }

  public void afterSaveList(String listName, ItemList<DataElement> list, SimpleEntityList sourceList,
      BusinessEntity parentEntity) {
  }
}
