/*
 * Encodes and decodes objects for the optimized socket protocol. Each object is written as one
 * type-descriptor byte followed by its own fields, and readOptimized maps that byte back to a new
 * instance that then reads itself. Strings use their own tags: 1 for null, 2 for a short UTF
 * string and 25 for a length-prefixed UTF-8 byte block. Objects that are not OptimizedSerializable
 * travel inside a SerializableWrapper. A per-thread map also caches CharBuffers by Long key until
 * clearCachedByteBuffers drops it.
 */
package com.norritec.base.support.cobol.host;

import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.cobol.CobolSQLActionResult;
import com.norritec.base.support.cobol.CobolSQLStatus;
import com.norritec.base.support.cobol.helpers.CobolSQLCharHelper;
import com.norritec.base.support.cobol.helpers.CobolSQLDateHelper;
import com.norritec.base.support.cobol.helpers.CobolSQLDateTimeHelper;
import com.norritec.base.support.cobol.helpers.CobolSQLDecimalHelper;
import com.norritec.base.support.cobol.helpers.CobolSQLIntegerHelper;
import com.norritec.base.support.cobol.helpers.CobolSQLStringHelper;
import com.norritec.base.support.cobol.host.command.CallCobolCommand;
import com.norritec.base.support.cobol.host.command.CobolToJavaGatewayCommand;
import com.norritec.base.support.cobol.host.command.PingCommand;
import com.norritec.base.support.cobol.host.command.RegisterServerExecuterCommand;
import com.norritec.base.support.cobol.host.command.SetSQLCodeCommand;
import com.norritec.base.support.cobol.host.command.SetSQLCommand;
import com.norritec.base.support.cobol.host.command.ShouldDebugCobolBuffersCommand;
import com.norritec.base.support.cobol.host.command.SimpleCobolSQLCommand;
import com.norritec.base.support.cobol.host.command.UpdateZMSGNWithErrorCommand;
import com.norritec.base.support.cobol.host.command.UpdateZMSGNWithWarningCommand;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.EOFException;
import java.io.IOException;
import java.io.Serializable;
import java.nio.CharBuffer;
import java.util.HashMap;
import java.util.Map;

public class OptimizedObjectEncoder {  
  private static final Logger logger = LoggerFactory.getLogger(OptimizedObjectEncoder.class);
  
  /**
   * Each thread sees only its own map, so buffers cached while serving one connection are
   * invisible to other threads; the map is created lazily on first put.
   */
  private static final ThreadLocal<Map<Long, CharBuffer>> _threadlocal_chachedByteBuffers =
      new ThreadLocal<Map<Long, CharBuffer>>();

  private final OptimizedOutput output;

  private final OptimizedInput input;

  public OptimizedObjectEncoder(OptimizedOutput output, OptimizedInput input) {
    this.output = output;
    this.input = input;
  }

  public void writeOptimized(OptimizedSerializable optimizedSerializable) {
    if (optimizedSerializable == null) {
      output.writeNull();
    } else {
      try {
        // The descriptor must come before the body because readOptimized reads exactly one byte to
        // choose the class before delegating the rest of the stream to it.
        output.write(optimizedSerializable.getTypeDescriptor());
        optimizedSerializable.writeOptimized(output);
      } catch (IOException e) {
        throw LoggedException.wrap(logger, "An exception occurred writing an object to the stream.",
          e);
      }
    }
  }

  public OptimizedSerializable readOptimized() {
    OptimizedSerializable resultObject = null;
    try {
      byte typeDescriptor = input.readByte();
      // The type descriptor selects the concrete class to instantiate and populate
      switch (typeDescriptor) {
        // Descriptor 1 is a null object and has no body, so nothing further is read.
        case 1:
          return null;
        case 3:
          resultObject = new RmiCallContext();
          break;
        case 4:
          resultObject = new SimpleCobolSQLCommand();
          break;
        case 5:
          resultObject = new CobolSQLActionResult();
          break;
        case 6:
          resultObject = new PingCommand();
          break;
        case 7:
          resultObject = new PingCommand.Response();
          break;
        case 8:
          resultObject = new CobolSQLStringHelper();
          break;
        case 9:
          resultObject = new CobolSQLCharHelper();
          break;
        case 10:
          resultObject = new CobolSQLDateHelper();
          break;
        case 11:
          resultObject = new CobolSQLDateTimeHelper();
          break;
        case 12:
          resultObject = new CobolSQLDecimalHelper();
          break;
        case 13:
          resultObject = new CobolSQLIntegerHelper();
          break;
        case 14:
          resultObject = new CobolSQLStatus();
          break;
        case 16:
          resultObject = new CallCobolCommand();
          break;
        case 17:
          resultObject = new CallCobolCommand.Response();
          break;
        case 18:
          resultObject = new CobolByteBuffer();
          break;
        case 19:
          resultObject = new CobolDataMemoryArea();
          break;
        case 20:
          resultObject = new CobolToJavaGatewayCommand();
          break;
        case 21:
          resultObject = new SetSQLCommand();
          break;
        case 22:
          resultObject = new SetSQLCodeCommand();
          break;
        case 23:
          resultObject = new ShouldDebugCobolBuffersCommand();
          break;
        case 24:
          resultObject = new UpdateZMSGNWithErrorCommand();
          break;
        case 26:
          resultObject = new RegisterServerExecuterCommand.Response();
          break;
        case 27:
          resultObject = new UpdateZMSGNWithWarningCommand();
          break;
        // 127 marks a SerializableWrapper carrying an arbitrary Serializable; readSerializable
        // unwraps it.
        case 127:
          resultObject = new SerializableWrapper();
          break;
        // Any byte without a case, for example 2 or 25 (string tags) or 15, is rejected rather
        // than guessed at.
        default :
          throw LoggedException.raised(logger, "Invalid type descriptor "
              + Byte.toString(typeDescriptor));
      }
      // The new instance populates itself from the same input, leaving the stream positioned at
      // the next object.
      resultObject.readOptimized(input);
      return resultObject;
    } catch (EOFException e) {
      // End of stream becomes InputClosedException, which the skeleton's request loop treats as a
      // normal disconnect; every other failure is wrapped instead.
      throw new InputClosedException("The input was closed.", e);
    } catch (Throwable e) {
      throw LoggedException.wrap("An exception occurred reading a serialized object.", e);
    }
  }

