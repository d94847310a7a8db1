package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stand-in answers the app's own URLs (hosts file, trust store) under Robolectric, as the app calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackendTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    static JSONObject post(String url, String json) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url(url)
                .post(RequestBody.create(json, MediaType.get("text/plain; charset=UTF-8"))).build();
        // made in the test, as the app makes it: OkHttp then takes the platform (Conscrypt) Robolectric set up
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    static String rsa(String json) throws Exception {
        byte[] der = Base64.getDecoder().decode(Files.readString(Backend.dir().resolve("rsa-public.txt")).trim());
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void feedPagesByTheChannelPageAndSizeSent() throws Exception {
        String url = "https://deployment.example/gateway/news/getheadlinenewslisttwo.do";
        JSONArray first = post(url, "{\"channelId\":\"1\",\"pageNo\":1,\"pageSize\":\"10\"}").getJSONArray("data");
        JSONArray second = post(url, "{\"channelId\":\"1\",\"pageNo\":2,\"pageSize\":\"10\"}").getJSONArray("data");
        assertEquals(10, first.length());
        assertEquals(5, second.length());
        assertNotEquals(first.getJSONObject(9).getString("conentid"), second.getJSONObject(0).getString("conentid"));
        assertEquals(0, post(url, "{\"channelId\":\"1\",\"pageNo\":3,\"pageSize\":\"10\"}").getJSONArray("data").length());
        // the city channel holds only its own articles
        JSONArray city = post("https://deployment.example/gateway/news/channel_contentlist.do",
                "{\"channelid\":\"34\",\"pageno\":\"1\",\"pagesize\":\"20\"}").getJSONArray("data");
        assertEquals(4, city.length());
        assertEquals("石家庄", city.getJSONObject(0).getString("channel_name"));
    }

    @Test
    public void loginTakesTheIssuedSmsCodeAndRefusesAWrongOne() throws Exception {
        String mobile = "13912345678";
        assertEquals(200, post("https://deployment.example/gateway/auth/sms/v1/code", "{\"mobile\":\"" + mobile + "\"}").getInt("code"));
        String code = Backend.smsCode(mobile);
        String wrong = code.equals("000000") ? "111111" : "000000";
        String login = "https://deployment.example/gateway/auth/sms/login";
        JSONObject refused = post(login, "{\"mobile\":\"" + mobile + "\",\"smsCode\":\"" + wrong + "\"}");
        assertEquals(400, refused.getInt("code"));
        // sent as the app's RSAUtil sends it: encrypted with the stand-in's public key
        JSONObject accepted = post(login, rsa("{\"mobile\":\"" + mobile + "\",\"smsCode\":\"" + code + "\"}"));
        assertEquals(200, accepted.getInt("code"));
        String token = accepted.getJSONObject("data").getString("access_token");
        assertEquals(0, post("http://deployment.example/oldapi/qlwb/user_heartbeat.do", "{\"token\":\"" + token + "\"}").getInt("rc"));
        // a code is good for one login only
        assertEquals(400, post(login, "{\"mobile\":\"" + mobile + "\",\"smsCode\":\"" + code + "\"}").getInt("code"));
    }

    @Test
    public void httpUrlConnectionAndFixedIpsReachTheStandIn() throws Exception {
        HttpURLConnection image = (HttpURLConnection) new URL("https://img.example/img/news1.png-bigimagewifi").openConnection();
        assertEquals(200, image.getResponseCode());
        assertEquals("image/png", image.getContentType());
        // a URL naming a fixed IP goes through the stand-in: check the route before any request is sent
        URI fixedIp = URI.create("http://203.0.113.10:8765/gateway/news/getShareLogoSummaryInfo.do");
        InetSocketAddress via = (InetSocketAddress) ProxySelector.getDefault().select(fixedIp).get(0).address();
        assertEquals(System.getProperty("backend.ip"), via.getHostString());
        assertEquals(200, post(fixedIp.toString(), "{}").getInt("code"));
    }
}
