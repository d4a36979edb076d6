package com.norritec.base.support.hibernate;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Constructor;

import org.hibernate.engine.spi.SessionImplementor;

/**
 * Works out one random key for one entity, on behalf of a shared generator G. A candidate key is
 * taken when it is not in use yet (neither in the entity's key table nor pending insert there).
 *
 * @param <G> the generator this worker acts for
 */
public abstract class AbstractThreadsafeRandomGenerator<G> {

  private static final Logger logger = LoggerFactory.getLogger(AbstractThreadsafeRandomGenerator.class);

  /** Pure random candidates tried before giving up. */
  private static final int MAX_RANDOM_ATTEMPTS = 100;

  private final G generator;
  private final BusinessEntity entity;
  private final SessionImplementor session;

  protected AbstractThreadsafeRandomGenerator(G generator, BusinessEntity entity, SessionImplementor session) {
    this.generator = generator;
    this.entity = entity;
    this.session = session;
  }

  /**
   * The new key.
   */
  public abstract SingleFieldId generateId();

  protected G getGenerator() {
    return generator;
  }

  protected BusinessEntity getEntity() {
    return entity;
  }

  protected SessionImplementor getSession() {
    return session;
  }

  protected long getRandomNumberOfLength(int length) {
    return RandomSupport.getRandomNumberOfLength(length);
  }

  @SuppressWarnings("deprecation")
  private ContainerRegisteredEntityData<?> metaInfo() {
    return entity.metaInfo();
  }

  /**
   * A key of random digits filling the key column, not in use yet.
   */
  @SuppressWarnings({"unchecked", "deprecation"})
  protected SingleFieldId generatePureRandomId() {
    ContainerRegisteredEntityData<?> data = metaInfo();
    Class<?> idClass = data.getIdClass();
    try {
      int length = ((SingleFieldId<?>) idClass.getField("NULL").get(null)).fieldSize();
      Constructor<?> constructor = idClass.getConstructor(String.class);
      for (int i = 0; i < MAX_RANDOM_ATTEMPTS; i++) {
        String value = StringUtilities.leftPadWithZeros(Long.toString(getRandomNumberOfLength(length)), length);
        StringId<?> candidate = (StringId<?>) constructor.newInstance(value);
        if (!reserveIfNotDuplicateId(candidate)) {
          return candidate;
        }
      }
    } catch (ReflectiveOperationException e) {
      throw LoggedException.wrap(logger, "Unable to create a key of " + idClass, e);
    }
    throw LoggedException.raised(logger, "Unable to find an unused random key for " + data.getEntityName() + " after "
        + MAX_RANDOM_ATTEMPTS + " attempts");
  }

  /**
   * Returns true when the key is already in use; otherwise the key is reserved (recorded as a
   * pending key table insert, or inserted) and false is returned.
   */
  @SuppressWarnings("deprecation")
  protected boolean reserveIfNotDuplicateId(StringId candidate) {
    FrameworkSession frameworkSession = (FrameworkSession) SessionHolder.getSession();
    if (frameworkSession.isBatchKeyInsertPending(candidate)) {
      return true;
    }
    KeyTableHelper keyTableHelper = KeyTableHelper.getKeyTableHelper(metaInfo());
    if (keyTableHelper == null) {
      return frameworkSession.get(candidate) != null;
    }
    if (keyTableHelper.keyExists(candidate)) {
      return true;
    }
    return !AbstractThreadsafeGenerator.insertIdIntoKeyTableForBatchIfNeeded(candidate, keyTableHelper);
  }
}
