/*
 * Wraps one hibernate session, its JDBC connection and its transaction for a single request
 * context, and adds the framework's unit-of-work rules on top. These cover getting, loading,
 * adding and deleting entities, change registration with deferred save processing, flushing with
 * freshness tracking, savepoints that also roll back in-memory state, and commit or rollback.
 * Nearly every public operation starts in verifySessionIsOpen, which checks the deadline, runs any
 * abort command and requires an open hibernate session. When commits are enabled, commit and
 * rollback end the transaction and release the hibernate session through reset, after which
 * initialize must run again. A separate COBOL path commits or rolls back the raw connection and
 * keeps the session open. Error helpers turn known SQL and hibernate failures into server messages
 * through addError, which always throws.
 */
package com.norritec.base.support.context;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.InternalTracingHelper;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.PersistentEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.audit.EntityChangeAuditor;
import com.norritec.base.api.changehandling.Change;
import com.norritec.base.api.changehandling.EntityListChange;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.logging.data.logger.AdvancedLoggerUtility;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.base.api.messageLogging.BatchMessageLoggingStrategy;
import com.norritec.base.api.messageLogging.DefaultMessageLoggingStrategy;
import com.norritec.base.api.messageLogging.MessageLoggingStrategy;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.HQLFunctionReplacer;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLFunctionReplacer;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.synchronization.MasterDataSyncViewCache;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.ConstraintFields;
import com.norritec.base.domain.database.table.Constraint_Id;
import com.norritec.base.messaging.impl.jms.RealtimeJMSMessage;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.api.ProfilingLogger;
import com.norritec.base.support.changehandlers.ChangeDetailImpl;
import com.norritec.base.support.changehandlers.ChangeEventHandler;
import com.norritec.base.support.changehandlers.DefaultChangeHandler;
import com.norritec.base.support.changehandlers.SessionChangeManager;
import com.norritec.base.support.changehandlers.ValidateDeleteReferentialIntegrityRule;
import com.norritec.base.support.cobol.COBOLMissingAuditInfoSQLException;
import com.norritec.base.support.cobol.CobolSQLDeferredInserts;
import com.norritec.base.support.cobol.CobolSQLProcessCache;
import com.norritec.base.support.cobol.DBLocalCobolSQLProcessBackend;
import com.norritec.base.support.cobol.host.command.SQLSetupValues;
import com.norritec.base.support.hibernate.KeyTableHelper;
import com.norritec.base.support.impl.QueryImpl;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.base.support.interception.SessionInterceptionManager;
import com.norritec.base.support.program.sql.CachedProgramSQLResults;
import com.norritec.base.support.program.sql.ProgramPreparedStatementImpl;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.base.support.scripting.groovy.cache.ScopedGroovyClassLoader;
import com.norritec.base.support.scripting.groovy.cache.SessionGroovyClassloaderDefaulter;
import com.norritec.base.support.service.ServiceExecutionStack;
import com.norritec.base.support.service.TransactionTimeoutHelper;
import com.norritec.base.support.sql.DB2390FunctionReplacer;
import com.norritec.base.support.sql.DB2FunctionReplacer;
import com.norritec.base.support.sql.DatabaseHelper;
import com.norritec.base.support.sql.DispatchingHQLFunctionReplacer;
import com.norritec.base.support.sql.DispatchingSQLFunctionReplacer;
import com.norritec.base.support.sql.OracleFunctionReplacer;
import com.norritec.base.support.sql.PreparedStatementImpl;
import com.norritec.base.support.sql.SQLServerFunctionReplacer;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ApplicationException;
import com.norritec.shared.common.ApplicationWarning;
import com.norritec.shared.common.EntityIsArchivedError;
import com.norritec.shared.common.HibernateHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.ValueHolder;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.Callable;

import org.dom4j.Document;
import org.hibernate.CacheMode;
import org.hibernate.FlushMode;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.NonUniqueObjectException;
import org.hibernate.ObjectDeletedException;
import org.hibernate.ObjectNotFoundException;
import org.hibernate.Transaction;
import org.hibernate.collection.internal.PersistentSet;
import org.hibernate.dialect.DB2390Dialect;
import org.hibernate.dialect.DB2Dialect;
import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.Oracle10gDialect;
import org.hibernate.dialect.Oracle9iDialect;
import org.hibernate.dialect.SQLServerDialect;
import org.hibernate.engine.internal.StatefulPersistenceContext;
import org.hibernate.engine.spi.EntityKey;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.exception.ConstraintViolationException;
import org.hibernate.exception.GenericJDBCException;
import org.hibernate.internal.SessionFactoryImpl;
import org.hibernate.internal.SessionImpl;
import org.hibernate.internal.util.collections.IdentitySet;
import org.hibernate.jdbc.Work;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;

/** This type represents a session for a single user. Pretty much everything else is a
 * resource of the session (i.e. DAOs, variables, business components, etc). The session is
 * associated with a unique user and connection. It is a wrapper around the "underlying backend
 * system".
 */
public class FrameworkSession implements Session {
	/**
	 * Sentinel kept in sessionExpirationTime while no deadline applies; assertDeadlineNotExceeded
	 * returns at once when it sees this value.
	 */
	public static final long SESSION_EXPIRATION_NOT_SET = -1;
	/**
	 * Set once by the static initializer; when true, commit, rollback and a completed flush free
	 * every CLOB registered through addUsedClob.
	 */
	public static final boolean USES_CLOB_TYPE;
	private static final int LOOKUP_FIELD_SIZE = 4;
	/**
	 * The override lookup codes are padded with spaces to fixed widths, eight characters for the
	 * characteristic type and LOOKUP_FIELD_SIZE for the feature codes, so they equal the padded
	 * values bound in the override SQL.
	 */
	private static final String USER_DATE_OVERRIDE_CHAR_TYPE = StringUtilities.padRight("F1-OVRDT", 8);
	private static final String OVERRIDE_DATE_FEATURE_TYPE = StringUtilities.padRight("F1GC", LOOKUP_FIELD_SIZE);
	private static final String OVERRIDE_DATE_FEATURE_OPT_TYPE = StringUtilities.padRight("F1SD", LOOKUP_FIELD_SIZE);
	/**
	 * Divisor that turns System.nanoTime differences into seconds for the date time extrapolation
	 * in getSystemDateTime and getStandardSystemDateTime.
	 */
	private static final double NANOS_PER_SECOND = 1000000000.0;
	/**
	 * Error codes checked by checkForDevelopmentSystemDataAuditError; the second counts only when
	 * the exception message also contains the text "ORA-20001".
	 */
	private static final int MISSING_SR_INFO_SQL_ERROR_CODE = 20001;
	private static final int DISTRIBUTED_TRANSACTION_SQL_ERROR_CODE = 2055;
	private static final String EMPTY = "";
	/**
	 * Initial capacity of the warnings list, which is created on the first addWarning call.
	 */
	private static final int INITIAL_WARNING_COUNT = 5;
	private static final Logger logger = LoggerFactory.getLogger(FrameworkSession.class);
	private static final String CLOB_TYPE = "clobType";

	/**
	 * Plain flag kept for callers through shouldExitAudit and setExitAudit; nothing else in this
	 * class reads it.
	 */
	private boolean shouldExitAudit;
	private ApplicationContext context;
	private org.hibernate.Session hibernateSession;
	/**
	 * Connection fetched lazily by getConnection; reset and releaseHibernateSession null it, so a
	 * released session's connection is not handed out again.
	 */
	private Connection cachedConnection;
	/**
	 * Non-null from initialize until reset. initialize refuses to start while it is set, and
	 * rollback does nothing to the database when it is null.
	 */
	private Transaction transaction;
	private RequestContext requestContext;
	private SessionChangeManager changeManager;
	private SessionInterceptionManager interceptionManager;
	private DateTime processDateTime;
	/**
	 * The database clock reading and the client nanoTime midpoint taken around it. Later system
	 * date times are extrapolated from this pair instead of querying the database again.
	 */
	private DateTime dbStartDateTime;
	private long clientStartTimeNanos;
	/**
	 * Same pairing for the standard date time. Neither initialize nor reset clears it, so the
	 * first reading stays the base for this object.
	 */
	private DateTime dbStartStandardDateTime;
	private long clientStartStandardTimeNanos;
	private boolean changeHandlingDisabled = false;
	private boolean isChangeOnlyCobolAction = false;
	/**
	 * Incremented by notifyOfDirectUpdate. Entities whose freshness info carries a lower value are
	 * refreshed by verifyFreshState, and actuallyDeleteChild compares it with
	 * forcedFlushRefreshCounter.
	 */
	private long refreshCounter;
	/**
	 * Switched off around commit and rollback so that freshness checks do not refresh entities
	 * while the transaction is ending.
	 */
	private boolean verifyFreshStateEnabled;
	private boolean wasRolledBack = false;
	/**
	 * Entity being handled by registerDelete or privateStartChildDelete. A nested call for the
	 * same entity returns at once, and each call restores the previous value when it finishes.
	 */
	private PersistentEntity currentlyProcessing;
	private boolean isReadOnly = false;
	/**
	 * Optional command installed by abortSession and run by verifySessionIsOpen on each check
	 * until it is replaced.
	 */
	private Runnable sessionAbortCommand = null;
	private boolean isCommitDisabled = false;
	private boolean onlineConnection = true;
	/**
	 * Re-entry guard for processSave; while true, shouldBeSideEffectFree also reports true.
	 */
	private boolean processingSave;
	private boolean shouldBeSideEffectFree = false;
	private boolean allowTemporarySQLUpdatesDuringReadOnly = false;
	/**
	 * Entity whose hibernate delete is in progress in executeDelete; registerDelete ignores this
	 * entity so that its changes are not registered twice.
	 */
	private SessionManagedEntity currentlyDeleting;
	private ThreadlocalStorage threadStorage;
	/**
	 * Savepoint states by name and in creation order. cleanupSavepointStackAndMap keeps both in
	 * step, and a name maps to at most one state.
	 */
	private Map<String, SavepointState> savepointsByName;
	private List<SavepointState> savepointStack;
	private Map<String, String> cobolRequestedAndActualSavePointMapping;

	/**
	 * Snapshot taken when a JDBC savepoint is set: the number of queued JMS messages, a copy of
	 * the queued MO audits and a copy of the hibernate persistence context's entities-by-key map.
	 * Rolling back uses it to evict entities added since, drop later messages and restore the
	 * audits, so in-memory state matches the database after the connection rolls back to the
	 * savepoint.
	 */
	private static final class SavepointState {
		private final String name;
		private final Savepoint savepoint;
		private final int messageSize;
		private final Map<EntityKey, Object> entitiesByKey;
		private Map<EntityId, MOAuditEntry> moAudits;

		/**
		 * A null message list counts as zero messages. Both maps are copied into new maps, so
		 * later changes in the session do not alter the snapshot's key sets.
		 */
		public SavepointState( FrameworkSession frameworkSession, String name, Savepoint savepoint,
				List<RealtimeJMSMessage> messages ) {
			SessionImpl sessionImpl = (SessionImpl) frameworkSession.getHibernateSession();
			StatefulPersistenceContext persistenceContext = (StatefulPersistenceContext) sessionImpl
					.getPersistenceContext();
			this.name = name;
			this.savepoint = savepoint;
			this.messageSize = messages == null ? 0 : messages.size();
			this.moAudits = new LinkedHashMap<EntityId, FrameworkSession.MOAuditEntry>( frameworkSession.moAudits );
			this.entitiesByKey = new HashMap<EntityKey, Object>( persistenceContext.getEntitiesByKey() );
		}

		public Savepoint getSavepoint() {
			return this.savepoint;
		}

		/**
		 * Truncates the live list to its size at the snapshot. For example, with a snapshot of 2
		 * and 5 queued messages, indexes 2 to 4 are cleared. This relies on messages only being
		 * appended after the snapshot.
		 */
		private void restoreMessages( List<RealtimeJMSMessage> messages ) {
			FrameworkSession.logger.debug( "removing (" + this.messageSize + "," + messages.size() + ")" );
			messages.subList( this.messageSize, messages.size() ).clear();
		}

		public void clearPersistentStateForRollback( String name, FrameworkSession frameworkSession,
				List<RealtimeJMSMessage> messages ) {
			// remove any objects that were "added" (by hibernate saves) after the save point - they
			// should all be "marked" (they can't be in other states at present, on the assumption of the
			// flush not being deferred).
			SessionImpl sessionImpl = (SessionImpl) frameworkSession.getHibernateSession();
			StatefulPersistenceContext persistenceContext = (StatefulPersistenceContext) sessionImpl
					.getPersistenceContext();
			// An entity counts as added after the savepoint when it is initialized, absent from
			// the snapshot keys and still flagged as being added. Its proxy, if any, also goes
			// into the identity set, so collections holding either form are cleaned.
			Map<EntityKey, PersistentEntity> addedEntitiesByKey = new HashMap<EntityKey, PersistentEntity>();
			IdentitySet set = new IdentitySet();
			for (Iterator iterator = new HashMap<EntityKey, Object>( persistenceContext.getEntitiesByKey() )
					.entrySet().iterator(); iterator.hasNext();) {
				Entry<EntityKey, Object> entityEntry = (Entry<EntityKey, Object>) iterator.next();
				EntityKey key = entityEntry.getKey();
				PersistentEntity entity = (PersistentEntity) entityEntry.getValue();
				if (Hibernate.isInitialized( entity )
						&& !this.entitiesByKey.containsKey( key )
						&& entity.isBeingAdded()) {
					addedEntitiesByKey.put( key, entity );
					set.add( entity );
					Object proxy = persistenceContext.getProxy( key );
					if (proxy != null) {
						set.add( proxy );
					}
				}
			}
			// Every collection in the persistence context is treated as a PersistentSet.
			// Uninitialized ones are skipped so that none is loaded, and added entities or their
			// proxies are removed from the rest, so evicted objects are not reachable through a
			// parent's collection.
			for (PersistentSet collection : (Collection<PersistentSet>) persistenceContext.getCollectionsByKey().values()) {
				if (!Hibernate.isInitialized( collection )) {
					continue;
				}
				for (Iterator<Object> iter = collection.iterator(); iter.hasNext();) {
					Object object = iter.next();
					if (Hibernate.isInitialized( object ) && set.contains( object )) {
						if (LoggerFactory.isLoggingSQL()) {
							FrameworkSession.logger.info( "Found evicted " + object + " in collection "
									+ collection.getRole() + ", removing from collection" );
						}
						iter.remove();
					}
				}
			}
			// it's important to flush any SQL updates, since they may be against the table we're about to
			// evict objects from
			boolean oldIsDeleting = frameworkSession.getHibernateInterceptorIsDeleting();
			// The interceptor's deleting flag is set only for this flush and is restored in
			// finally, even when the flush throws.
			frameworkSession.setHibernateInterceptorIsDeleting( true );
			try {
				// Passing false skips flush's not-dirty shortcut, so the flush always runs.
				frameworkSession.flush( "Rolling back to savepoint " + name, false );
			}
			finally {
				frameworkSession.setHibernateInterceptorIsDeleting( oldIsDeleting );
			}
			// Ids are collected only when SQL logging is on; they are used for the sorted log
			// below.
			List<String> evictedIdStrings = new ArrayList<String>();
			for (Entry<EntityKey, PersistentEntity> entityEntry : addedEntitiesByKey.entrySet()) {
				EntityKey key = entityEntry.getKey();
				PersistentEntity entity = entityEntry.getValue();
				// make sure that we don't issue any deletes (there shouldn't be any dirties, but best be
				// safe)
				entity.setWasDeleted( true );
				if (LoggerFactory.isLoggingSQL()) {
					evictedIdStrings.add( entity.toString() );
				}
				// Eviction detaches the entity. Its proxy is also removed from the persistence
				// context and unhooked from the session, so it cannot load through this session
				// later.
				sessionImpl.evict( entity );
				Object proxy = persistenceContext.removeProxy( key );
				if (proxy != null) {
					LazyInitializer lazyInitializer = ((HibernateProxy) proxy).getHibernateLazyInitializer();
					lazyInitializer.unsetSession();
				}
			}
			if (LoggerFactory.isLoggingSQL()) {
				// sort evicted ids, to verify expectation easily
				Collections.sort( evictedIdStrings );
				StringBuilder builder = new StringBuilder( "Evicting Objects:\n" );
				for (String each : evictedIdStrings) {
					builder.append( each );
					builder.append( "\n" );
				}
				FrameworkSession.logger.info( builder.toString() );
			}
			// Messages and MO audits are restored after the eviction. The audits map is emptied
			// and refilled rather than replaced, because the session's field is final.
			if (messages != null) {
				restoreMessages( messages );
			}
			frameworkSession.moAudits.clear();
			frameworkSession.moAudits.putAll( this.moAudits );
		}
	}

