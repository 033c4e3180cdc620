/*
 * Tests the URL builder and a real HTTPS round trip. The second test builds a self-signed
 * certificate by hand with der and runs a local HttpsServer with it. It also swaps the
 * process-wide HttpsURLConnection defaults so the client trusts that certificate, and restores
 * them afterwards.
 */
package app.http;

import static app.http.HttpGetRequest.buildUrl;
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.security.*;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.*;

import javax.net.ssl.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpGetRequestTest {
    @Test
    public void buildUrlEncodesAndJoins() throws Exception {
        // LinkedHashMap keeps insertion order, so q comes before n in the expected strings.
        Map<String, String> p = new LinkedHashMap<>();
        p.put("q", "a b&c");
        p.put("n", null);
        // Spaces become +, & becomes %26, and a null value becomes an empty one.
        assertEquals("h://x?q=a+b%26c&n=", buildUrl("h://x", p));
        // A URL that already has a query is joined with &, and one already ending in & gets no
        // second one.
        assertEquals("h://x?k=1&q=a+b%26c&n=", buildUrl("h://x?k=1", p));
        assertEquals("h://x?k=1&q=a+b%26c&n=", buildUrl("h://x?k=1&", p));
        // With no parameters, the URL comes back unchanged, with no ? or & added.
        assertEquals("h://x?k", buildUrl("h://x?k", new HashMap<>()));
    }

    @Test
    public void executeGetsOverHttps() throws Exception {
        assertThrows(ClassCastException.class, () -> new HttpGetRequest("http://127.0.0.1:9/", new HashMap()).execute());
        // self-signed EC certificate for CN=a, one SSLContext as server key and client trust
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
        g.initialize(256);
        KeyPair kp = g.generateKeyPair();
        byte[] alg = HexFormat.of().parseHex("300a06082a8648ce3d040302");
        byte[] name = der(0x30, der(0x31, der(0x30, HexFormat.of().parseHex("0603550403"), der(12, "a".getBytes()))));
        byte[] tbs = der(0x30, new byte[]{2, 1, 1}, alg, name, der(0x30, der(0x17, "200101000000Z".getBytes()),
                der(0x17, "491231235959Z".getBytes())), name, kp.getPublic().getEncoded());
        Signature s = Signature.getInstance("SHA256withECDSA");
        s.initSign(kp.getPrivate());
        s.update(tbs);
        Certificate cert = CertificateFactory.getInstance("X.509").generateCertificate(new java.io.ByteArrayInputStream(
                der(0x30, tbs, alg, der(3, new byte[1], s.sign()))));
        // One keystore serves both sides: the server presents its key and certificate, and the
        // trust manager built from the same store makes the client accept them.
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null);
        ks.setKeyEntry("k", kp.getPrivate(), new char[1], new Certificate[]{cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, new char[1]);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        // These defaults are process-wide, so they are saved here and restored in finally for the
        // tests that run later.
        SSLSocketFactory oldFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HostnameVerifier oldVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        // Port 0 picks a free port, which is read back below to build the request URL.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        try {
            server.setHttpsConfigurator(new HttpsConfigurator(ctx));
            // A one-element array lets the handler lambda record the request for the assertion
            // after execute.
            String[] seen = new String[1];
            server.createContext("/", x -> {
                seen[0] = x.getRequestURI() + " " + x.getRequestHeaders().getFirst("X-Key");
                byte[] b = "hello".getBytes();
                // Status 201 checks that the real status code is passed through, not just success.
                x.sendResponseHeaders(201, b.length);
                x.getResponseBody().write(b);
                x.close();
            });
            server.start();
            HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier((h, session) -> "127.0.0.1".equals(h));
            HashMap<String, String> params = new HashMap<>();
            params.put("q", "a b");
            HttpGetRequest request = new HttpGetRequest("https://127.0.0.1:" + server.getAddress().getPort() + "/p", params);
            request.headers.put("X-Key", "v1");
            HttpResponse response = request.execute();
            assertEquals("hello", response.body);
            assertEquals(201, response.code);
            // Confirms both the parameter encoding in the query and that the custom header was
            // sent.
            assertEquals("/p?q=a+b v1", seen[0]);
        } finally {
            server.stop(0);
            HttpsURLConnection.setDefaultSSLSocketFactory(oldFactory);
            HttpsURLConnection.setDefaultHostnameVerifier(oldVerifier);
        }
    }

    /**
     * Builds one DER element: the tag, then the content length (short form below 128, else 0x81
     * with one byte or 0x82 with two), then the concatenated parts. For example, a 200-byte body
     * gets the header tag, 0x81, 200.
     */
    static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            b.writeBytes(p);
        }
        int n = b.size();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.writeBytes(n < 128 ? new byte[]{(byte) tag, (byte) n} : n < 256 ? new byte[]{(byte) tag, (byte) 0x81, (byte) n}
                : new byte[]{(byte) tag, (byte) 0x82, (byte) (n >> 8), (byte) n});
        o.writeBytes(b.toByteArray());
        return o.toByteArray();
    }
}
