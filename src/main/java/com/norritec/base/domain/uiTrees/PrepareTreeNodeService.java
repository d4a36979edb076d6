package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.businessObject.COTSInstanceList;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.displayIcon.DisplayIcon;
import com.norritec.base.domain.common.displayIcon.DisplayIcon_Id;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTable;
import com.norritec.base.domain.common.menu.Menu;
import com.norritec.base.domain.common.menu.Menu_Id;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MaintenanceObjectAndPKFieldNames;
import com.norritec.base.domain.common.navigationOption.NavigationOption;
import com.norritec.base.domain.common.navigationOption.NavigationOptionContext;
import com.norritec.base.domain.common.navigationOption.NavigationOptionContext_Id;
import com.norritec.base.domain.common.navigationOption.NavigationOptionContexts;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;
import com.norritec.base.domain.contextualInsights.insightType.InsightType;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Service used to get the details of a tree node for a specified parent context and node name,
 * including the child nodes of this node and the information to be displayed for each node. Node
 * info returned by the Information Override Algorithm takes priority over the info of the populated
 * node; if neither has it, the info comes from the Foreign Key Reference of the node's maintenance
 * object.
 * 
 * @BusinessService
 */

public class PrepareTreeNodeService extends PrepareTreeNodeService_Gen {
  private Tree tree;

  private TreeNode treeNode;

  private String treeCode;

  private String nodeName;

  private List<NodeContext> parentContext;

  private List<String> pkFieldNames;

  private List<String> pkVals;

  private DisplayIcon defaultMOIcon;

  private String defaultMOInfo;

  private NavigationOption defaultMONavOpt;

  private Menu defaultMOContextMenu;

  // F1-GetFKReferenceDetails business service
  private static final String F1_GET_FK_REFERENCE_DETAILS = "F1-GetFKReferenceDetails";

  // F1-RetrieveInsights business service
  private static final String F1_RETRIEVE_INSIGHTS = "F1-RetrieveInsights";

  // Maximum number of PK values allowed.
  private static final int MAX_PK_VALS = 5;

  /**
   * Prepares the details of a tree node.
   */
  @Override
  protected void change(DataElement item) throws ApplicationError {
    tree = item.getRequiredEntity(STRUCTURE.TREE_CD, Tree.class);
    treeCode = tree.getId().getIdValue();
    nodeName = item.get(STRUCTURE.NODE_NAME);
    if (StringUtilities.isBlankOrNull(nodeName))
      addError(StandardMessages.fieldMissing(STRUCTURE.NODE_NAME.getName()));
    TreeNode_Id treeNodeId = new TreeNode_Id(tree, nodeName);
    treeNode = treeNodeId.getEntity();
    if (treeNode == null)
      addError(MessageRepository.treeNodeNotFound(treeCode, nodeName));
    // The result is an empty list, never null, when the request has no parent context.
    parentContext = getParentContexts(item);
    List<Node> childNodesList = getChildNodes(treeNode, parentContext);
    prepareTreeNodes(item, childNodesList);
    setOverrideResultForChange(item);
  }

  /**
   * method used to get parent anchestor list parameters
   * 
   * @param item
   * @return list of parent nodes
   */
  private List<NodeContext> getParentContexts(DataElement item) {
    ItemList<DataElement> parentContextsList =
        item.getList(STRUCTURE.list_PARENT_CONTEXT.name);
    List<NodeContext> parentContexts = new ArrayList<>();
    if (notNull(parentContextsList)) {
      for (DataElement element : parentContextsList) {
        NodeContext nodeContext = NodeContext.Factory.newInstance();
        nodeContext.setFieldName(element.get(STRUCTURE.list_PARENT_CONTEXT.FIELD_NAME));
        nodeContext.setValue(element.get(STRUCTURE.list_PARENT_CONTEXT.PK_VAL));
        parentContexts.add(nodeContext);
      }
    }
    return parentContexts;
  }

