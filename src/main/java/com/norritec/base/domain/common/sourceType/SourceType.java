/*
 * Declares the source data type entity: getters for its file extension, comment delimiters, source
 * length lookup, id, DTO and language-dependent description. Alongside sits a static metadata
 * holder that maps each property to its table and column. The holder is exposed through the shared
 * properties instance or built for a referencing property. ReferenceProperty pairs a reference's
 * current value with a lazily built old value, so callers can form a condition that detects a
 * changed reference.
 */
package com.norritec.base.domain.common.sourceType;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.SourceLengthLookup;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/** 
 * Source Data Type
 */
public interface SourceType extends 
SimpleKeyedBusinessEntity<SourceType>, 
SessionManagedEntity, 
LocaleDependentBusinessEntity<SourceType>, 
Versioned {

    /**
     * Root holder with no referencing property; interface fields are implicitly static, so every
     * caller shares this single instance.
     */
    public static final EntityProperties properties = new EntityProperties();

    public static class EntityProperties extends PropertyHolder<SourceType> {

        /**
         * Used when SourceType is reached through another entity's property; that property is
         * handed to PropertyHolder as the reference path.
         */
        public EntityProperties(Property<SourceType> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * Private, so only the root properties instance is built without a referencing property.
         */
        private EntityProperties() {
            super (null);
        }

        public String getEntityName() {
            return "sourceType";
        }

        /**
         * Returns a copy, so callers cannot replace or reorder entries in the holder's own array;
         * the property objects inside are still shared.
         */
        public final Property[] getAllProperties() {

            return ALL_PROPERTIES.clone();

        }

        /**
         * Table and column names are passed space-padded exactly as written; the first six
         * properties use the same table argument except languageDescription.
         */
        public final StringProperty fileExtension =
            new StringProperty(new SinglePropertyStaticMetadata(this,
                "fileExtension", "CI_MD_SRC_TYPE                ", "FILE_EXTENSION                ", 
                false, 10, 0));
        public final StringProperty commentBlockStart =
            new StringProperty(new SinglePropertyStaticMetadata(this,
                "commentBlockStart", "CI_MD_SRC_TYPE                ", "CMNT_BLK_START                ", 
                false, 15, 0));
        public final StringProperty commentBlockEnd =
            new StringProperty(new SinglePropertyStaticMetadata(this,
                "commentBlockEnd", "CI_MD_SRC_TYPE                ", "CMNT_BLK_END                  ", 
                false, 15, 0));
        public final StringProperty comment =
            new StringProperty(new SinglePropertyStaticMetadata(this,
                "comment", "CI_MD_SRC_TYPE                ", "CMNT_LINE_DELIM               ", 
                false, 15, 0));
        /**
         * Built from the raw LookupProperty type and assigned to the typed field, an unchecked
         * conversion.
         */
        public final LookupProperty<SourceLengthLookup> sourceLength =
            new LookupProperty(new SinglePropertyStaticMetadata(this,
                "sourceLength", "CI_MD_SRC_TYPE                ", "SRC_LEN_FLG                   ", 
                false, 4, 0));
        /**
         * The only property mapped to the language table CI_MD_SRC_TYPE_L, and the only one given
         * the extra trailing true argument.
         */
        public final StringProperty languageDescription =
            new StringProperty(new SinglePropertyStaticMetadata(this,
                "languageDescription", "CI_MD_SRC_TYPE_L              ", "DESCR                         ", 
                false, 60, 0, true));
        public final IdProperty<SourceType> id =
            new IdProperty<SourceType>(this, "CI_MD_SRC_TYPE                ", "CI_CXC927P0 ", "F1  ");
        public final VersionProperty version =
            new VersionProperty(this, "CI_MD_SRC_TYPE                ");

        /**
         * Must stay below the property fields: instance initializers run in textual order, so
         * declaring it earlier would fill the array with nulls; it holds all eight properties.
         */
        private final Property[] ALL_PROPERTIES = {
            fileExtension,
            commentBlockStart,
            commentBlockEnd,
            comment,
            sourceLength,
            languageDescription,
            id,
            version,
        };

        /**
         * Current-side value of a reference to SourceType; it always reports itself as the new
         * version and can build its old-version counterpart.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {

            /**
             * Created on first request and then reused, so repeated wasChanged calls compare
             * against the same old value.
             */
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder propertyholder, String name, String table, String column, String targetColumn, boolean key, boolean optional) {
                super(propertyholder, name, table, column, targetColumn, key, optional);
            }

            public ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                    // The old value copies this property's holder, name, table, column, owner and
                    // key/optional flags, so it describes the same reference.
                    oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }

            public Condition wasChanged() {
                // The condition holds when the current reference is not equal to the old one.
                return isEqualTo(getOldValue()).not();
            }

            public boolean isOldVersion() {
                return false;
            }

            public boolean isNewVersion() {
                return true;
            }
        }

        /**
         * Comparison side of a SourceType reference; both isEqualTo overloads delegate to
         * privateEqualTo, one against another reference value and one against an id.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<SourceType> {

            public ReferencePropertyValue(PropertyHolder propertyholder, String name, String table, String column, String targetColumn, boolean key, boolean optional) {
                super(propertyholder, name, table, column, targetColumn, key, optional);
            }

            public Condition isEqualTo(SourceType.EntityProperties.ReferencePropertyValue other) {
                return privateEqualTo(other);
            }

            public Condition isEqualTo(SourceType_Id id) {
                return privateEqualTo(id);
            }

            public String getReferencedTableName() {
                // Returned unpadded, unlike the space-padded table strings given to the property
                // metadata.
                return "CI_MD_SRC_TYPE";
            }
        }
    }

    public SourceType_Id getId();

    public String getFileExtension();

    public String getCommentBlockStart();

    public String getCommentBlockEnd();

    public String getComment();

    public SourceLengthLookup getSourceLength();

    public SourceType_DTO getDTO();

    public SourceType_Language fetchLanguageEntity();

    public String fetchLanguageDescription();
}
