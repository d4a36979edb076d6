/*
 * Public contract of a deployment type entity together with its static property metadata. The
 * nested EntityProperties holder describes each column and child collection: scalar columns of the
 * main table and of a separate language table, a reference to a business object, four child
 * collections (user groups, deployment parts, MDT types, message categories) each tied to its own
 * table and to the child entity's own properties holder, plus the ID and version. One shared
 * holder is exposed as properties, and conditions such as isEqualTo and wasChanged are built from
 * these objects. The interface methods read values, navigate the child lists, fetch the
 * language-dependent descriptions and declare lookups for storage requirements.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.message.MessageCategory;
import com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart;
import com.norritec.base.domain.mobile.mdt.mdt.MinimumMDTTypeStrorage;
import com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;
import java.util.List;

import org.w3c.dom.Document;

/**
 * Public Interface for Business Entity F1DeploymentType.
 */
public interface F1DeploymentType extends SimpleKeyedBusinessEntity<F1DeploymentType>, SessionManagedEntity,
    LocaleDependentBusinessEntity<F1DeploymentType>, Versioned {
  /**
   * Metadata holder for a deployment type: each public field describes one column, reference or
   * child collection. A holder created with a referencing property describes a deployment type
   * reached through that reference.
   */
  public static class EntityProperties extends PropertyHolder<F1DeploymentType> {
    
    public EntityProperties(Property<F1DeploymentType> referencingProperty) {
      super(referencingProperty);
    }
    
    /**
     * Used only for the shared properties instance, which has no referencing property.
     */
    private EntityProperties() {
      super(null);
    }
    
    public String getEntityName() {
      return "f1DeploymentType";
    }
    
    /**
     * Returns a copy so callers cannot reorder or replace entries in the holder's own array; the
     * Property objects themselves are shared.
     */
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }
    
    /**
     * Each call builds a new business object holder whose referencing property is
     * businessObjectId, so its properties are reached through this deployment type.
     */
    public final BusinessObject.EntityProperties lookOnBusinessObject() {
      return new BusinessObject.EntityProperties(businessObjectId);
    }
    
    /**
     * Child-collection description for user groups; childProperties returns the static holder of
     * F1DeployTypeUserGroup, the entity whose composite ID pairs a user group with a deployment
     * type.
     */
    public static class UserGroups extends ChildCollectionProperty {
      UserGroups(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }
      
      public F1DeployTypeUserGroup.EntityProperties childProperties() {
        return F1DeployTypeUserGroup.properties;
      }
      
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    };
    
    /**
     * Same shape as UserGroups, each returning the static holder of its own child entity.
     */
    public static class DeploymentParts extends ChildCollectionProperty {
      DeploymentParts(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }
      
      public F1DeployTypeDeployPart.EntityProperties childProperties() {
        return F1DeployTypeDeployPart.properties;
      }
      
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    };
    
    public static class MdtTypes extends ChildCollectionProperty {
      MdtTypes(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }
      
      public F1DeployTypeMdtType.EntityProperties childProperties() {
        return F1DeployTypeMdtType.properties;
      }
      
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    };
    
    public static class MessageCategories extends ChildCollectionProperty {
      MessageCategories(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }
      
      public F1DeployTypeMessageCategory.EntityProperties childProperties() {
        return F1DeployTypeMessageCategory.properties;
      }
      
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    };
    
    /**
     * Value side of a reference to a deployment type: equality conditions accept another such
     * value or a deployment type ID, and the referenced table name is fixed.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<F1DeploymentType> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }
      
      public Condition isEqualTo(F1DeploymentType_Id id) {
        return privateEqualTo(id);
      }
      
      public String getReferencedTableName() {
        return "F1_DEPLOYMENT_TYPE";
      }
    };
    
    /**
     * Current value of the reference, with a lazily built old-value twin that shares all its
     * metadata.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;
      
      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      /**
       * Built once on first call from this property's own metadata, so old and new values describe
       * the same column; the twin is a plain ReferencePropertyValue.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
              getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }
      
      /**
       * The negation of the equality condition between the current value and the old value.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }
      
      /**
       * This object always stands for the new side; the old side is the object from getOldValue.
       */
      public boolean isOldVersion() {
        return false;
      }
      
      public boolean isNewVersion() {
        return true;
      }
    };
    
    /**
     * Table and column names are padded with trailing spaces to 30 characters.
     */
    public final StringProperty f1InitialJavascriptFunction = new StringProperty(new SinglePropertyStaticMetadata(
        this, "f1InitialJavascriptFunction", "F1_DEPLOYMENT_TYPE            ", "F1_INIT_JS_FUNC               ",
        false, 60, 0));
    
    /**
     * 1 << 30 evaluates to 1,073,741,824.
     */
    public final XMLTypeProperty businessObjectXMLDataArea = new XMLTypeProperty(new SinglePropertyStaticMetadata(
        this, "businessObjectXMLDataArea", "F1_DEPLOYMENT_TYPE            ", "BO_XML_DATA_AREA              ", false,
        1 << 30, 0));
    
    /**
     * Reference to the business object, built with BusinessObject's own ReferenceProperty;
     * lookOnBusinessObject navigates through this field.
     */
    public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(
        this, "businessObjectId", "F1_DEPLOYMENT_TYPE            ", "F1M720R1    ", "F1  ", false, false);
    
    /**
     * Both language properties live in the F1_DEPLOYMENT_TYPE_L table and pass an extra true flag
     * that the main-table columns omit.
     */
    public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
        "languageDescription", "F1_DEPLOYMENT_TYPE_L          ", "DESCR                         ", false, 60 , 0,
        true));
    
    public final StringProperty languageLongDescription = new StringProperty(new SinglePropertyStaticMetadata(
        this, "languageLongDescription", "F1_DEPLOYMENT_TYPE_L          ", "DESCRLONG                     ", false,
        4000 , 0, true));
    
    /**
     * Each child collection names its own table, and this holder is passed as its parent.
     */
    public final UserGroups userGroups = new UserGroups(this, "userGroups", "F1_DEPTYP_USR_GRP             ");
    
    public final DeploymentParts deploymentParts = new DeploymentParts(this, "deploymentParts",
        "F1_DEPTYP_DEPPART             ");
    
    public final MdtTypes mdtTypes = new MdtTypes(this, "mdtTypes", "F1_DEPTYP_MDT_TYPE            ");
    
    public final MessageCategories messageCategories = new MessageCategories(this, "messageCategories",
        "F1_DEPTYP_MSG_CAT             ");
    
    /**
     * The version property names only the main table.
     */
    public final IdProperty<F1DeploymentType> id = new IdProperty<F1DeploymentType>(this,
        "F1_DEPLOYMENT_TYPE            ", "F1M720P0    ", "F1  ");
    
    public final VersionProperty version = new VersionProperty(this, "F1_DEPLOYMENT_TYPE            ");
    
    /**
     * Must stay after all property fields: instance fields initialize in textual order, so
     * declaring it earlier would fill the array with nulls. It lists all eleven properties.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { f1InitialJavascriptFunction, businessObjectXMLDataArea,
        businessObjectId, languageDescription, languageLongDescription, userGroups, deploymentParts, mdtTypes,
        messageCategories, id, version };
  }
  
  /**
   * Shared root holder; as an interface field it is implicitly static and final, so all code sees
   * one instance built with no referencing property.
   */
  public static final EntityProperties properties = new EntityProperties();
  
  /**
   * Return the ID of this entity.
   */
  public F1DeploymentType_Id getId();
  
  /**
   * Return the value of property f1InitialJavascriptFunction.
   */
  public String getF1InitialJavascriptFunction();
  
  /**
   * Return the value of property businessObjectXMLDataArea.
   */
  public Document getBusinessObjectXMLDataArea();
  
  /**
   * Return the related entity instance for property businessObjectId.
   */
  public BusinessObject getBusinessObject();
  
  /**
   * Return the list of user group entities referencing this.
   */
  public F1DeploymentTypeUserGroups getUserGroups();
  
  /**
   * Return the list of deployment part entities referencing this.
   */
  public F1DeploymentTypeDeploymentParts getDeploymentParts();
  
  /**
   * Return the list of MDT type entities referencing this.
   */
  public F1DeploymentTypeMdtTypes getMdtTypes();
  
  /**
   * Return the list of message category entities referencing this.
   */
  public F1DeploymentTypeMessageCategories getMessageCategories();
  
  /**
   * Returns the entity's DTO typed as F1DeploymentType_DTO.
   */
  public F1DeploymentType_DTO getDTO();
  
  /**
   * Return the state object for the language locale.
   */
  public F1DeploymentType_Language fetchLanguageEntity();
  
  /**
   * Return the language description.
   */
  public String fetchLanguageDescription();
  
  /**
   * Return the language long description.
   */
  public String fetchLanguageLongDescription();
  
  public BusinessObjectInstance getBOInstance();
  
  /**
   * Return true if at least one entity is referencing the foreign property.
   */
  public boolean hasDeploymentParts();
  
  /**
   * Return true if at least one entity is referencing the foreign property.
   */
  public boolean hasMdtTypes();
  
  /**
   * Return true if at least one entity is referencing the foreign property.
   */
  public boolean hasMessageCategories();
  
  /**
   * Return true if at least one entity is referencing the foreign property.
   */
  public boolean hasUserGroups();
  
  /**
   * Retrieve the deployment parts referenced by this deployment type.
   */
  public List<F1DeploymentPart> retreiveDeploymentParts();
  
  /**
   * Retrieve the MDT types associated to this deployment type.
   */
  public List<F1MobileDataTerminalType> retreiveMdtTypes();
  
  /**
   * Retrieve the message categories associated to this deployment type.
   */
  public List<MessageCategory> retreiveMessageCategories();
  
  /**
   * Retrieve the user groups associated to this deployment type.
   */
  public List<UserGroup> retreiveUserGroups();
  
  /**
   * Determine the minimum MDT type storage for this deployment type.
   */
  public MinimumMDTTypeStrorage retreiveMinimumMDTTypeStorage();
  
  /**
   * Determine the total size of the attachments of the referenced deployment parts.
   */
  public BigInteger retreiveTotalSizeOfPartAttachments();
  
  /**
   * Determine whether the storage requirements of this deployment type are valid.
   */
  public boolean areStorageRequirementsValid();
  
}
