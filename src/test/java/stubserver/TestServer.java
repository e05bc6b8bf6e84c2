package stubserver;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

/**
 * The one stand-in server of a test JVM. AppRunner keeps this package out of Robolectric's
 * sandbox, so every test sees the same instance; the app reaches it through the lhygkq.server
 * and lhygkq.face properties that ServerAddress reads, and lhygkq.download that EwmActivity reads.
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
        System.setProperty("lhygkq.download", SERVER.url());
    }

    private TestServer() {
    }

    /** Answers the path with a server error while the body runs, as a failed request would end. */
    public static void failing(String path, Runnable body) {
        CompanyServer.Handler handler;
        synchronized (SERVER) {
            handler = SERVER.handlers.put(path, r -> {
                throw new IOException("the request failed");
            });
        }
        try {
            body.run();
        } finally {
            synchronized (SERVER) {
                SERVER.handlers.put(path, handler);
            }
        }
    }

    /** Takes back today's signs of these people, so that a test leaves their day open for the others. */
    public static void forgetTodaysSigns(String... userIds) {
        List<String> ids = Arrays.asList(userIds);
        synchronized (SERVER) {
            SERVER.kind(WorkLeaveFlow.SIGNS).removeIf(sign ->
                    ids.contains(CompanyServer.str(sign.get("userId"))) && LocalDate.now().toString().equals(sign.get("signDate")));
        }
    }
}
