/*
 * Turns the metadata of registered entities into Hibernate XML mappings and feeds them to a
 * Hibernate configuration, one dom4j document per entity. addMappings first builds an Index of
 * every entity that has an entity class, so a reference can resolve to any other entity whatever
 * the iteration order. It then runs an EntityMapping for each entity and passes the XML to the
 * configuration. Within one EntityMapping, build must add the key and version before the fields,
 * because field planning reads the keyColumns and usedColumns sets that those steps fill. The
 * imports set is shared by all entities, so each import rename is written only once.
 */
package com.norritec.base.support.hibernate;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IntegerId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.hibernatetypes.BigDecimalType;
import com.norritec.base.support.hibernatetypes.BoolType;
import com.norritec.base.support.hibernatetypes.CharKeyType;
import com.norritec.base.support.hibernatetypes.DateTimeType;
import com.norritec.base.support.hibernatetypes.DateType;
import com.norritec.base.support.hibernatetypes.EntityIdType;
import com.norritec.base.support.hibernatetypes.LookupType;
import com.norritec.base.support.hibernatetypes.MoneyType;
import com.norritec.base.support.hibernatetypes.StringIdType;
import com.norritec.base.support.hibernatetypes.TimeIntervalType;
import com.norritec.base.support.hibernatetypes.TimeType;
import com.norritec.base.support.hibernatetypes.XMLType;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.hibernate.cfg.Configuration;

/**
 * Adds the Hibernate mapping of each registered entity to a configuration, built from the entity's
 * classes and metadata: the persistent class (entity name) with its proxy interface, imported under
 * the business interface's simple name and under the entity name; the key from the id class (a
 * composite key navigates its parts by name); the version; each field of the persistent class as a
 * column of the property of the same name in the entity's properties (a reference to another entity
 * as an association beside its read-only id); the child sets of registered child entities; the
 * language rows. A column that the properties do not name (the version, a reference given by its
 * constraint, a language table's key) is the one the entity's DTO info names for it, else the key
 * column of the referenced entity.
 */
public final class EntityMappingBuilder {

  private static final Logger logger = LoggerFactory.getLogger(EntityMappingBuilder.class);

  /**
   * Public and system identifiers written into the doctype of every generated mapping document.
   */
  private static final String PUBLIC_ID = "-//Hibernate/Hibernate Mapping DTD 3.0//EN";
  private static final String SYSTEM_ID = "http://www.hibernate.org/dtd/hibernate-mapping-3.0.dtd";

  /** Prefix of the read-only id field kept beside an association. */
  private static final String ID_FIELD_PREFIX = "_id_";
  /** Prefix of cached entities that are not persistent. */
  private static final String OPTIONAL_FIELD_PREFIX = "_opt_";
  /** The set of language rows of an entity with descriptions. */
  private static final String LANGUAGE_ENTITIES = "languageEntities";
  /** Language tables are the entity's table with this suffix when the properties name none. */
  private static final String LANGUAGE_TABLE_SUFFIX = "_L";
  /** Columns of character properties longer than this are CLOBs. */
  private static final int MAX_VARCHAR_LENGTH = 4000;
  /**
   * Precision used when a number property gives no positive size: number("X", 0, 2) yields
   * precision 15 and scale 2.
   */
  private static final int DEFAULT_NUMBER_PRECISION = 15;
  /**
   * Matched with endsWith against the trimmed column name, in this order; any match is enough,
   * e.g. "STATUS_CD" or "ACTIVE_FLG".
   */
  private static final String[] CODE_COLUMN_SUFFIXES = {"_CD", "_FLG", "_SW", "_ID", "_TYPE"};
  /** The database type of the version column. */
  private static final String VERSION_SQL_TYPE = "NUMBER(5)";

  /**
   * Holds no state; addMappings is the only entry point.
   */
  private EntityMappingBuilder() {
  }

