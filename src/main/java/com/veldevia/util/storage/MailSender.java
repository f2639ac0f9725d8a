package com.veldevia.util.storage;

import android.os.Handler;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.io.File;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Sends plain-text mail over SMTP with JavaMail. The account is the sender mail and password, the
 * server the host and port of settings 16896 to 16899. Port 465 uses SMTP over SSL, any other port
 * plain SMTP with STARTTLS when the server offers it. Failures are thrown to the caller.
 */
public final class MailSender {

	/**
	 * Sends with the account stored in settings 16896 to 16899. The caller reports progress and
	 * the outcome to its handler itself.
	 */
	public static void sendMail(String subject, String body, String[] to, Handler handler) throws MessagingException {
		ReceiptPrinter rp = ReceiptPrinter.getInstance();
		sendMail(subject, body, rp.getSetting(null, 16896), rp.getSetting(null, 16897),
				rp.getSetting(null, 16898), rp.getSetting(null, 16899), to, null, null);
	}

	/**
	 * @param attachmentPath file to attach, or null for none
	 * @param attachmentName the file name the recipient sees
	 */
	public static void sendMail(String subject, String body, final String user, final String password,
			String host, String port, String[] to, String attachmentPath, String attachmentName)
			throws MessagingException {
		Properties props = new Properties();
		props.put("mail.transport.protocol", "smtp");
		props.put("mail.smtp.host", host);
		props.put("mail.smtp.port", port);
		props.put("mail.smtp.auth", "true");
		if ("465".equals(port.trim())) {
			props.put("mail.smtp.ssl.enable", "true");
		} else {
			props.put("mail.smtp.starttls.enable", "true");
		}
		Session session = Session.getInstance(props, new javax.mail.Authenticator() {
			@Override
			protected PasswordAuthentication getPasswordAuthentication() {
				return new PasswordAuthentication(user, password);
			}
		});

		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(user));
		InternetAddress[] recipients = new InternetAddress[to.length];
		for (int i = 0; i < to.length; i++) {
			recipients[i] = new InternetAddress(to[i]);
		}
		message.setRecipients(Message.RecipientType.TO, recipients);
		message.setSubject(subject);
		if (attachmentPath == null) {
			message.setText(body);
		} else {
			MimeBodyPart text = new MimeBodyPart();
			text.setText(body);
			MimeBodyPart file = new MimeBodyPart();
			file.setDataHandler(new DataHandler(new FileDataSource(new File(attachmentPath))));
			file.setFileName(attachmentName);
			Multipart content = new MimeMultipart();
			content.addBodyPart(text);
			content.addBodyPart(file);
			message.setContent(content);
		}
		Transport.send(message);
	}
}
