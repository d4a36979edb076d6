package com.norritec.base.support.file.adapter;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 *	Extend this class to fetch the object storage configuration parameters. This class getObjectStorageConfiguration() 
 * will be called when ever your application wants to access the ObjectStorage. The implementation class is named by
 *  an application property. Override privateGetObjectStorageConfiguration() to ensure that you can update the ObjectStorageConfiguration 
 *  properties dynamically, if needed.
 *  
 */
public abstract class ObjectStorageConfigurationWrapper {
    private static final Logger logger = LoggerFactory.getLogger(ObjectStorageConfigurationWrapper.class);

    private static final ObjectStorageConfigurationWrapper INSTANCE;

    static {
        // The property is read only once, when the class is initialized; later changes take effect
        // only after the class is loaded again.
        String wrapperClassName = ApplicationProperties.getNullableProperty("com.oracle.ouaf.file.adapter.objectStorageConfigurationWrapper");
        ObjectStorageConfigurationWrapper instance = null;

        try {
            // When the property is unset, the class name is null, and Class.forName throws
            // NullPointerException, which is caught below.
            Class <?> clazz = Class.forName(wrapperClassName);
            // The implementation needs an accessible no-argument constructor.
            instance = (ObjectStorageConfigurationWrapper)clazz.newInstance();
            logger.info("Using " + wrapperClassName + " to get object storage configuration");
        }
        catch (Exception e) {
            logger.error("Error loading and instantiating class " + wrapperClassName
                         + " as specified in property " + "com.oracle.ouaf.file.adapter.objectStorageConfigurationWrapper"
                         + ". Check classpath at compile time.", e);
        } catch (NoClassDefFoundError ne){
            logger.error("Error loading and instantiating class " + wrapperClassName
                         + " as specified in property " + "com.oracle.ouaf.file.adapter.objectStorageConfigurationWrapper"
                         + ". Check classpath at runtime.", ne);
        }
        // On any loading failure INSTANCE stays null, so class initialization itself never fails
        // because of the configured class.
        INSTANCE = instance;
    }


    /**
     * Call this method to getting ObjectStorageConfiguration connection parameters.
     * @throws ObjectStorageConfigurationException which is thrown when the configuration cannot be obtained.
     */
    public static ObjectStorageConfiguration getObjectStorageConfiguration()
            throws ObjectStorageConfigurationException {
        if (null != INSTANCE) {
            // Each call delegates again, so an implementation can return fresh values every time.
            return INSTANCE.privateGetObjectStorageConfiguration();
        } else {
            // When no implementation was loaded, every call fails here instead of at class load.
            throw LoggedException.raised(logger, "No " + ObjectStorageConfigurationWrapper.class.getSimpleName() + " Impl class ");
        }
    }

    /**
     * Implementers of this class must implement this method to return access to a connection details of OC.
     * @throws ObjectStorageConfigurationException The implementation may throw this exception if there is an issue in getting ocid details.
     */
    protected abstract ObjectStorageConfiguration privateGetObjectStorageConfiguration()
            throws ObjectStorageConfigurationException;
}
