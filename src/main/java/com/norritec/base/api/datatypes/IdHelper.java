package com.norritec.base.api.datatypes;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.PersistentEntity;
import com.norritec.base.api.table.TableMD;
import com.norritec.base.api.table.TableMDCache;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.ConstraintFields;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.ExceptionHelper;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class is used by the framework internals (and, to a lesser extent by tooling). Most business-facing code likely
 * doesn't need to use this class.
 */
public final class IdHelper {
	private static final Logger logger = LoggerFactory.getLogger(IdHelper.class);

	/**
	 * This caches the public getId Method for each concrete entity class, so the reflective lookup
	 * happens only once per class. Entries are never removed.
	 */
	private static final ConcurrentHashMap<Class<? extends PersistentEntity>, Method> ID_GETTERS =
			new ConcurrentHashMap<Class<? extends PersistentEntity>, Method>();

	/**
	 * Private constructor to ensure this is a true static.
	 */
	private IdHelper() {
	}

	/**
	 * This method extracts the generic id value from Persistent Entity objects even if the getId is an abstract
	 * declaration at that level
	 * 
	 * @param entity
	 *        PersistentEntity which contains the id value
	 * @return Id the id object that was contained in the entity
	 */
	public static Id getIdFrom(PersistentEntity entity) {
		// The runtime class is used, not the declared type, so a getId declared abstractly higher
		// up resolves to the concrete subclass's public method.
		Class<? extends PersistentEntity> entityClass = (Class<? extends PersistentEntity>) entity.getClass();
		Method idGetter = getIdGetter(entityClass);
		try {
			// getId takes no arguments. Any exception it throws arrives wrapped in
			// InvocationTargetException and is rewrapped with the entity in the message.
			return (Id) idGetter.invoke(entity);
		}
		catch (InvocationTargetException e) {
			throw LoggedException.wrap(logger, "Error getting the id for " + entity + " by method accessor", e);
		}
		catch (IllegalAccessException e) {
			throw LoggedException.wrap(logger, "Error getting the id for " + entity + " by method accessor", e);
		}
	}

	/**
	 * This is a lock-free cache fill. Two threads may both build the Method for a new class.
	 * putIfAbsent keeps the first one stored, and both callers then use that same instance.
	 */
	private static Method getIdGetter(Class<? extends PersistentEntity> entityClass) {
		Method idGetter = ID_GETTERS.get(entityClass);
		if (idGetter == null) {
			idGetter = createIdMethod(entityClass);
			Method oldIdGetter = ID_GETTERS.putIfAbsent(entityClass, idGetter);
			if (oldIdGetter != null) {
				// someone beat us to it...
				idGetter = oldIdGetter;
			}
		}
		return idGetter;
	}

	/**
	 * This just creates the method accessor for the class to use or return after its created.
	 */
	private static Method createIdMethod(Class<? extends PersistentEntity> entityClass) {
		try {
			// getMethod finds only public methods, including inherited ones. A class without a
			// public getId fails here with NoSuchMethodException, which is wrapped and logged.
			return entityClass.getMethod("getId");
		}
		catch (SecurityException e) {
			throw LoggedException.wrap(logger, "Unable to get Id Getter Method on class " + entityClass, e);
		}
		catch (NoSuchMethodException e) {
			throw LoggedException.wrap(logger, "Unable to get Id Getter Method on class " + entityClass, e);
		}
	}

	/**
	 * This method takes a persistent entity object and retrieves the id value from it in an EntityId format. This
	 * convenience method automatically casts the Id to EntityId.
	 * 
	 * @param entity
	 *        persistent entity object
	 * @return EntityId the id object contained in the persistent entity
	 */
	public static EntityId<?> getEntityIdFrom(PersistentEntity entity) {
		return (EntityId<?>) getIdFrom(entity);
	}

