/*
 * Abstract base on AbstractAlgorithmComponent; its parameter-type check is final and empty.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CryptographyKeyPairGenAlgComp_Gen extends AbstractAlgorithmComponent implements CryptographyKeyPairGenAlgComp
{
  protected final void validateParameterTypes()
  {
  }
}
