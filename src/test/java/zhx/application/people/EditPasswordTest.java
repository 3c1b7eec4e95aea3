package zhx.application.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zhx.application.R;
import zhx.application.activity.EditPasswordActivity;

@RunWith(RobolectricTestRunner.class)
public class EditPasswordTest extends PeopleTestBase {

    @Test
    public void changesTheSignedInUsersPasswordOnlyWithTheRightOldOne() {
        signIn();
        EditPasswordActivity a = start(EditPasswordActivity.class);
        View save = a.findViewById(R.id.bt_save);
        type(a, R.id.et_old_pwd, "000000");
        type(a, R.id.et_new_pwd, "abc12345");
        type(a, R.id.et_confirm_pwd, "abc1234");
        save.performClick();
        assertEquals("两次输入的新密码不一致", text(a, R.id.tv_erroy));

        type(a, R.id.et_confirm_pwd, "abc12345");
        save.performClick();
        waitFor(() -> !text(a, R.id.tv_erroy).equals("两次输入的新密码不一致"));
        assertEquals("原密码错误", text(a, R.id.tv_erroy));
        assertEquals("123456", backend.users.get("zhangsan"));

        type(a, R.id.et_old_pwd, "123456");
        save.performClick();
        waitFor(a::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abc12345", backend.users.get("zhangsan"));
    }
}