  /**
   * Method returns the list of child nodes of this tree node
   * 
   * @param treeNode This is an entity of tree node
   * @param parentContext context passed to the populate node algorithms
   * @return list of child nodes
   */
  private List<Node> getChildNodes(TreeNode treeNode, List<NodeContext> parentContext) {
    PopulateNodeAlgorithmSpot populateNodeAlgSpot =
        PopulateNodeAlgorithmSpotDriver.invokepopulateNodeAlgorithms(treeNode, parentContext);
    if (populateNodeAlgSpot == null)
      addError(MessageRepository.populateAlgNotFound(treeCode, nodeName));
    return populateNodeAlgSpot.getNodeList();
  }

  /**
   * method used to prepare the child node list and invoke method to prepare each node details
   * 
   * @param item : DataErement which contains output nodes list
   * @param childNodesList : holds child nodes list for a specified parent context
   */
  private void prepareTreeNodes(DataElement item, List<Node> childNodesList) {
    if (notNull(childNodesList)) {
      // The NODE list is created only when the populate node algorithm returns a list.
      ItemList<DataElement> nodesList = item.newList_2("NODE");
      for (Node node : childNodesList) {
        nodesList.getDataElements().add(prepareTreeNode(node));
      }
    }
  }

  /**
   * method used to prepare each node details
   * 
   * @param node: holds node details
   * @return returns DataElement with tree node details
   */
  private DataElement prepareTreeNode(Node node) {
    // Icon, info, navigation option, context menu and PK lists are fields shared by every node in
    // the loop. They are reset here so one node's defaults and keys never carry over to the next
    // node.
    DataElement element = new DataElement();
    defaultMOIcon = null;
    defaultMOInfo = null;
    defaultMONavOpt = null;
    defaultMOContextMenu = null;
    pkVals = new ArrayList<>();
    pkFieldNames = new ArrayList<>();
    NodeEntity nodeEntity = node.getEntity();
    if (nodeEntity != null)
      setEntityDetails(element, nodeEntity);
    setNodeContext(element, node);
    setDisplayDetails(element, node);
    return element;
  }

  /**
   * method used to prepare the entity details
   * 
   * @param element : holds the tree node details
   * @param nodeEntity : holds the node entity details
   */
  private void setEntityDetails(DataElement element, NodeEntity nodeEntity) {
    MaintenanceObject nodeMo = nodeEntity.getMo();
    if (nodeMo == null)
      return;
    MaintenanceObjectAndPKFieldNames moAndPKFields = new MaintenanceObjectAndPKFieldNames(nodeMo);
    pkFieldNames = moAndPKFields.getPKFieldNames();
    if ((pkFieldNames == null) || (pkFieldNames.size() > MAX_PK_VALS))
      addError(MessageRepository.invalidPkFieldNames(treeCode, nodeName));
    // getPKValues appends to the pkVals field, which prepareTreeNode has just emptied, so the list
    // holds only this node's values.
    pkVals = getPKValues(nodeEntity);
    // Names and values are paired by position here, in setNavigationContexts and in getEntityId,
    // so their counts must match.
    if (pkVals.size() != pkFieldNames.size())
      addError(MessageRepository.invalidPkValues(treeCode, nodeName));
    element.put(STRUCTURE.list_NODE.MAINT_OBJ_CD, nodeMo.getId().getIdValue());
    // Output fields are numbered from 1, e.g. PK_FLD_NAME1 to PK_FLD_NAME5 for the maximum of five
    // keys.
    int i = 1;
    for (String each : pkFieldNames) {
      element.putString("PK_FLD_NAME" + i++, each);
    }
    i = 1;
    for (String pkVal : pkVals) {
      element.putString("PK_VALUE" + i++, pkVal);
    }
  }

