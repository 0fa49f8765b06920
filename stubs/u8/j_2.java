// Stand-in for google-auth-library GoogleCredentials; hands on to the real credentials.
package u8;

import com.google.auth.oauth2.GoogleCredentials;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

public final class j_2 extends o_2 {
    private j_2(GoogleCredentials credentials) {
        super(credentials);
    }

    public static j_2 m(InputStream stream) throws IOException {
        return new j_2(GoogleCredentials.fromStream(stream));
    }

    public j_2 l(Collection<String> scopes) {
        // The cast holds because only m and l construct, both passing GoogleCredentials.
        return new j_2(((GoogleCredentials) credentials).createScoped(scopes));
    }
}
