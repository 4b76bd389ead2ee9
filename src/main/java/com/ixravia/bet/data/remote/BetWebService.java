package com.ixravia.bet.data.remote;

import L5.m_2;

import b7.a_2;
import b7.b_2;
import b7.f_2;
import b7.i_2;
import b7.o_2;
import b7.s_2;
import b7.t_2;
import b7.y_2;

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

/**
 * The last parameter of every method is the continuation. Methods typed Response<...> give the
 * caller the raw response instead of only a decoded body.
 */
public interface BetWebService {
    @f_2("api/auth/v1/token/validate")
    Object getValidate(@i_2("Cookie") String cookie, @i_2("x-pawa-brand") String brand, @i_2("deviceType") String deviceType, P5.f_2<? super Response<m_2>> continuation);

    @o_2("updateDetails")
    Object getUpdateInfo(@a_2 UpdateRequestDTO updateRequestDTO, @i_2("x-pawa-brand") String brand, P5.f_2<? super UpdateDTO> continuation);

    @o_2("api/user/v3/authenticate")
    Object postAuthenticate(@a_2 AuthenticateRequestDTO authenticateRequestDTO, @i_2("deviceType") String deviceType, @i_2("x-pawa-brand") String brand, P5.f_2<? super Response<AuthenticateDTO>> continuation);

    /**
     * Unlike the other paths, this one starts with '/'. Retrofit resolves such a path from the
     * host root, not from the base URL's path.
     */
    @f_2("/api/preference/v1/user-component-data")
    Object getUserData(@i_2("Cookie") String cookie, @i_2("x-pawa-brand") String brand, P5.f_2<? super UserComponentDataDTO> continuation);

    /**
     * The caller passes the full URL. The parameter keys are sent exactly as written, brackets and
     * $eq included.
     */
    @f_2
    Object getStrapiData(@y_2 String url, @t_2("filters[hostname][$eq]") String hostname, @t_2("locale") String locale, P5.f_2<? super LinkedHashMap<String, Object>> continuation);

    /**
     * The only fixed-path call here that sends no Cookie or brand header.
     */
    @f_2("api/brand/v1/countries/ralvivio")
    Object getCountries(P5.f_2<? super List<CountryUrlDTO>> continuation);

    /**
     * The caller supplies the whole URL, and the body is not decoded into a type.
     */
    @f_2
    Object isCountryAvailable(@y_2 String url, P5.f_2<? super Response<Object>> continuation);

    @f_2("api/payment/v1/allowed-third-party-domains")
    Object getThirdPartyDomainList(@i_2("Cookie") String cookie, @i_2("x-pawa-brand") String brand, P5.f_2<? super List<String>> continuation);

    @f_2("api/liveChat/v1/componentData")
    Object getBrandComponentData(@i_2("Cookie") String cookie, @i_2("x-pawa-brand") String brand, @t_2("language") String language, @t_2("brandIdentifier") String brandIdentifier, P5.f_2<? super LiveChatBrandComponentDataResponseDTO> continuation);

    @o_2("api/firebase/v1/device-token")
    Object registerFBToken(@i_2("Cookie") String cookie, @i_2("x-pawa-brand") String brand, @a_2 RegisterFBTokenRequestDTO registerFBTokenRequestDTO, P5.f_2<? super Response<m_2>> continuation);

    /**
     * The token is put into the path, so the placeholder name must stay "fbToken".
     */
    @b_2("api/firebase/v1/device-token/{fbToken}")
    Object unregisterFBToken(@i_2("Cookie") String cookie, @i_2("x-pawa-brand") String brand, @s_2("fbToken") String fbToken, P5.f_2<? super Response<m_2>> continuation);
}