  /**
   * method used to set the node context details of a node
   * 
   * @param element : holds the node details
   * @param node : holds node details
   */
  private void setNodeContext(DataElement element, Node node) {
    List<NodeContext> nodeContexts = node.getNodeContext();
    if (notNull(nodeContexts)) {
      ItemList<DataElement> nodeContextsList = element.newList_2("NODE_CONTEXT");
      for (NodeContext nodeContext : nodeContexts) {
        DataElement dataElement = nodeContextsList.newDataElement();
        dataElement.put(STRUCTURE.list_NODE_CONTEXT.FIELD_NAME, nodeContext.getFieldName());
        dataElement.put(STRUCTURE.list_NODE_CONTEXT.PK_VAL, nodeContext.getValue());
      }
    }
  }

  /**
   * method used to prepare the node display details
   * 
   * @param element : holds node details
   * @param node : holds node details
   */
  private void setDisplayDetails(DataElement element, Node node) {
    NodeEntity nodeEntity = node.getEntity();
    // A node without an entity gets an empty one, so the override algorithm receives an entity and
    // nodeEntity.getMo() below is called on an object.
    if (nodeEntity == null) {
      nodeEntity = NodeEntity.Factory.newInstance();
      node.setEntity(nodeEntity);
    }
    InformationOverrideAlgorithmSpot infoOverrideAlgSpot =
        InformationOverrideAlgorithmSpotDriver.informationOverrideAlgorithms(treeNode, nodeEntity,
            node.getNodeContext());
    NodeInfo nodeInfo = null;
    if (notNull(infoOverrideAlgSpot))
      nodeInfo = infoOverrideAlgSpot.getNode();
    // With no override result, an empty NodeInfo makes every lookup fall through to the populated
    // node or the foreign key defaults.
    if (nodeInfo == null)
      nodeInfo = NodeInfo.Factory.newInstance();
    // Order matters: getNodeIcon may call the foreign key service, which also fills defaultMOInfo,
    // defaultMONavOpt and defaultMOContextMenu. The info, navigation and menu lookups below then
    // reuse those values.
    DisplayIcon icon = getNodeIcon(nodeInfo, node);
    if (notNull(icon)) {
      element.put(STRUCTURE.list_NODE.DISP_ICON_CD, icon.getId().getIdValue());
      element.put(STRUCTURE.list_NODE.ICON_URL, icon.getUrl());
    }
    String nodeText = getNodeText(nodeInfo, node);
    element.put(STRUCTURE.list_NODE.NODE_TEXT, nodeText);
    setBadges(element, nodeInfo);
    // broadcast option
    element.put(STRUCTURE.list_NODE.BROADCAST_SW, getBroadcastOption());
    NavigationOption navOpt = getNodeNavigation(nodeEntity.getMo());
    if (notNull(navOpt)) {
      element.put(STRUCTURE.list_NODE.NAV_OPT_CD, navOpt.getId().getIdValue());
      NavigationOptionContexts navOptContexts = navOpt.getContexts();
      setNavigationContexts(element, navOptContexts);
    }
    Menu contextMenu = getNodeContextMenu(nodeEntity.getMo());
    if (notNull(contextMenu)) {
      element.put(STRUCTURE.list_NODE.CONTEXT_MENU_NAME, contextMenu.getId().getIdValue());
    }
  }

  /**
   * Method retrieve the Display icon to be displayed for a node. The Display Icon defined in Tree
   * Node Def takes the highest priority, followed by the icon of the Information Override
   * Algorithm and then the icon of the populated node. If none is defined, take the display icon
   * defined at Foreign Key Reference for the maintenance object of the node.
   * 
   * @param nodeInfo : object holds the node details
   * @param node: holds node details
   * @return returns display Icon
   */
  private DisplayIcon getNodeIcon(NodeInfo nodeInfo, Node node) {
    if (treeNode.getDisplayIconId() != null) {
      return treeNode.getDisplayIconId().getEntity();
    } else if (nodeInfo.getIcon() != null) {
      return nodeInfo.getIcon();
    } else if (node.getIcon() != null) {
      return node.getIcon();
    } else {
      // node.getEntity() is set here, because setDisplayDetails assigns an entity before the icon
      // is looked up.
      callGetFkDetailsService(true, node.getEntity().getMo());
      return defaultMOIcon;
    }

  }

