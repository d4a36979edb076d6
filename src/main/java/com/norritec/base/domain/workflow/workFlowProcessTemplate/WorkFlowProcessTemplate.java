/*
 * Declares the workflow process template entity and the property descriptors for its columns. The
 * language description is read from table CI_WF_PROC_TMPL_L, and the id and version from
 * CI_WF_PROC_TMPL. WorkFlowProcess reaches these through its workFlowProcessTemplateId reference.
 * Its lookOnWorkFlowProcessTemplate method passes that reference to the public constructor here.
 * The nested reference classes are the type of that reference and hold its old-value comparison.
 */
package com.norritec.base.domain.workflow.workFlowProcessTemplate;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A workflow process template: the events a workflow process of its kind goes through.
 */
public interface WorkFlowProcessTemplate extends SimpleKeyedBusinessEntity<WorkFlowProcessTemplate>, Versioned {

  /**
   * Built with the private constructor, so its referencing property is null.
   */
  public static final EntityProperties properties = new EntityProperties();

  public WorkFlowProcessTemplate_Id getId();

  /**
   * The description in the language of the session.
   */
  public String fetchLanguageDescription();

  public static class EntityProperties extends PropertyHolder<WorkFlowProcessTemplate> {

    /**
     * Called by WorkFlowProcess.EntityProperties.lookOnWorkFlowProcessTemplate with its
     * workFlowProcessTemplateId.
     */
    public EntityProperties(Property<WorkFlowProcessTemplate> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Only for the shared static properties instance, which has no referencing property.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "workFlowProcessTemplate";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Taken from the language table CI_WF_PROC_TMPL_L, not from CI_WF_PROC_TMPL like id and
     * version; its metadata carries one more flag than the process entries.
     */
    public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription",
        "CI_WF_PROC_TMPL_L             ", "DESCR                         ", false, 60, 0, true));

    public final IdProperty<WorkFlowProcessTemplate> id = new IdProperty<WorkFlowProcessTemplate>(this, "CI_WF_PROC_TMPL               ", "CI_CXC105P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_WF_PROC_TMPL               ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {languageDescription, id, version};

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<WorkFlowProcessTemplate> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Both overloads go through privateEqualTo, so a template reference compares only with
       * another template reference or a template key.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(WorkFlowProcessTemplate_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // Table that a template reference points at.
        return "CI_WF_PROC_TMPL";
      }
    }

    /**
     * The type of WorkFlowProcess's workFlowProcessTemplateId; it is the current value, and
     * getOldValue gives the prior one.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Created on first use and cached for this property instance.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          // Same holder, names, owner and flags as this property, so both values describe one
          // column.
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        // Holds when the current template reference differs from the old one.
        return isEqualTo(getOldValue()).not();
      }

      /**
       * This object is the new side; the old side is the value from getOldValue.
       */
      @Override
      public boolean isOldVersion() {
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }
  }
}