  /**
   * Adds the mappings of the given entities.
   */
  public static void addMappings(Configuration configuration, Collection<ContainerRegisteredEntityData> entities) {
    // Built from the whole collection before any mapping, so an entity can reference one that
    // comes later in the loop.
    Index index = new Index(entities);
    // Shared across entities: the first entity in iteration order that claims a simple name or
    // entity name gets the import, and later entities with the same name get none.
    Set<String> imports = new HashSet<String>();
    for (ContainerRegisteredEntityData each : entities) {
      // Entities without an entity class have nothing to map; Index skips them the same way.
      if (each.getEntityClass() == null) {
        continue;
      }
      Document mapping;
      // Any runtime or reflective failure is wrapped with the entity name and rethrown, so one
      // failing entity ends the loop and no later entity is added.
      try {
        mapping = new EntityMapping(each, index, imports).build();
      } catch (RuntimeException | ReflectiveOperationException e) {
        throw LoggedException.wrap(logger, "Unable to map entity " + each.getEntityName(), e);
      }
      // Serializes the whole document, including the doctype added in build.
      String xml = mapping.asXML();
      if (logger.isDebugEnabled()) {
        logger.debug("Mapping of " + each.getEntityName() + ": " + xml);
      }
      // The XML is encoded as UTF-8 bytes and handed to the configuration as a stream, one stream
      // per entity.
      configuration.addInputStream(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }
  }

  /**
   * The registered entities by business interface and by id class.
   */
  private static final class Index {
    /**
     * Keyed by business interface; if two registered entities share an interface, the later one in
     * the collection replaces the earlier.
     */
    private final Map<Class<?>, ContainerRegisteredEntityData> byInterface = new HashMap<Class<?>, ContainerRegisteredEntityData>();
    private final Map<Class<?>, ContainerRegisteredEntityData> byIdClass = new HashMap<Class<?>, ContainerRegisteredEntityData>();

    /**
     * For each trimmed column name, the largest size any property of any registered entity gives
     * it. Example: properties on "USER_ID" with sizes 8 and 10 leave 10.
     */
    private final Map<String, Integer> sizesByColumn = new HashMap<String, Integer>();

    Index(Collection<ContainerRegisteredEntityData> entities) {
      for (ContainerRegisteredEntityData each : entities) {
        if (each.getEntityClass() != null) {
          byInterface.put(each.getBusinessInterfaceClass(), each);
          byIdClass.put(each.getIdClass(), each);
          for (Property property : each.getPropertyHolder().getAllProperties()) {
            SinglePropertyStaticMetadata metadata = EntityMapping.metadataOf(property);
            if (metadata != null && metadata.getDbName() != null) {
              // Math::max keeps the larger of the stored size and the new one when a column name
              // is seen again.
              sizesByColumn.merge(metadata.getDbName().trim(), metadata.getSize(), Math::max);
            }
          }
        }
      }
    }

    /**
     * The size the properties of the registered entities give a column, or 0.
     */
    int sizeOf(String column) {
      // Keys were stored trimmed, so a lookup matches only a trimmed name; an unknown column gives
      // 0, which callers treat as "no size".
      Integer size = sizesByColumn.get(column);
      return size == null ? 0 : size.intValue();
    }

    /**
     * The entity name of the registered entity with the given id class, or null.
     */
    String entityNameForId(Class<?> idClass) {
      ContainerRegisteredEntityData data = byIdClass.get(idClass);
      // Returns the persistent class name, which is the entity-name every generated class element
      // uses, so the result can be used directly in many-to-one and key-many-to-one elements.
      return data == null ? null : data.getEntityClass().getName();
    }

    ContainerRegisteredEntityData forInterface(Class<?> businessInterface) {
      return byInterface.get(businessInterface);
    }
  }

  /**
   * A column to map: its name and its database type.
   */
  private static final class ColumnSpec {
    /**
     * Always trimmed by the constructor, so the sets of used and key columns compare trimmed
     * names.
     */
    private final String name;
    /**
     * Null means no sql-type attribute is written, as for date, time and XML columns.
     */
    private String sqlType;
    /**
     * Set only for plain text columns, which get a length but no sql-type.
     */
    private int length;
    /**
     * Zero means no precision or scale attributes are written.
     */
    private int precision;
    private int scale;

    ColumnSpec(String name) {
      this.name = name.trim();
    }

    static ColumnSpec character(String name, int size, boolean varChar) {
      ColumnSpec spec = new ColumnSpec(name);
      // A size of zero or less becomes 1: character("X", 0, true) gives VARCHAR2(1).
      int length = size > 0 ? size : 1;
      spec.sqlType = varChar ? "VARCHAR2(" + length + ")" : "CHAR(" + length + ")";
      return spec;
    }

    static ColumnSpec number(String name, int precision, int scale) {
      ColumnSpec spec = new ColumnSpec(name);
      // Scale is kept as given, even when the precision falls back to the default.
      spec.precision = precision > 0 ? precision : DEFAULT_NUMBER_PRECISION;
      spec.scale = scale;
      return spec;
    }

    /**
     * Copies the whole type under another name, so a foreign key column gets exactly the type of
     * the key column it references.
     */
    ColumnSpec renamed(String newName) {
      ColumnSpec spec = new ColumnSpec(newName);
      spec.sqlType = sqlType;
      spec.length = length;
      spec.precision = precision;
      spec.scale = scale;
      return spec;
    }

    /**
     * Writes one column element under the parent. Unset parts are left out, and scale is written
     * only together with precision, so a number column always has both.
     */
    void addTo(Element parent) {
      Element column = parent.addElement("column").addAttribute("name", name);
      if (sqlType != null) {
        column.addAttribute("sql-type", sqlType);
      }
      if (length > 0) {
        column.addAttribute("length", String.valueOf(length));
      }
      if (precision > 0) {
        column.addAttribute("precision", String.valueOf(precision));
        column.addAttribute("scale", String.valueOf(scale));
      }
    }
  }

  /**
   * The mapping of one entity.
   */
  private static final class EntityMapping {
    /**
     * Per-entity state: each EntityMapping maps one entity, but the index and the imports set
     * belong to the whole run.
     */
    private final ContainerRegisteredEntityData data;
    private final Index index;
    private final Set<String> imports;
    private final Class<?> persistentClass;
    private final Class<?> idClass;
    private final PropertyHolder properties;
    /**
     * The entity's own key column names, filled by addId; a property that lies only on these
     * columns is mapped read-only.
     */
    private final Set<String> keyColumns = new HashSet<String>();
    /**
     * Columns already written by a writable property. It is seeded with the key and version
     * columns, so no field writes those.
     */
    private final Set<String> usedColumns = new HashSet<String>();

    EntityMapping(ContainerRegisteredEntityData data, Index index, Set<String> imports) {
      this.data = data;
      this.index = index;
      this.imports = imports;
      this.persistentClass = data.getEntityClass();
      this.idClass = data.getIdClass();
      this.properties = data.getPropertyHolder();
    }

    /**
     * The steps run in a fixed order: the id, then the version, then the fields, child sets and
     * language rows. The id and version must come first because addFields checks keyColumns and
     * usedColumns.
     */
    Document build() throws ReflectiveOperationException {
      Document document = DocumentHelper.createDocument();
      document.addDocType("hibernate-mapping", PUBLIC_ID, SYSTEM_ID);
      Element root = document.addElement("hibernate-mapping");
      // The mapped class is imported under two names. imports.add returns false for a name already
      // imported by this entity or an earlier one, so a simple name equal to the entity name is
      // imported only once.
      for (String importName : new String[] {data.getBusinessInterfaceClass().getSimpleName(), data.getEntityName()}) {
        if (imports.add(importName)) {
          root.addElement("import").addAttribute("class", persistentClass.getName()).addAttribute("rename", importName);
        }
      }
      // entity-name and name are both the persistent class name, which Index.entityNameForId
      // returns for references from other entities.
      Element classElement = root.addElement("class")
          .addAttribute("entity-name", persistentClass.getName())
          .addAttribute("name", persistentClass.getName())
          .addAttribute("table", tableName());
      // A proxy interface is named only when a class with the interface name plus "_Proxy" can be
      // loaded.
      String proxyName = data.getBusinessInterfaceClass().getName() + "_Proxy";
      if (classExists(proxyName)) {
        classElement.addAttribute("proxy", proxyName);
      }
      addId(classElement);
      if (isVersioned()) {
        addVersion(classElement);
      }
      addFields(classElement);
      addChildSets(classElement);
      // An entity with a language class gets a set of its language rows here and a second class
      // element for those rows in the same document.
      if (data.getLanguageClass() != null) {
        addLanguageSet(classElement);
        root.add(new LanguageMapping().build());
      }
      return document;
    }

    private String tableName() {
      // The entity's table name, trimmed; null passes through unchanged.
      String table = data.getTableName();
      return table == null ? null : table.trim();
    }

    private boolean isVersioned() {
      // The entity is versioned when any of its properties is a VersionProperty.
      for (Property each : properties.getAllProperties()) {
        if (each instanceof VersionProperty) {
          return true;
        }
      }
      return false;
    }

    // ---------------------------------------------------------------------------------------
    // key

    private void addId(Element classElement) {
      // EntityIdColumns decides whether the id class spans one column or several, which selects id
      // or composite-id.
      EntityIdColumns columns = EntityIdColumns.of(idClass);
      if (!columns.isComposite()) {
        Element id = classElement.addElement("id").addAttribute("name", "id")
            .addAttribute("access", IdAccessStrategy.class.getName());
        // Column 0 of the id class, typed by keyColumnSpec from the id class or the referenced
        // entity.
        ColumnSpec spec = keyColumnSpec(idClass, 0);
        spec.addTo(id);
        // addIdType must run before the next line, which looks up the type element it creates;
        // otherwise id.element("type") would return null.
        addIdType(id, idClass);
        // references to the entity read their column with this type: a blank one is no reference
        addParam(id.element("type"), StringIdType.KEY_PARAMETER, "true");
        addGenerator(id);
        // The trimmed spec name is recorded, so addFields compares like with like.
        keyColumns.add(spec.name);
      } else {
        Element id = classElement.addElement("composite-id").addAttribute("name", "id")
            .addAttribute("class", idClass.getName()).addAttribute("access", IdAccessStrategy.class.getName());
        addKeyParts(id, columns);
        for (EntityIdColumns.Column each : columns.getColumns()) {
          keyColumns.add(each.getName());
        }
      }
      // Key columns also count as used, so claim never lets a non-key property write them.
      usedColumns.addAll(keyColumns);
    }

    private void addGenerator(Element id) {
      Element generator = id.addElement("generator");
      org.dom4j.Document info = data.getDtoInfo();
      // Keys are generated only when the DTO info root says exactly "true" for systemGeneratedKey;
      // a missing DTO info or any other value means the caller assigns the key.
      boolean generated = info != null && "true".equals(info.getRootElement().attributeValue("systemGeneratedKey"));
      if (!generated) {
        generator.addAttribute("class", "assigned");
        return;
      }
      // A class named after the interface plus "IdGenerator" is used as the generator if it can be
      // loaded; otherwise the clustering generator is used.
      String customGenerator = data.getBusinessInterfaceClass().getName() + "IdGenerator";
      if (classExists(customGenerator)) {
        generator.addAttribute("class", CustomKeyGenerator.class.getName());
        addParam(generator, CustomKeyGenerator.GENERATOR_CLASS_PARAMETER, customGenerator);
      } else {
        generator.addAttribute("class", ClusteringKeyGenerator.class.getName());
      }
      // The clustering parent property is passed, trimmed, to whichever generator was chosen, as
      // long as it is not blank.
      String parentProperty = data.getClusteringParentProperty();
      if (parentProperty != null && parentProperty.trim().length() > 0) {
        addParam(generator, ClusteringKeyGenerator.PARENT_PROPERTY_PARAMETER, parentProperty.trim());
      }
    }

    /**
     * Marks the version column as used. addVersionElement does not, because the language mapping
     * reuses it with its own column set.
     */
    private void addVersion(Element classElement) {
      addVersionElement(classElement);
      usedColumns.add(VersionProperty.COLUMN_NAME);
    }

    private void addVersionElement(Element classElement) {
      // The version is read and written through the field as a long, on a NUMBER(5) column.
      Element version = classElement.addElement("version").addAttribute("name", VersionProperty.PROPERTY_NAME)
          .addAttribute("access", "field").addAttribute("type", "long");
      ColumnSpec spec = new ColumnSpec(VersionProperty.COLUMN_NAME);
      spec.sqlType = VERSION_SQL_TYPE;
      spec.addTo(version);
      // Looks up the column element that spec.addTo just wrote, to give it the default value 1.
      version.element("column").addAttribute("default", "1");
    }

    // ---------------------------------------------------------------------------------------
    // fields

    /**
     * A property to map: its columns and how it is written once it is known whether it may
     * write its columns.
     */
    private abstract static class PlannedProperty {
      /**
       * Columns are fixed when the property is planned; whether it may write them is decided
       * later, when addTo is called with readOnly.
       */
      final String name;
      final List<ColumnSpec> columns;
      /** For a reference: the name of the referenced entity, which owns the referenced key column. */
      final String referencedEntityName;

      PlannedProperty(String name, List<ColumnSpec> columns, String referencedEntityName) {
        this.name = name;
        this.columns = columns;
        this.referencedEntityName = referencedEntityName;
      }

      /**
       * True for a reference named after the entity it references ("user" or "userId" for a user).
       */
      boolean isNamedAfterReference() {
        // Strips a leading "_id_" before comparing. Example with the referenced entity "user":
        // "user", "userId" and "_id_user" match, while "createdBy" does not.
        String bare = name.startsWith(ID_FIELD_PREFIX) ? name.substring(ID_FIELD_PREFIX.length()) : name;
        return bare.equals(referencedEntityName) || bare.equals(referencedEntityName + "Id");
      }

      /**
       * With readOnly, implementations write insert="false" and update="false", so the property
       * only reads its columns.
       */
      abstract void addTo(Element classElement, boolean readOnly);
    }

    /**
     * Maps the fields of the persistent class. A property on key columns only reads them. Where
     * several references fall on the same column (the key column of the referenced entity), the one
     * named after the referenced entity keeps it and the others are left out (where none is named so,
     * each of them only reads it); a property on a column of another property is left out (a
     * reference only reads it).
     */
    private void addFields(Element classElement) throws ReflectiveOperationException {
      // Works in three passes: plan every field; map value properties; then map key properties and
      // references, in planned order. Values go first so that a reference on a value's column
      // becomes read-only instead of the value being dropped.
      List<PlannedProperty> planned = new ArrayList<PlannedProperty>();
      // Only fields declared on the persistent class itself are considered, not inherited ones.
      for (Field field : persistentClass.getDeclaredFields()) {
        String name = field.getName();
        // Static and transient fields, "_opt_" caches and "_id_" fields are skipped here. An
        // "_id_" field is mapped through its association in planAssociation.
        if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())
            || name.startsWith(OPTIONAL_FIELD_PREFIX) || name.startsWith(ID_FIELD_PREFIX)) {
          continue;
        }
        PlannedProperty property = plan(field);
        if (property != null) {
          planned.add(property);
        }
      }
      // For each column, the references that use it. References lying only on key columns are left
      // out, because they are always read-only.
      Map<String, List<PlannedProperty>> referencesByColumn = new HashMap<String, List<PlannedProperty>>();
      for (PlannedProperty each : planned) {
        if (each.referencedEntityName != null && !isKeyColumns(each.columns)) {
          for (ColumnSpec column : each.columns) {
            referencesByColumn.computeIfAbsent(column.name, key -> new ArrayList<PlannedProperty>()).add(each);
          }
        }
      }
      // First pass: value properties that are not on key columns claim their columns. A later
      // value property on a claimed column is dropped.
      for (PlannedProperty each : planned) {
        if (each.referencedEntityName == null && !isKeyColumns(each.columns)) {
          claim(each, classElement);
        }
      }
      // Second pass: key-column properties are read-only, and references on a shared column with
      // no keeper are read-only. Other references claim their columns if they own them. A
      // reference that is not named after its entity, on a column shared with one that is, is left
      // out.
      for (PlannedProperty each : planned) {
        if (isKeyColumns(each.columns)) {
          each.addTo(classElement, true);
        } else if (each.referencedEntityName != null && sharesWithoutKeeper(each, referencesByColumn)) {
          each.addTo(classElement, true);
        } else if (each.referencedEntityName != null && ownsItsColumns(each, referencesByColumn)) {
          claim(each, classElement);
        }
      }
    }