  /**
   * Method retrieve the Info to be displayed on the node. Node Info of the Information Override
   * Algorithm takes the highest priority, followed by the info of the populated node. If neither
   * is specified, take the Node Info defined at Foreign Key Reference for the maintenance object
   * of the node.
   * 
   * @param nodeInfo : object holds the node details
   * @param node: holds node details
   * @return returns node info
   */
  private String getNodeInfo(NodeInfo nodeInfo, Node node) {
    if (StringUtilities.notEmptyOrBlank(nodeInfo.getInfo())) {
      return nodeInfo.getInfo();
    } else if (StringUtilities.notEmptyOrBlank(node.getInfo())) {
      return node.getInfo();
    } else {
      // Only a non-blank info counts as already fetched. A blank result from an earlier call leads
      // to another service call.
      if (StringUtilities.isBlankOrNull(defaultMOInfo))
        callGetFkDetailsService(false, node.getEntity().getMo());
      return defaultMOInfo;
    }
  }

  /**
   * Method returns the text to be displayed on the node. If Full Node Text is specified on
   * Information Override Algorithm, then its info will be displayed as node text. Otherwise, if
   * Tree Node Def has no Node Text Template, the node info is displayed; else the node text is
   * prepared from the template by replacing %label, %key and %info.
   * 
   * @param nodeInfo : object holds the node details
   * @param node: holds node details
   * @return returns text to be displayed on the node
   */
  private String getNodeText(NodeInfo nodeInfo, Node node) {
    // Full node text returns the override info as it is, even when blank, and ignores the node
    // text template.
    if (nodeInfo.isFullNodeText())
      return nodeInfo.getInfo();
    else if (StringUtilities.isBlankOrNull(treeNode.getNodeTextFormat()))
      return getNodeInfo(nodeInfo, node);
    else {
      String nodeText = treeNode.getNodeTextFormat();
      // Placeholders are replaced in this order, and each check runs on the text already changed.
      // For example, "%label %key" with label "Account" and PK values ["123", "A"] gives "Account
      // 123-A".
      if (nodeText.contains("%label")) {
        String label = getLabel(node.getEntity().getMo());
        // A null label leaves "%label" in the text unchanged.
        if (notNull(label))
          nodeText = nodeText.replace("%label", label);
      }
      if (nodeText.contains("%key")) {
        String key = getKey();
        // getKey never returns null; with no PK values, "%key" becomes an empty string.
        nodeText = nodeText.replace("%key", key);
      }
      if (nodeText.contains("%info")) {
        String info = getNodeInfo(nodeInfo, node);
        // A null info leaves "%info" in the text unchanged.
        if (notNull(info))
          nodeText = nodeText.replace("%info", info);
      }
      return nodeText;
    }
  }

  /**
   * method returns the node label
   * 
   * @param nodeMo : maintenance object of the node
   * @return : node label
   */
  private String getLabel(MaintenanceObject nodeMo) {
    // A label is returned only when the tree node defines a label. The maintenance object
    // description is used only when that label's effective language text is blank.
    if (notNull(treeNode.getNodeTextLabelId())) {
      String treeNodeLabel = treeNode.getNodeTextLabelId().getEntity().fetchEffectiveLanguageLabel();
      if (StringUtilities.notEmptyOrBlank(treeNodeLabel))
        return treeNodeLabel;
      else if (notNull(nodeMo))
        return nodeMo.fetchLanguageDescription();
    }
    return null;
  }

  /**
   * method used to get the node key from its pk values
   * 
   * @return pk values joined with "-"
   */
  private String getKey() {
    // For example, ["10", "20"] gives "10-20", and an empty list gives "".
    Boolean first = true;
    StringBuilder key = new StringBuilder();
    for (String pkVal : pkVals) {
      if (!first)
        key.append("-");
      key.append(pkVal);
      first = false;
    }
    return key.toString();
  }

