package com.norritec.base.support.schema;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;


/**
 * A cache of schema information of one kind, by schema name: each entry is built on first use from
 * the schema's owner and its schema definition, and kept until the context's caches are flushed.
 * <p>
 * The static methods find the information of any schema by its id, in the cache of its type.
 *
 * @param <I> the kind of schema information
 */
public abstract class AbstractSchemaInfoCache<I extends AbstractSchemaInfo> implements ApplicationCache {

  private static final Logger logger = LoggerFactory.getLogger(AbstractSchemaInfoCache.class);

  private final ConcurrentMap<String, I> infoByName = new ConcurrentHashMap<String, I>();

  protected AbstractSchemaInfoCache() {
    ContextHolder.getContext().registerCache(this);
  }

  /**
   * @return the information of the named schema, built from its owner; null when there is no such
   *         owner or schema
   */
  protected abstract I createInfo(String name);

  /**
   * @return the cached information of the named schema, built on first use; null when it does not
   *         exist (which is not cached)
   */
  protected final I getInfo(String name) {
    if (name == null) {
      return null;
    }
    String key = name.trim();
    if (key.length() == 0) {
      return null;
    }
    I info = infoByName.get(key);
    if (info == null) {
      info = createInfo(key);
      if (info == null) {
        return null;
      }
      I earlier = infoByName.putIfAbsent(key, info);
      if (earlier != null) {
        info = earlier;
      }
    }
    return info;
  }

  /**
   * @return the cached information of the named schema
   * @throws ApplicationError when it does not exist
   */
  protected final I getRequiredInfo(String name, SchemaTypeLookup type) {
    I info = getInfo(name);
    if (info == null) {
      throw new ApplicationError(MessageRepository.schemaDoesNotExist(name, type));
    }
    return info;
  }

  /**
   * @return the information already cached, for walking every cached schema
   */
  protected final List<I> getCachedInfos() {
    return new ArrayList<I>(infoByName.values());
  }

  @Override
  public void flush() {
    infoByName.clear();
  }

  /**
   * @return the parsed definition of the schema, or null when there is no such schema
   */
  protected static SchemaMD parseSchema(Schema_Id schemaId) {
    Schema schema = schemaId.getEntity();
    if (schema == null) {
      return null;
    }
    return schema.parseSchemaMD();
  }

  /**
   * @return the information of the schema, in the cache of its type; null when it does not exist
   */
  public static AbstractSchemaInfo getSchemaInfo(Schema_Id schemaId) {
    SchemaTypeLookup type = schemaId.getSchemaType();
    String name = schemaId.getSchemaName();
    if (type == null) {
      return null;
    }
    if (type.isBusinessObject()) {
      return BusinessObjectInfoCache.getBusinessObjectInfo(name);
    }
    if (type.isBusinessService()) {
      return BusinessServiceInfoCache.getBusinessServiceInfo(name);
    }
    if (type.isDataArea()) {
      return DataAreaInfoCache.getDataAreaInfo(name);
    }
    if (type.isServiceScript() || type.isBpaScript()) {
      return ServiceScriptInfoCache.getServiceScriptInfo(name);
    }
    if (type.isUiMap()) {
      return UiMapInfoCache.getUiMapInfo(name);
    }
    throw LoggedException.raised(logger, "Unhandled schema type " + type + " of schema " + schemaId);
  }

  /**
   * @return the information of the schema, in the cache of its type
   * @throws ApplicationError when it does not exist
   */
  public static AbstractSchemaInfo getRequiredSchemaInfo(Schema_Id schemaId) {
    AbstractSchemaInfo info = getSchemaInfo(schemaId);
    if (info == null) {
      throw new ApplicationError(MessageRepository.schemaDoesNotExist(schemaId.getSchemaName(),
          schemaId.getSchemaType()));
    }
    return info;
  }
}