    /**
     * True for a reference on a column of other references none of which is named after the entity
     * it references: none keeps the column, each of them reads it.
     */
    private boolean sharesWithoutKeeper(PlannedProperty property, Map<String, List<PlannedProperty>> referencesByColumn) {
      // Stops at the first shared column. Example: "createdBy" and "changedBy" both on USER_ID
      // with the entity "user" give true for both. If "user" also sits on that column, the result
      // is false for all three.
      for (ColumnSpec column : property.columns) {
        // Never null: the caller passes only references not lying wholly on key columns, and each
        // of their columns was put in the map.
        List<PlannedProperty> sharing = referencesByColumn.get(column.name);
        if (sharing.size() > 1) {
          for (PlannedProperty each : sharing) {
            if (each.isNamedAfterReference()) {
              return false;
            }
          }
          logger.debug("Entity " + data.getEntityName() + ": reference " + property.name + " read only, column "
              + column.name + " is also the column of other references");
          return true;
        }
      }
      return false;
    }

    /**
     * False as soon as a column is shared and this reference is not named after its entity. A
     * named one owns its columns; if two named ones share a column, the first to claim it writes
     * and the second becomes read-only in claim.
     */
    private boolean ownsItsColumns(PlannedProperty property, Map<String, List<PlannedProperty>> referencesByColumn) {
      for (ColumnSpec column : property.columns) {
        List<PlannedProperty> sharing = referencesByColumn.get(column.name);
        if (sharing.size() > 1 && !property.isNamedAfterReference()) {
          logger.warn("Entity " + data.getEntityName() + ": property " + property.name + " left unmapped, column "
              + column.name + " is also the column of other references");
          return false;
        }
      }
      return true;
    }

