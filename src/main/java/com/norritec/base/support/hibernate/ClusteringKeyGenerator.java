/*
 * Generates a random key for a new entity, putting the parent's leading key digits first when both
 * a parent id and a table key prefix length are present. Hibernate calls configure once to store
 * the parent property, the entity name and every parameter, then calls generate for each key. The
 * base class casts the entity and calls generateFor, which hands the work to a new
 * ClusteredKeyWorker, so the shared generator holds no per-key state. Each key returned has
 * already been reserved, either in the key table or among the session's pending key inserts.
 */
package com.norritec.base.support.hibernate;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.domain.database.table.Table;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.PropertyUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.hibernate.MappingException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.id.Configurable;
import org.hibernate.service.ServiceRegistry;
import org.hibernate.type.Type;

/**
 * Generates random keys that start with the first digits of the parent's key (the table's key
 * prefix length), so that a child's rows are stored near its parent's. Without a parent key the
 * key is fully random. Mapping parameter: "parentProperty", the DTO property holding the parent's
 * id.
 */
public class ClusteringKeyGenerator extends AbstractThreadsafeGenerator implements Configurable {

  private static final Logger logger = LoggerFactory.getLogger(ClusteringKeyGenerator.class);

  public static final String PARENT_PROPERTY_PARAMETER = "parentProperty";

  /** Clustered candidates tried before falling back to fully random keys. */
  private static final int MAX_CLUSTERED_ATTEMPTS = 3;

  private String parentProperty;
  private String entityClassName;
  /**
   * Every mapping parameter is kept here so that subclasses can read settings of their own, such
   * as the worker class name read by CustomKeyGenerator.
   */
  private final Map<String, String> parameters = new HashMap<String, String>();

  @Override
  public void configure(Type type, Properties params, ServiceRegistry serviceRegistry) throws MappingException {
    for (String each : params.stringPropertyNames()) {
      parameters.put(each, params.getProperty(each));
    }
    parentProperty = params.getProperty(PARENT_PROPERTY_PARAMETER);
    // generate uses the mapped entity name to build an entity when Hibernate supplies none.
    entityClassName = params.getProperty(org.hibernate.id.IdentifierGenerator.ENTITY_NAME);
  }

  /**
   * Without an entity (a key allocated before its entity exists) the key is worked out for a new,
   * empty instance of the mapped entity.
   */
  @Override
  public Serializable generate(SharedSessionContractImplementor session, Object entity) {
    if (entity == null && entityClassName != null) {
      try {
        // The entity class needs a no-argument constructor; any reflective failure is wrapped and
        // logged, and no key is returned.
        entity = ClassUtils.loadClass(entityClassName).getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw LoggedException.wrap(logger, "Unable to create an instance of " + entityClassName, e);
      }
    }
    return super.generate(session, entity);
  }

  /**
   * The DTO property holding the parent's id, or null.
   */
  public String getParentProperty() {
    return parentProperty;
  }

  protected Map<String, String> getParameters() {
    return parameters;
  }

  @Override
  protected Serializable generateFor(BusinessEntity entity, SharedSessionContractImplementor session) {
    // A new worker per call holds this key's entity and session, so concurrent calls share only
    // the generator's configuration.
    return new ClusteredKeyWorker(this, entity, (SessionImplementor) session).generateId();
  }

  /**
   * Works out one clustered key.
   */
  private static final class ClusteredKeyWorker extends AbstractThreadsafeRandomGenerator<ClusteringKeyGenerator> {

    ClusteredKeyWorker(ClusteringKeyGenerator generator, BusinessEntity entity, SessionImplementor session) {
      super(generator, entity, session);
    }

    @SuppressWarnings({"deprecation", "unchecked"})
    @Override
    public SingleFieldId generateId() {
      String parentKey = readParentKey();
      Table table = getEntity().metaInfo().getTable();
      // A missing table or a null prefix length counts as zero, which selects a fully random key.
      int prefixLength = table == null || table.getKeyPrefixLength() == null ? 0 : table.getKeyPrefixLength().intValue();
      if (parentKey == null || prefixLength <= 0) {
        return generatePureRandomId();
      }
      Class<?> idClass = getEntity().metaInfo().getIdClass();
      try {
        int keyLength = ((SingleFieldId<?>) idClass.getField("NULL").get(null)).fieldSize();
        Constructor<?> constructor = idClass.getConstructor(String.class);
        // A parent key shorter than the prefix length is used whole, leaving more digits to be
        // random. With a 10-digit key, prefix length 3 and parent 1234567890, the prefix is 123
        // and 7 zero-padded random digits follow.
        String prefix = parentKey.length() > prefixLength ? parentKey.substring(0, prefixLength) : parentKey;
        for (int i = 0; i < MAX_CLUSTERED_ATTEMPTS; i++) {
          int randomLength = keyLength - prefix.length();
          String value = prefix
              + StringUtilities.leftPadWithZeros(Long.toString(getRandomNumberOfLength(randomLength)), randomLength);
          StringId<?> candidate = (StringId<?>) constructor.newInstance(value);
          // reserveIfNotDuplicateId returns false only after it has reserved the candidate, so the
          // key comes back already recorded; true means the key is in use and another candidate is
          // tried.
          if (!reserveIfNotDuplicateId(candidate)) {
            return candidate;
          }
        }
      } catch (ReflectiveOperationException e) {
        throw LoggedException.wrap(logger, "Unable to create a key of " + idClass, e);
      }
      // Once three clustered candidates have all been in use, clustering is given up and the pure
      // random search runs, with its own attempt limit.
      return generatePureRandomId();
    }

    @SuppressWarnings("deprecation")
    private String readParentKey() {
      String property = getGenerator().getParentProperty();
      if (property == null || property.trim().length() == 0) {
        return null;
      }
      Object parentId;
      try {
        parentId = PropertyUtils.getSimpleProperty(getEntity().getDTO(), property.trim());
      } catch (Exception e) {
        throw LoggedException.wrap(logger, "Unable to read parent property " + property + " of " + getEntity(), e);
      }
      // A property that holds something other than a single field id, or that holds a null id, is
      // treated as having no parent.
      if (!(parentId instanceof SingleFieldId) || ((SingleFieldId<?>) parentId).isNull()) {
        return null;
      }
      // The id value is trimmed so that padding in the stored parent key does not end up in the
      // prefix.
      return String.valueOf(((SingleFieldId<?>) parentId).getIdValue()).trim();
    }
  }
}
