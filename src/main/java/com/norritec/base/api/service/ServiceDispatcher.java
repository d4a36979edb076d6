package com.norritec.base.api.service;

import com.norritec.base.api.serviceinterception.IAddInterceptor;
import com.norritec.base.api.serviceinterception.IChangeInterceptor;
import com.norritec.base.api.serviceinterception.IDeleteInterceptor;
import com.norritec.base.api.serviceinterception.IReadInterceptor;
import com.norritec.base.api.serviceinterception.InterceptorError;
import com.norritec.base.api.serviceinterception.InterceptorRepository;
import com.norritec.base.api.serviceinterception.InterceptorWarning;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.support.api.ProfilingLogger;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.service.ListService;
import com.norritec.base.support.service.PageAddService;
import com.norritec.base.support.service.PageChangeService;
import com.norritec.base.support.service.PageCopyService;
import com.norritec.base.support.service.PageDefaultService;
import com.norritec.base.support.service.PageDeleteService;
import com.norritec.base.support.service.PageReadService;
import com.norritec.base.support.service.PageValidateService;
import com.norritec.base.support.service.SearchTransactionService;
import com.norritec.base.support.service.ServiceReplayExecuter;
import com.norritec.base.support.service.ServiceReplayExecuter.ServiceAction;
import com.norritec.base.support.service.capture.RequestRecorder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ApplicationException;
import com.norritec.shared.common.ApplicationWarning;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.environ.PageMaintenanceDefinition;
import com.norritec.shared.environ.SearchServiceDefinition;
import com.norritec.shared.environ.ServiceDefinition;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Static entry points for list, add, change, copy, default, delete, read, validate and search
 * services. The plain methods go through ServiceReplayExecuter, and the InSession variants run
 * inside the current session. Every InSession call pushes onto the session's service stack and
 * pops the same service name in a finally block, so the stack stays balanced when the service
 * throws.
 */
public class ServiceDispatcher {

    private static Logger logger = LoggerFactory.getLogger(ServiceDispatcher.class);
    /**
     * Shared by all threads and callers. When it is null, add, change and delete items are not
     * recorded.
     */
    private static RequestRecorder requestRecorder;

    protected ServiceDispatcher() {
        // only static methods; not meant to be instantiated directly
    }

    public static void setRequestRecorder(RequestRecorder requestRecorder) {
        ServiceDispatcher.requestRecorder = requestRecorder;
    }

    public static RequestRecorder getRequestRecorder() {
        return requestRecorder;
    }

    /**
     * Invokes a list service operation.
     */
    public static ItemList<ListBody> executeList(String serviceName, ListHeader header, boolean continueFetching,
            RequestContext context) throws ApplicationError {
        // use ServiceReplayExecuter for integration with service request capture and replay
        return (ItemList<ListBody>) ServiceReplayExecuter.executeWithReplay(serviceName, header, context,
                ServiceAction.LIST, continueFetching);
    }

    /**
     * Invokes a list service using an already open session with the fully secured internal policy.
     */
    public static ItemList<ListBody> executeListInSession(String serviceName, ListHeader header,
            boolean continueFetching, RequestContext context) {
        return executeListInSession(serviceName, header, continueFetching, context,
                ServiceExecutionPolicy.FULLY_SECURED_INTERNAL);
    }

    /**
     * Invokes a list service using an already open session.
     */
    public static ItemList<ListBody> executeListInSession(String serviceName, ListHeader header,
            boolean continueFetching, RequestContext context, ServiceExecutionPolicy servicePolicy) {
        // The timer stays null until logServiceStart succeeds. The finally block relies on
        // logServiceEnd accepting null.
        ServiceTimer timer = null;
        try {
            timer = logServiceStart(serviceName, "list", context);
            // Pushed before the definition lookup, so the service is on the stack while
            // ServiceDispatcherExecutionWrapper and ListService run.
            SessionHolder.getSession().getServiceStack().pushList(serviceName, context);

            ServiceDefinition definition = findServiceDefinition(serviceName);
            return ServiceDispatcherExecutionWrapper.list(header2 -> ListService.execute(serviceName, definition, header2, continueFetching, servicePolicy),
                    serviceName, definition, header, continueFetching, servicePolicy);
        } finally {
            SessionHolder.getSession().getServiceStack().pop(serviceName);
            logServiceEnd(timer);
        }
    }

