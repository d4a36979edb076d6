/*
 * Allocates primary keys for inbound sync requests and moves each request on to its next default
 * status. Requests are selected by a standard BO-transition helper built from the job parameters.
 * For each request, the worker generates a key for the request's target maintenance object and
 * stores it as the request's first primary key value. Where the request's BO defines a parent-key
 * XPath, the parent key found in the request document is fed to a clustering generator. Per-MO
 * generator metadata is kept in a static cache shared by all threads. The new key is also checked
 * against, or inserted into, the entity's key table when one exists.
 */
package com.norritec.base.domain.common.synchronization;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadIterationStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.businessObject.batch.StandardBOTransitionBatchHelper;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.api.lookup.KeyTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTable;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.syncRequest.SyncRequestInbound;
import com.norritec.base.domain.syncRequest.SyncRequestInbound_DTO;
import com.norritec.base.domain.syncRequest.SyncRequestInbound_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.hibernate.AbstractThreadsafeGenerator;
import com.norritec.base.support.hibernate.ClusteringKeyGenerator;
import com.norritec.base.support.hibernate.IdGenerator;
import com.norritec.base.support.hibernate.KeyTableHelper;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.BusinessObjectStateInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.PropertyUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.XPath;
import org.hibernate.Session;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.id.IdentifierGenerator;

/**
 * Batch process that allocates primary keys for inbound sync requests and moves them to their next default state.
 */
public class KeysAllocationBatchProcess extends KeysAllocationBatchProcess_Gen {

  /** logger */
  public final static Logger logger = LoggerFactory.getLogger(KeysAllocationBatchProcess.class);

  /** Forces the standard commit strategy. */
  static boolean forceStandardStrategy = false;

  /**
   * Outside a thread-iteration run, job work comes from a helper built from the same parameters
   * the worker uses. Inside a thread-iteration run, the generated parent class supplies it.
   */
  @Override
  public JobWork getJobWork() {
    if (!isThreadIterationRun()) {
      JobParameters parms = getParameters();
      StandardBOTransitionBatchHelper helper = new StandardBOTransitionBatchHelper(parms, parms.getMaintenanceObject(),
          parms.getIsRestrictedByBatchCode(), parms.getRestrictToBusinessObject(), parms.getRestrictToBOStatus(),
          parms.getRestrictToType());

      // The soft parameters are validated before any job work is created from them.
      helper.validateStandardSoftParameters();
      return helper.createJobWork();
    }
    return super.getJobWork();
  }

  @Override
  public Class<KeysAllocationBatchProcessWorker> getThreadWorkerClass() {
    return KeysAllocationBatchProcessWorker.class;
  }

  /**
   * Implements the framework worker interface.
   */
  public static class KeysAllocationBatchProcessWorker extends KeysAllocationBatchProcessWorker_Gen {

    /**
     * Built lazily by initializeHelper, which createExecutionStrategy calls.
     * getQueryIteratorForThread and getNextWorkUnit both dereference it, so it must be set before
     * they run.
     */
    private StandardBOTransitionBatchHelper helper;

    /**
     * Static, so it is shared by every worker and thread in the JVM, and keyed by trimmed target
     * MO code. Entries are never removed; each one is built from the first request seen for that
     * MO and rebuilt when a later request has a parent key that the entry was built without.
     */
    private static Map<String, TargetMOInfo> targetMoInfoCache = new ConcurrentHashMap<String, TargetMOInfo>();

    /**
     * Immutable holder of what key generation needs for one target MO. The only instances are the
     * ones stored in targetMoInfoCache.
     */
    private class TargetMOInfo {

      private final String entityName;

      private final IdentifierGenerator identifierGenerator;

      private final Class entityClass;

      /**
       * The (String) constructor of the StringId type of the clustering generator's parent
       * property on the entity DTO. It is null when the entry was built without a parent key or
       * for a non-clustering generator.
       */
      private final Constructor<? extends StringId> parentPropertyConstructor;

      public TargetMOInfo(final String moEntityName, final Class moEntityClass,
          final IdentifierGenerator identifierGenerator,
          final Constructor<? extends StringId> parentPropertyConstructor) {
        this.entityName = moEntityName;
        this.entityClass = moEntityClass;
        this.identifierGenerator = identifierGenerator;
        this.parentPropertyConstructor = parentPropertyConstructor;
      }

