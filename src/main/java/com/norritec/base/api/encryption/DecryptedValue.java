package com.norritec.base.api.encryption;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

/**
 * Holds decrypted cleartext bytes and a lazily decoded char view, both overwritten by clear(). The
 * constructor keeps the given array itself, so the caller shares it.
 */
public class DecryptedValue {

  private static final Logger logger = LoggerFactory.getLogger(DecryptedValue.class);

  private final byte[] bytes;
  private boolean wasCleared = false;
  private String storedCharSetName;
  private CharBuffer charBuffer;

  public DecryptedValue(final byte[] bytes) {
    this.bytes = bytes;
  }

  /**
   * Clear the cleartext decrypted value stored in this object. This method gets called by
   * finalize() if it is not called by clients.
   */
  public void clear() {
    wasCleared = true;

    // Zeroes in place, so every holder of the array from getBytes() also sees zeros.
    for (int i = 0, length = bytes.length; i < length; i++) {
      bytes[i] = 0;
    }

    if (this.charBuffer == null) {
      return;
    }

    clearCharBuffer();
  }

  private void clearCharBuffer() {
    // Overwrites the shared backing chars, so read-only views already handed out by getBuffer()
    // read spaces afterwards.
    for (int i = 0, size = charBuffer.length(); i < size; i++) {
      charBuffer.put(i, ' ');
    }
    charBuffer.clear();
    charBuffer.limit(0);
    this.charBuffer = null;
  }

  /**
   * Return a read-only CharBuffer that represents the decrypted value. The clear method must be
   * called to make this decrypted value useless.
   */
  public CharBuffer getBuffer() {
    try {
      return getBuffer("UTF-8");
    } catch (final CharacterCodingException e) {
      throw LoggedException.wrap(logger, "UTF-8 Character set should be supported", e);
    }
  }

  /**
   * Return a read-only CharBuffer that represents the decrypted value. The clear method must be
   * called to make this decrypted value useless.
   *
   * @param charSetName Name of the CharSet used to construct the CharacterBuffer
   * @return A CharBuffer representation of this value
   */
  public CharBuffer getBuffer(final String charSetName) throws CharacterCodingException {
    if (wasCleared) {
      throw LoggedException.raised(logger, "This decrypted value has been cleared.");
    }

    // If we have a CharBuffer but for a different CharSet, clear the buffer
    // so we re-decode the bytes
    if (this.storedCharSetName != null && !this.storedCharSetName.equals(charSetName)) {
      clearCharBuffer();
    }

    // Need to decode the String with the required charset
    if (this.charBuffer == null) {
      final Charset charSet = Charset.forName(charSetName);
      final CharsetDecoder decoder = charSet.newDecoder();

      // Report decoding issues
      decoder.onMalformedInput(CodingErrorAction.REPORT);
      decoder.onUnmappableCharacter(CodingErrorAction.REPORT);
      // With REPORT, bytes invalid for the charset raise CharacterCodingException instead of being
      // replaced with substitute characters.
      this.charBuffer = decoder.decode(ByteBuffer.wrap(bytes));
      this.storedCharSetName = charSetName;
    }
    // A view with its own position and limit; callers cannot change the stored chars but still see
    // them overwritten by clear().
    return charBuffer.asReadOnlyBuffer();
  }

  /**
   * Returns the underlying byte array itself, not a copy, so callers can modify the decrypted
   * value; use with care.
   */
  public byte[] getBytes() {
    return bytes;
  }

  @Override
  protected void finalize() throws Throwable {
    // Last-resort clearing for a value the client never cleared; the raised exception flags that
    // client.
    if (!wasCleared) {
      clear();
      throw LoggedException.raised(logger,
          "This decrypted value has not been cleared before being garbage collected. "
              + "This is a programmatic security hole in a client of the OUAF ApplicationCryptography API.");
    }
    super.finalize();
  }

}
