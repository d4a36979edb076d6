package com.norritec.base.support.file.adapter;

import com.norritec.base.domain.cryptography.CryptographyKey;
import com.norritec.base.domain.cryptography.CryptographyKeyRing;
import com.norritec.base.domain.cryptography.CryptographyKeyRingKeys;
import com.norritec.base.domain.cryptography.CryptographyKeyRing_Id;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Collection;
import java.util.Iterator;

import javax.annotation.concurrent.Immutable;

/**
 * Provides the necessary configuration properties to connect to Oracle Cloud Infrastructure Storage System.
 * 
 * @see com.norritec.base.support.file.adapter.OracleCloudInfrastrutureFileURL class
 * 
 */
@Immutable
public class OracleCloudInfrastructureConfig {
    
   // Configuration properties used while creating the http based rest connection. The default timeout values are 60 seconds.
   public final static int HTTP_CONNECTION_TIMEOUT = ApplicationProperties
         .getNumericPropertyValue("com.oracle.ouaf.http.connection.timeout",
               "Http connection timeout in milliseconds", 60000);
   /**
    * Both constants are read once at class initialization, with a default of 60000 ms (60 s); they
    * are separate from the builder timeouts, which default to -1.
    */
   public final static int HTTP_READ_TIMEOUT = ApplicationProperties
         .getNumericPropertyValue("com.oracle.ouaf.http.read.timeout",
               "Http read timeout in milliseconds", 60000);

   private final static Logger logger = LoggerFactory.getLogger(OracleCloudInfrastructureConfig.class);

   /**
    * Creates builder to build {@link OracleCloudInfrastructureConfig}.
    * 
    * @return created builder
    */
   public static Builder builder() {
      return new Builder();
   }

   /**
    * Builder to build {@link OracleCloudInfrastructureConfig}.
    */
   public static class Builder {

      private OracleCloudInfrastrutureFileURL ociFileUrl;
      /**
       * -1 means not set; build does not replace or validate it, so the getters can return -1.
       */
      private int connectTimeout = -1;
      private int readTimeout = -1;
      private int connectionFetchTimeout = -1;

      /**
       * Builder method of the builder.
       * 
       * @return built class
       */
      public OracleCloudInfrastructureConfig build() {
         // No validation is done: ociFileUrl may still be null, and getFingerprint and
         // getKeyAliasId dereference it.
         return new OracleCloudInfrastructureConfig(this);
      }

      /**
       * Setter for connectionFetchTimeout.
       * 
       * @param nTimeout timeout
       * @return builder
       */
      public Builder setConnectionFetchTimeout(int nTimeout) {
         this.connectionFetchTimeout = nTimeout;
         return this;
      }

      /**
       * Setter for readTimeout.
       * 
       * @param nTimeout timeout
       * @return builder
       */
      public Builder setReadTimeout(int nTimeout) {
         this.readTimeout = nTimeout;
         return this;
      }

      /**
       * Setter for connectTimeout.
       * 
       * @param nTimeout timeout
       * @return builder
       */
      public Builder setConnectTimeout(int nTimeout) {
         this.connectTimeout = nTimeout;
         return this;
      }

      /**
       * Getter for ociFileUrl.
       * 
       * @return ociFileUrl
       */
      public OracleCloudInfrastrutureFileURL getOciFileUrl() {
          return this.ociFileUrl;
      }      
      
      /**
       * Setter for ociFileUrl.
       * 
       * @param fileUrl OracleCloudInfrastrutureFileURL
       * @return builder
       */
      public Builder setOciFileUrl(OracleCloudInfrastrutureFileURL fileUrl) {
         this.ociFileUrl = fileUrl;
         return this;
      }
   }

   private final OracleCloudInfrastrutureFileURL ociFileUrl;
   private final int connectTimeout;
   private final int readTimeout;
   private final int connectionFetchTimeout;

   /**
    * Copies the builder's values, so later changes to the builder do not affect this instance.
    */
   public OracleCloudInfrastructureConfig(Builder builder) {
      this.connectTimeout = builder.connectTimeout;
      this.connectionFetchTimeout = builder.connectionFetchTimeout;
      this.readTimeout = builder.readTimeout;
      this.ociFileUrl = builder.ociFileUrl;
   }

   /**
    * Getter for ociFileUrl
    * 
    * @return ociFileUrl
    */
   public OracleCloudInfrastrutureFileURL getOciFileUrl() {
      return this.ociFileUrl;
   }

   /**
    * Obtains the current Cryptography Key for the given cryptography key ring.
    * 
    * @return A CryptographyKey
    */
   private CryptographyKey getActiveCryptographyKey() {
      CryptographyKey cryptographyKey = null;
      // The key ring is looked up on every call, so getFingerprint and getKeyAliasId may see
      // different keys if key status changes between calls.
      CryptographyKeyRing_Id keyRingId = new CryptographyKeyRing_Id(this.ociFileUrl.getKeyRing());
      CryptographyKeyRing keyRing = keyRingId.getEntity();
      if (null == keyRing) {
         logger.error("No Key Ring defined on the extendable lookup provided in the file url");
         return cryptographyKey;
      }
      CryptographyKeyRingKeys cryptoKeys = keyRing.getKeys();
      // When the ring has no keys collection, null is returned without logging.
      if (null != cryptoKeys) {
         Collection<CryptographyKey> collection = cryptoKeys.filter("where this.keyStatus = 'F1AC'",
               this.getClass().getSimpleName());
         Iterator<CryptographyKey> iterator = collection.iterator();
         if (iterator.hasNext()) {
            // Only the first key matching the status filter is used; if several match, the choice
            // follows the order the filter returns.
            cryptographyKey = iterator.next();
         } else {
            logger.error("No CryptographyKeys yet generated for keyring" + this.ociFileUrl.getKeyRing()
                  + "or there is no active CryptographyKey");
         }
      }
      return cryptographyKey;
   }

   public String getFingerprint() {
      CryptographyKey cryptoKey = getActiveCryptographyKey();
      // Returns an empty string, not null, when no active key is found.
      return cryptoKey != null ? cryptoKey.getKeyFingerprint() : "";
   }

   /**
    * Getter for key id
    * 
    * @return String keyAliasId
    */
   public String getKeyAliasId() {
      CryptographyKey cryptoKey = getActiveCryptographyKey();
      return cryptoKey != null ? cryptoKey.getKeyAliasId() : "";
   }

   /**
    * Getter for readTimeout
    * 
    * @return readTimeout timeout
    */
   public int getReadTimeout() {
      return this.readTimeout;
   }

   /**
    * Getter for connectionFetchTimeout
    * 
    * @return connectionFetchTimeout timeout
    */
   public int getConnectionFetchTimeout() {
      return connectionFetchTimeout;
   }

   /**
    * Getter for connectTimeout
    * 
    * @return connectTimeout timeout
    */
   public int getConnectTimeout() {
      return this.connectTimeout;
   }

}
