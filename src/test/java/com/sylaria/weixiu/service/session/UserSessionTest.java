package com.sylaria.weixiu.service.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.sylaria.weixiu.Backend;
import com.sylaria.weixiu.b.DetailedRecord;
import com.sylaria.weixiu.util.HttpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void registersWithTheIssuedCodeLogsInAndReadsTheUserBack() {
        DetailedRecord user = new DetailedRecord();
        user.setUserId("13800000001");
        user.setPassword("secret1");
        user.setVerifyCode(Backend.verifyCode("13800000001"));

        assertEquals("S", UserSession.register(user).getResult());
        HttpHelper login = UserSession.login(user, RuntimeEnvironment.getApplication());
        assertEquals("S", login.getResult());
        DetailedRecord back = UserSession.parseUser(login);
        assertEquals("13800000001", back.getUserId());
        assertEquals("secret1", back.getPassword());
    }

    @Test
    public void aWrongPasswordOrCodeComesBackWithTheServersMessage() {
        DetailedRecord user = Backend.register("13800000002", "secret2");
        user.setPassword("wrong");
        HttpHelper login = UserSession.login(user, RuntimeEnvironment.getApplication());
        assertNotEquals("S", login.getResult());
        assertEquals("密码错误", login.getMessage());

        DetailedRecord other = new DetailedRecord();
        other.setUserId("13800000003");
        other.setPassword("secret3");
        Backend.verifyCode("13800000003");
        other.setVerifyCode("000000x");
        HttpHelper register = UserSession.register(other);
        assertNotEquals("S", register.getResult());
        assertEquals("验证码错误", register.getMessage());
    }
}