  /**
   * method used to prepare the node badge
   * 
   * @param element
   * @param nodeInfo
   */
  private void setBadges(DataElement element, NodeInfo nodeInfo) {
    List<Badge> nodeInfoBadges = nodeInfo.getBadges();
    if (notNull(nodeInfoBadges)) {
      ItemList<DataElement> badges = element.newList_2("BADGE");
      for (Badge badge : nodeInfoBadges) {
        // A badge with no insights adds nothing. One badge can add several BADGE rows, one for
        // each insight returned.
        ItemList<DataElement> insights = getInsights(badge.getInsightType(), badge.getContext());
        // If no insights exists for the given insight type and context,
        // that particular badge will not be added to the node.
        if (insights.size() > 0)
          badges.append(insights);
      }
    }
  }

  /**
   * method returns the node broadcast option
   * 
   * @return node broadcast option
   */
  private Boolean getBroadcastOption() {
    // A missing Allow Broadcast value is treated as No.
    if (notNull(treeNode.getAllowBroadcast()) && treeNode.getAllowBroadcast().isYes())
      return true;
    else
      return false;
  }

  /**
   * method used to prepare the node navigation option
   * 
   * @param nodeMo : node maintenance object
   * @return node navigation option
   */
  private NavigationOption getNodeNavigation(MaintenanceObject nodeMo) {
    if (notNull(treeNode.getAllowNodeNavigation()) && treeNode.getAllowNodeNavigation().isYes()) {
      // The foreign key service call may already have set the navigation option. The foreign key
      // reference is read only when it is still null.
      if (defaultMONavOpt == null)
        setDefaultMoNavOptAndContextMenu(nodeMo);
      return defaultMONavOpt;
    }
    return null;
  }

  /**
   * method used to get the node context menu
   * 
   * @param nodeMo
   * @return node context menu
   */
  private Menu getNodeContextMenu(MaintenanceObject nodeMo) {
    if (notNull(treeNode.getContextMenuUsage())) {
      // Default usage takes the menu from the maintenance object's foreign key reference, and
      // override uses the tree node's own menu. Any other usage gives no menu.
      if (treeNode.getContextMenuUsage().isDefault()) {
        if (defaultMOContextMenu == null)
          setDefaultMoNavOptAndContextMenu(nodeMo);
        return defaultMOContextMenu;
      } else if (treeNode.getContextMenuUsage().isOverride())
        return treeNode.getContextMenuId().getEntity();
    }
    return null;
  }

  /**
   * method used to set the node navigation contexts
   * 
   * @param element
   * @param navOptContexts
   */
  private void setNavigationContexts(DataElement element, NavigationOptionContexts navOptContexts) {
    if (notNull(navOptContexts)) {
      ItemList<DataElement> navOptionContextsList = element.newList_2("NAVIGATION_CONTEXT");
      for (NavigationOptionContext navOptContext : navOptContexts) {
        NavigationOptionContext_Id navOptContextId = navOptContext.getId();
        DataElement dataElement = navOptionContextsList.newDataElement();
        String fieldName = navOptContextId.getFieldId().getTrimmedValue();
        // A context field that is not one of the node's PK field names is sent with an empty
        // value. Matching uses the trimmed field id.
        String fieldValue =
            pkFieldNames.indexOf(fieldName) >= 0 ? pkVals.get(pkFieldNames.indexOf(fieldName)) : "";
        dataElement.put(STRUCTURE.list_NODE_CONTEXT.FIELD_NAME, fieldName);
        dataElement.put(STRUCTURE.list_NODE_CONTEXT.PK_VAL, fieldValue);
      }
    }
  }