	/**
	 * Set during flush and during a refresh, so that verifyFreshState returns at once and cannot
	 * recurse.
	 */
	private boolean skipVerifyFreshState = false;
	private boolean isCOBOLBatchOptimizationDisabled = false;
	private BigInteger batchInstanceId;
	private BigInteger messageSequence;
	/**
	 * Non-null only while an outermost delete is running. scheduleDeleteAuditor queues into it
	 * then, and invokes auditors at once otherwise.
	 */
	private List<EntityChangeAuditor> deferredDeleteAuditors = null;
	/**
	 * Null means no warnings. removeWarning sets it back to null when it empties, so hasWarnings
	 * stays correct.
	 */
	private List<ServerMessage> warnings = null;
	/**
	 * Shared by every session; built lazily under centReposlock by
	 * getDevConstraintViolationServerMessage.
	 */
	private static Map<String, ServerMessage> centReposConstraintMessages = null;
	private static Object centReposlock = new Object();
	private List<Language> supportedLanguages;
	/**
	 * Query iterators still open. A non-empty set makes the commit checks close them and throw.
	 */
	private Set<QueryIterator> openedQueryLIterators = new HashSet<QueryIterator>();
	/**
	 * Statements still open, grouped by SQL text and held through weak references, so tracking
	 * does not keep a forgotten statement alive. References already cleared are counted as garbage
	 * collected in the report.
	 */
	private Map<String, Set<Reference<PreparedStatement>>> openedPreparedStatements =
			new HashMap<String, Set<Reference<PreparedStatement>>>();
	private Collection<Clob> usedClobs = new ArrayList<Clob>();
	/**
	 * Created on first use by their getters and then reused for the rest of this object's life;
	 * reset does not clear them.
	 */
	private DatabaseHelper databaseHelper;
	private SQLFunctionReplacer sqlReplacer;
	private HQLFunctionReplacer hqlReplacer;
	private boolean srInfoWasSet;
	/**
	 * COBOL SQL caches keyed by the statement key from SQLSetupValues. The process cache map is
	 * replaced on every flushCobolQueryCache, while the deferred insert map keeps its entries
	 * across flushes.
	 */
	private Map<String, CobolSQLProcessCache> cobolSqlProcessesByProgramSQL =
			new HashMap<String, CobolSQLProcessCache>();
	private Map<String, CobolSQLDeferredInserts> cobolSqlDeferredInsertsByProgramSQL =
			new HashMap<String, CobolSQLDeferredInserts>();
	/**
	 * Set by each getCobolSQLDeferredInserts call and cleared by flushDeferredInserts, which does
	 * nothing while it is false.
	 */
	private boolean insertActivitySinceFlush = false;
	private int cobolResultCacheHits;
	private BatchInsertStatistics lastBatchInsertStatistics;
	/**
	 * Read and restored around the flush in a savepoint rollback; otherwise only exposed through
	 * its getter and setter.
	 */
	private boolean hibernateInterceptorIsDeleting = false;
	private Map<String, DBLocalCobolSQLProcessBackend> cobolSqlProcesses =
			new HashMap<String, DBLocalCobolSQLProcessBackend>();
	private MessageLoggingStrategy messageLoggingStrategy;
	/**
	 * Set by addEntity, executeDelete, child deletes, addBatchKeyInsert and markDirty, and cleared
	 * only after a successful hibernate flush. flush(reason) skips all work while it is false.
	 */
	private volatile boolean dirty = false;
	/**
	 * Business object ids found per maintenance object and entity id, used only in read-only
	 * sessions and emptied by reset.
	 */
	private final Map<MaintenanceObject_Id, Map<EntityId, ValueHolder<BusinessObject_Id>>> determinedBOCache =
			new HashMap<MaintenanceObject_Id, Map<EntityId, ValueHolder<BusinessObject_Id>>>();
	/**
	 * Pending key table inserts grouped by entity name. batchInsertKeys writes and clears them
	 * before each flush and commit.
	 */
	private Map<String, Set<SingleFieldId>> idsToBatchInsert = new HashMap<String, Set<SingleFieldId>>();
	/**
	 * Ids whose key insert should be skipped once; shouldNotInsertKeyFor consumes each entry.
	 */
	private Set<SingleFieldId> idsToNotBatchInsert = new HashSet<SingleFieldId>();
	/**
	 * Replaced with a new empty map by clear, notifyOfDirectUpdate and reset, so cached sequences
	 * never outlive a change made outside hibernate.
	 */
	private Map<EntityId, BigInteger> maxLogSequencesById = new HashMap<EntityId, BigInteger>();
	private MasterDataSyncViewCache legacyKeyMappings;
	/**
	 * Realtime JMS messages queued during the transaction. They are sent at commit, cleared at
	 * rollback, and truncated to a savepoint's size when rolling back to that savepoint.
	 */
	private List<RealtimeJMSMessage> messages;
	/**
	 * Absolute deadline in System.currentTimeMillis units, or SESSION_EXPIRATION_NOT_SET.
	 */
	private long sessionExpirationTime = SESSION_EXPIRATION_NOT_SET;
	private ServiceExecutionStack serviceStack = new ServiceExecutionStack();

	static {
		// The flag is true only when the CLOB hibernate type property exists and equals "clobType"
		// after trimming; a missing property leaves it false.
		final String clobProperty;
		clobProperty = ApplicationProperties.getNullableProperty( "com.tortador.clob.hibernatetype" );
		USES_CLOB_TYPE = null != clobProperty && CLOB_TYPE.equals( clobProperty.trim() );
	}

	// Pairs an EntityId with the set of maintenance objects whose audits should be called for it.
	private static class MOAuditEntry {
		private final EntityId id;
		private final Set<MaintenanceObject_Id> moIds;

		public MOAuditEntry( EntityId id, Set<MaintenanceObject_Id> moIds ) {
			this.id = id;
			this.moIds = moIds;
		}
	}

	/**
	 * Queued MO audits in registration order. callMOAudits drains it, savepoint snapshots copy it,
	 * and a COBOL rollback clears it.
	 */
	private final Map<EntityId, MOAuditEntry> moAudits = new LinkedHashMap<EntityId, MOAuditEntry>();
	private DeleteHelper deleteHelper = new DeleteHelper();

	// *********************************************************************************************
	// ****************************************** CONSTRUCTORS *************************************
	// *********************************************************************************************

	public FrameworkSession( ApplicationContext theContext, RequestContext aRequestContext ) {
		// Both contexts are stored before initialize, because initialize reads the request context
		// when it opens the hibernate session, passes SR info and prepares the connection.
		this.context = theContext;
		this.requestContext = aRequestContext;
		TransactionTimeoutHelper.transferTimeout( this.requestContext, this );
		initialize();
	}

	/**
	 * Passes the wrapped failure and the current hibernate session to the application context; the
	 * catch-all blocks of initialize, basicCommit, rollback and releaseHibernateSession all end
	 * here.
	 */
	private void returnOpenConnectionToPool( LoggedException exception ) {
		context.returnOpenConnectionToPool( exception, hibernateSession );
	}

	// ********************************************************************************************
	// ************************************ SESSION INITIALIZATION ********************************
	// ********************************************************************************************

	/* Opens a new hibernate session and transaction. Don't use directly, or else new hibernate
	 * sessions get instantiated everywhere. */
	@Override
	public void initialize() {
		if (LoggerFactory.isLoggingSQL()) {
			logger.info( "Issuing initialize" );
		}
		// Only reset clears the transaction, so a non-null value means the previous transaction
		// was neither committed nor rolled back.
		if (transaction != null) {
			throw LoggedException.raised( logger, "Cannot start transaction while previous transaction is in progress" );
		}
		try {
			// The factory call runs through the request context holder with this request context
			// in effect.
			hibernateSession = ConnectionCreatingRequestContextHolder.execute( requestContext,
					( ) -> context.newHibernateSession() );
			cachedConnection = null;
			transaction = hibernateSession.beginTransaction();

			// Per-transaction state starts fresh: new change and interception managers, no
			// database start time, a refresh counter of zero, and empty savepoint maps. SR info is
			// passed right after the transaction begins.
			this.changeManager = new SessionChangeManager();
			this.interceptionManager = new SessionInterceptionManager( this );
			setSRInfo();
			dbStartDateTime = null;
			refreshCounter = 0;
			// Equal counters mean actuallyDeleteChild will not force a flush until
			// notifyOfDirectUpdate first increments refreshCounter.
			forcedFlushRefreshCounter = refreshCounter;
			verifyFreshStateEnabled = true;
			wasRolledBack = false;
			supportedLanguages = null;
			warnings = null;
			savepointsByName = new HashMap<String, SavepointState>();
			savepointStack = new ArrayList<SavepointState>();
			cobolRequestedAndActualSavePointMapping = new HashMap<String, String>();
			// Preparing the connection for the new session runs before the date times are read,
			// and both run inside one traced call; initializing the connection also creates the
			// database helper that savepoint code later reads directly.
			InternalTracingHelper.executeInternalTracedCall( "initializeSession", ( info ) -> {
				doWork( new ConnectionWork() {
					@Override
					public void execute( Connection connection ) throws SQLException {
						getDatabaseHelper().initializeConnectionForNewSession( connection, requestContext );
					}
				} );
				initializeDateTimes();
				return null;
			} );
			messageLoggingStrategy = new DefaultMessageLoggingStrategy();
		}
		catch (Exception e) {
			// Any failure, including one while opening the hibernate session, is wrapped and
			// handed to returnOpenConnectionToPool; in that case the logging strategy is not
			// reset.
			returnOpenConnectionToPool( (LoggedException) LoggedException.wrap( logger,
					"Error initializing framework session ", e ) );
		}
	}

	/**
	 * The first getSystemDateTime fills dbStartDateTime from the database, which
	 * adjustDateBySQLDerivedValue needs for the time part. processDateTime is read only after any
	 * override, so it carries the overridden date.
	 */
	void initializeDateTimes() {
		getSystemDateTime();
		adjustSystemDateIfNecessary( );
		processDateTime = getSystemDateTime();
	}

	/**
	 * Overrides run only when the application property allows them. A user characteristic takes
	 * precedence, and the feature configuration is queried only when no valid user override was
	 * applied.
	 */
	private void adjustSystemDateIfNecessary( ) {
		boolean allowOverride =
				ApplicationProperties.getNullableBooleanProperty( "spl.runtime.options.allowSystemDateOverride" );
		if (allowOverride == false) {
			return;
		}
		if (adjustSystemDateTimeForUser( )) {
			return;
		}
		adjustSystemDateTimeByFeatureConfig( );
	}

	/**
	 * Runs the SQL with each argument bound as a string in order, the first to parameter 1, and
	 * expects exactly one row whose first column is an ISO date. No row, several rows or an
	 * invalid date returns false and leaves dbStartDateTime unchanged. Success returns true after
	 * replacing it.
	 */
	private boolean adjustDateBySQLDerivedValue( String description, final String sql, final String... args ) {
		return doWorkWithResult( new ConnectionWorkWithResult<Boolean>() {
			@Override
			public Boolean execute( Connection connection ) throws SQLException {
				java.sql.PreparedStatement statement = null;
				ResultSet result = null;
				try {
					statement = connection.prepareStatement( sql );
					int i = 0;
					for (String arg : args) {
						i += 1;
						statement.setString( i, arg );
					}
					result = statement.executeQuery();
					if (!result.next()) {
						return false;
					}
					String dateString = result.getString( 1 );
					if (result.next()) {
						logger.warn( "There are multiple system date overrides by " + description
								+ "', proceeding with actual date" );
						return false;
					}
					if (!Date.isValidISODateString( dateString )) {
						logger.warn( "Invalid " + description + " override system date value '" + dateString
								+ "', proceeding with actual date" );
						return false;
					}
					logger.info( "Using overridden system date: " + dateString );
					Date overrideDate = Date.fromIso( dateString );

					// Only the date part should come from the overridden value, but the time part from
					// the
					// system time. The system time needs to always be returned.
					dbStartDateTime = new DateTime( overrideDate, dbStartDateTime.getTime() );
					if (getRequestContext().traceStandardOut() || logger.isDebugEnabled()) {
						logger.info( " Session is using " + description
								+ " overridden system date " + overrideDate );
					}
				}
				catch (SQLException e) {
					throw LoggedException.wrap( logger,
							"Error getting " + description + " override system date", e );
				}
				finally {
					// Closing happens in finally for every outcome, result set before statement; a
					// close failure is wrapped and thrown.
					try {
						if (result != null) {
							result.close();
						}
						if (statement != null) {
							statement.close();
						}
					}
					catch (SQLException e) {
						throw LoggedException.wrap( logger,
								"Error closing statement or result while getting the " + description
										+ " override system date", e );
					}
				}
				return true;
			}
		} );
	}

	/**
	 * Looks up the override among the feature configuration options for the padded feature and
	 * option types.
	 */
	private boolean adjustSystemDateTimeByFeatureConfig( ) {
		return adjustDateBySQLDerivedValue( "Feature config type '" + OVERRIDE_DATE_FEATURE_TYPE
				+ "' and option type '" + OVERRIDE_DATE_FEATURE_OPT_TYPE + "'",
				"SELECT OPT.WFM_OPT_VAL FROM CI_WFM_OPT OPT, CI_WFM WFM "
						+ " WHERE OPT.WFM_NAME = WFM.WFM_NAME AND "
						+ "                 WFM.EXT_SYS_TYP_FLG = ? AND "
						+ "                OPT.EXT_OPT_TYPE = ?",
				OVERRIDE_DATE_FEATURE_TYPE, OVERRIDE_DATE_FEATURE_OPT_TYPE );
	}

	/**
	 * Looks up the override in the current user's characteristics; the user id is padded to eight
	 * characters to match the stored value.
	 */
	private boolean adjustSystemDateTimeForUser( ) {
		return adjustDateBySQLDerivedValue( "user characteristics for user "
				+ getRequestContext().getUserId() + " with characteristic type "
				+ USER_DATE_OVERRIDE_CHAR_TYPE,
				"SELECT USCHR.ADHOC_CHAR_VAL FROM SC_USER_CHAR USCHR WHERE USCHR.CHAR_TYPE_CD = ? AND "
						+ " USCHR.USER_ID = ?",
				USER_DATE_OVERRIDE_CHAR_TYPE, StringUtilities.padRight( getRequestContext().getUserId(), 8 ) );
	}

	/** Passes the SR info of the request down to the connection, if auditing is active. */
	private void setSRInfo() {
		setSRInfo( null );
	}

	/**
	 * An explicit value is always passed on. With null, nothing happens unless auditing is active,
	 * and then the request context's SR info is used. A blank value clears info set earlier
	 * instead of passing an empty string. Success sets srInfoWasSet so that a later release knows
	 * to clear it, and a close failure is thrown because allowExceptions is true.
	 */
	public void setSRInfo( String srInfoInput ) {
		if (srInfoInput == null && !isAuditingActive()) {
			return;
		}
		String srInfo = srInfoInput;
		if (srInfo == null) {
			srInfo = getRequestContext().getSRInfo();
		}
		if (StringUtilities.isBlankOrNull( srInfo )) {
			safelyClearConnectionAuditInfo();
			return;
		}
		CallableStatement statement = null;
		try {
			statement = setConnectionAuditInfo( srInfo );
			srInfoWasSet = true;
		}
		catch (Throwable e) {
			throw LoggedException.wrap( logger, "Error passing SR info: User " + getRequestContext().getUserId()
					+ ", SR: " + srInfo, e );
		}
		finally {
			finishPassingSRInfo( statement, true );
		}
	}

	private boolean isAuditingActive() {
		return getContext().isAuditingActive();
	}

	/**
	 * Calls a database package procedure with the SR info and the user id, sending an empty string
	 * for a null user. It returns the executed statement for the caller to close, or null when the
	 * database product is H2.
	 */
	private CallableStatement setConnectionAuditInfo( String srInfo ) throws HibernateException, SQLException {
		// Pass SR info down to the connection, to audit/log ACTUAL changes.
		CallableStatement statement;
		Connection jdbcConnection = getConnection();
		// H2 in Oracle mode (the database of the tests and the README) has no PL/SQL audit package.
		if ("H2".equals( jdbcConnection.getMetaData().getDatabaseProductName() )) {
			return null;
		}
		statement =
				jdbcConnection.prepareCall( "begin CDX_APP_CONTEXT_PKG.SET_CLIENT_INFO(i_change_Info=>?, i_action_user=>?); end;" );
		statement.setString( 1, srInfo );
		String userId = getRequestContext().getUserId();
		statement.setString( 2, userId != null ? userId : "" );
		statement.execute();
		return statement;
	}

	/**
	 * Clearing passes an empty string through the same procedure. Errors are only logged, because
	 * this runs while a session is being released.
	 */
	private void safelyClearConnectionAuditInfo() {
		if (!srInfoWasSet) {
			return; // no SR info was set, so nothing needs to be cleared
		}
		CallableStatement statement = null;
		try {
			// Pass SR info down to the connection, to audit/log ACTUAL changes.
			statement = setConnectionAuditInfo( "" );
		}
		catch (Exception e) {
			logger.error( "Unable to clear connection audit info", e );
		}
		finally {
			finishPassingSRInfo( statement, false );
		}
	}

	/**
	 * Closes the statement if there is one; allowExceptions chooses between throwing the close
	 * failure and only logging it.
	 */
	private void finishPassingSRInfo( CallableStatement passInfostatement, boolean allowExceptions ) {
		try {
			if (passInfostatement != null) {
				passInfostatement.close();
			}
		}
		catch (Exception e) {
			String message = "Unable to close pass info statement ";
			if (allowExceptions) {
				throw LoggedException.wrap( logger, message, e );
			}
			logger.error( message, e );
		}
	}

	/**
	 * Drops every per-transaction reference, including the transaction, so a following initialize
	 * is allowed. The log sequence map is replaced and the BO cache emptied, while the database
	 * helper, replacers and queued JMS messages are left as they are.
	 */
	private void reset() {
		hibernateSession = null;
		cachedConnection = null;
		transaction = null;
		changeManager = null;
		interceptionManager = null;
		dbStartDateTime = null;
		processDateTime = null;
		savepointsByName = null;
		savepointStack = null;
		cobolRequestedAndActualSavePointMapping = null;
		maxLogSequencesById = new HashMap<EntityId, BigInteger>();
		determinedBOCache.clear();
	}

	/**
	 * The value is an absolute time. It is checked at once, so on an online connection a deadline
	 * already passed throws ApplicationError from this call.
	 */
	@Override
	public void setSessionExpirationTime( long sessionExpirationTime ) {
		if (logger.isDebugEnabled() || getRequestContext().traceSQL()
				|| getRequestContext().traceStandardOut()) {
			logger.info( "Setting session expiry/deadline to " + ( sessionExpirationTime - System.currentTimeMillis() )
					+ " ms from now" );
		}
		this.sessionExpirationTime = sessionExpirationTime;
		// check that the new deadline is not already exceeded
		assertDeadlineNotExceeded();
	}

	@Override
	public long getSessionExpirationTime() {
		return this.sessionExpirationTime;
	}

	private Long loggedDeadlineFromAssertion = null;

	/**
	 * Returns quietly when the request has already acknowledged a timeout, the connection is not
	 * online, or no deadline is set. Otherwise it logs the remaining time once per distinct
	 * deadline and throws ApplicationError once the current time is past it. For example, a
	 * deadline of 1000 checked at 1200 logs an overrun of 200 ms.
	 */
	public void assertDeadlineNotExceeded() {
		String timeoutAcknowledgedKey = "TIMEOUT_ACKNOWLEDGED";
		String acked = getRequestContext().getVariable( timeoutAcknowledgedKey );
		if (acked != null) {
			logger.debug( "Already acknowledged the timeout, might be some 'minor' calls after the deadline message is handled?" );
			return;
		}
		if (!isOnlineConnection()) {
			return;
		}
		long sessionExpirationTime = getSessionExpirationTime();
		if (sessionExpirationTime == SESSION_EXPIRATION_NOT_SET) {
			return;
		}
		long currentTime = System.currentTimeMillis();
		long remainingMs = sessionExpirationTime - currentTime;
		// verbose logging only when deadline is defined and deadline has changed
		if (loggedDeadlineFromAssertion == null || loggedDeadlineFromAssertion != sessionExpirationTime) {
			// loggedDeadlineFromAssertion is unboxed for the comparison, so only a changed
			// deadline value logs again: the first log is at debug level, and later changes at
			// info.
			String message = "Remaining time in session " + remainingMs;
			if (loggedDeadlineFromAssertion == null) {
				logger.debug( message );
			}
			else {
				logger.info( message + "(Changed from last logged expiration!)" );

			}
			loggedDeadlineFromAssertion = sessionExpirationTime;
		}

		if (currentTime > sessionExpirationTime) {
			logger.error( "Exceeded session expiration time by " + ( -remainingMs ) + " ms" );

			// we are going to terminate the session with an error shortly. Mark that we have already
			// handled the deadline, in case various validations cause calls between here and the error
			// handling.
			getRequestContext().setVariable( timeoutAcknowledgedKey, "true" );

			throw new ApplicationError( StandardMessages.getTimeoutMessageInNewSession() );
		}
	}

