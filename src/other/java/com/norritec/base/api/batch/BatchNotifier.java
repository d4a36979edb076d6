package com.norritec.base.api.batch;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Constructor;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * 
 * Callback interface used for notifying user of batch job success/failure.
 * 
 */
public interface BatchNotifier {

   /**
    * 
    * Factory that determines which implementation of the notification algorithm to instantiate
    * based on application properties.
    * 
    */
   public static final class Factory {

      private static final Logger logger = LoggerFactory.getLogger(Factory.class);

      private static final String CUSTOM_NOTIFIER_PROPERTY = "com.norritec.batch.custom.notifier";

      /**
       * The class and constructor are chosen on the first call and kept for the life of the class.
       * Later changes to the property have no effect.
       */
      private static Class batchNotifierClass = null;
      private static Constructor batchNotifierConstructor = null;

      private Factory() {
      }

      /**
       * Creates a new instance of the BatchNotifier which will be used for notification during a
       * batch run.
       */
      public static synchronized BatchNotifier newInstance() {

         // Read on every call, but only used while no class has been chosen yet.
         String customNotifierName = ApplicationProperties
               .getNullableProperty(CUSTOM_NOTIFIER_PROPERTY);
         if (batchNotifierClass == null) {
            if (StringUtilities.isBlankOrNull(customNotifierName)) {
               batchNotifierClass = StandardBatchNotifier.class;
               logger.info("Using standard batch notifier class " + batchNotifierClass.getName());
            } else {
               loadCustomNotifier(customNotifierName);
               logger.info("Using custom batch notifier class " + batchNotifierClass.getName());
            }
         }
         return newBatchNotifier();
      }

      /**
       * @param className name of the custom notifier class to load
       */
      private static void loadCustomNotifier(String className) {

         try {
            batchNotifierClass = Class.forName(className);
         } catch (ClassNotFoundException e) {
            throw LoggedException.wrap(logger, "Unable to load custom batch notifier class "
                  + className, e);
         }
      }

      private static BatchNotifier newBatchNotifier() {

         try {
            if (batchNotifierConstructor == null)
               batchNotifierConstructor = batchNotifierClass.getConstructor();
            return (BatchNotifier) batchNotifierConstructor.newInstance();
         } catch (Throwable e) {
            throw LoggedException.wrap(logger, "Unable to instantiate batch notifier class "
                  + batchNotifierClass.getName(), e);
         }
      }

   }

   /**
    * Sends an email on a separate thread so that the calling thread is not held up.
    * 
    */
   public final static class EmailSender implements Runnable {

      private static final Logger logger = LoggerFactory.getLogger(EmailSender.class);

      private String fromAddress;
      private String[] toAddresses;
      private String subject;
      private String body;

      private EmailSender(String fromAddress, String toAddress, String subject, String body) {

         // Only sendEmail creates instances. Addresses are split on ';' without trimming.
         this.fromAddress = fromAddress;
         // "toAddress" is a semicolon-separated list of email addresses which we parse
         // for individual addresses
         toAddresses = toAddress.split(";");
         this.subject = subject;
         this.body = body;
      }

      /**
       * Sends the email.
       * 
       * @param fromAddress -- from address
       * @param toAddress -- to address
       * @param subject -- email message subject
       * @param body -- email message body
       */
      public static void sendEmail(String fromAddress, String toAddress, String subject, String body) {

         EmailSender emailSender = new EmailSender(fromAddress, toAddress, subject, body);
         // Starts one new thread per email and does not wait for it, so the caller never sees a
         // send failure.
         Thread thread = new Thread(emailSender);
         thread.start();
      }

      @Override
      public void run() {

         // The JavaMail default session is created from system properties on first use and shared
         // afterwards.
         Session session = Session.getDefaultInstance(System.getProperties(), null);
         MimeMessage message = new MimeMessage(session);

         try {
            message.setFrom(new InternetAddress(fromAddress));
            for (String toAddress : toAddresses) {
               message.addRecipient(Message.RecipientType.TO, new InternetAddress(toAddress));
            }
            message.setSubject(subject);
            message.setText(body);
            Transport.send(message);
         } catch (MessagingException e) {
            // A failed send is only logged, because nothing on the sending thread can report it
            // back.
            logger.warn("Unable to send an email", e);
         }
      }
   }

}
