package com.norritec.base.support.changehandlers;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.support.context.ContextHolder;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The cache for the {@link ValidateDeleteReferentialIntegrityRule}.
 * 
 */
public class ValidationDeleteReferentialIntegrityRuleCache implements ApplicationCache {

    /**
     * Created on class initialization, which registers it with the current context's caches.
     */
    private static final ValidationDeleteReferentialIntegrityRuleCache INSTANCE = new ValidationDeleteReferentialIntegrityRuleCache();

    /**
     * Rules are added from constructors on any thread while flush iterates, hence a concurrent
     * set; nothing removes them.
     */
    private static final Set<ValidateDeleteReferentialIntegrityRule> rules = ConcurrentHashMap.newKeySet();

    private ValidationDeleteReferentialIntegrityRuleCache() {
        ContextHolder.getContext().registerCache(this);
    }

    /**
     * The context (cache) name.
     * 
     * @return The name.
     */
    @Override
    public String getName() {
        return "ValidationDeleteReferentialIntegrityRuleCache";
    }

    /**
     * Gets the instance of the context (cache).
     * 
     * @return The instance.
     */
    public static ValidationDeleteReferentialIntegrityRuleCache getInstance() {
        return INSTANCE;
    }

    /**
     * Flush the cache.
     */
    @Override
    public void flush() {
        // Each rule rebuilds its reference validations on its next delete check.
        for (ValidateDeleteReferentialIntegrityRule each : rules) {
            each.clearMDReferences();
        }
    }

    /**
     * Adds the rule to the cache.
     * 
     * @param validateDeleteReferentialIntegrityRule The rule to add.
     */
    public void addRule(ValidateDeleteReferentialIntegrityRule validateDeleteReferentialIntegrityRule) {
        rules.add(validateDeleteReferentialIntegrityRule);
    }

}