	/**
	 * The interception manager exists only between initialize and reset, so these notifications
	 * need an open session.
	 */
	public void notifyBusinessMethodIntercepted( BusinessMethodInterceptor interceptor ) {
		this.interceptionManager.notifyBusinessMethodIntercepted( interceptor );
	}

	/**
	 * The manager's call takes no argument, so the interceptor is only checked for null.
	 */
	public void notifyBusinessMethodReturned( BusinessMethodInterceptor interceptor ) {
		if (interceptor == null) {
			throw LoggedException.raised( logger, "Interceptor is required" );
		}
		this.interceptionManager.notifyBusinessMethodReturned();
	}

	@Override
	public RequestContext getRequestContext() {
		return requestContext;
	}

	// The reference is just being transferred, not cloned.
	public void setRequestContext( RequestContext newContext ) {
		this.requestContext = newContext;
	}

	// ********************************************************************************************
	// ******************************************** SESSION ****************************************
	// *********************************************************************************************

	@Override
	public void commit() throws ApplicationWarning {
		// Read-only sessions fail at assertNotReadOnly, because addError throws before any commit
		// work starts.
		if (LoggerFactory.isLoggingSQL()) {
			logger.info( "Issuing commit" );
		}

		assertNotReadOnly( "Commit" );

		basicCommit();

		// the CLOBs are freed only after the commit
		if (USES_CLOB_TYPE) {
			freeClobs();
		}
	}

	/**
	 * Runs the pre-commit checks and writes pending key inserts. It then commits the hibernate
	 * transaction and, in order, flushes the Groovy class loader with the dirty flag, publishes
	 * queued cache flushes and releases the hibernate session. With commits disabled none of that
	 * happens, and the session stays open with its transaction. Freshness verification is turned
	 * back on only when no exception escapes.
	 */
	private void basicCommit() {
		beforeCommit();

		verifyFreshStateEnabled = false;
		batchInsertKeys();
		try {
			if (!this.isCommitDisabled) {
				try {
					this.transaction.commit();
					// isDirty is read before releaseHibernateSession, and the class loader is
					// dropped after its commit flush.
					commitFlushGroovyClassLoader( isDirty() );
					notifyOfQueuedFlushes();
					releaseHibernateSession( false );
				}
				catch (HibernateException e) {
					throw LoggedException.wrap( logger, "Error committing session's transaction", e );
				}
			}
			verifyFreshStateEnabled = true;
		}
		catch (Exception e) {
			returnOpenConnectionToPool( (LoggedException) LoggedException.wrap( logger, "Error commiting session", e ) );
		}
	}

	/**
	 * Commits the raw JDBC connection for COBOL SQL instead of the hibernate transaction, so the
	 * hibernate session stays open and is only cleared afterwards. Deferred inserts are written
	 * first, then MO audits, the open check and warnings run, and open DB resources are asserted
	 * only online. With commits disabled, messages are discarded and nothing is committed, yet
	 * savepoints are still dropped and the session cleared.
	 */
	public void cobolCalledCommit() throws SQLException, Throwable {
		// make sure all deferred inserts have been issued before committing
		flushDeferredInserts( true );

		callMOAudits();

		verifySessionIsOpen();
		throwApplicationWarningIfNeeded();

		if (isOnlineConnection()) {
			assertNoOpenedDBResources();
		}
		if (!this.isCommitDisabled) {
			sendMessages();
			Connection connection = HibernateHelper.getConnection( hibernateSession );
			connection.commit();
		}
		else {
			if (LoggerFactory.isLoggingSQL()) {
				logger.info( "Doing FAKE COBOL commit because commits are disabled." );
			}
			clearMessages();
		}
		removeCobolSavePoints();
		// clear the session after the commit
		clear( "commit via COBOL SQL" );
	}

	/**
	 * MO audits run before the open check and the warning check. Open query iterators throw, open
	 * prepared statements are only logged, and JMS messages are sent last and only when commits
	 * are enabled.
	 */
	private void beforeCommit() {
		callMOAudits();

		verifySessionIsOpen();
		throwApplicationWarningIfNeeded();

		assertNoOpenedDBResources();

		if (!this.isCommitDisabled) {
			sendMessages();
		}
	}

	/**
	 * On a writable session it returns at once; otherwise it logs a stack trace for the attempt
	 * and calls addError, which throws.
	 */
	private void assertNotReadOnly( String failedAction ) {
		if (!this.isReadOnly) {
			return;
		}
		Exception e = new Exception( "ReadOnly usage Error" );
		logger.error( "Improper attempt to " + failedAction + " a read-only session", e );
		addError( StandardMessages.cannotWriteOrCommitInReadOnlySession() );
	}

	protected boolean wasRolledBack() {
		return wasRolledBack;
	}

	/**
	 * Discards queued MO audits, JMS messages and the COBOL query cache before the connection
	 * rollback, and flushes deferred inserts with performInsertSQL false. After the raw rollback,
	 * savepoints are dropped and the hibernate session is cleared so that no entity state from the
	 * undone work remains; the session itself stays open.
	 */
	public void cobolCalledRollback() throws SQLException, Throwable {
		this.moAudits.clear();
		clearMessages();

		flushCobolQueryCache( "Rolling back" );
		// issue the deferred inserts before the rollback, even though they're about to be rolled back
		flushDeferredInserts( false );
		doWork( new ConnectionWork() {
			@Override
			public void execute( Connection connection ) throws SQLException {
				connection.rollback();
			}
		} );
		removeCobolSavePoints();

		// clear the session after the rollback
		clear( "rollback via COBOL SQL" );
	}

	/**
	 * Marks the session as rolled back. When a transaction exists and commits are enabled, it
	 * rolls the transaction back, clearing messages and releasing the hibernate session in
	 * finally; the close error is only logged when the rollback itself failed. After a successful
	 * rollback the Groovy class loader and queued cache flushes are discarded. Freshness checks
	 * are re-enabled and CLOBs freed in every case.
	 */
	@Override
	public void rollback() {
		if (LoggerFactory.isLoggingSQL()) {
			logger.info( "Issuing rollback" );
		}
		verifyFreshStateEnabled = false;
		wasRolledBack = true;
		if (this.transaction != null) {
			boolean exceptionOccurred = false;
			try {
				if (!this.isCommitDisabled) {
					try {
						this.transaction.rollback();
					}
					catch (HibernateException e) {
						exceptionOccurred = true;
						throw LoggedException.wrap( logger, "Error rolling back session's transaction", e );
					}
					finally {
						clearMessages();
						releaseHibernateSession( exceptionOccurred );
					}
					rollbackFlushGroovyClassLoader( isDirty() );
					rollbackCaches();
				}
			}
			catch (Exception e) {
				returnOpenConnectionToPool( (LoggedException) LoggedException.wrap( logger,
						"Error rolling back session", e ) );
			}
		}
		verifyFreshStateEnabled = true;
		// the CLOBs are freed only after the rollback
		if (USES_CLOB_TYPE) {
			freeClobs();
		}
	}

	/**
	 * Audit info is cleared first because that needs the connection, which reset makes
	 * unreachable. The session reference is kept in a local so it can be disconnected and closed
	 * after reset has nulled the field. A close error is thrown only when the caller reports no
	 * earlier failure; otherwise it is logged so it does not hide that failure.
	 */
	private void releaseHibernateSession( boolean exceptionOccurred ) {
		try {
			// Clear audit info
			safelyClearConnectionAuditInfo();

			org.hibernate.Session hibSession = hibernateSession;
			cachedConnection = null;
			reset();
			try {
				// disconnect before closing the hibernate session
				hibSession.disconnect();
				hibSession.close();
			}
			catch (HibernateException e) {
				String message = "Error closing session";
				if (!exceptionOccurred) {
					throw LoggedException.wrap( logger, message, e );
				}
				logger.error( message, e );
			}
		}
		catch (Exception e) {
			returnOpenConnectionToPool( (LoggedException) LoggedException.wrap( logger,
					"Error releasing hibernate session", e ) );
		}
	}

	/**
	 * Always ends by throwing. A known error found by findAndRethrowKnownErrors wins, since each
	 * handler throws ApplicationError through addError; otherwise the original exception is
	 * wrapped. If the session is not open, no rollback is tried. A LoggedException from rollback
	 * is dropped because it is already logged, and any other exception is logged.
	 */
	@Override
	public void rollbackAndWrapException( Logger theLogger, String message, Exception exception ) {
		if (LoggerFactory.isLoggingSQL()) {
			logger.info( "Issuing rollbackAndWrapException due to " + message );
		}
		try {
			verifySessionIsOpen();
		}
		catch (Exception e) {
			logger.error( "Error during rollback. The current session is not open", e );
			findAndRethrowKnownErrors( theLogger, message, exception );
			throw LoggedException.wrap( logger, "Failed rollback: ", exception );
		}

		verifyFreshStateEnabled = false;
		try {
			// The rollback method makes sure that database modifications are undone.
			rollback();
		}
		catch (LoggedException e) {
			// we have already logged the exception preparing to just rethrow it.
		}
		catch (Exception e) {
			logger.error( "Unexpected error rolling back", e );
		}
		verifyFreshStateEnabled = true;
		findAndRethrowKnownErrors( theLogger, message, exception );
		throw LoggedException.wrap( theLogger, "Rollback: " + message, exception );
	}

	/** @see Session#findAndRethrowKnownErrors(Logger, String, Exception) */
	@Override
	public void findAndRethrowKnownErrors( Logger theLogger, String message, Exception exception ) {
		// The checks run in a fixed order and the first match throws through addError, so a
		// missing SR info error takes precedence over duplicate, not-found, timeout and resource
		// busy errors; if nothing matches, the method returns.
		checkForDevelopmentSystemDataAuditError( message, exception );
		checkForDuplicateHibernateError( theLogger, message, exception );
		checkForSpecificHibernateError( theLogger, message, exception );
		checkForTimeoutError( theLogger, message, exception );
		checkForResourceBusyError( theLogger, message, exception );
	}

	/**
	 * Follows the cause chain through runtime exceptions to the first SQLException. It stops at an
	 * ApplicationException, at a checked exception that is not an SQLException, or at the end of
	 * the chain. For example, a runtime wrapper around an SQLException whose code and state the
	 * database helper reports as a resource busy timeout leads to handleResourceBusyError; any
	 * other SQLException ends the search.
	 */
	private void checkForResourceBusyError( Logger theLogger, String message, Exception exception ) {
		for (Throwable rootThrowable = exception; !( rootThrowable instanceof ApplicationException )
				&& rootThrowable != null; rootThrowable = rootThrowable.getCause()) {
			if (rootThrowable instanceof SQLException) {
				SQLException sqlException = (SQLException) rootThrowable;
				if (getDatabaseHelper().isResourceBusyTimeout( sqlException.getErrorCode(),
						sqlException.getSQLState() )) {
					handleResourceBusyError( theLogger, message, sqlException );
				}
				return;
			}
			else if (!( rootThrowable instanceof RuntimeException )) {
				return;
			}
		}
	}

	/**
	 * When tracing to standard out, the full stack trace is logged with the message. The server
	 * message is built inside a read-only session through doInReadOnlySession and then raised by
	 * addError.
	 */
	private void handleResourceBusyError( Logger theLogger, String message, SQLException rootThrowable ) {
		if (requestContext.traceStandardOut()) {
			StringWriter stringWriter = new StringWriter();
			PrintWriter printWriter = new PrintWriter( stringWriter );
			rootThrowable.printStackTrace( printWriter );
			printWriter.flush();
			printWriter.close();
			theLogger.error( message + "\n" + stringWriter.toString(), rootThrowable );
		}
		SessionExecutable exec = new SessionExecutable() {
			@Override
			public Object execute() throws Exception {
				return StandardMessages.resourceBusyTimeoutOccurred();
			}
		};
		addError( (ServerMessage) exec.doInReadOnlySession( null, getRequestContext() ) );
	}

	/**
	 * Same cause walk as checkForResourceBusyError, this time testing the first SQLException for a
	 * query timeout.
	 */
	private void checkForTimeoutError( Logger theLogger, String message, Exception exception ) {
		for (Throwable rootThrowable = exception; !( rootThrowable instanceof ApplicationException )
				&& rootThrowable != null; rootThrowable = rootThrowable.getCause()) {
			if (rootThrowable instanceof SQLException) {
				SQLException sqlException = (SQLException) rootThrowable;
				if (getDatabaseHelper().isSQLQueryTimeout( sqlException.getErrorCode(),
						sqlException.getSQLState() )) {
					handleTimeoutError();
				}
				return;
			}
			else if (!( rootThrowable instanceof RuntimeException )) {
				return;
			}
		}
	}

	private void handleTimeoutError() {
		// the message details that the transaction timed out, but that a new transaction was started
		addError( StandardMessages.getTimeoutMessageInNewSession() );
	}

	/**
	 * Descends through runtime causes. A NonUniqueObjectException or ConstraintViolationException
	 * on that path ends the loop, because its handler throws through addError. A null cause or a
	 * checked exception returns.
	 */
	private void checkForDuplicateHibernateError( Logger theLogger, String message, Exception exception ) {
		Throwable rootThrowable = exception;
		while ( true ) {
			if (rootThrowable instanceof NonUniqueObjectException) {
				handleDuplicateObject( theLogger, message, (NonUniqueObjectException) rootThrowable );
			}
			else if (rootThrowable instanceof ConstraintViolationException) {
				handleSQLConstraintViolation( theLogger, message, (ConstraintViolationException) rootThrowable );
			}
			else if (rootThrowable instanceof RuntimeException) {
				rootThrowable = rootThrowable.getCause();
			}
			else {
				return;
			}
		}
	}

	/**
	 * Same descent as checkForDuplicateHibernateError, this time for ObjectNotFoundException.
	 */
	private void checkForSpecificHibernateError( final Logger theLogger, String message, Exception exception ) {
		Throwable rootThrowable = exception;
		while ( true ) {
			if (rootThrowable instanceof ObjectNotFoundException) {
				handleObjectNotFound( theLogger, message, (ObjectNotFoundException) rootThrowable );
			}
			else if (rootThrowable instanceof RuntimeException) {
				rootThrowable = rootThrowable.getCause();
			}
			else {
				return;
			}
		}
	}

	/**
	 * The identifier carried by the exception is cast to EntityId and names the missing record in
	 * both the log and the message.
	 */
	private void handleObjectNotFound( final Logger theLogger, String message, ObjectNotFoundException notFoundException ) {
		final EntityId id = (EntityId) notFoundException.getIdentifier();
		theLogger.error( message + ". Object " + id + " was not found." );
		SessionExecutable exec = new SessionExecutable() {
			@Override
			public Object execute() throws Exception {
				return StandardMessages.invalidDataMissingRecord( id );
			}
		};
		addError( (ServerMessage) exec.doInReadOnlySession( null, getRequestContext() ) );
	}

	/**
	 * The identifier of the clashing object is cast to EntityId for the log and the duplicate
	 * record message.
	 */
	private void handleDuplicateObject( final Logger theLogger, String message,
			NonUniqueObjectException rootThrowable ) {
		final EntityId id = (EntityId) rootThrowable.getIdentifier();
		theLogger.error( message + ". Object " + id + " already exists." );
		SessionExecutable exec = new SessionExecutable() {
			@Override
			public Object execute() throws Exception {
				return StandardMessages.duplicateRecordError( id );
			}
		};
		addError( (ServerMessage) exec.doInReadOnlySession( null, getRequestContext() ) );
	}

	/**
	 * When the driver gave no constraint name, the SQL exception and state are logged to help
	 * diagnosis, and the message falls back to the generic unexpected-violation one.
	 */
	private void handleSQLConstraintViolation( final Logger theLogger, String message,
			ConstraintViolationException rootThrowable ) {
		final String constraintName = rootThrowable.getConstraintName();
		if (constraintName == null) {
			if (rootThrowable.getSQLException() != null) {
				theLogger.error( "Constraint Violation SQL Exception: " + rootThrowable.getSQLException() );
			}
			if (rootThrowable.getSQLState() != null) {
				theLogger.error( "Constraint Violation SQL STATE: " + rootThrowable.getSQLState() );
			}
		}
		theLogger.error( message + ". Constraint " + constraintName + " was violated." );
		SessionExecutable<ServerMessage> exec = new SessionExecutable<ServerMessage>() {
			@Override
			public ServerMessage execute() throws Exception {
				return getConstraintViolationServerMessage( constraintName );
			}
		};
		addError( (ServerMessage) exec.doInReadOnlySession( null, getRequestContext() ) );
	}

	/**
	 * A null name gives the unexpected-violation message. A name known to the development-only map
	 * gives its specific message, and any other name gives the generic message with the name
	 * filled in.
	 */
	private static ServerMessage getConstraintViolationServerMessage( String constraintName ) {
		if (constraintName == null) {
			return StandardMessages.unexpectedConstraintViolated();
		}
		ServerMessage devServerMessage = getDevConstraintViolationServerMessage( constraintName );
		if (devServerMessage != null) {
			return devServerMessage;
		}
		else {
			return StandardMessages.constraintViolated( constraintName );
		}
	}