    /**
     * The method to call for List Service operations. The session is committed after a successful operation.
     *
     * @param checkSecurity Set to false for internal calls or performance tuning
     */
    public static ItemList<ListBody> executeList(final String serviceName, final ListHeader header, final boolean continueFetching,
            final RequestContext context, final boolean checkSecurity) {
        // The entry policy is built with commit true, so the list session is always committed on
        // success. Only checkSecurity is left to the caller.
        return ServiceReplayExecuter.executeWithReplay(new SessionExecutable<ItemList<ListBody>>() {
            @Override
            public ItemList<ListBody> execute() throws Exception {
                return executeListInSession(serviceName, header, continueFetching, context,
                        ServiceExecutionPolicy.createServiceEntryPolicy(checkSecurity, true));

            }

        }, serviceName, context, ServiceAction.LIST);
    }

    /**
     * The method to call for Add Service operations.
     */
    public static PageBody addItem(String serviceName, PageBody item, RequestContext context) {
        // Interceptor protocol: a non-null result from aboutToAdd replaces the service entirely
        // and is returned as is. A null result, or an InterceptorWarning, lets the service run,
        // followed by afterAdd. An InterceptorError is rethrown as an ApplicationError.
        IAddInterceptor interceptor = InterceptorRepository.getAddInterceptor(serviceName);
        List<ServerMessage> accumulatedWarnings = new ArrayList<>();

        /*
         * execute the aboutToAdd method if an interceptor exists and see if we abort normal processing or capture
         * warnings
         */
        if (interceptor != null) {
            // A null result means the add proceeds; any InterceptorWarning messages are already in
            // accumulatedWarnings.
            PageBody returnValue = interceptBeforeAdd(serviceName, interceptor, item, context, accumulatedWarnings);
            if (returnValue != null) {
                return returnValue;
            }
        }

        // normal processing if no interceptor was defined or if no warnings/errors from either interceptor step
        if (interceptor == null) {
            return (PageBody) ServiceReplayExecuter.executeWithReplay(serviceName, item, context, ServiceAction.ADD);
        } else {
            // When the service and afterAdd both succeed, the result is returned and the warnings
            // collected by aboutToAdd are not thrown. They are thrown together only when a later
            // step also raises a warning.
            return addWithPostInterception(serviceName, item, interceptor, context, accumulatedWarnings);
        }
    }

    // run the interceptor method in a new session
    private static PageBody interceptBeforeAdd(final String connectionName,
            final IAddInterceptor interceptor,
            final PageBody item,
            final RequestContext context,
            List<ServerMessage> accumulatedWarnings) {

        // The interceptor runs in a new session of its own, named by the service name passed as
        // connectionName.
        SessionExecutable<PageBody> executable = new SessionExecutable<PageBody>() {
            @Override
            public PageBody execute() {
                return interceptor.aboutToAdd(context, item);
            }
        };

        try {
            return executable.doInNewSession(connectionName, context);
        } catch (InterceptorError e) {
            // Converted with the request context so callers see an ordinary ApplicationError.
            throw e.toApplicationError(context);
        } catch (InterceptorWarning e) {
            accumulatedWarnings.addAll(e.getWarningMessages());
            // Null tells addItem to continue with the normal add.
            return null;
        }
    }

    /**
     * Runs the add, then afterAdd in a separate new session. If the service raises an
     * ApplicationWarning, afterAdd is skipped.
     */
    private static PageBody addWithPostInterception(String serviceName, PageBody item, IAddInterceptor interceptor,
            RequestContext context, List<ServerMessage> accumulatedWarnings) {

        try {
            final PageBody result = (PageBody) ServiceReplayExecuter.executeWithReplay(serviceName, item, context,
                    ServiceAction.ADD);

            SessionExecutable<PageBody> newExecutable = new SessionExecutable<PageBody>() {
                @Override
                public PageBody execute() {
                    interceptor.afterAdd(context, result);
                    return result;
                }
            };

            return newExecutable.doInNewSession(serviceName, context);
        } catch (ApplicationWarning e) {
            // Service warnings are merged with any from aboutToAdd, so all of them reach the
            // caller in one ApplicationWarning.
            accumulatedWarnings.addAll(e.getWarningMessages());

        } catch (InterceptorError e) {
            throw e.toApplicationError(context);
        } catch (InterceptorWarning e) {
            accumulatedWarnings.addAll(e.getWarningMessages());
        }

        // Reached only after a warning was caught. A successful run returns from inside the try.
        throw new ApplicationWarning(accumulatedWarnings);
    }

    /**
     * The method to call for Add Service operations within an existing session.
     *
     * @param checkSecurity Set to false for internal calls or performance tuning
     * @param commit Set to false if the caller is responsible for committing
     * @deprecated use {@link #addItemWithoutReadInSession(String, PageBody, RequestContext, ServiceExecutionPolicy)}
     */
    @Deprecated
    public static PageHeader addItemWithoutReadInSession(String serviceName, PageBody item, RequestContext context,
            boolean checkSecurity, boolean commit) {
        return addItemWithoutReadInSession(serviceName, item, context,
                ServiceExecutionPolicy.createServiceEntryPolicy(checkSecurity, commit));
    }

