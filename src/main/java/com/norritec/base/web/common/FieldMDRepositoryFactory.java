package com.norritec.base.web.common;

import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Gives the field meta data repository that fits where the code runs: the one reading the
 * database when an application context is active, else the web tier's one, which reads the field
 * meta data through a service.
 */
public final class FieldMDRepositoryFactory {

    private static final Logger logger = LoggerFactory.getLogger(FieldMDRepositoryFactory.class);

    /**
     * The web tier's repository, looked up by name since the framework core does not depend on
     * the web tier.
     */
    private static final String WEB_REPOSITORY_CLASS =
            "com.norritec.base.web.common.cache.FieldMetaDataRepository$WebFieldMDRepository";

    private static final IFieldMDRepository APP_REPOSITORY = new FieldMetaDataRepository.AppFieldMDRepository();

    private static volatile IFieldMDRepository webRepository;

    private FieldMDRepositoryFactory() {
    }

    public static IFieldMDRepository getFactory() {
        if (ContextHolder.getContext() != null) {
            return APP_REPOSITORY;
        }
        IFieldMDRepository result = webRepository;
        if (result == null) {
            try {
                result = (IFieldMDRepository) Class.forName(WEB_REPOSITORY_CLASS).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | LinkageError e) {
                throw LoggedException.wrap(logger, "No application context is active and the web field meta data repository can not be created", e);
            }
            webRepository = result;
        }
        return result;
    }
}
