package com.norritec.base.api.service;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.CodeDescriptionQueryDefinition;
import com.norritec.shared.environ.EntityCodeDescriptionQueryDefinition;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Method;
import java.util.List;

/**
 * A code description query over the records of an entity (the entity its definition names): each
 * record's key is a code, with the record's description in the active language. The lists of an
 * entity's queries are flushed when the entity is maintained.
 */
public abstract class EntityCodeDescriptionQuery extends CodeDescriptionQuery {

  private static final Logger logger = LoggerFactory.getLogger(EntityCodeDescriptionQuery.class);

  /**
   * Forgets the lists of the code description queries of the entity.
   */
  public static void flushCachesFor(String entityName) {
    for (EntityCodeDescriptionQueryDefinition each : ContextHolder.getContext().getContainer()
        .getEntityCodeDescriptions(entityName)) {
      flushCache(each.getProgramName());
    }
  }

  /**
   * @return the entity the query's definition names
   */
  protected String getEntityName() {
    for (CodeDescriptionQueryDefinition each : ContextHolder.getContext().getContainer()
        .getCodeDescriptionQueryDefinitions().values()) {
      if (each instanceof EntityCodeDescriptionQueryDefinition && getClass().getName().equals(each.getProgramName())) {
        return ((EntityCodeDescriptionQueryDefinition) each).getEntity();
      }
    }
    throw LoggedException.raised(logger, "No entity code description query is defined for " + getClass().getName());
  }

  @Override
  protected void populateList() {
    Query<BusinessEntity> query = createQuery("from " + getEntityName() + " entity", getClass().getSimpleName());
    List<BusinessEntity> entities = query.list();
    for (BusinessEntity each : entities) {
      addResult(IdHelper.getIdValueString(IdHelper.getEntityIdFrom(each)), describe(each));
    }
  }

  /**
   * @return the record's description in the active language (its language description, else its
   *         description), or "" when it has none
   */
  private static String describe(BusinessEntity entity) {
    for (String each : new String[] {"fetchLanguageDescription", "getDescription"}) {
      try {
        Method method = entity.getClass().getMethod(each);
        Object result = method.invoke(entity);
        if (result != null) {
          return result.toString();
        }
      } catch (NoSuchMethodException e) {
        // the entity has no such description; the next one is tried
      } catch (ReflectiveOperationException e) {
        throw LoggedException.wrap(logger, "Unable to describe " + entity, e);
      }
    }
    return "";
  }
}