    public static PageHeader addItemWithoutReadInSession(String serviceName, PageBody item, RequestContext context,
            ServiceExecutionPolicy servicePolicy) {
        String action = "add";
        // The item is prepared and tagged with the service name before it is recorded, so the
        // recorder sees it in the state the service will receive. This happens before the try, so
        // a later failure does not undo it.
        item.prepareToAdd();
        item.setMetaInfoKey(serviceName);
        if (requestRecorder != null) {
            requestRecorder.record(item);
        }
        ServiceTimer timer = null;
        try {
            timer = logServiceStart(serviceName, action, context);
            // The policy goes onto the stack with the service name, so nested calls can see how
            // the current add was entered.
            SessionHolder.getSession().getServiceStack().pushAdd(serviceName, context, servicePolicy);

            // The service must be a page maintenance service; any other definition type fails this
            // cast with a ClassCastException.
            PageMaintenanceDefinition definition = (PageMaintenanceDefinition) findServiceDefinition(serviceName);
            return ServiceDispatcherExecutionWrapper.addWithoutRead(pageBody -> PageAddService.executeWithoutRead(serviceName, definition, pageBody, servicePolicy),
                    serviceName, definition, item, servicePolicy);
        } finally {
            SessionHolder.getSession().getServiceStack().pop(serviceName);
            logServiceEnd(timer);
        }

    }

    /**
     * The method to call for Add Service operations within an existing session.
     *
     * @param checkSecurity Set to false for internal calls or performance tuning
     * @param commit Set to false if the caller is responsible for committing
     * @deprecated use {@link #addItemInSession(String, PageBody, RequestContext, ServiceExecutionPolicy)}
     */
    @Deprecated
    public static PageBody addItemInSession(String serviceName, PageBody item, RequestContext context,
            boolean checkSecurity, boolean commit) {
        return addItemInSession(serviceName, item, context,
                ServiceExecutionPolicy.createServiceEntryPolicy(checkSecurity, commit));
    }

    public static PageBody addItemInSession(String serviceName, PageBody item, RequestContext context,
            ServiceExecutionPolicy servicePolicy) {
        // Same steps as addItemWithoutReadInSession, but the wrapper's add returns the full
        // PageBody instead of a header.
        String action = "add";
        item.prepareToAdd();
        item.setMetaInfoKey(serviceName);
        if (requestRecorder != null) {
            requestRecorder.record(item);
        }
        ServiceTimer timer = null;
        try {
            timer = logServiceStart(serviceName, action, context);
            SessionHolder.getSession().getServiceStack().pushAdd(serviceName, context, servicePolicy);

            PageMaintenanceDefinition definition = (PageMaintenanceDefinition) findServiceDefinition(serviceName);
            return ServiceDispatcherExecutionWrapper.add(pageBody -> PageAddService.execute(serviceName, definition, pageBody, servicePolicy), serviceName, definition,
                    item, servicePolicy);
        } finally {
            SessionHolder.getSession().getServiceStack().pop(serviceName);
            logServiceEnd(timer);
        }

    }

    private static ServiceDefinition findServiceDefinition(String serviceName) {
        return ContextHolder.getContext().getContainer().getServiceDefinition(serviceName);
    }

    /**
     * The method to call for Change Service operations.
     */
    public static PageBody changeItem(String serviceName, PageBody item, RequestContext context) {
        IChangeInterceptor interceptor = InterceptorRepository.getChangeInterceptor(serviceName);
        List<ServerMessage> accumulatedWarnings = new ArrayList<>();

        if (interceptor != null) {
            // Same protocol as addItem: a non-null result from aboutToChange replaces the service,
            // and null lets the change run, followed by afterChange.
            PageBody returnValue = interceptBeforeChange(serviceName, interceptor, item, context, accumulatedWarnings);
            if (returnValue != null) {
                return returnValue;
            }
        }

        // normal processing if no interceptor was defined or if no warnings/errors from either interceptor step
        if (interceptor == null) {
            return (PageBody) ServiceReplayExecuter.executeWithReplay(serviceName, item, context, ServiceAction.CHANGE);
        } else {
            return changeWithPostInterception(serviceName, item, interceptor, context, accumulatedWarnings);
        }
    }

