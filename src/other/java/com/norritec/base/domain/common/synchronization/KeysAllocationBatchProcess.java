/*
 * A batch job that, for each selected inbound sync request, generates a new primary key for the
 * maintenance object named on the request and stores it as the request's first primary key value.
 * It then moves the request to its business object's next default status. The job and each worker
 * build a StandardBOTransitionBatchHelper from the same job parameters; the helper supplies
 * validation, the job work, the selection query with its bind values, and the id of each result
 * row. Each worker chooses its commit strategy from the key shape of the maintenance object's
 * primary table. Entity names, entity classes and identifier generators are cached per maintenance
 * object code in static maps shared by all worker threads.
 */
package com.norritec.base.domain.common.synchronization;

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
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.businessObject.batch.StandardBOTransitionBatchHelper;
import com.norritec.base.api.datatypes.SingleFieldId;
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
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.hibernate.AbstractThreadsafeGenerator;
import com.norritec.base.support.hibernate.IdGenerator;
import com.norritec.base.support.hibernate.KeyTableHelper;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.BusinessObjectStateInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.hibernate.Session;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.id.IdentifierGenerator;

public class KeysAllocationBatchProcess extends KeysAllocationBatchProcess_Gen {

    public final static Logger logger = LoggerFactory.getLogger(KeysAllocationBatchProcess.class);

    /**
     * When true, createExecutionStrategy picks StandardCommitStrategy whatever the maintenance
     * object is.
     */
    static boolean forceStandardStrategy = false;
    

    // Validates the standard soft parameters before creating the job work
    @Override
    public JobWork getJobWork() {

        // The soft parameters are validated and the job work is built by the helper only outside a
        // thread iteration run; otherwise the inherited job work is returned unchanged.
        if (!isThreadIterationRun()) {
            JobParameters parameters = getParameters();
            StandardBOTransitionBatchHelper helper = new StandardBOTransitionBatchHelper<JobParameters>(parameters,
                    parameters.getMaintenanceObject(), parameters.getIsRestrictedByBatchCode(), parameters.getRestrictToBusinessObject(),
                    parameters.getRestrictToBOStatus(), parameters.getRestrictToType());
            helper.validateStandardSoftParameters();
            return helper.createJobWork();
        }
        return super.getJobWork();
    }

    @Override
    public Class<KeysAllocationBatchProcessWorker> getThreadWorkerClass() {
        return KeysAllocationBatchProcessWorker.class;
    }

    public static class KeysAllocationBatchProcessWorker extends KeysAllocationBatchProcessWorker_Gen {
        
        /**
         * These three static maps live as long as the class and are shared by every worker and
         * thread. Keys are the trimmed MO codes passed in by generateId. Entries are never
         * removed, and null results are never stored, so a lookup that found nothing is repeated
         * on the next call.
         */
        private static Map<String, String> moCodeEntityNameMapping= new ConcurrentHashMap<String, String>();
        private static Map<String, IdentifierGenerator> moCodeIdentifierGeneratorMapping= new ConcurrentHashMap<String, IdentifierGenerator>();;
        private static Map<String, Class> moCodeEntityClassMapping= new ConcurrentHashMap<String, Class>();
          
        /**
         * Created only by initializeHelper, which only createExecutionStrategy calls.
         * getQueryIteratorForThread and getNextWorkUnit use it without a null check, so
         * createExecutionStrategy must run first on each worker.
         */
        private StandardBOTransitionBatchHelper helper;
        
        @Override
        public ThreadExecutionStrategy createExecutionStrategy() {

            initializeHelper();

            MaintenanceObject mo = getParameters().getMaintenanceObject();
            boolean runAsStandardStrategy = false;

            // Either the static flag or a missing maintenance object parameter settles the choice
            // before any table metadata is read.
            if (forceStandardStrategy || mo == null) {
                // In case no MO specified, prudently choose Standard strategy, since there is no easy way to determine
                // whether sub-type is specified and if that sub-type has a single prime key.
                // Otherwise, below we will determine whether all objects for the given MO code have single prime keys or not.
                runAsStandardStrategy = true;
            }
            else {
                // Each missing piece is handled differently: no primary table id throws, a table
                // that cannot be loaded records an error and returns no strategy, and a table
                // without a prime key constraint throws.
                MaintenanceObjectInfo moInfo_ = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(mo.getId());
                Table_Id primaryTableId = moInfo_.getPrimaryTableId();
                if (primaryTableId == null) {
                    throw LoggedException.raised(logger, "There is no primary table for MO " + moInfo_.getId());
                }

                Table primaryTable_ = primaryTableId.getEntity();
                
                if (primaryTable_ == null) {
                    // The MO references a table that no longer exists.
                    SessionHolder.getSession().addError(StandardMessages.recordNotFoundError(primaryTableId));
                    // Returning null rather than throwing leaves the recorded session error as the
                    // outcome of the run.
                    return null;
                }

                Constraint primeKeyConstraint = primaryTable_.fetchPrimeKeyConstraint();

                if (primeKeyConstraint == null) {
                    throw LoggedException.raised(logger, "The MO " + moInfo_.getId() + "'s primary table (" + primaryTable_
                            + " has no prime key constraint");
                }

                int numPKFields = primeKeyConstraint.getFields().size();

                KeyTypeLookup keyType = primaryTable_.getKeyType();

                // For example, a one-field prime key of a non-user-defined key type gets
                // ThreadIterationStrategy, while a two-field key, or any user-defined key type,
                // gets StandardCommitStrategy.
                if (keyType.isUserDefined() || numPKFields > 1) {
                    runAsStandardStrategy = true;
                }
                else {
                    runAsStandardStrategy = false;
                }
            }

            if (runAsStandardStrategy) {
                return new StandardCommitStrategy(this);
            }
            else {
                // Under this strategy the framework hands each thread a low and high id, which
                // getQueryIteratorForThread binds into the helper's query.
                return new ThreadIterationStrategy(this);
            }
            
        }
        
