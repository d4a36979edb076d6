/*
 * Declares the workflow process entity and the property descriptors for its columns in table
 * CI_WF_PROC. The shared properties instance lists the status, status reason, creation time,
 * references to a template and a message, the id and the version. getAllProperties hands out a
 * copy of that list. The template and message reference properties link this holder to those
 * entities, and the lookOn methods open their holders through them. The nested reference classes
 * let other entities refer to a workflow process and compare its old and new values.
 */
package com.norritec.base.domain.workflow.workFlowProcess;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.WorkFlowStatusLookup;
import com.norritec.base.api.lookup.WorkFlowStatusReasonLookup;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.workflow.workFlowProcessTemplate.WorkFlowProcessTemplate;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A workflow process: the events carried out for a notification.
 */
public interface WorkFlowProcess extends SimpleKeyedBusinessEntity<WorkFlowProcess>, Versioned {

  /**
   * Built by the private constructor, so its referencing property is null.
   */
  public static final EntityProperties properties = new EntityProperties();


  public WorkFlowProcess_Id getId();

  public WorkFlowProcessTemplate fetchWorkFlowProcessTemplate();

  public WorkFlowStatusLookup getWorkFlowStatus();

  public WorkFlowStatusReasonLookup getWorkFlowStatusReason();

  public DateTime getCreationDateTime();

  /**
   * The message of the process, or null when it has none.
   */
  public Message fetchMessage();

  public static class EntityProperties extends PropertyHolder<WorkFlowProcess> {

    /**
     * Used when another entity's holder reaches this one through a reference, as
     * lookOnWorkFlowProcessTemplate does for the template.
     */
    public EntityProperties(Property<WorkFlowProcess> referencingProperty) {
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
      return "workFlowProcess";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    public final LookupProperty<WorkFlowStatusLookup> workFlowStatus = new LookupProperty<WorkFlowStatusLookup>(new SinglePropertyStaticMetadata(this, "workFlowStatus",
        "CI_WF_PROC                    ", "WF_STAT_FLG                   ", false, 4, 0));

    public final LookupProperty<WorkFlowStatusReasonLookup> workFlowStatusReason = new LookupProperty<WorkFlowStatusReasonLookup>(new SinglePropertyStaticMetadata(this, "workFlowStatusReason",
        "CI_WF_PROC                    ", "WF_STAT_RSN_FLG               ", false, 4, 0));

    public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime",
        "CI_WF_PROC                    ", "CRE_DTTM                      ", false, 26, 0));

    /**
     * isInPK and isOptional are both false here, while messageId below is optional, matching
     * fetchMessage returning null when there is no message.
     */
    public final WorkFlowProcessTemplate.EntityProperties.ReferenceProperty workFlowProcessTemplateId = new WorkFlowProcessTemplate.EntityProperties.ReferenceProperty(this,
        "workFlowProcessTemplateId", "CI_WF_PROC                    ", "CI_C0049185 ", "F1  ", false, false);

    /**
     * Each call builds a new template holder whose referencing property is
     * workFlowProcessTemplateId.
     */
    public final WorkFlowProcessTemplate.EntityProperties lookOnWorkFlowProcessTemplate() {
      return new WorkFlowProcessTemplate.EntityProperties(workFlowProcessTemplateId);
    }

    public final Message.EntityProperties.ReferenceProperty messageId = new Message.EntityProperties.ReferenceProperty(this,
        "messageId", "CI_WF_PROC                    ", "CI_C0049186 ", "F1  ", false, true);

    public final Message.EntityProperties lookOnMessage() {
      return new Message.EntityProperties(messageId);
    }

    public final IdProperty<WorkFlowProcess> id = new IdProperty<WorkFlowProcess>(this, "CI_WF_PROC                    ", "CI_CXT041P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_WF_PROC                    ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {workFlowStatus, workFlowStatusReason, creationDateTime, workFlowProcessTemplateId, messageId, id, version};

    /**
     * The typed isEqualTo overloads accept only another process reference or a WorkFlowProcess_Id,
     * and both hand off to privateEqualTo.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<WorkFlowProcess> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(WorkFlowProcess_Id id) {
        return privateEqualTo(id);
      }

      /**
       * Table that a reference of this type points at, given without the space padding used in the
       * property metadata above.
       */
      @Override
      public String getReferencedTableName() {
        return "CI_WF_PROC";
      }
    }

    /**
     * Stands for the current value of a reference to a process; getOldValue supplies the prior
     * value to compare against.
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
          // Copies this property's holder, names, owner and both flags, so the old value describes
          // the same column.
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        // Holds as a condition when the current reference differs from the old one, for example
        // after the reference is moved to another process.
        return isEqualTo(getOldValue()).not();
      }

      /**
       * This object is the new side of the pair; the old side is the separate object from
       * getOldValue.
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
