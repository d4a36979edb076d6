/*
 * Declares the link entity that ties one data access role to one access group, keyed by the pair
 * of their ids. Its EntityProperties map the child table CI_ACC_GRP_DAR with two foreign key
 * properties, each marked as part of the primary key and not optional, plus id and version. The
 * lookOnParent methods turn each foreign key into a navigation point, so conditions can be written
 * against the parent's fields through that key. The nested reference classes repeat the
 * AccessGroup pattern for entities that point at a link row.
 */
package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Child table through which Data Access Roles are associated with Access Groups.
 */
@SuppressWarnings("unused")
//============================================================
public interface AccessGroupDataAccessRole extends
//============================================================
    CompositeKeyedBusinessEntity<AccessGroupDataAccessRole>, OwnedChildEntity<AccessGroupDataAccessRole>, Versioned {
  /**
   * Root metadata singleton; AccessGroup.EntityProperties.DataAccessRoles returns it as the child
   * metadata of its collection.
   */
  public static final EntityProperties properties = new EntityProperties();
  
  public com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRole_Id getId();  
  
  public com.norritec.base.domain.security.dataAccessRole.DataAccessRole fetchIdDataAccessRole();  
  public com.norritec.base.domain.security.accessGroup.AccessGroup fetchIdAccessGroup();
  
  public com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRole_DTO getDTO();
    
  //============================================================
  public static class
  //============================================================
    EntityProperties extends PropertyHolder<AccessGroupDataAccessRole>{
    @Override public String getEntityName() { return "accessGroupDataAccessRole"; }
    @Override public final Property[] getAllProperties(){ return ALL_PROPERTIES.clone();}
        
    public EntityProperties(Property<AccessGroupDataAccessRole> referencingProperty) { super(referencingProperty); }     
    private EntityProperties(){super(null);} 
            
    public final IdProperty<AccessGroupDataAccessRole> id =
        new IdProperty(this, "CI_ACC_GRP_DAR                ", "CI_CXC692P0 ", "F1  ");
    /**
     * The trailing true and false mark the column as part of the primary key and as required;
     * accessGroupId below uses the same flags.
     */
    public final DataAccessRole.EntityProperties.ReferenceProperty dataAccessRoleId = 
        new DataAccessRole.EntityProperties.ReferenceProperty(this, "dataAccessRoleId", "CI_ACC_GRP_DAR                ", "CI_C0020015 ", "F1  ", true, false);
    public final AccessGroup.EntityProperties.ReferenceProperty accessGroupId = 
        new AccessGroup.EntityProperties.ReferenceProperty(this, "accessGroupId", "CI_ACC_GRP_DAR                ", "CI_C0020010 ", "F1  ", true, false);
    public final VersionProperty version = 
        new VersionProperty(this, "CI_ACC_GRP_DAR                ");
    
    /**
     * Builds a fresh parent metadata holder on each call, rooted at dataAccessRoleId, so a
     * condition on a DataAccessRole field is evaluated through this row's foreign key rather than
     * against a standalone role.
     */
    public final com.norritec.base.domain.security.dataAccessRole.DataAccessRole.EntityProperties lookOnParentDataAccessRole() 
      { return new com.norritec.base.domain.security.dataAccessRole.DataAccessRole.EntityProperties(dataAccessRoleId); } 
    /**
     * Works the same way for the owning access group, using the public constructor that takes a
     * referencing property.
     */
    public final com.norritec.base.domain.security.accessGroup.AccessGroup.EntityProperties lookOnParentAccessGroup() 
      { return new com.norritec.base.domain.security.accessGroup.AccessGroup.EntityProperties(accessGroupId); }
    /**
     * Kept after the fields it lists because field initializers run in textual order; the
     * lookOnParent methods are not properties, so they are left out.
     */
    private final Property[] ALL_PROPERTIES = { 
        dataAccessRoleId, accessGroupId, 
        id, version
    };    
              
    //============================================================
    public static class
    //============================================================
      ReferencePropertyValue extends ManyToOnePropertyValue<com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRole> {
      /**
       * The reference classes let other entities hold a foreign key to a link row; the table name
       * here is unpadded.
       */
      @Override public String getReferencedTableName() { return "CI_ACC_GRP_DAR"; }
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, 
                                    String tableName, String dbName, String owner, 
                                    boolean isInPK, boolean isOptional){
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      /**
       * Accepts either another reference or a concrete composite id, and both go through
       * privateEqualTo.
       */
      public Condition isEqualTo(ReferencePropertyValue o){ return privateEqualTo(o); }
      public Condition isEqualTo(com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRole_Id o){ return privateEqualTo(o); }
    }
    
    //============================================================
    public static class
    //============================================================
      ReferenceProperty extends ReferencePropertyValue {
      
      public ReferenceProperty(PropertyHolder holder, String propertyName, 
                               String tableName, String dbName, String owner, 
                               boolean isInPK, boolean isOptional){
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }      
      
      /**
       * Old-state companion, created lazily and kept for the life of this property.
       */
      private ReferencePropertyValue oldValue;

      /**
       * Copies this property's holder, name, table, column, owner and key flags on the first call,
       * so the old and new values describe the same column.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), 
                                                getPropertyName(), 
                                                getTableName(), 
                                                getDbName(), 
                                                getOwner(), 
                                                isPKForeignKeyProperty(), 
                                                isOptionalFKProperty());
        }
        return oldValue;
      }
      /**
       * Marks this object as the new value; the companion from getOldValue does not carry these
       * overrides.
       */
      @Override  public boolean isOldVersion() { return false; }
      @Override  public boolean isNewVersion() { return true; }
      /**
       * The negated equality of new against old, so it holds when the stored key differs.
       */
      public Condition wasChanged() { return isEqualTo(getOldValue()).not(); }
    }//end of Property nesting class
  
  }//end of Properties nesting class

}//end of entity interface
