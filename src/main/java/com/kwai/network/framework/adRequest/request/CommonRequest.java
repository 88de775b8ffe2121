package com.kwai.network.framework.adRequest.request;

import com.kwai.network.framework.adRequest.request.base.BaseRequest;

/**
 * A plain request: the caller sets its url and params.
 */
public class CommonRequest extends BaseRequest {
}
