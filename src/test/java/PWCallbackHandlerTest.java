/*
 * Checks a password callback handler end to end: each call builds a SOAP envelope, adds a
 * WS-Security username token for the given user and password, and has the security engine process
 * it with the handler.
 */
import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.ws.security.WSSecurityEngine;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.message.WSSecHeader;
import org.apache.ws.security.message.WSSecUsernameToken;
import org.junit.Test;
import org.w3c.dom.Document;

public class PWCallbackHandlerTest {

    private static void check(String user, String password) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // The security engine finds header elements by namespace, which a parser that is not
        // namespace aware would not record.
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(
            ("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<s:Header/><s:Body/></s:Envelope>").getBytes("UTF-8")));
        WSSecHeader header = new WSSecHeader();
        header.insertSecurityHeader(doc);
        WSSecUsernameToken token = new WSSecUsernameToken();
        token.setUserInfo(user, password);
        // This must follow insertSecurityHeader, since the token is placed into that header.
        token.build(doc, header);
        // A WSSecurityException thrown here propagates out of check and decides the test outcome.
        new WSSecurityEngine().processSecurityHeader(doc, null, new PWCallbackHandler(), null);
    }

    @Test
    public void acceptsEachServiceWithItsOwnPassword() throws Exception {
        check("service1", "SERVICE1_PASSWORD_PLACEHOLDER");
        check("service2", "SERVICE2_PASSWORD_PLACEHOLDER");
    }

    @Test(expected = WSSecurityException.class)
    public void refusesAnyOtherIdentifier() throws Exception {
        // This differs from the accepted "service1" only in letter case, yet processing is
        // expected to throw.
        check("Service1", "SERVICE1_PASSWORD_PLACEHOLDER");
    }
}
