/*
 * Stand-in for the SPML v2 library's ObjectFactory (org.openspml.v2.util.xml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.util.xml;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.openspml.v2.msg.OpenContentElement;
import org.openspml.v2.util.Spml2Exception;
import org.w3c.dom.Element;

/**
 * Creates the open content elements of the profiles registered with it. An element that no
 * registered profile knows is not read.
 */
public final class ObjectFactory {

  /**
   * A profile's reader of its own elements.
   */
  public interface ProfileRegistrar {

    /**
     * @return the element read, or null when it does not belong to this profile
     */
    OpenContentElement createOpenContentElement(Element element) throws Spml2Exception;
  }

  private static final ObjectFactory INSTANCE = new ObjectFactory();

  private final List<ProfileRegistrar> registrars = new CopyOnWriteArrayList<>();

  private ObjectFactory() {
  }

  public static ObjectFactory getInstance() {
    return INSTANCE;
  }

  /**
   * Registers a profile; a second registrar of the same class is not added again.
   */
  public synchronized void register(ProfileRegistrar registrar) {
    for (ProfileRegistrar each : registrars) {
      if (each.getClass() == registrar.getClass()) {
        return;
      }
    }
    registrars.add(registrar);
  }

  /**
   * @return the element as read by the first registered profile that knows it, or null
   */
  public OpenContentElement createOpenContentElement(Element element) throws Spml2Exception {
    for (ProfileRegistrar registrar : registrars) {
      OpenContentElement created = registrar.createOpenContentElement(element);
      if (created != null) {
        return created;
      }
    }
    return null;
  }
}
