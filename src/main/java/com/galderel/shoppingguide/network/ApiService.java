/*
 * Turns a parameter map into an HTTP GET and a typed result: each public method only names the
 * target type and hands the map to get, which returns a cold Observable. Nothing touches the
 * network until subscription, and the call runs on whatever scheduler the caller picks with
 * subscribeOn; the callers here use Schedulers.io(). The body must be a JSON object with an
 * integer status, and only status 0 reaches Gson, which maps the whole object, status included,
 * onto the requested type. Any other status, a network failure or malformed JSON ends the
 * Observable with an error instead.
 */
package com.galderel.shoppingguide.network;

import com.galderel.shoppingguide.model.RushBuyRoundBean;
import com.galderel.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galderel.shoppingguide.model.db.Today_Classify;
import com.galderel.shoppingguide.model.response.BaseResponse;
import com.galderel.shoppingguide.model.response.ResponseGoodsList;
import com.galderel.shoppingguide.model.response.ResponseTaoGoodsDetail;
import com.galderel.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.galderel.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.galderel.shoppingguide.page.index.home.bean.FloatAdBean;
import com.galderel.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.galderel.shoppingguide.page.index.home.bean.HomePickGoods;
import com.galderel.shoppingguide.page.index.nine.bean.NineIndexBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * 接口：GET 基础地址加参数（参数 r 为路由），返回 {"status":0,"data":...}；status 非 0 时以错误结束
 */
public class ApiService {
    /**
     * A single Gson instance is shared by all ApiService objects and threads; Gson is thread-safe
     * once built.
     */
    private static final Gson GSON = new Gson();
    /**
     * Request address without a query string; get appends '?' and the parameters directly to it.
     */
    private final String baseUrl;

    ApiService(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * 分类列表（首页分类、榜单分类）
     */
    public Observable<BaseResponse<List<Today_Classify>>> getClassifyList(Map<String, String> params) {
        // An anonymous TypeToken subclass keeps the full generic type, here
        // BaseResponse<List<Today_Classify>>, which a class literal cannot express. Gson needs
        // that type to build list elements of the right class.
        return get(params, new TypeToken<BaseResponse<List<Today_Classify>>>() {
        }.getType());
    }

    public Observable<BaseResponse<List<Goods_Search_Hot_New>>> getSearchHot(Map<String, String> params) {
        return get(params, new TypeToken<BaseResponse<List<Goods_Search_Hot_New>>>() {
        }.getType());
    }

    public Observable<BaseResponse<FloatAdBean>> getFloatAd(Map<String, String> params) {
        return get(params, new TypeToken<BaseResponse<FloatAdBean>>() {
        }.getType());
    }

    public Observable<BaseResponse<List<HomePageModulesListBean>>> getHomeModules(Map<String, String> params) {
        return get(params, new TypeToken<BaseResponse<List<HomePageModulesListBean>>>() {
        }.getType());
    }

    public Observable<BaseResponse<HomePickGoods>> getHomePickGoods(Map<String, String> params) {
        return get(params, new TypeToken<BaseResponse<HomePickGoods>>() {
        }.getType());
    }

    public Observable<BaseResponse<NineIndexBean>> getNineIndex(Map<String, String> params) {
        return get(params, new TypeToken<BaseResponse<NineIndexBean>>() {
        }.getType());
    }

    /**
     * 商品列表（分页）
     */
    public Observable<ResponseGoodsList> getGoodsList(Map<String, String> params) {
        // A plain class literal is enough here because ResponseGoodsList declares its nested field
        // types itself.
        return get(params, ResponseGoodsList.class);
    }

    public Observable<ResponseTaoGoodsDetail> getDetailPic(Map<String, String> params) {
        return get(params, ResponseTaoGoodsDetail.class);
    }

    /**
     * 文本结果：登录 token、小编说网页地址
     */
    public Observable<BaseResponse<String>> getText(Map<String, String> params) {
        return get(params, new TypeToken<BaseResponse<String>>() {
        }.getType());
    }

    /**
     * 咚咚抢场次（含当前场次）
     */
    public Observable<BaseResponse<List<RushBuyRoundBean>>> getDdqRounds(Map<String, String> params) {
        return get(params, new TypeToken<BaseResponse<List<RushBuyRoundBean>>>() {
        }.getType());
    }

    /**
     * 超级分类：一级分类及其二级分类
     */
    public Observable<ResponseCategoryPro> getCategoryPro(Map<String, String> params) {
        return get(params, ResponseCategoryPro.class);
    }

    /**
     * 咚咚抢一个场次的商品
     */
    public Observable<BaseResponse<DdqNewDataBean>> getDdqGoods(Map<String, String> params) {
        return get(params, new TypeToken<BaseResponse<DdqNewDataBean>>() {
        }.getType());
    }

    /**
     * Builds the URL, reads and checks the body, then converts it. The type argument decides what
     * Gson creates, and the result is cast to T without a check.
     */
    private <T> Observable<T> get(final Map<String, String> params, final Type type) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                StringBuilder url = new StringBuilder(baseUrl).append('?');
                for (Map.Entry<String, String> param : params.entrySet()) {
                    // Keys and values are appended exactly as given, so callers must URL-encode
                    // them first, as ParamUtil does, and their order follows the map's iteration
                    // order. For {r=ddq%2Fgoods, round=10} the query becomes
                    // ?r=ddq%2Fgoods&round=10&, with every pair ending in '&'.
                    url.append(param.getKey()).append('=').append(param.getValue()).append('&');
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
                // The body is decoded as UTF-8. An HTTP error status makes getInputStream throw an
                // IOException, which ends the Observable with that error.
                try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    // A missing status key or a non-numeric status also throws here, so a body
                    // without a usable status never reaches Gson.
                    int status = json.get("status").getAsInt();
                    if (status != 0) {
                        throw new IOException("status " + status);
                    }
                    // fromJson converts the tree that was already parsed rather than reading the
                    // stream again.
                    return GSON.fromJson(json, type);
                } finally {
                    // Runs after the reader closes, and also when getInputStream or parsing
                    // throws, so the connection is released on every path.
                    connection.disconnect();
                }
            }
        });
    }
}