	/**
	 * Works only in development mode. The schema prefix is dropped by keeping the part after the
	 * last dot, so "SCHEMA.XC905P0" looks up "XC905P0". The map is built once for all sessions
	 * under the shared lock and holds each key both bare and with a "TA" prefix; unknown names
	 * return null.
	 */
	private static ServerMessage getDevConstraintViolationServerMessage( String constraintName ) {
		if (!ApplicationMode.isDevelopment()) {
			return null;
		}
		String[] constraintNameParts = constraintName.split( "\\." );
		String localConstName = null;
		// A name made only of dots splits into no parts; then the whole name is used as the lookup
		// key.
		if (constraintNameParts.length == 0) {
			localConstName = constraintName;
		}
		else {
			localConstName = constraintNameParts[constraintNameParts.length - 1];
		}
		synchronized (centReposlock) {
			if (centReposConstraintMessages == null) {
				centReposConstraintMessages = new HashMap<String, ServerMessage>();
				centReposConstraintMessages.put( "XC352P0", StandardMessages.centReposDuplicateLookupFieldName() );
				centReposConstraintMessages.put( "XC352S1",
						StandardMessages.centReposDuplicateLookupFieldJavaName() );
				centReposConstraintMessages.put( "XC353P0",
						StandardMessages.centReposDuplicateLookupValueLanguage() );
				centReposConstraintMessages.put( "XC699P0", StandardMessages.centReposDuplicateLookupValue() );
				centReposConstraintMessages.put( "XC699S1",
						StandardMessages.centReposDuplicateLookupValueJavaName() );
				centReposConstraintMessages.put( "XC902P0",
						StandardMessages.centReposDuplicateFieldNameLanguage() );
				centReposConstraintMessages.put( "XC904P0", StandardMessages.centReposDuplicateFieldName() );
				centReposConstraintMessages.put( "XC901P0",
						StandardMessages.centReposDuplicateTableFieldLanguage() );
				centReposConstraintMessages.put( "XC903P0", StandardMessages.centReposDuplicateTableField() );
				centReposConstraintMessages.put( "XC900P0",
						StandardMessages.centReposDuplicateTableLanguage() );
				centReposConstraintMessages.put( "XC905P0", StandardMessages.centReposDuplicateTableName() );
				centReposConstraintMessages.put( "XC905S1",
						StandardMessages.centReposDuplicateTableJavaName() );
				// the same constraints with a "TA" prefix
				centReposConstraintMessages.put( "TAXC352P0", StandardMessages.centReposDuplicateLookupFieldName() );
				centReposConstraintMessages.put( "TAXC352S1",
						StandardMessages.centReposDuplicateLookupFieldJavaName() );
				centReposConstraintMessages.put( "TAXC353P0",
						StandardMessages.centReposDuplicateLookupValueLanguage() );
				centReposConstraintMessages.put( "TAXC699P0", StandardMessages.centReposDuplicateLookupValue() );
				centReposConstraintMessages.put( "TAXC699S1",
						StandardMessages.centReposDuplicateLookupValueJavaName() );
				centReposConstraintMessages.put( "TAXC902P0",
						StandardMessages.centReposDuplicateFieldNameLanguage() );
				centReposConstraintMessages.put( "TAXC904P0", StandardMessages.centReposDuplicateFieldName() );
				centReposConstraintMessages.put( "TAXC901P0",
						StandardMessages.centReposDuplicateTableFieldLanguage() );
				centReposConstraintMessages.put( "TAXC903P0", StandardMessages.centReposDuplicateTableField() );
				centReposConstraintMessages.put( "TAXC900P0",
						StandardMessages.centReposDuplicateTableLanguage() );
				centReposConstraintMessages.put( "TAXC905P0", StandardMessages.centReposDuplicateTableName() );
				centReposConstraintMessages.put( "TAXC905S1",
						StandardMessages.centReposDuplicateTableJavaName() );
			}
			return centReposConstraintMessages.get( localConstName );
		}

	}

	/**
	 * Starts from the cause, not the exception itself, and walks runtime causes to the first
	 * SQLException. That exception gives the missing SR info message when its code is
	 * MISSING_SR_INFO_SQL_ERROR_CODE, or DISTRIBUTED_TRANSACTION_SQL_ERROR_CODE with "ORA-20001"
	 * in its message. An outer COBOLMissingAuditInfoSQLException gives the same message when the
	 * first link checked is not an SQLException.
	 */
	private void checkForDevelopmentSystemDataAuditError( String message, Exception exception ) {
		Throwable rootThrowable = exception.getCause();
		while ( true ) {
			if (rootThrowable instanceof SQLException) {
				SQLException sqlException = (SQLException) rootThrowable;
				if (sqlException.getErrorCode() == MISSING_SR_INFO_SQL_ERROR_CODE
						|| ( sqlException.getErrorCode() == DISTRIBUTED_TRANSACTION_SQL_ERROR_CODE && sqlException
								.getMessage().contains( "ORA-20001" ) )) {
					buildMissingSRInfoMsg( message );
				}
				break;
			}
			else if (exception instanceof COBOLMissingAuditInfoSQLException) {
				buildMissingSRInfoMsg( message );
				break;
			}
			if (!( rootThrowable instanceof RuntimeException )) {
				break;
			}
			rootThrowable = rootThrowable.getCause();
		}
	}

	/**
	 * Logs the attempt with the caller's message, then raises the missing SR audit message built
	 * in a read-only session.
	 */
	private void buildMissingSRInfoMsg( String message ) {
		SessionExecutable exec = new SessionExecutable() {
			@Override
			public Object execute() throws Exception {
				return StandardMessages.missingSRAuditInformation();
			}
		};
		logger.error( "Attempt to change system data without SR auditing information being provided. "
				+ message );
		addError( (ServerMessage) exec.doInReadOnlySession( null, getRequestContext() ) );
	}

	// *********************************************************************************************
	// ************************************* SESSION RESOURCES ***************************************
	// *********************************************************************************************

	public org.hibernate.Session getHibernateSession() {
		return hibernateSession;
	}

	/**
	 * On a read-only session addError throws before the save. The entity is flagged as being added
	 * and the session marked dirty before the hibernate save, so a savepoint rollback and
	 * callMOAudits treat it as new and the next flush is not skipped.
	 */
	@Override
	public void addEntity( PersistentEntity entity ) {
		verifySessionIsOpen();
		if (isReadOnly()) {
			Exception e = new Exception( "ReadOnly usage Error" );
			logger.error( "Error attempting to add a record " + entity + " in a read-only session", e );
			addError( StandardMessages.cannotAddInReadOnlySession() );
		}
		try {
			entity.setBeingAdded( true );
			this.dirty = true;
			hibernateSession.save( entity );
		}
		catch (HibernateException e) {
			throw LoggedException.wrap( logger, "Error saving entity to session", e );
		}
	}

	/**
	 * Reads the systemGeneratedKey attribute on the root of the entity's registered DTO info. Only
	 * the exact text "true" counts, so a missing attribute gives false.
	 */
	public boolean isKeySystemGenerated( String entityName ) {
		Document doc = getContainer().getContainerRegisteredEntityData( entityName ).getDtoInfo();
		return "true".equals( doc.getRootElement().attributeValue( "systemGeneratedKey" ) );
	}

	/**
	 * Uses load, which can return an uninitialized proxy, and then lets the entity run its own
	 * delete.
	 */
	@Override
	public <E extends BusinessEntity<E>> void delete( EntityId<E> entityInstanceId ) {
		verifySessionIsOpen();
		SessionManagedEntity entityInstance = (SessionManagedEntity) load( entityInstanceId );
		entityInstance.delete();
	}

	public ComponentContainer getContainer() {
		return this.context.getContainer();
	}

	@Override
	public <E extends BusinessEntity<E>> E get( EntityId<E> entityInstanceId ) {
		return get( entityInstanceId, true );
	}

	/**
	 * Returns null for a null id, a null-valued id, an id hibernate reports as deleted or not
	 * found, or an entity already flagged as deleted in this session. A missing row for an id that
	 * reports itself archived throws EntityIsArchivedError, unless throwExceptionIfArchived is
	 * false.
	 */
	@Override
	public <E extends BusinessEntity<E>> E get( EntityId<E> entityInstanceId, boolean throwExceptionIfArchived ) {
		verifySessionIsOpen();
		if (entityInstanceId == null) {
			return null;
		}
		if (entityInstanceId.isNull()) {
			return null;
		}
		Class mappedClass = entityInstanceId.metaInfo().getEntityClass();
		E entity;
		try {
			if (logger.isDebugEnabled()) {
				logger.debug( "Getting entity " + entityInstanceId + " with mapped class "
						+ mappedClass.getName() );
			}
			entity = (E) hibernateSession.get( mappedClass, entityInstanceId );
		}
		catch (ObjectDeletedException e) {
			return null;
		}
		catch (ObjectNotFoundException e) {
			return null;
		}
		catch (HibernateException e) {
			throw LoggedException.wrap( logger, "Error getting entity", e );
		}
		if (entity == null) {
			if (throwExceptionIfArchived && entityInstanceId.isArchived()) {
				throw new EntityIsArchivedError( StandardMessages.recordIsArchived( entityInstanceId ) );
			}
			return null;
		}
		// Make sure that what you return hasn't been deleted yet.
		if (entity.wasDeleted()) {
			return null;
		}
		return entity;
	}

	/**
	 * Unlike get, it skips the wasDeleted and archive checks and loads through
	 * SessionImpl.internalLoad with eager and nullable set. An entity deleted in this session is
	 * still returned, while a missing row gives null.
	 */
	public <E extends BusinessEntity<E>> E getPossiblyDeletedEntity( EntityId<E> entityInstanceId ) {
		verifySessionIsOpen();
		if (entityInstanceId == null) {
			return null;
		}
		if (entityInstanceId.isNull()) {
			return null;
		}
		ContainerRegisteredEntityData metaInfo = entityInstanceId.metaInfo();
		Class mappedClass = metaInfo.getEntityClass();
		if (logger.isDebugEnabled()) {
			logger.debug( "Getting possibly deleted entity " + entityInstanceId + " with mapped class "
					+ mappedClass.getName() );
		}

		try {
			return (E) ( (SessionImpl) getHibernateSession() ).internalLoad( mappedClass.getName(),
					entityInstanceId, true, true );
		}
		catch (ObjectNotFoundException e) {
			return null;
		}
		catch (HibernateException e) {
			throw LoggedException.wrap( logger, "Error getting entity", e );
		}
	}

	/**
	 * The entity name is checked before the null-valued id test, so an id without an entity name
	 * throws even when null-valued; a missing row gives hibernate's null result.
	 */
	@Override
	public LanguageBusinessObject get( LanguageObjectId languageInstanceId ) {
		verifySessionIsOpen();
		if (languageInstanceId == null) {
			return null;
		}
		String entityName = languageInstanceId.getAbstractParentId().getEntityName();
		if (entityName == null) {
			throw LoggedException.raised( logger, "Input Id has an entity name of null" );
		}
		if (languageInstanceId.isNull()) {
			return null;
		}
		Class mappedClass = getContainer().getContainerRegisteredEntityData( entityName ).getLanguageClass();
		try {
			if (logger.isDebugEnabled()) {
				logger.debug( "Getting entity " + languageInstanceId + " with mapped class "
						+ mappedClass.getName() );
			}
			LanguageBusinessObject entity = (LanguageBusinessObject) hibernateSession.get( mappedClass,
					languageInstanceId );
			return entity;
		}
		catch (ObjectDeletedException e) {
			return null;
		}
		catch (HibernateException e) {
			throw LoggedException.wrap( logger, "Error getting entity", e );
		}
	}

	/**
	 * Unlike get, the id must not be null and a missing entity name throws. Hibernate load may
	 * return an uninitialized proxy whose row is read only on first access, so a missing row shows
	 * up later rather than here.
	 */
	@Override
	public <E extends BusinessEntity> E load( EntityId<E> entityInstanceId ) {
		verifySessionIsOpen();
		String entityName = entityInstanceId.getEntityName();
		if (entityName == null) {
			throw LoggedException.raised( logger, "Input Id has an entity name of null" );
		}
		if (entityInstanceId.isNull()) {
			return null;
		}
		Class mappedClass = getContainer().getContainerRegisteredEntityData( entityName ).getEntityClass();

		try {
			return (E) hibernateSession.load( mappedClass, entityInstanceId );
		}
		catch (HibernateException e) {
			throw LoggedException.wrap( logger, "Error loading entity by id " + entityInstanceId, e );
		}
	}

	/**
	 * The new query takes the session's read-only flag at creation.
	 */
	@Override
	public <T> Query<T> createQuery( String queryString, String comment ) {
		verifySessionIsOpen();
		QueryImpl<T> result = new QueryImpl<T>( this, queryString, comment );
		result.setReadOnly( isReadOnly );
		return result;
	}

	@Deprecated
	@Override
	public <T> Query<T> createQuery( String queryString ) {
		return createQuery( queryString, null );
	}

	/**
	 * Read-only sessions fail through addError. The program select cache is cleared because the
	 * data is changing. Validation is deferred only while the change manager records the change
	 * and is re-enabled in finally. A save then runs unless an outer call still defers validation,
	 * and owning lists are notified last.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public void setDTOCalled( BusinessEntity entity, DataTransferObject oldDTO ) {
		verifySessionIsOpen();

		if (isReadOnly()) {
			Exception e = new Exception( "ReadOnly usage Error" );
			logger.error( "Error attempting to change a record " + entity + " in a read-only session", e );
			addError( StandardMessages.cannotChangeInReadOnlySession() );
		}

		clearProgramSelectCache( "setDTO() called" );
		interceptionManager.deferValidationWhileInChangeManager( true );
		try {
			changeManager.setDTOCalled( entity, oldDTO );
		}
		finally {
			interceptionManager.deferValidationWhileInChangeManager( false );
		}
		processSaveIfNotDeferred();
		registerChanges( entity, oldDTO );
	}

	/**
	 * For an owned child with a previous DTO, raises an EntityListChange on the owner of each
	 * owning list, flagged as coming from the child; lists without an owner are skipped. A child
	 * with no old DTO notifies nothing here.
	 */
	private void registerChanges( BusinessEntity entity, DataTransferObject oldDTO ) {
		if (entity instanceof OwnedChildEntity) {
			if (oldDTO != null) {
				// ask the entity for its owning lists
				OwnedChildEntity ownedChild = (OwnedChildEntity) entity;
				for (Iterator<EntityList> iter = ownedChild.getOwningLists().iterator(); iter.hasNext();) {
					EntityList entityList = iter.next();
					// issue a change, of the list type, against the
					// relationship
					Boolean isOriginatedFromChildEntity = true;
					if (entityList != null && entityList.getAbstractOwner() != null) {
						entityList.getAbstractOwner().registerChange(
								new EntityListChange( entityList ),
								isOriginatedFromChildEntity );
					}
				}
			}
		}
	}

	/**
	 * Read-only sessions fail through addError. Changes are registered before currentlyDeleting is
	 * set, because registerDelete ignores the entity being deleted; once it is set, any
	 * registerDelete for this entity during the hibernate delete is ignored. Only the outermost
	 * delete creates the deferred auditor list, so auditors from nested deletes run once, after
	 * the hibernate delete. popDelete runs only on success; clearing checks and auditors happens
	 * in finally.
	 */
	public void executeDelete( SessionManagedEntity entity ) {
		if (isReadOnly()) {
			Exception e = new Exception( "ReadOnly usage Error" );
			logger.error( "Error attempting to delete a record " + entity + " in a read-only session", e );
			addError( StandardMessages.cannotDeleteInReadOnlySession() );
		}
		this.deleteHelper.pushDeleteOf( (PersistentEntity) entity );
		boolean initializedAuditors = false;
		try {
			// mark the data structure that the given entity is about to be deleted for
			// constraint error processing
			registerDelete( (PersistentEntity) entity );
			this.currentlyDeleting = entity;
			this.dirty = true;
			initializedAuditors = initializeDeferredDeleteAuditors();
			// now actually do the delete
			hibernateSession.delete( entity );
			( (PersistentEntity) entity ).setWasDeleted( true );
			this.deleteHelper.popDelete( (PersistentEntity) entity );
			if (initializedAuditors) {
				invokeDeferredDeleteAuditors();
			}
		}
		catch (HibernateException e) {
			throw LoggedException.wrap( logger, "Error deleting object " + entity, e );
		}
		finally {
			this.currentlyDeleting = null;
			// clear data structure after the delete (in case the delete failed)
			this.deleteHelper.clearDelayedChecks( (PersistentEntity) entity );
			if (initializedAuditors) {
				resetDeferredDeleteAuditors();
			}
		}
	}

	/** Stores a delayed referential integrity check for the entity, as if it were about to be
	 * deleted.
	 * 
	 * @param id */
	public void validateReferentialIntegrityForPossibleDelete( EntityId id ) {
		// Returns at once when the id is null or has no entity. The thread's skip-same-MO flag is
		// forced on and restored in finally. The entity is pushed on deleteHelper while the check
		// is stored for later firing rather than run now, and popDelete runs only when storing
		// succeeds.
		BusinessEntity entity = id != null ? id.getEntity() : null;
		if (id == null || entity == null) {
			return;
		}
		boolean skipMoRefIntChecks = getThreadStorage().getSkipSameMORefIntChecks();
		getThreadStorage().setSkipSameMORefIntChecks( true );
		// mark the data structure that the given entity is about to be deleted for
		// constraint error processing
		this.deleteHelper.pushDeleteOf( entity );
		try {
			// now fire the same "validateDeleteReferentialIntegrity" rules
			DefaultChangeHandler systemChangeHandler = id.metaInfo().getSystemChangeHandler();
			ValidateDeleteReferentialIntegrityRule rule =
					systemChangeHandler.getValidateDeleteReferentialIntegrityRule();
			// store the rule for delayed firing
			rule.storeDelayedRICheck( id );
			this.deleteHelper.popDelete( entity );
		}
		finally {
			// clear data structure
			this.deleteHelper.clearDelayedChecks( entity );
			getThreadStorage().setSkipSameMORefIntChecks( skipMoRefIntChecks );
		}
	}

	public <E extends BusinessEntity<E>> void validateWithoutReferentialIntegrity(
			DataTransferObject<E> dto ) {
		this.changeManager.executeValidationsWithoutRI( dto );
	}

	/**
	 * Ignores the entity being deleted or already being processed, which stops re-entry. The
	 * previous currentlyProcessing is restored in finally, so nested registrations of other
	 * entities unwind correctly. Only business entities go through change handling, but any
	 * persistent entity still triggers a save unless it is deferred.
	 */
	public void registerDelete( PersistentEntity entity ) {
		if (entity == this.currentlyDeleting) {
			return;
		}
		verifySessionIsOpen();
		if (entity.equals( this.currentlyProcessing )) {
			return;
		}
		PersistentEntity backup = this.currentlyProcessing;
		this.currentlyProcessing = entity;
		try {
			if (entity instanceof BusinessEntity) {
				registerDeleteWithoutSave( (BusinessEntity) entity );
			}
			processSaveIfNotDeferred();
		}
		finally {
			this.currentlyProcessing = backup;
		}
	}

	/**
	 * Registers a child's removal from the owning list without deleting the child itself.
	 */
	public <E extends BusinessEntity<E>> void registerChildSiblingDelete( EntityList entityList, E child ) {
		privateStartChildDelete( entityList, child, false );
	}

	/**
	 * Deletes the child through hibernate and registers the list change on its owner.
	 */
	public <E extends BusinessEntity<E>> void registerChildDelete( EntityList entityList, E child ) {
		privateStartChildDelete( entityList, child, true );
	}

	/**
	 * Uses the same re-entry guard as registerDelete and marks the session dirty before the delete
	 * work.
	 */
	private <E extends BusinessEntity<E>> void privateStartChildDelete( EntityList entityList, E child,
			boolean actuallyDelete ) {
		verifySessionIsOpen();
		if (child.equals( this.currentlyProcessing )) {
			return;
		}
		PersistentEntity backup = this.currentlyProcessing;
		this.currentlyProcessing = child;
		try {
			this.dirty = true;
			privateRegisterChildDelete( entityList, child, actuallyDelete );
			processSaveIfNotDeferred();
		}
		finally {
			this.currentlyProcessing = backup;
		}
	}

