/*
 * Declares a business component that keeps the schema row of a web service operation in step with
 * the maintenance list shown for that operation. Callers set the schema type and list name first.
 * They then fill the root element, default new list rows, build, save or copy the list, and delete
 * the schema. Factory.newInstance obtains the implementation from the current session rather than
 * constructing it directly.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.IwsSchemaTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.support.context.SessionHolder;

/**
 * @Generate
 */
public interface IwsServiceSchemaMaintenanceHelper
    extends
    BusinessComponent {

  public abstract void initialize(IwsSchemaTypeLookup theSchemaType, String theListName);

  public abstract void afterReadRoot(DataElement targetElement, IwsServiceSchemaOwningEntity parent);

  public abstract DataElement defaultForAdd(DataElement item, IwsServiceOperation_Id parentId);

  public abstract DataElement defaultForChange(DataElement item, IwsServiceOperation_Id parentId);

  public abstract void createList(ItemList<DataElement> itemList, IwsServiceSchemaOwningEntity parent);

  public abstract void saveList(IwsServiceSchemaOwningEntity parent, ItemList<DataElement> theList);

  public abstract void copyList(IwsServiceSchemaOwningEntity originalOwner, IwsServiceSchemaOwningEntity newParent);

  public abstract void aboutToDelete(DataElement sourceElement, IwsServiceSchema_Id targetIwsServiceSchemaId);
  
  public abstract DataElement defaultForChange(DataElement item,CustomizationOwnerLookup parentId);


  /**
   * Gives callers access to the component through the session, so the registered implementation is
   * returned instead of a new object built here.
   */
  static public class Factory {

    public static IwsServiceSchemaMaintenanceHelper newInstance() {
      return SessionHolder.getSession().getBusinessComponent(IwsServiceSchemaMaintenanceHelper.class);
    }
  }

}