      public String getEntityName() {
        return this.entityName;
      }

      public IdentifierGenerator getIdentifierGenerator() {
        return this.identifierGenerator;
      }

      public Class getEntityClass() {
        return this.entityClass;
      }

      public Constructor<? extends StringId> getParentPropertyConstructor() {
        return this.parentPropertyConstructor;
      }
    }

    /**
     * Uses thread iteration only when an MO is configured, the standard strategy is not forced,
     * and the MO's primary table has a key type that is not user-defined and at most one prime-key
     * field. For example, a system-generated single-field key gives ThreadIterationStrategy, while
     * a two-field or user-defined key gives StandardCommitStrategy.
     */
    @SuppressWarnings("deprecation")
    @Override
    public ThreadExecutionStrategy createExecutionStrategy() {
      // The helper is built first so that it exists whichever strategy is returned, including the
      // early standard-strategy return.
      initializeHelper();
      MaintenanceObject mo = getParameters().getMaintenanceObject();
      if (forceStandardStrategy || null == mo) {
        return new StandardCommitStrategy(this);
      }
      MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(mo.getId());
      Table_Id primaryTableId = moInfo.getPrimaryTableId();
      if (primaryTableId == null) {
        throw LoggedException.raised(logger, "There is no primary table for MO " + moInfo.getId());
      }
      Table primaryTable = primaryTableId.getEntity();
      if (primaryTable == null) {
        // A missing table record is reported on the session and null is returned, rather than
        // raising an exception like the two other failure cases below.
        SessionHolder.getSession().addError(StandardMessages.recordNotFoundError(primaryTableId));
        return null;
      }
      Constraint primeKeyConstraint = primaryTable.fetchPrimeKeyConstraint();
      if (primeKeyConstraint == null) {
        throw LoggedException.raised(logger,
            "The MO " + moInfo.getId() + "'s primary table (" + primaryTable + " has no prime key constraint");
      }
      int numPKFields = primeKeyConstraint.getFields().size();
      KeyTypeLookup keyType = primaryTable.getKeyType();
      if (!keyType.isUserDefined() && numPKFields <= 1)
        return new ThreadIterationStrategy(this);
      return new StandardCommitStrategy(this);
    }

    private void initializeHelper() {
      if (helper != null) {
        return;
      }
      JobParameters parms = getParameters();
      helper = new StandardBOTransitionBatchHelper(parms, parms.getMaintenanceObject(),
          parms.getIsRestrictedByBatchCode(), parms.getRestrictToBusinessObject(), parms.getRestrictToBOStatus(),
          parms.getRestrictToType());
    }

    /**
     * Requires the MO job parameter. Its id class is cast to SingleFieldId and used to start the
     * result-row iterator for this thread.
     */
    @Override
    public void initializeThreadWork(final boolean initializationPreviouslySuccessful)
        throws ThreadAbortedException, RunAbortedException {

      MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache
          .getRequiredMaintenanceObjectInfo(getParameters().getMaintenanceObject().getId());
      Class<? extends SingleFieldId> idClass = (Class<? extends SingleFieldId>) moInfo.getMetaInfo().getIdClass();
      startResultRowQueryIteratorForThread(idClass);
    }

    /**
     * Resolves the MO's primary table, then its id table's entity name, the container-registered
     * entity class, and the Hibernate generator registered under that class's canonical name.
     */
    private TargetMOInfo initializeTargetMOInfo(final String moCode,
        final SessionFactoryImplementor sessionFactoryImplementor, final String parentKey) {
      MaintenanceObjectTable targetMOPrimaryTable = new MaintenanceObject_Id(moCode).getEntity().fetchPrimaryTable();
      String moEntityName = targetMOPrimaryTable.fetchIdTable().getObjectEntityName();
      Class moEntityClass = ContextHolder.getContext().getContainer()
          .getContainerRegisteredEntityData(moEntityName).getEntityClass();
      IdentifierGenerator identifierGenerator = sessionFactoryImplementor
          .getIdentifierGenerator(moEntityClass.getCanonicalName());
      Constructor<? extends StringId> parentPropertyConstructor = null;
      // The parent-property constructor is looked up only for a clustering generator when a parent
      // key is present. To find it, a DTO is instantiated, the property named by the generator is
      // located, and the String constructor of that property's type is taken. Any reflection
      // failure is wrapped in a LoggedException.
      if (parentKey != null && identifierGenerator instanceof ClusteringKeyGenerator) {
        ContainerRegisteredEntityData<?> containerRegisteredEntity = getContainerRegisteredEntity(moEntityName);
        try {
          DataTransferObject dto = (DataTransferObject) containerRegisteredEntity.getDtoClass().newInstance();
          String propertyName = ((ClusteringKeyGenerator) identifierGenerator).getParentProperty();
          PropertyDescriptor propertyDescriptor = PropertyUtils.getPropertyDescriptor(dto, propertyName);
          Class<? extends StringId> propertyType = (Class<? extends StringId>) propertyDescriptor.getPropertyType();
          parentPropertyConstructor = propertyType.getConstructor(String.class);
        } catch (Exception e) {
          throw LoggedException.wrap(logger, "Unexpected InstantiationException", e);
        }
      }
      return new TargetMOInfo(moEntityName, moEntityClass, identifierGenerator, parentPropertyConstructor);
    }

