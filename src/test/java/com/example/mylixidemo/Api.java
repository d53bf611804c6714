package com.example.mylixidemo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The tests' server: a MockWebServer that the app reaches through the JVM proxy settings, so
 * requests keep the hosts' full URLs. Each test says what a URL part answers; other URLs get 404.
 */
public final class Api {
    /**
     * There is one server for the whole test JVM, started once in this static block and shared by
     * every test.
     */
    private static final MockWebServer SERVER = new MockWebServer();
    private static final Map<String, String> ANSWERS = new LinkedHashMap<>();
    /** Request lines and bodies, oldest first, e.g. "POST http://host/path HTTP/1.1 time=..". */
    public static final List<String> REQUESTS = new ArrayList<>();
    /** Answers wait for it, once recorded: a slow network. */
    private static volatile CountDownLatch held = new CountDownLatch(0);

    static {
        try {
            SERVER.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                    String line = request.getRequestLine();
                    synchronized (ANSWERS) {
                        // The request is recorded before waiting, so a test can see a request
                        // whose answer is being held.
                        REQUESTS.add(line + " " + request.getBody().readUtf8());
                    }
                    // held is read fresh for each request; being volatile, a latch set by hold()
                    // on another thread is seen.
                    held.await();
                    synchronized (ANSWERS) {
                        for (Map.Entry<String, String> e : ANSWERS.entrySet()) {
                            if (line.contains(e.getKey())) {
                                return new MockResponse().setBody(e.getValue());
                            }
                        }
                    }
                    return new MockResponse().setResponseCode(404);
                }
            });
            // Port 0 lets the system pick a free port.
            SERVER.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // These properties cover plain http only, so only http URLs reach this server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(SERVER.getPort()));
    }

    private Api() {
    }

    /** Forgets earlier answers and requests; the proxy settings stay. */
    public static void reset() {
        // Releasing first keeps a request waiting on the old latch from hanging into the next
        // test.
        release();
        synchronized (ANSWERS) {
            ANSWERS.clear();
            REQUESTS.clear();
        }
    }

    /** Holds back every answer from now on until release(). */
    public static void hold() {
        // Each hold needs a new latch, because a counted-down latch cannot be reused.
        held = new CountDownLatch(1);
    }

    public static void release() {
        held.countDown();
    }

    /** Requests whose line contains urlPart get json; the first match in order of calls wins. */
    public static void answer(String urlPart, String json) {
        synchronized (ANSWERS) {
            // Putting a key again replaces its answer but keeps its place in the matching order.
            ANSWERS.put(urlPart, json);
        }
    }

    /** Requests seen so far whose line contains urlPart. */
    public static List<String> requests(String urlPart) {
        List<String> found = new ArrayList<>();
        synchronized (ANSWERS) {
            for (String r : REQUESTS) {
                if (r.contains(urlPart)) {
                    found.add(r);
                }
            }
        }
        return found;
    }

    /** Runs the main looper until done holds, for at most five seconds. */
    public static boolean await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            // Runs the work posted to the main thread, such as the handler posts from OkHttp
            // callbacks.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before giving up.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