	/**
	 * This method creates an id object from an entity name. The entity name should be the registered entity name, not
	 * the java class name if different.
	 * 
	 * @param entityName
	 *        registered name of the entity. This is not the java class name if different
	 * @param idKeyValues
	 *        Map of values. The key of the map should be the field name in the Entity Id (not the JAVA id name, unless
	 *        they are forced to be the same) The value of the map should be a value, as the Id value
	 * @return EntityId created from the values supplied in the map.
	 */
	public static EntityId<?> createId(String entityName, Map<String, Object> idKeyValues) {
		// This needs an active context with a container. The lookup is by registered entity name,
		// so passing a Java class name finds nothing and throws below.
		ContainerRegisteredEntityData data =
				ContextHolder.getContext().getContainer().getContainerRegisteredEntityData(entityName);
		if (data == null) {
			throw LoggedException.raised(logger, "Unable to find registered entity data for entityName = '"
					+ entityName + "'");
		}
		// The raw id class is passed on. It must have a public constructor taking a Map; see
		// createId(Class, Map).
		Class idClass = data.getIdClass();
		return createId(idClass, idKeyValues);
	}

	public static EntityId<?> createIdFromPKStrings(Table_Id tableId, List<String> idPKKeyValues) {
		// The table metadata for tableId decides how the string values are mapped onto the id.
		TableMD<?> tableMD = TableMDCache.getTableMD(tableId);
		return tableMD.getEntityId(idPKKeyValues);
	}

	/**
	 * This method allows the user to get the trimmed PK values for an Entity Id in an ordered list based on PK fields
	 * for the given entity Id object. The unordered map that is saved inside the EntityId will be ordered by comparison
	 * with the Table's PK fields.
	 * 
	 * @param entityId
	 *        EntityId object to parse
	 * @return List of Strings which are the PK fields for the entityID parsed, ordered correctly.
	 */
	public static List<String> getEntityPKStringValues(EntityId<?> entityId) {
		/*
		 * Two basic tasks here - need to get a registered entity object so we can get the table and therefore the PK
		 * fields used in the composite key - need an ordered Map so we can create an ordered list of the PK values.
		 * these steps are done below. These are catered to different types of entityIds using interfaces.
		 */
		if (entityId instanceof SingleFieldId<?>) {
			// A single-field id supplies its own ordered values, so no table lookup is needed.
			return entityId.getOrderedPKFieldStringValues();
		}
		else if (entityId instanceof EntityCompositeId<?>) {
			// Find the registered data for the entity and obtain its primary key
			// constraint to get the PK fields for the table.
			@SuppressWarnings("unchecked")
			ContainerRegisteredEntityData data =
					ContextHolder.getContext().getContainer()
							.getContainerRegisteredEntityData(entityId.getEntityName());
			if (data == null) {
				throw LoggedException.raised(logger, "Unable to find registered entity data for entityName = '"
						+ entityId.getEntityName() + "'");
			}
			Table table = data.getTable();
			// The primary key constraint's field order gives the order of the returned list. The
			// id's map is unordered.
			Constraint pkConstraint = table.fetchPrimeKeyConstraint();
			ConstraintFields fields = pkConstraint.getFields();

			Map<String, Object> pkMap = entityId.toMap();
			List<String> pkList = new ArrayList<String>();

			// visit each field and get value of the entityId for the field based on PK name
			for (ConstraintField field : fields) {
				// Map keys are the trimmed field ids. If a key field is missing from the map, get
				// returns null and toString throws a NullPointerException.
				pkList.add(pkMap.get(field.getFieldId().getTrimmedValue()).toString());
			}
			return pkList;
		}
		else {
			throw LoggedException.raised(logger, "Unable to determine type of entity ID = '" + entityId + "'");
		}
	}

	/**
	 * The value of an id as one string: the key values in primary key order, trimmed and separated
	 * by commas (a single-field id gives just its value, for example "123"). Ids that are not
	 * entity ids give their appended contents. A null id gives an empty string.
	 */
	public static String getIdValueString(Id id) {
		if (id == null) {
			return "";
		}
		if (id instanceof SingleFieldId<?>) {
			return String.join(",", ((SingleFieldId<?>) id).getOrderedPKFieldStringValues());
		}
		if (id instanceof EntityId<?>) {
			return String.join(",", getEntityPKStringValues((EntityId<?>) id));
		}
		StringBuilder builder = new StringBuilder();
		id.appendContents(builder);
		return builder.toString();
	}

