package com.norritec.base.messaging.jms;

/**
 * Browses the messages of the JMS queue that its descriptor names.
 *
 * @see JMSMessageBrowserDescriptor#createBrowser()
 */
public class JMSMessageBrowser {

    private JMSMessageBrowserDescriptor browserDescriptor;

    /**
     * Sets the connection settings of the queue to browse.
     */
    public void setBrowserDescriptor(JMSMessageBrowserDescriptor browserDescriptor) {
        this.browserDescriptor = browserDescriptor;
    }
}
