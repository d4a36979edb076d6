package com.norritec.base.support.listmaintenance;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.ListLastInfoImpl;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.PageMaintenanceDefinition;
import com.norritec.shared.environ.ServiceDefinition;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Map;

/**
 * The base of a Java list service (a list inquiry): it fills the list the service returns, from the
 * list header, through the list callbacks (generated as a dispatch on the list name), or from the
 * query of the list's definition.
 */
public abstract class AbstractListMaintenance extends GenericBusinessObject {

  private static final Logger logger = LoggerFactory.getLogger(AbstractListMaintenance.class);

  private ServiceDefinition definition;

  private ListHeader header;

  private QueryResultRow currentListQueryResultRow;

  public void initialize(ServiceDefinition theDefinition, ListHeader theHeader) {
    this.definition = theDefinition;
    this.header = theHeader;
  }

  protected ServiceDefinition getServiceDefinition() {
    return definition;
  }

  protected ListHeader getListHeader() {
    return header;
  }

  /**
   * @return the header of the list asked for
   */
  protected ListHeader getHeader() {
    return header;
  }

  /**
   * @return the query row the element being populated comes from, while a mapped list is read
   *         (see {@link #executeList}); null otherwise
   */
  protected QueryResultRow getCurrentListQueryResultRow() {
    return currentListQueryResultRow;
  }

  /**
   * @return the list of the given name, filled for the header: a mapped list (its definition has a
   *         query) from the rows of the query, bound by {@link #bindListQuery}, each result filling
   *         the field of its name; any other list by {@link #createList}
   */
  public final ItemList<DataElement> executeList(String listName, ListLastInfo lastInfo) {
    ItemList<DataElement> list = new ItemList<DataElement>(listName);
    ListDefinition listDef = listDefinition(listName);
    if (listDef != null && listDef.getQuery() != null) {
      Query<QueryResultRow> query = createQuery(listDef.getQuery(), getClass().getSimpleName());
      for (Map.Entry<String, String> each : listDef.getResults().entrySet()) {
        query.addResult(each.getKey(), each.getValue());
      }
      bindListQuery(listName, query, null);
      try {
        for (QueryResultRow row : query.list()) {
          DataElement element = list.newDataElement();
          for (String field : listDef.getResults().keySet()) {
            element.put(field, row.get(field));
          }
          currentListQueryResultRow = row;
          afterPopulateElement(element, listName, null);
        }
      } finally {
        currentListQueryResultRow = null;
      }
    } else {
      DataElementDefinition elementDef = listDef;
      if (elementDef == null) {
        elementDef = new DataElementDefinition();
        elementDef.setName(listName);
      }
      createList(list, null, null, elementDef, lastInfo == null ? new ListLastInfoImpl() : lastInfo);
      for (DataElement each : list) {
        afterPopulateElement(each, listName, null);
      }
    }
    afterPopulateList(listName, list, null, null);
    return list;
  }

  /**
   * @return the definition of the list in the service's definition, or null
   */
  private ListDefinition listDefinition(String listName) {
    if (!(definition instanceof PageMaintenanceDefinition)) {
      return null;
    }
    DataElementDefinition body = ((PageMaintenanceDefinition) definition).getBody();
    if (body == null) {
      return null;
    }
    for (ListDefinition each : body.getLists()) {
      if (listName.equals(each.getName())) {
        return each;
      }
    }
    return null;
  }

  protected abstract void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity);

  protected abstract void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent);

  protected abstract void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity);

  /**
   * Fills the list.
   */
  protected abstract void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo);

  /**
   * Raised for a list name the callbacks do not know.
   */
  protected final void invalidList(String listName) {
    throw LoggedException.raised(logger, "List '" + listName + "' is not a list of the list maintenance "
        + getClass().getName());
  }
}