    private static PageBody interceptBeforeChange(final String connectionName,
            final IChangeInterceptor interceptor,
            final PageBody item,
            final RequestContext context,
            List<ServerMessage> accumulatedWarnings) {
        SessionExecutable<PageBody> executable = new SessionExecutable<PageBody>() {
            @Override
            public PageBody execute() {
                return interceptor.aboutToChange(context, item);
            }
        };

        try {
            return executable.doInNewSession(connectionName, context);
        } catch (InterceptorError e) {
            throw e.toApplicationError(context);
        } catch (InterceptorWarning e) {
            accumulatedWarnings.addAll(e.getWarningMessages());
            return null;
        }
    }

    /**
     * Warnings from the change service or from afterChange are merged with earlier ones and thrown
     * together. afterChange is skipped when the service warns.
     */
    private static PageBody changeWithPostInterception(String serviceName, PageBody item,
            IChangeInterceptor interceptor, RequestContext context, List<ServerMessage> accumulatedWarnings) {

        try {
            final PageBody result = (PageBody) ServiceReplayExecuter.executeWithReplay(serviceName, item, context,
                    ServiceAction.CHANGE);

            SessionExecutable<PageBody> newExecutable = new SessionExecutable<PageBody>() {
                @Override
                public PageBody execute() {
                    interceptor.afterChange(context, result);
                    return result;
                }
            };
            return newExecutable.doInNewSession(serviceName, context);
        } catch (ApplicationWarning e) {
            accumulatedWarnings.addAll(e.getWarningMessages());
        } catch (InterceptorError e) {
            throw e.toApplicationError(context);
        } catch (InterceptorWarning e) {
            accumulatedWarnings.addAll(e.getWarningMessages());
        }

        throw new ApplicationWarning(accumulatedWarnings);
    }

    /**
     * The method to call for Change Service operations within an existing session.
     *
     * Set checkSecurity to false only for performance tuning when replicating code which is already secured at a
     * higher level.
     *
     * Set commit to false only when a commit will definitely be called later, and the batching of changes for the
     * higher or related service invocation is desired, instead of normal isolated service by service commits.
     *
     * @param checkSecurity Set to false for internal calls or performance tuning
     * @param commit Set to false if the caller is responsible for committing
     * @deprecated use {@link #changeItemWithoutReadInSession(String, PageBody, RequestContext, ServiceExecutionPolicy)}
     */
    @Deprecated
    public static PageHeader changeItemWithoutReadInSession(String serviceName, PageBody item, RequestContext context,
            boolean checkSecurity, boolean commit) {
        return changeItemWithoutReadInSession(serviceName, item, context,
                ServiceExecutionPolicy.createServiceEntryPolicy(checkSecurity, commit));
    }

    public static PageHeader changeItemWithoutReadInSession(String serviceName, PageBody item, RequestContext context,
            ServiceExecutionPolicy servicePolicy) {
        String action = "change";
        // prepareToChange and tagging happen before recording, for the same reason as on add.
        item.prepareToChange();
        item.setMetaInfoKey(serviceName);
        if (requestRecorder != null) {
            requestRecorder.record(item);
        }
        ServiceTimer timer = null;
        try {
            timer = logServiceStart(serviceName, action, context);
            SessionHolder.getSession().getServiceStack().pushChange(serviceName, context, servicePolicy);

            PageMaintenanceDefinition definition = (PageMaintenanceDefinition) findServiceDefinition(serviceName);
            return ServiceDispatcherExecutionWrapper.changeWithoutRead(pageBody -> PageChangeService.executeWithoutRead(serviceName, definition, pageBody, servicePolicy),
                    serviceName, definition, item, servicePolicy);
        } finally {
            SessionHolder.getSession().getServiceStack().pop(serviceName);
            logServiceEnd(timer);
        }
    }

    /**
     * The method to call for Change Service operations within an existing session.
     *
     * Set checkSecurity to false only for performance tuning when replicating code which is already secured at a
     * higher level.
     *
     * Set commit to false only when a commit will definitely be called later, and the batching of changes for the
     * higher or related service invocation is desired, instead of normal isolated service by service commits.
     *
     * @param checkSecurity Set to false for internal calls or performance tuning
     * @param commit Set to false if the caller is responsible for committing
     * @deprecated use {@link #changeItemInSession(String, PageBody, RequestContext, ServiceExecutionPolicy)}
     */
    @Deprecated
    public static PageBody changeItemInSession(String serviceName, PageBody item, RequestContext context,
            boolean checkSecurity, boolean commit) {
        return changeItemInSession(serviceName, item, context,
                ServiceExecutionPolicy.createServiceEntryPolicy(checkSecurity, commit));
    }