    /**
     * Checks every column before marking any of them. At the first used column, a reference is
     * written read-only and a value property is dropped. Only when no column is taken are all
     * columns marked used and the property written writable.
     */
    private void claim(PlannedProperty property, Element classElement) {
      for (ColumnSpec each : property.columns) {
        if (usedColumns.contains(each.name) && property.referencedEntityName != null) {
          // a reference on a column of another property (its owner column) only reads it
          logger.debug("Entity " + data.getEntityName() + ": reference " + property.name + " read only, column "
              + each.name + " is mapped by another property");
          property.addTo(classElement, true);
          return;
        }
        if (usedColumns.contains(each.name)) {
          logger.warn("Entity " + data.getEntityName() + ": property " + property.name + " left unmapped, column "
              + each.name + " is mapped by another property");
          return;
        }
      }
      for (ColumnSpec each : property.columns) {
        usedColumns.add(each.name);
      }
      property.addTo(classElement, false);
    }

    /**
     * The property of a field, or null for a field that is not mapped.
     */
    private PlannedProperty plan(final Field field) throws ReflectiveOperationException {
      final String name = field.getName();
      final Class<?> type = field.getType();
      if (BusinessEntity.class.isAssignableFrom(type) && type.isInterface()) {
        return planAssociation(field);
      }
      if (EntityId.class.isAssignableFrom(type)) {
        // A missing property also fails the instanceof test, so the field is skipped.
        if (!(properties.getProperty(name) instanceof ManyToOnePropertyValue)) {
          logSkipped(name, "no reference property");
          return null;
        }
        return new IdPropertyPlan(name, accessOf(field), type, referenceColumns(name, type));
      }
      final SinglePropertyStaticMetadata metadata = metadataOf(properties.getProperty(name));
      if (metadata == null) {
        // Only known value types are logged as skipped; other field types, such as collections,
        // are passed over silently.
        if (isValueType(type)) {
          logSkipped(name, "no column in the entity's properties");
        }
        return null;
      }
      // valueColumn returns null for a type it cannot map, which is logged on the next lines.
      final ColumnSpec column = valueColumn(metadata.getDbName(), type, metadata.getSize(), metadata.getScale());
      if (column == null) {
        logSkipped(name, "type " + type.getName() + " is not mapped");
        return null;
      }
      // The anonymous plan captures the field, type, metadata and column, so writing the property
      // later needs no new lookups.
      return new PlannedProperty(name, java.util.Collections.singletonList(column), null) {
        @Override
        void addTo(Element classElement, boolean readOnly) {
          Element property = classElement.addElement("property").addAttribute("name", name)
              .addAttribute("access", accessOf(field));
          if (readOnly) {
            property.addAttribute("insert", "false").addAttribute("update", "false");
          }
          column.addTo(property);
          if (String.class.equals(type) && !"CLOB".equals(column.sqlType)) {
            // a blank text column is written as one blank, as the framework's rows hold it
            // (Oracle would store an empty text as NULL)
            property.element("column").addAttribute("write", "NVL(?, ' ')");
          }
          // The type element is added after the column, using the scale from the property
          // metadata.
          addValueType(property, type, metadata.getScale());
        }
      };
    }

    /**
     * An entity field with its id field "_id_name" beside it is an association (the id field
     * reads the same columns); without the id field it is a cache that is not mapped. When the
     * referenced entity is not registered, only the id field is mapped.
     */
    private PlannedProperty planAssociation(final Field field) throws ReflectiveOperationException {
      // The association needs a declared "_id_" field beside it, and that field's type gives the
      // referenced id class.
      final String name = field.getName();
      final Field idField = declaredField(persistentClass, ID_FIELD_PREFIX + name);
      if (idField == null) {
        return null;
      }
      final Class<?> referencedIdClass = idField.getType();
      // The reference property is looked up as the field name plus "Id", e.g. "userId" for the
      // field "user".
      if (!(properties.getProperty(name + "Id") instanceof ManyToOnePropertyValue)) {
        logSkipped(name, "no reference property " + name + "Id");
        return null;
      }
      final List<ColumnSpec> columns = referenceColumns(name + "Id", referencedIdClass);
      // target is the persistent class name used in the many-to-one, while the plan's
      // referencedEntityName comes from the id class and is what isNamedAfterReference compares.
      final String target = index.entityNameForId(referencedIdClass);
      if (target == null) {
        // The referenced entity is not registered, so only the "_id_" field is mapped, with field
        // access, on the same columns.
        return new IdPropertyPlan(idField.getName(), "field", referencedIdClass, columns);
      }
      return new PlannedProperty(name, columns, entityNameOf(referencedIdClass)) {
        @Override
        void addTo(Element classElement, boolean readOnly) {
          Element manyToOne = classElement.addElement("many-to-one").addAttribute("name", name)
              .addAttribute("entity-name", target).addAttribute("access", accessOf(field));
          if (readOnly) {
            manyToOne.addAttribute("insert", "false").addAttribute("update", "false");
          }
          for (ColumnSpec each : columns) {
            each.addTo(manyToOne);
          }
          // The "_id_" field is always written read-only on the same columns, whether or not the
          // association itself may write them.
          addTypedProperty(classElement, idField.getName(), "field", referencedIdClass, columns)
              .addAttribute("insert", "false").addAttribute("update", "false");
        }
      };
    }

    /**
     * A field holding the id of another entity.
     */
    private final class IdPropertyPlan extends PlannedProperty {
      /**
       * Property access for EntityId fields comes from accessOf; "_id_" fields use field access.
       */
      private final String access;
      private final Class<?> referencedIdClass;

      IdPropertyPlan(String name, String access, Class<?> referencedIdClass, List<ColumnSpec> columns) {
        super(name, columns, entityNameOf(referencedIdClass));
        this.access = access;
        this.referencedIdClass = referencedIdClass;
      }

      @Override
      void addTo(Element classElement, boolean readOnly) {
        Element property = addTypedProperty(classElement, name, access, referencedIdClass, columns);
        if (readOnly) {
          property.addAttribute("insert", "false").addAttribute("update", "false");
        }
      }
    }

    /**
     * Takes the entity name from the id class's static NULL instance. On any failure it derives a
     * name from the class: "User_Id" becomes "User" and then "user", and "OrderLine_Id" becomes
     * "orderLine".
     */
    private static String entityNameOf(Class<?> entityIdClass) {
      try {
        return ((EntityId<?>) entityIdClass.getField("NULL").get(null)).getEntityName();
      } catch (ReflectiveOperationException | RuntimeException e) {
        String simple = entityIdClass.getSimpleName().replace("_Id", "");
        return Character.toLowerCase(simple.charAt(0)) + simple.substring(1);
      }
    }

