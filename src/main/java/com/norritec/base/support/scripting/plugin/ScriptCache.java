package com.norritec.base.support.scripting.plugin;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.CacheFlushableOnlyByName;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.scripting.InvocableScript;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 
 * Provides access to cached copies of compiled scripts for invocation. Must be flushed after any change to a script.
 * 
 */
public final class ScriptCache implements ApplicationCache, CacheFlushableOnlyByName {

  private static final ScriptCache INSTANCE = new ScriptCache();
  private final ConcurrentMap<Script_Id, InvocableScript> cache;

  private ScriptCache() {
    cache = new ConcurrentHashMap<Script_Id, InvocableScript>();
    // Building the singleton registers it with the context, so registration happens once, when the
    // class is initialised.
    ContextHolder.getContext().registerCache(this);
  }

  /**
   * Returns an instance of InvocableScript for the given Id.
   */
  public static InvocableScript getInvocableScript(Script_Id scriptId) {
    return INSTANCE.privateGetInvocableScript(scriptId);
  }

  /**
   * Deprecated, use version that accepts Script_Id instead.
   */
  @Deprecated
  public static InvocableScript getInvocableScript(Script script) {
    if (script == null) {
      throw new IllegalArgumentException("script cannot be null");
    }
    return getInvocableScript(script.getId());
  }

  private InvocableScript privateGetInvocableScript(Script_Id id) {
    InvocableScript result = cache.get(id);

    // fast path
    if (result != null) {
      return result;
    }

    // slow path
    final Script script = id.getEntity();

    // An unknown ID adds a record-not-found error to the session and returns null. Nothing is
    // cached for it, so a later lookup tries again.
    if (script == null) {
      SessionHolder.getSession().addError(StandardMessages.recordNotFoundError(id));
      return null;
    }

    result = new InvocableScript(script, true);

    // Two threads may both build an InvocableScript for the same ID. putIfAbsent keeps whichever
    // was stored first, and every caller gets that shared instance.
    InvocableScript oldScript = cache.putIfAbsent(id, result);

    return (oldScript != null ? oldScript : result);
  }

  /**
   * Flushes the records in this cache along with the Groovy compilations cache.
   */
  @Override
  public void flush() {
    cache.clear();
    // Both caches are cleared so the next lookup rebuilds the script from its current entity.
    ContextHolder.getContext().flushCache("GroovyCompilationsCache");
  }

  @Override
  public String getName() {
    // Flushing by name uses this string.
    return "ScriptCache";
  }
}
