/*
 * Declares REST endpoints as a Retrofit interface in which every method returns an RxJava
 * Observable; a RestAdapter turns it into a working implementation, so the annotations alone fix
 * each call's HTTP method, path, query parameters and body. Paths mix /v4 and /v5 prefixes.
 */
package co.sytenia.android.rest.human;

import co.sytenia.android.model.Activity;
import co.sytenia.android.model.LocationPoint;
import co.sytenia.android.model.NewUser;
import co.sytenia.android.model.Profile;
import co.sytenia.android.model.User;
import co.sytenia.android.rest.human.types.GoogleCredentials;
import co.sytenia.android.rest.human.types.PublishData;
import co.sytenia.android.rest.human.types.PulseData;
import co.sytenia.android.rest.human.types.SimpleCredentials;

import java.util.List;
import java.util.Map;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface HumanApi {

    @PUT("/v5/signup")
    Observable<User> signup(@Body NewUser newUser);

    @POST("/v4/signin")
    Observable<User> login(@Body SimpleCredentials credentials);

    /**
     * Same endpoint as the other login; only the body type differs, so the request shape comes
     * from how GoogleCredentials is serialized.
     */
    @POST("/v4/signin")
    Observable<User> login(@Body GoogleCredentials credentials);

    @GET("/v5/profile")
    Observable<Profile> getProfile();

    /**
     * Same path as the no-argument form, with a user_id query parameter added.
     */
    @GET("/v5/profile")
    Observable<Profile> getProfile(@Query("user_id") int userId);

    @PUT("/v5/publish")
    Observable<String> publish(@Body PublishData publishData);

    @GET("/v5/activities")
    Observable<List<Activity>> getActivities(@Query("user_id") int userId,
                                             @Query("timezone") double timezone,
                                             @Query("start_time") long startTime,
                                             @Query("end_time") long endTime,
                                             @Query("location_data") int locationData);

    /**
     * Void gives callers only completion or an error, never a parsed value.
     */
    @DELETE("/v5/activity")
    Observable<Void> deleteActivity(@Query("activity_id") String activityId);

    @GET("/v5/activity/{activity_id}/location_data")
    Observable<List<LocationPoint>> getLocationPoints(@Path("activity_id") String activityId);

    @GET("/v5/pulse_data")
    Observable<PulseData> getPulseData(@Query("lat") double lat, @Query("lon") double lon);

    /**
     * The map is serialized as the body as given, so only the keys the caller puts in it are sent.
     */
    @POST("/v4/user")
    Observable<User> updateProfile(@Body Map<String, Object> details);

    @POST("/v5/activity")
    Observable<Activity> updateActivity(@Body Map<String, Object> details);

    @POST("/v4/resetpassword")
    Observable<Void> resetPassword(@Body Map<String, String> details);

    @PUT("/v5/reactions")
    Observable<Boolean> addReaction(@Body Map<String, Object> reaction);
}
