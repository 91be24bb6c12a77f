/*
 * ApiService rejects any status other than 0 before conversion, so an instance that reaches a
 * subscriber always carries status 0.
 */
package com.galderel.shoppingguide.model.response;

/**
 * 接口响应：status 为 0 时 data 为结果
 */
public class BaseResponse<T> {
    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
