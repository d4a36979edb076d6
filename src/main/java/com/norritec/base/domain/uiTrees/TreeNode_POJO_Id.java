package com.norritec.base.domain.uiTrees;

/**
 * Persistence form of the composite key: tree code plus node name, with the tree held as a
 * Tree_POJO.
 */
public class TreeNode_POJO_Id extends com.norritec.base.api.datatypes.HibernatePOJOCompositeId {
   private com.norritec.base.domain.uiTrees.Tree_POJO _treeCode;
   private com.norritec.base.domain.uiTrees.Tree_POJO_Id _treeCodeId;
   private String _nodeName;

   /**
    * Constructor for TreeNode_POJO_Id.
    */
   public TreeNode_POJO_Id() {
   }

   /**
    * Gets the TreeCode with which this TreeNode is associated.
    * @return Tree_POJO
    */
   public com.norritec.base.domain.uiTrees.Tree_POJO getTreeCode() {
      return _treeCode;
   }

   /**
    * Sets the TreeCode with which this TreeNode is associated.
    * @param aValue Tree_POJO
    */
   protected void setTreeCode(com.norritec.base.domain.uiTrees.Tree_POJO aValue) {
      // Setting the tree also sets its id, and a null tree clears both.
      _treeCode = aValue;
      if (aValue == null) {
         _treeCodeId = null;
      } else {
         _treeCodeId = aValue.getId();
      }
   }

   /**
    * Sets the TreeCode Id with which this TreeNode is associated.
    * @param anId Tree_POJO_Id
    */
   protected void setTreeCodeId(com.norritec.base.domain.uiTrees.Tree_POJO_Id anId) {
      // Only the id is changed. _treeCode keeps its old value, so after this call the two fields
      // can differ.
      _treeCodeId = anId;
   }

   /**
    * Gets the TreeCode Id with which this TreeNode is associated.
    * @return Tree_POJO_Id
    */
   public com.norritec.base.domain.uiTrees.Tree_POJO_Id getTreeCodeId() {
      return _treeCodeId;
   }

   /**
    * Gets the unique identifier of this node. 
    * @return   String
    */
   public String getNodeName() {
      return _nodeName;
   }

   /**
    * Sets the unique identifier of this node. 
    * @param value the node name, stored upper-cased
    */
   protected void setNodeName(String value) {
      // The name is limited to 30 characters and then upper-cased, so "leaf" and "LEAF" are stored
      // alike, as in TreeNode_Id. A null result stays null.
      _nodeName = validateAndFormatStringComponent("NODE_NAME                     ",
          value, 30
      );
      _nodeName = _nodeName == null ? null : _nodeName.toUpperCase();
   }

   /**
    * Gets the name of the Entity for which this is an Id.
    * @return  A String that is the name of the entity.
    */
   public String getEntityName() {
      return "treeNode";
   }


   /**
    * Gets the names of the many-to-one properties of this Entity.
    * @return  A String[] that contains the names of the many-to-one properties of this Entity.
    */
   public String[] getManyToOneProperties() {
      return new String[] {"treeCodeId"};
   }

   /**
    * Gets the names of the simple properties of this Entity.
    * @return  A String[] that contains the names of the simple properties of this Entity.
    */
   public String[] getSimpleProperties() {
      return new String[] {"nodeName"};
   }

}
