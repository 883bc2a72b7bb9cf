/*
 * Builds and sends account requests: each public method may reject missing input first, then fills
 * a fresh RequestBuilder from ResponseParserFactory with an address from FormRequests, the request
 * method value 17, a form body and the caller's ResultCallback, adds a chain of interceptors and
 * executes it. Most methods use the app base URL; submit and load use their own URLs with the base
 * body. The interceptors differ by operation, and CacheInterceptor is often added only when a
 * code, phone or token differs from a decoded constant. The only shared state is the Context given
 * to the constructor, which every call reads again.
 */
package app.auth.account.account.core.step;

import android.content.Context;
import android.text.TextUtils;

import app.account.core.AccountManager2;
import app.db.entity.BaseInterceptor;
import app.cache.interceptor.BuyFetchInterceptor;
import app.cache.interceptor.CacheInterceptor;
import app.cache.interceptor.FormRequests;
import app.cache.interceptor.InfoFetcher;
import app.cache.interceptor.SignatureInterceptor;
import app.cache.interceptor.buy.BuyCacheInterceptor;
import app.db.entity.AccountRecord;
import app.net.http.ResponseParserFactory;
import app.net.http.StringResponseParser;
import app.auth.account.net.common.RequestBuilder;
import app.auth.account.net.common.ResultCallback;
import app.analytics.params.keys.StringDecoder;

/**
 * Calls do not depend on each other: every method builds its own request, and the class keeps
 * nothing between calls except the context.
 */
public class AbstractConverter {
    /**
     * The given context is kept and later passed to the factory, to FormRequests and to each
     * interceptor of every request.
     */
    public AbstractConverter(Context context) {
        super();
        mContext = context;
    }

    /**
     * 登录
     *
     * @param loginName 登录名
     * @param loginType 登录类型
     * @param code      验证码
     * @param password  密码
     */
    public void login(final String loginName, final int loginType, final String code, final String password, final ResultCallback<AccountRecord> resultCallback) {

        // Read once, so the form body and the choice between InfoFetcher and BuyCacheInterceptor
        // below agree even if the login state changes while the request is being built.
        final boolean isLogin = AccountManager2.getInstance().isLoggedIn();

        final RequestBuilder builder = ResponseParserFactory
                .create(mContext).newConfig();
        //请求地址
        builder.add(FormRequests.getAppBaseUrl(mContext));
        //请求方法
        builder.add(17);
        //表单参数
        builder.add(FormRequests.build(mContext, loginType, loginName, code, password, isLogin));
        //请求结果回调
        builder.add(resultCallback);

        // Exactly one of the two buy-info steps is added, chosen by the state read above.
        if (isLogin) {
            // 1、默认已登录的用户获取用户buy信息
            builder.add(new InfoFetcher(mContext, loginType));
        } else {
            // 2、未登录情况下的缓存处理
            builder.add(new BuyCacheInterceptor(mContext));
        }

        // The cache step is decided only by the code, apart from the login branch: any code
        // different from the decoded constant adds it.
        if (!StringDecoder.decode("").equals(code)) {
            builder.add(new CacheInterceptor(mContext));
        }

        // Nothing is returned; the outcome reaches the caller only through resultCallback.
        builder.build().execute();
    }

    /**
     * 服务端验证
     *
     * @param loginName         登录名
     * @param loginType         登录类型
     * @param resultCallback    结果处理
     */
    public void verify(final String loginName, final int loginType, final ResultCallback<AccountRecord> resultCallback) {
        //进行优先验证
        if (TextUtils.isEmpty(loginName)) {
            // A null callback is allowed; the error is then not reported, and in both cases no
            // request is built or sent. Every early exit in this class uses the same -4113 code.
            if (resultCallback != null) {
                resultCallback.onError(-4113, StringDecoder.decode(""));
            }
            return;
        }

        // Unlike login, all three steps here are added on every call that passes the guard,
        // including the cache step.
        final RequestBuilder builder = ResponseParserFactory
                .create(mContext).newConfig();
        //请求地址
        builder.add(FormRequests.getAppBaseUrl(mContext));
        //请求方法
        builder.add(17);
        //表单参数
        builder.add(FormRequests.build(mContext, loginName, loginType));
        //请求结果回调
        builder.add(resultCallback);

        // 1、获取用户buy信息
        builder.add(new InfoFetcher(mContext, loginType));

        // 2、数据签名
        builder.add(new SignatureInterceptor(mContext));

        // 3、Cache
        builder.add(new CacheInterceptor(mContext));

        builder.build().execute();
    }


