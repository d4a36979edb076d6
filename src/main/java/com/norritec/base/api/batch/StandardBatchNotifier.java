package com.norritec.base.api.batch;

/**
 * The batch notifier used unless a custom one is configured: it sends the standard notification
 * mails of {@link AbstractBatchNotifier}.
 */
public class StandardBatchNotifier extends AbstractBatchNotifier {
}
