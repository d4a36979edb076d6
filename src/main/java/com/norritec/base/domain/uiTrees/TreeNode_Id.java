package com.norritec.base.domain.uiTrees;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of a tree node: the tree code plus the node name.
 */
public class TreeNode_Id extends com.norritec.base.api.datatypes.EntityCompositeId<com.norritec.base.domain.uiTrees.TreeNode> {
   /**
    * The Id of a null TreeNode object.
    */
   public static final TreeNode_Id NULL = 
      new TreeNode_Id(Tree_Id.NULL, "");

   /**
    * Property names used in the constructor of
    * {@code TreeNode_Id}.
    */
   private static Collection<String> constructorFields;

   /**
    * The cached Tree is transient, so it is not serialized; getTreeCode reloads it from
    * _treeCodeId.
    */
   private transient com.norritec.base.domain.uiTrees.Tree _treeCode;
   private com.norritec.base.domain.uiTrees.Tree_Id _treeCodeId;
   private String _nodeName;

   /**
    * Static initializer for constructor fields.
    */
   static
   {
      // The order is TREE_CD then NODE_NAME. It matches the keys read by the map constructor and
      // written by toMap.
      constructorFields = new ArrayList<String>();
      constructorFields.add("TREE_CD");
      constructorFields.add("NODE_NAME");
   }

   /**
    * Constructor for TreeNode_Id.
    * @param treeCode com.norritec.base.domain.uiTrees.Tree
    * @param nodeName String
    */
   public TreeNode_Id(com.norritec.base.domain.uiTrees.Tree treeCode, String nodeName) {
      setTreeCode(treeCode);
      setNodeName(nodeName);
   }

   /**
    * Constructor for TreeNode_Id.
    * @param treeCodeId com.norritec.base.domain.uiTrees.Tree_Id
    * @param nodeName String
    */
   public TreeNode_Id(com.norritec.base.domain.uiTrees.Tree_Id treeCodeId, String nodeName) {
      setTreeCodeId(treeCodeId);
      setNodeName(nodeName);
   }

   /**
    * Constructor for TreeNode_Id.
    * @param valuePairs Map
    */
   public TreeNode_Id(Map<String, Object> valuePairs) {
      super(valuePairs);
      // Only TREE_CD is copied into the sub-map, so the Tree_Id is built from its own key alone.
      // NODE_NAME is cast to String, so a non-String value throws ClassCastException.
      Map<String, Object> subMap =new HashMap<String, Object> ();
      subMap.put("TREE_CD", valuePairs.get("TREE_CD"));
      this.setTreeCodeId(new com.norritec.base.domain.uiTrees.Tree_Id(subMap));
      this.setNodeName((String)valuePairs.get("NODE_NAME"));
   }

   /**
    * The no-arg constructor that should only be used 
    * internally to the generated id class.
    */
   private TreeNode_Id() {
   }

   /**
    * Returns a Map containing the names of the property names and the composite id values of this object.
    */
   @Override
   public Map<String, Object> toMap() {
      // A LinkedHashMap keeps the key order TREE_CD then NODE_NAME.
      Map<String, Object> map = new LinkedHashMap<String, Object>();
      Map<String, Object> subMap = null;
      // When no tree id is set, the value from Tree_Id.NULL is used instead, so the map always
      // carries both keys.
      if (_treeCodeId != null) {
         subMap = _treeCodeId.toMap();
      } else {
         subMap = Tree_Id.NULL.toMap();
      }
      map.put("TREE_CD", subMap.get("TREE_CD"));
      map.put("NODE_NAME", _nodeName);
      return map;
   }

   /**
    * Gets the TreeCode with which this TreeNode is associated.
    * @return com.norritec.base.domain.uiTrees.Tree
    */
   public com.norritec.base.domain.uiTrees.Tree getTreeCode() {
      // The Tree is loaded lazily and then cached. After deserialization the field is null again
      // and is reloaded on first use.
      if (_treeCode == null) {
         _treeCode = _treeCodeId.getEntity();
      }
      return _treeCode;
   }
   
   /**
    * Sets the TreeCode with which this TreeNode is associated.
    * @param aValue com.norritec.base.domain.uiTrees.Tree
    */
   private void setTreeCode(com.norritec.base.domain.uiTrees.Tree aValue) {
      _treeCode = aValue;
      // A null tree also clears the tree id, keeping the two fields consistent.
      if (aValue == null) {
         _treeCodeId = null;
      } else {
         _treeCodeId = aValue.getId();
      }
   }

   /**
    * Sets the TreeCode Id with which this TreeNode is associated.
    * @param anId com.norritec.base.domain.uiTrees.Tree_Id
    */
   private void setTreeCodeId(com.norritec.base.domain.uiTrees.Tree_Id anId) {
      _treeCodeId = anId;
   }

   /**
    * Gets the TreeCode Id with which this TreeNode is associated.
    * @return Tree_Id
    */
   public com.norritec.base.domain.uiTrees.Tree_Id getTreeCodeId() {
      return _treeCodeId;
   }

   /**
    * Gets the unique identifier of this node.
    * @return   String
    */
   public String getNodeName() {
      return _nodeName;
   }

   private void setNodeName(String value) {
      // The name is limited to 30 characters and then upper-cased. For example, "root" and "ROOT"
      // give the same id. A null result stays null.
      _nodeName = validateAndFormatStringComponent(
          "NODE_NAME                     ", value, 30, false  );
      _nodeName = _nodeName == null ? null : _nodeName.toUpperCase();
   }

   /**
    * Gets the name of the Entity for which this is an Id.
    *
    * @return  A String that is the name of the entity.
    */
   public String getEntityName() {
      return "treeNode";
   }


   /**
    * Gets the names of the many-to-one properties of this Entity.
    * 
    * @return  A String[] that contains the names of the many-to-one properties of this Entity.
    */
   public String[] getManyToOneProperties() {
      return new String[] {"treeCodeId"};
   }

   /**
    * Gets the names of the simple properties of this Entity.
    * 
    * @return  A String[] that contains the names of the simple properties of this Entity.
    */
   public String[] getSimpleProperties() {
      return new String[] {"nodeName"};
   }

   /**
    * Returns the names of the fields used in the Id constructor.
    */
   protected Collection<String> getConstructorFields() {
       return constructorFields;
   }

   /**
     * Get a list of nullable properties of this entity.
     * <p>
     * @return A list containing nullable properties; empty if there are none.
     */
   @Override
   public List<String> getAllowedNullProperties()
   {
      // The list is always empty: no property of this id may be null.
      List<String> props = new ArrayList<String>();

      return props;
   }


   /**
    * Returns the class of the entity that this id relates to.
    */
   public Class<com.norritec.base.domain.uiTrees.TreeNode> getEntityInterface() {
      return com.norritec.base.domain.uiTrees.TreeNode.class;
   }

}
