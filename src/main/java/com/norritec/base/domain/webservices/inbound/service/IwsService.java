package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.IwsRestVersionLookup;
import com.norritec.base.api.lookup.PublishLookup;
import com.norritec.base.api.lookup.WebSvcClassFlgLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;
import java.util.List;

/**
 *
 * Web service
 */
public interface IwsService extends SimpleKeyedBusinessEntity<IwsService>, SessionManagedEntity,
        LocaleDependentBusinessEntity<IwsService>, SystemData, Versioned {

    /**
     * Shared root holder, built through the private constructor so it has no referencing property.
     * Conditions name this entity's own columns through it.
     */
    public final static EntityProperties properties = new EntityProperties();

    public IwsService_Id getId();

    /**
     * Default operation of the service.
     * 
     * Maximum length of 254 characters.
     */
    public String getDefaultOperation();

    /**
     * Whether tracing is on for the service.
     */
    public Bool getIsTracing();

    /**
     * Whether debugging is on for the service.
     */
    public Bool getShouldDebug();

    /**
     * Whether the service is active.
     */
    public Bool getIsActive();

    /**
     * Whether errors are posted.
     */
    public Bool getPostError();

    /**
     * Owner of the data.
     */
    @Override
    public CustomizationOwnerLookup getCustomizationOwner();

    /**
     * Revision number of this service.
     */
    public BigInteger getServiceRevision();

    /**
     * Business Object Data Area
     */
    public String getBusinessObjectDataArea();

    /**
     * Web Service Class Flag
     */
    public WebSvcClassFlgLookup getWebSvcClass();

    /**
     * Resource category of this resource.
     */
    public String getResourceCategory();

    /**
     * URI component of this resource.
     */
    public String getUriComponent();

    /**
     * Iws Rest Version Flag
     */
    public IwsRestVersionLookup getIwsRestVersion();

    /**
     * Publish
     */
    public PublishLookup getPublish();

    /**
     * Business Object
     */
    public BusinessObject_Id getBusinessObjectId();

    /**
     * Get the referenced business object.
     */
    public BusinessObject fetchBusinessObject();

    /**
     * The characteristics of this resource.
     */
    public IwsServiceCharacteristics getCharacteristics();

    /**
     * Find the characteristics of the given characteristic type that belong to the current instance, sorted.
     */
    public List getSortedCharacteristicsOfType(CharacteristicType type);

    /**
     * The operations of this resource.
     */
    public IwsServiceOperations getOperations();

    /**
     * The configured schemas for this resource.
     */
    public IwsServiceSchemas getSchemas();

    /**
     * Additional annotations to apply to this resource.
     */
    public IwsServiceAnnotations getAnnotations();

    /**
     * Collection of HelpTextField sub-type entities.
     * 
     */
    public IwsServiceHelpTextFields getHelpTextFields();

    /**
     * The logs of this service.
     */
    public IwsServiceLogs getLogs();

    /**
     * The covariant return type lets callers use the IwsService_DTO methods without a cast.
     */
    @Override
    IwsService_DTO getDTO();

    /**
     * Fetch the {@link IwsService_Language IwsService_Language} instance associated with this entity with respect to
     * fields that are language sensitive.
     */
    public IwsService_Language fetchLanguageEntity();

    /**
     * Get the value of the languageDescription field.
     */
    public String fetchLanguageDescription();

    /**
     * Get the value of the languageLongDescription field.
     */
    public String fetchLanguageLongDescription();

    /**
     * This holder provides access to the properties of this entity and its related entities.
     */
    public static class EntityProperties extends PropertyHolder<IwsService> {

        /**
         * Holder reached through a reference from another entity, for example
         * IwsServiceAnnotation.lookOnParentIwsName. Each such navigation builds a new holder bound
         * to that reference.
         */
        public EntityProperties(final Property<IwsService> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * Private, so the static properties field is the only root holder. The null argument marks
         * it as not reached through any reference.
         */
        private EntityProperties() {
            super(null);
        }

        /**
         * The name of the entity: iwsService
         */
        @Override
        public String getEntityName() {
            return "iwsService";
        }

        /**
         * Returns the list of all properties.
         */
        @Override
        public final Property[] getAllProperties() {
            // ALL_PROPERTIES is declared after every field it lists. Java runs field initialisers
            // in textual order, so moving it above a field would put null in that slot. A new
            // property must be added to the array as well, or this method leaves it out. Callers
            // get a copy, so reordering or overwriting entries cannot touch the shared array, but
            // the Property objects inside are still the shared ones.
            return ALL_PROPERTIES.clone();
        }

        /**
         * Column metadata reads as (holder, property name, table, column, false, length, 0). Table
         * and column names are space-padded to 30 characters, and new entries should keep that
         * width. Length 254 matches the limit documented on getDefaultOperation.
         */
        public final StringProperty defaultOperation = new StringProperty(new SinglePropertyStaticMetadata(this,
                "defaultOperation", "F1_IWS_SVC                    ", "DFLT_OPER_NAME                ", false, 254, 0));

        /**
         * The four switch columns (tracing, debug, active, post error) are all declared as
         * booleans of length 1.
         */
        public final BooleanProperty isTracing = new BooleanProperty(new SinglePropertyStaticMetadata(this,
                "isTracing", "F1_IWS_SVC                    ", "TRACE_SW                      ", false, 1, 0));

        public final BooleanProperty shouldDebug = new BooleanProperty(new SinglePropertyStaticMetadata(this,
                "shouldDebug", "F1_IWS_SVC                    ", "DEBUG_SW                      ", false, 1, 0));

        public final BooleanProperty isActive = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isActive",
                "F1_IWS_SVC                    ", "ACTIVE_SW                     ", false, 1, 0));

        public final BooleanProperty postError = new BooleanProperty(new SinglePropertyStaticMetadata(this, "postError",
                "F1_IWS_SVC                    ", "POST_ERROR_SW                 ", false, 1, 0));

        /**
         * Every lookup-backed column on this entity is declared with length 4: owner, class, REST
         * version and publish.
         */
        public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(
                new SinglePropertyStaticMetadata(this, "customizationOwner", "F1_IWS_SVC                    ",
                        "OWNER_FLG                     ", false, 4, 0));

        /**
         * Declared with length 5, while getServiceRevision hands the value out as a BigInteger.
         */
        public final IntegerProperty serviceRevision = new IntegerProperty(new SinglePropertyStaticMetadata(this,
                "serviceRevision", "F1_IWS_SVC                    ", "SERVICE_REVISION              ", false, 5, 0));

        /**
         * Length 1073741824 is 2^30, far larger than any other column declared here.
         */
        public final StringProperty businessObjectDataArea = new StringProperty(new SinglePropertyStaticMetadata(this,
                "businessObjectDataArea", "F1_IWS_SVC                    ", "BO_DATA_AREA                  ", false,
                1073741824, 0));

        public final LookupProperty<WebSvcClassFlgLookup> webSvcClass = new LookupProperty<WebSvcClassFlgLookup>(
                new SinglePropertyStaticMetadata(this, "webSvcClass", "F1_IWS_SVC                    ",
                        "WEB_SVC_CLASS_FLG             ", false, 4, 0));

        public final StringProperty resourceCategory = new StringProperty(new SinglePropertyStaticMetadata(this,
                "resourceCategory", "F1_IWS_SVC                    ", "RESOURCE_CAT_XFLG             ", false, 30, 0));

        public final StringProperty uriComponent = new StringProperty(new SinglePropertyStaticMetadata(this,
                "uriComponent", "F1_IWS_SVC                    ", "URI_COMPONENT                 ", false, 60, 0));

        public final LookupProperty<IwsRestVersionLookup> iwsRestVersion = new LookupProperty<IwsRestVersionLookup>(
                new SinglePropertyStaticMetadata(this, "iwsRestVersion", "F1_IWS_SVC                    ",
                        "IWS_REST_VER_FLG              ", false, 4, 0));

        public final LookupProperty<PublishLookup> publish = new LookupProperty<PublishLookup>(
                new SinglePropertyStaticMetadata(this, "publish", "F1_IWS_SVC                    ",
                        "PUBLISH_FLG                   ", false, 4, 0));

        /**
         * The trailing flags (false, true) follow the (isInPK, isOptional) order used by the
         * ReferenceProperty constructors in this file. This reference is therefore outside the key
         * and marked optional, unlike the key references on the child entities.
         */
        public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(this,
                "businessObjectId", "F1_IWS_SVC                    ", "F1C481R1    ", "F1  ", false, true);

        /**
         * Look on the {@link BusinessObject BusinessObject} entity using the given reference property.
         */
        public final BusinessObject.EntityProperties lookOnBusinessObject() {
            // Returns a new holder on each call, bound to businessObjectId, so conditions built
            // from it follow that reference.
            return new BusinessObject.EntityProperties(businessObjectId);
        }

        /**
         * Language-dependent description, from table F1_IWS_SVC_L.
         */
        public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
                "languageDescription", "F1_IWS_SVC_L                  ", "DESCR                         ", false, 60,
                0, true));

        /**
         * Language-dependent long description, from table F1_IWS_SVC_L.
         */
        public final StringProperty languageLongDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
                "languageLongDescription", "F1_IWS_SVC_L                  ", "DESCRLONG                     ", false,
                4000, 0, true));

        /**
         * Child collections take (holder, property name, child table). The table name uses the
         * same 30-character padding as the column metadata.
         */
        public final Characteristics characteristics = new Characteristics(this, "characteristics",
                "F1_IWS_SVC_CHAR               ");

        /**
         * Collection property for the characteristic children. Operations, Schemas, Annotations,
         * HelpTextFields and Logs below repeat this shape, each over its own child table.
         */
        public static class Characteristics extends ChildCollectionProperty {

            /**
             * Package-private, so only this holder creates the collection property.
             */
            Characteristics(final PropertyHolder holder, final String propertyName, final String tableName) {
                super(holder, propertyName, tableName);
            }

            /**
             * Get a property holder on the {@link IwsServiceCharacteristic IwsServiceCharacteristic} child entity object.
             * This is the convenience method that allows the above returned collection object to be dereferenced as:
             * .childProperties().entityProperty(). Note that the returned {@link IwsServiceCharacteristic.EntityProperties IwsServiceCharacteristic.EntityProperties}
             * is identical to the returned <code>IwsServiceCharacteristic#properties properties</code> object.
             */
            public IwsServiceCharacteristic.EntityProperties childProperties() {
                // This is the child entity's static holder, the same object whatever parent holder
                // it is reached from.
                return IwsServiceCharacteristic.properties;
            }

            /**
             * Generic hook that answers with the typed child holder, so the two methods never
             * disagree.
             */
            @Override
            public PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }

        /**
         * Operations children, stored in F1_IWS_SVC_OPER.
         */
        public final Operations operations = new Operations(this, "operations", "F1_IWS_SVC_OPER               ");

        public static class Operations extends ChildCollectionProperty {

            Operations(final PropertyHolder holder, final String propertyName, final String tableName) {
                super(holder, propertyName, tableName);
            }

            /**
             * Get a property holder on the {@link IwsServiceOperation IwsServiceOperation} child entity object. This is
             * the convenience method that allows the above returned collection object to be dereferenced as:
             * .childProperties().entityProperty(). Note that the returned {@link IwsServiceOperation.EntityProperties IwsServiceOperation.EntityProperties}
             * is identical to the returned <code>IwsServiceOperation#properties properties</code> object.
             */
            public IwsServiceOperation.EntityProperties childProperties() {
                // This is the shared static holder of IwsServiceOperation.
                return IwsServiceOperation.properties;
            }

            @Override
            public PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }

        /**
         * Schema children, stored in F1_IWS_SVC_SCHEMA.
         */
        public final Schemas schemas = new Schemas(this, "schemas", "F1_IWS_SVC_SCHEMA             ");

        public static class Schemas extends ChildCollectionProperty {

            Schemas(final PropertyHolder holder, final String propertyName, final String tableName) {
                super(holder, propertyName, tableName);
            }

            /**
             * Get a property holder on the {@link IwsServiceSchema IwsServiceSchema} child entity object. This is the
             * convenience method that allows the above returned collection object to be dereferenced as:
             * .childProperties().entityProperty(). Note that the returned {@link IwsServiceSchema.EntityProperties IwsServiceSchema.EntityProperties}
             * is identical to the returned <code>IwsServiceSchema#properties properties</code> object.
             */
            public IwsServiceSchema.EntityProperties childProperties() {
                return IwsServiceSchema.properties;
            }

            @Override
            public PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }

        /**
         * Annotation children, stored in F1_IWS_SVC_ANN. The same table name appears in
         * IwsServiceAnnotation's own metadata and must stay identical.
         */
        public final Annotations annotations = new Annotations(this, "annotations", "F1_IWS_SVC_ANN                ");

        public static class Annotations extends ChildCollectionProperty {

            Annotations(final PropertyHolder holder, final String propertyName, final String tableName) {
                super(holder, propertyName, tableName);
            }

            /**
             * Get a property holder on the {@link IwsServiceAnnotation IwsServiceAnnotation} child entity object. This
             * is the convenience method that allows the above returned collection object to be dereferenced as:
             * .childProperties().entityProperty(). Note that the returned {@link IwsServiceAnnotation.EntityProperties IwsServiceAnnotation.EntityProperties}
             * is identical to the returned <code>IwsServiceAnnotation#properties properties</code> object.
             */
            public IwsServiceAnnotation.EntityProperties childProperties() {
                return IwsServiceAnnotation.properties;
            }

            @Override
            public PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }

        /**
         * Help text children, stored in F1_IWS_SVC_FLDTEXT.
         */
        public final HelpTextFields helpTextFields = new HelpTextFields(this, "helpTextFields",
                "F1_IWS_SVC_FLDTEXT            ");

        public static class HelpTextFields extends ChildCollectionProperty {

            HelpTextFields(final PropertyHolder holder, final String propertyName, final String tableName) {
                super(holder, propertyName, tableName);
            }

            /**
             * Get a property holder on the {@link IwsServiceHelpTextField IwsServiceHelpTextField} child entity object.
             * This is the convenience method that allows the above returned collection object to be dereferenced as:
             * .childProperties().entityProperty(). Note that the returned {@link IwsServiceHelpTextField.EntityProperties IwsServiceHelpTextField.EntityProperties}
             * is identical to the returned <code>IwsServiceHelpTextField#properties properties</code> object.
             */
            public IwsServiceHelpTextField.EntityProperties childProperties() {
                return IwsServiceHelpTextField.properties;
            }

            @Override
            public PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }

        /**
         * Log children, stored in F1_IWS_SVC_LOG. This is the last field before ALL_PROPERTIES,
         * which must stay below it.
         */
        public final Logs logs = new Logs(this, "logs", "F1_IWS_SVC_LOG                ");

        public static class Logs extends ChildCollectionProperty {

            Logs(final PropertyHolder holder, final String propertyName, final String tableName) {
                super(holder, propertyName, tableName);
            }

            /**
             * Get a property holder on the {@link IwsServiceLog IwsServiceLog} child entity object. This is the
             * convenience method that allows the above returned collection object to be dereferenced as:
             * .childProperties().entityProperty(). Note that the returned {@link IwsServiceLog.EntityProperties IwsServiceLog.EntityProperties}
             * is identical to the returned <code>IwsServiceLog#properties properties</code> object.
             */
            public IwsServiceLog.EntityProperties childProperties() {
                return IwsServiceLog.properties;
            }

            @Override
            public PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }

        /**
        * ID property of the entity
        * <p>
        */
        public final IdProperty<IwsService> id = new IdProperty<IwsService>(this, "F1_IWS_SVC                    ",
                "F1C481P0    ", "F1  ");

        /**
         * Version property of the entity
         * <p>
         */
        public final VersionProperty version = new VersionProperty(this, "F1_IWS_SVC                    ");

        // used for 'getAllProperties'
        private final Property[] ALL_PROPERTIES = new Property[] {
    	defaultOperation,
    	isTracing,
    	shouldDebug,
    	isActive,
    	postError,
        customizationOwner,
        serviceRevision,
        businessObjectDataArea,
        webSvcClass,
        resourceCategory,
        uriComponent,
        iwsRestVersion,
        publish,
        languageDescription,
        languageLongDescription,
        characteristics,
        operations,
        schemas,
        annotations,
        helpTextFields,
        logs,
        businessObjectId,
        id,
        version
        };
        /**
         * Object that represents a reference to the current entity as a property. It somewhat also represents the
         * value of the property, and is needed to build some conditions in which an entity's field participates as a foreign
         * key.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<IwsService> {
          /**
           * All arguments pass unchanged to ManyToOnePropertyValue. isInPK and isOptional are
           * later read back by getOldValue through isPKForeignKeyProperty and
           * isOptionalFKProperty.
           */
          public ReferencePropertyValue(final PropertyHolder holder, final String propertyName,
         final String tableName, final String dbName,
         final String owner, final boolean isInPK,
         final boolean isOptional) {
            super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
          }
          /**
           * Returns a condition that compares the values of two different properties of this type.
           */
          public Condition isEqualTo(ReferencePropertyValue referenceProperty) {
            // Compares two reference columns, such as the current value against the one from
            // getOldValue.
            return privateEqualTo(referenceProperty);
          }
          /**
           * Returns a condition that compares this reference with the given identifier.
           */
          public Condition isEqualTo(final IwsService_Id id) {
            // Compares the reference against a fixed identifier value.
            return privateEqualTo(id);
          }
          /**
           * Name of the referenced table.
           */
          @Override
          public String getReferencedTableName() {
            // Returned without the space padding that the metadata table names carry.
            return "F1_IWS_SVC";
          }
      }

      /**
       * Object that represents the current identifier property.
       * It is used to build conditions on an entity's fields, properties and children.
       */
      public static class ReferenceProperty extends ReferencePropertyValue {
        /**
         * Stays null until getOldValue is first called, then holds that single instance.
         */
        private ReferencePropertyValue oldValue;

        public ReferenceProperty(final PropertyHolder holder, final String propertyName,
              final String tableName, final String dbName,
              final String owner, final boolean isInPK,
              final boolean isOptional) {
          super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
        }

        /**
         * Returns a read-only version of this property. In particular the result is of class ReferencePropertyValue and
         * its methods are therefore not available.
         */
        public ReferencePropertyValue getOldValue() {
          // Built once from this property's own holder, names and key flags, so the old and new
          // values describe the same column. Later calls return the cached object.
          if (oldValue == null) {
            oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
            getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
          }
          return oldValue;
        }

        /**
         * This object always stands for the current value. Its old-value counterpart comes only
         * from getOldValue.
         */
        @Override
        public boolean isOldVersion() {
          return false;
        }

        @Override
        public boolean isNewVersion() {
          return true;
        }

        /**
         * Returns a condition that evaluates false when the current property's value equals those of
         * the old version of the property (an instance of type ReferencePropertyValue).
         */
        public Condition wasChanged() {
          // The result is true when the current reference differs from the old one. It relies on
          // the isEqualTo overload that takes a ReferencePropertyValue.
          return this.isEqualTo(this.getOldValue()).not();
        }
      }
    }
}
