/*
 * Declares the inbound service entity as callers see it: read accessors for its columns,
 * references to an adapter, a schema, a page service and a JDBC connection, its per-language
 * descriptions and its parameter children. Reference getters return ids, while the paired fetch
 * methods return the referenced entities. EntityProperties maps each value to a column of
 * CI_XAI_IN_SVC, of the language table CI_XAI_IN_SVC_L or, for parameters, of CI_XAI_SVC_PARM, and
 * lists them all for the framework. Its lookOn methods step into a referenced entity's properties,
 * and ReferenceProperty lets other entities describe a column that points here.
 */
package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.api.lookup.StagingFileTypeLookup;
import com.norritec.base.api.lookup.TransactionTypeLookup;
import com.norritec.base.domain.common.metaDataService.MetaDataService;
import com.norritec.base.domain.common.metaDataService.MetaDataService_Id;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.domain.xai.xaiAdapter.XaiAdapter;
import com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection;
import com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * An XAI inbound service: a request the application accepts from outside, carried out by an adapter.
 */
public interface XaiInService extends SimpleKeyedBusinessEntity<XaiInService>, LocaleDependentBusinessEntity<XaiInService>, Versioned {

  /**
   * Shared holder with no referencing property, the root for conditions on this entity's own
   * columns; holders reached along a path come from the public constructor instead.
   */
  public static final EntityProperties properties = new EntityProperties();

  public XaiInService_Id getId();

  public String getXaiInServiceName();

  public CustomizationOwnerLookup getCustomizationOwner();

  /**
   * Switches come back as Bool rather than boolean; the DTO starts each one at Bool.FALSE.
   */
  public Bool getIsActive();

  public Bool getIsTracing();

  public Bool getShouldDebug();

  public Bool getPostError();

  public TransactionTypeLookup getTransactionType();

  public SearchTypeLookup getSearchType();

  public StagingFileTypeLookup getStagingFileType();

  public String getRequestSchema();

  public String getResponseSchema();

  public String getInputXSL();

  public String getResponseXSL();

  public String getRecordXSL();

  public String getStagingFileName();

  public String getStagingInterfaceName();

  /**
   * The adapter that carries out the requests of the service.
   */
  public XaiAdapter getXaiAdapter();

  /**
   * The schema of the requests, for adapters that take one; the id is null otherwise.
   */
  public Schema_Id getSchemaId();

  /**
   * Pairs with getSchemaId, which holds only the key of the schema.
   */
  public Schema fetchSchema();

  /**
   * The page service the requests are sent to, for adapters that call one.
   */
  public MetaDataService_Id getServiceNameId();

  public MetaDataService fetchServiceName();

  public XaiJdbcConnection_Id getXaiJdbcConnectionId();

  public XaiJdbcConnection fetchXaiJdbcConnection();

  /**
   * The child list of this service's parameters; its add builds each child's key from this
   * service's id plus the parameter name, so a child added that way is always keyed to this
   * service.
   */
  public XaiInServiceParameters getParameters();

  /**
   * Covariant return, so callers get XaiInService_DTO and its typed setters without casting.
   */
  @Override
  public XaiInService_DTO getDTO();

  public XaiInService_Language fetchLanguageEntity();

  public String fetchLanguageDescription();

  public String fetchLanguageLongDescription();

  /**
   * A holder describes this entity's columns along one path: the static instance for the entity
   * itself, or an instance built with a referencing property when reached from another entity, as
   * the lookOn methods below do for the entities this one references.
   */
  public static class EntityProperties extends PropertyHolder<XaiInService> {

    public EntityProperties(Property<XaiInService> referencingProperty) {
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
      return "xaiInService";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Arguments are holder, property name, table, column, a false flag, length and 0. The 254 is
     * the same limit the DTO passes to modifyVarCharString for this field, so change both
     * together, and keep the padded table and column literals exactly as written.
     */
    public final StringProperty xaiInServiceName = new StringProperty(new SinglePropertyStaticMetadata(this, "xaiInServiceName",
        "CI_XAI_IN_SVC                 ", "XAI_IN_SVC_NAME               ", false, 254, 0));

    /**
     * Lookup codes sit in columns of length 4, and the switches below sit in columns of length 1.
     */
    public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner",
        "CI_XAI_IN_SVC                 ", "OWNER_FLG                     ", false, 4, 0));