    /**
     * 手机绑定
     *
     * @param phone          手机号
     * @param code           验证码
     * @param resultCallback 结果处理
     */
    public void bind(final String phone, final String code, final ResultCallback<AccountRecord> resultCallback) {
        //进行优先验证
        if (TextUtils.isEmpty(phone)) {
            // Same guard as verify: an empty or null phone ends the call before any request
            // exists.
            if (resultCallback != null) {
                resultCallback.onError(-4113, StringDecoder.decode(""));
            }
            return;
        }

        String smsCode = code;
        // A null or empty code is replaced with the value decoded from the same argument that
        // needPost compares against. A missing code therefore gives a request without
        // CacheInterceptor.
        if (TextUtils.isEmpty(smsCode)) {
            smsCode = StringDecoder.decode("");
        }

        // Computed before the builder, so the form receives the normalized smsCode while this flag
        // decides the cache step.
        final boolean needPost = !StringDecoder.decode("").equals(smsCode);

        final RequestBuilder builder = ResponseParserFactory
                .create(mContext).newConfig();
        //请求地址
        builder.add(FormRequests.getAppBaseUrl(mContext));
        //请求方法
        builder.add(17);
        //表单参数
        builder.add(FormRequests.build(mContext, phone, smsCode));
        //请求结果回调
        builder.add(resultCallback);
        // 1、获取用户buy信息
        builder.add(new InfoFetcher(mContext, 3));
        // 2、数据签名
        builder.add(new SignatureInterceptor(mContext));
        // 3、数据缓存
        if (needPost) {
            // Buy-info and signature steps are always added here; only this step depends on the
            // code.
            builder.add(new CacheInterceptor(mContext));
        }

        builder.build().execute();
    }

    /**
     * 手机解绑
     *
     * @param phone       手机号
     * @param resultCallback 结果处理
     */
    public void unbind(final String phone, final ResultCallback<AccountRecord> resultCallback) {

        // There is no empty-phone guard here, unlike bind, so an empty phone still produces a
        // request.
        final RequestBuilder builder = ResponseParserFactory
                .create(mContext).newConfig();
        //请求地址
        builder.add(FormRequests.getAppBaseUrl(mContext));
        //请求方法
        builder.add(17);
        //表单参数
        builder.add(FormRequests.build(mContext, phone));
        //请求结果回调
        builder.add(resultCallback);
        // 1、获取用户buy信息
        builder.add(new InfoFetcher(mContext, 11));

        // Here the phone itself, not a code, decides whether the cache step is added, and this
        // chain has no signature step.
        if (!StringDecoder.decode("").equals(phone)) {
            builder.add(new CacheInterceptor(mContext));
        }

        builder.build().execute();
    }


    /**
     * 修改手机号码
     *
     * @param loginName 登录名
     * @param update    确认更新
     * @param loginType 登录类型
     * @param code      验证码
     */
    public void update(final String loginName, final boolean update, final int loginType, final String code, final ResultCallback<AccountRecord> resultCallback) {

        // The update flag only goes into the form body; it does not change which interceptors are
        // added.
        final RequestBuilder builder = ResponseParserFactory
                .create(mContext).newConfig();
        //请求地址
        builder.add(FormRequests.getAppBaseUrl(mContext));
        //请求方法
        builder.add(17);
        //表单参数
        builder.add(FormRequests.build(mContext, loginType, loginName, update, code));
        //请求结果回调
        builder.add(resultCallback);
        // 1、获取用户buy信息
        builder.add(new InfoFetcher(mContext, loginType));
        // 2、数据签名
        builder.add(new SignatureInterceptor(mContext));
        // 3、数据缓存
        if (!StringDecoder.decode("").equals(code)) {
            // Same rule as login: only a code differing from the decoded constant adds the cache
            // step.
            builder.add(new CacheInterceptor(mContext));
        }

        builder.build().execute();
    }

    /**
     * 保存用户信息
     *
     * @param accountRecord  用户信息
     * @param resultCallback 回调处理
     */
    public void submit(final AccountRecord accountRecord, final ResultCallback<String> resultCallback) {

        // Uses the submit URL and the base body. The record to save is handed to
        // SignatureInterceptor rather than to the form, and the callback receives a String, with
        // StringResponseParser added as the first step.
        final RequestBuilder builder = ResponseParserFactory
                .create(mContext).newConfig();
        //请求地址
        builder.add(FormRequests.getSubmitBaseUrl(mContext));
        //请求方法
        builder.add(17);
        //表单参数
        builder.add(FormRequests.buildBaseBody(mContext));
        //请求结果回调
        builder.add(resultCallback);
        // 1、解析返回结果
        builder.add(new StringResponseParser(mContext));
        // 2、数据签名
        builder.add(new SignatureInterceptor(mContext, accountRecord));

        builder.build().execute();
    }

    /**
     * 获取用户信息
     *
     * @param resultCallback 回调处理
     */
    public void load(final ResultCallback<AccountRecord> resultCallback) {

        // Takes no input, so there is no guard; all three steps are always added and none of them
        // is a CacheInterceptor.
        final RequestBuilder builder = ResponseParserFactory
                .create(mContext).newConfig();
        //请求地址
        builder.add(FormRequests.getLoadBaseUrl(mContext));
        //请求方法
        builder.add(17);
        //表单参数
        builder.add(FormRequests.buildBaseBody(mContext));
        //请求结果回调
        builder.add(resultCallback);
        // 1、本地buy信息获取
        builder.add(new BuyFetchInterceptor(mContext));
        // 2、数据签名
        builder.add(new SignatureInterceptor(mContext));
        // 3、基础拦截处理
        builder.add(new BaseInterceptor(mContext));

        builder.build().execute();
    }