	/**
	 * This method allows the user to get the PK values for an Entity Id in an ordered list based on PK fields for the
	 * given entity Id object. The unordered map that is saved inside the EntityId will be ordered by comparison with the
	 * Table's PK fields.
	 * 
	 * @param entityId
	 *        EntityId object to parse
	 * @return List of Objects which are the PK fields for the entityID parsed, ordered correctly.
	 */
	public static List<Object> getEntityPKValues(EntityId<?> entityId) {
		/*
		 * Two basic tasks here - need to get a registered entity object so we can get the table and therefore the PK
		 * fields used in the composite key - need an ordered Map so we can create an ordered list of the PK values.
		 * these steps are done below. These are catered to different types of entityIds using interfaces.
		 */
		List<Object> pkList = new ArrayList<Object>();

		if (entityId instanceof SingleFieldId<?>) {
			// A single-field id always yields a list of exactly one element.
			pkList.add(((SingleFieldId) entityId).getIdValue());
			return pkList;
		}
		else if (entityId instanceof EntityCompositeId<?>) {

			// Find the registered data for the entity and obtain its primary key
			// constraint to get the PK fields for the table.
			@SuppressWarnings("unchecked")
			ContainerRegisteredEntityData data =
					ContextHolder.getContext().getContainer()
							.getContainerRegisteredEntityData(entityId.getEntityName());
			if (data == null) {
				throw LoggedException.raised(logger, "Unable to find registered entity data for entityName = '"
						+ entityId.getEntityName() + "'");
			}
			Table table = data.getTable();
			Constraint pkConstraint = table.fetchPrimeKeyConstraint();
			ConstraintFields fields = pkConstraint.getFields();

			Map<String, Object> pkMap = entityId.toMap();

			for (ConstraintField field : fields) {
				// Unlike the String variant, a key field missing from the map adds null here
				// instead of throwing.
				pkList.add(pkMap.get(field.getFieldId().getTrimmedValue()));
			}
			return pkList;
		}
		else {
			throw LoggedException.raised(logger, "Unable to determine type of entity ID = '" + entityId + "'");
		}
	}

	/**
	 * This method creates an id object from an Id class user supplied. The class should be the actual EntityID Java
	 * class, not the registered name of the entity.
	 * 
	 * @param idClass
	 *        Entity Id Java class object which will be converted from the value map.
	 * @param idKeyValues
	 *        Map of values. The key of the map should be the field name in the Entity Id (not the JAVA id name, unless
	 *        they are forced to be the same) The value of the map should be a value, as the Id value
	 * @return EntityId converted from the values supplied in the map.
	 */
	public static EntityId<?> createId(@SuppressWarnings("rawtypes") Class idClass, Map<String, Object> idKeyValues) {
		try {
			// getConstructor(Map.class) matches only a public constructor whose parameter type is
			// declared exactly as Map.
			Constructor constructor = idClass.getConstructor(Map.class);
			EntityId<?> id = (EntityId<?>) constructor.newInstance(idKeyValues);
			return id;
		}
		catch (Exception e) {
			// Every failure is passed to ExceptionHelper, including a missing constructor, a
			// failed cast, or an exception thrown inside the constructor. The message carries both
			// the values and the class name.
			throw ExceptionHelper.throwCausalApplicationExceptionOrLoggedException(logger, "Error converting Id values "
					+ idKeyValues + " to Entity Id of class " + idClass.getName(), e);
		}
	}

	/**
	 * Given any business entity, this method will return the class object of the id for that entity.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends BusinessEntity> Class<? extends EntityId<T>> getIdClassForEntity(T entity) {
		// The runtime class of the entity is used, so a subclass instance yields its own id class.
		return getIdClassForEntityClass((Class<? extends T>) entity.getClass());
	}

	/**
	 * Given any mapped business entity class, this method will return the class object of the id for that entity.
	 * 
	 * <b>ATTENTION</b> - Do not use this method to instantiate id objects. Use createId(...) instead.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends BusinessEntity> Class<? extends EntityId<T>> getIdClassForEntityClass(
			Class<? extends T> entityClass) {
		Method idGetter = null;
		try {
			// Unlike getIdGetter, this is not cached, so every call does a reflective lookup.
			idGetter = entityClass.getMethod("getId");
		}
		catch (Exception e) {
			throw LoggedException.wrap(logger, "Cannot access 'getId()' method on mapped class " + entityClass, e);
		}
		// When a covariant getId override and its bridge method both match, getMethod returns the
		// one with the more specific return type. That makes this the concrete id class. The cast
		// is unchecked.
		return (Class<? extends EntityId<T>>) idGetter.getReturnType();
	}

}