  /**
   * method used to get the primary keys of the given entity
   * 
   * @param nodeEntity
   * @return list of primary keys
   */
  private List<String> getPKValues(NodeEntity nodeEntity) {
    // Values are taken in order and collection stops at the first blank one. For example, values
    // "A", "", "C" give only ["A"], so the count check in setEntityDetails sees one value.
    String pk1 = nodeEntity.getPKValue1();
    if (StringUtilities.notEmptyOrBlank(pk1)) {
      pkVals.add(pk1);
      String pk2 = nodeEntity.getPKValue2();
      if (StringUtilities.notEmptyOrBlank(pk2)) {
        pkVals.add(pk2);
        String pk3 = nodeEntity.getPKValue3();
        if (StringUtilities.notEmptyOrBlank(pk3)) {
          pkVals.add(pk3);
          String pk4 = nodeEntity.getPKValue4();
          if (StringUtilities.notEmptyOrBlank(pk4)) {
            pkVals.add(pk4);
            String pk5 = nodeEntity.getPKValue5();
            if (StringUtilities.notEmptyOrBlank(pk5)) {
              pkVals.add(pk5);
            }
          }
        }
      }
    }
    return pkVals;
  }

  /**
   * method used to get the default display icon, info, navigation option and context menu for the
   * maintenance object<br>
   * This method calls F1-GetFKReferenceDetails business service.
   * 
   * @param retrieveIcon: whether the display icon should be retrieved
   * @param nodeMo: maintenance object
   */
  private void callGetFkDetailsService(Boolean retrieveIcon, MaintenanceObject nodeMo) {
    if (nodeMo == null)
      return;
    BusinessServiceInstance bsInstance = BusinessServiceInstance.create(F1_GET_FK_REFERENCE_DETAILS);
    // input fields
    COTSInstanceNode input = bsInstance.getGroup("input");
    // PK values are passed as pkValue1, pkValue2 and so on, in the same order as the maintenance
    // object's PK field names.
    input.set("maintenanceObject", nodeMo.getId().getIdValue());
    int i = 1;
    for (String pkVal : pkVals) {
      input.set("pkValue" + i++, pkVal);
    }
    // The retrieveIcon input is set only when true, and the icon output is read only in that case.
    if (retrieveIcon)
      input.set("retrieveIcon", Bool.TRUE);
    BusinessServiceInstance result = BusinessServiceDispatcher.execute(bsInstance);
    // output fields
    COTSInstanceNode output = result.getGroup("output");
    if (retrieveIcon) {
      COTSInstanceNode iconDetails = output.getGroup("iconDetails");
      String defaultMOIconCode = iconDetails.getString("displayIcon");
      // A blank icon code leaves defaultMOIcon unchanged.
      if (StringUtilities.notEmptyOrBlank(defaultMOIconCode))
        defaultMOIcon = new DisplayIcon_Id(defaultMOIconCode).getEntity();
    }
    // The info is overwritten on every call, even with a blank value.
    defaultMOInfo = output.getString("infoDescription");
    String defaultMONavOptCode = output.getString("navigationOption");
    if (StringUtilities.notEmptyOrBlank(defaultMONavOptCode))
      defaultMONavOpt = new NavigationOption_Id(defaultMONavOptCode).getEntity();
    String defaultMOContextMenuCode = output.getString("contextMenuName");
    if (StringUtilities.notEmptyOrBlank(defaultMOContextMenuCode))
      defaultMOContextMenu = new Menu_Id(defaultMOContextMenuCode).getEntity();
  }

