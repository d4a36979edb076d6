package com.norritec.base.support.listmaintenance;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.ListLastInfoImpl;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ServiceDefinition;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * The base of a Java list service (a list inquiry): it fills the list the service returns, from the
 * list header, through the list callbacks (generated as a dispatch on the list name).
 */
public abstract class AbstractListMaintenance extends GenericBusinessObject {

  private static final Logger logger = LoggerFactory.getLogger(AbstractListMaintenance.class);

  private ServiceDefinition definition;

  private ListHeader header;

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
   * @return the list of the given name, filled for the header
   */
  public final ItemList<DataElement> executeList(String listName, ListLastInfo lastInfo) {
    ItemList<DataElement> list = new ItemList<DataElement>(listName);
    DataElementDefinition elementDef = new DataElementDefinition();
    elementDef.setName(listName);
    createList(list, null, null, elementDef, lastInfo == null ? new ListLastInfoImpl() : lastInfo);
    for (DataElement each : list) {
      afterPopulateElement(each, listName, null);
    }
    afterPopulateList(listName, list, null, null);
    return list;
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
