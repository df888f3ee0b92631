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
        user.setColor("13800000001");
        user.setSize("secret1");
        user.setOrigin(Backend.verifyCode("13800000001"));

        assertEquals("S", UserSession.register(user).getResult());
        HttpHelper login = UserSession.login(user, RuntimeEnvironment.getApplication());
        assertEquals("S", login.getResult());
        DetailedRecord back = UserSession.parseUser(login);
        assertEquals("13800000001", back.getColor());
        assertEquals("secret1", back.getSize());
    }

    @Test
    public void aWrongPasswordOrCodeComesBackWithTheServersMessage() {
        DetailedRecord user = Backend.register("13800000002", "secret2");
        user.setSize("wrong");
        HttpHelper login = UserSession.login(user, RuntimeEnvironment.getApplication());
        assertNotEquals("S", login.getResult());
        assertEquals("密码错误", login.getMessage());

        DetailedRecord other = new DetailedRecord();
        other.setColor("13800000003");
        other.setSize("secret3");
        Backend.verifyCode("13800000003");
        other.setOrigin("000000x");
        HttpHelper register = UserSession.register(other);
        assertNotEquals("S", register.getResult());
        assertEquals("验证码错误", register.getMessage());
    }
}