    private ContainerRegisteredEntityData getContainerRegisteredEntity(final String entityName) {
      return ContextHolder.getContext().getContainer().getContainerRegisteredEntityData(entityName);
    }

    /**
     * Returns the new key as the string form of the generated SingleFieldId's value. Cached MO
     * metadata is used, and a parent-bearing entity is built only for clustering generators.
     */
    private String generateId(final MaintenanceObject targetMO, final String parentKey) {
      String targetMOCode = targetMO.getId().getTrimmedValue();
      FrameworkSession frameworkSession = (FrameworkSession) SessionHolder.getSession();
      Session hibernateSession = frameworkSession.getHibernateSession();
      SessionFactoryImplementor sessionFactory = (SessionFactoryImplementor) hibernateSession.getSessionFactory();
      KeysAllocationBatchProcess.KeysAllocationBatchProcessWorker.TargetMOInfo targetMOInfo = targetMoInfoCache
          .get(targetMOCode);
      // The entry is rebuilt when absent, or when it was built without a parent key but this
      // request has one and the generator is clustering. For example, the first request for an MO
      // with no parent key caches a null constructor; a later request with a parent key replaces
      // that entry.
      if (targetMOInfo == null || (parentKey != null && targetMOInfo.getParentPropertyConstructor() == null
          && targetMOInfo.getIdentifierGenerator() instanceof ClusteringKeyGenerator)) {
        targetMOInfo = initializeTargetMOInfo(targetMOCode, sessionFactory, parentKey);
        targetMoInfoCache.put(targetMOCode, targetMOInfo);
      }
      ContainerRegisteredEntityData<?> containerRegisteredEntity = getContainerRegisteredEntity(
          targetMOInfo.getEntityName());
      IdGenerator identifierGenerator = (IdGenerator) (targetMOInfo.getIdentifierGenerator());
      FrameworkBusinessEntity<?> entity = null;

      // In every other case, entity stays null and the generator receives a null entity.
      if (parentKey != null && identifierGenerator instanceof ClusteringKeyGenerator) {
        String propertyName = ((ClusteringKeyGenerator) identifierGenerator).getParentProperty();
        try {
          entity = (FrameworkBusinessEntity<?>) targetMOInfo.getEntityClass().newInstance();
          DataTransferObject dto = (DataTransferObject) containerRegisteredEntity.getDtoClass().newInstance();
          Constructor<? extends StringId> constructor = targetMOInfo.getParentPropertyConstructor();
          // The raw parent key is wrapped in the property's StringId type and set on a fresh DTO.
          // That DTO is then applied to a transient entity, so the clustering generator can read
          // the parent from it.
          StringId parentId = constructor.newInstance(parentKey);
          PropertyUtils.setSimpleProperty(dto, propertyName, parentId);
          entity.setAbstractDTOValues(dto);
        } catch (Exception e) {
          throw LoggedException.wrap(logger, "Unexpected InstantiationException", e);
        }
      }
      Serializable generatedId = identifierGenerator.generate((SessionImplementor) hibernateSession, entity);
      KeyTableHelper keyTableHelper = KeyTableHelper.getKeyTableHelper(containerRegisteredEntity);
      // The key may already exist in the key table; otherwise it must be inserted
      if (null == keyTableHelper || keyTableHelper.keyExists((SingleFieldId) generatedId) || AbstractThreadsafeGenerator
          .insertIdIntoKeyTableForBatchIfNeeded((SingleFieldId) generatedId, keyTableHelper)) {
        // good result
      } else {
        // Reached only when a key table exists, the key is not in it yet, and the batch insert
        // reported failure.
        throw LoggedException.raised(logger, "Error inserting new key " + generatedId + " into "
            + keyTableHelper.getKeyTableName() + ": expected 1 row insert");
      }
      return ((SingleFieldId) generatedId).getAbstractIdValue().toString();
    }

