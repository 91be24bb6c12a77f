/*
 * Builds a fresh ApiService on each call. When the system property api.base.url is set, its value
 * replaces the base URL the caller passed.
 */
package com.galderel.shoppingguide.network;

/**
 * 创建接口服务；系统属性 api.base.url 替换接口地址
 */
public final class ApiServiceFactory {

    public static final String BASE_URL = "https://api.shop.example/";

    private ApiServiceFactory() {
    }

    public static ApiService create(String baseUrl) {
        return new ApiService(System.getProperty("api.base.url", baseUrl));
    }
}
