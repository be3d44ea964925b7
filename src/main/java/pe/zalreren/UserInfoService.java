/*
 * Holds a Retrofit UserInfoApi, a request type that fetches user info and a response type that
 * carries it. UserInfoRequest sets its call at construction. parseResponse runs the base parsing,
 * copies the status code, message and request id into a UserInfoResponse, and attaches the body as
 * the UserProfile.
 */
package pe.zalreren;

import com.norsatix.ceandroid.CEApplication;

import java.io.Serializable;

import pe.network.BaseResponse;
import filters.api2.ApiClient;
import filters.api2.ErrorPayloadHandler;
import retrofit2.Response;
import pe.torvoza.ResidentManager;
import pe.pelrivio.UserProfile;

public class UserInfoService implements Serializable {
    /**
     * Built in the static initializer, so CEApplication.instance must already exist when this
     * class is first used.
     */
    private static UserInfoApi service = ApiClient.instance.create(CEApplication.instance, UserInfoApi.class);

    public static UserInfoApi getService() {
        return service;
    }

    public static class UserInfoRequest
            extends ErrorPayloadHandler<UserInfoRequest.UserInfoResponse, UserProfile> {

        public UserInfoRequest() {
            setCall(UserInfoService.getService().fetchUserInfo(ResidentManager.INSTANCE.timeoutSeconds));
        }

        @Override
        public BaseResponse parseResponse(Response eventData) {
            UserInfoResponse response = new UserInfoResponse(super.parseResponse(eventData));
            // The cast throws ClassCastException unless eventData.body() is a UserProfile.
            response.userInfo = (UserProfile) eventData.body();
            return response;
        }

        public static class UserInfoResponse extends BaseResponse {
            public UserProfile userInfo;

            public UserInfoResponse() {
            }

            /**
             * Copies only the base fields; userInfo stays null until parseResponse sets it.
             */
            public UserInfoResponse(BaseResponse baseResponse) {
                statusCode = baseResponse.statusCode;
                message = baseResponse.message;
                requestId = baseResponse.requestId;
            }

            public UserProfile getUserInfo() {
                return userInfo;
            }
        }
    }
}