	/**
	 * As in executeDelete, only the outermost call creates the deferred auditor list. It invokes
	 * the auditors after the delete and the owner's list change have succeeded.
	 */
	private <E extends BusinessEntity<E>> void privateRegisterChildDelete( EntityList entityList, E child,
			boolean actuallyDelete ) {
		this.deleteHelper.pushDeleteOf( child );
		boolean initializedAuditors = initializeDeferredDeleteAuditors();
		try {
			if (actuallyDelete) {
				actuallyDeleteChild( child );
			}
			BusinessEntity owner = entityList.getAbstractOwner();
			if (owner != null) {
				registerChange( owner, new EntityListChange( entityList ), true );
			}
			this.deleteHelper.popDelete( child );
			if (initializedAuditors) {
				invokeDeferredDeleteAuditors();
			}
		}
		finally {
			this.deleteHelper.clearDelayedChecks( child );
			if (initializedAuditors) {
				resetDeferredDeleteAuditors();
			}
		}
	}

	/**
	 * Runs the auditors in the order they were scheduled during the delete.
	 */
	private void invokeDeferredDeleteAuditors() {
		for (EntityChangeAuditor each : this.deferredDeleteAuditors) {
			each.invoke();
		}
	}

	/**
	 * Value of refreshCounter at the last forced flush in actuallyDeleteChild; initialize sets it
	 * equal to refreshCounter.
	 */
	private long forcedFlushRefreshCounter = -1;
	/**
	 * Program SQL select results by key. The map is null after clearProgramSelectCache and is
	 * created again on first use.
	 */
	private Map<String, CachedProgramSQLResults> cachedSQLs;
	private int selectCacheHits;

	/**
	 * Registers the delete, then forces a flush at most once per refreshCounter value so that raw
	 * SQL changes reach the database first. For example, after notifyOfDirectUpdate raises the
	 * counter from 0 to 1, the first child delete flushes and records 1, and later deletes skip
	 * the flush. The hibernate delete runs only while get still finds the child, so a missing or
	 * already deleted child is not deleted twice.
	 */
	private <E extends BusinessEntity<E>> void actuallyDeleteChild( E child ) {
		this.registerDeleteWithoutSave( child );
		try {
			if (forcedFlushRefreshCounter != refreshCounter) {
				flush( "About to delete a record- make sure session is (force) flushed (including possible raw SQL deletes)", false );
				// don't force a flush again until the refresh counter changes
				forcedFlushRefreshCounter = refreshCounter;
			}

			if (get( (EntityId) IdHelper.getIdFrom( child ) ) != null) {
				hibernateSession.delete( child );
				( (PersistentEntity) child ).setWasDeleted( true );
			}
		}
		catch (HibernateException e) {
			throw LoggedException.wrap( logger, "Error deleting object " + child, e );
		}
	}

	/**
	 * Flags the entity as being deleted and, when its metadata has a key table helper, removes its
	 * key row through the id cast to StringId. The change manager then handles the delete.
	 */
	private <E extends BusinessEntity<E>> void registerDeleteWithoutSave( E businessEntity ) {
		businessEntity.setBeingDeleted( true );
		KeyTableHelper keyTableHelper = KeyTableHelper.getKeyTableHelper( businessEntity.metaInfo() );
		if (keyTableHelper != null) {
			EntityId theId = IdHelper.getEntityIdFrom( businessEntity );
			keyTableHelper.deleteKey( (StringId) theId );
		}
		// defer validation while the change manager handles the delete
		interceptionManager.deferValidationWhileInChangeManager( true );
		try {
			changeManager.entityDeleted( businessEntity );
		}
		finally {
			interceptionManager.deferValidationWhileInChangeManager( false );
		}
	}

	// *********************************************************************************************
	// **************************************** DATE/TIME GETTERS ***********************************
	// *********************************************************************************************

	@Override
	public ServiceExecutionStack getServiceStack() {
		return serviceStack;
	}

	/**
	 * Computed inside notifyFWCallStackJump. The first call queries the database's standard date
	 * time and returns it; later calls add the whole seconds elapsed since then, so 3.9 s after a
	 * 10:00:00 reading gives 10:00:03.
	 */
	@Override
	public DateTime getStandardSystemDateTime() {
		Callable<DateTime> getStandardDateTimeCallable = new Callable<DateTime>() {
			@Override
			public DateTime call() throws Exception {
				if (dbStartStandardDateTime == null) {
					initializeStandardDBDateTime();
					return dbStartStandardDateTime;
				}
				double elapsedSeconds = ( System.nanoTime() - clientStartStandardTimeNanos ) / NANOS_PER_SECOND;
				int roundedElapsedSeconds = (int) Math.floor( elapsedSeconds );
				return dbStartStandardDateTime.addSeconds( roundedElapsedSeconds );
			}
		};
		return this.interceptionManager.notifyFWCallStackJump( getStandardDateTimeCallable );
	}

	/**
	 * Takes the midpoint of nanoTime before and after the query as the moment the reading applies
	 * to, which halves the error caused by the query's duration.
	 */
	private void initializeStandardDBDateTime() {
		long earlyBound = System.nanoTime();
		dbStartStandardDateTime = getDatabaseHelper().getStandardDateTime( this );
		long laterBound = System.nanoTime();
		clientStartStandardTimeNanos = ( earlyBound + laterBound ) / 2;
	}

	/**
	 * Queries the database only when no start time is set; otherwise it adds the floor of the
	 * elapsed seconds, so 2.7 s after a 10:00:00 reading gives 10:00:02. A date override replaces
	 * the stored start time, so later results keep the overridden date.
	 */
	@Override
	public DateTime getSystemDateTime() {
		if (dbStartDateTime == null) {
			initializeDBDateTime();
			return dbStartDateTime;
		}
		double elapsedSeconds = ( System.nanoTime() - clientStartTimeNanos ) / NANOS_PER_SECOND;
		int roundedElapsedSeconds = (int) Math.floor( elapsedSeconds );
		return dbStartDateTime.addSeconds( roundedElapsedSeconds );
	}

	/**
	 * Reads one timestamp with the database helper's date SQL and parses its text as ISO, sampling
	 * nanoTime around executeQuery only. A close failure is only logged, while any other failure
	 * is wrapped and thrown.
	 */
	private void initializeDBDateTime() {
		final String sql = getDatabaseHelper().getDateSelectSQL();
		doWork( new ConnectionWork() {
			@Override
			public void execute( Connection connection ) throws SQLException {
				java.sql.PreparedStatement statement = null;
				ResultSet rs = null;
				try {
					statement = connection.prepareStatement( sql );
					long earlyBound = System.nanoTime();
					rs = statement.executeQuery();
					rs.next();
					dbStartDateTime = DateTime.fromIso( rs.getTimestamp( 1 ).toString() );
					long laterBound = System.nanoTime();
					clientStartTimeNanos = ( earlyBound + laterBound ) / 2;
				}
				catch (Exception e) {
					throw LoggedException.wrap( logger, "Error getting database time", e );
				}
				finally {
					try {
						if (rs != null) {
							rs.close();
						}
						if (statement != null) {
							statement.close();
						}
					}
					catch (SQLException e) {
						logger.error( "Error closing database time retrieval statement and result set", e );
					}
				}
			}
		} );
	}

	/**
	 * Fixed at initialize, after any date override, and changed only through setProcessDateTime,
	 * unlike getSystemDateTime, which advances.
	 */
	@Override
	public DateTime getProcessDateTime() {
		return processDateTime;
	}

	public void setProcessDateTime( DateTime aDateTime ) {
		processDateTime = aDateTime;
	}

	/**
	 * A null class is rejected with a plain RuntimeException; otherwise the container builds the
	 * DTO.
	 */
	@Override
	public <E extends BusinessEntity<E>, D extends DataTransferObject<E>> D createDTO( Class<? extends E> entityClass ) {
		if (entityClass == null) {
			throw new RuntimeException( "Null entityClass parameter is not allowed" );
		}
		return getContainer().createDTO( entityClass );
	}

	/**
	 * The entity's persistence strategy writes the add and returns the entity. Owned children are
	 * then added to their first owning list, the DTO is completed on the entity, and freshness is
	 * verified on the entity or its owners.
	 */
	@Override
	public <E extends BusinessEntity<E>> E createBusinessEntity( DataTransferObject<E> dto ) {
		verifySessionIsOpen();
		PersistenceStrategy<E> persistenceStrategy = dto.metaInfo().getPersistenceStrategy();
		E entity = persistenceStrategy.updatePersistentBackendForAdd( dto );
		if (entity instanceof OwnedChildEntity) {
			addToOwningLists( (OwnedChildEntity) entity );
		}
		( (FrameworkBusinessEntity) entity ).completeSetAbstractDTO( dto, null );
		triggerVerifyFreshState( entity );

		return entity;
	}

	/**
	 * Unwraps a hibernate proxy through its lazy initializer and requires the result to be a
	 * GenericPersistentEntity; anything else raises a LoggedException.
	 */
	private GenericPersistentEntity getNonProxiedEntity( BusinessEntity entityOrProxy ) {
		if (entityOrProxy instanceof HibernateProxy) {
			HibernateProxy proxy = (HibernateProxy) entityOrProxy;
			LazyInitializer lazyInitializer = proxy.getHibernateLazyInitializer();
			Object object = lazyInitializer.getImplementation();
			if (!( object instanceof GenericPersistentEntity )) {
				throw LoggedException.raised( logger, "Proxied Entity was not a GenericPersistentEntity. "
						+ "Instead, it is a " + entityOrProxy.getClass().getName() );
			}
			return (GenericPersistentEntity) object;
		}
		else if (!( entityOrProxy instanceof GenericPersistentEntity )) {
			throw LoggedException.raised( logger, "Entity was neither a proxy nor a "
					+ "GenericPersistentEntity. Instead, it is a " + entityOrProxy.getClass().getName() );
		}
		return (GenericPersistentEntity) entityOrProxy;
	}

	/**
	 * Uninitialized proxies are skipped, so the check never forces a load. Session managed
	 * entities verify themselves; any other entity is treated as an owned child, and the check
	 * moves to each owning list's owner, recursively.
	 */
	private void triggerVerifyFreshState( BusinessEntity entityOrProxy ) {
		if (!Hibernate.isInitialized( entityOrProxy )) {
			return;
		}
		GenericPersistentEntity entity = getNonProxiedEntity( entityOrProxy );
		if (entity instanceof SessionManagedEntity) {
			entity.verifyFreshState();
		}
		else {
			// child entities trigger the check on their owners
			List<EntityList> owningLists = ( (OwnedChildEntity) entity ).getOwningLists();
			for (EntityList each : owningLists) {
				triggerVerifyFreshState( each.getAbstractOwner() );
			}
		}
	}

	/** Adds child entity to entity list of the parent entity (which we also refer to as "owning
	 * lists").
	 * 
	 * @param entity - must be of OwnedChildEntity instance; the method won't work otherwise. */
	private <E extends OwnedChildEntity<E>> void addToOwningLists( E entity ) {
		// Only the first owning list receives the entity; with no owning lists, nothing happens.
		Iterator<SimpleEntityList<E>> iter = entity.getOwningLists().iterator();
		// TODO: make this a loop over all owning lists.
		if (!iter.hasNext()) {
			return;
		}
		EntityList<E> list = (EntityList<E>) iter.next();
		list.add( entity );
	}

	/**
	 * Queried once per transaction and cached as an unmodifiable list; initialize sets the cache
	 * back to null.
	 */
	public List<Language> getSupportedLanguages() {
		if (supportedLanguages == null) {
			Query<Language> query = this.createQuery( "from Language as language where language.isSupported = true",
					this.getClass().getName() );
			supportedLanguages = Collections.unmodifiableList( query.list() );
		}
		return supportedLanguages;
	}

	@Override
	public <T extends BusinessComponent> T getBusinessComponent( Class<T> clazz ) {
		return getContainer().getBusinessComponent( clazz );
	}

	/**
	 * Validation is deferred only while the change manager records the change, and a save follows
	 * unless an outer call still defers it. The propagation to owners passes true as the second
	 * argument.
	 */
	@Override
	public void registerChange( BusinessEntity businessEntity, Change change ) {
		verifySessionIsOpen();
		interceptionManager.deferValidationWhileInChangeManager( true );
		try {
			changeManager.registerChange( businessEntity, change );
		}
		finally {
			interceptionManager.deferValidationWhileInChangeManager( false );
		}

		processSaveIfNotDeferred();

		// If the businessEntity is child, we need to fire a change command for its owning list,
		// so that the owning list is included in the change request executed in the business object.
		if (businessEntity instanceof OwnedChildEntity && change instanceof EntityListChange) {
			OwnedChildEntity ownedChild = (OwnedChildEntity) businessEntity;
			for (Iterator<EntityList> iter = ownedChild.getOwningLists().iterator(); iter.hasNext();) {
				EntityList entityList = iter.next();
				Boolean isparent = true;
				entityList.getAbstractOwner().registerChange( change, isparent );
			}
		}

	}

	/**
	 * Same flow as the two-argument form, passing the origin flag to the change manager. Owners of
	 * an owned child, however, receive the change through their one-argument registerChange.
	 */
	public void registerChange( BusinessEntity businessEntity, Change change, Boolean isOriginatedFromChildEntity ) {
		verifySessionIsOpen();
		interceptionManager.deferValidationWhileInChangeManager( true );
		try {
			changeManager.registerChange( businessEntity, change, isOriginatedFromChildEntity );
		}
		finally {
			interceptionManager.deferValidationWhileInChangeManager( false );
		}

		processSaveIfNotDeferred();

		// If the businessEntity is child, we need to fire a change command for its owning list,
		// so that the owning list is included in the change request executed in the business object.
		if (businessEntity instanceof OwnedChildEntity && change instanceof EntityListChange) {
			OwnedChildEntity ownedChild = (OwnedChildEntity) businessEntity;
			for (Iterator<EntityList> iter = ownedChild.getOwningLists().iterator(); iter.hasNext();) {
				EntityList entityList = iter.next();
				entityList.getAbstractOwner().registerChange( change );
			}
		}
	}

	/**
	 * Skips the save while the interception manager defers validation, as it does during the
	 * change manager calls in this class.
	 */
	public void processSaveIfNotDeferred() {
		if (!interceptionManager.isValidationDeferred()) {
			processSave();
		}
	}

	public void processSave() {
		verifySessionIsOpen();
		// a business method that a save validation calls (e.g. a timed batch control's missing
		// parameter values) returns inside this save: it does not start the save again
		if (processingSave) {
			return;
		}
		// While processingSave is true, shouldBeSideEffectFree also returns true, so saveChanges
		// and startChanges are refused inside a save.
		try {
			processingSave = true;
			changeManager.processSave();
		}
		finally {
			processingSave = false;
		}
	}

	public void addCobolCallToChangeProcessing( ChangeDetailImpl changeDetail, ChangeEventHandler handler ) {
		changeManager.addCobolCallToChangeProcessing( changeDetail, handler );
	}

	/**
	 * Refused while the session must be side effect free, which includes read-only sessions and
	 * the time a save is being processed.
	 */
	@Override
	public void saveChanges() {
		verifySessionIsOpen();
		if (shouldBeSideEffectFree()) {
			throw LoggedException.raised( logger,
					"Unable to 'save changes' in a session that should be side effect free" );
		}
		this.interceptionManager.saveChangesCalled();
	}

	/**
	 * Same refusal rule as saveChanges before the interception manager is told.
	 */
	@Override
	public void startChanges() {
		verifySessionIsOpen();
		if (shouldBeSideEffectFree()) {
			throw LoggedException.raised( logger,
					"Unable to 'start changes' in a session that should be side effect free" );
		}
		this.interceptionManager.startChangesCalled();
	}

	/**
	 * True when explicitly requested, while a save is processing, or for a read-only session.
	 */
	@Override
	public boolean shouldBeSideEffectFree() {
		return this.shouldBeSideEffectFree || this.processingSave || this.isReadOnly();
	}

	/**
	 * Saves and restores the previous flag, so nested calls leave it as the outer call set it.
	 * Checked and unchecked exceptions from the callable are wrapped.
	 */
	public <T> T doWithoutSideEffects( Callable<T> callable ) {
		boolean currentSideEffectFree = this.shouldBeSideEffectFree;
		this.shouldBeSideEffectFree = true;
		try {
			return callable.call();
		}
		catch (Exception e) {
			throw LoggedException.wrap( "Error while performing a call without side effects", e );
		}
		finally {
			this.shouldBeSideEffectFree = currentSideEffectFree;
		}
	}

	public boolean isChangeHandlingDisabled() {
		return changeHandlingDisabled;
	}

	public boolean isChangeOnlyCobolAction() {
		return this.isChangeOnlyCobolAction;
	}

	/**
	 * Applies the DTO to the existing entity with change handling off and the COBOL-only flag on;
	 * a missing entity raises a LoggedException. Both flags are set to false afterwards, even on
	 * failure.
	 */
	public <E extends BusinessEntity<E>> void overrideDTOValue( DataTransferObject<E> dto ) {
		verifySessionIsOpen();
		changeHandlingDisabled = true;
		this.isChangeOnlyCobolAction = true;
		try {
			E entity = get( dto.getId() );
			if (entity == null) {
				throw LoggedException.raised( logger,
						"Cannot override DTO values for entity because the entity could not be found with Id: " + dto.getId() );
			}
			entity.setDTO( dto );
		}
		finally {
			changeHandlingDisabled = false;
			this.isChangeOnlyCobolAction = false;
		}
	}

	/**
	 * The one-argument form skips the flush when the session is not dirty.
	 */
	public void flush( String reason ) {
		flush( reason, true );
	}

	/**
	 * Read-only sessions fail through addError even when nothing is dirty. Unless
	 * allowOptimization is false, a clean session returns at once. Otherwise the program select
	 * cache is cleared and pending key inserts are written before hibernate flushes, with change
	 * handling off and freshness checks skipped; both are restored in finally. dirty is cleared
	 * only after a successful flush, and CLOBs are freed only then.
	 */
	private void flush( String reason, boolean allowOptimization ) {
		boolean isLoggingSQL = LoggerFactory.isLoggingSQL();
		if (isLoggingSQL) {
			logger.info( "Flush requested " + reason );
		}
		assertNotReadOnly( "Flush" );
		verifySessionIsOpen();
		if (!dirty && allowOptimization) {
			if (isLoggingSQL) {
				logger.info( "Flush not required, session is not dirty- " + reason );
			}
			return;
		}
		if (isLoggingSQL) {
			logger.info( "Flushing dirty session - " + reason );
		}
		clearProgramSelectCache( "Flush requested-" + reason );
		batchInsertKeys();
		boolean oldChangeHandlingDisabled = this.changeHandlingDisabled;
		this.skipVerifyFreshState = true;
		try {
			this.changeHandlingDisabled = true;
			hibernateSession.flush();
			this.dirty = false;
			if (isLoggingSQL) {
				logger.info( "Done flushing dirty session - " + reason );
			}
		}
		catch (GenericJDBCException e) {
			logger.error( "SQL String:" + e.getSQL() );
			throw LoggedException.wrap( logger, "Failed to flush session", e );
		}
		catch (HibernateException e) {
			throw LoggedException.wrap( logger, "Failed to flush session", e );
		}
		finally {
			changeHandlingDisabled = oldChangeHandlingDisabled;
			this.skipVerifyFreshState = false;
		}
		if (USES_CLOB_TYPE) {
			freeClobs();
		}
	}

