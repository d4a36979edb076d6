/*
 * Declares the access group entity contract and its static property metadata. The interface
 * exposes the id, a child collection of data access roles, a child collection of To Do roles, a
 * DTO view and the language-specific description. The nested EntityProperties names the backing
 * table and column for each property. ReferencePropertyValue and ReferenceProperty let other
 * entities hold a foreign key to an access group. ReferenceProperty pairs the current key with a
 * lazily built old value so it can test whether the key changed.
 */
package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings("unused")
//============================================================
public interface AccessGroup extends
//============================================================
    SimpleKeyedBusinessEntity<AccessGroup>, SessionManagedEntity, LocaleDependentBusinessEntity<AccessGroup>, Versioned {
  /**
   * Shared root metadata instance, built through the private constructor with no referencing
   * property, so its conditions apply to the access group itself rather than through a foreign
   * key.
   */
  public static final EntityProperties properties = new EntityProperties();
  
  public com.norritec.base.domain.security.accessGroup.AccessGroup_Id getId();  
  public com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRoles getDataAccessRoles();  
  
  public com.norritec.base.domain.security.accessGroup.AccessGroupAccessGroupToDoRole getAccessGroupToDoRole();
  
  public com.norritec.base.domain.security.accessGroup.AccessGroup_DTO getDTO();
    
  public com.norritec.base.domain.security.accessGroup.AccessGroup_Language fetchLanguageEntity();  
  public String fetchLanguageDescription();
  
  //============================================================
  public static class
  //============================================================
    EntityProperties extends PropertyHolder<AccessGroup>{
    @Override public String getEntityName() { return "accessGroup"; }
    /**
     * Returns a copy so callers cannot reorder or overwrite the shared array that every use of
     * this holder reads.
     */
    @Override public final Property[] getAllProperties(){ return ALL_PROPERTIES.clone();}
        
    /**
     * Used when an access group is reached from another entity's reference, as
     * lookOnParentAccessGroup in AccessGroupDataAccessRole does with its accessGroupId property.
     */
    public EntityProperties(Property<AccessGroup> referencingProperty) { super(referencingProperty); }     
    private EntityProperties(){super(null);} 
    
    /**
     * Table and column names are passed with their trailing blanks exactly as given; the
     * description lives in the language table CI_ACC_GRP_L, not in CI_ACC_GRP.
     */
    public final StringProperty languageDescription = 
        new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription", "CI_ACC_GRP_L                  ", "DESCR                         ", false, 60, 0, true));
    /**
     * Each child collection points at its own child table and hands out the child entity's static
     * metadata through childProperties.
     */
    public final DataAccessRoles dataAccessRoles = 
        new DataAccessRoles(this, "dataAccessRoles", "CI_ACC_GRP_DAR                "); 
           
    public final AccessGroupToDoRole accessGroupToDoRole = 
        new AccessGroupToDoRole(this, "accessGroupToDoRole", "CI_ACC_GRP_ROLE               "); 
    
    
    
    public final IdProperty<AccessGroup> id =
        new IdProperty(this, "CI_ACC_GRP                    ", "CI_CXC667P0 ", "F1  ");
    public final VersionProperty version = 
        new VersionProperty(this, "CI_ACC_GRP                    ");
    
    /**
     * Java runs field initializers in textual order, so this array must stay below the fields it
     * lists; if it were moved above them it would capture nulls.
     */
    private final Property[] ALL_PROPERTIES = { 
        languageDescription, dataAccessRoles, accessGroupToDoRole,
        id, version
    };    
              
    //============================================================
    public static class
    //============================================================
      DataAccessRoles extends ChildCollectionProperty { 
      public AccessGroupDataAccessRole.EntityProperties childProperties() 
        { return AccessGroupDataAccessRole.properties; }
        @Override public PropertyHolder getAbstractChildProperties() 
        { return childProperties(); }   
      DataAccessRoles(PropertyHolder holder, String propertyName, String tableName) 
        { super(holder, propertyName, tableName); }      
    }
            
    //============================================================
    public static class
    //============================================================
      AccessGroupToDoRole extends ChildCollectionProperty { 
      /**
       * The fully qualified name is needed because this nested class is itself called
       * AccessGroupToDoRole and hides the top-level entity type.
       */
      public com.norritec.base.domain.security.accessGroup.AccessGroupToDoRole.EntityProperties childProperties() 
        { return com.norritec.base.domain.security.accessGroup.AccessGroupToDoRole.properties; }
        @Override public PropertyHolder getAbstractChildProperties() 
        { return childProperties(); }   
      AccessGroupToDoRole(PropertyHolder holder, String propertyName, String tableName) 
        { super(holder, propertyName, tableName); }      
    }
    
   
    //============================================================
    public static class
    //============================================================
      ReferencePropertyValue extends ManyToOnePropertyValue<com.norritec.base.domain.security.accessGroup.AccessGroup> {
      @Override public String getReferencedTableName() { return "CI_ACC_GRP"; }
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, 
                                    String tableName, String dbName, String owner, 
                                    boolean isInPK, boolean isOptional){
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      /**
       * Both overloads delegate to privateEqualTo, so a reference can be compared either with
       * another reference property or with a concrete AccessGroup_Id.
       */
      public Condition isEqualTo(ReferencePropertyValue o){ return privateEqualTo(o); }
      public Condition isEqualTo(com.norritec.base.domain.security.accessGroup.AccessGroup_Id o){ return privateEqualTo(o); }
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
       * Companion value for the previous state of the same column, created once and then reused.
       */
      private ReferencePropertyValue oldValue;

      /**
       * Built on the first call from this property's own holder, name, table, column, owner and
       * key flags, so the old and new values address the same foreign key column.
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
       * These overrides mark this object as the new value; the ReferencePropertyValue returned by
       * getOldValue does not get them.
       */
      @Override  public boolean isOldVersion() { return false; }
      @Override  public boolean isNewVersion() { return true; }
      /**
       * The negated equality of the new value against the old one, so it holds when the stored key
       * differs.
       */
      public Condition wasChanged() { return isEqualTo(getOldValue()).not(); }
    }//end of Property nesting class
  
  }//end of Properties nesting class
}//end of entity interface
