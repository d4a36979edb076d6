/*
 * Contract for a process definition entity, exposing its lookup flags, XML data area, referenced
 * business objects and scripts, child process panels and language texts. The nested
 * EntityProperties class holds one metadata object per property, and one shared instance is
 * exposed as the static properties field. Reference properties on other entities' holders are
 * wrapped by the lookOn methods, so conditions can reach into the referenced entity.
 * ReferenceProperty and ReferencePropertyValue let other holders point at a process definition by
 * its key, and wasChanged compares the current value with a cached old value.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.api.lookup.AllowDeleteLookup;
import com.norritec.base.api.lookup.AutoSaveLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProcessDefinitionStatusLookup;
import com.norritec.base.api.lookup.RetainLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import org.w3c.dom.Document;

/**
 * Process Definition
 */

public interface ProcessDefinition extends SimpleKeyedBusinessEntity<ProcessDefinition>, SessionManagedEntity, LocaleDependentBusinessEntity<ProcessDefinition>, SystemData, Versioned {

  /*
   ******************************************************
   *                  Class Static Properties
   ******************************************************/
  public static final EntityProperties properties = new EntityProperties();
  /*
   ******************************************************
   *      Methods from interface ProcessDefinition
   ******************************************************/

  public ProcessDefinition_Id getId();

  public RetainLookup getRetainOnCompletion();

  public CustomizationOwnerLookup getCustomizationOwner();

  public AllowDeleteLookup getAllowDelete();

  public ProcessDefinitionStatusLookup getStatus();

  public AutoSaveLookup getAutoSave();

  public Document getBusinessObjectXMLDataArea();

  public BusinessObject getProcessStoreBO();

  public BusinessObject getBusinessObject();

  public Script getProcessStoreManagerServiceScript();

  public Script getProcessExecutionBPAScript();

  /**
   * Child process panels; their metadata is reached through the processPanels collection property
   * below.
   */
  public ProcessDefinitionProcessPanels getProcessPanels();

  public ProcessDefinition_DTO getDTO();

  /**
   * The language entity supplies the two description texts, which are stored in their own table
   * (see languageDescription below).
   */
  public ProcessDefinition_Language fetchLanguageEntity();

  public String fetchLanguageDescription();

  public String fetchLanguageLongDescription();

  /**
   * Returns the process definition information.
   */
    public String getProcessDefinitionInfo();

  /*
   ******************************************************
   *                Static Property Support
   ******************************************************/

  public class EntityProperties extends PropertyHolder<ProcessDefinition> {

    /**
     * Used when these properties are reached through another entity's reference, in the same way
     * the lookOn methods below build BusinessObject and Script holders.
     */
    public EntityProperties(Property<ProcessDefinition> referencingProperty) {
      super(referencingProperty);
    }
    
    /**
     * Root holder with no referencing property; the static properties field is created through
     * this constructor.
     */
    private EntityProperties() {
      super(null);  
    }

    public String getEntityName() {
      return "processDefinition";
    }

    public final Property[] getAllProperties() {
      // Returns a copy, so callers cannot replace or reorder entries in the shared array.
      return ALL_PROPERTIES.clone();
    }

    /**
     * Each lookup property passes its holder, property name, table, padded column name, a false
     * flag, length 4 and 0; all five lookups use length 4.
     */
    public final LookupProperty<RetainLookup> retainOnCompletion = new LookupProperty<RetainLookup>(new SinglePropertyStaticMetadata(
      this, "retainOnCompletion", "F1_PROC_DEFN                  ", "RETAIN_FLG                    ", false, 4, 0));
    public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(
      this, "customizationOwner", "F1_PROC_DEFN                  ", "OWNER_FLG                     ", false,
          4, 0));
    public final LookupProperty<AllowDeleteLookup> allowDelete = new LookupProperty<AllowDeleteLookup>(new SinglePropertyStaticMetadata(this,
      "allowDelete", "F1_PROC_DEFN                  ", "ALLOW_DELETE_FLG              ", false, 4, 0));
    public final LookupProperty<ProcessDefinitionStatusLookup> status = new LookupProperty<ProcessDefinitionStatusLookup>(
      new SinglePropertyStaticMetadata(this, "status", "F1_PROC_DEFN                  ",
          "PROC_DEFN_STATUS_FLG          ", false, 4, 0));
    public final LookupProperty<AutoSaveLookup> autoSave = new LookupProperty<AutoSaveLookup>(new SinglePropertyStaticMetadata(this,
      "autoSave", "F1_PROC_DEFN                  ", "AUTOSAVE_FLG                  ", false, 4, 0));
    /**
     * The XML area uses a length of 1073741824, which is 2^30, far larger than any other property
     * here.
     */
    public final XMLTypeProperty businessObjectXMLDataArea = new XMLTypeProperty(new SinglePropertyStaticMetadata(this,
      "businessObjectXMLDataArea", "F1_PROC_DEFN                  ", "BO_XML_DATA_AREA              ", false,
          1073741824, 0));
    /**
     * The four reference properties are built from the referenced entity's own ReferenceProperty
     * class, so equality conditions on them compare that entity's ids.
     */
    public final BusinessObject.EntityProperties.ReferenceProperty processStoreBOId = new BusinessObject.EntityProperties.ReferenceProperty(
      this, "processStoreBOId", "F1_PROC_DEFN                  ", "F1C743R02   ", "F1  ", false,
          false);

