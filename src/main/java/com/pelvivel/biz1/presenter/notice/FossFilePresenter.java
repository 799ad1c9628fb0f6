package com.pelvivel.biz1.presenter.notice;

import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.notice.UploadBeanYewu;
import com.pelvivel.biz1.view.notice.FossFileView;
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

public class FossFilePresenter extends Presenter<FossFileView> {

    public void getOssFile(String url, File file) {
        MultipartBody.Part part= MultipartBody.Part.createFormData("file",file.getName(),
                RequestBody.create(MediaType.parse("image/*"),file));
        // url is used without any base prefix, so it must be a complete address.
        Call response = RetrofitNetNew2.build(Biz5Api.class,getIdentifier()).getOssFile(url,part);
        response.enqueue(new Callback<ResponseSlbBean2<UploadBeanYewu>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<UploadBeanYewu>> call, Response<ResponseSlbBean2<UploadBeanYewu>> response) {
                if(!hasView()){
                    return;
                }
                // A missing body is reported as a failure with the shared tip text.
                if(null==response.body()){
                    getView().OnossFileFail(BanbenUtils.getInstance().net_tips);
                    return;
                }
                // A body that is present but reports failure goes to the no-data callback with the
                // server's message.
                if(!response.body().isSuccess()){
                    getView().OnossFileNodata(response.body().getMsg());
                    return;
                }
                getView().OnossFileSuccess(response.body().getData());
                call.cancel();
            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<UploadBeanYewu>> call, Throwable throwable) {
                if (!hasView()) return;
                String tips = BanbenUtils.getInstance().net_tips;
                getView().OnossFileFail(tips);
                call.cancel();
            }
        });
    }
}
