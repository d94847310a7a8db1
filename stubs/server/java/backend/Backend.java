package backend;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's own server (the hosts of URLUtil, Config and the Retrofit services): an HTTP
 * server on port 80 and an HTTPS one on port 443 of the loopback address backend.ip (127.0.0.1 unless the
 * checkout sets its own), answering from the data in stubs/server/data. The test JVM reaches it through a
 * hosts file that puts every host of the app's URLs on that address (-Djdk.net.hosts.file, made from
 * stubs/server/hosts), trusts its certificate (-Djavax.net.ssl.trustStore=stubs/server/trust.p12), and
 * sends plain-http URLs that name an IP address to it as their HTTP proxy (-Dhttp.proxyHost,
 * -Dhttp.nonProxyHosts="localhost|127.*|*.example"): the request line then carries the whole URL, and the
 * router finds the endpoint by its path. All of these are in surefire's argLine.
 */
public final class Backend {

    private static boolean started;
    private static Router router;
    private static String builtFor;

    private Backend() {
    }

    /** Starts the servers once per JVM (also when another class loader, e.g. Robolectric's, already did). */
    public static synchronized void start() {
        if (started) {
            return;
        }
        if (System.getProperty("backend.running") != null) {
            log("already running in this JVM at " + System.getProperty("backend.running"));
            started = true;
            return;
        }
        try {
            Path dir = dir();

            // backend.ip: a loopback address of its own for each checkout, so that test runs side by side don't share ports
            InetAddress loopback = InetAddress.getByName(System.getProperty("backend.ip", "127.0.0.1"));
            String address = loopback.getHostAddress();
            // Another JVM of this checkout (tools/start while the tests run) may hold the ports: wait for them.
            for (long since = System.currentTimeMillis(); !free(loopback, 80) || !free(loopback, 443); Thread.sleep(2000)) {
                if (System.currentTimeMillis() - since > 20 * 60 * 1000) {
                    throw new BindException(address + ":80/443 stayed taken");
                }
                log(address + ":80/443 are taken by another stand-in on this machine; waiting");
            }
            HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 100);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 100);
            https.setHttpsConfigurator(new HttpsConfigurator(serverSsl(dir.resolve("backend.p12"))));
            HttpServer[] servers = {http, https};
            for (HttpServer server : servers) {
                server.createContext("/", exchange -> {
                    try {
                        router().handle(exchange);
                    } catch (IOException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new IOException(e);
                    }
                });
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend");
                    t.setDaemon(true);
                    return t;
                }));
            }
            // A server's dispatcher thread takes the daemon state of the thread that starts it: started
            // from a daemon thread, it does not keep the JVM alive once the program is done.
            Thread starter = new Thread(() -> {
                for (HttpServer server : servers) {
                    server.start();
                }
            });
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.setProperty("backend.running", address + ":80 (http), :443 (https)");
            started = true;
            log("serving " + router().size() + " endpoints from " + dir.resolve("data") + " on " + address + ":80 and :443");
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    private static boolean free(InetAddress address, int port) throws IOException {
        try (ServerSocket probe = new ServerSocket()) {
            probe.setReuseAddress(true);
            probe.bind(new InetSocketAddress(address, port));
            return true;
        } catch (BindException taken) {
            return false;
        }
    }

    /**
     * The endpoints over the seed data. Each test starts with the seed data as it is in stubs/server/data: when
     * a new test has begun (backend.EachTest names it in the JVM-wide property backend.test), the first request
     * finds a new store and new areas.
     */
    private static synchronized Router router() throws Exception {
        String test = System.getProperty("backend.test", "");
        if (router == null || !test.equals(builtFor)) {
            Router fresh = new Router(new Store(dir().resolve("data")));
            for (Api api : apis()) {
                api.register(fresh.forHost(api.host()));
            }
            router = fresh;
            builtFor = test;
        }
        return router;
    }

    /** Every Api class of package backend.api (one per area). */
    private static List<Api> apis() throws Exception {
        List<Api> apis = new ArrayList<>();
        URL folder = Backend.class.getClassLoader().getResource("backend/api/");
        try (Stream<Path> files = Files.list(Paths.get(folder.toURI()))) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                String name = file.getFileName().toString();
                if (name.endsWith(".class") && !name.contains("$")) {
                    Class<?> type = Class.forName("backend.api." + name.substring(0, name.length() - 6), true, Backend.class.getClassLoader());
                    if (Api.class.isAssignableFrom(type)) {
                        apis.add((Api) type.getConstructor().newInstance());
                    }
                }
            }
        }
        return apis;
    }

    /**
     * The SMS code the stand-in last sent to this phone number (null if none): what the phone's owner
     * would read in the message. Kept as a JVM-wide property, so every class loader sees it.
     */
    public static String smsCode(String mobile) {
        return System.getProperty("backend.sms." + mobile);
    }

    public static void sendSms(String mobile, String code) {
        System.setProperty("backend.sms." + mobile, code);
        log("SMS to " + mobile + ": your login code is " + code);
    }

    public static void log(String line) {
        System.out.println("[backend " + LocalTime.now().withNano(0) + "] " + line);
    }

    /** stubs/server: -Dbackend.dir, else the folder of the hosts file the JVM was given, else ./stubs/server. */
    static Path dir() {
        String dir = System.getProperty("backend.dir");
        if (dir == null && System.getProperty("jdk.net.hosts.file") != null) {
            dir = Paths.get(System.getProperty("jdk.net.hosts.file")).toAbsolutePath().getParent().toString();
        }
        return Paths.get(dir != null ? dir : "stubs/server").toAbsolutePath();
    }

    private static SSLContext serverSsl(Path keyStoreFile) throws Exception {
        char[] password = "backend".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStoreFile)) {
            keyStore.load(in, password);
        }
        // Conscrypt, the TLS of Robolectric's Android (a Provider object, not installed): once Robolectric
        // puts Conscrypt first, the JDK's own TLS can no longer start in that JVM (its SignatureScheme
        // fails to initialise), so the server uses Conscrypt too wherever it is on the class path.
        Provider tls;
        try {
            tls = org.conscrypt.Conscrypt.newProvider();
        } catch (LinkageError noConscrypt) {
            tls = Security.getProvider("SunJSSE");
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("PKIX", tls);
        kmf.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS", tls);
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }
}
