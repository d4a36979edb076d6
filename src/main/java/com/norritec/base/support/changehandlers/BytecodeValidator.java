/*
 * Reads a change handler's compiled class through the class loader and scans every method with ASM
 * during construction. The handler is marked invalid when it makes an interface call named setDTO
 * on a business entity type that the handled entity type is or extends. ValidatingAdapter gives
 * each visited method a CodeFinder. CodeFinder checks each call's owner through the static
 * isClassOfBusinessInterface, and isValid and getInvalidReason only read what the scan stored.
 */
package com.norritec.base.support.changehandlers;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.changehandling.ChangeHandler;
import com.norritec.base.common.ClassUtils;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Detects whether a calls is made to setDTO in the change handler implementation
 * on an entity of the same type as the change handled.
 */
public class BytecodeValidator {
  private static Logger logger = LoggerFactory.getLogger(BytecodeValidator.class);

  private final ClassReader classReader;
  private final Class<? extends BusinessEntity> businessInterfaceClass;
  private final Class<? extends ChangeHandler> changeHandlerClass;
  private final ValidatingAdapter validatingAdapter;

  public BytecodeValidator(final Class<? extends BusinessEntity> businessInterfaceClass,
      final Class<? extends ChangeHandler> changeHandlerClass) {

    this.changeHandlerClass = changeHandlerClass;

    // Maps the binary class name to its class file resource path, e.g. a.b.MyHandler becomes
    // a/b/MyHandler.class.
    final String classResourceName = changeHandlerClass.getName().replace('.', '/') + ".class";

    InputStream bytecodeStream = null;

    try {
      bytecodeStream = ClassUtils.getClassLoader().getResourceAsStream(classResourceName);
      this.classReader = new ClassReader(bytecodeStream);

    } catch (final IOException e) {
      throw LoggedException.wrap(logger, "Unable to read class " + changeHandlerClass.getName(),
          e);
    } finally {
      // The stream is closed whether parsing succeeded or not; a failure to close is also raised
      // as a logged exception.
      if (bytecodeStream != null) {
        try {
          bytecodeStream.close();
        } catch (final IOException e) {
          throw LoggedException.wrap(logger, "Unable to close bytecode stream reading resource "
              + classResourceName, e);
        }
      }
    }

    // Must be assigned before the traversal below, because the method visitors read
    // businessInterfaceClass while the class is being walked.
    this.businessInterfaceClass = businessInterfaceClass;

    this.validatingAdapter = new ValidatingAdapter(new ClassWriter(0));

    // Walks the whole class synchronously with no parsing flags, so the validity flag and reason
    // are final once the constructor returns.
    classReader.accept(validatingAdapter, 0);

  }

  private String getCannotCallSetDtoReason() {
    return "ChangeHandler implementation (" + changeHandlerClass.getName()
        + " may not call setDTO on an instance of the same entity. "
        + "If the need is to update the internal values of the entity from within the ChangeHandler, "
        + "consider calling 'overrideCurrentValues(DataTransferObject) instead. "
        + "If the need is really to call setDTO, this validation error may be avoided by "
        + "moving the call outside of the ChangeHandler class.";
  }

  public boolean isValid() {
    return validatingAdapter.isValid();
  }

  /**
   * Null while the handler is valid; set only when a matching setDTO call was found.
   */
  public String getInvalidReason() {
    return validatingAdapter.getReason();
  }

  private class ValidatingAdapter extends ClassVisitor {

    /**
     * Starts true and can only be switched to false, so one offending call in any method makes the
     * whole class invalid.
     */
    private boolean isValid = true;
    private String reason;

    public ValidatingAdapter(final ClassVisitor classVisitor) {
      super(Opcodes.ASM9);
    }

    public boolean isValid() {
      return isValid;
    }

    /**
     * Called once per method in the class file, constructors and static initialisers included, so
     * every method body gets its own CodeFinder.
     */
    @Override
    public MethodVisitor visitMethod(final int access, final String name,
        final String methodDescriptor, final String signature, final String[] exceptions) {
      MethodVisitor defaultCodeVisitor =
          super.visitMethod(access, name, methodDescriptor, signature, exceptions);

      if (logger.isDebugEnabled()) {
        logger.debug("Processing method: " + name);
      }
      return new CodeFinder(defaultCodeVisitor);
    }

    public String getReason() {
      return reason;
    }

    private class CodeFinder extends MethodVisitor {

      public CodeFinder(final MethodVisitor visitor) {
        super(Opcodes.ASM9);
      }

      @Override
      public void visitMethodInsn(final int opcode, final String owner, final String name,
          final String methodDescriptor, final boolean isInterface) {

        super.visitMethodInsn(opcode, owner, name, methodDescriptor, isInterface);

        // Note: we don't care about static calls.
        // If Opcodes.INVOKESTATIC is used it will skip this if statement.
        if (opcode == Opcodes.INVOKEINTERFACE &&
            isClassOfBusinessInterface(businessInterfaceClass, owner, changeHandlerClass)
            && name.equals("setDTO")) {
          // Further matches overwrite the reason with the same text, so only one message is kept
          // however many calls match.
          isValid = false;
          reason = getCannotCallSetDtoReason();
        }
      }
    }
  }

  /**
   * Returns whether the internal class name is descendent of the BusinessEntity interface matching
   * the businessInterfaceClass parameter.
   */
  static boolean isClassOfBusinessInterface(final Class businessInterfaceClass,
      final String referencedClassInternalName,
      final Class<? extends ChangeHandler> changeHandlerClass) {
    // Converts the internal form to a binary name the class loader accepts, e.g. a/b/Order becomes
    // a.b.Order.
    String referencedClassName = referencedClassInternalName.replaceAll("\\/", ".");
    Class referencedClass = null;
    try {
      referencedClass = ClassUtils.loadClass(referencedClassName);
    } catch (ClassNotFoundException e) {
      logger.warn("Unable to validate change handler class "
          + changeHandlerClass.getName()
          + " because an imbedded interface cannot be loaded: "
          + referencedClassName);
      // An owner that cannot be loaded is logged and treated as not matching, so that call does
      // not invalidate the handler.
      return false;
    }
    // The referenced class must be a business entity that businessInterfaceClass
    // is, or extends.
    if (BusinessEntity.class.isAssignableFrom(referencedClass)
        && referencedClass.isAssignableFrom(businessInterfaceClass)) {
      return true;
    }
    return false;
  }

}
