/*
 * Uploads a local file as a multipart request and reports the outcome to a FossFileView1.
 * getOssFile sends the file as an image and getAudioOssFile sends it as audio/mp3. Both then run
 * the same asynchronous Retrofit call through Biz5Api.getOssFile and the same result handling. A
 * response with no body goes to OnossFileFail with the shared net_tips text, a body whose
 * isSuccess is false goes to OnossFileNodata with the server's msg, and any other body goes to
 * OnossFileSuccess with its data and the caller's type tag. Transport failures also go to
 * OnossFileFail.
 */
package com.pelvivel.biz1.presenter.notice;

import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.notice.UploadBeanYewu;
import com.pelvivel.biz1.view.notice.FossFileView1;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述:上传图片文件
 */
public class FossFilePresenter1 extends Presenter<FossFileView1> {
    /**
     * The url is handed to the API unchanged, with no base address prepended, unlike the JSON
     * presenters below. type is never sent to the server; it is only echoed back to
     * OnossFileSuccess, so a view that starts several uploads can tell which one finished.
     */
    public void getOssFile(final String url, File file, final String type) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // The part is named "file" and keeps the file's own name, e.g. photo.jpg is sent as
        // filename photo.jpg under that field.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);//file对应参数名
        //请求当前APi
        Biz5Api api = RetrofitNetNew2.build(Biz5Api.class, getIdentifier());
        Call<ResponseSlbBean2<UploadBeanYewu>> call = api.getOssFile(url,body);
        call.enqueue(new Callback<ResponseSlbBean2<UploadBeanYewu>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<UploadBeanYewu>> call, Response<ResponseSlbBean2<UploadBeanYewu>> response) {
                // The callback runs after the request completes; if the view has detached
                // meanwhile, the result is dropped rather than delivered.
                if (!hasView()) {
                    return;
                }
                // An empty body is reported as a failure with the shared net_tips text.
                if (response.body()==null){
                    getView().OnossFileFail(BanbenUtils.getInstance().net_tips);
                    return;
                }
                // A parsed body can still carry a business failure, and it is kept apart from
                // transport errors by going to OnossFileNodata with the server's own msg.
                if (!response.body().isSuccess()) {
                    getView().OnossFileNodata(response.body().getMsg());
                    return;
                }
                getView().OnossFileSuccess(response.body().getData(),type);
                call.cancel();
            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<UploadBeanYewu>> call, Throwable t) {
                if (!hasView()) {
                    return;
                }
                String msg = BanbenUtils.getInstance().net_tips;
                getView().OnossFileFail(msg);
                call.cancel();

            }
        });
}

    public void getAudioOssFile(final String url, File file, final String type) {
        // Same flow as getOssFile; only the declared media type of the part differs, so the server
        // sees audio/mp3 as the part's content type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("audio/mp3"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);//file对应参数名
        //请求当前APi
        Biz5Api api = RetrofitNetNew2.build(Biz5Api.class, getIdentifier());
        Call<ResponseSlbBean2<UploadBeanYewu>> call = api.getOssFile(url,body);
        call.enqueue(new Callback<ResponseSlbBean2<UploadBeanYewu>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<UploadBeanYewu>> call, Response<ResponseSlbBean2<UploadBeanYewu>> response) {
                if (!hasView()) {
                    return;
                }
                // Retrofit leaves body() null for a non-2xx status, so HTTP errors land here
                // rather than in onFailure.
                if (response.body()==null){
                    getView().OnossFileFail(BanbenUtils.getInstance().net_tips);
                    return;
                }
                if (!response.body().isSuccess()) {
                    getView().OnossFileNodata(response.body().getMsg());
                    return;
                }
                getView().OnossFileSuccess(response.body().getData(),type);
                call.cancel();
            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<UploadBeanYewu>> call, Throwable t) {
                if (!hasView()) {
                    return;
                }
                String msg = BanbenUtils.getInstance().net_tips;
                getView().OnossFileFail(msg);
                call.cancel();

            }
        });
    }
}