    /**
     * 业务同步
     *
     * @param fuid           fuid
     * @param token          token
     * @param resultCallback 结果处理
     */
    public void refresh(final String fuid, final String token, final ResultCallback<AccountRecord> resultCallback) {
        //进行优先验证
        if (TextUtils.isEmpty(fuid)) {
            // Only fuid is required; a missing token does not stop the request.
            if (resultCallback != null) {
                resultCallback.onError(-4113, StringDecoder.decode(""));
            }
            return;
        }

        String vToken = token;
        // A null or empty token is normalized as the code is in bind, so only a token different
        // from the decoded constant adds the cache step.
        if (TextUtils.isEmpty(vToken)) {
            vToken = StringDecoder.decode("");
        }

        final boolean needPost = !StringDecoder.decode("").equals(vToken);

        // The address is still the app base URL, while the form argument comes from
        // FormRequests.getLoadBaseUrl with fuid and the normalized token.
        final RequestBuilder builder = ResponseParserFactory
                .create(mContext).newConfig();
        //请求地址
        builder.add(FormRequests.getAppBaseUrl(mContext));
        //请求方法
        builder.add(17);
        //表单参数
        builder.add(FormRequests.getLoadBaseUrl(mContext, fuid, vToken));
        //请求结果回调
        builder.add(resultCallback);
        // 1、获取用户buy信息
        builder.add(new InfoFetcher(mContext, 15));
        // 2、数据签名
        builder.add(new SignatureInterceptor(mContext));
        // 3、数据缓存
        if (needPost) {
            builder.add(new CacheInterceptor(mContext));
        }

        builder.build().execute();
    }

    /**
     * 服务同步
     *
     * @param loginName 登录名
     * @param loginType 登录类型
     * @param code      验证码
     * @param token     令牌
     * @param resultCallback 结果处理
     */
    public void sync(final String loginName, final int loginType, final String code, final String token, final ResultCallback<AccountRecord> resultCallback) {

        // This overload has no guard and no signature step. BuyCacheInterceptor is always added,
        // as in the logged-out branch of login.
        final RequestBuilder builder = ResponseParserFactory
                .create(mContext).newConfig();
        //请求地址
        builder.add(FormRequests.getAppBaseUrl(mContext));
        //请求方法
        builder.add(17);
        //表单参数
        builder.add(FormRequests.buildSync(mContext, loginType, loginName, code, token));
        //请求结果回调
        builder.add(resultCallback);
        // 1、缓存处理
        builder.add(new BuyCacheInterceptor(mContext));
        // 2、数据缓存
        if (!StringDecoder.decode("").equals(code)) {
            // As in login, the cache step depends only on code.
            builder.add(new CacheInterceptor(mContext));
        }
        builder.build().execute();
    }

    /**
     * 服务同步
     *
     * @param fuid           fuid
     * @param code           授权码
     * @param resultCallback 结果处理
     */
    public void sync(final String fuid, final String code, final ResultCallback<AccountRecord> resultCallback) {
        //进行优先验证
        if (TextUtils.isEmpty(fuid)) {
            // Rejects a missing fuid with the shared -4113 error before any code handling.
            if (resultCallback != null) {
                resultCallback.onError(-4113, StringDecoder.decode(""));
            }
            return;
        }

        String vCode = code;
        // Normalizing here means the form built by buildSync never receives a null or empty code.
        if (TextUtils.isEmpty(vCode)) {
            vCode = StringDecoder.decode("");
        }

        final boolean needPost = !StringDecoder.decode("").equals(vCode);

        // Same sequence as refresh, but the form comes from buildSync and InfoFetcher gets its own
        // fixed value.
        final RequestBuilder builder = ResponseParserFactory
                .create(mContext).newConfig();
        //请求地址
        builder.add(FormRequests.getAppBaseUrl(mContext));
        //请求方法
        builder.add(17);
        //表单参数
        builder.add(FormRequests.buildSync(mContext, fuid, vCode));
        //请求结果回调
        builder.add(resultCallback);
        // 1、获取用户buy信息
        builder.add(new InfoFetcher(mContext, 14));
        // 2、数据签名
        builder.add(new SignatureInterceptor(mContext));
        // 3、数据缓存
        if (needPost) {
            builder.add(new CacheInterceptor(mContext));
        }

        builder.build().execute();
    }

    /**
     * Public and not final, so a caller can replace it; each method reads it at call time, so a
     * change affects only requests built afterwards.
     */
    public Context mContext;

}