    public static PageBody changeItemInSession(String serviceName, PageBody item, RequestContext context,
            ServiceExecutionPolicy servicePolicy) {
        String action = "change";
        item.prepareToChange();
        item.setMetaInfoKey(serviceName);
        if (requestRecorder != null) {
            requestRecorder.record(item);
        }
        ServiceTimer timer = null;
        try {
            timer = logServiceStart(serviceName, action, context);
            SessionHolder.getSession().getServiceStack().pushChange(serviceName, context, servicePolicy);

            PageMaintenanceDefinition definition = (PageMaintenanceDefinition) findServiceDefinition(serviceName);
            return ServiceDispatcherExecutionWrapper.change(pageBody -> PageChangeService.execute(serviceName, definition, pageBody, servicePolicy), serviceName,
                    definition, item, servicePolicy);
        } finally {
            SessionHolder.getSession().getServiceStack().pop(serviceName);
            logServiceEnd(timer);
        }
    }

    /**
     * The method to call for the execution of the COPY operation in a service.
     */
    public static PageBody copyItem(String serviceName, PageHeader header, RequestContext context) {
        return (PageBody) ServiceReplayExecuter.executeWithReplay(serviceName, header, context, ServiceAction.COPY);
    }

    /**
     * The method to call for the execution of the COPY operation in a service within an existing session.
     */
    public static PageBody copyItemInSession(String serviceName, PageHeader header, RequestContext context,
            ServiceExecutionPolicy servicePolicy) throws ApplicationException {
        String action = "copy";
        ServiceTimer timer = null;
        try {
            timer = logServiceStart(serviceName, action, context);
            SessionHolder.getSession().getServiceStack().pushCopy(serviceName, context, servicePolicy);
            // Checked after the push and inside the try, so a failing check still pops the stack
            // and closes the timer.
            header.assertIsWeb();

            PageMaintenanceDefinition definition = (PageMaintenanceDefinition) findServiceDefinition(serviceName);
            return ServiceDispatcherExecutionWrapper.copy(header2 -> PageCopyService.execute(serviceName, definition, header2, servicePolicy), serviceName,
                    definition, header, servicePolicy);
        } finally {
            SessionHolder.getSession().getServiceStack().pop(serviceName);
            logServiceEnd(timer);
        }
    }

    /**
     * The method to call for the execution of the DEFAULT operation in a service.
     */
    public static PageBody defaultItem(String serviceName, PageBody item, RequestContext context) {
        return (PageBody) ServiceReplayExecuter.executeWithReplay(serviceName, item, context, ServiceAction.DEFAULT);
    }

    /**
     * The method to call for the execution of the DEFAULT operation in a service within an existing session.
     */
    public static PageBody defaultItemInSession(String serviceName, PageBody item, RequestContext context,
            boolean shouldCommit) {
        // Default neither prepares nor records the item, and the stack entry takes no policy. The
        // commit decision is passed straight to PageDefaultService.
        String action = "default";
        item.setMetaInfoKey(serviceName);
        ServiceTimer timer = null;
        try {
            timer = logServiceStart(serviceName, action, context);
            SessionHolder.getSession().getServiceStack().pushDefault(serviceName, context);

            PageMaintenanceDefinition definition = (PageMaintenanceDefinition) findServiceDefinition(serviceName);
            return ServiceDispatcherExecutionWrapper.defaultItem(pageBody -> PageDefaultService.execute(serviceName, definition, pageBody, shouldCommit), serviceName,
                    definition, item, shouldCommit);
        } finally {
            SessionHolder.getSession().getServiceStack().pop(serviceName);
            logServiceEnd(timer);
        }
    }

    /**
     * The method to call for DELETE Service operations.
     */
    public static void deleteItem(String serviceName, PageBody item, RequestContext context) {
        IDeleteInterceptor interceptor = InterceptorRepository.getDeleteInterceptor(serviceName);
        List<ServerMessage> accumulatedWarnings = new ArrayList<>();

        if (interceptor != null) {
            // Unlike add, change and read, the delete interceptor answers with a flag. False means
            // the interceptor handled the delete: the normal delete and afterDelete are skipped,
            // and nothing is thrown.
            boolean proceedNormally = interceptBeforeDelete(serviceName, interceptor, item, context,
                    accumulatedWarnings);
            if (!proceedNormally) {
                return;
            }
        }

        // normal processing if no interceptor was defined or if no warnings/errors from either interceptor step
        if (interceptor == null) {
            ServiceReplayExecuter.executeWithReplay(serviceName, item, context, ServiceAction.DELETE);
        } else {
            deleteWithPostInterception(serviceName, interceptor, item, context, accumulatedWarnings);
        }
    }

