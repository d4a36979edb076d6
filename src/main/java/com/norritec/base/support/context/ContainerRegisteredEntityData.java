package com.norritec.base.support.context;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.ChangeHandler;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CachingStrategyLookup;
import com.norritec.base.api.lookup.KeyUniquenessValidationTypeLookup;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.changehandlers.DefaultChangeHandler;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.base.api.table.TableMD;
import com.norritec.base.api.table.TableMDCache;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ChangeHandlerDefinition;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;

/**
 * What the container knows about one registered entity: its classes (business interface,
 * persistent class, DTO, id, language row), its table, its change handlers and the settings read
 * from its table definition.
 *
 * @param <E> the business interface of the entity
 */
public class ContainerRegisteredEntityData<E extends BusinessEntity> {

  private static final Logger logger = LoggerFactory.getLogger(ContainerRegisteredEntityData.class);

  /**
   * A change handler registered for the entity, created on first use.
   */
  public static class ChangeHandlerWrapper<E extends BusinessEntity> {
    /**
     * Package prefix of the product's own change handlers. Handlers of any other package are
     * customizations.
     */
    public static final String PRODUCT_PACKAGE_PREFIX = "com.norritec.";

    private final ChangeHandlerDefinition definition;
    private ChangeHandler<E> changeHandler;

    ChangeHandlerWrapper(ChangeHandlerDefinition definition) {
      this.definition = definition;
    }

    ChangeHandlerWrapper(ChangeHandler<E> changeHandler) {
      this.definition = null;
      this.changeHandler = changeHandler;
    }

    public ChangeHandlerDefinition getDefinition() {
      return definition;
    }

    @SuppressWarnings("unchecked")
    public synchronized ChangeHandler<E> getChangeHandler() {
      if (changeHandler == null) {
        String className = definition.getClassName();
        try {
          changeHandler = (ChangeHandler<E>) ClassUtils.loadClass(className).newInstance();
        } catch (Exception e) {
          throw LoggedException.wrap(logger, "Unable to create change handler " + className, e);
        }
      }
      return changeHandler;
    }

    /**
     * True for a change handler written outside the product (a customization), which the
     * framework calls through the custom layer.
     */
    public boolean isCustomization() {
      if (definition == null) {
        return false;
      }
      String className = definition.getClassName();
      return className != null && !className.trim().startsWith(PRODUCT_PACKAGE_PREFIX);
    }
  }

  private final String entityName;
  private String tableName;
  private KeyUniquenessValidationTypeLookup keyUniquenessValidationType;
  private CachingStrategyLookup cachingStrategy;
  private Class<? extends DataTransferObject<E>> dtoClass;
  private Class<? extends EntityId<E>> idClass;
  private Class<E> entityClass;
  private Class<E> businessInterfaceClass;
  private Class<?> firstBusinessInterfaceClass;
  private boolean cobolPersistence;
  private Set<String> customizableProperties = Collections.emptySet();
  private String clusteringParentProperty;
  private String languageClassName;
  private String languageIdClassName;
  private Class<?> languageClass;
  private Class<?> languageIdClass;
  private Document dtoInfo;
  private List businessMethodData = Collections.EMPTY_LIST;
  private Collection<?> childCollections = Collections.emptyList();
  private final List<ChangeHandlerWrapper<E>> changeHandlerWrappers = new ArrayList<ChangeHandlerWrapper<E>>();
  private PersistenceStrategy<E> persistenceStrategy;
  private DefaultChangeHandler<E> systemChangeHandler;

  public ContainerRegisteredEntityData(String entityName) {
    this.entityName = entityName;
  }

  /**
   * The registration data of the entity's class (its persistent class or business interface).
   */
  @SuppressWarnings("unchecked")
  public static <T extends BusinessEntity> ContainerRegisteredEntityData<T> getMetaInfo(T entity) {
    return (ContainerRegisteredEntityData<T>) entity.metaInfo();
  }

  public String getEntityName() {
    return entityName;
  }

  public String getTableName() {
    return tableName;
  }

