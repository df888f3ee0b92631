package com.tencent.mm.sdk.modelpay;

/** Stand-in for the WeChat SDK's pay request (WeChat Pay, a billing service that can't be had here). */
public class PayReq {
}