    private static boolean interceptBeforeDelete(final String connectionName,
            final IDeleteInterceptor interceptor,
            final PageBody item,
            final RequestContext context,
            List<ServerMessage> accumulatedWarnings) {
        try {
            SessionExecutable<Boolean> executable = new SessionExecutable<Boolean>() {
                @Override
                public Boolean execute() {
                    return interceptor.aboutToDelete(context, item);
                }
            };
            return executable.doInNewSession(connectionName, context).booleanValue();
        } catch (InterceptorError e) {
            throw e.toApplicationError(context);
        } catch (InterceptorWarning e) {
            accumulatedWarnings.addAll(e.getWarningMessages());
            // A warning counts as "proceed", so the normal delete still runs and the warning is
            // kept for a later ApplicationWarning.
            return true;
        }
    }

    private static void deleteWithPostInterception(String serviceName,
            IDeleteInterceptor interceptor,
            final PageBody item,
            final RequestContext context,
            List<ServerMessage> accumulatedWarnings) {

        try {
            ServiceReplayExecuter.executeWithReplay(serviceName, item, context, ServiceAction.DELETE);

            // afterDelete receives the item that was passed in, because the delete service returns
            // no result.
            SessionExecutable<Object> newExecutable = new SessionExecutable<Object>() {
                @Override
                public Object execute() {
                    interceptor.afterDelete(context, item);
                    return null;
                }
            };
            newExecutable.doInNewSession(serviceName, context);

            // Returning here keeps the final throw for the warning paths only.
            return;
        } catch (ApplicationWarning e) {
            accumulatedWarnings.addAll(e.getWarningMessages());
        } catch (InterceptorError e) {
            throw e.toApplicationError(context);
        } catch (InterceptorWarning e) {
            accumulatedWarnings.addAll(e.getWarningMessages());
        }
        throw new ApplicationWarning(accumulatedWarnings);
    }

    /**
     * The method to call for Delete Service operations within an existing session.
     *
     * Set checkSecurity to false only for performance tuning when replicating code which is already secured at a
     * higher level.
     *
     * Set shouldCommit to false only when a commit will definitely be called later, and the batching of changes for the
     * higher or related service invocation is desired, instead of normal isolated service by service commits.
     *
     * @param checkSecurity Set to false for internal calls or performance tuning
     * @param shouldCommit Set to false if the caller is responsible for committing
     * @deprecated use {@link #deleteItemInSession(String, PageBody, RequestContext, ServiceExecutionPolicy)}
     */
    @Deprecated
    public static void deleteItemInSession(String serviceName, PageBody item, RequestContext context,
            boolean checkSecurity, boolean shouldCommit) {
        deleteItemInSession(serviceName, item, context,
                ServiceExecutionPolicy.createServiceEntryPolicy(checkSecurity, shouldCommit));
    }

    public static void deleteItemInSession(String serviceName, PageBody item, RequestContext context,
            ServiceExecutionPolicy servicePolicy) {
        String action = "delete";
        // Prepared, tagged and recorded before the timer starts, in the same order as add and
        // change.
        item.prepareToDelete();
        item.setMetaInfoKey(serviceName);
        if (requestRecorder != null) {
            requestRecorder.record(item);
        }
        ServiceTimer timer = null;
        try {
            timer = logServiceStart(serviceName, action, context);
            SessionHolder.getSession().getServiceStack().pushDelete(serviceName, context, servicePolicy);

            PageMaintenanceDefinition definition = (PageMaintenanceDefinition) findServiceDefinition(serviceName);
            ServiceDispatcherExecutionWrapper.delete(pageBody -> {
                PageDeleteService.execute(serviceName, definition, pageBody, servicePolicy);
                return null;
            }, serviceName, definition, item, servicePolicy);
        } finally {
            SessionHolder.getSession().getServiceStack().pop(serviceName);
            logServiceEnd(timer);
        }
    }

    /**
     * Executes a READ service operation with security checking.
     */
    public static PageBody readItem(String serviceName, PageHeader header, RequestContext context)
            throws ApplicationException {

        // security checking is turned on by default
        return readItem(serviceName, header, context, true);
    }

    /**
     * The method to call for READ Service operations.
     */
    public static PageBody readItem(String serviceName, PageHeader header, RequestContext context, boolean checkSecurity) {

        // Same interceptor protocol as addItem. The checkSecurity flag is passed to the service
        // execution only, not to aboutToRead or afterRead.
        IReadInterceptor interceptor = InterceptorRepository.getReadInterceptor(serviceName);
        List<ServerMessage> accumulatedWarnings = new ArrayList<>();

        if (interceptor != null) {
            PageBody returnValue = interceptBeforeRead(serviceName, interceptor, header, context, accumulatedWarnings);
            if (returnValue != null) {
                return returnValue;
            }
        }

        // normal processing if no interceptor was defined or if no warnings/errors from either interceptor step
        if (interceptor == null) {
            return (PageBody) ServiceReplayExecuter.executeWithReplay(serviceName, header, context, ServiceAction.READ,
                    checkSecurity);
        } else {
            // The service name also serves as the connection name for the afterRead session.
            return readWithPostInterception(serviceName, interceptor, header, serviceName, context, accumulatedWarnings,
                    checkSecurity);
        }
    }