    /**
     * Writes a property on the given columns with the id class's type and returns it, so callers
     * can add insert and update flags.
     */
    private Element addTypedProperty(Element parent, String name, String access, Class<?> referencedIdClass,
        List<ColumnSpec> columns) {
      Element property = parent.addElement("property").addAttribute("name", name).addAttribute("access", access);
      for (ColumnSpec each : columns) {
        each.addTo(property);
      }
      addIdType(property, referencedIdClass);
      return property;
    }

    /**
     * True only when every column is a key column; an empty list also gives true.
     */
    private boolean isKeyColumns(List<ColumnSpec> columns) {
      for (ColumnSpec each : columns) {
        if (!keyColumns.contains(each.name)) {
          return false;
        }
      }
      return true;
    }

    /**
     * The columns of a reference property: those named by the DTO info's foreign key of the
     * property, else the key columns of the referenced entity.
     */
    private List<ColumnSpec> referenceColumns(String propertyName, Class<?> referencedIdClass) {
      // Each referenced key column i keeps the type that keyColumnSpec gives it. It is renamed
      // when the DTO info maps it: with the referenced key USER_ID and an entry name CREATED_BY,
      // fkName USER_ID, the column is CREATED_BY typed like USER_ID.
      List<EntityIdColumns.Column> referenced = columns(referencedIdClass);
      Map<String, String> namesByKeyColumn = foreignKeyColumns(propertyName);
      List<ColumnSpec> result = new ArrayList<ColumnSpec>();
      for (int i = 0; i < referenced.size(); i++) {
        String name = namesByKeyColumn.get(referenced.get(i).getName());
        ColumnSpec spec = keyColumnSpec(referencedIdClass, i);
        result.add(name == null ? spec : spec.renamed(name));
      }
      return result;
    }

    /**
     * Maps a referenced key column (fkName, or the local name when fkName is missing) to the local
     * column name. Blank attributes count as missing, and a later entry for the same key replaces
     * an earlier one.
     */
    private Map<String, String> foreignKeyColumns(String propertyName) {
      Map<String, String> result = new HashMap<String, String>();
      org.dom4j.Document info = data.getDtoInfo();
      if (info == null) {
        return result;
      }
      for (Element foreignKey : info.getRootElement().elements("foreignKey")) {
        if (!propertyName.equals(trim(foreignKey.attributeValue("property")))) {
          continue;
        }
        for (Element each : foreignKey.elements()) {
          String name = trim(each.attributeValue("name"));
          String keyName = trim(each.attributeValue("fkName"));
          if (name != null) {
            result.put(keyName == null ? name : keyName, name);
          }
        }
      }
      return result;
    }

    // ---------------------------------------------------------------------------------------
    // collections

    private void addChildSets(Element classElement) {
      // getMethods includes inherited public methods. Only getters with no parameters, named
      // "getRaw" plus something, that return exactly Set are taken.
      for (Method each : persistentClass.getMethods()) {
        String name = each.getName();
        if (!name.startsWith("getRaw") || name.length() <= "getRaw".length() || each.getParameterCount() != 0
            || !Set.class.equals(each.getReturnType())) {
          continue;
        }
        // A raw Set or a non-class type argument gives no element type, and the set is then logged
        // as one of unregistered entities.
        Class<?> elementType = elementType(each.getGenericReturnType());
        ContainerRegisteredEntityData child = elementType == null ? null : index.forInterface(elementType);
        // The prefix "getRaw" has six characters, so "getRawLines" gives the property "lines".
        String property = Character.toLowerCase(name.charAt(6)) + name.substring(7);
        if (child == null) {
          logger.debug("Entity " + data.getEntityName() + ": child set " + property + " of unregistered entities");
          continue;
        }
        // Children keyed by this entity use their key columns and are deleted with it. Otherwise
        // the child's reference field gives the columns, with no cascade.
        List<String> keys = childKeyColumns(child);
        // children keyed by this entity's key (with their language rows) are deleted with it
        String cascade = keys == null ? null : "delete";
        if (keys == null) {
          keys = childReferenceColumns(child);
        }
        if (keys == null) {
          logSkipped(property, "no key or reference of " + child.getEntityName() + " references it");
          continue;
        }
        // Orders the set by the child's key columns, joined with ", ", e.g. "ORDER_ID, LINE_NO".
        StringBuilder keyOrder = new StringBuilder();
        for (EntityIdColumns.Column column : columns(child.getIdClass())) {
          keyOrder.append(keyOrder.length() == 0 ? "" : ", ").append(column.getName());
        }
        // inverse="true" leaves the key columns to the child's own mapping; the set is reached
        // through the raw-set access strategy.
        Element set = classElement.addElement("set").addAttribute("name", property)
            .addAttribute("access", RawSetAccessStrategy.class.getName()).addAttribute("inverse", "true")
            .addAttribute("order-by", keyOrder.toString()).addAttribute("cascade", cascade);
        Element key = set.addElement("key");
        for (String column : keys) {
          key.addElement("column").addAttribute("name", column);
        }
        set.addElement("one-to-many").addAttribute("entity-name", child.getEntityClass().getName());
      }
    }

    /**
     * The columns of the child's key that reference this entity, in the order of this entity's key.
     */
    private List<String> childKeyColumns(ContainerRegisteredEntityData child) {
      // A child with a single-column key has no part that could hold this entity's key.
      EntityIdColumns childColumns = EntityIdColumns.of(child.getIdClass());
      if (!childColumns.isComposite()) {
        return null;
      }
      for (String part : childColumns.getParts()) {
        List<EntityIdColumns.Column> partColumns = childColumns.getColumnsOfPart(part);
        // A part qualifies when its first column references this entity's id class and it has as
        // many columns as this entity's key; the first such part wins.
        if (idClass.equals(partColumns.get(0).getReferencedIdClass()) && partColumns.size() == columns(idClass).size()) {
          List<String> result = new ArrayList<String>();
          for (EntityIdColumns.Column each : partColumns) {
            result.add(each.getName());
          }
          return result;
        }
      }
      return null;
    }

    /**
     * The columns of the child's reference to this entity outside its key (its field of this
     * entity's id class: "tableId", or "_id_table" beside the association), as the child maps them.
     */
    private List<String> childReferenceColumns(ContainerRegisteredEntityData child) {
      // The first non-static declared field whose type is exactly this entity's id class is used;
      // with none, the caller skips the set.
      for (Field each : child.getEntityClass().getDeclaredFields()) {
        if (idClass.equals(each.getType()) && !Modifier.isStatic(each.getModifiers())) {
          String name = each.getName();
          // "_id_table" becomes "tableId", the reference property name; a field such as "tableId"
          // keeps its name.
          name = name.startsWith(ID_FIELD_PREFIX) ? name.substring(ID_FIELD_PREFIX.length()) + "Id" : name;
          List<String> result = new ArrayList<String>();
          // A temporary mapping of the child computes the columns, so the child's own DTO info
          // renames them as the child's mapping does.
          for (ColumnSpec column : new EntityMapping(child, index, imports).referenceColumns(name, idClass)) {
            result.add(column.name);
          }
          return result;
        }
      }
      return null;
    }

