/*
 * Describes a mobile data terminal record. Getters expose its stored fields, its type, its
 * business object, its deployment and its characteristic children. The nested EntityProperties
 * holder gives typed metadata that ties each field to a column of the F1_MDT table. The shared
 * static properties instance is the root holder, and the lookOn methods build further holders
 * rooted at one of its reference properties so conditions can reach into the referenced entity.
 * ReferenceProperty and ReferencePropertyValue let other entities hold a reference to a terminal
 * and test whether it changed, while Characteristics links this holder to the child characteristic
 * metadata kept in F1_MDT_CHAR.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.F1DataEncryptionLookup;
import com.norritec.base.api.lookup.F1MdtLogLevelLookup;
import com.norritec.base.api.lookup.F1MdtStatusLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.mobile.deployment.deployment.F1Deployment;
import com.norritec.base.domain.mobile.deployment.deployment.F1Deployment_Id;
import com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;
import java.util.List;

import org.w3c.dom.Document;

/**
 * 
 *         Interface for Spl Mobile Data Terminal
 *         <p>
 *         .<br>
 *         Many MDTs may be deployed to one Deployment.
 * 
 */
public interface F1MobileDataTerminal extends SimpleKeyedBusinessEntity<F1MobileDataTerminal>, SessionManagedEntity,
        Versioned {

    /**
     * Root metadata holder, built once through the private no-argument constructor, so it has no
     * referencing property; code that needs this entity's own fields starts from this instance.
     */
    public static final EntityProperties properties = new EntityProperties();

    public F1MobileDataTerminal_Id getId();

    public BigInteger getF1MdtSessionId();

    public java.lang.String getLanguage();

    public DateTime getF1LastDeviceRegDate();

    public java.lang.String getF1MdtUniqueId();

    public F1MdtStatusLookup getF1MdtStatus();

    public java.lang.String getF1IpAddress();

    public F1DataEncryptionLookup getF1DataEncryption();

    public java.lang.String getF1DataEncryptionKey();

    public BigInteger getF1LogFileCount();

    public BigInteger getF1LogFileSize();

    public Document getBusinessObjectXMLDataArea();

    public java.lang.String getF1ClientVersion();

    public java.lang.String getF1MdtTag();

    public java.lang.String getF1ReleaseVersion();

    public F1MdtLogLevelLookup getF1MdtLogLevel();

    public java.lang.String getF1CurrentMdtLogLevel();

    public F1MobileDataTerminalType getF1MdtType();

    public BusinessObject getBusinessObject();

    /**
     * Returns only the deployment key; fetchF1Deployment returns the deployment entity itself.
     */
    public F1Deployment_Id getF1DeploymentId();

    public F1Deployment fetchF1Deployment();

    public F1MobileDataTerminalCharacteristics getCharacteristics();

    /**
     * The returned List is raw, so callers must cast each element themselves.
     */
    public List getSortedCharacteristicsOfType(CharacteristicType object);

    public F1MobileDataTerminal_DTO getDTO();

    BusinessObjectInstance getBOInstance();

    /**
     * Typed property metadata for this entity, with one field per stored column, reference or
     * child collection; the Condition methods on these fields build query and change tests.
     */
    public static class EntityProperties extends PropertyHolder<F1MobileDataTerminal> {

        /**
         * Used only for the static properties instance; passing null makes this a root holder that
         * is not reached through another entity's reference.
         */
        private EntityProperties() {
            super(null);
        }

        /**
         * Used by other holders' lookOn methods, such as lookOnParentF1Mdt in the characteristic
         * holder, to view a terminal through the given reference.
         */
        public EntityProperties(Property<F1MobileDataTerminal> referencingProperty) {
            super(referencingProperty);

        }

        public String getEntityName() {
            return "f1MobileDataTerminal";
        }

        /**
         * Each metadata call passes the holder, the property name, the table, the column, a flag
         * and two numbers; table and column strings keep their trailing spaces, as every property
         * here does, so new properties should follow the same form.
         */
        public final IntegerProperty f1MdtSessionId = new IntegerProperty(new SinglePropertyStaticMetadata(this,
                "f1MdtSessionId", "F1_MDT                        ", "F1_MDT_SESS_ID                ", false, 10,
                0));

        public final StringProperty language = new StringProperty(new SinglePropertyStaticMetadata(this, "language",
                "F1_MDT                        ", "LANGUAGE_CD                   ", false, 3, 0));

        public final DateTimeProperty f1LastDeviceRegDate = new DateTimeProperty(new SinglePropertyStaticMetadata(
                this, "f1LastDeviceRegDate", "F1_MDT                        ", "F1_LAST_DEVICE_REG_DT         ",
                false, 26, 0));

        public final StringProperty f1MdtUniqueId = new StringProperty(new SinglePropertyStaticMetadata(this,
                "f1MdtUniqueId", "F1_MDT                        ", "F1_MDT_UNIQUE_ID              ", false, 36, 0));

        public final LookupProperty<F1MdtStatusLookup> f1MdtStatus = new LookupProperty<F1MdtStatusLookup>(
                new SinglePropertyStaticMetadata(this, "f1MdtStatus", "F1_MDT                        ",
                        "F1_MDT_STATUS                 ", false, 4, 0));

        public final StringProperty f1IpAddress = new StringProperty(new SinglePropertyStaticMetadata(this,
                "f1IpAddress", "F1_MDT                        ", "F1_IP_ADDRESS                 ", false, 40, 0));

        public final LookupProperty<F1DataEncryptionLookup> f1DataEncryption = new LookupProperty<F1DataEncryptionLookup>(
                new SinglePropertyStaticMetadata(this, "f1DataEncryption", "F1_MDT                        ",
                        "F1_DATA_ENCRYPTION_FLG        ", false, 4, 0));

        public final StringProperty f1DataEncryptionKey = new StringProperty(new SinglePropertyStaticMetadata(this,
                "f1DataEncryptionKey", "F1_MDT                        ", "F1_DATA_ENCRYPTION_KEY        ", false, 32,
                0));

        public final IntegerProperty f1LogFileCount = new IntegerProperty(new SinglePropertyStaticMetadata(this,
                "f1LogFileCount", "F1_MDT                        ", "F1_LOG_FILE_COUNT             ", false, 1, 0));

        public final IntegerProperty f1LogFileSize = new IntegerProperty(new SinglePropertyStaticMetadata(this,
                "f1LogFileSize", "F1_MDT                        ", "F1_LOG_FILE_SIZE              ", false, 4, 0));

        public final XMLTypeProperty businessObjectXMLDataArea = new XMLTypeProperty(new SinglePropertyStaticMetadata(
                this, "businessObjectXMLDataArea", "F1_MDT                        ", "BO_XML_DATA_AREA              ",
                false, 1073741824, 0));

        public final StringProperty f1ClientVersion = new StringProperty(new SinglePropertyStaticMetadata(this,
                "f1ClientVersion", "F1_MDT                        ", "F1_CLIENT_VERSION             ", false, 9, 0));

        public final StringProperty f1MdtTag = new StringProperty(new SinglePropertyStaticMetadata(this, "f1MdtTag",
                "F1_MDT                        ", "F1_MDT_TAG                    ", false, 12, 0));

        public final StringProperty f1ReleaseVersion = new StringProperty(new SinglePropertyStaticMetadata(this,
                "f1ReleaseVersion", "F1_MDT                        ", "F1_RELEASE_VERSION            ", false, 40, 0));

        public final LookupProperty<F1MdtLogLevelLookup> f1MdtLogLevel = new LookupProperty<F1MdtLogLevelLookup>(
                new SinglePropertyStaticMetadata(this, "f1MdtLogLevel", "F1_MDT                        ",
                        "F1_MDT_LOG_LEVEL_FLG          ", false, 4, 0));

        public final StringProperty f1CurrentMdtLogLevel = new StringProperty(new SinglePropertyStaticMetadata(this,
                "f1CurrentMdtLogLevel", "F1_MDT                        ", "F1_CURRENT_LOG_LEVEL          ", false, 4, 0));

        /**
         * Reference to the terminal type that lookOnF1MdtType navigates through; its last flag is
         * false, as it is for businessObjectId.
         */
        public final F1MobileDataTerminalType.EntityProperties.ReferenceProperty f1MdtTypeId = new F1MobileDataTerminalType.EntityProperties.ReferenceProperty(
                this, "f1MdtTypeId", "F1_MDT                        ", "F1T726R1    ", "F1  ", false, false);

        public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(
                this, "businessObjectId", "F1_MDT                        ", "F1T726R3    ", "F1  ", false, false);

        /**
         * The only one of the three references whose last constructor flag is true; in the
         * ReferenceProperty constructor shown below, that slot is named isOptional.
         */
        public final F1Deployment.EntityProperties.ReferenceProperty f1DeploymentId = new F1Deployment.EntityProperties.ReferenceProperty(
                this, "f1DeploymentId", "F1_MDT                        ", "F1T726R2    ", "F1  ", false, true);

        /**
         * Child collection of characteristic rows stored in F1_MDT_CHAR; its metadata comes from
         * F1MobileDataTerminalCharacteristic.properties.
         */
        public final Characteristics characteristics = new Characteristics(this, "characteristics",
                "F1_MDT_CHAR                   ");

        public final IdProperty<F1MobileDataTerminal> id = new IdProperty<F1MobileDataTerminal>(this,
                "F1_MDT                        ", "F1T726P0    ", "F1  ");;

        public final VersionProperty version = new VersionProperty(this, "F1_MDT                        ");

        /**
         * Builds a new holder on every call, rooted at f1MdtTypeId, so conditions on the type's
         * fields are reached through this terminal's type reference.
         */
        public final F1MobileDataTerminalType.EntityProperties lookOnF1MdtType() {
            return new F1MobileDataTerminalType.EntityProperties(
                    this.f1MdtTypeId);
        }

        public final BusinessObject.EntityProperties lookOnBusinessObject() {
            return new BusinessObject.EntityProperties(this.businessObjectId);
        }

        public final F1Deployment.EntityProperties lookOnF1Deployment() {
            return new F1Deployment.EntityProperties(
                    this.f1DeploymentId);
        }

        /**
         * Property type that other entities declare when they reference a terminal; it stands for
         * the current value, and getOldValue gives the previous one for change tests.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
                    String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Builds the old-value view lazily on the first call from this property's own holder,
             * name, table, column, owner and key flags, then returns that same instance on every
             * later call.
             */
            public ReferencePropertyValue getOldValue() {
                if (this.oldValue == null) {
                    this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
                            getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }

                return this.oldValue;
            }

            /**
             * Builds an equality condition against the old-value view and negates it, so the
             * result holds when the current reference differs from the old one.
             */
            public Condition wasChanged() {
                return isEqualTo(getOldValue()).not();
            }

            /**
             * This object always reports itself as the new version and never as the old one.
             */
            public boolean isOldVersion() {
                return false;
            }

            public boolean isNewVersion() {
                return true;
            }
        }

        /**
         * Base reference value; its isEqualTo overloads accept either another terminal reference
         * or a terminal key.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<F1MobileDataTerminal> {

            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
                    String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public Condition isEqualTo(ReferencePropertyValue foreignKeyValue) {
                return privateEqualTo(foreignKeyValue);
            }

            public Condition isEqualTo(F1MobileDataTerminal_Id id) {
                return privateEqualTo(id);
            }

            /**
             * Table a reference of this type points to, written without the trailing spaces used
             * in the metadata strings above.
             */
            public String getReferencedTableName() {
                return "F1_MDT";
            }
        }

        /**
         * Returns a fresh copy on each call, so a caller that changes the array cannot alter the
         * list this holder keeps.
         */
        public final Property[] getAllProperties() {

            return ALL_PROPERTIES.clone();
        }

        /**
         * Instance fields initialise in textual order, so this array must stay below every
         * property it lists; if it were placed above them, it would capture nulls. It holds all 22
         * declared properties once each, with characteristics placed before f1DeploymentId.
         */
        private final Property[] ALL_PROPERTIES = { f1MdtSessionId, language, f1LastDeviceRegDate, f1MdtUniqueId,
                f1MdtStatus, f1IpAddress, f1DataEncryption, f1DataEncryptionKey, f1LogFileCount, f1LogFileSize,
                businessObjectXMLDataArea, f1ClientVersion, f1MdtTag, f1ReleaseVersion, f1MdtLogLevel,
                f1CurrentMdtLogLevel, f1MdtTypeId, businessObjectId, characteristics, f1DeploymentId, id, version };

        /**
         * Metadata for the characteristic child rows; its constructor is package-private, so only
         * code in this package can create one.
         */
        public static class Characteristics extends ChildCollectionProperty {
            Characteristics(PropertyHolder holder, String propertyName, String tableName) {
                super(holder, propertyName, tableName);
            }

            /**
             * Returns the shared static holder of the child entity rather than a new one, so every
             * call yields the same instance.
             */
            public F1MobileDataTerminalCharacteristic.EntityProperties childProperties() {
                return F1MobileDataTerminalCharacteristic.properties;
            }

            /**
             * Untyped form of childProperties for callers that only know PropertyHolder.
             */
            public PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }
    }
}
