// Stand-in for google-auth-library OAuth2Credentials; hands on to the real credentials.
package u8;

import com.google.auth.oauth2.OAuth2Credentials;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class o_2 {
    final OAuth2Credentials credentials;

    o_2(OAuth2Credentials credentials) {
        this.credentials = credentials;
    }

    /** The refresh of refreshIfExpired(), run here; j(..) reports its failure. */
    public Future<Void> d() {
        FutureTask<Void> refresh = new FutureTask<>(() -> {
            credentials.refreshIfExpired();
            return null;
        });
        refresh.run();
        return refresh;
    }

    public static void j(Future<?> refresh) throws IOException {
        try {
            refresh.get();
        } catch (ExecutionException e) {
            throw e.getCause() instanceof IOException ? (IOException) e.getCause() : new IOException(e.getCause());
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** getAccessToken(); its field a is the token value. */
    public AccessToken e() {
        com.google.auth.oauth2.AccessToken token = credentials.getAccessToken();
        return token == null ? null : new AccessToken(token.getTokenValue());
    }

    public static final class AccessToken {
        public final String a;

        AccessToken(String tokenValue) {
            this.a = tokenValue;
        }
    }
}