    private void addLanguageSet(Element classElement) {
      // The set is added only if a languageEntities field exists on the class or a superclass.
      if (findField(persistentClass, LANGUAGE_ENTITIES) == null) {
        return;
      }
      // The listed cascades carry saves, merges, deletes, locks, replication and eviction from the
      // entity to its language rows.
      Element set = classElement.addElement("set").addAttribute("name", LANGUAGE_ENTITIES)
          .addAttribute("access", "field").addAttribute("inverse", "true")
          .addAttribute("cascade", "save-update,persist,merge,delete,lock,replicate,evict");
      Element key = set.addElement("key");
      for (EntityIdColumns.Column each : columns(idClass)) {
        key.addElement("column").addAttribute("name", each.getName());
      }
      set.addElement("one-to-many").addAttribute("entity-name", data.getLanguageClass().getName());
    }

    /**
     * The mapping of the entity's language rows: keyed by the entity's key columns and the
     * language; the other fields are the entity's language properties (or other properties)
     * named after them.
     */
    private final class LanguageMapping {
      /**
       * languageColumns holds the columns already mapped in the language class (key, language and
       * version), so each column is mapped once.
       */
      private final Class<?> languageClass = data.getLanguageClass();
      private final Set<String> languageColumns = new HashSet<String>();

