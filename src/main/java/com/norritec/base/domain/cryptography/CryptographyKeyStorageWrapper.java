package com.norritec.base.domain.cryptography;

import com.norritec.base.api.encryption.DecryptedValue;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.UnsupportedEncodingException;

/**
 * Class used to defer the storage of keys and other secrets in an application server. For example, an application might
 * attempt to store encryption keys in an encryption hardware device. To create a wrapper class with different
 * functionality,
 * <ul>
 * <li>extend this class</li>
 * <li>implement the two methods <br />
 * {@link CryptographyKeyStorageWrapper#privateStoreSecret(String, DecryptedValue)} <br />
 * {@link CryptographyKeyStorageWrapper#privateGetSecret(String)}</li>
 * <li>define the new wrapper class to the property <b>com.oracle.ouaf.cryptography.cryptoGraphyKeyStorageWrapper</b>
 * </li>
 * </ul>
 * Note: Overriding the methods
 * {@link CryptographyKeyStorageWrapper#storeCryptographyKey(String, String)} and
 * {@link CryptographyKeyStorageWrapper#getCryptographyKey(String)} will not override the storage behavior in the
 * derived methods {@link CryptographyKeyStorageWrapper#storeWrappedCryptographyKey(String, byte[])} and
 * {@link CryptographyKeyStorageWrapper#getWrappedCryptographyKey(String)} respectively.
 *
 */
public abstract class CryptographyKeyStorageWrapper {

    private static final CryptographyKeyStorageWrapper INSTANCE;

    private static final Logger logger = LoggerFactory
            .getLogger(CryptographyKeyStorageWrapper.class);

    static {
        // Runs once at class load. Any failure, including an unset property (Class.forName on null
        // throws), is logged rather than rethrown. The class still loads with INSTANCE null, and
        // every storeSecret or getSecret call then throws.
        CryptographyKeyStorageWrapper instance = null;
        String wrapperClassName = ApplicationProperties.getNullableProperty(
                "com.oracle.ouaf.cryptography.cryptoGraphyKeyStorageWrapper");
        try {
            Class<?> clazz = Class.forName(wrapperClassName);
            // The configured class must extend this class and have an accessible no-argument
            // constructor.
            instance = (CryptographyKeyStorageWrapper) clazz.newInstance();
            logger.info( "Using " + wrapperClassName + " to store cryptography key");
        } catch (Exception e) {
            logger.error("Error loading and instantiating class " + wrapperClassName
                + " as specified in property com.oracle.ouaf.cryptography.cryptoGraphyKeyStorageWrapper. Check classpath at compile time.", e);
        } catch (NoClassDefFoundError ne) {
            // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch.
            logger.error("Error loading and instantiating class " + wrapperClassName
                + " as specified in property com.oracle.ouaf.cryptography.cryptoGraphyKeyStorageWrapper. Check classpath at runtime.", ne);
        }
        INSTANCE = instance;
    }

    /**
     * Stores cryptographyKey information.
     *
     * @param sKeyAlias
     * @param sKeyValue
     */
    public static void storeSecret(final String sKeyAlias, final DecryptedValue sKeyValue) {
        if( null != INSTANCE ) {
            INSTANCE.privateStoreSecret(sKeyAlias, sKeyValue);
        } else {
            throw LoggedException.raised(logger, "No CryptographyKeyStorageWrapper Impl class ");
        }
    }

    /**
     * @return cryptographyKey information for given sKeyAlias. Throws if no wrapper class is configured.
     */
    public static DecryptedValue getSecret(final String sKeyAlias) {
        if( null != INSTANCE ) {
            return INSTANCE.privateGetSecret(sKeyAlias);
        } else {
            throw LoggedException.raised(logger, "No CryptographyKeyStorageWrapper Impl class ");
        }
    }

    /**
     * @return Value of stored secret or null.
     */
    protected abstract DecryptedValue privateGetSecret(String sKeyAlias);

    protected abstract void privateStoreSecret(String sKeyAlias, DecryptedValue sKeyValue);

    /**
     * Store cryptographyKey.
     *
     * @param sKeyAlias
     * @param keyBytes
     */
    @Deprecated
    public static void storeWrappedCryptographyKey(final String sKeyAlias, final byte[] keyBytes) {
        // Wraps the bytes and stores them through the configured static instance, not through this
        // object's own methods.
        storeSecret(sKeyAlias, new DecryptedValue(keyBytes));
    }

    @Deprecated
    public static byte[] getWrappedCryptographyKey(final String sKeyAlias) {
        final DecryptedValue secret = getSecret(sKeyAlias);
        // privateGetSecret may return null when nothing is stored under the alias; that null is
        // passed on.
        if (secret == null) {
            return null;
        }
        return secret.getBytes();
    }

    @Deprecated
    protected byte[] getCryptographyKey(final String sKeyAlias) {
        // Unlike the static variant, this calls the implementation on this instance directly.
        final DecryptedValue secret = privateGetSecret(sKeyAlias);
        if (secret == null) {
            return null;
        }
        return secret.getBytes();
    }

    @Deprecated
    protected void storeCryptographyKey(final String sKeyAlias, final String sKeyValue) {
        try {
            // Every Java platform must support UTF-8, so this catch is not expected to run.
            privateStoreSecret(sKeyAlias, new DecryptedValue(sKeyValue.getBytes("UTF-8")));
        } catch (final UnsupportedEncodingException e) {
            throw LoggedException.wrap(logger, "Unexpected UnsupportedEncodingException", e);
        }
    }
}