	/**
	 * Empties hibernate's first-level cache together with the log sequence map and the COBOL and
	 * program SQL caches, so later reads go to the database. It does not flush first, so changes
	 * not yet flushed are discarded by hibernate.
	 */
	public void clear( String reason ) {
		if (LoggerFactory.isLoggingSQL()) {
			logger.info( "Issuing clear " + reason );
		}
		this.maxLogSequencesById = new HashMap<EntityId, BigInteger>();
		hibernateSession.clear();
		flushCobolQueryCache( "clear() called-" + reason );
		clearProgramSelectCache( "clear() called- " + reason );
	}

	/**
	 * Called when data changed outside hibernate. Raising refreshCounter makes verifyFreshState
	 * refresh each entity last synced at a lower value, and the log sequence and program select
	 * caches are dropped. For example, an entity read at counter 2 is refreshed on its next check
	 * once the counter reaches 3.
	 */
	public void notifyOfDirectUpdate() {
		assertDeadlineNotExceeded();
		refreshCounter += 1;
		this.maxLogSequencesById = new HashMap<EntityId, BigInteger>();
		clearProgramSelectCache( "Notify of direct update" );
	}

	/**
	 * Returns while skipping is on, while hibernate is flushing, or while verification is disabled
	 * around commit and rollback. Otherwise an entity whose counter is below the session's is
	 * refreshed, with skipping on so that entities touched by the refresh do not start their own
	 * refresh.
	 */
	public void verifyFreshState( PersistentFreshnessInfo persistentFreshnessInfo ) {
		if (this.skipVerifyFreshState) {
			return;
		}
		if (( (SessionImplementor) hibernateSession ).getPersistenceContext().isFlushing()) {
			return;
		}
		if (verifyFreshStateEnabled && persistentFreshnessInfo.getRefreshCounter() < refreshCounter) {
			this.skipVerifyFreshState = true;
			try {
				PersistentStateRefresher.refresh( persistentFreshnessInfo, refreshCounter, hibernateSession );
			}
			finally {
				this.skipVerifyFreshState = false;
			}
		}
	}

	public long getRefreshCounter() {
		return this.refreshCounter;
	}

	// *********************************************************************************************
	// **************************************** LOGGING AND ERRORS *******************************
	// *********************************************************************************************

	@Override
	public boolean isOpen() {
		// Open means a hibernate session is held; it becomes false once reset runs and stays false
		// until initialize.
		return hibernateSession != null;
	}

	/**
	 * Warnings are dropped when the request ignores them; otherwise they are appended in order to
	 * a list created on first use.
	 */
	@Override
	public void addWarning( ServerMessage message ) {
		if (requestContext.ignoreWarnings()) {
			return;
		}
		if (warnings == null) {
			warnings = new ArrayList<ServerMessage>( INITIAL_WARNING_COUNT );
		}
		warnings.add( message );
	}

	/**
	 * Fills table and field names from the property before adding, but only where the message has
	 * none.
	 */
	@Override
	public void addWarning( ServerMessage message, Property property ) {
		defaultMessageFields( message, property );
		addWarning( message );
	}

	/**
	 * Removes only the first warning similar to the given one; the break right after the removal
	 * ends the loop before the iterator is used again. An emptied list is set back to null, so
	 * hasWarnings returns false.
	 */
	public void removeWarning( ServerMessage message ) {
		if (this.warnings == null) {
			return;
		}
		for (ServerMessage each : this.warnings) {
			if (each.isSimilarTo( message )) {
				this.warnings.remove( each );
				break;
			}
		}
		if (this.warnings.size() == 0) {
			this.warnings = null;
		}
	}

	/**
	 * Every addError overload ends in the severity form, which throws ApplicationError, so callers
	 * can rely on it never returning.
	 */
	@Override
	public void addError( ServerMessage message ) {
		addError( message, (MessageSeverityLookup) null );
	}

	@Override
	public void addError( ServerMessage message, Property property ) {
		addError( message, property, ( (MessageSeverityLookup) null ) );
	}

	/**
	 * Logs the message when tracing to standard out and through the advanced logger, then throws
	 * ApplicationError with the severity as given, which may be null.
	 */
	@Override
	public void addError( ServerMessage message, MessageSeverityLookup severity ) {
		if (this.requestContext.traceStandardOut()) {
			logger.info( message );
		}
		AdvancedLoggerUtility.logApplicationErrorMessage( message );
		throw new ApplicationError( message, severity );
	}

	@Override
	public void addError( ServerMessage message, Property property,
			MessageSeverityLookup severity ) {
		defaultMessageFields( message, property );
		addError( message, severity );
	}

	public void setMessageLoggingStrategy( MessageLoggingStrategy messageLoggingStrategy ) {
		this.messageLoggingStrategy = messageLoggingStrategy;
	}

	public MessageLoggingStrategy getMessageLoggingStrategy() {
		return this.messageLoggingStrategy;
	}

	/**
	 * Unlike addError, logging does not throw. The current strategy records the message: either
	 * the default one set by initialize or one set through setMessageLoggingStrategy.
	 */
	@Override
	public void logInfo( ServerMessage message ) {
		logMessage( message, MessageSeverityLookup.constants.INFORMATIONAL );
	}

	@Override
	public void logMessage( ServerMessage message, MessageSeverityLookup severity ) {
		this.messageLoggingStrategy.logMessage( message, severity );
	}

	/**
	 * Does nothing without a property. A missing table name is taken from the property, trimmed. A
	 * missing field name is filled when the trimmed database name is a known Field, which also
	 * supplies the error element path; otherwise the name is tried as a base-owned constraint, and
	 * the first of its fields is used. If neither exists, the field name stays null.
	 */
	private void defaultMessageFields( ServerMessage message, Property offendingProperty ) {
		if (offendingProperty == null) {
			return;
		}
		// Default most table, field and error path
		if (message.getTableName() == null) {
			message.setTableName( offendingProperty.getTableName().trim() );
		}
		if (message.getFieldName() == null) {
			Field_Id fldId = new Field_Id( offendingProperty.getDbName().trim() );
			Field fld = fldId.getEntity();
			if (fld != null) {
				message.setFieldName( offendingProperty.getDbName().trim() );
				message.setErrorElementPath( fld.getObjectPropertyName() );
			}
			else {
				// No such Field found, Look for the constraint
				Constraint_Id constraintId = new Constraint_Id( offendingProperty.getDbName().trim(),
						CustomizationOwnerLookup.constants.BASE );
				Constraint constraint = constraintId.getEntity();
				if (constraint != null) {
					ConstraintFields constraintFlds = constraint.getFields();
					if (constraintFlds.size() >= 1) {
						ConstraintField constFld = (ConstraintField) constraintFlds.iterator().next();
						message.setFieldName( constFld.getFieldId().getTrimmedValue() );
					}
				}
			}
		}
	}

	/**
	 * Relies on warnings being null whenever the list is empty.
	 */
	@Override
	public boolean hasWarnings() {
		return warnings != null;
	}

	/**
	 * Returns the live list, or null when there are no warnings.
	 */
	@Override
	public List<ServerMessage> getWarnings() {
		return warnings;
	}

	@Override
	public boolean areWarningsEnabled() {
		return !requestContext.ignoreWarnings();
	}

	/**
	 * Returns the holder's current context, not the one given to the constructor, which
	 * getContainer and initialize use.
	 */
	public ApplicationContext getContext() {
		return ContextHolder.getContext();
	}

	/**
	 * Fetched from the hibernate session once and cached until reset or release, so repeated calls
	 * within one transaction share one connection object.
	 */
	@Deprecated
	public Connection getConnection() {
		if (cachedConnection != null) {
			return cachedConnection;
		}
		cachedConnection = HibernateHelper.getConnection( hibernateSession );
		return cachedConnection;
	}

	// *********************************************************************************************
	// ***************************************STATEMENT CONSTRUCTORS ********************************
	// *********************************************************************************************

	@Override
	public PreparedStatement createPreparedStatement( String sql, String comment ) {
		// Statements take the session's read-only flag and its transaction timeout; any
		// construction failure is wrapped together with the SQL text.
		verifySessionIsOpen();
		Connection conn = getConnection();
		try {
			PreparedStatement result = new PreparedStatementImpl( conn, sql, this.isReadOnly, comment );
			TransactionTimeoutHelper.setTimeout( result, this );
			return result;
		}
		catch (Exception e) {
			throw LoggedException.wrap( logger, "Error creating statement for SQL '" + sql + "'", e );
		}
	}

	/**
	 * Same as the two-argument form, also passing whether the SQL is custom.
	 */
	public PreparedStatement createPreparedStatement( String sql, boolean isCustom, String comment ) {
		verifySessionIsOpen();
		Connection conn = getConnection();
		try {
			PreparedStatement result = new PreparedStatementImpl( conn, sql, this.isReadOnly, comment, isCustom );
			TransactionTimeoutHelper.setTimeout( result, this );
			return result;
		}
		catch (Exception e) {
			throw LoggedException.wrap( logger, "Error creating statement for SQL '" + sql + "'", e );
		}
	}

	/**
	 * Program SQL variant, with the same read-only flag and timeout handling.
	 */
	public ProgramPreparedStatementImpl createProgramPreparedStatement( String sql, String comment ) {
		verifySessionIsOpen();
		Connection conn = getConnection();
		try {
			ProgramPreparedStatementImpl result =
					new ProgramPreparedStatementImpl( conn, sql, this.isReadOnly, comment );
			TransactionTimeoutHelper.setTimeout( result, this );
			return result;
		}
		catch (Exception e) {
			throw LoggedException.wrap( logger, "Error creating statement for SQL '" + sql + "'", e );
		}
	}

	@Deprecated
	@Override
	public PreparedStatement createPreparedStatement( String sql ) {
		return createPreparedStatement( sql, null );
	}

	/**
	 * Chosen once from the hibernate dialect and kept for this object's lifetime. DB2390 is tested
	 * before DB2 because hibernate's DB2390 dialect extends the DB2 dialect and would otherwise be
	 * taken for plain DB2. An unknown dialect raises a LoggedException.
	 */
	@Override
	public DatabaseHelper getDatabaseHelper() {
		if (databaseHelper != null) {
			return databaseHelper;
		}
		String type = null;
		if (isDB2390()) {
			type = "DB2390";
			databaseHelper = new DB2390FunctionReplacer();
		}
		else if (isDB2()) {
			type = "DB2";
			databaseHelper = new DB2FunctionReplacer();
		}
		else if (isOracle()) {
			type = "Oracle";
			databaseHelper = new OracleFunctionReplacer();
		}
		else if (isSQLServer()) {
			type = "SQL Server";
			databaseHelper = new SQLServerFunctionReplacer();
		}
		else {
			throw LoggedException.raised( logger, "Unknown database dialect " + getDBDialect() );
		}
		logger.debug( "Using database helper for " + type );
		return databaseHelper;
	}

	/**
	 * Both replacers are built once on top of the database helper and then reused.
	 */
	@Override
	public SQLFunctionReplacer getSQLReplacer() {
		if (sqlReplacer != null) {
			return sqlReplacer;
		}
		sqlReplacer = new DispatchingSQLFunctionReplacer( getDatabaseHelper() );
		return sqlReplacer;
	}

	@Override
	public HQLFunctionReplacer getHQLReplacer() {
		if (hqlReplacer != null) {
			return hqlReplacer;
		}
		hqlReplacer = new DispatchingHQLFunctionReplacer( getDatabaseHelper() );
		return hqlReplacer;
	}

	// *********************************************************************************************
	// **************************************** OPENED RESOURCE TRACKING ***************************
	// *********************************************************************************************

	@Override
	public void removeOpenedQueryIterator( QueryIterator iterator ) {
		openedQueryLIterators.remove( iterator );
	}

	@Override
	public void addOpenedQueryIterator( QueryIterator iterator ) {
		openedQueryLIterators.add( iterator );
	}

	/**
	 * The public form always throws when any iterator is still open.
	 */
	@Override
	public void assertNoOpenedQueryIterators() {
		boolean errorIfFound = true;
		assertNoOpenedQueryIterators( errorIfFound );
	}

	/**
	 * Closes every open iterator while collecting their query texts, then clears the set and, when
	 * errorIfFound is set, throws with that list. Iterating a copy keeps the loop valid if closing
	 * an iterator removes it from the tracked set.
	 */
	private void assertNoOpenedQueryIterators( boolean errorIfFound ) {
		if (openedQueryLIterators.isEmpty()) {
			return;
		}
		StringBuffer buffer = new StringBuffer();
		buffer.append( "The following Query iterators have not been closed:\n" );
		Set<QueryIterator> copyOfOpenIterators = new HashSet<QueryIterator>( openedQueryLIterators );
		for (Iterator<QueryIterator> iter = copyOfOpenIterators.iterator(); iter.hasNext();) {
			QueryIterator unclosedIter = iter.next();
			buffer.append( unclosedIter.getQueryText() );
			buffer.append( "\n" );
			unclosedIter.close();
		}
		openedQueryLIterators.clear();
		if (errorIfFound) {
			throw LoggedException.raised( logger, buffer.toString() );
		}
	}

	/**
	 * Package-level access to the live set, not a copy.
	 */
	Set getOpenedQueryIterators() {
		return openedQueryLIterators;
	}

	/**
	 * Groups statements by query text; statements with the same SQL share one set, and each is
	 * held through its own weak reference.
	 */
	public void addOpenedPreparedStatement( PreparedStatement statement ) {
		Set<Reference<PreparedStatement>> set = openedPreparedStatements.get( statement.getQueryText() );
		if (set == null) {
			set = new HashSet<Reference<PreparedStatement>>();
			openedPreparedStatements.put( statement.getQueryText(), set );
		}
		set.add( new WeakReference<PreparedStatement>( statement ) );
	}

	/**
	 * Removes the matching reference by identity and, in the same pass, any reference whose
	 * statement was garbage collected; the SQL's entry is dropped once its set is empty.
	 */
	public void removeOpenedPreparedStatement( PreparedStatement statement ) {
		String key = statement.getQueryText();
		Set<Reference<PreparedStatement>> set = openedPreparedStatements.get( key );
		if (set == null) {
			return;
		}
		for (Iterator<Reference<PreparedStatement>> iter = set.iterator(); iter.hasNext();) {
			Reference<PreparedStatement> reference = iter.next();
			PreparedStatement eachStatement = reference.get();
			if (eachStatement == statement) {
				iter.remove();
			}
			if (eachStatement == null) {
				iter.remove();
			}
		}
		if (set.isEmpty()) {
			openedPreparedStatements.remove( key );
		}
	}

	/**
	 * Despite its name, leftover statements are closed and logged as a warning rather than thrown.
	 */
	public void assertNoOpenedPreparedStatements() {
		boolean errorIfFound = true;
		assertNoOpenedPreparedStatements( errorIfFound );
	}

	/**
	 * Each SQL entry is removed before its statements are closed, so if closing calls back into
	 * removeOpenedPreparedStatement, that call finds no entry and returns. The report counts
	 * statements per SQL and how many were already collected; for example, 3 references with 1
	 * collected reads "has 3 unclosed statements (1 were garbage collected)". Entries skipped
	 * because their set was empty are cleared at the end.
	 */
	private void assertNoOpenedPreparedStatements( boolean errorIfFound ) {
		if (openedPreparedStatements.isEmpty()) {
			return;
		}
		boolean any = false;
		StringBuffer buffer = new StringBuffer();
		buffer.append( "The following SQLs have statements that have not been closed:\n" );
		for (Iterator<Entry<String, Set<Reference<PreparedStatement>>>> iterator =
				openedPreparedStatements.entrySet().iterator(); iterator.hasNext();) {
			Entry<String, Set<Reference<PreparedStatement>>> entry = iterator.next();
			String sql = entry.getKey();
			Set<Reference<PreparedStatement>> originalReferences = entry.getValue();
			if (originalReferences == null || originalReferences.isEmpty()) {
				continue;
			}
			Set<Reference<PreparedStatement>> references =
					new HashSet<Reference<PreparedStatement>>( originalReferences );
			// remove the record from the pool of remaining issues, BEFORE anything can possibly throw
			// exceptions and ruin our error reporting
			iterator.remove();
			any = true;
			buffer.append( "  " );
			buffer.append( sql );
			buffer.append( "\n    has " );
			buffer.append( references.size() );
			buffer.append( " unclosed statements" );
			int finalized = 0;
			for (Reference<PreparedStatement> reference : references) {
				PreparedStatement statement = reference.get();
				if (statement == null) {
					finalized++;
				}
				else {
					statement.close();
				}
			}
			if (finalized > 0) {
				buffer.append( " (" );
				buffer.append( finalized );
				buffer.append( " were garbage collected)" );
			}
			buffer.append( "\n" );
		}
		if (!openedPreparedStatements.isEmpty()) {
			logger.warn( "Prepared Statements should be empty after all statements "
					+ "were closed, but it's not.  This is a FW bug." );
			// clear leaked/unidentified prepared statement issues, to prevent them from ruining error
			// reporting for other issues
			openedPreparedStatements.clear();
		}
		if (!any) {
			return;
		}
		if (errorIfFound) {
			logger.warn( buffer.toString() );
		}
		else {
			logger.debug( buffer.toString() );
		}
	}

	/**
	 * Used before commits: open query iterators throw, while open prepared statements are closed
	 * and logged.
	 */
	public void assertNoOpenedDBResources() {
		boolean errorIfFound = true;
		assertNoOpenedQueryIterators( errorIfFound );
		assertNoOpenedPreparedStatements( errorIfFound );
	}

	/** This method is intended to clean up openedQueryIterators and open PreparedStatements at times
	 * where we are finished with the session, and there is nothing else to do to said session but
	 * release the hibernateSession.
	 */
	public void cleanUpOpenedResources() {
		// Same cleanup, but iterators are closed without throwing and the statement report is
		// logged at debug level.
		boolean errorIfFound = false;
		assertNoOpenedQueryIterators( errorIfFound );
		assertNoOpenedPreparedStatements( errorIfFound );
	}

	// *********************************************************************************************
	// **************************************** HELPER METHODS *************************************
	// *********************************************************************************************

	private void verifySessionIsOpen() {
		// Checks the deadline first, then runs the abort command if one is set, and then fails
		// when no hibernate session is held.
		assertDeadlineNotExceeded();
		if (sessionAbortCommand != null) {
			sessionAbortCommand.run();
		}
		if (!isOpen()) {
			throw LoggedException
					.raised( logger,
							"Operation not allowed.  The session has been closed. This indicates a session management issue "
									+ "commonly where an old reference continues to be held to a closed session" );
		}
	}

	// *********************************************************************************************
	// ****************************************** AOP METHODS **************************************
	// *********************************************************************************************