    /**
     * When a parent-key XPath option is set, it is evaluated relative to the BO code. For example,
     * BO code "SRBO" with option "a/b" evaluates "SRBO/a/b" against the BO document. A missing
     * element or empty text raises an exception. The new key and the next default status are then
     * written through the DTO. Returns true whenever no exception is thrown.
     */
    @Override
    public boolean executeWorkUnit(final ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

      SyncRequestInbound_Id syncRequestId = (SyncRequestInbound_Id) unit.getPrimaryId();
      SyncRequestInbound syncRequest = syncRequestId.getEntity();
      BusinessObject_Id syncRequestBoId = syncRequest.getBusinessObject().getId();
      BusinessObjectInfo boInfo = BusinessObjectInfoCache
          .getRequiredBusinessObjectInfo(syncRequestBoId.getTrimmedValue());

      BusinessObjectInstance boInst = BusinessObjectDispatcher.readAsBOInstance(boInfo, syncRequest);
      String parentKeyOption = boInfo.getOption(BusinessObjectOptionLookup.constants.PARENT_KEY_X_PATH);
      String parentKeyValue = null;
      if (!StringUtilities.isEmptyOrNull(parentKeyOption)) {
        Document syncRequestDoc = boInst.getDocument();
        StringBuilder root = new StringBuilder(syncRequestBoId.getTrimmedValue()).append('/');
        XPath parentKeyXPath = DocumentHelper.createXPath(root.toString() + parentKeyOption);
        Element parentKeyElement = (Element) parentKeyXPath.selectSingleNode(syncRequestDoc);
        if (parentKeyElement != null) {
          parentKeyValue = parentKeyElement.getText();
        }
        if (parentKeyElement == null || StringUtilities.isEmptyOrNull(parentKeyValue)) {
          throw LoggedException.raised(logger, "Can not find the parent Key value from the xpath " + parentKeyXPath);
        }
      }
      SyncRequestInbound_DTO dto = syncRequest.getDTO();
      MaintenanceObject targetMO = syncRequest.getMaintenanceObject();
      dto.setPrimaryKeyValue1(generateId(targetMO, parentKeyValue));
      String currentStatus = syncRequest.getStatus();
      // Looks up the state info for the request's current status and advances to that state's next
      // default state.
      BusinessObjectStateInfo currentStateInfo = boInfo
          .getRequiredStateInfo(new BusinessObjectStatusCode(syncRequestBoId, currentStatus));
      String nextStatus = currentStateInfo.getNextDefaultState().getStatusString();
      dto.setStatus(nextStatus);

      // Both the new primary key value and the new status reach the entity only through this
      // setDTO call.
      syncRequest.setDTO(dto);
      return true;
    }

    /**
     * Selects sync request ids between lowId and highId, using the helper's query text with true
     * passed to createQueryString.
     */
    @Override
    protected QueryIterator getQueryIteratorForThread(final SingleFieldId lowId, final SingleFieldId highId) {
      PreparedStatement syncRequestStatement = createPreparedStatement(helper.createQueryString(true),
          getClass().getName());
      helper.bindInputs(syncRequestStatement, lowId, highId);
      return syncRequestStatement.iterate();
    }

    @Override
    public ThreadWorkUnit getNextWorkUnit(final QueryResultRow row) {
      // Each result row yields exactly one work unit, keyed by the id the helper extracts.
      SingleFieldId id = (SingleFieldId) helper.getId(row);
      return new ThreadWorkUnit(id);
    }

    @Override
    public void startResultRowQueryIteratorForThread(final Class<? extends SingleFieldId> singleFieldIdClass) {
      // Only delegates to the parent implementation.
      super.startResultRowQueryIteratorForThread(singleFieldIdClass);
    }
  }

}
