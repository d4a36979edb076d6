/*
 * Implements the schema maintenance helper. Every schema key built here comes from the parent
 * operation's service id and operation name, plus the schema type and list name given to
 * initialize and the owner taken from the context at construction. The add, change and list
 * methods use those two instance fields, so initialize must run first on the same instance.
 * saveList turns list rows into entity creates, updates or deletes, and copyList re-keys an
 * existing schema under another parent.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.IwsSchemaTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;

/**
 * @Generate
 */
public class IwsServiceSchemaMaintenanceHelper_Impl
    extends
    GenericBusinessComponent
    implements
    IwsServiceSchemaMaintenanceHelper {

  private static final Logger logger = LoggerFactory.getLogger(IwsServiceSchemaMaintenanceHelper_Impl.class);

  private IwsSchemaTypeLookup iwsSchemaType;

  private String listName;
  
  /**
   * Captured once when the instance is built; it is the owner part of every schema id this helper
   * creates and the OWNER_FLG value put on the root element.
   */
  private CustomizationOwnerLookup owner= ContextHolder.getContext().getSystemOwner();

  public IwsServiceSchemaMaintenanceHelper_Impl() {
    super();
  }

  /**
   * Before this runs, listName and iwsSchemaType are null, and every later call that builds a list
   * or an id would use those nulls.
   */
  public void initialize(IwsSchemaTypeLookup theSchemaType, String theListName) {
    iwsSchemaType = theSchemaType;
    listName = theListName;
  }

  /**
   * Copies the parent's key parts onto the root element under the same column names that
   * IwsServiceSchema_Id.toMap uses for its entries.
   */
  public void afterReadRoot(DataElement targetElement, IwsServiceSchemaOwningEntity parent) {
    targetElement.putString("IN_SVC_NAME", parent.getId().getIwsNameId().getIdValue());
    targetElement.putString("IWS_SCHEMA_NAME", parent.getId().getOperationName());
    targetElement.putLookup("IWS_SCHEMA_TYPE_FLG", iwsSchemaType);
    targetElement.putLookup("OWNER_FLG", owner);
    parent.getIwsServiceSchema();
  }

  public DataElement defaultForAdd(DataElement item, IwsServiceOperation_Id parentId) {
    ItemList<DataElement> itemList = item.newList_2(listName);
    createEmptySchemDataElement(itemList, parentId);
    return item;
  }

  /**
   * Differs from defaultForAdd only in marking the new row with prepareToAdd, so a change of the
   * parent saves it as a new schema.
   */
  public DataElement defaultForChange(DataElement item, IwsServiceOperation_Id parentId) {
    ItemList<DataElement> itemList = item.newList_2(listName);
    DataElement schemaData = createEmptySchemDataElement(itemList, parentId);
    schemaData.prepareToAdd();
    return item;
  }

  /**
   * Builds one list element holding a fresh DTO whose id matches the parent operation and whose
   * definition is the empty schema text.
   */
  private DataElement createEmptySchemDataElement(ItemList<DataElement> itemList, IwsServiceOperation_Id parentId) {
    DataElement schemaData = itemList.newDataElement();
    

    IwsServiceSchema_DTO schemaDto = (IwsServiceSchema_DTO) new IwsServiceSchema_Id( parentId.getIwsNameId(), parentId.getOperationName(),
        iwsSchemaType,  owner).newDTO();
    schemaDto.setIwsSchemaDefinition(IwsServiceSchema_Impl.EMPTY_SCHEMA);
    schemaData.addRow(schemaDto);
    return schemaData;
  }

  private IwsServiceSchema_Id getSchemaIdFor(IwsServiceSchemaOwningEntity parent) {
    return new IwsServiceSchema_Id(parent.getId().getIwsNameId(), parent.getId().getOperationName(), iwsSchemaType,
        owner);
  }

  /**
   * Resets the list to exactly one element. A persisted parent that already has a schema shows its
   * stored DTO. A parent being added, or one without a schema, gets a new DTO with the empty
   * definition, and that row is marked for add.
   */
  public void createList(ItemList<DataElement> itemList, IwsServiceSchemaOwningEntity parent) {
    itemList.setList(new ArrayList<DataElement>());
    DataElement newData = itemList.newDataElement();
    IwsServiceSchema_DTO schemaDto;
    if (!parent.isBeingAdded() && parent.getIwsServiceSchema() != null) {
      schemaDto = parent.getIwsServiceSchema().getDTO();
    } else {
      schemaDto = (IwsServiceSchema_DTO) getSchemaIdFor(parent).newDTO();
      schemaDto.setIwsSchemaDefinition(IwsServiceSchema_Impl.EMPTY_SCHEMA);
      newData.prepareToAdd();
    }
    newData.addRow(schemaDto);
  }

  /**
   * A null list means there is nothing to save. Each element takes one of three paths: an add, or
   * a row with no entity, gets the parent's key and a new entity. A change copies the DTO onto the
   * existing entity, and a delete removes the row by id. For example, a list of two elements
   * raises a logged exception before any row is written.
   */
  public void saveList(IwsServiceSchemaOwningEntity parent, ItemList<DataElement> theList) {
    if (theList == null) {
      return;
    }
    if (theList.size() > 1) {
      throw LoggedException.raised(logger, "Unexpectedly received more than 1 schema in service list");
    }
    for (DataElement elem : theList) {
      IwsServiceSchema_DTO schemaDto = (IwsServiceSchema_DTO) elem.getPrimaryRow();
      IwsServiceSchema schema = schemaDto.getEntity();
      if (elem.isAdd() || schema == null) {
        // Before saving, set the service name and operation name of the parent in the identifier.
        schemaDto.setId(getSchemaIdFor(parent));
        schema = schemaDto.newEntity();
      } else if (elem.isChange()) {
        // The identifier of an existing schema is already set.
        schema.setDTO(schemaDto);
      } else if (elem.isDelete()) {
        deleteSchema(schema.getId());
      }
    }
  }

  /**
   * The source schema's DTO is re-keyed to the new parent's operation. A new entity is created
   * only when none exists under that key; an existing schema at the new key is left as it is.
   */
  public void copyList(IwsServiceSchemaOwningEntity originalOwner, IwsServiceSchemaOwningEntity newParent) {
    IwsServiceSchema schema = originalOwner.getIwsServiceSchema();
    if (schema == null) {
      return;
    }
    IwsServiceSchema_DTO schemaDto = schema.getDTO();
    schemaDto.setId(getSchemaIdFor(newParent));
    IwsServiceSchema newSchema = schemaDto.getEntity();
    if (isNull(newSchema))
      schemaDto.newEntity();
  }

  public void aboutToDelete(DataElement sourceElement, IwsServiceSchema_Id targetIwsServiceSchemaId) {
    deleteSchema(targetIwsServiceSchemaId);
  }
  
  
  public DataElement defaultForChange(DataElement item,CustomizationOwnerLookup parentId) {
	  return null;
  }

  /**
   * Deletes through a query bound to the full composite id, so only the row with matching service,
   * name, type and owner is removed.
   */
  private void deleteSchema(IwsServiceSchema_Id targetIwsServiceSchemaId) {
    Query qry = createQuery("from IwsServiceSchema iwsSchema where iwsSchema.id = :id", getClass().getSimpleName());
    qry.bindId("id", targetIwsServiceSchemaId);
    qry.delete();

  }
}
