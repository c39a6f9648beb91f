/*
 * Gives a Retrofit service whose single PUT sends a RequestBody to whatever full URL the caller
 * passes and reports only the status.
 */
package com.norvimex.models.net;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * Uploads a file to the absolute URL the server gave. Retrofit requires a base URL, but @Url
 * replaces it, so the one here is never contacted.
 */
public class UploadManager {

    public interface UploadService {
        @PUT
        Call<Void> uploadFile(@Url String url, @Body RequestBody body);
    }

    public UploadService getService() {
        // Builds a new Retrofit instance per call. No converter is added because Retrofit's
        // built-ins handle RequestBody and Void.
        return new Retrofit.Builder().baseUrl("http://localhost/").build().create(UploadService.class);
    }
}
