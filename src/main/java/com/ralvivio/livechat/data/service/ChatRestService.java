/*
 * Declares the chat backend's HTTP calls for Retrofit. Each one is a POST under api/liveChat/v1,
 * written as a Kotlin suspend function. The trailing Continuation receives the result, and the
 * Object return carries either that value or the suspension marker.
 */
package com.ralvivio.livechat.data.service;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Multipart;
import retrofit2.http.Part;

import com.ralvivio.livechat.data.model.request.AgentInfoRequestDto;
import com.ralvivio.livechat.data.model.request.MessageHistoryRequestDto;
import com.ralvivio.livechat.data.model.request.SendMessageRequestDto;
import com.ralvivio.livechat.data.model.response.MessageHistoryResponseDto;

import java.util.List;

import retrofit2.Response;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ChatRestService {

    @POST("api/liveChat/v1/ticket/agent")
    Object getAgentInfo(
            @Body AgentInfoRequestDto agentInfoRequestDto,
            Continuation<? super Response<Object>> continuation
    );

    /**
     * History is returned as the decoded list itself, not wrapped in a Response, so a non-2xx
     * status surfaces as an exception instead of a status code.
     */
    @POST("api/liveChat/v1/chat/history")
    Object getMessageHistory(
            @Body MessageHistoryRequestDto messageHistoryRequestDto,
            Continuation<? super List<MessageHistoryResponseDto>> continuation
    );

    @POST("api/liveChat/v1/message/send")
    Object sendMessage(
            @Body SendMessageRequestDto sendMessageRequestDto,
            Continuation<? super Response<Object>> continuation
    );

    /**
     * The file parts are sent as they are, and the message text travels as its own part named
     * message.
     */
    @Multipart
    @POST("api/liveChat/v1/message/attachment")
    Object sendMessageAttachment(
            @Part List<MultipartBody.Part> list,
            @Part("message") RequestBody message,
            Continuation<? super Response<Object>> continuation
    );
}
