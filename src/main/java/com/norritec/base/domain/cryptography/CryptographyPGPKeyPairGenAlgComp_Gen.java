/*
 * Base for the implementation; validateParameterTypes is final and empty, so no parameter types
 * are checked.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CryptographyPGPKeyPairGenAlgComp_Gen extends AbstractAlgorithmComponent implements CryptographyPGPKeyPairGenAlgComp {

  @Override
  protected final void validateParameterTypes() {
  }
}