	protected void setIsReadOnly( boolean isReadOnly ) {
		// Each call also sets hibernate's flush mode to MANUAL, so hibernate writes only on an
		// explicit flush; an open hibernate session is required.
		this.isReadOnly = isReadOnly;
		hibernateSession.setFlushMode( FlushMode.MANUAL );
	}

	/**
	 * These forward to the interception manager, which initialize creates and reset removes, so
	 * they need an open session.
	 */
	public void notifyGenericCallStackJump( Runnable codeToExecute, boolean treatAsCustomization ) {
		interceptionManager.notifyGenericCallStackJump( codeToExecute, treatAsCustomization );
	}

	public <T> T notifyGenericCallStackJump( Callable<T> codeToExecute, boolean treatAsCustomization ) {
		return interceptionManager.notifyGenericCallStackJump( codeToExecute, treatAsCustomization );
	}

	public <T> T notifyFWCallStackJump( Callable<T> codeToExecute ) {
		return interceptionManager.notifyFWCallStackJump( codeToExecute );
	}

	/**
	 * The command runs on every verifySessionIsOpen from now on; passing null removes it.
	 */
	public void abortSession( Runnable theSessionAbortCommand ) {
		this.sessionAbortCommand = theSessionAbortCommand;
	}

	/**
	 * Reads the dialect from the session factory behind the current hibernate session.
	 */
	public Dialect getDBDialect() {
		return ( (SessionFactoryImpl) hibernateSession.getSessionFactory() ).getDialect();
	}

	/**
	 * Both Oracle dialect classes are accepted.
	 */
	public boolean isOracle() {
		Dialect dialect = getDBDialect();
		if ((dialect instanceof Oracle9iDialect || dialect instanceof Oracle10gDialect)) {
			return true;
		}
		return false;
	}

	public boolean isDB2() {
		return getDBDialect() instanceof DB2Dialect;
	}

	public boolean isDB2390() {
		return getDBDialect() instanceof DB2390Dialect;
	}

	public boolean isSQLServer() {
		return getDBDialect() instanceof SQLServerDialect;
	}

	/**
	 * Calls must alternate: disabling twice or enabling twice raises a LoggedException. While
	 * commits are disabled, commit and rollback leave the transaction alone and COBOL commits are
	 * only simulated.
	 */
	public void commitDisabled( boolean commitDisabled ) {
		if (this.isCommitDisabled && commitDisabled) {
			throw LoggedException.raised( logger, "Commit is already disabled.  Cannot disable it again" );
		}
		else if (!this.isCommitDisabled && !commitDisabled) {
			throw LoggedException.raised( logger, "Commit is enabled.  Cannot enable it again." );
		}
		this.isCommitDisabled = commitDisabled;
	}

	public boolean isCommitDisabled() {
		return this.isCommitDisabled;
	}

	/**
	 * Nothing in this class enables the optimization again once it is disabled.
	 */
	public void disableCOBOLBatchOptimization() {
		this.isCOBOLBatchOptimizationDisabled = true;
	}

	public boolean isCOBOLBatchOptimizationDisabled() {
		return this.isCOBOLBatchOptimizationDisabled;
	}

	@Override
	public boolean isOnlineConnection() {
		return this.onlineConnection;
	}

	/**
	 * Offline connections skip the deadline checks, the warning exception at commit, and the open
	 * resource check in COBOL commits.
	 */
	public void isOnlineConnection( boolean newValue ) {
		this.onlineConnection = newValue;
	}

	public boolean isReadOnly() {
		return isReadOnly;
	}

	// **************************START SPLQEL SUPPORT*********************************************

	public CobolSQLProcessCache getCobolSQLProcessCache( SQLSetupValues sqlSetupValues ) {
		// Returns the cache for the statement key, creating a new one bound to this session on
		// first use; flushCobolQueryCache discards them all.
		String key = sqlSetupValues.getStatementKey();
		CobolSQLProcessCache cache = cobolSqlProcessesByProgramSQL.get( key );
		if (cache != null) {
			return cache;
		}
		cache = new CobolSQLProcessCache( sqlSetupValues.getProgramName(), sqlSetupValues.getSqlName() );
		cache.setSession( this );
		cobolSqlProcessesByProgramSQL.put( key, cache );
		return cache;
	}

	/**
	 * Clears the COBOL SQL query cache, for example after a COBOL program has changed data.
	 */
	public void flushCobolQueryCache() {
		flushCobolQueryCache( "COBOL program called" );
	}

	/**
	 * Replaces the map rather than clearing it and resets the hit counter. Hit counts are logged
	 * only at debug level, because shouldLogCacheInfo returns false.
	 */
	public void flushCobolQueryCache( String reason ) {
		if (shouldLogCacheInfo()
				|| logger.isDebugEnabled()) {
			logger.info( "There were " + cobolResultCacheHits + " Cobol Query cache hits" );
			logger.info( "Clearing COBOL SQL query cache because " + reason );
		}
		cobolResultCacheHits = 0;
		cobolSqlProcessesByProgramSQL = new HashMap<String, CobolSQLProcessCache>();
	}

	private boolean shouldLogCacheInfo() {
		return false;
	}

	public ThreadlocalStorage getThreadStorage() {
		return threadStorage;
	}

	public void setThreadStorage( ThreadlocalStorage threadStorage ) {
		this.threadStorage = threadStorage;
	}

	/**
	 * When the request traces time, initializes the profiling correlator with the request id as a
	 * side effect and returns true; otherwise it returns false and changes nothing.
	 */
	public boolean shouldProfile() {
		if (requestContext != null && requestContext.traceTime()) {
			String requestId = requestContext.getRequestId( getThreadStorage() );
			ProfilingLogger profilingLogger = getThreadStorage().getProfilingLogger();
			profilingLogger.initializeCorrelator( requestId );
			return true;
		}
		return false;
	}

	public void addCobolResultCacheHit() {
		this.cobolResultCacheHits++;
	}

	/**
	 * Any call marks insert activity, even one that only returns an existing cache, so the next
	 * flushDeferredInserts walks every cache.
	 */
	public CobolSQLDeferredInserts getCobolSQLDeferredInserts( SQLSetupValues sqlSetupValues ) {
		// the goal here is to not re-flush inserts when there is no insertActivity ...
		this.insertActivitySinceFlush = true;
		String key = sqlSetupValues.getStatementKey();
		CobolSQLDeferredInserts cache = cobolSqlDeferredInsertsByProgramSQL.get( key );
		if (cache != null) {
			return cache;
		}
		cache = new CobolSQLDeferredInserts( sqlSetupValues );
		cobolSqlDeferredInsertsByProgramSQL.put( key, cache );
		return cache;
	}

	/**
	 * Does nothing when no deferred insert cache was requested since the last flush. Otherwise
	 * every cache is flushed with performInsertSQL passed through, and fresh statistics are
	 * gathered: for three caches inserting 5, 0 and 2 rows, totalStatements is 3,
	 * flushedStatements 2 and rowsInserted 7. The caches stay in the map afterwards.
	 */
	public void flushDeferredInserts( boolean performInsertSQL ) {
		assertDeadlineNotExceeded();
		if (!this.insertActivitySinceFlush) {
			return;
		}
		this.insertActivitySinceFlush = false;
		this.lastBatchInsertStatistics = new BatchInsertStatistics();
		Iterator<CobolSQLDeferredInserts> iter = cobolSqlDeferredInsertsByProgramSQL.values().iterator();
		while (iter.hasNext()) {
			this.lastBatchInsertStatistics.totalStatements++;
			int localRowsInserted = iter.next().flushInserts( performInsertSQL );
			if (localRowsInserted > 0) {
				this.lastBatchInsertStatistics.flushedStatements++;
			}
			this.lastBatchInsertStatistics.rowsInserted += localRowsInserted;
		}
		if (logger.isDebugEnabled()) {
			logger.debug( this.lastBatchInsertStatistics.toString() );
		}
	}

	/**
	 * Statistics of the last flush that had activity, or null before the first such flush.
	 */
	public BatchInsertStatistics getLastBatchInsertStatistics() {
		return lastBatchInsertStatistics;
	}

	/**
	 * Counters filled by flushDeferredInserts; a statement counts as flushed when it inserted at
	 * least one row.
	 */
	public static class BatchInsertStatistics {
		private int flushedStatements = 0;
		private int totalStatements = 0;
		private int rowsInserted = 0;

		@Override
		public String toString() {
			return "Batch Insert: Inserted " + rowsInserted + " rows in " + flushedStatements
					+ " statements, out of a total " + totalStatements + " statements";
		}

		public int getFlushedStatements() {
			return flushedStatements;
		}

		public int getRowsInserted() {
			return rowsInserted;
		}

		public int getTotalStatements() {
			return totalStatements;
		}

	}

	/**
	 * Runs the work on the hibernate session's connection after the deadline check; the
	 * one-element array carries the value out, because hibernate's Work callback returns nothing.
	 */
	public <T> T doWorkWithResult( final ConnectionWorkWithResult<T> work ) {
		assertDeadlineNotExceeded();
		final Object[] result = new Object[1];
		Work hibWork = new Work() {
			@Override
			public void execute( Connection connection ) throws SQLException {
				result[0] = work.execute( connection );
			}
		};
		getHibernateSession().doWork( hibWork );
		return (T) result[0];
	}

	public void doWork( final ConnectionWork work ) {
		assertDeadlineNotExceeded();
		Work hibWork = new Work() {
			@Override
			public void execute( Connection connection ) throws SQLException {
				work.execute( connection );
			}
		};
		getHibernateSession().doWork( hibWork );
	}

	/**
	 * A savepoint already registered under the same name is logged, released and removed, along
	 * with everything above it on the stack, before the new one is made. The new state snapshots
	 * the message count, MO audits and persistence context and is pushed on the stack.
	 * databaseHelper is read directly, since initialize has already created it.
	 */
	private void primitiveSetSavepoint( final String name ) {
		assertDeadlineNotExceeded();
		doWork( new ConnectionWork() {
			@Override
			public void execute( Connection connection ) throws SQLException {
				try {
					SavepointState existingSavepointInfo = savepointsByName.remove( name );
					if (existingSavepointInfo != null) {
						logger.error( "There is an existing savepoint by name " + name
								+ ". But proper use of savepoints should not allow this!" );
						databaseHelper.releaseSavePoint( connection, existingSavepointInfo.getSavepoint() );
						cleanupSavepointStackAndMap( existingSavepointInfo, false );
					}
					Savepoint savepoint = connection.setSavepoint();
					SavepointState state = new SavepointState( FrameworkSession.this, name, savepoint, messages );
					savepointsByName.put( name, state );
					savepointStack.add( state );
				}
				catch (SQLException e) {
					throw LoggedException.wrap( logger, "Error creating savepoint '" + name + "'", e );
				}
			}
		} );
	}

	/**
	 * In-memory state is restored before the database rollback: added entities are evicted after a
	 * flush, and messages and MO audits go back to the snapshot. Later savepoints are then
	 * released, and only after that does the connection roll back to the savepoint. The savepoint
	 * itself is no longer tracked afterwards, and an unknown name raises a LoggedException.
	 */
	private void primitiveRollbackToSavepoint( final String name ) {
		SavepointState state = savepointsByName.remove( name );
		if (state == null) {
			throw LoggedException.raised( logger, "No savepoint with name '" + name + "' exists" );
		}
		state.clearPersistentStateForRollback( name, this, messages );
		cleanupSavepointStackAndMap( state, true );
		doWork( new ConnectionWork() {
			@Override
			public void execute( Connection connection ) throws SQLException {
				try {
					connection.rollback( state.getSavepoint() );
				}
				catch (SQLException e) {
					throw LoggedException.wrap( logger, "Error rolling back to savepoint '" + name + "'", e );
				}
			}
		} );
	}

	/**
	 * The flush before the savepoint skips a clean session, so no SQL is issued when nothing is
	 * pending.
	 */
	public void setSavepoint( String name ) {
		if (LoggerFactory.isLoggingSQL()) {
			logger.info( "Setting Savepoint " + name + ": " + getSavepointStackNames() );
		}
		// flush pending changes before setting the savepoint
		flush( "setting save point" );
		primitiveSetSavepoint( name );
	}

	/**
	 * Pops the stack from the top down to the given state inclusive, removing each popped state
	 * from the map and releasing every one except the given state. For stack [A, B, C] and state
	 * B, C is released and removed, then B is removed. A state not on the stack changes nothing,
	 * and shouldBeTop only controls the log when later savepoints exist.
	 */
	private void cleanupSavepointStackAndMap( SavepointState state, boolean shouldBeTop ) {
		int index = savepointStack.indexOf( state );
		if (shouldBeTop && index != savepointStack.size() - 1) {
			logger.error( "There are other savepoints later in the stack while removing " + state.name
					+ ". This shouldn't happen. Will clean up the stack." );
		}
		if (index >= 0) {
			for (int i = savepointStack.size() - 1; i >= index; i--) {
				final SavepointState removed = savepointStack.remove( i );
				final SavepointState removedFromMap = savepointsByName.remove( removed.name );
				// The given state may already be gone from the map because callers remove it
				// first, so a mismatch only counts for other states.
				if (removed != removedFromMap && state != removed) {
					throw LoggedException.raised( logger,
							"savepointStack and savepointsByName map are out of sync?!" );
				}
				// the given savepoint itself is not released here
				if (state != removed) {
					doWork( new ConnectionWork() {
						@Override
						public void execute( Connection connection ) throws SQLException {
							try {
								databaseHelper.releaseSavePoint( connection, removed.getSavepoint() );
							}
							catch (SQLException e) {
								throw LoggedException.wrap( logger,
										"Error removing savepoint '" + removed.name + "'", e );
							}
						}
					} );
				}
			}
		}
	}

	/**
	 * Removes the named savepoint with any later ones, releasing the later ones during cleanup and
	 * the named one after it; an unknown name raises a LoggedException.
	 */
	public void removeSavepoint( final String name ) {
		if (LoggerFactory.isLoggingSQL()) {
			logger.info( "Removing Savepoint " + name + ": " + getSavepointStackNames() );
		}
		final SavepointState savepointInfo = savepointsByName.remove( name );
		if (savepointInfo != null) {
			cleanupSavepointStackAndMap( savepointInfo, true );
			doWork( new ConnectionWork() {
				@Override
				public void execute( Connection connection ) throws SQLException {
					try {
						databaseHelper.releaseSavePoint( connection, savepointInfo.getSavepoint() );
					}
					catch (SQLException e) {
						throw LoggedException.wrap( logger, "Error removing savepoint '" + name + "'", e );
					}
				}
			} );
		}
		else {
			throw LoggedException.raised( logger, "No savepoint with name '" + name + "' exists" );
		}
	}

	// Removes all savepoints, starting from the first one on the stack.
	public void removeCobolSavePoints() {
		// Later savepoints are released while the bottom one is only forgotten, and the COBOL name
		// mapping is cleared too. The COBOL commit and rollback call this after the connection has
		// already committed or rolled back.
		if (savepointStack.size() > 0) {
			SavepointState firstSavePoint = savepointStack.get( 0 );
			if (LoggerFactory.isLoggingSQL()) {
				logger.info( "Removing these Savepoints  " + getSavepointStackNames() );
			}
			cleanupSavepointStackAndMap( firstSavePoint, false );
			cobolRequestedAndActualSavePointMapping.clear();
			if (LoggerFactory.isLoggingSQL()) {
				logger.info( "Savepoints removed and savepoint stack size should be  "
						+ savepointStack.size() );
			}
		}
	}

	/**
	 * Lists names from newest to oldest, so stack [A, B, C] gives "C, B, A".
	 */
	private String getSavepointStackNames() {
		StringBuilder builder = new StringBuilder();
		List<SavepointState> stack = getSavepointStack();
		for (int index = stack.size() - 1; index >= 0; index--) {
			SavepointState state = stack.get( index );
			builder.append( state.name );
			if (index != 0) {
				builder.append( ", " );
			}
		}
		return builder.toString();
	}

	public boolean hasActiveSavepointWithName( String name ) {
		return ( getSavepointsByName().get( name ) != null );
	}

	/** Finds a savepoint name, based on baseName, that is not in use yet. */
	public String getUniqueSavePointName( String baseName ) {
		// Suffixes start at 1: with "SP" and "SP1" in use, the result is "SP2".
		String name = baseName;
		SavepointState spInfo = savepointsByName.get( name );
		int i = 1;
		while (spInfo != null) {
			name = baseName + Integer.toString( i );
			if (LoggerFactory.isLoggingSQL()) {
				logger.info( "Non-unique savepoint name " + baseName + " - trying " + name );
			}
			spInfo = savepointsByName.get( name );
			i++;
		}
		return name;
	}

	/**
	 * Afterwards, notifyOfDirectUpdate raises the refresh counter so entities still in the session
	 * reload their state on their next check.
	 */
	public void rollbackToSavepoint( String name ) {
		if (LoggerFactory.isLoggingSQL()) {
			logger.info( "Issuing rollbackToSavepoint " + name + ": " + getSavepointStackNames() );
		}
		verifySessionIsOpen();
		primitiveRollbackToSavepoint( name );
		notifyOfDirectUpdate();
	}

	// **************************END SPLQEL SUPPORT***************************************************

