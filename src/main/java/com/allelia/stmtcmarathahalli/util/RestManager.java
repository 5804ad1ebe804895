/*
 * Puts nine server endpoints behind static methods. Each method calls api(ctx) to build a new
 * Retrofit client from base_url, then returns that endpoint's Call without running it. The GET
 * endpoints send no body. The POST endpoints send a request object that Gson writes as JSON. Gson
 * also parses each reply into a JsonObject or a model class. Nothing is kept between calls, so
 * every request pays for building a fresh client.
 */
package com.allelia.stmtcmarathahalli.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.model.AchensMsgResponse;
import com.allelia.stmtcmarathahalli.model.InitLoadData;
import com.allelia.stmtcmarathahalli.model.RequestData;
import com.allelia.stmtcmarathahalli.requestModel.InitLoadRequest;
import com.allelia.stmtcmarathahalli.requestModel.ModifiedDateRequest;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The parish server's endpoints. Each method returns a call for the caller to enqueue; the server
 * address is the string resource base_url. Callbacks are delivered on the main thread.
 */
public class RestManager {

    /**
     * Retrofit resolves these relative paths against base_url, and it rejects a base URL that does
     * not end in a slash.
     */
    interface Api {
        @GET("LastModified")
        Call<JsonObject> lastModified();

        @GET("Lectionary")
        Call<JsonObject> lectionary();

        @POST("ModifiedDate")
        Call<JsonObject> modifiedDate(@Body ModifiedDateRequest request);

        @POST("InitLoad")
        Call<InitLoadData> initLoad(@Body InitLoadRequest request);

        @POST("AchansMessage")
        Call<AchensMsgResponse> achansMessage(@Body RequestData request);

        @POST("CommitteeMembers")
        Call<JsonObject> committeeMembers(@Body RequestData request);

        @POST("PrayerMeeting")
        Call<JsonObject> prayerMeeting(@Body RequestData request);

        @POST("NewsEvents")
        Call<JsonObject> newsEvents(@Body RequestData request);

        @POST("ChurchHistory")
        Call<JsonObject> churchHistory(@Body RequestData request);
    }

    /**
     * Reads only base_url from ctx. The Gson converter handles both request bodies and replies,
     * and the executor posts each callback through a Handler on the main looper.
     */
    private static Api api(Context ctx) {
        // Retrofit picks its main-thread executor only on Dalvik, so it is given here.
        return new Retrofit.Builder()
                .baseUrl(ctx.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(Api.class);
    }

    public static Call<JsonObject> LastModified(Context ctx) {
        return api(ctx).lastModified();
    }

    public static Call<JsonObject> Lectionary(Context ctx) {
        return api(ctx).lectionary();
    }

    public static Call<JsonObject> ModifiedDate(Context ctx, ModifiedDateRequest request) {
        return api(ctx).modifiedDate(request);
    }

    /**
     * InitLoad and AchansMessage are parsed straight into model classes. The other endpoints
     * return a raw JsonObject for the caller to pick apart.
     */
    public static Call<InitLoadData> InitLoad(Context ctx, InitLoadRequest request) {
        return api(ctx).initLoad(request);
    }

    public static Call<AchensMsgResponse> AchansMessage(Context ctx, RequestData request) {
        return api(ctx).achansMessage(request);
    }

    public static Call<JsonObject> Committee_members(Context ctx, RequestData request) {
        return api(ctx).committeeMembers(request);
    }

    public static Call<JsonObject> PrayerMeeting(Context ctx, RequestData request) {
        return api(ctx).prayerMeeting(request);
    }

    public static Call<JsonObject> NewsEvents(Context ctx, RequestData request) {
        return api(ctx).newsEvents(request);
    }

    public static Call<JsonObject> ChurchHistory(Context ctx, RequestData request) {
        return api(ctx).churchHistory(request);
    }
}
