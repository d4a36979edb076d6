/*
 * Builds the application keystore wrapper by passing a fixed set of six property names to the
 * shared wrapper factory; the helpers in this package call finish on it after use.
 */
package com.norritec.base.api.encryption;

import com.norritec.shared.common.cryptography.KeyStoreWrapper;
import com.norritec.shared.common.cryptography.KeyStoreWrapperFactory;
import com.norritec.shared.common.cryptography.keystore.IKeyStoreWrapper;
import com.norritec.shared.common.cryptography.keystore.IStoreWrapper;

public final class ApplicationKeyStoreWrapper implements IKeyStoreWrapper {

  private ApplicationKeyStoreWrapper() {
    super();
  }

  /**
   * Get a wrapper for the application keystore.
   */
  public static KeyStoreWrapper getInstance() {
    // Each call constructs a new instance only to reach its instance-level property names, then
    // passes them to the factory.
    return KeyStoreWrapperFactory.getInstance(new ApplicationKeyStoreWrapper().getProperties());
  }

  /**
   * This is an instance field, not static, so getInstance must build an object to read it; every
   * instance holds the same six names.
   */
  private IStoreWrapper.WrapperProperties properties =
      new IKeyStoreWrapper.KeyWrapperProperties("com.oracle.ouaf.keystore.type", // NON-NLS
          "com.oracle.ouaf.keystore.file", // NON-NLS
          "com.oracle.ouaf.keystore.passwordFileName", // NON-NLS
          "com.oracle.ouaf.keystore.walletFileLocation", // NON-NLS
          "com.oracle.ouaf.keystore.passwordAlias", // NON-NLS
          "ouaf.keystore.password");

  private IStoreWrapper.WrapperProperties getProperties() {
    return properties;
  }

}
