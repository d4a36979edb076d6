/*
 * Adds nothing of its own; all behavior comes from CryptographyKey_Gen.
 */
package com.norritec.base.domain.cryptography;

public class CryptographyKey_Impl extends CryptographyKey_Gen {
}