  public void setTableName(String tableName) {
    this.tableName = tableName;
  }

  public Table_Id getTableId() {
    return new Table_Id(tableName);
  }

  public Table getTable() {
    return getTableId().getEntity();
  }

  public TableMD<?> getTableMD() {
    return TableMDCache.getTableMD(getTableId());
  }

  public KeyUniquenessValidationTypeLookup getKeyUniquenessValidationType() {
    return keyUniquenessValidationType;
  }

  public void setKeyUniquenessValidationType(KeyUniquenessValidationTypeLookup keyUniquenessValidationType) {
    this.keyUniquenessValidationType = keyUniquenessValidationType;
  }

  public CachingStrategyLookup getCachingStrategy() {
    return cachingStrategy;
  }

  public void setCachingStrategy(CachingStrategyLookup cachingStrategy) {
    this.cachingStrategy = cachingStrategy;
  }

  /**
   * Whether a new key must be checked for duplicates: always unless the table says never, and
   * only in online sessions when the table says online only.
   */
  public boolean shouldValidateUniqueness() {
    if (keyUniquenessValidationType == null || keyUniquenessValidationType.isBlankLookupValue()) {
      return true;
    }
    if (keyUniquenessValidationType.isNever()) {
      return false;
    }
    if (keyUniquenessValidationType.isOnlineOnly()) {
      Session session = SessionHolder.getSession();
      return session == null || session.isOnlineConnection();
    }
    return true;
  }

  /**
   * True for entities cached for batch: batch work only reads them.
   */
  public boolean isReadOnly() {
    return cachingStrategy != null && !cachingStrategy.isBlankLookupValue() && cachingStrategy.isCachedForBatch();
  }

  /**
   * Entities cached for batch are not changed by COBOL batch programs either.
   */
  public boolean isExemptFromCOBOLBatchChanges() {
    return isReadOnly();
  }

  public Class<? extends DataTransferObject<E>> getDtoClass() {
    return dtoClass;
  }

  public void setDtoClass(Class<? extends DataTransferObject<E>> dtoClass) {
    this.dtoClass = dtoClass;
  }

  public Class<? extends EntityId<E>> getIdClass() {
    return idClass;
  }

  public void setIdClass(Class<? extends EntityId<E>> idClass) {
    this.idClass = idClass;
  }

  /**
   * The persistent (Hibernate mapped) class.
   */
  public Class<E> getEntityClass() {
    return entityClass;
  }

  public void setEntityClass(Class<E> entityClass) {
    this.entityClass = entityClass;
  }

  public Class<E> getBusinessInterfaceClass() {
    return businessInterfaceClass;
  }

  public void setBusinessInterfaceClass(Class<E> businessInterfaceClass) {
    this.businessInterfaceClass = businessInterfaceClass;
  }

  /**
   * The business interface of the entity's first version.
   */
  public Class<?> getFirstBusinessInterfaceClass() {
    return firstBusinessInterfaceClass;
  }

  public void setFirstBusinessInterfaceClass(Class<?> firstBusinessInterfaceClass) {
    this.firstBusinessInterfaceClass = firstBusinessInterfaceClass;
  }

  public boolean isCobolPersistence() {
    return cobolPersistence;
  }

  public void setCobolPersistence(boolean cobolPersistence) {
    this.cobolPersistence = cobolPersistence;
  }

  /**
   * How the entity's changes reach the database, created on first use.
   */
  public synchronized PersistenceStrategy<E> getPersistenceStrategy() {
    if (persistenceStrategy == null) {
      persistenceStrategy = PersistenceStrategy.createFor(this);
    }
    return persistenceStrategy;
  }

  /**
   * Properties that customers may change on base-owned rows.
   */
  public Set<String> getCustomizableProperties() {
    return customizableProperties;
  }

  public void setCustomizableProperties(Set<String> customizableProperties) {
    this.customizableProperties = customizableProperties == null ? Collections.<String>emptySet() : customizableProperties;
  }