  private static final int MAX_SERIALIZABLE_STRING_SIZE = 65000; // actually just under 2**16 - 1 =
                                                                 // 65535

  public final void writeString(String str) {
    try {
      if (str == null) {
        output.write(1);
        return;
      } else if (str.length() > MAX_SERIALIZABLE_STRING_SIZE
          || utfLength(str) > MAX_SERIALIZABLE_STRING_SIZE) {
        // Tag 25 is followed by a four-byte byte count and then the raw UTF-8 bytes.
        output.write(25);
        writeLargeString(str);

      } else {
        output.write(2);
        output.writeUTF(str);
      }
    } catch (IOException e) {
      throw LoggedException.wrap(logger, "Exception serializing string." + str, e);
    }
  }

  public String readString() {
    try {
      byte typeDescriptor = input.readByte();
      // The accepted tags must match those written by writeString; any other byte means the stream
      // is out of step.
      if (typeDescriptor == 2) {
        return input.readUTF();
      } else if (typeDescriptor == 25) {
        return readLargeString();
      } else if (typeDescriptor == 1) {
        return null;
      } else {
        throw LoggedException.raised(logger, "Invalid type descriptor "
            + Byte.toString(typeDescriptor));
      }
    } catch (IOException e) {
      throw LoggedException.wrap(logger, "Exception reading string.", e);
    }
  }

  /**
   * Counts bytes the way modified UTF-8 does: 1 for 0x0001-0x007F, 2 for 0x0000 and up to 0x07FF,
   * and 3 otherwise, with each surrogate half counted separately. For example, "a" plus 'é' plus
   * '€' gives 1 + 2 + 3 = 6.
   */
  private static int utfLength(String str) {
    int len = 0;
    for (int i = 0; i < str.length(); i++) {
      char c = str.charAt(i);
      if (c >= 0x0001 && c <= 0x007F) {
        len++;
      } else if (c <= 0x07FF) {
        len += 2;
      } else {
        len += 3;
      }
    }
    return len;
  }

  private void writeLargeString(String str) throws IOException {
    // Standard UTF-8 is used here, so the prefix is a byte count, not a char count, and may differ
    // from utfLength, because a supplementary character takes 4 bytes here but 6 in utfLength.
    byte[] bytes = str.getBytes("UTF-8");
    output.writeInt(bytes.length);
    output.write(bytes);
  }

  private String readLargeString() throws IOException {
    // The array is sized from the prefix, so the writer's byte count must precede exactly that
    // many bytes.
    int numBytes = input.readInt();
    byte[] bytes = new byte[numBytes];
    input.readFully(bytes);
    return new String(bytes, "UTF-8");
  }

  /**
   * Uses the same three-way choice as the skeleton's sendResponse: null, direct optimized form, or
   * wrapped.
   */
  public void writeSerializable(Serializable serializable) {
    if (serializable == null) {
      output.writeNull();
    } else if (serializable instanceof OptimizedSerializable) {
      output.writeOptimized((OptimizedSerializable) serializable);
    } else {
      output.writeOptimized(new SerializableWrapper(serializable));
    }
  }

  public Serializable readSerializable() {
    // Reads through the input's own readOptimized; a wrapper is unwrapped so callers get back the
    // original object.
    OptimizedSerializable serializable = input.readOptimized();
    if (serializable == null) {
      return null;
    } else if (serializable instanceof SerializableWrapper) {
      Serializable responseSerializable = ((SerializableWrapper) serializable).get();
      return responseSerializable;
    } else {
      return serializable;
    }
  }
 
  public void cacheBufferForResponse(Long key, CharBuffer buffer) {
    Map<Long,CharBuffer> cache = _threadlocal_chachedByteBuffers.get();
    if (cache == null) {
      cache = new HashMap<Long,CharBuffer>();
      _threadlocal_chachedByteBuffers.set(cache);
    }
    // An existing entry with the same key is replaced.
    cache.put(key,buffer);
  }
  
  public CharBuffer getCachedByteBuffer(Long key) {
    Map<Long,CharBuffer> cache = _threadlocal_chachedByteBuffers.get();
    if (cache == null) {
      return null;
    }
    CharBuffer result = cache.get(key);
    if (result != null) {
      // Rewinding sets the position back to zero without changing contents or limit, so each
      // lookup can read the buffer from its start.
      result.rewind();
    }
    return result;
  }

  public void clearCachedByteBuffers() {
    // Discards every cached buffer for the calling thread only; the next cache call creates a
    // fresh map.
    _threadlocal_chachedByteBuffers.set(null);
  }

}