    public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(
      this, "businessObjectId", "F1_PROC_DEFN                  ", "F1C743R01   ", "F1  ", false,
          false);

    public final Script.EntityProperties.ReferenceProperty processStoreManagerServiceScriptId = new Script.EntityProperties.ReferenceProperty(
      this, "processStoreManagerServiceScriptId", "F1_PROC_DEFN                  ", "F1C743R03   ", "F1  ",
          false, false);

    public final Script.EntityProperties.ReferenceProperty processExecutionBPAScriptId = new Script.EntityProperties.ReferenceProperty(
      this, "processExecutionBPAScriptId", "F1_PROC_DEFN                  ", "F1C743R04   ", "F1  ",
          false, false);

    /**
     * The two language texts come from the separate F1_PROC_DEFN_L table, with lengths 100 and
     * 4000 and an extra true flag.
     */
    public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(
      this, "languageDescription", "F1_PROC_DEFN_L                ", "DESCR100                      ", false,
          100, 0, true));

    public final StringProperty languageLongDescription = new StringProperty(new SinglePropertyStaticMetadata(
      this, "languageLongDescription", "F1_PROC_DEFN_L                ", "DESCRLONG                     ",
          false, 4000, 0, true));
    /**
     * Child collection backed by the F1_PROC_PANEL table; the child metadata comes from
     * ProcessPanel.properties.
     */
    public final ProcessPanels processPanels = new ProcessPanels(this, "processPanels", "F1_PROC_PANEL                 ");
    public final IdProperty<ProcessDefinition> id = new IdProperty<ProcessDefinition>(this, "F1_PROC_DEFN                  ", "F1C743P0    ",
        "F1  ");
    public final VersionProperty version = new VersionProperty(this, "F1_PROC_DEFN                  ");

    public final BusinessObject.EntityProperties lookOnProcessStoreBO() {
      // Each call builds a new holder rooted at processStoreBOId, so conditions on business object
      // fields are scoped to this reference.
      return new BusinessObject.EntityProperties(processStoreBOId);
    }

    public final BusinessObject.EntityProperties lookOnBusinessObject() {
      return new BusinessObject.EntityProperties(businessObjectId);
    }

    public final Script.EntityProperties lookOnProcessStoreManagerServiceScript() {
      return new Script.EntityProperties(processStoreManagerServiceScriptId);
    }

    public final Script.EntityProperties lookOnProcessExecutionBPAScript() {
      return new Script.EntityProperties(processExecutionBPAScriptId);
    }

    /**
     * This field is declared after every property because instance initializers run in textual
     * order; if it were placed earlier, the array would capture null entries.
     */
    private final Property[] ALL_PROPERTIES = { retainOnCompletion, customizationOwner, allowDelete, status, autoSave,
        businessObjectXMLDataArea, processStoreBOId, businessObjectId, processStoreManagerServiceScriptId,
        processExecutionBPAScriptId, languageDescription, languageLongDescription, processPanels, id, version };

    /*
     * Entities
     */

    public static class ProcessPanels extends ChildCollectionProperty {
      ProcessPanels(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      public ProcessPanel.EntityProperties childProperties() {
        // Returns the shared static ProcessPanel holder, not one rooted on this collection.
        return ProcessPanel.properties;
      }

      public PropertyHolder getAbstractChildProperties() {
        // Untyped view of childProperties, for callers that only know PropertyHolder.
        return childProperties();
      }

    }

    /*
     * Reference properties
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Cached counterpart that represents the value before the change.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK,
        boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          // Created on first call with the same holder, name, table, db name, owner and flags;
          // later calls return the same instance.
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        // The condition holds when the current value differs from the old value.
        return this.isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        // This object is the current value, so it reports new version true and old version false;
        // the old value comes from getOldValue.
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<ProcessDefinition> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
        boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Both overloads delegate to privateEqualTo: one compares with another reference value, the
       * other with a concrete id.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(ProcessDefinition_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // Unpadded name of the table this reference points to.
        return "F1_PROC_DEFN";
      }
    }

  } // End of Static Properties support
}
