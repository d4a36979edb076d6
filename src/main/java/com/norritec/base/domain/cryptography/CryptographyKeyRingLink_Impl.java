/*
 * Adds nothing, so it inherits all behaviour of CryptographyKeyRingLink_Gen unchanged.
 */
package com.norritec.base.domain.cryptography;

public class CryptographyKeyRingLink_Impl extends CryptographyKeyRingLink_Gen {
	
}