    private static PageBody readWithPostInterception(final String connectionName,
            final IReadInterceptor interceptor,
            PageHeader header,
            String serviceName,
            final RequestContext context,
            List<ServerMessage> accumulatedWarnings, boolean checkSecurity) {
        try {
            final PageBody result = (PageBody) ServiceReplayExecuter.executeWithReplay(serviceName, header, context,
                    ServiceAction.READ, checkSecurity);

            SessionExecutable<PageBody> newExecutable = new SessionExecutable<PageBody>() {
                @Override
                public PageBody execute() {
                    interceptor.afterRead(context, result);
                    return result;
                }
            };
            return newExecutable.doInNewSession(connectionName, context);
        } catch (ApplicationWarning e) {
            accumulatedWarnings.addAll(e.getWarningMessages());
        } catch (InterceptorError e) {
            throw e.toApplicationError(context);
        } catch (InterceptorWarning e) {
            accumulatedWarnings.addAll(e.getWarningMessages());
        }
        throw new ApplicationWarning(accumulatedWarnings);
    }

    private static PageBody interceptBeforeRead(String connectionName,
            final IReadInterceptor interceptor,
            final PageHeader header,
            final RequestContext context,
            List<ServerMessage> accumulatedWarnings) {
        try {
            SessionExecutable<PageBody> executable = new SessionExecutable<PageBody>() {
                @Override
                public PageBody execute() {
                    return interceptor.aboutToRead(context, header);
                }
            };

            return executable.doInNewSession(connectionName, context);
        } catch (InterceptorError e) {
            throw e.toApplicationError(context);
        } catch (InterceptorWarning e) {
            accumulatedWarnings.addAll(e.getWarningMessages());
        }
        // Reached only after an InterceptorWarning, so the read proceeds normally.
        return null;
    }

    /**
     * Executes the READ operation within an existing session.
     *
     * @deprecated use {@link #readItemInSession(String, PageHeader, RequestContext, ServiceExecutionPolicy)}
     */
    @Deprecated
    public static PageBody readItemInSession(String serviceName, PageHeader header, RequestContext context,
            boolean checkSecurity, boolean shouldCommit) throws ApplicationException {
        return readItemInSession(serviceName, header, context,
                ServiceExecutionPolicy.createServiceEntryPolicy(checkSecurity, shouldCommit));
    }

    public static PageBody readItemInSession(String serviceName, PageHeader header, RequestContext context,
            ServiceExecutionPolicy servicePolicy) throws ApplicationException {
        String action = "read";
        ServiceTimer timer = null;
        try {
            timer = logServiceStart(serviceName, action, context);
            SessionHolder.getSession().getServiceStack().pushRead(serviceName, context, servicePolicy);

            // Checked inside the try so the stack pop and timer close still run when the header is
            // rejected.
            header.assertIsWeb();
            PageMaintenanceDefinition definition = (PageMaintenanceDefinition) findServiceDefinition(serviceName);
            return ServiceDispatcherExecutionWrapper.read(header2 -> PageReadService.execute(serviceName, definition, header2, servicePolicy), serviceName,
                    definition, header, servicePolicy);
        } finally {
            SessionHolder.getSession().getServiceStack().pop(serviceName);
            logServiceEnd(timer);
        }
    }

    /**
     * Verifies that the contents of the PageBody are valid, running in a read-only session.
     */
    public static void validateItem(final String service, final PageBody item, final RequestContext context)
            throws ApplicationException {
        SessionExecutable executable = new SessionExecutable() {
            @Override
            public Object execute() {
                validateItemInSession(service, item, context);
                return null;
            }
        };
        // Validation runs in a read-only session, so the validate handler cannot persist changes.
        executable.doInReadOnlySession(service, context);
    }

    /**
     * Calls the validate handler of the service within the current session.
     */
    protected static void validateItemInSession(String serviceName, PageBody item, RequestContext context) {
        // Validation is logged with the "read" label. It pushes nothing onto the service stack, so
        // only the timer needs closing.
        String action = "read";
        ServiceTimer timer = null;
        try {
            timer = logServiceStart(serviceName, action, context);
            PageMaintenanceDefinition definition = (PageMaintenanceDefinition) findServiceDefinition(serviceName);
            ServiceDispatcherExecutionWrapper.validate(pageBody -> {
                PageValidateService.execute(serviceName, definition, pageBody);
                return null;
            }, serviceName, definition, item);
        } finally {
            logServiceEnd(timer);
        }
    }

