/*
 * Builds a read-only description of a business object for a page. It covers the object's
 * maintenance object, that object's list-to-table mapping and options, and the business object's
 * own options, application service and parent. When a status is given, it also adds that status's
 * details, its status options and the states the user may move to next. read fills one DataElement
 * step by step, and each helper adds a named list or fields to the element it is given and returns
 * that same element. Cached info objects supply most metadata, while live entities supply the
 * status record and option details.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.businessObject.SimpleBOInfo;
import com.norritec.base.api.businessObject.SimpleBOOptionInfo;
import com.norritec.base.api.businessObject.SimpleBOStateInfo;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusOptionTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatus;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatus_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectOption;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.metaDataService.MetaDataService;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.BusinessObjectStateOptionInfo;
import com.norritec.base.support.schema.BusinessObjectStateTransitionInfo;
import com.norritec.base.support.schema.LifeCycleBusinessObjectInfo;
import com.norritec.base.support.schema.LifeCycleBusinessObjectStateInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.ServiceMetaInfo;
import com.norritec.base.web.common.FieldLabelRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public class RetrieveBoMoMDService extends RetrieveBoMoMDService_Gen {

  private static final Logger logger = LoggerFactory.getLogger(RetrieveBoMoMDService.class);

  @Override
  protected DataElement read(PageHeader pageHeader) {
    // The user is used only later, to decide which next states may be reached.
    User_Id userId = new User_Id(pageHeader.getString(RetrieveBoMoMDService_Gen.STRUCTURE.HEADER.USER_ID));
    BusinessObject_Id businessObjectId =
        (BusinessObject_Id) pageHeader.getId(RetrieveBoMoMDService_Gen.STRUCTURE.HEADER.BUS_OBJ_CD, BusinessObject.class);

    if (businessObjectId == null) {
      addError(MessageRepository.businessObjectIsRequired());
    }

    DataElement root = new DataElement();
    BusinessObject busObj = businessObjectId.getEntity();

    // An unknown business object code yields an empty element rather than an error.
    if (isNull(busObj)) {
      return root;
    }

    BusinessObjectInfo boInfo =
        BusinessObjectInfoCache.getRequiredBusinessObjectInfo(businessObjectId.getTrimmedValue());
    String statusString = pageHeader.get(RetrieveBoMoMDService_Gen.STRUCTURE.HEADER.BO_STATUS_CD);

    root.put(RetrieveBoMoMDService_Gen.STRUCTURE.BUS_OBJ_CD, boInfo.getName());
    MaintenanceObject_Id moId = boInfo.getMaintenanceObjectId();
    MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(moId);
    root.put(RetrieveBoMoMDService_Gen.STRUCTURE.MAINT_OBJ_CD, moInfo.getId().getTrimmedValue());
    // The mapping list is added to root in place, and the method returns the same object, so its
    // result need not be kept.
    moChildTableListMapping(root, moInfo);
    root = getMOOptionsFromBO(root, moInfo);

    root = getBOOptionsFromBO(root, busObj);

    root.put(RetrieveBoMoMDService_Gen.STRUCTURE.APP_SVC_ID, boInfo.getApplicationServiceId());

    // PARENT_BO_CD is written only when the business object has a parent; otherwise the field is
    // absent.
    if (boInfo.getParentBusinessObjectInfo() != null) {
      root.put(RetrieveBoMoMDService_Gen.STRUCTURE.PARENT_BO_CD,
          boInfo.getParentBusinessObjectInfo().getBusinessObjectId());
    }

    // Without a status header the result stops here. It holds the object-level metadata but no
    // current-state, status-option or next-state data.
    if (isBlankOrNull(statusString)) {
      return root;
    }

    // The status is looked up under the lifecycle business object. If no such status exists, only
    // object-level data is returned.
    BusinessObjectStatus_Id statusId =
        new BusinessObjectStatus_Id(busObj.fetchLifecycleBusinessObject(), statusString);
    BusinessObjectStatus status = statusId.getEntity();

    if (isNull(status)) {
      return root;
    }

    // The code passed to the status-option lookup is keyed by the business object's lifecycle id
    // and the requested status.
    BusinessObjectStatusCode bosCode =
        new BusinessObjectStatusCode(busObj.getLifecycleBusinessObjectId(), statusString, true);

    root = getCurrentStateFromBO(root, status);

    root = getCurrentStateStatusOptionFromBO(root, statusString, busObj, bosCode);

    BusinessObjectStatusCode statusCode =
        new BusinessObjectStatusCode(boInfo.getLifeCycleBusinessObjectId(), statusString, true);

    root = nextStatesFromBO(root, boInfo, statusCode, userId);

    return root;
  }

  /**
   * Collects every service list of the maintenance object's service, nested ones included, and
   * writes one MO_CHILDTABLES entry per distinct list name with its table name. Any failure,
   * including a failed cast of the meta information, is rethrown wrapped, with the maintenance
   * object id in the message.
   */
  private DataElement moChildTableListMapping(DataElement root, MaintenanceObjectInfo moInfo)
      throws ApplicationError {
    try {
      MetaDataService service = moInfo.getMaintenanceObject().fetchService();
      ServiceMetaInfo metaInfo = (ServiceMetaInfo) service.getMetaInformation();
      PageField pageField = (PageField) metaInfo;
      // LinkedHashMap keeps the depth-first order in which lists are first visited, so entries
      // follow the service's own list order. A name seen again overwrites its table but keeps its
      // first position.
      Map<String, String> listTableMap = new LinkedHashMap<>();
      for (ListField each : pageField.getBody().getLists()) {
        visitServiceList(each, listTableMap);
      }
      ItemList<DataElement> itemList = root.newList(RetrieveBoMoMDService_Gen.STRUCTURE.list_MO_CHILDTABLES.name);
      for (Map.Entry<String, String> each : listTableMap.entrySet()) {
        DataElement fieldElement = itemList.newDataElement();
        fieldElement.put(RetrieveBoMoMDService_Gen.STRUCTURE.list_MO_CHILDTABLES.SERVICE_LIST_NAME, each.getKey());
        fieldElement.put(RetrieveBoMoMDService_Gen.STRUCTURE.list_MO_CHILDTABLES.TABLE_NAME, each.getValue());

      }
      return root;
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Child Table - List Mapping" + moInfo.getMaintenanceObject().getId().getIdValue(), e);
    }
  }

  /**
   * Maps each list name to its first child table, descending into nested lists.
   */
  private void visitServiceList(ListField each, Map<String, String> listTableMap) {
    try {
      // A list with no child tables maps to an empty string. For example, a list CHILD with tables
      // T1 and T2 maps to T1, and one with no tables maps to "".
      String tableName = "";
      if (each.getChildTables().size() > 0) {
        tableName = (String) each.getChildTables().get(0);
      }
      // Keys are trimmed, so names that differ only by surrounding spaces share one entry.
      listTableMap.put(each.getName().trim(), tableName);
      if (each.getBody().getLists().size() == 0) {
        return;
      }
      for (ListField nestedElement : each.getBody().getLists()) {
        visitServiceList(nestedElement, listTableMap);
      }
      return;
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Adding List to Map" + each.getName(), e);
    }
  }

  /**
   * Copies the current status's language description, access mode, condition, transitory and alert
   * flags, and sort sequence into root's top-level fields.
   */
  private DataElement getCurrentStateFromBO(DataElement root, BusinessObjectStatus status) {
    root.put(RetrieveBoMoMDService_Gen.STRUCTURE.DESCR, status.fetchLanguageDescription());
    root.put(RetrieveBoMoMDService_Gen.STRUCTURE.ACCESS_MODE, status.getAccessMode());
    root.put(RetrieveBoMoMDService_Gen.STRUCTURE.BO_STATUS_COND_FLG, status.getCondition());
    root.put(RetrieveBoMoMDService_Gen.STRUCTURE.BO_TRANSITORY_FLG, status.getTransitoryStatus());
    root.put(RetrieveBoMoMDService_Gen.STRUCTURE.BO_ALERT_FLG, status.getAlert());
    root.put(RetrieveBoMoMDService_Gen.STRUCTURE.SORT_SEQ5, status.getSortSequence());

    return root;
  }

  private DataElement getCurrentStateStatusOptionFromBO(DataElement root, String status,
      BusinessObject busObj, BusinessObjectStatusCode bosCode) {
    // The list is created before any early return, so the output carries BO_STAT_OPT, possibly
    // empty, even when the status has no state info or no defined option types.
    ItemList<DataElement> statusOptionsList = root.newList(RetrieveBoMoMDService_Gen.STRUCTURE.list_BO_STAT_OPT.name);

    SimpleBOInfo boInfo = BusinessObjectDispatcher.getLiveBOInfo(busObj);
    SimpleBOStateInfo stateInfo = boInfo.getOptionalStateInfo(status);

    if (stateInfo == null) {
      return root;
    }

    // Option types are ordered by their localized text. Because the TreeSet treats equal
    // comparisons as duplicates, two types with the same localized text keep only the first one
    // added.
    SortedSet<BusinessObjectStatusOptionTypeLookup> optionTypes =
        new TreeSet<BusinessObjectStatusOptionTypeLookup>(
            new Comparator<BusinessObjectStatusOptionTypeLookup>() {

              @Override
              public int compare(BusinessObjectStatusOptionTypeLookup o1,
                  BusinessObjectStatusOptionTypeLookup o2) {
                return o1.toLocalizedString().compareTo(o2.toLocalizedString());
              }
            });
    optionTypes.addAll(stateInfo.getAllDefinedOptionsTypes());

    if (optionTypes.size() == 0) {
      return root;
    }

    for (BusinessObjectStatusOptionTypeLookup optionType : optionTypes) {
      // Each option type gets one entry, holding the option resolved for this business object and
      // status code together with the sequence where it is defined.
      BusinessObjectStateOptionInfo optionInfo =
          BusinessObjectDispatcher.getStatusOptionInfo(busObj, bosCode, optionType);

      DataElement element = statusOptionsList.newDataElement();

      element.put(RetrieveBoMoMDService_Gen.STRUCTURE.list_BO_STAT_OPT.F1_BO_OPT_FLG, optionType);
      element.put(RetrieveBoMoMDService_Gen.STRUCTURE.list_BO_STAT_OPT.SEQ_NUM,
          optionInfo.getDefiningSequence());

      // Replaced options are shown as inactive, with the value in red
      if (optionInfo.isReplaced()) {
        // For example, an option value V becomes the inactive label, then " - ", then V wrapped in
        // a red span, all as one HTML string.
        StringBuilder builder = new StringBuilder();
        builder.append(FieldLabelRepository.getFieldLabel("INACTIVE_LBL"));
        builder.append(" - ");
        builder.append("<span style=\"color: red;\">");
        builder.append(optionInfo.getValue());
        builder.append("</span>");
        element.put(RetrieveBoMoMDService_Gen.STRUCTURE.list_BO_STAT_OPT.BO_OPT_VAL,
            builder.toString());
      } else {
        element.put(RetrieveBoMoMDService_Gen.STRUCTURE.list_BO_STAT_OPT.BO_OPT_VAL,
            optionInfo.getValue());
      }

    }

    return root;

  }

  /**
   * Lists the states reachable from the given status that the user may move to. Only transitions
   * whose role is system-and-user are considered, and each must also pass canUserTransitionFrom
   * for this user; all others are left out entirely.
   */
  private DataElement nextStatesFromBO(DataElement root, BusinessObjectInfo boInfo,
      BusinessObjectStatusCode status, User_Id userId) {
    User user = userId.getEntity();
    LifeCycleBusinessObjectInfo lifeCycleBOInfo = boInfo.getLifeCycleBusinessObjectInfo();
    ItemList<DataElement> statesItemList = root.newList(RetrieveBoMoMDService_Gen.STRUCTURE.list_NEXT_STATES.name);

    for (BusinessObjectStateTransitionInfo each : lifeCycleBOInfo
        .getRequiredStateInfo(status).getTransitionInfos().values()) {
      if (!each.getTransitionRole().isSystemAndUser()) {
        continue;
      }
      LifeCycleBusinessObjectStateInfo nextStateInfo = each.getNextStateInfo();
      boolean canTransition = boInfo.canUserTransitionFrom(user, status, nextStateInfo.getStatusId());
      if (canTransition) {
        BusinessObjectStatus_Id statusId =
            new BusinessObjectStatus_Id(boInfo.getBusinessObject(), each.getNextStateInfo().getIdStatus());

        if (statusId == null) {
          return root;
        }
        DataElement element = statesItemList.newDataElement();
        element.put(RetrieveBoMoMDService_Gen.STRUCTURE.list_NEXT_STATES.F1_BO_NEXT_STATUS,
            each.getNextStateInfo().getIdStatus());
        element.put(RetrieveBoMoMDService_Gen.STRUCTURE.list_NEXT_STATES.BO_NEXT_STATUS_LBL,
            each.getLabel(getActiveContextUser().getLanguage()));
        element.put(RetrieveBoMoMDService_Gen.STRUCTURE.list_NEXT_STATES.BO_TR_COND_FLG,
            each.getTransitionCondition());
        element.put(RetrieveBoMoMDService_Gen.STRUCTURE.list_NEXT_STATES.BO_TR_ROLE_FLG,
            each.getTransitionRole());

        BusinessObjectStatus nextStatus = statusId.getEntity();
        // SORT_SEQ5 is omitted for a next state whose status record cannot be read.
        if (nextStatus != null) {
          element.put(RetrieveBoMoMDService_Gen.STRUCTURE.list_NEXT_STATES.SORT_SEQ5,
              nextStatus.getSortSequence());
        }
        // Entries are created only when canTransition is true, so ACCESS_SW is always true here.
        element.put(RetrieveBoMoMDService_Gen.STRUCTURE.list_NEXT_STATES.ACCESS_SW,
            Bool.valueOf(canTransition));
      }
    }

    return root;

  }

  /**
   * Adds one BO_OPTIONS entry per option value, grouped by option type in the order
   * getDefinedOptionTypes returns them. A type with several values produces several entries that
   * share the same flag.
   */
  private DataElement getBOOptionsFromBO(DataElement root, BusinessObject busObj) throws ApplicationError {
    SimpleBOInfo boInfo = BusinessObjectDispatcher.getLiveBOInfo(busObj);

    ItemList<DataElement> itemList = root.newList(RetrieveBoMoMDService_Gen.STRUCTURE.list_BO_OPTIONS.name);

    for (BusinessObjectOptionLookup optionType : boInfo.getDefinedOptionTypes()) {
      for (SimpleBOOptionInfo boOpt : boInfo.getAllOptionInfos(optionType)) {
        DataElement element = itemList.newDataElement();
        element.put(RetrieveBoMoMDService_Gen.STRUCTURE.list_BO_OPTIONS.BUS_OBJ_OPT_VAL, boOpt.toString());
        element.put(RetrieveBoMoMDService_Gen.STRUCTURE.list_BO_OPTIONS.SEQ_NUM, boOpt.getDefiningSequence());
        element.put(RetrieveBoMoMDService_Gen.STRUCTURE.list_BO_OPTIONS.BUS_OBJ_OPT_FLG, optionType);
        element.put(RetrieveBoMoMDService_Gen.STRUCTURE.list_BO_OPTIONS.BUS_OBJ_OPT_VAL, boOpt.getValue());
      }
    }

    return root;
  }

  /**
   * Adds one MO_OPTIONS entry per option of the maintenance object, with its sequence, option type
   * and value taken from the option's id.
   */
  private DataElement getMOOptionsFromBO(DataElement root, MaintenanceObjectInfo moInfo)
      throws ApplicationError {
    ItemList<DataElement> itemList = root.newList(RetrieveBoMoMDService_Gen.STRUCTURE.list_MO_OPTIONS.name);

    for (MaintenanceObjectOption each : moInfo.getMaintenanceObject().getOptions()) {
      DataElement fieldElement = itemList.newDataElement();
      fieldElement.put(RetrieveBoMoMDService_Gen.STRUCTURE.list_MO_OPTIONS.SEQ_NUM, each.fetchIdSequence());
      fieldElement.put(RetrieveBoMoMDService_Gen.STRUCTURE.list_MO_OPTIONS.MAINT_OBJ_OPT_FLG, each.fetchIdMaintenanceObjectOptionType());
      fieldElement.put(RetrieveBoMoMDService_Gen.STRUCTURE.list_MO_OPTIONS.MAINT_OBJ_OPT_VAL, each.fetchIdMaintenanceObjectOptionValue());

    }

    return root;
  }

}