    public final BooleanProperty isActive = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isActive",
        "CI_XAI_IN_SVC                 ", "ACTIVE_SW                     ", false, 1, 0));

    public final BooleanProperty isTracing = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isTracing",
        "CI_XAI_IN_SVC                 ", "TRACE_SW                      ", false, 1, 0));

    public final BooleanProperty shouldDebug = new BooleanProperty(new SinglePropertyStaticMetadata(this, "shouldDebug",
        "CI_XAI_IN_SVC                 ", "DEBUG_SW                      ", false, 1, 0));

    public final BooleanProperty postError = new BooleanProperty(new SinglePropertyStaticMetadata(this, "postError",
        "CI_XAI_IN_SVC                 ", "POST_ERROR_SW                 ", false, 1, 0));

    public final LookupProperty<TransactionTypeLookup> transactionType = new LookupProperty<TransactionTypeLookup>(new SinglePropertyStaticMetadata(this, "transactionType",
        "CI_XAI_IN_SVC                 ", "TRANS_TYPE_FLG                ", false, 4, 0));

    public final LookupProperty<SearchTypeLookup> searchType = new LookupProperty<SearchTypeLookup>(new SinglePropertyStaticMetadata(this, "searchType",
        "CI_XAI_IN_SVC                 ", "SEARCH_TYPE_FLG               ", false, 4, 0));

    public final LookupProperty<StagingFileTypeLookup> stagingFileType = new LookupProperty<StagingFileTypeLookup>(new SinglePropertyStaticMetadata(this, "stagingFileType",
        "CI_XAI_IN_SVC                 ", "STGUP_TYPE_FLG                ", false, 4, 0));

    /**
     * The schema, XSL and staging strings all share the 254 limit that their DTO setters also
     * apply.
     */
    public final StringProperty requestSchema = new StringProperty(new SinglePropertyStaticMetadata(this, "requestSchema",
        "CI_XAI_IN_SVC                 ", "REQUEST_SCHEMA                ", false, 254, 0));

    public final StringProperty responseSchema = new StringProperty(new SinglePropertyStaticMetadata(this, "responseSchema",
        "CI_XAI_IN_SVC                 ", "RESPONSE_SCHEMA               ", false, 254, 0));

    public final StringProperty inputXSL = new StringProperty(new SinglePropertyStaticMetadata(this, "inputXSL",
        "CI_XAI_IN_SVC                 ", "INPUT_XSL                     ", false, 254, 0));

    public final StringProperty responseXSL = new StringProperty(new SinglePropertyStaticMetadata(this, "responseXSL",
        "CI_XAI_IN_SVC                 ", "RESPONSE_XSL                  ", false, 254, 0));

    public final StringProperty recordXSL = new StringProperty(new SinglePropertyStaticMetadata(this, "recordXSL",
        "CI_XAI_IN_SVC                 ", "RECORD_XSL                    ", false, 254, 0));

    public final StringProperty stagingFileName = new StringProperty(new SinglePropertyStaticMetadata(this, "stagingFileName",
        "CI_XAI_IN_SVC                 ", "STGUP_FILE_NAME               ", false, 254, 0));

    public final StringProperty stagingInterfaceName = new StringProperty(new SinglePropertyStaticMetadata(this, "stagingInterfaceName",
        "CI_XAI_IN_SVC                 ", "STGUP_INTRFC_NAME             ", false, 254, 0));

    /**
     * The last two flags follow the isInPK, isOptional order of this file's ReferencePropertyValue
     * constructor: the adapter is not part of the key and is not optional, while schemaId,
     * serviceNameId and xaiJdbcConnectionId pass true for optional.
     */
    public final XaiAdapter.EntityProperties.ReferenceProperty xaiAdapterId = new XaiAdapter.EntityProperties.ReferenceProperty(this,
        "xaiAdapterId", "CI_XAI_IN_SVC                 ", "CI_C0049301 ", "F1  ", false, false);

    /**
     * Each call builds a new holder rooted at xaiAdapterId, so conditions on the returned adapter
     * properties follow this service's adapter column rather than describing adapters in general.
     */
    public final XaiAdapter.EntityProperties lookOnXaiAdapter() {
      return new XaiAdapter.EntityProperties(xaiAdapterId);
    }

    /**
     * Optional, unlike the adapter reference, so a service may have no schema.
     */
    public final Schema.EntityProperties.ReferenceProperty schemaId = new Schema.EntityProperties.ReferenceProperty(this,
        "schemaId", "CI_XAI_IN_SVC                 ", "F1C970R01   ", "F1  ", false, true);

    public final Schema.EntityProperties lookOnSchema() {
      return new Schema.EntityProperties(schemaId);
    }

    /**
     * Optional, like schemaId.
     */
    public final MetaDataService.EntityProperties.ReferenceProperty serviceNameId = new MetaDataService.EntityProperties.ReferenceProperty(this,
        "serviceNameId", "CI_XAI_IN_SVC                 ", "CI_C0049302 ", "F1  ", false, true);

    public final MetaDataService.EntityProperties lookOnServiceName() {
      return new MetaDataService.EntityProperties(serviceNameId);
    }

    /**
     * Optional as well, so the JDBC connection reference may be left empty.
     */
    public final XaiJdbcConnection.EntityProperties.ReferenceProperty xaiJdbcConnectionId = new XaiJdbcConnection.EntityProperties.ReferenceProperty(this,
        "xaiJdbcConnectionId", "CI_XAI_IN_SVC                 ", "CI_C0049304 ", "F1  ", false, true);

    public final XaiJdbcConnection.EntityProperties lookOnXaiJdbcConnection() {
      return new XaiJdbcConnection.EntityProperties(xaiJdbcConnectionId);
    }

    /**
     * The two language properties point at CI_XAI_IN_SVC_L and are the only ones that pass a
     * trailing true; their lengths, 60 and 4000, match the limits in the DTO's
     * setLanguageDescription and setLanguageLongDescription.
     */
    public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription",
        "CI_XAI_IN_SVC_L               ", "DESCR                         ", false, 60, 0, true));

    public final StringProperty languageLongDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageLongDescription",
        "CI_XAI_IN_SVC_L               ", "DESCRLONG                     ", false, 4000, 0, true));

    /**
     * Describes the parameter child rows; childProperties hands back the shared
     * XaiServiceParameter.properties, so conditions on children use that one holder whatever the
     * path. The package-private constructor keeps creation inside this package, as with the
     * parameters field below.
     */
    public static class Parameters extends ChildCollectionProperty {
      Parameters(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      public XaiServiceParameter.EntityProperties childProperties() {
        return XaiServiceParameter.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * Child rows live in CI_XAI_SVC_PARM; the list returned by getParameters keys them by this
     * service's id.
     */
    public final Parameters parameters = new Parameters(this, "parameters", "CI_XAI_SVC_PARM               ");

    /**
     * The key and version columns of CI_XAI_IN_SVC; they are declared last but still before
     * ALL_PROPERTIES, which reads them.
     */
    public final IdProperty<XaiInService> id = new IdProperty<XaiInService>(this, "CI_XAI_IN_SVC                 ", "CI_CXC969P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_XAI_IN_SVC                 ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {xaiInServiceName, customizationOwner, isActive, isTracing, shouldDebug, postError, transactionType, searchType, stagingFileType, requestSchema, responseSchema, inputXSL, responseXSL, recordXSL, stagingFileName, stagingInterfaceName, xaiAdapterId, schemaId, serviceNameId, xaiJdbcConnectionId, languageDescription, languageLongDescription, parameters, id, version};

    /**
     * Describes a column in another table that holds an XaiInService id; the two isEqualTo
     * overloads build conditions against another such reference or against a fixed id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<XaiInService> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(XaiInService_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // Returns the bare table name, without the trailing spaces carried by the metadata
        // literals above.
        return "CI_XAI_IN_SVC";
      }
    }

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
       * The old value is a plain ReferencePropertyValue with the same holder, name, table, column,
       * owner and flags, so it does not carry the isOldVersion and isNewVersion overrides below.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * True when the current value differs from the old one: isEqualTo builds the equality
       * condition and not inverts it.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * Marks this instance as the new side of a change; getOldValue supplies the old side.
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
