/*
 * Top-level request body. Its only field wraps the request content in an HttpReqData.
 */
package com.orange.rich.data;

/**
 * Request body: {"reqData": {"content": ...}}.
 */
public class HttpReqModel {

    private HttpReqData reqData;

    public HttpReqData getReqData() {
        return reqData;
    }

    public void setReqData(HttpReqData reqData) {
        this.reqData = reqData;
    }
}