        private void initializeHelper() {
        	// Returns early on repeat calls, so the helper is built once per worker instance.
        	if(helper != null){
        		return;
        	}

        	JobParameters parameters = getParameters();
            helper = new StandardBOTransitionBatchHelper<JobParameters>(parameters, parameters.getMaintenanceObject(), parameters.getIsRestrictedByBatchCode(),
              parameters.getRestrictToBusinessObject(), parameters.getRestrictToBOStatus(), parameters.getRestrictToType());
        }
        
        @Override
        public void initializeThreadWork(boolean initializationPreviouslySuccessful) throws ThreadAbortedException,
                RunAbortedException {

            // The id class of the maintenance object types the per-thread result row iterator.
            // getRequiredMaintenanceObjectInfo is used together with
            // getMaintenanceObject().getId(), so a maintenance object parameter is expected here.
            MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(getParameters().getMaintenanceObject().getId());
            Class<? extends SingleFieldId> idClass = (Class<? extends SingleFieldId>) moInfo.getMetaInfo().getIdClass();
            startResultRowQueryIteratorForThread(idClass);
        }


        private String getEntityName(String moCode) {
        	if(null == moCode) {
                return null;
            }
       		
        	// On a miss the name is resolved through the MO's primary table and its id table, and
        	// is cached only when it is non-null.
        	if(moCodeEntityNameMapping.containsKey(moCode)) {
        		return moCodeEntityNameMapping.get(moCode);
        	}
        	     		
        	MaintenanceObject_Id targetMOId = new MaintenanceObject_Id(moCode);
            MaintenanceObject targetMO = targetMOId.getEntity();
            MaintenanceObjectTable targetMOPrimaryTable = targetMO.fetchPrimaryTable();
            String moEntityName = targetMOPrimaryTable.fetchIdTable().getObjectEntityName();
            if(null != moEntityName) {
        		moCodeEntityNameMapping.put(moCode, moEntityName);
        	}
        	
        	return moEntityName;
        }
        
        private ContainerRegisteredEntityData getContainerRegisteredEntity(String moCode) {
            // Goes through getEntityName, so the container lookup reuses the cached entity name
            // for the code.
            return ContextHolder.getContext().getContainer().getContainerRegisteredEntityData(getEntityName(moCode));
        }

        private Class getEntityClass(String moCode) {
            if(null == moCode) {
                return null;
            }

            if(moCodeEntityClassMapping.containsKey(moCode)) {
            	return moCodeEntityClassMapping.get(moCode);
            }
            
            ContainerRegisteredEntityData registeredEntity = getContainerRegisteredEntity(moCode);
            // The class comes from the container's registered entity data and is cached per code
            // only when it is non-null.
            Class moEntityClass = registeredEntity.getEntityClass();
            if(null != moEntityClass) {
            	moCodeEntityClassMapping.put(moCode, moEntityClass);
            }
            return moEntityClass;
        }

