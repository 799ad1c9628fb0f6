/*
 * Calls the sign-in presenter directly against the test back end, with no screen, and checks which
 * callback the answer reaches. The nested View records the argument of whichever callback fires.
 * signIn attaches it with onCreate before requesting, then polls until one field is set.
 */
package com.pelvivel.biz1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Build;

import com.pelvivel.biz1.bean.FloginBean3;
import com.pelvivel.biz1.presenter.qcodes.FDTloginPresenter;
import com.pelvivel.biz1.view.qcodes.FDTloginView;
import com.pelvivel.testing.GridTestBase;

import org.junit.Test;

public class SignInPresenterTest extends GridTestBase {

    static class View implements FDTloginView {
        FloginBean3 ok;
        String nodata;
        String fail;

        @Override public void OnloginSuccess(FloginBean3 response) { ok = response; }
        @Override public void OnloginNodata(String f) { nodata = f; }
        @Override public void OnloginFail(String e) { fail = e; }
        @Override public String getIdentifier() { return "test"; }
    }

    private View signIn(String user, String password) {
        View view = new View();
        FDTloginPresenter presenter = new FDTloginPresenter();
        presenter.onCreate(view);
        // getlogin takes the password before the user name.
        presenter.getlogin("/dataManager/api/uaa/login", password, user);
        waitFor("login answer", () -> view.ok != null || view.nodata != null || view.fail != null);
        return view;
    }

    @Test
    public void seededUserGetsToken() {
        // Fails first if Robolectric emulates an API level other than 35.
        assertEquals(35, Build.VERSION.SDK_INT);
        View view = signIn("wangge", "123456");
        assertNotNull(view.ok.getAccessToken());
        assertNull(view.fail);
    }

    @Test
    public void wrongPasswordReachesNoDataWithServerMessage() {
        View view = signIn("wangge", "bad");
        assertNull(view.ok);
        // A wrong password arrives through OnloginNodata, not OnloginFail, carrying the server's
        // message.
        assertEquals("用户名或密码错误", view.nodata);
    }
}
