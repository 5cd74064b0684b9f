/*
 * Declares Retrofit POST calls to the backend's apis.php script, each sending the caller's token
 * in an accessToken header and returning a Call that still has to be executed.
 */
package christian.single.sites;

import ResponseModelClass.AddRulesPojo;
import ResponseModelClass.MyPojo;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiManager {

    String ENDPOINT = "https://www.backend.example";

    @POST("/apis.php?action=getApiDetails")
    Call<MyPojo> getResponseDetail(@Header("accessToken") String token);

    @POST("/apis.php?action=getRules")
    Call<AddRulesPojo> getRulesResponse(@Header("accessToken") String token);

}
