package com.orange.rich.data;

/**
 * Holds the request content; the client replaces it with its encrypted, encoded form.
 */
public class HttpReqData {

    private Object content;

    public HttpReqData(Object content) {
        this.content = content;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
