/*
 * Expands one node of a configured tree into flat output rows. For each child node definition, in
 * sequence order, it calls the prepare-tree-node business service with the current context and
 * writes one NODE row per returned instance. Rows get ids from a running counter and point to
 * their parent row id, and instances of definitions marked initially expanded are queued and
 * expanded in turn, breadth-first. Fields carry state between methods: initialize seeds the
 * counter, parent id and context, and each queued entry overwrites them before expandNode runs
 * again. A final pass clears the expandable flag on expanded rows that got no children.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.businessObject.COTSInstanceList;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.InitiallyExpandLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ExpandTreeNodeService extends ExpandTreeNodeService_Gen {

    private Tree tree;
    private TreeNode treeNode;
    private TreeNodes treeNodes;
    private List<NodeContext> parentContext;
    /**
     * Before initialize this holds the requested node's id. Afterwards it is the last id given to
     * an output row, and its final value is returned as the output last node id.
     */
    private BigInteger nodeId;
    private BigInteger inputLastNodeId;
    private TreeNode currentTreeNode;
    /**
     * Id written as PARENT_NODE_ID on every row produced by the current expandNode call; it is
     * zero for the first expansion when no node id was passed in.
     */
    private BigInteger parentNodeId;
    /**
     * Context sent to the prepare service for the current expansion: the caller's parent context
     * at the first level, then the node context of each queued instance.
     */
    private List<NodeContext> context;
    /**
     * Work queue of initially expanded instances, appended by processChildNode and read by index
     * in change.
     */
    private List<NodeToProcess> nodesToProcess;
    private ItemList<DataElement> outputNodesList;
    /**
     * Ids of the request node or output rows under which at least one child instance was produced;
     * setExpandableSwitchForEmptyNodes reads it once all expansion is done.
     */
    private List<BigInteger> expandableNodesIds;

    private static final String F1_PREPARE_TREE_NODE = "F1-PrepareTreeNode";

    /**
     * Implementation of the method which gets called on business service
     * execution
     */
    @Override
    protected void change(DataElement item) throws ApplicationError {

        tree = item.getRequiredEntity(STRUCTURE.TREE_CD, Tree.class);

        String nodeName = item.get(STRUCTURE.NODE_NAME);

        // get the tree node to be expanded
        treeNode = new TreeNode_Id(tree, nodeName).getEntity();

        // Every child lookup scans this whole collection and matches on parent node name.
        treeNodes = tree.getNodes();

        // Parsing the parent context.
        parentContext = getParentContexts(item);

        nodeId = item.getBigInteger(STRUCTURE.NODE_ID);
        inputLastNodeId = item.getBigInteger(STRUCTURE.INPUT_LAST_NODE_ID);

        // Each instance returned by the prepare service adds one row to this list, which becomes
        // the NODE output.
        outputNodesList = item.newList_2("NODE");

        // Must run after nodeId and inputLastNodeId are read and before any expansion, because it
        // moves the requested id into parentNodeId and reuses nodeId as the counter.
        initialize();

        // expand the first node
        expandNode();

        // expand the initially expanded nodes collected so far; the list grows while looping
        for (int i = 0; i < nodesToProcess.size(); i++) {
            // Entries are taken in insertion order, so everything queued by one level is expanded
            // before anything queued by the next; with entries A and B from the first level, A's
            // queued children come after B.
            NodeToProcess nodeToProcess = nodesToProcess.get(i);
            currentTreeNode = nodeToProcess.getTreeNode();
            parentNodeId = nodeToProcess.getNodeId(); // for expanded nodes, node id becomes the parent node id
            // A queued instance brings its own node context, which replaces the caller's parent
            // context for its children.
            context = nodeToProcess.getContexts();

            expandNode();
        }

        item.put(STRUCTURE.APPLY_HEADER_STYLE_FLG, tree.getApplyHeaderStyle());
        // The final counter lets a later call continue numbering; for example, an input last id of
        // 10 with three rows produced returns 13.
        item.put(STRUCTURE.OUTPUT_LAST_NODE_ID, nodeId);

        // Runs after the whole queue is drained, so every parent id that received children is
        // already recorded.
        setExpandableSwitchForEmptyNodes();

        setOverrideResultForChange(item);
    }

    /**
     * Turns PARENT_CONTEXT input rows into NodeContext components, skipping rows with a blank
     * field name and trimming both parts; a row with field name " acct " and a blank value gives
     * field acct with an empty value. A missing list gives an empty result rather than null, so
     * later loops over context need no null check.
     */
    private List<NodeContext> getParentContexts(DataElement item) {
        ItemList<DataElement> parentContextsList = item.getList(STRUCTURE.list_PARENT_CONTEXT.name);

        List<NodeContext> parentContexts = new ArrayList<NodeContext>();

        if (notNull(parentContextsList)) {
            for (DataElement element : parentContextsList) {
                String fieldName = element.get(STRUCTURE.list_PARENT_CONTEXT.FIELD_NAME);
                if (StringUtilities.notEmptyOrBlank(fieldName)) {
                    NodeContext nodeContext = NodeContext.Factory.newInstance();
                    nodeContext.setFieldName(fieldName.trim());

                    String fieldValue = element.get(STRUCTURE.list_PARENT_CONTEXT.PK_VAL);

                    fieldValue = StringUtilities.notEmptyOrBlank(fieldValue) ? fieldValue.trim() : "";

                    nodeContext.setValue(fieldValue);

                    parentContexts.add(nodeContext);
                }
            }
        }

        return parentContexts;
    }

    /**
     * For example, node id 5 and input last id 10 give rows numbered 11, 12 and so on under parent
     * 5; with neither value given, rows start at 1 under parent 0.
     */
    private void initialize() {
        currentTreeNode = treeNode;
        parentNodeId = notNull(nodeId) ? nodeId : BigInteger.ZERO; // zero when no
                                                                   // node id is
                                                                   // passed in
        nodeId = notNull(inputLastNodeId) ? inputLastNodeId : BigInteger.ZERO; // incremented for every one of the output node
        context = parentContext; // parent context will be applicable to only children of the first expanded node
        nodesToProcess = new ArrayList<NodeToProcess>();
        expandableNodesIds = new ArrayList<BigInteger>();
    }

    /**
     * Works only from the shared fields, so currentTreeNode, parentNodeId and context must be set
     * before each call.
     */
    private void expandNode() {
        // get all the child nodes of the passed in node
        List<TreeNode> childNodesList = getChildNodes();

        // sort them in the increasing order of sequence
        Collections.sort(childNodesList, Comparator.comparing(TreeNode::getSequence));

        for (TreeNode childNode : childNodesList) {
            processChildNode(childNode);
        }

    }

    /**
     * Returns the definitions whose parent node name equals the current node's name. When
     * currentTreeNode is null it returns the definitions that have no parent name, and an empty
     * list when the tree has no nodes.
     */
    private List<TreeNode> getChildNodes() {
        List<TreeNode> childNodes = new ArrayList<TreeNode>();

        String currentTreeNodeName = null;

        if (notNull(currentTreeNode)) {
            currentTreeNodeName = currentTreeNode.getId().getNodeName();
        }

        if (notNull(treeNodes)) {
            for (TreeNode node : treeNodes) {
                String parentNodeName = node.getParentNodeName();

                if (currentTreeNodeName == null ? parentNodeName == null : currentTreeNodeName.equals(parentNodeName)) {
                    childNodes.add(node);
                }
            }
        }

        return childNodes;
    }

    /**
     * The expandable and expanded flags come from the definition, so every instance returned for
     * it gets the same flags.
     */
    private void processChildNode(TreeNode childNode) {

        String childNodeName = childNode.getId().getNodeName();

        // Only says the definition has child definitions; whether any instances exist under it is
        // settled later by setExpandableSwitchForEmptyNodes.
        boolean expandable = hasAtleastOneChildNode(childNodeName);

        boolean expanded = isInitiallyExpanded(childNode.getInitiallyExpanded());

        // F1-PrepareTreeNode service returns COTSInstanceList of COTSInstanceNodes
        // Each childInstance represents NODE
        COTSInstanceList childNodeInstances = callPrepareTreeNodeService(childNode);

        // The parent node has at least one child instance.
        // Hence populate the parentNodeId in the list, in order to keep its expandable flag.
        if (childNodeInstances.getSize() > 0) {
            // The same parent id may be added once per child definition that has instances, which
            // only feeds a contains check.
            expandableNodesIds.add(parentNodeId);
        }

        // iterate on each child instance
        for (COTSInstanceListNode childNodeInstance : childNodeInstances) {

            DataElement element = outputNodesList.newDataElement();

            // incrementing nodeID by 1
            nodeId = nodeId.add(BigInteger.ONE);

            element.put(STRUCTURE.list_NODE.NODE_ID, nodeId);

            // setting the parent node ID
            element.put(STRUCTURE.list_NODE.PARENT_NODE_ID, parentNodeId);

            element.put(STRUCTURE.list_NODE.NODE_NAME, childNodeName);

            element.put(STRUCTURE.list_NODE.EXPANDABLE_SW, expandable);

            element.put(STRUCTURE.list_NODE.EXPANDED_SW, expanded);

            // Must run before the queue entry is built, because it returns the node context this
            // instance's own children will be prepared with.
            List<NodeContext> childInstanceContext = processChildInstance(childNodeInstance, element);

            // The entry is queued with the id just assigned, so this instance's children will name
            // that id as their parent.
            if (expanded) {

                NodeToProcess nodeToProcess = new NodeToProcess();
                nodeToProcess.setTreeNode(childNode);
                nodeToProcess.setNodeId(nodeId);
                nodeToProcess.setParentNodeId(parentNodeId);
                nodeToProcess.setContexts(childInstanceContext);

                nodesToProcess.add(nodeToProcess);
            }

        }
    }

    /**
     * Linear scan over all definitions; returns true as soon as one names nodeName as its parent.
     */
    private boolean hasAtleastOneChildNode(String nodeName) {
        for (TreeNode node : treeNodes) {
            if (nodeName.equals(node.getParentNodeName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A missing lookup counts as not expanded.
     */
    private boolean isInitiallyExpanded(InitiallyExpandLookup lookup) {
        if (notNull(lookup) && lookup.isYes()) {
            return true;
        }
        return false;
    }

    /**
     * Sends the tree name, the child node name and the current context as parentContext, then
     * returns the service's output node list, whose entries hold the entity, displayDetails and
     * nodeContext groups read by processChildInstance.
     */
    private COTSInstanceList callPrepareTreeNodeService(TreeNode childNode) {
        // building up the call to the service
        BusinessServiceInstance bsInstance = BusinessServiceInstance.create(F1_PREPARE_TREE_NODE);
        COTSInstanceNode input = bsInstance.getGroup("input");
        input.set("treeName", tree.getId().getIdValue());
        input.set("treeNode", childNode.getId().getNodeName());
        COTSInstanceList parentContextList = input.getList("parentContext");
        // An empty context sends an empty parentContext list.
        for (NodeContext each : context) {
            COTSInstanceListNode ctxt = parentContextList.newChild();
            ctxt.set("fieldName", each.getFieldName());
            ctxt.set("value", each.getValue());
        }
        BusinessServiceInstance result = BusinessServiceDispatcher.execute(bsInstance);
        // get the returned group from the business service
        COTSInstanceNode output = result.getGroup("output");
        // get the returned list from the group above
        return output.getList("node");
    }

    /**
     * Fills the row from the entity and display groups, then returns the instance's node context
     * so the caller can queue it when the node is expanded.
     */
    private List<NodeContext> processChildInstance(COTSInstanceListNode childNodeInstance, DataElement element) {
        // setting the values for 'entity' within the Node, into the current elem
        setEntityDetailsForInstance(childNodeInstance.getGroup("entity"), element);

        // setting the values for 'displayDetails' within the Node, into the current elem
        setDisplayDetailsForInstance(childNodeInstance.getGroup("displayDetails"), element);

        // setting the values for 'nodeContext'
        return setNodeContextForInstance(childNodeInstance.getList("nodeContext"), element);
    }

    /**
     * Copies the maintenance object code and five primary-key value and field-name pairs into the
     * row unchanged.
     */
    private void setEntityDetailsForInstance(COTSInstanceNode entity, DataElement element) {
        element.put(STRUCTURE.list_NODE.MAINT_OBJ_CD, entity.getString("mo"));
        element.put(STRUCTURE.list_NODE.PK_VALUE1, entity.getString("pkValue1"));
        element.put(STRUCTURE.list_NODE.PK_VALUE2, entity.getString("pkValue2"));
        element.put(STRUCTURE.list_NODE.PK_VALUE3, entity.getString("pkValue3"));
        element.put(STRUCTURE.list_NODE.PK_VALUE4, entity.getString("pkValue4"));
        element.put(STRUCTURE.list_NODE.PK_VALUE5, entity.getString("pkValue5"));
        element.put(STRUCTURE.list_NODE.PK_FLD_NAME1, entity.getString("pkFldName1"));
        element.put(STRUCTURE.list_NODE.PK_FLD_NAME2, entity.getString("pkFldName2"));
        element.put(STRUCTURE.list_NODE.PK_FLD_NAME3, entity.getString("pkFldName3"));
        element.put(STRUCTURE.list_NODE.PK_FLD_NAME4, entity.getString("pkFldName4"));
        element.put(STRUCTURE.list_NODE.PK_FLD_NAME5, entity.getString("pkFldName5"));
    }

    private void setDisplayDetailsForInstance(COTSInstanceNode displayDetails, DataElement element) {
        element.put(STRUCTURE.list_NODE.DISP_ICON_CD, displayDetails.getString("icon"));
        element.put(STRUCTURE.list_NODE.ICON_URL, displayDetails.getString("iconURL"));
        element.put(STRUCTURE.list_NODE.NODE_TEXT, displayDetails.getString("nodeText"));
        element.put(STRUCTURE.list_NODE.CONTEXT_MENU_NAME, displayDetails.getString("contextMenu"));
        element.put(STRUCTURE.list_NODE.NAV_OPT_CD, displayDetails.getString("navigationOption"));
        element.put(STRUCTURE.list_NODE.BROADCAST_SW, displayDetails.getBoolean("broadcast"));

        // setting the values for navigationContexts
        setNavigationContextForInstance(displayDetails.getList("navigationContext"), element);

        // setting the values for badges
        setBadgesForInstance(displayDetails.getList("badge"), element);
    }

    /**
     * The NAVIGATION_CONTEXT sub-list is created only when the service returned entries, so rows
     * without entries carry no such list.
     */
    private void setNavigationContextForInstance(COTSInstanceList navCtxts, DataElement element) {
        if (navCtxts.getSize() > 0) {
            ItemList<DataElement> navigationContextList = element.newList_2("NAVIGATION_CONTEXT");

            for (COTSInstanceListNode navContext : navCtxts) {
                DataElement navCtxt = navigationContextList.newDataElement();

                navCtxt.put(STRUCTURE.list_NAVIGATION_CONTEXT.FIELD_NAME, navContext.getString("fieldName"));

                navCtxt.put(STRUCTURE.list_NAVIGATION_CONTEXT.PK_VAL, navContext.getString("value"));
            }
        }
    }

    /**
     * Follows the navigation-context pattern: one BADGE entry per returned badge with its text and
     * colour settings, and no list when none are returned.
     */
    private void setBadgesForInstance(COTSInstanceList badges, DataElement element) {
        if (badges.getSize() > 0) {
            ItemList<DataElement> badgeList = element.newList_2("BADGE");

            for (COTSInstanceListNode badge : badges) {
                DataElement bdg = badgeList.newDataElement();

                bdg.put(STRUCTURE.list_BADGE.PRIMARY_MSG, badge.getString("text"));
                bdg.put(STRUCTURE.list_BADGE.INSIGHT_COLOR_OPT_CD, badge.getString("colorOption"));
                bdg.put(STRUCTURE.list_BADGE.BACKGROUND_COLOR_XFLG, badge.getString("backgroundColor"));
                bdg.put(STRUCTURE.list_BADGE.FOREGROUND_COLOR_XFLG, badge.getString("textColor"));
            }
        }
    }

    /**
     * Writes each field name and value pair into the row's NODE_CONTEXT list and also returns the
     * pairs as NodeContext components. An empty service list returns an empty list, so that
     * instance's children are prepared with no context.
     */
    private List<NodeContext> setNodeContextForInstance(COTSInstanceList nodeCtxts, DataElement element) {
        List<NodeContext> childInstanceContext = new ArrayList<NodeContext>();

        if (nodeCtxts.getSize() > 0) {
            ItemList<DataElement> nodeCtxtsList = element.newList_2("NODE_CONTEXT");

            for (COTSInstanceListNode nodeContext : nodeCtxts) {
                DataElement elem = nodeCtxtsList.newDataElement();

                String fieldName = nodeContext.getString("fieldName");
                String value = nodeContext.getString("value");

                elem.put(STRUCTURE.list_NODE_CONTEXT.FIELD_NAME, fieldName);

                elem.put(STRUCTURE.list_NODE_CONTEXT.PK_VAL, value);

                NodeContext nodeCtxt = NodeContext.Factory.newInstance();
                nodeCtxt.setFieldName(fieldName);
                nodeCtxt.setValue(value);

                childInstanceContext.add(nodeCtxt);
            }
        }

        return childInstanceContext;
    }

    /**
     * Clears EXPANDABLE_SW on rows that are both expandable and expanded but whose id never became
     * a parent of any instance. For example, row 11 is expanded with child definitions that all
     * returned zero instances, so it ends up not expandable. Rows that are expandable but not
     * expanded keep the flag, since this call did not explore them.
     */
    public void setExpandableSwitchForEmptyNodes() {
        for (DataElement element : outputNodesList) {

            if (element.get(STRUCTURE.list_NODE.EXPANDABLE_SW) == Bool.TRUE
                    && element.get(STRUCTURE.list_NODE.EXPANDED_SW) == Bool.TRUE) {

                if (!expandableNodesIds.contains(element.get(STRUCTURE.list_NODE.NODE_ID))) {

                    element.put(STRUCTURE.list_NODE.EXPANDABLE_SW, false);
                }
            }
        }
    }

    /**
     * Queue entry that the main loop restores into the shared fields before expanding an instance:
     * its definition, its assigned id and its node context.
     */
    private class NodeToProcess {

        private TreeNode      treeNode;
        private BigInteger    parentNodeId;
        private BigInteger    nodeId;
        private List<NodeContext> contexts;

        public void setTreeNode(TreeNode treeNode) {
            this.treeNode = treeNode;
        }

        public TreeNode getTreeNode() {
            return treeNode;
        }

        public void setParentNodeId(BigInteger parentNodeId) {
            this.parentNodeId = parentNodeId;
        }

        public BigInteger getParentNodeId() {
            return parentNodeId;
        }

        public void setNodeId(BigInteger nodeId) {
            this.nodeId = nodeId;
        }

        public BigInteger getNodeId() {
            return nodeId;
        }

        public void setContexts(List<NodeContext> contexts) {
            this.contexts = contexts;
        }

        public List<NodeContext> getContexts() {
            return contexts;
        }
    }
}
