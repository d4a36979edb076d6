/*
 * Tracks nested calls as a last-in, first-out deque of items, each with a name, an action label
 * and a security flag. Every push method adds one item with a fixed label. Page-service pushes
 * take the flag from the policy, default, list and search pushes never check, and business-object
 * and script pushes take it from the caller. pop removes the top only if its name matches and
 * raises an error otherwise, so pushes and pops must nest like brackets. Queries read the top item
 * or list every name outermost first.
 */
package com.norritec.base.support.service;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.ServiceExecutionPolicy;
import com.norritec.base.api.service.stack.IServiceStack;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

/**
 * The services, business objects and scripts now running in a session, innermost on top. Each push
 * is matched by a pop of the same name when the call ends.
 */
public class ServiceExecutionStack implements IServiceStack {
  private static final Logger logger = LoggerFactory.getLogger(ServiceExecutionStack.class);

  /**
   * One running call: its name, its action and whether it checks the user's access.
   */
  public static final class Item {
    /**
     * Only the name is compared when popping; action and flag are not checked.
     */
    private final String name;
    private final String action;
    private final boolean applyingSecurity;

    Item(String name, String action, boolean applyingSecurity) {
      this.name = name;
      this.action = action;
      this.applyingSecurity = applyingSecurity;
    }

    public String getName() {
      return name;
    }

    public String getAction() {
      return action;
    }

    public boolean isApplyingSecurity() {
      return applyingSecurity;
    }

    @Override
    public String toString() {
      return name + " (" + action + ")";
    }
  }

  /**
   * push, poll and peek all work at the head of the deque, so the head is always the innermost
   * call.
   */
  private final Deque<Item> items = new ArrayDeque<>();

  private void push(String name, String action, boolean applyingSecurity) {
    items.push(new Item(name, action, applyingSecurity));
  }

  /**
   * A null policy means no access checks; for example, pushRead with a null policy records false.
   */
  private static boolean security(ServiceExecutionPolicy policy) {
    return policy != null && policy.shouldCheckSecurity();
  }

  public void pushAdd(String serviceName, RequestContext context, ServiceExecutionPolicy policy) {
    push(serviceName, "add", security(policy));
  }

  public void pushChange(String serviceName, RequestContext context, ServiceExecutionPolicy policy) {
    push(serviceName, "change", security(policy));
  }

  public void pushCopy(String serviceName, RequestContext context, ServiceExecutionPolicy policy) {
    push(serviceName, "copy", security(policy));
  }

  public void pushDelete(String serviceName, RequestContext context, ServiceExecutionPolicy policy) {
    push(serviceName, "delete", security(policy));
  }

  public void pushRead(String serviceName, RequestContext context, ServiceExecutionPolicy policy) {
    push(serviceName, "read", security(policy));
  }

  /**
   * Default, list and search calls always record false, whatever the context.
   */
  public void pushDefault(String serviceName, RequestContext context) {
    push(serviceName, "default", false);
  }

  public void pushList(String serviceName, RequestContext context) {
    push(serviceName, "list", false);
  }

  public void pushSearch(String serviceName, RequestContext context) {
    push(serviceName, "search", false);
  }

  /**
   * Business objects are stacked under info.getName(), the same name popBO later matches.
   */
  public void pushBOAdd(BusinessObjectInfo info, boolean checkSecurity) {
    push(info.getName(), "boAdd", checkSecurity);
  }

  public void pushBORead(BusinessObjectInfo info, boolean checkSecurity) {
    push(info.getName(), "boRead", checkSecurity);
  }

  public void pushBOUpdate(BusinessObjectInfo info, boolean checkSecurity) {
    push(info.getName(), "boUpdate", checkSecurity);
  }

  public void pushBOReplace(BusinessObjectInfo info, boolean checkSecurity) {
    push(info.getName(), "boReplace", checkSecurity);
  }

  public void pushBODelete(BusinessObjectInfo info, boolean checkSecurity) {
    push(info.getName(), "boDelete", checkSecurity);
  }

  /**
   * String.valueOf turns a null id into "null"; popScript applies the same conversion, so the pair
   * still matches.
   */
  public void pushScript(Object scriptId, boolean checkSecurity) {
    push(String.valueOf(scriptId), "script", checkSecurity);
  }

  /**
   * Removes the top call, which must be the one named.
   */
  public void pop(String name) {
    // poll removes the top before the name is compared, so on a mismatch that item is already
    // gone. For example, with A under B, pop("A") removes B and then raises the error.
    Item top = items.poll();
    // An empty stack also raises the error, with "null" shown as the top.
    if (top == null || !top.getName().equals(name)) {
      throw LoggedException.raised(logger, "Service stack out of step: popping " + name
          + " but the top was " + top);
    }
  }

  public void popBO(BusinessObjectInfo info) {
    pop(info.getName());
  }

  public void popScript(Object scriptId) {
    pop(String.valueOf(scriptId));
  }

  @Override
  public int stackDepth() {
    return items.size();
  }

  /**
   * @return whether the innermost call checks the user's access; false when nothing runs
   */
  public boolean isCurrentItemApplyingSecurity() {
    // peek gives null on an empty deque, which the null test turns into false.
    Item top = items.peek();
    return top != null && top.isApplyingSecurity();
  }

  public Item getCurrentItem() {
    return items.peek();
  }

  /**
   * @return the names of the running calls, outermost first
   */
  @Override
  public List<String> getServices() {
    List<String> names = new ArrayList<>(items.size());
    // The descending iterator runs from tail to head, that is, from the oldest push; pushing A
    // then B gives [A, B].
    Iterator<Item> outermostFirst = items.descendingIterator();
    while (outermostFirst.hasNext()) {
      names.add(outermostFirst.next().getName());
    }
    return names;
  }

  @Override
  public String toString() {
    // For example, after pushing A then B this gives "ServiceExecutionStack[A, B]".
    return "ServiceExecutionStack" + getServices();
  }
}