      Element build() {
        Element classElement = DocumentHelper.createElement("class")
            .addAttribute("entity-name", languageClass.getName())
            .addAttribute("name", languageClass.getName())
            .addAttribute("table", languageTableName())
            .addAttribute("lazy", "false");
        // The composite id is the parent entity's key plus the language, both accessed through the
        // key-part strategy.
        Element id = classElement.addElement("composite-id").addAttribute("name", "id")
            .addAttribute("class", data.getLanguageIdClass().getName())
            .addAttribute("access", IdAccessStrategy.class.getName());
        Element parent = id.addElement("key-many-to-one").addAttribute("name", "parent")
            .addAttribute("entity-name", persistentClass.getName())
            .addAttribute("access", KeyPartAccessStrategy.class.getName());
        List<EntityIdColumns.Column> parentColumns = columns(idClass);
        // The parent columns take the same names and types as the entity's own key columns.
        for (int i = 0; i < parentColumns.size(); i++) {
          keyColumnSpec(idClass, i).addTo(parent);
          languageColumns.add(parentColumns.get(i).getName());
        }
        // The language column is typed from column 0 of the language id class. It is an
        // association when a language entity is registered, and a typed key property otherwise.
        ColumnSpec languageColumn = keyColumnSpec(Language_Id.class, 0);
        String languageEntity = index.entityNameForId(Language_Id.class);
        Element language;
        if (languageEntity != null) {
          language = id.addElement("key-many-to-one").addAttribute("name", "language")
              .addAttribute("entity-name", languageEntity);
          languageColumn.addTo(language);
        } else {
          language = id.addElement("key-property").addAttribute("name", "languageId");
          languageColumn.addTo(language);
          addIdType(language, Language_Id.class);
        }
        language.addAttribute("access", KeyPartAccessStrategy.class.getName());
        languageColumns.add(languageColumn.name);
        // Language rows carry their own version, with the same column name and type as the
        // entity's version.
        addVersionElement(classElement);
        languageColumns.add(VersionProperty.COLUMN_NAME);
        for (Field field : languageClass.getDeclaredFields()) {
          if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) {
            continue;
          }
          String name = field.getName();
          // Language properties are looked up first: the field "description" is tried as
          // "languageDescription", then as "description".
          String capitalized = Character.toUpperCase(name.charAt(0)) + name.substring(1);
          SinglePropertyStaticMetadata metadata = metadataOf(properties.getProperty("language" + capitalized));
          if (metadata == null) {
            metadata = metadataOf(properties.getProperty(name));
          }
          if (metadata == null) {
            logSkipped(languageClass.getSimpleName() + "." + name, "no column in the entity's properties");
            continue;
          }
          ColumnSpec column = valueColumn(metadata.getDbName(), field.getType(), metadata.getSize(), metadata.getScale());
          // A field whose column is already in languageColumns (key, language, version or an
          // earlier field) is skipped.
          if (column == null || !languageColumns.add(column.name)) {
            logSkipped(languageClass.getSimpleName() + "." + name, "no distinct column");
            continue;
          }
          Element property = classElement.addElement("property").addAttribute("name", name)
              .addAttribute("access", accessOf(languageClass, field));
          column.addTo(property);
          addValueType(property, field.getType(), metadata.getScale());
        }
        return classElement;
      }
    }

    /**
     * The table of the language properties, else the entity's table with "_L".
     */
    private String languageTableName() {
      // The first language property with a non-blank table name sets the table; otherwise "ORDER"
      // gives "ORDER_L".
      for (Property each : properties.getLanguageProperties()) {
        if (each.getTableName() != null && each.getTableName().trim().length() > 0) {
          return each.getTableName().trim();
        }
      }
      return tableName() + LANGUAGE_TABLE_SUFFIX;
    }

    // ---------------------------------------------------------------------------------------
    // composite keys

    /**
     * The parts of a composite key: a part referencing a registered entity is a key-many-to-one
     * named after the part without its "Id" suffix; the others are key properties.
     */
    private void addKeyParts(Element id, EntityIdColumns columns) {
      // Each part is handled separately. A part holding a registered entity's whole key and named
      // with an "Id" suffix becomes a key-many-to-one, so "customerId" becomes "customer".
      for (String part : columns.getParts()) {
        List<EntityIdColumns.Column> partColumns = columns.getColumnsOfPart(part);
        Class<?> referencedIdClass = partColumns.get(0).getReferencedIdClass();
        // The referenced id class is read from the part's first column; wholeKey means the part
        // carries every column of that key.
        boolean wholeKey = referencedIdClass != null && partColumns.size() == columns(referencedIdClass).size();
        boolean association = wholeKey && index.entityNameForId(referencedIdClass) != null && part.endsWith("Id");
        Element element;
        if (association) {
          element = id.addElement("key-many-to-one").addAttribute("name", part.substring(0, part.length() - 2))
              .addAttribute("entity-name", index.entityNameForId(referencedIdClass));
        } else {
          element = id.addElement("key-property").addAttribute("name", part);
        }
        for (EntityIdColumns.Column each : partColumns) {
          // keyColumnSpec takes the column's position in the full key, found here with indexOf.
          keyColumnSpec(idClass, columns.getColumns().indexOf(each)).addTo(element);
        }
        // Typing key properties: a whole referenced key gets the id type; a partial one gets the
        // entity id type with its column names; a plain value gets a type by its column kind.
        if (!association) {
          if (wholeKey) {
            addIdType(element, referencedIdClass);
          } else if (referencedIdClass != null) {
            addPartialIdType(element, referencedIdClass, partColumns);
          } else {
            addKeyValueType(element, partColumns.get(0));
          }
        }
        element.addAttribute("access", KeyPartAccessStrategy.class.getName());
      }
    }

    private void addKeyValueType(Element element, EntityIdColumns.Column column) {
      // NUMBER maps to big_integer, LOOKUP to the lookup type with its class, DATE to the date
      // type, and anything else to the character key type.
      switch (column.getKind()) {
        case NUMBER:
          element.addAttribute("type", "big_integer");
          break;
        case LOOKUP:
          addType(element, LookupType.class.getName(), column.getValueClass().getName(), -1);
          break;
        case DATE:
          element.addAttribute("type", DateType.class.getName());
          break;
        default:
          element.addAttribute("type", CharKeyType.class.getName());
      }
    }

    /**
     * The database type of a key column of an id class: that of the referenced entity's key
     * column for a reference, else the size the id class or its entity's properties give.
     */
    @SuppressWarnings("deprecation")
    private ColumnSpec keyColumnSpec(Class<?> keyIdClass, int columnIndex) {
      // Recursive: a column that references another id class takes that class's spec at the
      // referenced position, renamed, following the chain until a column references nothing.
      EntityIdColumns.Column column = columns(keyIdClass).get(columnIndex);
      if (column.getReferencedIdClass() != null) {
        return keyColumnSpec(column.getReferencedIdClass(), column.getReferencedIndex()).renamed(column.getName());
      }
      // Single-field ids: an IntegerId is a number of its field size with scale 0; any other id is
      // CHAR, or VARCHAR2 when isVarChar says so.
      if (SingleFieldId.class.isAssignableFrom(keyIdClass)) {
        SingleFieldId<?> nullId = nullIdOf(keyIdClass);
        if (nullId instanceof IntegerId) {
          return ColumnSpec.number(column.getName(), nullId.fieldSize(), 0);
        }
        return ColumnSpec.character(column.getName(), nullId.fieldSize(), isVarChar(nullId));
      }
      SinglePropertyStaticMetadata metadata = keyMetadata(keyIdClass, column.getName());
      // Size comes from the id entity's own property for the column, else from the largest size
      // any registered property gives that column name.
      int size = metadata == null ? index.sizeOf(column.getName()) : metadata.getSize();
      // LOOKUP falls back to the lookup's field size, DATE has no sql type, and other kinds fall
      // back to CHAR(254).
      switch (column.getKind()) {
        case NUMBER:
          return ColumnSpec.number(column.getName(), size, 0);
        case LOOKUP:
          return ColumnSpec.character(column.getName(), size > 0 ? size : lookupSize(column.getValueClass()), false);
        case DATE:
          return new ColumnSpec(column.getName());
        default:
          return ColumnSpec.character(column.getName(), size > 0 ? size : 254, false);
      }
    }

    // ---------------------------------------------------------------------------------------
    // types

    private static boolean isValueType(Class<?> type) {
      // Used only to decide whether a field without metadata is worth a skipped-field log line.
      return String.class.equals(type) || BigInteger.class.equals(type) || Bool.class.equals(type)
          || Date.class.equals(type) || DateTime.class.equals(type) || Time.class.equals(type)
          || TimeInterval.class.equals(type) || Money.class.equals(type)
          || com.ibm.icu.math.BigDecimal.class.equals(type) || org.w3c.dom.Document.class.equals(type)
          || Lookup.class.isAssignableFrom(type);
    }

    /**
     * The column of a value property, or null for a type that is not mapped.
     */
    private ColumnSpec valueColumn(String dbName, Class<?> type, int size, int scale) {
      // Example: a String of size 5000 is a CLOB; "STATUS_CD" with size 2 is CHAR(2); "NAME" with
      // size 0 gets only length 254.
      if (String.class.equals(type)) {
        if (size > MAX_VARCHAR_LENGTH) {
          ColumnSpec spec = new ColumnSpec(dbName);
          spec.sqlType = "CLOB";
          return spec;
        }
        if (isCodeColumn(dbName)) {
          return ColumnSpec.character(dbName, size > 0 ? size : 254, false);
        }
        ColumnSpec spec = new ColumnSpec(dbName);
        spec.length = size > 0 ? size : 254;
        return spec;
      }
      // Lookups are fixed-width, taking the property size or the lookup's field size.
      if (Lookup.class.isAssignableFrom(type)) {
        return ColumnSpec.character(dbName, size > 0 ? size : lookupSize(type), false);
      }
      if (Bool.class.equals(type)) {
        return ColumnSpec.character(dbName, 1, false);
      }
      // BigInteger and TimeInterval are whole numbers with scale 0; Money and BigDecimal keep the
      // property scale.
      if (BigInteger.class.equals(type) || TimeInterval.class.equals(type)) {
        return ColumnSpec.number(dbName, size, 0);
      }
      if (Money.class.equals(type) || com.ibm.icu.math.BigDecimal.class.equals(type)) {
        return ColumnSpec.number(dbName, size, scale);
      }
      // Dates, times and XML documents get a column with no sql type or size.
      if (Date.class.equals(type) || DateTime.class.equals(type) || Time.class.equals(type)
          || org.w3c.dom.Document.class.equals(type)) {
        return new ColumnSpec(dbName);
      }
      return null;
    }

    /**
     * Codes, flags, switches and ids are CHAR columns; other character columns VARCHAR2.
     */
    private static boolean isCodeColumn(String dbName) {
      // The name is trimmed before the suffix test, so trailing blanks in metadata do not hide a
      // code column.
      String name = dbName.trim();
      for (String suffix : CODE_COLUMN_SUFFIXES) {
        if (name.endsWith(suffix)) {
          return true;
        }
      }
      return false;
    }

    /**
     * The scale is passed only for the decimal type; other types get the class parameter, or a
     * plain type name.
     */
    private static void addValueType(Element property, Class<?> type, int scale) {
      if (String.class.equals(type)) {
        property.addAttribute("type", "string");
      } else if (BigInteger.class.equals(type)) {
        property.addAttribute("type", "big_integer");
      } else if (Lookup.class.isAssignableFrom(type)) {
        addType(property, LookupType.class.getName(), type.getName(), -1);
      } else if (com.ibm.icu.math.BigDecimal.class.equals(type)) {
        addType(property, BigDecimalType.class.getName(), null, scale);
      } else {
        property.addAttribute("type", valueTypeClass(type).getName());
      }
    }

    /**
     * Only org.w3c.dom.Document reaches the final return, since callers map only types that
     * valueColumn accepts and the other accepted types are handled above or in addValueType.
     */
    private static Class<?> valueTypeClass(Class<?> type) {
      if (Bool.class.equals(type)) {
        return BoolType.class;
      }
      if (Date.class.equals(type)) {
        return DateType.class;
      }
      if (DateTime.class.equals(type)) {
        return DateTimeType.class;
      }
      if (Time.class.equals(type)) {
        return TimeType.class;
      }
      if (TimeInterval.class.equals(type)) {
        return TimeIntervalType.class;
      }
      if (Money.class.equals(type)) {
        return MoneyType.class;
      }
      return XMLType.class;
    }

    /**
     * The type of an id: the user type the id class names for a single column id, else the
     * entity id type.
     */
    @SuppressWarnings("deprecation")
    private static void addIdType(Element element, Class<?> idType) {
      // A single-field id names its user type through its static NULL instance; nullIdOf throws if
      // that is missing.
      if (SingleFieldId.class.isAssignableFrom(idType)) {
        addType(element, nullIdOf(idType).getHibernateUserTypeClass().getName(), idType.getName(), -1);
      } else {
        addType(element, EntityIdType.class.getName(), idType.getName(), -1);
      }
    }

    /**
     * The type of a key part that holds some of the key columns of another entity.
     */
    private static void addPartialIdType(Element element, Class<?> idType, List<EntityIdColumns.Column> partColumns) {
      // Lists the referenced entity's key column names at the parts' referenced positions: a part
      // on positions 0 and 2 of the key (A, B, C) gives "A,C".
      List<EntityIdColumns.Column> referenced = columns(idType);
      StringBuilder names = new StringBuilder();
      for (EntityIdColumns.Column each : partColumns) {
        names.append(names.length() == 0 ? "" : ",").append(referenced.get(each.getReferencedIndex()).getName());
      }
      addType(element, EntityIdType.class.getName(), idType.getName(), -1);
      addParam(element.element("type"), EntityIdType.COLUMNS_PARAMETER, names.toString());
    }

    /**
     * A null class parameter or a negative scale leaves that param out; callers pass -1 when there
     * is no scale.
     */
    private static void addType(Element element, String typeClass, String classParameter, int scale) {
      Element type = element.addElement("type").addAttribute("name", typeClass);
      if (classParameter != null) {
        addParam(type, "class", classParameter);
      }
      if (scale >= 0) {
        addParam(type, "scale", String.valueOf(scale));
      }
    }

    private static void addParam(Element element, String name, String value) {
      // The value is written as the param element's text.
      element.addElement("param").addAttribute("name", name).setText(value);
    }

    // ---------------------------------------------------------------------------------------
    // helpers

    private void logSkipped(String property, String reason) {
      // Logged at debug level, so skipped fields are visible only when debug logging is on.
      logger.debug("Entity " + data.getEntityName() + ": " + property + " not mapped, " + reason);
    }

    private String accessOf(Field field) {
      return accessOf(persistentClass, field);
    }

    /**
     * Properties with a getter and a setter of the field's type are read and written through them;
     * other fields directly.
     */
    private static String accessOf(Class<?> owner, Field field) {
      // "property" only when a getter returns exactly the field's type and a setter takes it. For
      // a Money field "amount", getAmount():Money and setAmount(Money) are both needed.
      String capitalized = Character.toUpperCase(field.getName().charAt(0)) + field.getName().substring(1);
      Method getter = findMethod(owner, "get" + capitalized);
      Method setter = findMethod(owner, "set" + capitalized, field.getType());
      return getter != null && setter != null && getter.getReturnType().equals(field.getType()) ? "property" : "field";
    }

    /**
     * Searches the class and its superclasses, private methods included. A bridge method does not
     * count, and the search continues upward.
     */
    private static Method findMethod(Class<?> owner, String name, Class<?>... parameterTypes) {
      for (Class<?> each = owner; each != null; each = each.getSuperclass()) {
        try {
          Method method = each.getDeclaredMethod(name, parameterTypes);
          if (!method.isBridge()) {
            return method;
          }
        } catch (NoSuchMethodException e) {
          // look in the superclass
        }
      }
      return null;
    }

    /**
     * Looks only in the given class; null means no such field.
     */
    private static Field declaredField(Class<?> owner, String name) {
      try {
        return owner.getDeclaredField(name);
      } catch (NoSuchFieldException e) {
        return null;
      }
    }

    /**
     * Walks up the superclasses and returns the first match.
     */
    private static Field findField(Class<?> owner, String name) {
      for (Class<?> each = owner; each != null; each = each.getSuperclass()) {
        Field field = declaredField(each, name);
        if (field != null) {
          return field;
        }
      }
      return null;
    }

    /**
     * Returns the single type argument only when it is a concrete class; wildcards and type
     * variables give null.
     */
    private static Class<?> elementType(Type type) {
      if (type instanceof ParameterizedType) {
        Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
        if (arguments.length == 1 && arguments[0] instanceof Class) {
          return (Class<?>) arguments[0];
        }
      }
      return null;
    }

    private static List<EntityIdColumns.Column> columns(Class<?> keyIdClass) {
      return EntityIdColumns.of(keyIdClass).getColumns();
    }

    /**
     * The metadata of a key column of a composite id, from the properties of the id's entity.
     */
    private static SinglePropertyStaticMetadata keyMetadata(Class<?> keyIdClass, String column) {
      // Goes from the id's NULL instance to its entity interface's static "properties" holder,
      // then to the property of the column. Any failure gives null, and keyColumnSpec then uses
      // the index size.
      try {
        EntityId<?> nullId = (EntityId<?>) keyIdClass.getField("NULL").get(null);
        PropertyHolder holder = (PropertyHolder) nullId.getEntityInterface().getField("properties").get(null);
        return metadataOf(holder.getSimplePropertyForField(column));
      } catch (ReflectiveOperationException | RuntimeException e) {
        return null;
      }
    }

    /**
     * Reads the metadata through the declared getMetadata method, made accessible; any other kind
     * of property, or null, gives null.
     */
    private static SinglePropertyStaticMetadata metadataOf(Property property) {
      if (!(property instanceof SingleValueProperty)) {
        return null;
      }
      try {
        Method getter = SingleValueProperty.class.getDeclaredMethod("getMetadata");
        getter.setAccessible(true);
        return (SinglePropertyStaticMetadata) getter.invoke(property);
      } catch (ReflectiveOperationException e) {
        return null;
      }
    }

    @SuppressWarnings("deprecation")
    private static SingleFieldId<?> nullIdOf(Class<?> singleIdClass) {
      try {
        return (SingleFieldId<?>) singleIdClass.getField("NULL").get(null);
      } catch (ReflectiveOperationException e) {
        throw LoggedException.wrap(logger, "No NULL id in " + singleIdClass.getName(), e);
      }
    }

    /**
     * Only StringIds can be variable-length. Any failure, including a missing isVarChar method,
     * gives false, which means CHAR.
     */
    private static boolean isVarChar(SingleFieldId<?> id) {
      if (!(id instanceof StringId)) {
        return false;
      }
      Method method = findMethod(id.getClass(), "isVarChar");
      try {
        method.setAccessible(true);
        return Boolean.TRUE.equals(method.invoke(id));
      } catch (ReflectiveOperationException | RuntimeException e) {
        return false;
      }
    }

    @SuppressWarnings("unchecked")
    private static int lookupSize(Class<?> lookupInterface) {
      try {
        return LookupHelper.getLookupInstance((Class<? extends Lookup>) lookupInterface, "").getFieldSize();
      } catch (RuntimeException e) {
        return 4;
      }
    }

    /**
     * A class that cannot be found or linked counts as missing, so no proxy or custom generator is
     * named.
     */
    private static boolean classExists(String name) {
      try {
        ClassUtils.loadClass(name, false);
        return true;
      } catch (ClassNotFoundException | LinkageError e) {
        return false;
      }
    }

    /**
     * Turns null or blank into null and trims anything else, so callers test for presence with a
     * single null check.
     */
    private static String trim(String value) {
      return value == null || value.trim().length() == 0 ? null : value.trim();
    }
  }
}
