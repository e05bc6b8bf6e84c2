package stubserver;

import java.io.IOException;

/**
 * The one stand-in server of a test JVM. AppRunner keeps this package out of Robolectric's
 * sandbox, so every test sees the same instance; the app reaches it through the lhygkq.server
 * and lhygkq.face properties that ServerAddress reads.
 */
public final class TestServer {

    public static final CompanyServer SERVER;

    static {
        try {
            SERVER = CompanyServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("lhygkq.server", SERVER.url());
        System.setProperty("lhygkq.face", SERVER.url());
    }

    private TestServer() {
    }
}