	public void throwApplicationWarningIfNeeded() {
		// Warnings become an exception only on online connections.
		if (hasWarnings() && isOnlineConnection()) {
			throw new ApplicationWarning( getWarnings() );
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	public void markDirty() {
		this.dirty = true;
	}

	public void clearWarnings() {
		this.warnings = null;
	}

	/**
	 * The cache is used only in read-only sessions. A null result means no entry, while a holder
	 * may carry a null id, so a cached null can be told apart from a missing entry.
	 */
	public ValueHolder<BusinessObject_Id> getDeterminedBOFor( MaintenanceObject_Id maintenanceObjectId,
			EntityId entityId ) {
		if (!isReadOnly) {
			return null;
		}
		Map<EntityId, ValueHolder<BusinessObject_Id>> innerCache = determinedBOCache.get( maintenanceObjectId );
		if (innerCache == null) {
			return null;
		}
		return innerCache.get( entityId );
	}

	/**
	 * Ignored unless the session is read-only; reset empties the cache.
	 */
	public void storeDeterminedBOFor( MaintenanceObject_Id maintenanceObjectId, EntityId entityId,
			BusinessObject_Id boId ) {
		if (!isReadOnly) {
			return;
		}
		Map<EntityId, ValueHolder<BusinessObject_Id>> innerCache = determinedBOCache.get( maintenanceObjectId );
		if (innerCache == null) {
			innerCache = new HashMap<EntityId, ValueHolder<BusinessObject_Id>>();
			determinedBOCache.put( maintenanceObjectId, innerCache );
		}

		innerCache.put( entityId, new ValueHolder<BusinessObject_Id>( boId ) );
	}

	public boolean getHibernateInterceptorIsDeleting() {
		return this.hibernateInterceptorIsDeleting;
	}

	public void setHibernateInterceptorIsDeleting( boolean hibernateInterceptorIsDeleting ) {
		this.hibernateInterceptorIsDeleting = hibernateInterceptorIsDeleting;
	}

	public Map<String, DBLocalCobolSQLProcessBackend> getCobolSqlProcesses() {
		return this.cobolSqlProcesses;
	}

	/**
	 * Setting the same id again changes nothing. A new id forgets the cached message sequence, so
	 * it is read again for that instance, and it repoints the batch logging strategy.
	 */
	public void setBatchInstanceId( BigInteger id ) {
		if (this.batchInstanceId != null && this.batchInstanceId.equals( id )) {
			return;
		}
		this.batchInstanceId = id;
		this.messageSequence = null;
		initializeLoggingStrategy();
	}

	public BigInteger getBatchInstanceId() {
		return this.batchInstanceId;
	}

	public void setMessageSequence( BigInteger sequence ) {
		this.messageSequence = sequence;
	}

	/**
	 * With a batch instance and no cached value, reads the highest message sequence logged for
	 * that instance, or zero if there is none, and caches it. Without a batch instance it returns
	 * the stored value, which may be null.
	 */
	@SuppressWarnings("deprecation")
	public BigInteger getMessageSequence() {
		if (this.messageSequence == null && this.batchInstanceId != null) {
			Query query =
					createQuery( "from MessageLog messageLog where messageLog.id.batchInstance = "
							+ ":batchInstance", this.getClass().getName() );
			query.bindBigInteger( "batchInstance", this.batchInstanceId );
			query.addResult( "maxValue", "MAX(messageLog.id.messageSequence)" );
			BigInteger result = (BigInteger) query.firstRow();
			if (result == null) {
				this.messageSequence = BigInteger.ZERO;
			}
			else {
				this.messageSequence = result;
			}
		}

		return this.messageSequence;
	}

	/**
	 * Advances the cached sequence: a highest logged value of 41 gives 42, and the next call gives
	 * 43.
	 */
	public BigInteger getNextMessageSequence() {
		messageSequence = getMessageSequence().add( BigInteger.ONE );
		return messageSequence;
	}

	/**
	 * During an outermost delete the auditor waits until the delete has finished; outside a delete
	 * it runs at once.
	 */
	public void scheduleDeleteAuditor( EntityChangeAuditor auditor ) {
		if (deferredDeleteAuditors != null) {
			deferredDeleteAuditors.add( auditor );
		}
		else {
			auditor.invoke();
		}
	}

	/**
	 * Returns true only to the caller that created the list, which then invokes and resets it.
	 */
	private boolean initializeDeferredDeleteAuditors() {
		if (deferredDeleteAuditors == null) {
			deferredDeleteAuditors = new ArrayList<EntityChangeAuditor>();
			return true;
		}
		return false;
	}

	private void resetDeferredDeleteAuditors() {
		deferredDeleteAuditors = null;
	}

	/**
	 * Only a batch strategy that already has a thread instance id is updated: its thread id is
	 * kept and combined with the new batch instance id.
	 */
	private void initializeLoggingStrategy() {
		MessageLoggingStrategy loggingStrategy = getMessageLoggingStrategy();
		if (loggingStrategy != null
				&& loggingStrategy instanceof BatchMessageLoggingStrategy) {
			BatchMessageLoggingStrategy batchLoggingStrategy = (BatchMessageLoggingStrategy) loggingStrategy;
			if (batchLoggingStrategy.getBatchThreadInstanceId() == null) {
				return;
			}
			BatchThread_Id threadId = batchLoggingStrategy.getBatchThreadInstanceId().getBatchThreadId();
			batchLoggingStrategy
					.setBatchThreadInstanceId( new BatchThreadInstance_Id( threadId, batchInstanceId ) );
		}
	}

	/**
	 * Marks the session dirty so that the next flush is not skipped and writes the key. Keys are
	 * grouped by entity name, and adding the same id twice raises a LoggedException.
	 */
	public void addBatchKeyInsert( SingleFieldId id ) {
		assertDeadlineNotExceeded();
		this.dirty = true;
		String entityName = id.metaInfo().getEntityName();
		Set<SingleFieldId> set = idsToBatchInsert.get( entityName );
		if (set == null) {
			set = new HashSet<SingleFieldId>();
			idsToBatchInsert.put( entityName, set );
		}
		if (logger.isDebugEnabled()) {
			logger.debug( "Adding " + id + " to delayed/batch key inserts" );
		}
		boolean wasAdded = set.add( id );
		if (!wasAdded) {
			throw LoggedException.raised( logger, id + " already existed in the pending key inserts" );
		}
	}

	/**
	 * Writes each entity's pending keys through its key table helper, then clears all pending
	 * keys; if an insert throws, the map is not cleared.
	 */
	public void batchInsertKeys() {
		assertDeadlineNotExceeded();
		for (Entry<String, Set<SingleFieldId>> entry : idsToBatchInsert.entrySet()) {
			String entityName = entry.getKey();
			if (logger.isDebugEnabled()) {
				logger.debug( "Batching key inserts for " + entityName );
			}
			ContainerRegisteredEntityData<?> data =
					getContainer().getContainerRegisteredEntityData( entityName );
			KeyTableHelper keyTableHelper = KeyTableHelper.getKeyTableHelper( data );
			keyTableHelper.insertKeys( entry.getValue() );
		}
		idsToBatchInsert.clear();
	}

	public boolean isBatchKeyInsertPending( SingleFieldId id ) {
		String entityName = id.metaInfo().getEntityName();
		Set<SingleFieldId> set = idsToBatchInsert.get( entityName );
		if (set == null) {
			return false;
		}
		return set.contains( id );
	}

	/**
	 * Returns true only when the id was pending and has now been removed.
	 */
	public boolean cancelPendingBatchKeyInsert( SingleFieldId id ) {
		String entityName = id.metaInfo().getEntityName();
		Set<SingleFieldId> set = idsToBatchInsert.get( entityName );
		if (set == null) {
			return false;
		}
		return set.remove( id );
	}

	public boolean allowTemporarySQLUpdatesDuringReadOnly() {
		return allowTemporarySQLUpdatesDuringReadOnly;
	}

	public void allowTemporarySQLUpdatesDuringReadOnly( boolean value ) {
		this.allowTemporarySQLUpdatesDuringReadOnly = value;
	}

	@Override
	public void ignoreL2Cache() {
		hibernateSession.setCacheMode( CacheMode.IGNORE );
	}

	/**
	 * Cached per id until clear, notifyOfDirectUpdate or reset replaces the map.
	 */
	public BigInteger getMaxLogSequenceFor( EntityId id ) {
		return maxLogSequencesById.get( id );
	}

	public void setMaxLogSequenceFor( EntityId id, BigInteger val ) {
		maxLogSequencesById.put( id, val );
	}

	/**
	 * Created on first use and kept for this object's lifetime.
	 */
	public MasterDataSyncViewCache getLegacyKeyMappings() {
		if (legacyKeyMappings == null) {
			legacyKeyMappings = new MasterDataSyncViewCache();
		}
		return legacyKeyMappings;
	}

	public void addIdToNotInsertKeyFor( SingleFieldId id ) {
		idsToNotBatchInsert.add( id );
	}

	/**
	 * Works once per registration: the id is removed as it is checked, so only the first call
	 * after addIdToNotInsertKeyFor returns true.
	 */
	public boolean shouldNotInsertKeyFor( SingleFieldId id ) {
		return idsToNotBatchInsert.remove( id );
	}

	/**
	 * Sends all queued messages through the thread's linked JMS sender helper and then commits the
	 * helper; the list itself is not cleared here.
	 */
	public void sendMessages() {
		if (hasRealtimeJMSMessages()) {
			ThreadlocalStorage.getLinkedStorage().getJmsSenderHelper()
					.send( this.messages );
			ThreadlocalStorage.getLinkedStorage().getJmsSenderHelper().commit();
		}
	}

	private boolean hasRealtimeJMSMessages() {
		return ( messages != null && messages.size() > 0 );
	}

	/**
	 * The list is created on the first message.
	 */
	public void setRealtimeJMSMessage( RealtimeJMSMessage message ) {
		if (this.messages == null) {
			this.messages = new ArrayList<RealtimeJMSMessage>();
		}
		this.messages.add( message );
	}

	/**
	 * Empties the queue and rolls back the JMS sender helper, but only when something was queued.
	 */
	public void clearMessages() {
		if (hasRealtimeJMSMessages()) {
			logger.info( "Clear JMS Messages -> Number of Messages : " + messages.size() );
			this.messages.clear();
			ThreadlocalStorage.getLinkedStorage().getJmsSenderHelper().rollback();
		}
	}

	/**
	 * These getters return the live collections, not copies.
	 */
	public Map<String, SavepointState> getSavepointsByName() {
		return savepointsByName;
	}

	public List<SavepointState> getSavepointStack() {
		return savepointStack;
	}

	public Map<String, String> getCobolRequestedAndActualSavePointMapping() {
		return cobolRequestedAndActualSavePointMapping;
	}

	/**
	 * Merges with any entry already queued for the id by adding the new maintenance objects into
	 * its set, so one id is audited once per pass with the union of its MOs. The first set passed
	 * for an id is stored as given and grows with later merges.
	 */
	public void registerMOAuditChange( EntityId id, Set<MaintenanceObject_Id> moIds ) {
		MOAuditEntry existingEntry = this.moAudits.get( id );
		// If there is already an MO audit queued for the id, merge the maintenance objects into it
		if (existingEntry != null) {
			for (MaintenanceObject_Id each : moIds) {
				existingEntry.moIds.add( each );
			}
		}
		else {
			this.moAudits.put( id, new MOAuditEntry( id, moIds ) );
		}
	}

	/**
	 * Drains the queue in passes, because audits may queue further ones; each pass works on a copy
	 * and clears the queue first. The action comes from the entity: missing or being deleted gives
	 * DELETE, being added gives ADD, otherwise UPDATE. An id seen in an earlier pass throws a
	 * recursive audit error through addError, unless one of its MOs returned true from
	 * notifyOfChange, in which case it is skipped quietly.
	 */
	public void callMOAudits() {
		assertDeadlineNotExceeded();
		Set<EntityId> processedIds = new HashSet<EntityId>();
		Set<EntityId> skipFutureAuditsIds = new HashSet<EntityId>();
		while (!this.moAudits.isEmpty()) {
			Map<EntityId, MOAuditEntry> audits = new LinkedHashMap<EntityId, MOAuditEntry>( this.moAudits );
			this.moAudits.clear();
			for (Entry<EntityId, MOAuditEntry> entry : audits.entrySet()) {
				EntityId key = entry.getKey();
				MOAuditEntry value = entry.getValue();
				BusinessEntity entity = key.getEntity();
				BusinessObjectActionLookup action;
				if (entity == null || entity.isBeingDeleted()) {
					action = BusinessObjectActionLookup.constants.DELETE;
				}
				else if (entity.isBeingAdded()) {
					action = BusinessObjectActionLookup.constants.ADD;
				}
				else {
					action = BusinessObjectActionLookup.constants.UPDATE;
				}
				if (processedIds.contains( key )) {
					// ids whose future audits are to be ignored are skipped silently
					if (skipFutureAuditsIds.contains( key )) {
						continue;
					}
					addError( StandardMessages.recusiveMoAuditsNotAllowed( key ) );
				}
				processedIds.add( key );
				boolean ignoreFutureAudits = false;
				for (MaintenanceObject_Id id : value.moIds) {
					MaintenanceObjectInfo moInfo =
							MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo( id );
					ignoreFutureAudits = moInfo.notifyOfChange( key, action ) || ignoreFutureAudits;
				}
				if (ignoreFutureAudits) {
					skipFutureAuditsIds.add( key );
				}
			}
		}
	}

	/**
	 * Closes every open iterator without reporting and empties the set; iterating a copy keeps the
	 * loop valid if close removes the iterator.
	 */
	public void closeQueryIterators() {
		if (openedQueryLIterators.isEmpty()) {
			return;
		}
		Set<QueryIterator> copyOfOpenIterators = new HashSet<QueryIterator>( openedQueryLIterators );
		for (Iterator iter = copyOfOpenIterators.iterator(); iter.hasNext();) {
			QueryIterator unclosedIter = (QueryIterator) iter.next();
			unclosedIter.close();
		}
		openedQueryLIterators.clear();
	}

	public boolean shouldExitAudit() {
		return shouldExitAudit;
	}

	public void setExitAudit( boolean shouldExitAudit ) {
		this.shouldExitAudit = shouldExitAudit;
	}

	/**
	 * Null CLOBs are ignored; the rest are freed at the next commit, rollback or completed flush
	 * when the CLOB type is in use.
	 */
	public void addUsedClob( Clob clob ) {
		if (clob == null) {
			return;
		}
		this.usedClobs.add( clob );
	}

	/**
	 * Frees and removes each CLOB in turn; if one fails, the error is thrown and the CLOBs not yet
	 * reached stay queued.
	 */
	public void freeClobs() {
		if (this.usedClobs == null || this.usedClobs.isEmpty()) {
			return;
		}
		Iterator<Clob> iter = this.usedClobs.iterator();
		while (iter.hasNext()) {
			Clob clob = iter.next();
			freeClob( clob );
			iter.remove();
		}
	}

	private void freeClob( Clob clob ) {
		if (clob == null) {
			return;
		}
		try {
			clob.free();
		}
		catch (SQLException e) {
			logger.error( "Failed to free CLOB" );
			throw LoggedException.wrap( logger, "Failed to free CLOB", e );
		}
	}

	/**
	 * Drops the program select cache and its hit counter; the map is rebuilt on first use.
	 */
	public void clearProgramSelectCache( String reason ) {
		if (shouldLogCacheInfo()
				|| logger.isDebugEnabled()) {
			logger.info( "There were " + selectCacheHits + " Program Query cache hits" );
			logger.info( "Clearing Program SQL cache because " + reason );
		}
		selectCacheHits = 0;
		cachedSQLs = null;
	}

	private Map<String, CachedProgramSQLResults> getCachedProgramSQLs() {
		if (cachedSQLs == null) {
			cachedSQLs = new HashMap<String, CachedProgramSQLResults>();
		}
		return cachedSQLs;
	}

	public int getProgramSelectCacheHits() {
		return selectCacheHits;
	}

	public void addProgramSelectCacheHit() {
		this.selectCacheHits++;
	}

	public CachedProgramSQLResults getProgramSelectCache( String key ) {
		return getCachedProgramSQLs().get( key );
	}

	/**
	 * Each key may be stored once until the cache is cleared; a second put replaces the entry and
	 * then raises a LoggedException.
	 */
	public void putProgramSelectCache( String key, CachedProgramSQLResults result ) {
		CachedProgramSQLResults existing = getCachedProgramSQLs().put( key, result );
		if (existing != null) {
			throw LoggedException.raised( logger, "Should not already be a cache entry for " + key + "+: "
					+ existing );
		}
	}

	/**
	 * Cache flush requests collected during the transaction; they are announced to the application
	 * context after a successful commit and discarded by rollback.
	 */
	private boolean disableQueuedFlushes = false;
	private boolean flushAllIsQueued = false;
	private Set<String> queuedFlushes = new HashSet<String>();

	/**
	 * Disabling also drops anything already queued.
	 */
	public void enableQueuedFlushes( boolean enabled ) {
		disableQueuedFlushes = !enabled;
		if (disableQueuedFlushes) {
			resetQueuedFlushes();
		}
	}

	private void resetQueuedFlushes() {
		queuedFlushes.clear();
		flushAllIsQueued = false;
	}

	/**
	 * Flush-all supersedes named flushes: the named set is cleared, and queueFlush calls are
	 * ignored until the queue is reset.
	 */
	public void queueFlushAll() {
		if (disableQueuedFlushes) {
			return;
		}
		queuedFlushes.clear();
		flushAllIsQueued = true;
	}

	public void queueFlush( String... cacheNames ) {
		if (disableQueuedFlushes) {
			return;
		}
		if (flushAllIsQueued) {
			return;
		}
		Collections.addAll( queuedFlushes, cacheNames );
	}

	/**
	 * Runs after the transaction commit. It announces flush-all or the named caches to the
	 * application context and then resets the queue; when queuing is disabled or the queue is
	 * empty, nothing is announced.
	 */
	protected void notifyOfQueuedFlushes() {
		assertDeadlineNotExceeded();
		boolean shouldLog =
				( logger.isDebugEnabled() || getRequestContext().traceSQL() || getRequestContext()
						.traceStandardOut() );
		if (disableQueuedFlushes) {
			if (shouldLog) {
				logger.info( "Queued commit-flush disabled, not notifying commit flushes" );
			}
			return;
		}
		if (flushAllIsQueued) {
			if (shouldLog) {
				logger.info( "Queued commit-flush All being issued" );
			}
			ContextHolder.getContext().notifyCommitFlushAll();
		}
		else if (queuedFlushes.isEmpty()) {
			if (shouldLog) {
				logger.info( "Queued commit-flush empty- none issued" );
			}
			return;
		}
		else {
			if (shouldLog) {
				logger.info( "Queued commit-flush named caches: " + queuedFlushes );
			}
			ContextHolder.getContext().notifyCommitFlush( queuedFlushes );
		}
		resetQueuedFlushes();
	}

	private ScopedGroovyClassLoader scopedGroovyClassLoader;

	/**
	 * Created lazily by the defaulter, which is told whether the session is dirty, and kept until
	 * the next commit or rollback flush drops it.
	 */
	public ScopedGroovyClassLoader getOrPopulateGroovyClassLoader( SessionGroovyClassloaderDefaulter defaultGetter ) {
		if (this.scopedGroovyClassLoader == null) {
			try {
				this.scopedGroovyClassLoader = defaultGetter.defaultGroovyClassLoader( this.isDirty() );
			}
			catch (Exception e) {
				throw LoggedException.wrap( "Error getting default scoped groovy class loader", e );
			}
		}
		return this.scopedGroovyClassLoader;
	}

	private void commitFlushGroovyClassLoader( boolean isDirty ) {
		if (this.scopedGroovyClassLoader != null) {
			this.scopedGroovyClassLoader.commitFlush( this, isDirty );
			this.scopedGroovyClassLoader = null;
		}
	}

	private void rollbackFlushGroovyClassLoader( boolean isDirty ) {
		if (this.scopedGroovyClassLoader != null) {
			this.scopedGroovyClassLoader.rollbackFlush( this, isDirty );
			this.scopedGroovyClassLoader = null;
		}
	}

	/**
	 * Both setters replace the current loader outright.
	 */
	public void useDirtyGroovyClassLoader( ScopedGroovyClassLoader classLoader ) {
		this.scopedGroovyClassLoader = classLoader;
	}

	public void setGroovyClassLoader( ScopedGroovyClassLoader classLoader ) {
		this.scopedGroovyClassLoader = classLoader;
	}

	/**
	 * Discards queued cache flushes after a rollback, because the changes they announce were
	 * undone.
	 */
	private void rollbackCaches() {
		flushAllIsQueued = false;
		queuedFlushes.clear();
	}

}
