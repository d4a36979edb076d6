/*
 * Read-only view of a staging control, paired with EntityProperties, a description of its
 * properties for change handling. Each property records its table and column, and the reference
 * properties userId and xaiServiceId lead through lookOnUser and lookOnXaiService to the
 * referenced entity's own properties. ReferencePropertyValue and ReferenceProperty let other
 * entities refer to a staging control and build conditions that compare a current reference with
 * its old value.
 */
package com.norritec.base.domain.xai.xmlStagingControl;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.XaiUploadStagingStatusLookup;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.xai.xaiInService.XaiInService;
import com.norritec.base.domain.xai.xaiInService.XaiInService_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A request to run staged XAI requests through an inbound service, with the parameters of the run.
 */
public interface XmlStagingControl extends SimpleKeyedBusinessEntity<XmlStagingControl>, Versioned {

  /**
   * Shared holder with no referencing property. Holders built from a reference property describe
   * this entity as reached through that reference.
   */
  public static final EntityProperties properties = new EntityProperties();


  public XmlStagingControl_Id getId();

  /**
   * The user who asked for the staged requests to be run.
   */
  public User getUser();

  public DateTime getRunDateTime();

  public XaiUploadStagingStatusLookup getXaiUploadStagingStatus();

  /**
   * Whether the staged requests are run one after the other.
   */
  public Bool getIsSequentialExecution();

  /**
   * The inbound service that runs the staged requests.
   */
  public XaiInService_Id getXaiServiceId();

  /**
   * Entity form of the service named by getXaiServiceId.
   */
  public XaiInService fetchXaiService();

  @Override
  public XmlStagingControl_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<XmlStagingControl> {

    public EntityProperties(Property<XmlStagingControl> referencingProperty) {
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
      return "xmlStagingControl";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Table and column names are passed space-padded, as written, to the metadata.
     */
    public final DateTimeProperty runDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "runDateTime",
        "CI_XML_STG_CTL                ", "RUN_DTTM                      ", false, 26, 0));

    public final LookupProperty<XaiUploadStagingStatusLookup> xaiUploadStagingStatus = new LookupProperty<XaiUploadStagingStatusLookup>(new SinglePropertyStaticMetadata(this, "xaiUploadStagingStatus",
        "CI_XML_STG_CTL                ", "XML_STG_STATUS_FLG            ", false, 2, 0));

    public final BooleanProperty isSequentialExecution = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isSequentialExecution",
        "CI_XML_STG_CTL                ", "SEQ_EXEC_SW                   ", false, 1, 0));

    public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(this,
        "userId", "CI_XML_STG_CTL                ", "CI_C0049310 ", "F1  ", false, false);

    /**
     * Returns a new holder on each call, rooted at userId, so user properties can be reached
     * through this reference.
     */
    public final User.EntityProperties lookOnUser() {
      return new User.EntityProperties(userId);
    }

    public final XaiInService.EntityProperties.ReferenceProperty xaiServiceId = new XaiInService.EntityProperties.ReferenceProperty(this,
        "xaiServiceId", "CI_XML_STG_CTL                ", "CI_C0049312 ", "F1  ", false, false);

    /**
     * Returns a new holder on each call, rooted at xaiServiceId, so inbound service properties can
     * be reached through this reference.
     */
    public final XaiInService.EntityProperties lookOnXaiService() {
      return new XaiInService.EntityProperties(xaiServiceId);
    }

    public final IdProperty<XmlStagingControl> id = new IdProperty<XmlStagingControl>(this, "CI_XML_STG_CTL                ", "CI_CXT976P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_XML_STG_CTL                ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {runDateTime, xaiUploadStagingStatus, isSequentialExecution, userId, xaiServiceId, id, version};

    /**
     * Value of a reference to a staging control held by another entity. isEqualTo builds a
     * condition against another such value or against a key.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<XmlStagingControl> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(XmlStagingControl_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        return "CI_XML_STG_CTL";
      }
    }

    /**
     * New-version side of such a reference, which can pair itself with a matching old-version
     * value to test for change.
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

      /**
       * The old value is built from this property's holder, name, table, column, owner and key
       * flags, as a plain ReferencePropertyValue without the version overrides below.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        // Condition that holds when the reference's current value differs from its old value.
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        // Marks this value as the new side of the comparison that wasChanged builds.
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }
  }
}
