package com.norritec.base.domain;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.PersistentFreshnessInfo;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.util.HashMap;
import java.util.Map;

/**
 * A session of the test's thread without a database: entities are read from a map filled by the
 * test, and business components are those the test registers. No transaction is opened.
 */
public class InMemorySession extends FrameworkSession implements AutoCloseable {

	private final Map<Object, Object> rows = new HashMap<Object, Object>();
	private final Map<Class<?>, BusinessComponent> components = new HashMap<Class<?>, BusinessComponent>();

	private InMemorySession(RequestContext requestContext) {
		super(null, requestContext);
	}

	/**
	 * Opens the session on the current thread; close it at the end of the test.
	 */
	public static InMemorySession open(RequestContext requestContext) {
		InMemorySession session = new InMemorySession(requestContext);
		ThreadlocalStorage.getLinkedStorage().setSession(session);
		return session;
	}

	public InMemorySession put(Object id, Object row) {
		rows.put(id, row);
		return this;
	}

	public <T extends BusinessComponent> InMemorySession register(Class<T> componentInterface, T component) {
		components.put(componentInterface, component);
		return this;
	}

	@Override
	public void close() {
		ThreadlocalStorage.getLinkedStorage().setSession(null);
	}

	@Override
	public void initialize() {
		// no database: nothing to open
	}

	@Override
	@SuppressWarnings("unchecked")
	public <E extends BusinessEntity<E>> E get(EntityId<E> id, boolean throwExceptionIfArchived) {
		return (E) rows.get(id);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <E extends BusinessEntity> E load(EntityId<E> id) {
		return (E) rows.get(id);
	}

	@Override
	public LanguageBusinessObject get(LanguageObjectId id) {
		return (LanguageBusinessObject) rows.get(id);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends BusinessComponent> T getBusinessComponent(Class<T> componentInterface) {
		return (T) components.get(componentInterface);
	}

	@Override
	public void verifyFreshState(PersistentFreshnessInfo persistentFreshnessInfo) {
		// rows never go stale
	}

	@Override
	public void notifyBusinessMethodIntercepted(BusinessMethodInterceptor interceptor) {
		// no interceptors
	}

	@Override
	public void notifyBusinessMethodReturned(BusinessMethodInterceptor interceptor) {
		// no interceptors
	}
}