    /**
     * Executes a search service.
     */
    public static SearchList<ListBody> executeSearch(String serviceName, SearchHeader header, RequestContext context) {
        return (SearchList<ListBody>) ServiceReplayExecuter.executeWithReplay(serviceName, header, context,
                ServiceAction.SEARCH);
    }

    /**
     * Executes a search service within an existing session with the fully secured internal policy.
     */
    public static SearchList<ListBody> executeSearchInSession(String serviceName, SearchHeader header,
            RequestContext context) {
        // Callers without a policy get FULLY_SECURED_INTERNAL, the same default as
        // executeListInSession.
        return executeSearchInSession(serviceName, header, context, ServiceExecutionPolicy.FULLY_SECURED_INTERNAL);
    }

    public static SearchList<ListBody> executeSearchInSession(String serviceName, SearchHeader header,
            RequestContext context, ServiceExecutionPolicy servicePolicy) {
        ServiceTimer timer = null;
        try {
            timer = logServiceStart(serviceName, "search", context);
            // Unlike the maintenance actions, the search push records no policy. The policy is
            // only handed to SearchTransactionService.
            SessionHolder.getSession().getServiceStack().pushSearch(serviceName, context);

            SearchServiceDefinition definition = (SearchServiceDefinition) findServiceDefinition(serviceName);
            return ServiceDispatcherExecutionWrapper.search(header2 -> SearchTransactionService.execute(serviceName, definition, header2, servicePolicy),
                    serviceName, definition, header, servicePolicy);
        } finally {
            SessionHolder.getSession().getServiceStack().pop(serviceName);
            logServiceEnd(timer);
        }
    }

    private static ServiceTimer logServiceStart(final String serviceName, final String action,
            final RequestContext context) {
        // The SQL logging flag is global to LoggerFactory. Logging is switched on only when the
        // context asks for a trace and it is not already on. The flag records whether this call
        // did it, so that only this call switches it off again. A nested service started while an
        // outer one traces SQL therefore never switches off the outer trace.
        boolean turnedOnSQLLogging = false;
        if (context.traceSQL() && !LoggerFactory.isLoggingSQL()) {
            LoggerFactory.turnOnSQLLogging(context.traceSQLParameters());
            turnedOnSQLLogging = true;
        }
        // For service "S" and action "add" this gives "S add". The debug line is then "Start 'S
        // add" and the profiling name is the unqualified class name, a dash, and "S add".
        String description = serviceName + " " + action;
        long startTime = logger.debugStart("Start '" + description);
        ProfilingLogger.ProfilingTimer profilingTimer = ProfilingLogger
                .logMethodStart(ClassUtils.getUnqualifiedName(ServiceDispatcher.class) + "-" + description);

        return new ServiceTimer(description, profilingTimer, startTime, turnedOnSQLLogging);

    }

    private static void logServiceEnd(ServiceTimer serviceTimer) {
        // The timer is null when logServiceStart threw, because the assignment sits inside the
        // try. The finally block still calls this method, so a null timer must be tolerated rather
        // than dereferenced.
        if (serviceTimer == null) {
            logger.error(
                    "Unable to log service end timings because the serviceTimer was null.  There is probably an exception being thrown by "
                            + "some other problem.");
        } else {
            // The guard skips building the message string when debug logging is off.
            if (logger.isDebugEnabled()) {
                logger.debugTime("End '" + serviceTimer.invocationDescription, serviceTimer.startTime);
            }
            ProfilingLogger.logMethodEnd(serviceTimer.profilingTimer);
            // Only the call that switched SQL logging on switches it off, which keeps nested
            // services from cutting short an enclosing trace.
            if (serviceTimer.turnedOnSQLLogging) {
                LoggerFactory.turnOffSQLLogging();
            }
        }
    }

    /**
     * Carries everything logServiceEnd needs to close what logServiceStart opened, including
     * whether SQL logging must be switched back off.
     */
    private static final class ServiceTimer {
        private final String invocationDescription;
        private final ProfilingLogger.ProfilingTimer profilingTimer;
        private final long startTime;
        private final boolean turnedOnSQLLogging;

        private ServiceTimer(String invocationDescription, ProfilingLogger.ProfilingTimer profilingTimer, long startTime,
                boolean turnedOnSQLLogging) {
            this.invocationDescription = invocationDescription;
            this.profilingTimer = profilingTimer;
            this.startTime = startTime;
            this.turnedOnSQLLogging = turnedOnSQLLogging;
        }
    }

}
