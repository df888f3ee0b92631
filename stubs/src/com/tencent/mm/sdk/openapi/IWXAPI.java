package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat SDK's API object (WeChat Pay is a billing service that can't be had here): a pay
 * request is never carried out, so every payment stays unpaid.
 */
public interface IWXAPI {
    /** asks WeChat to pay; false when the request was not carried out */
    boolean sendReq(PayReq req);
}