        private IdentifierGenerator getIdentifierGenerator(String moCode
                , SessionFactoryImplementor sessionFactoryImplementor) {
            if(null == moCode) {
                return null;
            }
        	
        	if(moCodeIdentifierGeneratorMapping.containsKey(moCode)) {
        		return moCodeIdentifierGeneratorMapping.get(moCode);
        	}
        	
            // The canonical name of the entity class is the name under which the Hibernate session
            // factory is asked for the identifier generator.
            String persintentEntityClassName = getEntityClass(moCode).getCanonicalName();
            IdentifierGenerator identifierGenerator =  sessionFactoryImplementor.getIdentifierGenerator(persintentEntityClassName);
            if(null != identifierGenerator) {
        		moCodeIdentifierGeneratorMapping.put(moCode, identifierGenerator);
        	}
            
            return identifierGenerator;
        }
        
        
        private String generateId(MaintenanceObject targetMO){

            // The trimmed code is the cache key for all three maps, so codes that differ only by
            // padding share one entry.
            String targetMOCodeForIDGeneration = targetMO.getId().getTrimmedValue();
            
            FrameworkSession frameworkSession = (FrameworkSession) SessionHolder.getSession();
            Session hibernateSession = frameworkSession.getHibernateSession();
            SessionFactoryImplementor sessionFactory = (SessionFactoryImplementor) hibernateSession.getSessionFactory();
            // The generator found for the entity is cast to the framework's IdGenerator, and
            // generate is then called on it.
            IdGenerator identifierGenerator = (IdGenerator) getIdentifierGenerator(targetMOCodeForIDGeneration, sessionFactory);

            // No entity object is passed, so the id depends only on the generator and the session.
            Serializable generatedId = identifierGenerator.generate((SessionImplementor) hibernateSession, null);

            // A null helper is taken to mean the entity has no key table, in which case the id is
            // returned without any insert.
            KeyTableHelper keyTableHelper = KeyTableHelper.getKeyTableHelper(getContainerRegisteredEntity(targetMOCodeForIDGeneration));

            // if a keyTable exists insert new row
            if (null != keyTableHelper) {
                // An id already present in the key table is not inserted again. A failed insert
                // raises a logged exception, which ends this work unit with an error.
                if (!keyTableHelper.keyExists((SingleFieldId) generatedId)) {
                    if (!AbstractThreadsafeGenerator.insertIdIntoKeyTableForBatchIfNeeded((SingleFieldId) generatedId, keyTableHelper)) {
                        throw LoggedException.raised(logger, "Error inserting new key " + generatedId
                                + " into " + keyTableHelper.getKeyTableName()
                                + ": expected 1 row insert");
                    }
                }
            }

            // The id is returned as the string form of its underlying value, which is what the
            // DTO's primary key field takes.
            return ((SingleFieldId) generatedId).getAbstractIdValue().toString(); //new generated key

        }

        
        @Override
        public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
        	// Units carry sync request ids because getNextWorkUnit builds them from the ids the
        	// helper extracts from each query row.
        	SyncRequestInbound_Id syncRequestId = (SyncRequestInbound_Id)unit.getPrimaryId();
            logger.info("id: " + syncRequestId);
            SyncRequestInbound syncRequest = syncRequestId.getEntity();
                       
            BusinessObject_Id syncRequestBoId = syncRequest.getBusinessObject().getId();

            BusinessObjectInfo boInfo = BusinessObjectInfoCache.getRequiredBusinessObjectInfo(syncRequestBoId.getTrimmedValue());
            
            // The request is read through its business object's metadata before its DTO is taken
            // and changed.
            BusinessObjectDispatcher.readAsBOInstance(boInfo, syncRequest);
            
            SyncRequestInbound_DTO dto = syncRequest.getDTO();

            // The key is generated for the maintenance object recorded on the sync request itself,
            // and not for the job's maintenance object parameter.
            dto.setPrimaryKeyValue1(generateId(syncRequest.getMaintenanceObject()));
            
            String currentStatus = syncRequest.getStatus();
            
            BusinessObjectStateInfo currentStateInfo = boInfo.getRequiredStateInfo(new BusinessObjectStatusCode(syncRequestBoId, currentStatus));
            // The current status is looked up in the request's own business object, and its
            // configured next default state becomes the new status.
            String nextStatus = currentStateInfo.getNextDefaultState().getStatusString();        	
            
            dto.setStatus(nextStatus);
            
            // Writing the DTO back applies both the new key and the new status together, and
            // returning true reports the unit as processed.
            syncRequest.setDTO(dto);

            return true;
        }


        @Override
        protected QueryIterator getQueryIteratorForThread(SingleFieldId lowId, SingleFieldId highId) {
            // The helper builds the query text and binds the low and high ids, so each thread
            // selects only the sync requests in its own id range.
            PreparedStatement syncRequestStatement = createPreparedStatement(helper.createQueryString(true), getClass().getName());
            helper.bindInputs(syncRequestStatement, lowId, highId);
            
                     
            return syncRequestStatement.iterate();
        }

        @Override
        public ThreadWorkUnit getNextWorkUnit(QueryResultRow row) {
            // The helper reads the id out of the row in the form that executeWorkUnit casts to
            // SyncRequestInbound_Id.
            SingleFieldId id = helper.getId(row);
            return new ThreadWorkUnit(id);
        }

        @Override
        public void startResultRowQueryIteratorForThread(Class<? extends SingleFieldId> singleFieldIdClass) {
            super.startResultRowQueryIteratorForThread(singleFieldIdClass);
        }
    }

}
