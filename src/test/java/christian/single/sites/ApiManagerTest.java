/*
 * Builds ApiManager with Retrofit and Gson against a local MockWebServer and checks both calls.
 * Each must be a POST to apis.php with its action in the query and carry the token in an
 * accessToken header. An empty JSON object must parse into a non-null body.
 */
package christian.single.sites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The backend client, against a server on this machine at the base URL. */
public class ApiManagerTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Test
    public void bothCallsPostWithTheTokenAndParseTheReply() throws Exception {
        ApiManager api = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiManager.class);
        // One queued reply per call, served in the order the calls are made.
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));

        assertNotNull(api.getResponseDetail("token-1").execute().body());
        assertNotNull(api.getRulesResponse("token-2").execute().body());

        String[][] expected = {{"/apis.php?action=getApiDetails", "token-1"}, {"/apis.php?action=getRules", "token-2"}};
        for (String[] call : expected) {
            // takeRequest returns requests in the order they were sent, so the first must be
            // getApiDetails with token-1.
            RecordedRequest request = server.takeRequest();
            assertEquals("POST", request.getMethod());
            assertEquals(call[0], request.getPath());
            assertEquals(call[1], request.getHeader("accessToken"));
        }
    }
}
