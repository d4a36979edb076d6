package com.norritec.base.domain.cryptography;

/**
 * Adds no rules of its own, so all change handling comes from the base class.
 */
@SuppressWarnings("all")
/**
 * Captures the message parameters of a log message.
 * A child message for a CryptographyKeyRingLog.
 */
public class CryptographyKeyRingLogParameter_CHandler extends com.norritec.base.api.changehandling.AbstractChangeHandler<CryptographyKeyRingLogParameter> {
}
