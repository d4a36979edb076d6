package com.norritec.base.domain.cryptography;

/**
 * Entity Cryptography: Key Ring
 *
 * Manage keys, information about keys with use of key ring.
 */
public class CryptographyKeyRing_Impl extends CryptographyKeyRing_Gen {


}