  public String getClusteringParentProperty() {
    return clusteringParentProperty;
  }

  public void setClusteringParentProperty(String clusteringParentProperty) {
    this.clusteringParentProperty = clusteringParentProperty;
  }

  /**
   * The persistent class of the entity's language rows, or null for entities without
   * descriptions.
   */
  public Class<?> getLanguageClass() {
    if (languageClass == null && languageClassName != null) {
      languageClass = load(languageClassName);
    }
    return languageClass;
  }

  public void setLanguageClass(String languageClassName) {
    this.languageClassName = isBlank(languageClassName) ? null : languageClassName;
    this.languageClass = null;
  }

  public Class<?> getLanguageIdClass() {
    if (languageIdClass == null && languageIdClassName != null) {
      languageIdClass = load(languageIdClassName);
    }
    return languageIdClass;
  }

  public void setLanguageIdClass(String languageIdClassName) {
    this.languageIdClassName = isBlank(languageIdClassName) ? null : languageIdClassName;
    this.languageIdClass = null;
  }

  private static boolean isBlank(String value) {
    return value == null || value.trim().length() == 0;
  }

  private static Class<?> load(String className) {
    try {
      return ClassUtils.loadClass(className);
    } catch (ClassNotFoundException e) {
      throw LoggedException.wrap(logger, "Unable to load class " + className, e);
    }
  }

  /**
   * The entity's DTO description (X.info.xml).
   */
  public Document getDtoInfo() {
    return dtoInfo;
  }

  public void setDtoInfo(Document dtoInfo) {
    this.dtoInfo = dtoInfo;
  }

  public List getBusinessMethodData() {
    return businessMethodData;
  }

  public void setBusinessMethodData(List businessMethodData) {
    this.businessMethodData = businessMethodData == null ? Collections.EMPTY_LIST : businessMethodData;
  }

  public Collection<?> getChildCollections() {
    return childCollections;
  }

  public void setChildCollections(Collection<?> childCollections) {
    this.childCollections = childCollections == null ? Collections.emptyList() : childCollections;
  }

  /**
   * The entity's static properties (the "properties" field of its business interface).
   */
  public PropertyHolder getPropertyHolder() {
    try {
      return (PropertyHolder) businessInterfaceClass.getField("properties").get(null);
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Unable to read the properties of " + businessInterfaceClass, e);
    }
  }

  /**
   * The maintenance object whose tables include the entity's table, when there is exactly one;
   * otherwise null.
   */
  public MaintenanceObjectInfo getMaintenanceObjectInfo() {
    Collection<MaintenanceObjectInfo> infos = MaintenanceObjectInfoCache.getMaintenanceObjectInfosForAnyMOTable(getTableId());
    if (infos == null || infos.size() != 1) {
      return null;
    }
    return infos.iterator().next();
  }

  public synchronized void addChangeHandlerClass(ChangeHandlerDefinition definition) {
    changeHandlerWrappers.add(new ChangeHandlerWrapper<E>(definition));
  }

  @SuppressWarnings("unchecked")
  public synchronized ChangeHandlerWrapper<E>[] getChangeHandlerWrappers() {
    // the framework's own change handler first: SessionChangeManager takes the first handler for the default one
    List<ChangeHandlerWrapper<E>> wrappers = new ArrayList<ChangeHandlerWrapper<E>>();
    wrappers.add(new ChangeHandlerWrapper<E>(getSystemChangeHandler()));
    wrappers.addAll(changeHandlerWrappers);
    return wrappers.toArray(new ChangeHandlerWrapper[wrappers.size()]);
  }

  /**
   * The framework's own change handler of the entity (key, reference and delete checks).
   */
  public synchronized DefaultChangeHandler<E> getSystemChangeHandler() {
    if (systemChangeHandler == null) {
      systemChangeHandler = new DefaultChangeHandler<E>(getPropertyHolder());
    }
    return systemChangeHandler;
  }

  @Override
  public String toString() {
    return "ContainerRegisteredEntityData(" + entityName + ")";
  }
}
