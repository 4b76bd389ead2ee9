package com.ralvivio.website;

import static org.junit.Assert.assertEquals;

import android.webkit.CookieManager;

import app.BetConfig;
import app.auth.CookieSessionUpdater;
import app.auth.SessionParams;
import app.crypto.BetVault;

import component.AppComponentHolder;
import com.ixravia.bet.data.remote.dto.AuthenticateDTO;
import com.ixravia.bet.data.remote.dto.requests.AuthenticateRequestDTO;
import com.ixravia.bet.service.RalvivioFirebaseMessagingService;

import component.AppComponent;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import model.Country;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

import stubs.betapi.BetApiServer;

import web.CookieUtils;

/** A new push token is registered for the logged-in account on the betting API. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

    @Test
    public void newTokenIsLinkedToLoggedInAccount() throws Exception {
        BetApiServer server = BetApiServer.start(0);
        try {
            // Robolectric keeps app statics from test to test: drop a BetConfig (and the URL it
            // read) left by an earlier test, as a new process would start without one
            BetConfig.instance = null;
            System.setProperty("bet.api.url", server.baseUrl());
            server.addUser("ann", "secret");
            AppComponent component = AppComponentHolder.component;
            Country kenya = component.betCountriesProvider.get().kenya;
            // Log in as the app does: the answer's cookie goes to the site's cookies, then the
            // session and its cookie into the vault
            Response<AuthenticateDTO> login = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                    component.betWebApiProvider.get().getService().postAuthenticate(
                            new AuthenticateRequestDTO("ann", "secret", true), "app", kenya.uniqueValue, c));
            CookieManager cookies = CookieManager.getInstance();
            cookies.setCookie(kenya.toUrl(null), login.headers().get("Set-Cookie"));
            BetVault vault = component.betVaultProvider.get();
            SessionParams session = new SessionParams(kenya, kenya.uniqueValue, "ann", CookieUtils.getToken(cookies, kenya.toUrl(null)));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new CookieSessionUpdater(vault).updateSession(session, c));

            Robolectric.buildService(RalvivioFirebaseMessagingService.class).create().get().onNewToken("tok");

            // onNewToken returns at once; its coroutine registers the token
            long deadline = System.currentTimeMillis() + 10_000;
            while (server.deviceTokens("ann").isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            assertEquals(List.of("tok"), server.deviceTokens("ann"));
        } finally {
            System.clearProperty("bet.api.url");
            server.stop();
        }
    }
}
