/*
 * Supplies passwords to WSS4J by checking each password callback's identifier against two user
 * names and setting the matching password on that callback. A callback whose identifier matches
 * neither name gets no password.
 */
import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.ws.security.WSPasswordCallback;

public class PWCallbackHandler implements CallbackHandler {

    public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException
    {
        System.out.println("PWCallbackHandler.handle()...Called from WSS4J!");
        for (int i = 0; i < callbacks.length; i++)
        {
            // Every callback is cast to WSPasswordCallback, so any other Callback type raises
            // ClassCastException rather than UnsupportedCallbackException.
            WSPasswordCallback pc = (WSPasswordCallback) callbacks[i];
            String id = pc.getIdentifer();    // This is the "user"
            // Calling equals on the literal means a null identifier does not throw. That callback
            // is simply skipped.
            if ("service1".equals(id)){
                pc.setPassword("SERVICE1_PASSWORD_PLACEHOLDER");
                System.out.println("PWCallbackHandler...User = service1, password set");
            }
            if ("service2".equals(id)){
                pc.setPassword("SERVICE2_PASSWORD_PLACEHOLDER");
                System.out.println("PWCallbackHandler...User = service2, password set");
            }
        }
    }
}
