/*
 * Retrofit interface for the app's HTTP calls: token validation, authentication, update details,
 * user preferences, country lists, third-party payment domains, live chat data and push
 * device-token registration. Each method takes a trailing Continuation and returns Object, which
 * is the Java shape of a Kotlin suspend function, so callers invoke them from coroutines.
 * Authenticated calls carry the session as a Cookie header, and most calls add an x-pawa-brand
 * header.
 */
package com.ixravia.bet.data.remote;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import com.ixravia.bet.data.remote.dto.AuthenticateDTO;
import com.ixravia.bet.data.remote.dto.CountryUrlDTO;
import com.ixravia.bet.data.remote.dto.LiveChatBrandComponentDataResponseDTO;
import com.ixravia.bet.data.remote.dto.UpdateDTO;
import com.ixravia.bet.data.remote.dto.UserComponentDataDTO;
import com.ixravia.bet.data.remote.dto.requests.AuthenticateRequestDTO;
import com.ixravia.bet.data.remote.dto.requests.RegisterFBTokenRequestDTO;
import com.ixravia.bet.data.remote.dto.requests.UpdateRequestDTO;

import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Response;

public interface BetWebService {
    /**
     * Returns Response<Unit>, so only the status and headers are read and the body is discarded.
     */
    @GET("api/auth/v1/token/validate")
    Object getValidate(@Header("Cookie") String cookie, @Header("x-pawa-brand") String brand, @Header("deviceType") String deviceType, Continuation<? super Response<Unit>> continuation);

    @POST("updateDetails")
    Object getUpdateInfo(@Body UpdateRequestDTO updateRequestDTO, @Header("x-pawa-brand") String brand, Continuation<? super UpdateDTO> continuation);

    @POST("api/user/v3/authenticate")
    Object postAuthenticate(@Body AuthenticateRequestDTO authenticateRequestDTO, @Header("deviceType") String deviceType, @Header("x-pawa-brand") String brand, Continuation<? super Response<AuthenticateDTO>> continuation);

    /**
     * The leading slash makes this path resolve from the host root and ignore any path in the base
     * URL, unlike the relative paths of the other endpoints.
     */
    @GET("/api/preference/v1/user-component-data")
    Object getUserData(@Header("Cookie") String cookie, @Header("x-pawa-brand") String brand, Continuation<? super UserComponentDataDTO> continuation);

    /**
     * Takes a full URL from the caller. The filter query asks for entries whose hostname equals
     * the given value, and the body comes back as an untyped map.
     */
    @GET
    Object getStrapiData(@Url String url, @Query("filters[hostname][$eq]") String hostname, @Query("locale") String locale, Continuation<? super LinkedHashMap<String, Object>> continuation);

    @GET("api/brand/v1/countries/ralvivio")
    Object getCountries(Continuation<? super List<CountryUrlDTO>> continuation);

    /**
     * Also called with a full URL. Response<Object> keeps the status code available to the caller.
     */
    @GET
    Object isCountryAvailable(@Url String url, Continuation<? super Response<Object>> continuation);

    @GET("api/payment/v1/allowed-third-party-domains")
    Object getThirdPartyDomainList(@Header("Cookie") String cookie, @Header("x-pawa-brand") String brand, Continuation<? super List<String>> continuation);

    @GET("api/liveChat/v1/componentData")
    Object getBrandComponentData(@Header("Cookie") String cookie, @Header("x-pawa-brand") String brand, @Query("language") String language, @Query("brandIdentifier") String brandIdentifier, Continuation<? super LiveChatBrandComponentDataResponseDTO> continuation);

    @POST("api/firebase/v1/device-token")
    Object registerFBToken(@Header("Cookie") String cookie, @Header("x-pawa-brand") String brand, @Body RegisterFBTokenRequestDTO registerFBTokenRequestDTO, Continuation<? super Response<Unit>> continuation);

    /**
     * The token is placed in the path, and Retrofit URL-encodes path values by default.
     */
    @DELETE("api/firebase/v1/device-token/{fbToken}")
    Object unregisterFBToken(@Header("Cookie") String cookie, @Header("x-pawa-brand") String brand, @Path("fbToken") String fbToken, Continuation<? super Response<Unit>> continuation);
}
