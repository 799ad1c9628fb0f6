package com.pelvivel.libutils.libretrofit;

import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;

/**
 * 与 RetrofitNetNew2 同一个入口（同一个 Retrofit / OkHttp，带 token 与地址改写），
 * 供以表单 Map 提交的接口使用（FUserPwdPresenter）。
 */
public class RetrofitNetNew {

    private RetrofitNetNew() {
    }

    public static <T> T build(Class<T> service, String identifier) {
        return RetrofitNetNew2.build(service, identifier);
    }
}