  /**
   * This method retrieves insights list from "F1-RetrieveInsights" business service for given
   * insight type and context.
   * 
   * @param insightType Insight Type
   * @param context Context
   * @return insights details
   */
  private ItemList<DataElement> getInsights(InsightType insightType, List<NodeContext> context) {

    // If the service returns no insights, an empty list is returned and the caller drops the
    // badge.
    ItemList<DataElement> insightsList = new ItemList<>();

    BusinessServiceInstance bsInstance =
        BusinessServiceInstance.create(F1_RETRIEVE_INSIGHTS);

    // input fields
    COTSInstanceNode input = bsInstance.<COTSInstanceNode> getGroup("input");
    // A null insight type or context is left out of the service input.
    if (notNull(insightType))
      input.set("insightType", insightType.getId().getIdValue());
    if (notNull(context)) {
      COTSInstanceList contextEntryList = input.<COTSInstanceList> getList("contextEntry");
      for (NodeContext nodeContext : context) {
        COTSInstanceNode contextEntry = contextEntryList.newChild();
        contextEntry.set("contextName", nodeContext.getFieldName());
        contextEntry.set("contextValue", nodeContext.getValue());
      }
    }

    BusinessServiceInstance result = BusinessServiceDispatcher.execute(bsInstance);

    // output fields
    COTSInstanceNode output = result.<COTSInstanceNode> getGroup("output");

    COTSInstanceList insights = output.<COTSInstanceList> getList("insights");

    for (COTSInstanceListNode insight : insights) {

      COTSInstanceNode insightMsg = insight.<COTSInstanceNode> getGroup("insightMessage");
      String primaryMsgText = insightMsg.getString("primaryMessageText");
      String insightColorOpt = insightMsg.getString("insightColorOption");
      String insightForegroundColor = insightMsg.getString("insightForegroundHexColorCode");
      String insightBackgroundColor = insightMsg.getString("insightBackgroundHexColorCode");

      DataElement element = insightsList.newDataElement();
      element.put(STRUCTURE.list_BADGE.PRIMARY_MSG, primaryMsgText);
      element.put(STRUCTURE.list_BADGE.INSIGHT_COLOR_OPT_CD, insightColorOpt);
      element.put(STRUCTURE.list_BADGE.BACKGROUND_COLOR_XFLG, insightBackgroundColor);
      element.put(STRUCTURE.list_BADGE.FOREGROUND_COLOR_XFLG, insightForegroundColor);
    }
    return insightsList;
  }

  /**
   * method used to set default navigation option and context menu of the input node
   * 
   * @param nodeMo : node maintenance object
   */
  private void setDefaultMoNavOptAndContextMenu(MaintenanceObject nodeMo) {
    if (nodeMo == null)
      return;
    // The entity id is built from the current node's pkVals in the primary table's key order.
    EntityId entityId = getEntityId(nodeMo);
    BusinessEntity entity = entityId.getEntity();
    MaintenanceObjectInfo moInfo =
        MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(nodeMo.getId());
    String fkRefCode =
        moInfo.getOption(MaintenanceObjectOptionTypeLookup.constants.FOREIGN_KEY_REFERENCE);
    // The foreign key reference code comes from the maintenance object option. A blank code or a
    // missing reference leaves both defaults null.
    if (StringUtilities.isBlankOrNull(fkRefCode))
      entity = null;
    ForeignKeyReference_Id fkId = new ForeignKeyReference_Id(fkRefCode);
    ForeignKeyReference fkRef = fkId.getEntity();
    if (isNull(fkRef))
      entity = null;
    if (entity != null) {
      // The navigation option is resolved for this particular entity, while the context menu comes
      // from the reference alone.
      if (notNull(fkRef.getNavigationOptionId(entityId)))
        defaultMONavOpt = fkRef.getNavigationOptionId(entityId).getEntity();
      if (notNull(fkRef.getContextMenuId()))
        defaultMOContextMenu = fkRef.getContextMenuId().getEntity();
    }
  }

  /**
   * method used to get the entity id of the node
   * 
   * @param nodeMo : node maintenance object
   * @return entity id
   */
  private EntityId getEntityId(MaintenanceObject nodeMo) {
    MaintenanceObjectTable primaryTable = nodeMo.fetchPrimaryTable();
    Table table = primaryTable.getId().getTableId().getEntity();
    return table.getEntityId(pkVals);
  }
}
