package com.kwai.network.framework.adRequest.response;

/**
 * The ad server's answer: its code (0 when it succeeded), its message, and its data, read into
 * the model the request's listener asks for.
 */
public class AdResponse {
    /**
     * Any code other than 0 means the server reported an error.
     */
    public int code;
    public String message;
    public Object data;
}
